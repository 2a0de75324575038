/*
 * A playing card as a value index and a suit index, which together pick its face image.
 */
package card.tuquy.base.datamodel;

public class Card {
    /** 0 to 12, one per rank. */
    public int value;
    /** 0 to 3. */
    public int suit;

    public Card(int value, int suit) {
        this.value = value;
        this.suit = suit;
    }
}
