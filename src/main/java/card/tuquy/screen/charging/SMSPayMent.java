/*
 * Label for one SMS offer; for example, VND 10000, syntax ABC and number 123 read "10000 VND: soạn
 * ABC gửi 123".
 */
package card.tuquy.screen.charging;

import card.tuquy.asset.AssetHelper;
import card.tuquy.response.userhome.ChargingInfo;

import com.badlogic.gdx.scenes.scene2d.ui.Label;

/** One SMS offer: its amount, and the syntax to send to its number. */
public class SMSPayMent extends Label {
    public SMSPayMent(ChargingInfo info) {
        super(info.VND + " VND: soạn " + info.SYNTAX + " gửi " + info.NUMBER, AssetHelper.getInstance().commonAss.smallLS);
    }
}
