/*
 * Shared access to sound effects, each loaded from its file the first time it is played.
 */
package card.tuquy.manager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;

public class SoundManager {
    private static SoundManager instance;
    public CommonSfx commonSfx = new CommonSfx();

    public static SoundManager getInstance() {
        if (instance == null) {
            instance = new SoundManager();
        }
        return instance;
    }

    public static class CommonSfx {
        private Sound turnRunningOut;

        public void playTurnRunningOut() {
            // Loading waits for the first play, so no audio is read until it is needed.
            if (turnRunningOut == null) {
                turnRunningOut = Gdx.audio.newSound(Gdx.files.internal("sound/turn_running_out.wav"));
            }
            turnRunningOut.play();
        }

        public void stopTurnRunningOut() {
            // Stopping before any play does nothing, because the sound is not loaded yet.
            if (turnRunningOut != null) {
                turnRunningOut.stop();
            }
        }
    }
}
