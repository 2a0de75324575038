/*
 * Switches between screens by controller class and forwards server responses to the current
 * controller.
 */
package card.tuquy.manager;

import card.tuquy.base.controller.IController;
import card.tuquy.base.response.IResponse;
import card.tuquy.base.transition.IScreenTransition;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.utils.GdxRuntimeException;

public class ScreenManager {
    private static ScreenManager instance;
    public IController currentController;

    public static ScreenManager getInstance() {
        if (instance == null) {
            instance = new ScreenManager();
        }
        return instance;
    }

    public void showScreen(Class<? extends IController> controllerClass, IScreenTransition transition) {
        IController controller;
        try {
            // The controller class needs a no-argument constructor that can be called from here;
            // any reflection failure is rethrown as GdxRuntimeException.
            controller = controllerClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new GdxRuntimeException(e);
        }
        // onCreate must run first, because getScreen is called next and must then return the ready
        // screen.
        controller.onCreate();
        Game game = (Game) Gdx.app.getApplicationListener();
        Screen old = game.getScreen();
        // Game.setScreen hides the old screen and shows the new one, so the transition starts on a
        // screen whose content already exists.
        game.setScreen(controller.getScreen());
        if (transition != null) {
            transition.start(controller.getScreen());
        }
        if (old != null) {
            // The old screen may still be rendering this frame.
            Gdx.app.postRunnable(old::dispose);
        }
        currentController = controller;
    }

    public void dispatch(IResponse response) {
        // With no current controller, the response is dropped.
        if (currentController != null && currentController.captureNotification(response)) {
            currentController.receiveNotification(response);
        }
    }
}
