/*
 * Lists the Mậu binh row hands from strongest to weakest; toString gives each hand's Vietnamese
 * name.
 */
package card.tuquy.screen.maubinh;

/** The hands of a Mậu binh row, strongest first. */
public enum Chi {
    ROYAL_FLUSH("Thùng phá sảnh"),
    FOUR_OF_KIND("Tứ quý"),
    FULL_HOUSE("Cù lũ"),
    FLUSH("Thùng"),
    STRAIGHT("Sảnh"),
    THREE_OF_KIND("Sám cô"),
    TWO_OF_PAIR("Thú"),
    A_PAIR("Đôi"),
    HIGH_CARD("Mậu thầu");

    /**
     * The display text returned by toString.
     */
    private final String name;

    Chi(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
