/*
 * Boots the game once per test JVM without a window. It points the config lookup at local sources,
 * starts GameServer in-process, replaces GL with a proxy and starts a HeadlessApplication. Tests
 * then run code on the render thread with onRender, poll UI state with await, and drive widgets
 * with tap.
 */
package card.tuquy;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** Runs the game on the headless backend, with a GL that compiles every shader, against its own stand-in server. */
public class HeadlessGame {
    private static boolean started;

    /**
     * Synchronized together with the started flag, so every test class in one JVM shares a single
     * game and server.
     */
    public static synchronized void start() throws Exception {
        if (started) {
            return;
        }
        started = true;
        // Set before GameMain loads Constant, whose values are fixed when the class initialises.
        // Nothing answers the first source, so the game has to fall back to the second, which test
        // a_ checks.
        System.setProperty("config.url", "http://127.0.0.1:1/resource/xml/xml_control.xml");
        System.setProperty("config.url2", "http://127.0.0.1:18888/tuquy/xml_control.xml");
        Path control = Files.createTempFile("xml_control", ".xml");
        // Copies the control file with its port rewritten; test a_ expects ConfigManager to load
        // 19001.
        Files.writeString(control, Files.readString(Path.of("stubs/xml_control.xml")).replace("9001", "19001"));
        Thread server = new Thread(() -> {
            try {
                // Started by name through reflection, given the port of the second config property
                // and the path of the copied control file.
                Class.forName("GameServer").getMethod("main", String[].class).invoke(null, (Object) new String[] {"18888", control.toString()});
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // A daemon thread, so the server never holds the JVM open after the tests finish.
        server.setDaemon(true);
        server.start();
        Gdx.gl = Gdx.gl20 = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] {GL20.class}, (proxy, method, args) -> {
            String name = method.getName();
            // Reports status 1 for compile and link queries, so every shader looks compiled and
            // linked.
            if (name.matches("glGet(Shader|Program)iv") && ((Integer) args[1] == GL20.GL_COMPILE_STATUS || (Integer) args[1] == GL20.GL_LINK_STATUS)) {
                ((IntBuffer) args[2]).put(0, 1);
            }
            Class<?> type = method.getReturnType();
            // Create and gen calls get handle 1 so they look successful. Other int calls get 0,
            // booleans false, floats 0, strings empty, and everything else null.
            return type == int.class ? (name.matches("glCreate.*|glGen.*") ? 1 : 0) : type == boolean.class ? false : type == float.class ? 0f : type == String.class ? "" : null;
        });
        // The lambda gives the name a Facebook login returns, which GameFlowTest sees as
        // fb_tester.
        new HeadlessApplication(new GameMain(() -> "tester"));
    }

    /**
     * Must not be called on the render thread: the posted task would wait behind the blocked frame
     * until the 10 second timeout.
     */
    public static void onRender(Runnable runnable) throws Exception {
        CompletableFuture<Void> done = new CompletableFuture<>();
        Gdx.app.postRunnable(() -> {
            try {
                runnable.run();
                done.complete(null);
            } catch (Throwable t) {
                // Any failure, assertions included, is passed back, and the test thread sees it
                // wrapped in an ExecutionException.
                done.completeExceptionally(t);
            }
        });
        done.get(10, TimeUnit.SECONDS);
    }

    public static void await(BooleanSupplier condition, long timeoutMillis) throws Exception {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            boolean[] met = new boolean[1];
            // The condition runs on the render thread, so it reads UI state between frames.
            onRender(() -> met[0] = condition.getAsBoolean());
            // Checked before the deadline, so a condition met on the last poll still passes.
            if (met[0]) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Polls about every 50 milliseconds.
            Thread.sleep(50);
        }
    }

    /** Presses and releases the actor, as a finger would. Call on the render thread. */
    public static void tap(Actor actor, float x, float y) {
        // The events carry stage positions; InputListener converts them back to the listener
        // actor's coordinates, so touchUp lands inside the actor and ClickListener counts a click.
        Vector2 point = actor.localToStageCoordinates(new Vector2(x, y));
        // A touch down and then a touch up at the same point make up the pair a click needs.
        for (InputEvent.Type type : new InputEvent.Type[] {InputEvent.Type.touchDown, InputEvent.Type.touchUp}) {
            InputEvent event = new InputEvent();
            event.setType(type);
            event.setStage(actor.getStage());
            event.setStageX(point.x);
            event.setStageY(point.y);
            actor.fire(event);
        }
    }

    public static void tap(Actor actor) {
        // Taps the centre of the actor.
        tap(actor, actor.getWidth() / 2, actor.getHeight() / 2);
    }
}
