/*
 * Slides a newly shown screen into place from one side of the stage.
 */
package card.tuquy.base.transition;

import card.tuquy.base.screen.BaseScreen;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class ScreenTransitionSlide implements IScreenTransition {
    private float duration;
    private int direction;
    private Interpolation interpolation;

    /** direction 1 slides the new screen in from the right, -1 from the left. */
    public static IScreenTransition init(float duration, int direction, boolean slideOut, Interpolation interpolation) {
        ScreenTransitionSlide transition = new ScreenTransitionSlide();
        transition.duration = duration;
        transition.direction = direction;
        transition.interpolation = interpolation;
        return transition;
    }

    @Override
    public void start(BaseScreen<?> screen) {
        Group root = screen.stage.getRoot();
        // Places the root one stage width off to the side, then moves it to 0 along the
        // interpolation. With a width of 480, direction 1 starts at x = 480 and direction -1
        // starts at x = -480.
        root.setX(direction * screen.stage.getWidth());
        root.addAction(Actions.moveTo(0, 0, duration, interpolation));
    }
}
