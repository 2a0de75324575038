/*
 * Logs info and errors through the application log, only in debug builds, tagged with a simple
 * class name.
 */
package card.tuquy.manager;

import com.badlogic.gdx.Gdx;
import com.nortador.casino.BuildConfig;

public class SmartLogger {
    private static SmartLogger instance;

    public static SmartLogger getInstance() {
        if (instance == null) {
            instance = new SmartLogger();
        }
        return instance;
    }

    public void info(Object tag, String msg) {
        if (BuildConfig.DEBUG) {
            Gdx.app.log(name(tag), msg);
        }
    }

    public void error(Object tag, String msg) {
        if (BuildConfig.DEBUG) {
            Gdx.app.error(name(tag), msg);
        }
    }

    private String name(Object tag) {
        // A Class tag gives its own simple name and any other object gives the name of its class,
        // so callers can pass either this or a class.
        return (tag instanceof Class ? (Class<?>) tag : tag.getClass()).getSimpleName();
    }
}
