/*
 * Caches table-list images by name, loading each one from the tablelist folder on its first
 * request.
 */
package card.tuquy.asset;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.ObjectMap;

public class TableListAsset {
    private static ObjectMap<String, TextureRegionDrawable> drawables = new ObjectMap<String, TextureRegionDrawable>();

    public static TextureRegionDrawable getTextureRegionDrawable(String name) {
        TextureRegionDrawable drawable = drawables.get(name);
        // A miss loads tablelist/<name>.png once; later calls with the same name get the same
        // drawable.
        if (drawable == null) {
            drawable = new TextureRegionDrawable(new Texture("tablelist/" + name + ".png"));
            drawables.put(name, drawable);
        }
        return drawable;
    }
}
