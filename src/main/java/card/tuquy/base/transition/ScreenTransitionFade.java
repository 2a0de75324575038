/*
 * Fades a newly shown screen in from fully transparent.
 */
package card.tuquy.base.transition;

import card.tuquy.base.screen.BaseScreen;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class ScreenTransitionFade implements IScreenTransition {
    private float duration;

    public static IScreenTransition init(float duration) {
        ScreenTransitionFade transition = new ScreenTransitionFade();
        transition.duration = duration;
        return transition;
    }

    @Override
    public void start(BaseScreen<?> screen) {
        Group root = screen.stage.getRoot();
        // Alpha must be 0 before the action starts, because fadeIn animates from the current alpha
        // to 1 over the duration.
        root.getColor().a = 0;
        root.addAction(Actions.fadeIn(duration));
    }
}
