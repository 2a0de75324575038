/*
 * Controls the user home screen, whose one action moves to the table list with a 0.3 second fade.
 */
package card.tuquy.screen.userhome;

import card.tuquy.base.controller.BaseController;
import card.tuquy.base.transition.ScreenTransitionFade;
import card.tuquy.manager.ScreenManager;
import card.tuquy.screen.tablelist.TableListController;

public class UserHomeController extends BaseController<UserHomeScreen> {
    @Override
    public void onCreate() {
        screen = new UserHomeScreen(this);
    }

    public void playBtnPressed() {
        ScreenManager.getInstance().showScreen(TableListController.class, ScreenTransitionFade.init(0.3f));
    }
}
