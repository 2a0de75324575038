/*
 * Handles the table list and the dialogs opened from it. Button methods put up the loading cover
 * and send a request. captureNotification claims the six reply types this screen answers, and
 * receiveNotification turns each into a screen change, a refreshed list or a dialog. The rank
 * dialog and the last charging dialog are held between request and reply so those replies reach
 * the dialog that asked.
 */
package card.tuquy.screen.tablelist;

import card.tuquy.base.controller.BaseController;
import card.tuquy.base.response.IResponse;
import card.tuquy.base.transition.ScreenTransitionFade;
import card.tuquy.base.transition.ScreenTransitionSlide;
import card.tuquy.manager.ScreenManager;
import card.tuquy.request.userhome.ChargingSMSListRequest;
import card.tuquy.request.userhome.QuickPlayRequest;
import card.tuquy.request.userhome.TableListRequest;
import card.tuquy.response.userhome.ChargingCardResponse;
import card.tuquy.response.userhome.ChargingSMSListRespone;
import card.tuquy.response.userhome.GetTopResponse;
import card.tuquy.response.userhome.QuickPlayResponse;
import card.tuquy.response.userhome.RewardListResponse;
import card.tuquy.response.userhome.TableListResponse;
import card.tuquy.screen.charging.ChargingDialog;
import card.tuquy.screen.charging.ItemShopDialog;
import card.tuquy.screen.leaderboard.RankDialog;
import card.tuquy.screen.maubinh.MauBinhController;
import card.tuquy.screen.userhome.UserHomeController;
import card.tuquy.socket.SocketManager;

import com.badlogic.gdx.math.Interpolation;

public class TableListController extends BaseController<TableListScreen> {
    /** The rank dialog waiting for its top list. */
    public RankDialog rankDialog;
    /**
     * The most recently opened charging dialog; card results go to it and are dropped while none
     * has opened.
     */
    private ChargingDialog chargingDialog;

    @Override
    public void onCreate() {
        screen = new TableListScreen(this);
    }

    public void refreshBtnPressed() {
        screen.showLoading();
        SocketManager.getInstance().send(new TableListRequest());
    }

    public void fastPlayerBtnPressed() {
        screen.showLoading();
        SocketManager.getInstance().send(new QuickPlayRequest());
    }

    public void backBtnPressed() {
        // Slides with direction -1, the reverse of the login screen's 1.
        ScreenManager.getInstance().showScreen(UserHomeController.class, ScreenTransitionSlide.init(0.5f, -1, false, Interpolation.linear));
    }

    public void getChargingSMSList() {
        screen.showLoading();
        SocketManager.getInstance().send(new ChargingSMSListRequest());
    }

    @Override
    public boolean captureNotification(IResponse response) {
        Class<? extends IResponse> cls = response.getClass();
        // A claimed class reaches this method only if SocketManager's table also maps a reply id
        // to it.
        return super.captureNotification(response) || cls == TableListResponse.class || cls == QuickPlayResponse.class
                || cls == GetTopResponse.class || cls == ChargingSMSListRespone.class || cls == ChargingCardResponse.class
                || cls == RewardListResponse.class;
    }

    @Override
    public boolean receiveNotification(IResponse response) {
        super.receiveNotification(response);
        Class<? extends IResponse> cls = response.getClass();
        if (cls == TableListResponse.class) {
            screen.showTables((TableListResponse) response);
        } else if (cls == QuickPlayResponse.class) {
            // The cast on the next line relies on showScreen having made MauBinhController current
            // before it returns, so onSeated runs against the new table screen.
            ScreenManager.getInstance().showScreen(MauBinhController.class, ScreenTransitionFade.init(0.3f));
            ((MauBinhController) ScreenManager.getInstance().currentController).onSeated((QuickPlayResponse) response);
        } else if (cls == GetTopResponse.class && rankDialog != null) {
            rankDialog.show(screen.stage, (GetTopResponse) response);
            // Cleared after one use, so a later top list with no new dialog falls through and is
            // ignored.
            rankDialog = null;
        } else if (cls == ChargingSMSListRespone.class) {
            // Replaces any earlier reference, so the next card reply goes to this newest dialog.
            chargingDialog = new ChargingDialog((ChargingSMSListRespone) response);
            screen.stage.addActor(chargingDialog);
        } else if (cls == ChargingCardResponse.class && chargingDialog != null) {
            chargingDialog.showResult((ChargingCardResponse) response);
        } else if (cls == RewardListResponse.class) {
            // Adds a new dialog for every reply; this controller keeps no reference to it.
            screen.stage.addActor(new ItemShopDialog((RewardListResponse) response));
        }
        // Returns true for every claimed type, including the cases ignored above.
        return true;
    }
}
