package card.tuquy.desktop;

import card.tuquy.IFacebookLogin;

/** Stand-in for the platform's Facebook sign-in: signs in as the machine's user name. */
public class DesktopFacebookLogin implements IFacebookLogin {
    @Override
    public String login() {
        return System.getProperty("user.name");
    }
}
