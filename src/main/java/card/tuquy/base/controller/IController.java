/*
 * Contract for a screen's controller: ScreenManager calls onCreate, then getScreen, and routes
 * server responses through capture and then receive.
 */
package card.tuquy.base.controller;

import card.tuquy.base.response.IResponse;
import card.tuquy.base.screen.BaseScreen;

public interface IController {
    void onCreate();

    BaseScreen<?> getScreen();

    boolean captureNotification(IResponse response);

    boolean receiveNotification(IResponse response);
}
