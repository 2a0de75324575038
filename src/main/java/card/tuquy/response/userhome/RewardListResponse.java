package card.tuquy.response.userhome;

/** Pairs of reward name and price. */
public class RewardListResponse extends TableListResponse {
}
