/*
 * Checks the Mậu binh countdown on the render thread: time is reported in whole seconds, the text
 * changes colour as time runs low, and the listener hears expiry exactly once.
 */
package card.tuquy.screen.maubinh;

import static card.tuquy.HeadlessGame.await;
import static card.tuquy.HeadlessGame.onRender;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import card.tuquy.HeadlessGame;
import card.tuquy.asset.AssetHelper;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;

import org.junit.Test;

public class TimerSpriteTest {
    @Test
    public void countsWholeSecondsRecoloursAndExpiresOnce() throws Exception {
        HeadlessGame.start();
        // TimerSprite needs the loaded assets, which become available some time after start.
        await(() -> AssetHelper.getInstance().cardAss != null, 20000);
        onRender(() -> {
            TimerSprite sprite = new TimerSprite();
            int[] expired = new int[1];
            sprite.setListener(sp -> expired[0]++);
            // The countdown text is the sprite's first child.
            Actor text = sprite.getChildren().get(0);
            sprite.setup(8);
            sprite.start();

            sprite.act(3.5f);
            // 8 seconds minus 3.5 leaves 4.5, which is reported as 5.
            assertEquals(5, sprite.getCurrentTime());
            assertEquals(new Color(201f / 255f, 1f, 74f / 255f, 1f), text.getColor());
            // After 7.1 of 8 seconds, with 0.9 seconds left, the colour changes again.
            sprite.act(3.6f);
            assertEquals(new Color(1f, 74f / 255f, 74f / 255f, 1f), text.getColor());
            // Overshooting by several seconds still stops at 0, calls the listener only once and
            // hides the text.
            sprite.act(5f);
            assertEquals(0, sprite.getCurrentTime());
            assertEquals(1, expired[0]);
            assertFalse(text.isVisible());
        });
    }
}
