/*
 * Entry point of the game. It keeps the platform's Facebook sign-in in a final field and offers a
 * shared static list for screens to use. Once the application is created, it opens the splash
 * screen with no transition.
 */
package card.tuquy;

import card.tuquy.manager.ScreenManager;
import card.tuquy.response.userhome.ChargingInfo;
import card.tuquy.screen.splash.SplashController;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.utils.Array;

public class GameMain extends Game {
    public static Array<ChargingInfo> saveSMSstruck;
    public final IFacebookLogin facebookLogin;

    public GameMain(IFacebookLogin facebookLogin) {
        this.facebookLogin = facebookLogin;
    }

    @Override
    public void create() {
        ScreenManager.getInstance().showScreen(SplashController.class, null);
    }
}
