/*
 * Common base for controllers: it holds the screen and, by default, captures no server
 * notification.
 */
package card.tuquy.base.controller;

import card.tuquy.base.response.IResponse;
import card.tuquy.base.screen.BaseScreen;

public abstract class BaseController<S extends BaseScreen<?>> implements IController {
    public S screen;

    @Override
    public S getScreen() {
        return screen;
    }

    @Override
    public boolean captureNotification(IResponse response) {
        return false;
    }

    @Override
    public boolean receiveNotification(IResponse response) {
        // Any notification that reaches a controller first removes the loading overlay.
        screen.hideLoading();
        return false;
    }
}
