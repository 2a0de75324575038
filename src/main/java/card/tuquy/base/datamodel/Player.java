/*
 * A player's id, money and name; LoginResponse fills the id and money.
 */
package card.tuquy.base.datamodel;

public class Player {
    public long id;
    public long money;
    public String name;
}
