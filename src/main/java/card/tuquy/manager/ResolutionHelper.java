/*
 * Fixed virtual size, in stage units, on which every screen's viewport is built.
 */
package card.tuquy.manager;

public class ResolutionHelper {
    public static float getVirtualWidth() {
        return 480;
    }

    public static float getVirtualHeight() {
        return 320;
    }
}
