/*
 * Base for the table list's frame of buttons and player bar. initTopAndBottomUI loads the images
 * and lets the subclass arrange and wire them through initView and initListener. It then fills in
 * the name and money and pins the three tables to the top corners and the bottom strip. Subclasses
 * must set stage first, and initView must create nameLabel and moneyLB, since both are used right
 * after it.
 */
package card.tuquy.screen.tablelist.element;

import card.tuquy.asset.AssetHelper;
import card.tuquy.asset.TableListAsset;
import card.tuquy.manager.Tracker;
import card.tuquy.request.userhome.RewardListRequest;
import card.tuquy.socket.SocketManager;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

/** The buttons at the top left and top right, and the player's bar at the bottom. */
public abstract class TopAndBottomView extends Group {
    /**
     * The subclass sets this before initTopAndBottomUI, which sizes the group to it.
     */
    protected Stage stage;
    protected Image quickplayBT;
    protected Image btn_logout;
    protected Image btn_rank;
    protected Image btn_shop;
    protected Image btn_refresh;
    protected Image money;
    protected Image gift;
    protected Image avatar;
    protected Image avatarBorder;
    protected Image avatarBorder2;
    protected Label giftLB;
    protected Label moneyLB;
    protected Label nameLabel;
    protected float pad;
    protected float padDefault;
    /**
     * The three tables the subclass fills; each is placed after initView according to its packed
     * size.
     */
    protected Table topLeftButtonTB = new Table();
    protected Table topRightButtonTB = new Table();
    protected Table bottomButtonTB = new Table();

    public void initTopAndBottomUI() {
        setSize(stage.getWidth(), stage.getHeight());
        quickplayBT = image("btn_choingay_on");
        btn_logout = image("btn_logout");
        btn_rank = image("btn_rank");
        btn_shop = image("btn_shop");
        btn_refresh = image("btn_refresh");
        money = image("money");
        gift = image("gift");
        avatar = image("avatar");
        avatarBorder = image("avatarBorder");
        avatarBorder2 = image("avatarBorder2");

        initView();
        initListener();
        // Tracker.self must already be set, as it is after a successful login.
        nameLabel.setText(Tracker.getInstance().self.name);
        moneyLB.setText(String.valueOf(Tracker.getInstance().self.money));

        // Packed before positioning so width and height match the contents, letting the top-left
        // table sit flush with the top edge.
        topLeftButtonTB.pack();
        topLeftButtonTB.setPosition(0, getHeight() - topLeftButtonTB.getHeight());
        topRightButtonTB.pack();
        topRightButtonTB.setPosition(getWidth() - topRightButtonTB.getWidth(), getHeight() - topRightButtonTB.getHeight());
        // A full-width strip 64 high; TableListScreen starts its list just above it.
        bottomButtonTB.setBounds(0, 0, getWidth(), 64);
        addActor(topLeftButtonTB);
        addActor(topRightButtonTB);
        addActor(bottomButtonTB);
    }

    /**
     * Looks the region up by name in TableListAsset.
     */
    private Image image(String name) {
        return new Image(TableListAsset.getTextureRegionDrawable(name));
    }

    /**
     * Returns a new image on every call, because a scene2d actor can have only one parent.
     */
    public Image getHLine() {
        return new Image(AssetHelper.getInstance().commonAss.onePixel);
    }

    public void showItemShopDialog() {
        // Only sends the request; TableListController turns the RewardListResponse into an
        // ItemShopDialog.
        SocketManager.getInstance().send(new RewardListRequest());
    }

    public abstract void initListener();

    public abstract void initView();

    public abstract float calculateWidthNameLB();
}
