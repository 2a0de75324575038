/*
 * An effect started on a screen's stage right after that screen becomes current.
 */
package card.tuquy.base.transition;

import card.tuquy.base.screen.BaseScreen;

public interface IScreenTransition {
    void start(BaseScreen<?> screen);
}
