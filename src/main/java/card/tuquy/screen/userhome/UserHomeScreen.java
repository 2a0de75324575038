/*
 * Shows the signed-in player's name and money, with a play button that calls
 * UserHomeController.playBtnPressed.
 */
package card.tuquy.screen.userhome;

import card.tuquy.asset.AssetHelper;
import card.tuquy.base.actor.TPTextButton;
import card.tuquy.base.controller.IController;
import card.tuquy.base.screen.BaseScreen;
import card.tuquy.manager.Tracker;
import card.tuquy.screen.login.ChangeColorClickListener;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

public class UserHomeScreen extends BaseScreen<UserHomeController> {
    public Label nameLB;
    public Label moneyLB;
    public TPTextButton playBT;

    public UserHomeScreen(IController controller) {
        super(controller);
    }

    @Override
    protected void onCreate() {
        AssetHelper.CommonAss ass = AssetHelper.getInstance().commonAss;
        // Reads Tracker once at build time, so the labels show the values from login and need
        // Tracker.self already set.
        nameLB = new Label(Tracker.getInstance().self.name, ass.smallLS);
        // Shows the money with a Gold suffix, such as 500 Gold.
        moneyLB = new Label(Tracker.getInstance().self.money + " Gold", ass.smallLS);
        playBT = new TPTextButton("Chơi", ass.inGameFoldTBS);

        Table table = new Table();
        table.setFillParent(true);
        table.defaults().pad(4);
        table.add(nameLB).row();
        table.add(moneyLB).row();
        // Only the play button gets a size, 120 by 30; the labels keep the size of their text.
        table.add(playBT).size(120, 30);
        commonLayer.addActor(table);

        // Registers itself on playBT in its constructor, so the result is not kept.
        new ChangeColorClickListener(playBT) {
            @Override
            public void click() {
                controller.playBtnPressed();
            }
        };
    }
}
