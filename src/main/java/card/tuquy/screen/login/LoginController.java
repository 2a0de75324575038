/*
 * Drives the login screen. Both buttons remember the name to show, put up the loading cover and
 * send a request over the shared socket. The LoginResponse arrives on the render thread and either
 * puts the server's error text under the form or records the player in Tracker and slides to the
 * user home.
 */
package card.tuquy.screen.login;

import card.tuquy.GameMain;
import card.tuquy.base.controller.BaseController;
import card.tuquy.base.response.IResponse;
import card.tuquy.base.transition.ScreenTransitionSlide;
import card.tuquy.manager.ScreenManager;
import card.tuquy.manager.Tracker;
import card.tuquy.request.userhome.FbLoginRequest;
import card.tuquy.request.userhome.LoginRequest;
import card.tuquy.response.userhome.LoginResponse;
import card.tuquy.screen.userhome.UserHomeController;
import card.tuquy.socket.SocketManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Interpolation;

public class LoginController extends BaseController<LoginScreen> {
    /**
     * The name typed or built when the request went out, kept because the reply's self record is
     * renamed with it.
     */
    private String userName;

    @Override
    public void onCreate() {
        screen = new LoginScreen(this);
    }

    public void loginBtnPressed(String userName, String password) {
        this.userName = userName;
        screen.showLoading();
        SocketManager.getInstance().send(new LoginRequest(userName, password));
    }

    public void fbLoginBtnPressed() {
        String fbName = ((GameMain) Gdx.app.getApplicationListener()).facebookLogin.login();
        // The fb_ prefix keeps these names apart from typed ones, so a login that returns tester
        // gives the player fb_tester.
        userName = "fb_" + fbName;
        screen.showLoading();
        // The name returned by the Facebook login fills both request fields.
        SocketManager.getInstance().send(new FbLoginRequest(fbName, fbName));
    }

    @Override
    public boolean captureNotification(IResponse response) {
        // Both kinds of login reply arrive as LoginResponse, because SocketManager maps both reply
        // ids to that class.
        return super.captureNotification(response) || response.getClass() == LoginResponse.class;
    }

    @Override
    public boolean receiveNotification(IResponse response) {
        super.receiveNotification(response);
        // A refused login, such as a wrong password, leaves the player on this screen with the
        // server's text shown.
        if (!response.statusCode) {
            screen.messageLB.setText(response.error);
            return true;
        }
        LoginResponse login = (LoginResponse) response;
        Tracker.getInstance().self = login.self;
        // Tracker is filled before the switch because UserHomeScreen copies Tracker's name and
        // money into its labels when it builds.
        Tracker.getInstance().self.name = userName;
        // Slides with direction 1; TableListController's back button slides with -1.
        ScreenManager.getInstance().showScreen(UserHomeController.class, ScreenTransitionSlide.init(0.5f, 1, false, Interpolation.linear));
        return true;
    }
}
