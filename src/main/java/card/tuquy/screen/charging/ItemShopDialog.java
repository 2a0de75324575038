/*
 * Builds a full-screen list from the reward reply, two labels to a row, over a dark backdrop that
 * catches every tap.
 */
package card.tuquy.screen.charging;

import card.tuquy.asset.AssetHelper;
import card.tuquy.response.userhome.RewardListResponse;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/** The rewards the gold can be exchanged for, with their prices; a tap closes it. */
public class ItemShopDialog extends Table {
    public ItemShopDialog(RewardListResponse response) {
        setFillParent(true);
        setTouchable(Touchable.enabled);
        setBackground(AssetHelper.getInstance().commonAss.onePixel.tint(new Color(0, 0, 0, .8f)));
        Label.LabelStyle style = AssetHelper.getInstance().commonAss.smallLS;
        add(new Label("Đổi thưởng", style)).colspan(2).row();
        // Reads items two at a time; a trailing odd item is skipped, so five items give two rows.
        for (int i = 0; i + 1 < response.items.length; i += 2) {
            add(new Label(response.items[i], style)).left().padRight(20);
            add(new Label(response.items[i + 1] + " Gold", style)).right().row();
        }
        // The listener sits on the whole table, so a tap anywhere, rows included, closes it.
        addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                remove();
            }
        });
    }
}
