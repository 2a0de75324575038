/*
 * Text button that adds nothing to the library's TextButton beyond its own type.
 */
package card.tuquy.base.actor;

import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

public class TPTextButton extends TextButton {
    public TPTextButton(String text, TextButtonStyle style) {
        super(text, style);
    }
}
