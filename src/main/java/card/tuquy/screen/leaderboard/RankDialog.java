/*
 * Leaderboard dialog. sendGetTopReq registers it with the current controller and sends the
 * request. show later fills it with rows from the reply and puts it on the stage.
 */
package card.tuquy.screen.leaderboard;

import card.tuquy.asset.AssetHelper;
import card.tuquy.manager.ScreenManager;
import card.tuquy.request.userhome.GetTopRequest;
import card.tuquy.response.userhome.GetTopResponse;
import card.tuquy.screen.tablelist.TableListController;
import card.tuquy.socket.SocketManager;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/** The top players, richest first, over the whole stage; a tap closes it. */
public class RankDialog extends Table {
    public RankDialog() {
        setFillParent(true);
        setTouchable(Touchable.enabled);
        setBackground(AssetHelper.getInstance().commonAss.onePixel.tint(new Color(0, 0, 0, .8f)));
        defaults().pad(2, 10, 2, 10);
        addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                remove();
            }
        });
    }

    public void sendGetTopReq(String type) {
        ((TableListController) ScreenManager.getInstance().currentController).rankDialog = this;
        SocketManager.getInstance().send(new GetTopRequest(type));
    }

    public void show(Stage stage, GetTopResponse response) {
        Label.LabelStyle style = AssetHelper.getInstance().commonAss.smallLS;
        for (int i = 0; i + 1 < response.items.length; i += 2) {
            // Rank numbers come from the pair index: i = 4 is the third pair, shown as "3. name";
            // a trailing odd item is skipped.
            add(new Label((i / 2 + 1) + ". " + response.items[i], style)).left();
            add(new Label(response.items[i + 1], style)).right().row();
        }
        // Rows are appended, so calling show twice on one dialog lists the players twice.
        stage.addActor(this);
    }
}
