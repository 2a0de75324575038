/*
 * Runs the Mậu binh table. After a quick play it labels the table and starts the countdown; as the
 * timer's listener it returns the player to the table list with a fade when time runs out.
 */
package card.tuquy.screen.maubinh;

import card.tuquy.base.controller.BaseController;
import card.tuquy.base.transition.ScreenTransitionFade;
import card.tuquy.manager.ScreenManager;
import card.tuquy.response.userhome.QuickPlayResponse;
import card.tuquy.screen.tablelist.TableListController;

public class MauBinhController extends BaseController<MauBinhScreen> implements TimerSprite.TimerSpriteListener {
    @Override
    public void onCreate() {
        screen = new MauBinhScreen(this);
    }

    /**
     * TableListController calls this straight after switching here, passing the seat reply;
     * tableId 1 shows as Bàn 1.
     */
    public void onSeated(QuickPlayResponse response) {
        screen.tableLB.setText("Bàn " + response.tableId);
        // setup comes before start, the same order TimerSpriteTest uses.
        screen.timerSprite.setup(response.timeout);
        screen.timerSprite.start();
    }

    @Override
    public void onTimeExpire(TimerSprite sp) {
        ScreenManager.getInstance().showScreen(TableListController.class, ScreenTransitionFade.init(0.3f));
    }
}
