/*
 * Image actor that shows the face of the card given through setData.
 */
package card.tuquy.base.element;

import card.tuquy.asset.AssetHelper;
import card.tuquy.base.datamodel.Card;

import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class CardSprite extends Image {
    private Card card;

    public void setData(Card card) {
        this.card = card;
    }

    /**
     * Needs setData first and the card assets loaded; each call makes a new drawable.
     */
    public void show() {
        setDrawable(AssetHelper.getInstance().cardAss.getFace(card));
    }
}
