/*
 * Gives a scene2d actor pressed-button feedback. It registers itself on the actor, dims the actor
 * when ClickListener accepts a touch, and puts the saved colour back on release. ClickListener
 * then decides whether a click happened, and clicked forwards to the overridable click().
 */
package card.tuquy.screen.login;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/** Darkens its actor while pressed; a click calls click(). */
public class ChangeColorClickListener extends ClickListener {
    private Actor actor;
    /**
     * Holds a copy of the actor's colour taken at touch-down, kept separate so the in-place
     * dimming of the actor's own Color can be undone.
     */
    private Color color = new Color();
    /** When the listener last acted, in milliseconds, for subclasses that limit how often. */
    public long time;

    public ChangeColorClickListener(Actor actor) {
        this.actor = actor;
        // Because it registers itself here, callers can write new ChangeColorClickListener(actor)
        // { ... } and drop the result.
        actor.addListener(this);
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // ClickListener refuses a second press or a button it does not handle; nothing is dimmed
        // then, so touchUp has nothing to restore.
        if (!super.touchDown(event, x, y, pointer, button)) {
            return false;
        }
        color.set(actor.getColor());
        // Scales RGB in place and leaves alpha alone, so white (1,1,1,1) becomes (0.7,0.7,0.7,1).
        actor.getColor().mul(.7f, .7f, .7f, 1f);
        return true;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        // The restore must come before super.touchUp, which clears the pressed flag and may call
        // clicked, so click() runs with the original colour back.
        if (isPressed()) {
            actor.setColor(color);
        }
        super.touchUp(event, x, y, pointer, button);
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        click();
    }

    public void click() {
    }
}
