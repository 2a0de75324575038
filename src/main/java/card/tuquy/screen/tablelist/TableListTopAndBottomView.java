/*
 * Builds the top and bottom bars of the table-list screen: shop, refresh, logout and rank buttons
 * above, and the avatar, name, money, gift label and quick-play button below. It fills the button
 * tables it inherits. Each button's listener forwards the press to the TableListScreen controller
 * or opens a dialog. act() blinks the quick-play button between two images. stage is set before
 * initTopAndBottomUI is called, so anything that call reaches can read stage sizes.
 */
package card.tuquy.screen.tablelist;

import card.tuquy.asset.AssetHelper;
import card.tuquy.asset.TableListAsset;
import card.tuquy.screen.leaderboard.RankDialog;
import card.tuquy.screen.login.ChangeColorClickListener;
import card.tuquy.screen.tablelist.element.TopAndBottomView;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

public class TableListTopAndBottomView extends TopAndBottomView {
    /**
     * Used by the listeners to reach the controller and the loading indicator.
     */
    private TableListScreen tableListScreen;

    public TableListTopAndBottomView(TableListScreen tableListScreen) {
        this.tableListScreen = tableListScreen;
        this.stage = tableListScreen.stage;
        initTopAndBottomUI();
    }


    @Override
    public void initListener() {
        new ChangeColorClickListener(quickplayBT) {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // ignore a second pointer and presses within 10 seconds of the last quick play
                return pointer != 1 && (System.currentTimeMillis() - time >= 10000L) && super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // Stamps the press in milliseconds, so touchDown refuses further presses for the
                // next 10 000 ms.
                time = System.currentTimeMillis();
                tableListScreen.controller.fastPlayerBtnPressed();
            }
        };

        new ChangeColorClickListener(btn_logout) {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Only pointer index 1 is refused; pointer 0 and higher indices pass through to
                // the colour-change handling.
                return pointer != 1 && super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);


                tableListScreen.controller.backBtnPressed();
            }
        };

        new ChangeColorClickListener(btn_rank) {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return pointer != 1 && super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // The loading indicator is shown before the rank request is sent.
                tableListScreen.showLoading();
                new RankDialog().sendGetTopReq("1");
            }
        };

        new ChangeColorClickListener(btn_shop) {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return pointer != 1 && super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                tableListScreen.controller.getChargingSMSList();
            }
        };

        new ChangeColorClickListener(btn_refresh) {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return pointer != 1 && super.touchDown(event, x, y, pointer, button);
            }

            // Refresh overrides click() rather than clicked(), and calls the controller before the
            // base click behaviour runs.
            @Override
            public void click() {
                tableListScreen.controller.refreshBtnPressed();
                super.click();
            }
        };
    }

    @Override
    public void initView() {
        giftLB = new Label("Đổi thưởng", AssetHelper.getInstance().commonAss.smallLS);
        giftLB.setAlignment(Align.center);

        moneyLB = new Label("", AssetHelper.getInstance().commonAss.smallLS);
        moneyLB.setAlignment(Align.left);

        nameLabel = new Label("", AssetHelper.getInstance().commonAss.smallLS);
        nameLabel.setAlignment(Align.left);
        nameLabel.setEllipsis(true);

        // Height cancels out, so padDefault is 6 for any non-zero stage height, and pad is 3.
        padDefault = stage.getHeight() * 6 / stage.getHeight();
        pad = padDefault / 2;
        topRightButtonTB.add(btn_shop).size(27, 27).pad(pad);
        topRightButtonTB.add(btn_refresh).size(27, 27).pad(pad).padRight(padDefault);

        topLeftButtonTB.add(btn_logout).size(27, 27).pad(pad).padLeft(padDefault);
        topLeftButtonTB.add(btn_rank).size(27, 27).pad(pad);


        // Width left after the 65-unit avatar cell, a further 55 and six pads, split into three
        // equal parts. At width 480: (480 - 65 - 55 - 18) / 3 = 114, giving moneyW 83, giftW 85
        // and nameW 114.
        float sizePart = (stage.getWidth() - 65 - 55 - pad * 6) / 3;
        float moneyW = sizePart - 31;
        float giftW = sizePart - 29;
        float nameW = sizePart;

        // On narrow stages 15 units move from the name to the gift label. At width 320 the part is
        // about 60.7, so gift becomes about 46.7 and name about 45.7.
        if (stage.getWidth() <= 320) {
            giftW += 15;
            nameW -= 15;
        }

        bottomButtonTB.left();
        // The empty 65 by 60 cell keeps room for the avatar actors, which are added later outside
        // the cell layout.
        bottomButtonTB.add().size(65, 60);
        bottomButtonTB.add(nameLabel).size(nameW);
        bottomButtonTB.add(getHLine()).size(1, 27);
        bottomButtonTB.add(money).size(36, 27);
        GlyphLayout gly = new GlyphLayout();
        // The cell height comes from the glyph height of the label's text as it is now, before any
        // money value is set.
        gly.setText(moneyLB.getStyle().font, moneyLB.getText());
        // The negative left pad pulls the amount 5 units towards the money icon.
        bottomButtonTB.add(moneyLB).size(moneyW, gly.height).padRight(pad).padLeft(-5);
        bottomButtonTB.add(getHLine()).size(1, 27);
        bottomButtonTB.add(gift).size(36, 27);
        GlyphLayout gly1 = new GlyphLayout();
        gly1.setText(giftLB.getStyle().font, giftLB.getText());
        bottomButtonTB.add(giftLB).size(giftW, gly1.height).padLeft(-10);
        new ChangeColorClickListener(giftLB) {
            @Override
            public void click() {
                showItemShopDialog();
                super.click();
            }
        };
        bottomButtonTB.add(getHLine()).size(1, 27);
        // Scaled to a height of 27 with its aspect ratio kept. A 120 by 40 image becomes 81 by 27.
        bottomButtonTB.add(quickplayBT).size(quickplayBT.getWidth() * 27 / quickplayBT.getHeight(), 27).pad(pad / 2);

        // The avatar sits 3 units inside the 54-unit borders, at 48 by 48 from (8, 8). Adding it
        // between the two borders draws avatarBorder2 on top of it.
        avatarBorder.setBounds(5, 5, 54, 54);
        avatarBorder2.setBounds(5, 5, 54, 54);
        avatar.setBounds(avatarBorder2.getX() + 3, avatarBorder2.getY() + 3, avatarBorder2.getWidth() - 6, avatarBorder2.getHeight() - 6);
        bottomButtonTB.addActor(avatarBorder);
        bottomButtonTB.addActor(avatar);
        bottomButtonTB.addActor(avatarBorder2);
    }

    float time = 0;

    @Override
    public void act(float delta) {
        // time grows by 2 per second, so the integer part changes parity every half second and the
        // button alternates on and off at that rate.
        time += Gdx.graphics.getDeltaTime() * 2;
        if ((int) time % 2 == 0) {
            quickplayBT.setDrawable(TableListAsset.getTextureRegionDrawable("btn_choingay_on"));
        } else {
            quickplayBT.setDrawable(TableListAsset.getTextureRegionDrawable("btn_choingay_off"));
        }
        super.act(delta);
    }

    @Override
    public float calculateWidthNameLB() {
        GlyphLayout gly = new GlyphLayout();
        gly.setText(moneyLB.getStyle().font, moneyLB.getText());
        GlyphLayout gly1 = new GlyphLayout();
        gly1.setText(giftLB.getStyle().font, giftLB.getText());
        // Width left for the name after 11 pads, a fixed 50, two 36-unit icons, the money and gift
        // text widths and the quick-play width. With pad 3, text widths 40 and 60, and a
        // quick-play width of 81, a 480-wide stage leaves 480 - 336 = 144.
        float nameLBWidth = stage.getWidth() - (pad * 11 + 50 + 36 + gly.width + 36 + gly1.width + quickplayBT.getWidth());
        return nameLBWidth;
    }
}
