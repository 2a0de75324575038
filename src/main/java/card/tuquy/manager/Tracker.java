/*
 * Shared holder of the player's own data, kept as self and reachable from any screen.
 */
package card.tuquy.manager;

import card.tuquy.base.datamodel.Player;

public class Tracker {
    private static Tracker instance;
    public Player self = new Player();

    public static Tracker getInstance() {
        if (instance == null) {
            instance = new Tracker();
        }
        return instance;
    }
}
