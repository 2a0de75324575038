/*
 * Builds a guide panel that explains hand categories with sample cards. It has two tabs that share
 * one scroll pane. The constructor lays out a 200x240 panel at the left of a screen-wide group.
 * initData then fills two GuideData lists and passes them to setChiItems and setMauBinhItems,
 * which clear and rebuild chiTable or maubinhTable from each entry's renderClass. show attaches
 * the dialog to a stage with the chi tab selected, and tabBtnPressed swaps which table the scroll
 * pane holds. Clicking the strip to the right of the panel removes the whole group from its
 * parent.
 */
package card.tuquy.screen.maubinh;

import card.tuquy.asset.AssetHelper;
import card.tuquy.base.actor.TPTextButton;
import card.tuquy.base.datamodel.Card;
import card.tuquy.base.element.CardSprite;
import card.tuquy.manager.ResolutionHelper;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

public class GuideDialog extends Group {
    public static final int WIDTH = 200;
    public static final int HEIGHT = 240;
    /**
     * Every CardSprite in both row types gets this size. Both row types step their cards by less
     * than these values, so neighbouring cards overlap.
     */
    static final float CARD_WIDTH = 20;
    static final float CARD_HEIGHT = 26;
    private Group dialogGroup;
    /**
     * Kept in this group's local coordinates and computed once in the constructor from the width
     * at that moment, so resizing the group later does not move it.
     */
    private Rectangle touchToExitArea;
    private Image bgImg;
    private TPTextButton chiTabBtn;
    private TPTextButton maubinhTabBtn;
    private Table maubinhTable;
    private Table chiTable;
    private ScrollPane scrollPane;
    /**
     * These are the lists last rendered into chiTable and maubinhTable. The set methods compare
     * against them by reference to decide whether to rebuild.
     */
    private Array<GuideData> items;
    private Array<GuideData> binhItems;

    public GuideDialog() {
        setTransform(false);
        // The outer group spans the full virtual width so that taps beside the panel still land on
        // it and can be tested against touchToExitArea. Only dialogGroup is drawn as the panel.
        setSize(ResolutionHelper.getVirtualWidth(), HEIGHT);

        dialogGroup = new Group();
        dialogGroup.setTransform(false);
        dialogGroup.setSize(WIDTH, HEIGHT);
        addActor(dialogGroup);

        // If the virtual width were 480, the rectangle would run from x 200 to 480 over the full
        // height of 240, that is, everything right of the panel.
        touchToExitArea = new Rectangle(WIDTH, 0f, getWidth() - WIDTH, HEIGHT);

        bgImg = new Image(AssetHelper.getInstance().commonAss.onePixel);
        bgImg.setColor(0f, 0f, 0f, .8f);
        bgImg.setSize(dialogGroup.getWidth(), dialogGroup.getHeight());
        dialogGroup.addActor(bgImg);
        // Because bgImg is touchable, taps on the panel's empty background hit it instead of
        // passing through. Those taps have x below WIDTH, so they never match the exit area.
        bgImg.setTouchable(Touchable.enabled);

        this.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // The listener is attached to this group, so x and y arrive in this group's
                // coordinates, the same space touchToExitArea uses.
                if (touchToExitArea.contains(x, y)) {
                    // exit
                    remove();
                }
            }
        });

        chiTabBtn = new TPTextButton("Cước", AssetHelper.getInstance().commonAss.inGameFoldTBS);
        chiTabBtn.setSize(65, 30);
        dialogGroup.addActor(chiTabBtn);
        // Centres the two 65-wide tabs as a pair: (200 - 130) / 2 = 35, so this tab sits at x 35
        // and the other at x 100. y = 235 - 30 = 205 leaves 5 units above the tabs.
        chiTabBtn.setPosition((dialogGroup.getWidth() - 2 * chiTabBtn.getWidth()) / 2, 235 - chiTabBtn.getHeight());
        chiTabBtn.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                tabBtnPressed(chiTabBtn);
            }
        });

        maubinhTabBtn = new TPTextButton("Mậu binh", AssetHelper.getInstance().commonAss.inGameFoldTBS);
        maubinhTabBtn.setSize(65, 30);
        dialogGroup.addActor(maubinhTabBtn);
        maubinhTabBtn.setPosition(chiTabBtn.getX() + chiTabBtn.getWidth(), chiTabBtn.getY());
        maubinhTabBtn.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                tabBtnPressed(maubinhTabBtn);
            }
        });

        maubinhTable = new Table();
        // These cell defaults apply only to cells added afterwards, so they must be set before the
        // notify methods add rows.
        maubinhTable.defaults().padTop(5);
        maubinhTable.defaults().padBottom(5);
        maubinhTable.defaults().padLeft(3);
        maubinhTable.align(Align.topLeft);

        chiTable = new Table();
        chiTable.defaults().padTop(5);
        chiTable.defaults().padBottom(5);
        chiTable.defaults().padLeft(3);
        chiTable.align(Align.topLeft);

        // The pane starts out holding chiTable. Its height of 240 - 30 - 5 = 205, with the pane at
        // y 0, keeps it below the tabs at y 205. Only vertical scrolling stays enabled.
        scrollPane = new ScrollPane(chiTable, AssetHelper.getInstance().commonAss.defaultSPS);
        scrollPane.setSize(WIDTH, HEIGHT - chiTabBtn.getHeight() - 5);
        scrollPane.setScrollingDisabled(true, false);
        dialogGroup.addActor(scrollPane);

        // initData has to run last: the set methods immediately add cells to the tables and read
        // dialogGroup's width for label cells.
        initData();
    }


    /* ***************************************************
     * Body
     * ***************************************************/
    private void initData() {
        // The order of entries in each list is the top-to-bottom row order in its table, so the
        // leading Label entry becomes the heading row.
        Array<GuideData> items = new Array<GuideData>();

        // Hien thi chi
        items.add(new GuideData("Các cước trong mậu binh được sắp xếp theo thứ tự độ mạnh giảm dần",
                AssetHelper.getInstance().commonAss.smallLS, Color.WHITE, Label.class));

        // Thung pha sanh
        Array<Card> cardList = new Array<Card>();

        cardList.add(new Card(8, 3));
        cardList.add(new Card(9, 3));
        cardList.add(new Card(10, 3));
        cardList.add(new Card(11, 3));
        cardList.add(new Card(12, 3));
        // Chi entries take their title from Chi's toString and pass no subtitle. Each holds five
        // cards, which DetailChiSprite draws in list order.
        items.add(new GuideData(Chi.ROYAL_FLUSH.toString(), null, cardList, DetailChiSprite.class));

        // Tu quy
        cardList = new Array<Card>();
        cardList.add(new Card(0, 3));
        cardList.add(new Card(0, 2));
        cardList.add(new Card(0, 1));
        cardList.add(new Card(0, 0));
        cardList.add(new Card(1, 3));
        items.add(new GuideData(Chi.FOUR_OF_KIND.toString(), null, cardList, DetailChiSprite.class));

        // Cu lu
        cardList = new Array<Card>();
        cardList.add(new Card(12, 3));
        cardList.add(new Card(12, 2));
        cardList.add(new Card(12, 1));
        cardList.add(new Card(9, 1));
        cardList.add(new Card(9, 0));
        items.add(new GuideData(Chi.FULL_HOUSE.toString(), null, cardList, DetailChiSprite.class));

        // Thung
        cardList = new Array<Card>();
        cardList.add(new Card(12, 2));
        cardList.add(new Card(10, 2));
        cardList.add(new Card(8, 2));
        cardList.add(new Card(7, 2));
        cardList.add(new Card(3, 2));
        items.add(new GuideData(Chi.FLUSH.toString(), null, cardList, DetailChiSprite.class));

        // Sanh
        cardList = new Array<Card>();
        cardList = new Array<Card>();
        cardList.add(new Card(8, 1));
        cardList.add(new Card(9, 2));
        cardList.add(new Card(10, 1));
        cardList.add(new Card(11, 3));
        cardList.add(new Card(12, 3));
        items.add(new GuideData(Chi.STRAIGHT.toString(), null, cardList, DetailChiSprite.class));

        // Sam co
        cardList = new Array<Card>();
        cardList.add(new Card(9, 3));
        cardList.add(new Card(9, 2));
        cardList.add(new Card(9, 1));
        cardList.add(new Card(2, 2));
        cardList.add(new Card(1, 0));
        items.add(new GuideData(Chi.THREE_OF_KIND.toString(), null, cardList, DetailChiSprite.class));

        // Thu
        cardList = new Array<Card>();
        cardList.add(new Card(6, 3));
        cardList.add(new Card(6, 2));
        cardList.add(new Card(2, 1));
        cardList.add(new Card(2, 3));
        cardList.add(new Card(7, 0));
        items.add(new GuideData(Chi.TWO_OF_PAIR.toString(), null, cardList, DetailChiSprite.class));

        // Doi
        cardList = new Array<Card>();
        cardList.add(new Card(8, 3));
        cardList.add(new Card(8, 2));
        cardList.add(new Card(6, 1));
        cardList.add(new Card(2, 3));
        cardList.add(new Card(0, 0));
        items.add(new GuideData(Chi.A_PAIR.toString(), null, cardList, DetailChiSprite.class));

        // Mau thau
        cardList = new Array<Card>();
        cardList.add(new Card(9, 3));
        cardList.add(new Card(8, 2));
        cardList.add(new Card(6, 1));
        cardList.add(new Card(2, 3));
        cardList.add(new Card(0, 0));
        items.add(new GuideData(Chi.HIGH_CARD.toString(), null, cardList, DetailChiSprite.class));

        // Must come after all chi entries are added. setChiItems renders only when handed a
        // different list, so entries appended later would not appear.
        setChiItems(items);

        // Hien thi binh
        Array<GuideData> mauBinhItems = new Array<GuideData>();

        mauBinhItems.add(new GuideData("Các binh đặc biệt được sắp xếp theo thứ tự độ mạnh giảm dần",
                AssetHelper.getInstance().commonAss.smallLS, Color.WHITE, Label.class));

        // Sanh rong cuon
        cardList = new Array<Card>();
        // Each binh entry holds 13 cards in three groups, read by index in DetailBinhSprite: the
        // first five form the bottom row, the next five the middle row, and the last three the top
        // row.
        cardList.add(new Card(9, 3));
        cardList.add(new Card(10, 3));
        cardList.add(new Card(11, 3));
        cardList.add(new Card(12, 3));
        cardList.add(new Card(0, 3));

        cardList.add(new Card(4, 3));
        cardList.add(new Card(5, 3));
        cardList.add(new Card(6, 3));
        cardList.add(new Card(7, 3));
        cardList.add(new Card(8, 3));

        cardList.add(new Card(1, 3));
        cardList.add(new Card(2, 3));
        cardList.add(new Card(3, 3));
        mauBinhItems.add(new GuideData("Sảnh rồng cuốn", null, cardList, DetailBinhSprite.class));

        // Sanh rong
        cardList = new Array<Card>();
        cardList.add(new Card(9, 1));
        cardList.add(new Card(10, 0));
        cardList.add(new Card(11, 1));
        cardList.add(new Card(12, 3));
        cardList.add(new Card(0, 3));

        cardList.add(new Card(4, 1));
        cardList.add(new Card(5, 0));
        cardList.add(new Card(6, 2));
        cardList.add(new Card(7, 2));
        cardList.add(new Card(8, 0));

        cardList.add(new Card(1, 3));
        cardList.add(new Card(2, 2));
        cardList.add(new Card(3, 3));
        mauBinhItems.add(new GuideData("Sảnh rồng", null, cardList, DetailBinhSprite.class));

        // Nam doi mot xam
        cardList = new Array<Card>();
        cardList.add(new Card(12, 1));
        cardList.add(new Card(12, 2));
        cardList.add(new Card(12, 3));
        cardList.add(new Card(11, 2));
        cardList.add(new Card(11, 3));

        cardList.add(new Card(4, 3));
        cardList.add(new Card(8, 3));
        cardList.add(new Card(8, 2));
        cardList.add(new Card(6, 2));
        cardList.add(new Card(6, 1));

        cardList.add(new Card(4, 0));
        cardList.add(new Card(10, 3));
        cardList.add(new Card(10, 1));
        mauBinhItems.add(new GuideData("Năm đôi một xám", null, cardList, DetailBinhSprite.class));

        // Ba thung
        cardList = new Array<Card>();
        cardList.add(new Card(4, 2));
        cardList.add(new Card(8, 2));
        cardList.add(new Card(9, 2));
        cardList.add(new Card(12, 2));
        cardList.add(new Card(0, 2));

        cardList.add(new Card(2, 0));
        cardList.add(new Card(5, 0));
        cardList.add(new Card(7, 0));
        cardList.add(new Card(9, 0));
        cardList.add(new Card(12, 0));

        cardList.add(new Card(3, 3));
        cardList.add(new Card(6, 3));
        cardList.add(new Card(10, 3));
        mauBinhItems.add(new GuideData("Ba thùng", null, cardList, DetailBinhSprite.class));


        // Ba sanh
        cardList = new Array<Card>();
        cardList.add(new Card(9, 2));
        cardList.add(new Card(10, 3));
        cardList.add(new Card(11, 0));
        cardList.add(new Card(12, 2));
        cardList.add(new Card(0, 2));

        cardList.add(new Card(4, 0));
        cardList.add(new Card(5, 1));
        cardList.add(new Card(6, 2));
        cardList.add(new Card(7, 3));
        cardList.add(new Card(8, 0));

        cardList.add(new Card(1, 1));
        cardList.add(new Card(2, 2));
        cardList.add(new Card(3, 3));
        mauBinhItems.add(new GuideData("Ba sảnh", null, cardList, DetailBinhSprite.class));

        // Luc phe bon
        cardList = new Array<Card>();
        cardList.add(new Card(12, 2));
        cardList.add(new Card(12, 3));

        cardList.add(new Card(0, 1));
        cardList.add(new Card(0, 2));

        cardList.add(new Card(6, 2));
        cardList.add(new Card(10, 0));
        cardList.add(new Card(10, 1));
        cardList.add(new Card(11, 2));
        cardList.add(new Card(11, 3));
        cardList.add(new Card(6, 0));
        cardList.add(new Card(2, 1));
        cardList.add(new Card(2, 3));
        cardList.add(new Card(4, 3));
        mauBinhItems.add(new GuideData("Lục phế bôn", null, cardList, DetailBinhSprite.class));

        setMauBinhItems(mauBinhItems);
    }

    public void show(Stage stage) {
        // Always selects the chi tab first, so a dialog shown again never reopens on the tab used
        // last time.
        tabBtnPressed(chiTabBtn);
        stage.addActor(this);
    }

    /**
     * Compares by reference: any button other than chiTabBtn selects the mau binh tab. The chosen
     * tab's disabled flag is cleared and the other tab's is set.
     */
    private void tabBtnPressed(TPTextButton btn) {
        if (btn == chiTabBtn) {
            maubinhTabBtn.setDisabled(true);
            chiTabBtn.setDisabled(false);
            scrollPane.setWidget(chiTable);
        } else {
            maubinhTabBtn.setDisabled(false);
            chiTabBtn.setDisabled(true);
            scrollPane.setWidget(maubinhTable);
        }
        // Resets the vertical scroll so the swapped-in table starts at scrollY 0 instead of
        // inheriting the previous table's offset.
        scrollPane.setScrollY(0);
    }

    /**
     * Holds one row of either kind. The card constructor leaves style and color null, and the text
     * constructor leaves cardList and subTitle null. renderClass selects the renderer, and
     * renderObj keeps the actor created for the row.
     */
    public static class GuideData {
        public GuideData(String title, String subtitle, Array<Card> cardList, Class<?> clz) {
            this.title = title;
            this.subTitle = subtitle;
            this.cardList = cardList;
            renderClass = clz;
        }

        public GuideData(String txt, LabelStyle style, Color color, Class<?> clz) {
            this.title = txt;
            this.style = style;
            this.color = color;
            renderClass = clz;
        }

        public Class<?> renderClass;
        public Object renderObj;
        public String title;
        public LabelStyle style;
        public Color color;
        public String subTitle;
        public Array<Card> cardList;
    }
    public static class DetailChiSprite extends Group {
        Label titleLb;
        Label subTitleLb;
        Array<Card> cardDataList;
        Array<CardSprite> cardSpriteList;

        DetailChiSprite(Array<Card> cardDataList, String title) {
            setTransform(false);
            setSize(WIDTH, 40f);

            this.cardDataList = cardDataList;
            cardSpriteList = new Array<CardSprite>();

            // Cards step 10 units but are 20 wide, so each covers half of the one before. With
            // five cards the centres fall at 20, 30, 40, 50 and 60, x ends at 70, and the title
            // starts at 80, centred in the 40-high row.
            float x = 20f;

            for (Card cd : this.cardDataList) {
                CardSprite cs = new CardSprite();
                cs.setData(cd);
                cs.show();
                cs.setSize(CARD_WIDTH, CARD_HEIGHT);
                cs.setPosition(x, getHeight() / 2, Align.center);
                cardSpriteList.add(cs);
                addActor(cs);

                x += 10f;
            }

            titleLb = new Label(title, AssetHelper.getInstance().commonAss.smallLS);
            this.addActor(titleLb);
            titleLb.setPosition(x + 10, getHeight() / 2 - titleLb.getHeight() / 2);
        }
    }

    public static class DetailBinhSprite extends Group {
        Label titleLb;
        Label subtitleLb;
        Array<Card> cardDataList;
        Array<CardSprite> cardSpriteList;

        /**
         * Reads exactly indices 0 to 12, so cardDataList needs at least 13 cards or get throws.
         * Any extra cards are ignored.
         */
        public DetailBinhSprite(Array<Card> cardDataList, String title, String subtitle) {
            setTransform(false);
            setSize(WIDTH, 47.333336f);

            this.cardDataList = cardDataList;
            cardSpriteList = new Array<CardSprite>();

            float x = 5f;
            float y = 0f;

            int i = 0;
            // Each row resets x to 5 and steps 11.666666, less than CARD_WIDTH. The fifth card of
            // a row starts near 51.67 and ends near 71.67, just left of the title at 230/3 ≈
            // 76.67. Rows step about 10.67 in y while cards are 26 high, so the rows overlap too.
            for (i = 0; i < 13; i++) {
                if (i == 0) {
                    y = 0f;
                    x = 5f;
                }

                if (i == 5) {
                    y = 10.666667f;
                    x = 5f;
                }

                if (i == 10) {
                    y = 21.333334f;
                    x = 5f;
                }

                CardSprite cs = new CardSprite();
                cs.setData(cardDataList.get(i));
                cs.show();
                cs.setSize(CARD_WIDTH, CARD_HEIGHT);
                cs.setPosition(x, y);
                cardSpriteList.add(cs);

                x += 11.666666f;
            }

            // Children draw in the order they are added. Adding the top row first and the bottom
            // row last draws each lower row over the one above it.
            for (i = 10; i < 13; i++)
                addActor(cardSpriteList.get(i));

            for (i = 5; i < 10; i++)
                addActor(cardSpriteList.get(i));

            for (i = 0; i < 5; i++)
                addActor(cardSpriteList.get(i));

            titleLb = new Label(title, AssetHelper.getInstance().commonAss.smallLS);
            this.addActor(titleLb);
            titleLb.setPosition(230f / 3, getHeight() / 2 - titleLb.getHeight() / 2);
        }
    }

    /***************************************************
     * MANAGE DATA
     * *************************************************/

    private void setMauBinhItems(Array<GuideData> items) {
        // binhItems starts null, so the first call always renders. Passing the same list again
        // after changing its contents does not re-render.
        if (items != this.binhItems) {
            this.binhItems = items;
            notifyBinhDataChanged();
        }
    }

    private void notifyBinhDataChanged() {
        // Clearing first stops a rebuild from duplicating earlier rows.
        maubinhTable.clear();

        for (GuideData data : binhItems) {
            // An entry whose renderClass matches neither branch is skipped and gets no row.
            if (data.renderClass == Label.class) {
                data.renderObj = createLabel(data.title, data.style, data.color, maubinhTable);
            } else if (data.renderClass == DetailBinhSprite.class) {
                data.renderObj = createBinhDetail(data.cardList, data.title, data.subTitle);
            }
        }
        // pack sizes the table to its rows, which gives the scroll pane the content height it
        // scrolls over.
        this.maubinhTable.pack();
    }

    private void setChiItems(Array<GuideData> items) {
        if (items != this.items) {
            this.items = items;
            notifyChiDataChanged();
        }
    }

    private void notifyChiDataChanged() {
        chiTable.clear();

        for (GuideData data : items) {
            if (data.renderClass == Label.class) {
                data.renderObj = createLabel(data.title, data.style, data.color, chiTable);
            } else if (data.renderClass == DetailChiSprite.class) {
                data.renderObj = createChiDetail(data.cardList, data.title, data.subTitle);
            }
        }
        this.chiTable.pack();
    }

    /**
     * Always adds to chiTable, unlike createLabel, which takes the target table as a parameter.
     */
    private DetailChiSprite createChiDetail(Array<Card> cardList, String title, String subtitle) {
        DetailChiSprite result = new DetailChiSprite(cardList, title);
        chiTable.add(result).width(WIDTH);
        chiTable.row();

        return result;
    }

    private Label createLabel(String title, LabelStyle style, Color color, Table table) {
        Label result = new Label(title, style);
        // Wrapping needs a fixed width. The cell width, dialogGroup's width of 200, sets the line
        // length.
        result.setWrap(true);
        result.setAlignment(Align.left);
        table.add(result).width(dialogGroup.getWidth());
        table.row();
        return result;
    }

    private DetailBinhSprite createBinhDetail(Array<Card> cardList, String title, String subtitle) {
        DetailBinhSprite result = new DetailBinhSprite(cardList, title, subtitle);
        maubinhTable.add(result).width(WIDTH);
        maubinhTable.row();

        return result;
    }

}
