/*
 * Builds the login form in a full-screen table and hands button clicks to LoginController, which
 * writes any refusal text into messageLB.
 */
package card.tuquy.screen.login;

import card.tuquy.asset.AssetHelper;
import card.tuquy.base.actor.TPTextButton;
import card.tuquy.base.controller.IController;
import card.tuquy.base.screen.BaseScreen;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;

public class LoginScreen extends BaseScreen<LoginController> {
    public TextField userNameTF;
    public TextField passwordTF;
    public TPTextButton loginBT;
    public TPTextButton fbLoginBT;
    public Label messageLB;

    public LoginScreen(IController controller) {
        super(controller);
    }

    @Override
    protected void onCreate() {
        AssetHelper.CommonAss ass = AssetHelper.getInstance().commonAss;
        userNameTF = new TextField("", ass.defaultTFS);
        userNameTF.setMessageText("Tên đăng nhập");
        passwordTF = new TextField("", ass.defaultTFS);
        passwordTF.setMessageText("Mật khẩu");
        // The field is masked with asterisks, but getText still returns the real password for the
        // request.
        passwordTF.setPasswordCharacter('*');
        passwordTF.setPasswordMode(true);
        loginBT = new TPTextButton("Đăng nhập", ass.inGameFoldTBS);
        fbLoginBT = new TPTextButton("Facebook", ass.inGameFoldTBS);
        messageLB = new Label("", ass.smallLS);

        Table table = new Table();
        table.setFillParent(true);
        // Every cell is 200 by 30 with 4 padding, so the fields, buttons and message line up in
        // one centred column.
        table.defaults().width(200).height(30).pad(4);
        table.add(userNameTF).row();
        table.add(passwordTF).row();
        table.add(loginBT).row();
        table.add(fbLoginBT).row();
        // The message row comes last and stays empty until a login is refused.
        table.add(messageLB);
        commonLayer.addActor(table);

        // The listener registers itself in its constructor, so the bare new expression is enough.
        new ChangeColorClickListener(loginBT) {
            @Override
            public void click() {
                // The fields are read at click time, so the request carries whatever they hold at
                // that moment.
                controller.loginBtnPressed(userNameTF.getText(), passwordTF.getText());
            }
        };
        new ChangeColorClickListener(fbLoginBT) {
            @Override
            public void click() {
                controller.fbLoginBtnPressed();
            }
        };
    }
}
