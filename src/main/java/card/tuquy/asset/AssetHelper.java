/*
 * Loads and holds the game's textures, fonts and styles as one shared instance. The splash images
 * are built as soon as the instance is made, so the first getInstance call needs a live graphics
 * context. load() queues the one-pixel texture and the card sheet, and update() is polled each
 * frame until it returns true. At that point update() builds the common styles and the card faces,
 * once. commonAss and cardAss stay null until then, so callers must wait for update() to return
 * true before using either.
 */
package card.tuquy.asset;

import card.tuquy.base.datamodel.Card;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane.ScrollPaneStyle;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton.TextButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.TextField.TextFieldStyle;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class AssetHelper {
    private static final String ONE_PIXEL = "common/onePixel.png";
    private static final String CARDS = "card/cards.png";
    private static AssetHelper instance;
    private AssetManager manager = new AssetManager();
    /**
     * True once load() has queued the assets; nothing here clears it.
     */
    private boolean startLoadCommonAssTask;
    public SplashAss splashAss = new SplashAss();
    public CommonAss commonAss;
    public CardAss cardAss;

    public static AssetHelper getInstance() {
        if (instance == null) {
            instance = new AssetHelper();
        }
        return instance;
    }

    /**
     * Only queues the files; the actual loading happens in later update() calls.
     */
    public void load() {
        manager.load(ONE_PIXEL, Texture.class);
        manager.load(CARDS, Texture.class);
        startLoadCommonAssTask = true;
    }

    public boolean isStartLoadCommonAssTask() {
        return startLoadCommonAssTask;
    }

    /** Advances the loading; true once the common and card assets are built. */
    public boolean update() {
        // AssetManager.update loads one step and returns true only when every queued file is done.
        if (!manager.update()) {
            return false;
        }
        // The null check makes the build happen only once, so later calls keep returning true
        // without making new styles.
        if (commonAss == null) {
            commonAss = new CommonAss(new TextureRegionDrawable(manager.get(ONE_PIXEL, Texture.class)));
            cardAss = new CardAss(manager.get(CARDS, Texture.class));
        }
        return true;
    }

    private static Drawable drawable(String file) {
        return new TextureRegionDrawable(new Texture(file));
    }

    private static Drawable[] frames(String file, int count) {
        Texture texture = new Texture(file);
        // Splits the image into count equal columns taken from its first row. For example, a
        // 500-pixel-wide strip with 5 frames gives 100-pixel frames; a width that does not divide
        // evenly leaves the leftover pixels unused.
        TextureRegion[] row = TextureRegion.split(texture, texture.getWidth() / count, texture.getHeight())[0];
        Drawable[] result = new Drawable[count];
        for (int i = 0; i < count; i++) {
            result[i] = new TextureRegionDrawable(row[i]);
        }
        return result;
    }

    public static class SplashAss {
        public Drawable background = drawable("splash/background.png");
        public Drawable nv = drawable("splash/nv.png");
        public Drawable logo = drawable("splash/logo.png");
        public Drawable cigarRG = drawable("splash/cigar.png");
        public Drawable[] smokes = frames("splash/smoke.png", 5);
        public Drawable[] loadings = frames("splash/loading.png", 3);
    }

    public static class CommonAss {
        public TextureRegionDrawable onePixel;
        public LabelStyle smallLS = new LabelStyle(new BitmapFont(), Color.WHITE);
        public TextButtonStyle inGameFoldTBS;
        public ScrollPaneStyle defaultSPS = new ScrollPaneStyle();
        public TextFieldStyle defaultTFS;

        CommonAss(TextureRegionDrawable onePixel) {
            this.onePixel = onePixel;
            inGameFoldTBS = new TextButtonStyle(onePixel.tint(Color.GRAY), onePixel.tint(Color.DARK_GRAY), null, smallLS.font);
            inGameFoldTBS.disabled = onePixel.tint(Color.BLACK);
            defaultTFS = new TextFieldStyle(smallLS.font, Color.WHITE, onePixel, onePixel.tint(Color.GRAY), onePixel.tint(Color.DARK_GRAY));
        }
    }

    public static class CardAss {
        public LabelStyle maubinhTimerLS = new LabelStyle(new BitmapFont(), Color.WHITE);
        /** One face per [suit][value]. */
        private TextureRegion[][] faces;

        CardAss(Texture sheet) {
            // Splits the sheet into 13 columns and 4 rows, so rows index the suit and columns
            // index the value; a 1040 by 400 sheet gives 80 by 100 faces.
            faces = TextureRegion.split(sheet, sheet.getWidth() / 13, sheet.getHeight() / 4);
        }

        public Drawable getFace(Card card) {
            return new TextureRegionDrawable(faces[card.suit][card.value]);
        }
    }
}
