/*
 * Full-screen top-up dialog built from the SMS offer list reply. When SMS is enabled, it shows the
 * offers of TYPE "1". When card top-up is enabled, it adds a provider, serial and pin form with a
 * send button. A result line and a close button always follow. Sending packs the three fields as
 * typed into a ChargingCardRequest, and showResult later fills the result line.
 */
package card.tuquy.screen.charging;

import card.tuquy.asset.AssetHelper;
import card.tuquy.base.actor.TPTextButton;
import card.tuquy.request.userhome.ChargingCardRequest;
import card.tuquy.response.userhome.ChargingCardResponse;
import card.tuquy.response.userhome.ChargingInfo;
import card.tuquy.response.userhome.ChargingSMSListRespone;
import card.tuquy.screen.login.ChangeColorClickListener;
import card.tuquy.socket.SocketManager;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;

/** Top-up: the SMS offers, and a form to charge a phone card. */
public class ChargingDialog extends Table {
    public TextField providerTF;
    public TextField serialTF;
    public TextField pinTF;
    public TPTextButton sendBT;
    public TPTextButton closeBT;
    public Label resultLB;

    public ChargingDialog(ChargingSMSListRespone response) {
        AssetHelper.CommonAss ass = AssetHelper.getInstance().commonAss;
        setFillParent(true);
        setTouchable(Touchable.enabled);
        setBackground(ass.onePixel.tint(new Color(0, 0, 0, .8f)));
        // Every cell spans three columns by default, so single widgets fill the width taken by the
        // three text fields in their row.
        defaults().pad(2).colspan(3);
        if (response.isShowSMS) {
            for (ChargingInfo info : response.chargingInfos) {
                if ("1".equals(info.TYPE)) {
                    add(new SMSPayMent(info)).row();
                }
            }
        }
        if (response.isShowCard) {
            // The form fields and the send button stay null when card top-up is off; resultLB and
            // closeBT are always built.
            providerTF = new TextField("", ass.defaultTFS);
            providerTF.setMessageText("Nhà mạng");
            serialTF = new TextField("", ass.defaultTFS);
            serialTF.setMessageText("Số serial");
            pinTF = new TextField("", ass.defaultTFS);
            pinTF.setMessageText("Mã thẻ");
            add(providerTF).colspan(1).width(80);
            add(serialTF).colspan(1).width(120);
            add(pinTF).colspan(1).width(120).row();
            sendBT = new TPTextButton("Nạp thẻ", ass.inGameFoldTBS);
            add(sendBT).size(100, 26).row();
            new ChangeColorClickListener(sendBT) {
                @Override
                public void click() {
                    // The texts are sent without checks, so an empty field goes as an empty
                    // string.
                    SocketManager.getInstance().send(new ChargingCardRequest(providerTF.getText(), serialTF.getText(), pinTF.getText()));
                }
            };
        }
        resultLB = new Label("", ass.smallLS);
        add(resultLB).row();
        closeBT = new TPTextButton("Đóng", ass.inGameFoldTBS);
        add(closeBT).size(100, 26);
        new ChangeColorClickListener(closeBT) {
            @Override
            public void click() {
                // Removing the table from its parent closes the dialog.
                remove();
            }
        };
    }

    public void showResult(ChargingCardResponse response) {
        resultLB.setText(response.contentReg);
    }
}
