package card.tuquy.response.userhome;

/** Pairs of name and money, richest first. */
public class GetTopResponse extends TableListResponse {
}
