/*
 * Wraps a TimerText countdown in a 30x30 group, recolouring it by the share of time left and
 * passing expiry on to at most one TimerSpriteListener. TimerText calls onTick and onTimeExpire
 * here because the constructor registers this group as its listener. The running-out sound started
 * in onTick is stopped by stop and on expiry. Call setup to set the timeout, then start or
 * start(curTime).
 */
package card.tuquy.screen.maubinh;

import card.tuquy.asset.AssetHelper;
import card.tuquy.base.element.TimerText;
import card.tuquy.base.element.TimerText.Animation;
import card.tuquy.manager.SoundManager;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Align;

public class TimerSprite extends Group implements TimerText.TimerTextListener {
    private TimerText timerText;
    private TimerSpriteListener listener;

    public TimerSprite() {
        setTransform(false);
        setSize(30f, 30f);

        timerText = new TimerText(AssetHelper.getInstance().cardAss.maubinhTimerLS);
        this.addActor(timerText);
        timerText.setPosition(this.getWidth() / 2, this.getHeight() / 2, Align.center);
        timerText.setListener(this);

        // The timeout stays 60 until setup is called with another value.
        timerText.setup(60, Animation.BOUNCE);
    }

    public void setup(int timeout) {
        timerText.setup(timeout, Animation.BOUNCE);
    }

    public void seek(int curTime) {
        // Unlike start(curTime), this leaves colour and visibility unchanged.
        timerText.startFrom(curTime);
    }

    public void start() {
        // Resets the colour to green and shows the text, because an earlier expiry hid it and
        // onTick may have left it red.
        timerText.setColor(0f, 1f, 0f, 1f);
        timerText.setVisible(true);
        timerText.start();
    }

    public void start(int curTime) {
        timerText.setColor(0f, 1f, 0f, 1f);
        timerText.setVisible(true);
        timerText.startFrom(curTime);
    }

    public void stop() {
        timerText.stop();
        // The sound is stopped here because onTick may have started it while under a quarter of
        // the time remained.
        SoundManager.getInstance().commonSfx.stopTurnRunningOut();
    }

    public int getCurrentTime() {
        return timerText.getCurTime();
    }
    
    @Override
    public void onTimeExpire(TimerText timerText) {
        timerText.setVisible(false);
        SoundManager.getInstance().commonSfx.stopTurnRunningOut();
        if (listener != null)
            listener.onTimeExpire(this);
    }

    @Override
    public void onTick(TimerText timerText) {
        // Example: max 60 and cur 14 give 0.233, below .25, so the text turns red and
        // playTurnRunningOut is called on this tick and on each later tick below that share.
        float percent = (float) timerText.getCurTime() / (float) timerText.getMaxTime();
        if (percent < .25f) {
            timerText.setColor(255f / 255f, 74f / 255f, 74f / 255f, 1f);
            SoundManager.getInstance().commonSfx.playTurnRunningOut();
        } else if (percent < .5f) {
            timerText.setColor(255f / 255f, 255 / 255f, 74f / 255f, 1f);
        } else if (percent < .75f) {
            timerText.setColor(201f / 255f, 255f / 255f, 74f / 255f, 1f);
        } else {
            timerText.setColor(0f / 255f, 255f / 255f, 0f / 255f, 1f);
        }
    }

    public TimerSpriteListener getListener() {
        return listener;
    }

    public void setListener(TimerSpriteListener listener) {
        this.listener = listener;
    }

    public interface TimerSpriteListener {
        public void onTimeExpire(TimerSprite sp);
    }
}
