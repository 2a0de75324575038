/*
 * Starts the game on desktop with the desktop sign-in, in a 480 by 320 window, the same size as
 * the virtual stage.
 */
package card.tuquy.desktop;

import card.tuquy.GameMain;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

public class DesktopLauncher {
    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Tứ quý - Mậu binh");
        config.setWindowedMode(480, 320);
        new Lwjgl3Application(new GameMain(new DesktopFacebookLogin()), config);
    }
}
