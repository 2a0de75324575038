/*
 * Lays out the table screen on commonLayer: the table label at top left, the countdown timer in
 * the centre, and a guide button at top right that opens a fresh GuideDialog on each click.
 */
package card.tuquy.screen.maubinh;

import card.tuquy.asset.AssetHelper;
import card.tuquy.base.actor.TPTextButton;
import card.tuquy.base.controller.IController;
import card.tuquy.base.screen.BaseScreen;
import card.tuquy.screen.login.ChangeColorClickListener;

import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class MauBinhScreen extends BaseScreen<MauBinhController> {
    public Label tableLB;
    public TimerSprite timerSprite;
    public TPTextButton guideBT;

    public MauBinhScreen(IController controller) {
        super(controller);
    }

    @Override
    protected void onCreate() {
        tableLB = new Label("", AssetHelper.getInstance().commonAss.smallLS);
        // Places the label 10 in from the left with its bottom 25 below the stage top.
        tableLB.setPosition(10, stage.getHeight() - 25);
        commonLayer.addActor(tableLB);

        timerSprite = new TimerSprite();
        // Centred horizontally by subtracting half its own width; its bottom edge sits at
        // mid-height.
        timerSprite.setPosition(stage.getWidth() / 2 - timerSprite.getWidth() / 2, stage.getHeight() / 2);
        // With the controller as listener, expiry lands in MauBinhController.onTimeExpire.
        timerSprite.setListener(controller);
        commonLayer.addActor(timerSprite);

        guideBT = new TPTextButton("Hướng dẫn", AssetHelper.getInstance().commonAss.inGameFoldTBS);
        // 80 by 30, ending 10 short of the right edge and 5 below the top.
        guideBT.setBounds(stage.getWidth() - 90, stage.getHeight() - 35, 80, 30);
        commonLayer.addActor(guideBT);
        new ChangeColorClickListener(guideBT) {
            @Override
            public void click() {
                // Creates a new dialog each time; a tap on it removes it from the stage, as
                // GameFlowTest checks.
                new GuideDialog().show(stage);
            }
        };
    }
}
