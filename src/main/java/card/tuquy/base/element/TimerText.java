/*
 * Label that counts down, driven by the stage's act calls rather than by a separate timer. setup
 * sets the maximum and the animation without starting. start or startFrom begins counting, and
 * stop freezes the current value.
 */
package card.tuquy.base.element;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

/** Counts down whole seconds from a maximum, telling its listener of each tick and of expiry. */
public class TimerText extends Label {
    private int maxTime;
    private int curTime;
    /**
     * Seconds gathered since the last tick, kept between frames so that fractional deltas add up
     * to whole seconds.
     */
    private float elapsed;
    private boolean running;
    private Animation animation;
    private TimerTextListener listener;

    public TimerText(LabelStyle style) {
        super("", style);
    }

    public void setListener(TimerTextListener listener) {
        this.listener = listener;
    }

    public void setup(int maxTime, Animation animation) {
        this.maxTime = maxTime;
        this.curTime = maxTime;
        this.animation = animation;
        setText(String.valueOf(maxTime));
    }

    public void start() {
        startFrom(maxTime);
    }

    public void startFrom(int curTime) {
        this.curTime = curTime;
        // Resetting elapsed drops any time that piled up while stopped, so the first tick comes a
        // full second after the start.
        elapsed = 0;
        running = true;
        setText(String.valueOf(curTime));
    }

    public void stop() {
        running = false;
    }

    public int getCurTime() {
        return curTime;
    }

    public int getMaxTime() {
        return maxTime;
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        elapsed += delta;
        // A loop rather than an if, so a long frame still yields every missed tick: with elapsed 0
        // and a delta of 2.5, two ticks run and 0.5 is kept.
        while (running && elapsed >= 1) {
            elapsed -= 1;
            curTime--;
            setText(String.valueOf(curTime));
            if (animation == Animation.BOUNCE) {
                addAction(Actions.sequence(Actions.moveBy(0, 4, .1f), Actions.moveBy(0, -4, .1f)));
            }
            if (listener != null) {
                listener.onTick(this);
            }
            // Uses <= rather than ==, so a start from 0 still expires on its first tick, at -1;
            // running is cleared before the listener hears of it.
            if (curTime <= 0) {
                running = false;
                if (listener != null) {
                    listener.onTimeExpire(this);
                }
            }
        }
    }

    public enum Animation {
        BOUNCE
    }

    public interface TimerTextListener {
        void onTimeExpire(TimerText timerText);

        void onTick(TimerText timerText);
    }
}
