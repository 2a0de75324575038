/*
 * Creates the splash screen and claims the fast-login and login responses that reach the splash
 * stage. On a successful LoginResponse it copies the server's id and money into the Tracker's self
 * record, adds the locally held userName, and slides to the user home screen. userName is not read
 * from the response, so it must be set before the login reply arrives.
 */
package card.tuquy.screen.splash;

import card.tuquy.base.controller.BaseController;
import card.tuquy.base.response.IResponse;
import card.tuquy.base.transition.IScreenTransition;
import card.tuquy.base.transition.ScreenTransitionSlide;
import card.tuquy.manager.ScreenManager;
import card.tuquy.manager.Tracker;
import card.tuquy.response.userhome.FastLoginResponse;
import card.tuquy.response.userhome.LoginResponse;
import card.tuquy.screen.userhome.UserHomeController;

import com.badlogic.gdx.math.Interpolation;

public class SplashController extends BaseController<SplashScreen> {
    /**
     * Copied into Tracker's self name on a successful login; if nothing assigns it first, null is
     * copied.
     */
    public String userName;

    @Override
    public void onCreate() {
        screen = new SplashScreen(this);
    }

    @Override
    public boolean captureNotification(IResponse response) {
        // The base class gets the first chance; only when it declines are the two login types
        // claimed, and every other response class stays unclaimed.
        boolean cap = super.captureNotification(response);
        if (!cap) {
            Class<? extends IResponse> cls = response.getClass();

            if (cls == FastLoginResponse.class) {
                // Claimed here, but receiveNotification has no branch for it and reports it as not
                // received.
                cap = true;
            } else if (cls == LoginResponse.class) {
                cap = true;
            }
        }
        return cap;
    }

    @Override
    public boolean receiveNotification(IResponse response) {
        super.receiveNotification(response);

        boolean recv = true;
        Class<? extends IResponse> cls = response.getClass();

        if (cls == LoginResponse.class) {
            // A failed login still returns true, yet leaves the Tracker and the current screen
            // unchanged.
            if (response.statusCode) {
                LoginResponse login = (LoginResponse) response;
                Tracker.getInstance().self.id = login.self.id;
                Tracker.getInstance().self.money = login.self.money;
                Tracker.getInstance().self.name = userName;

                IScreenTransition transition = ScreenTransitionSlide.init(0.5f, 1, false, Interpolation.linear);
                ScreenManager.getInstance().showScreen(UserHomeController.class, transition);
            }
        } else {
            // Reached by every class other than LoginResponse, FastLoginResponse included.
            recv = false;
        }

        return recv;
    }
}
