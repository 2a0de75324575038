/*
 * Plays the game end to end through its screens. Each test drives widgets with tap on the render
 * thread and waits with await for the controller or label it expects. The tests share one game,
 * server and set of accounts, so they run in name order: b registers an and fb_tester, and d and e
 * log in as an and expect fb_tester in the rankings.
 */
package card.tuquy.screen.tablelist.element;

import static card.tuquy.HeadlessGame.await;
import static card.tuquy.HeadlessGame.onRender;
import static card.tuquy.HeadlessGame.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import card.tuquy.HeadlessGame;
import card.tuquy.base.controller.IController;
import card.tuquy.config.ConfigManager;
import card.tuquy.manager.ScreenManager;
import card.tuquy.manager.Tracker;
import card.tuquy.screen.charging.ChargingDialog;
import card.tuquy.screen.charging.ItemShopDialog;
import card.tuquy.screen.charging.SMSPayMent;
import card.tuquy.screen.leaderboard.RankDialog;
import card.tuquy.screen.login.LoginController;
import card.tuquy.screen.login.LoginScreen;
import card.tuquy.screen.maubinh.GuideDialog;
import card.tuquy.screen.maubinh.MauBinhController;
import card.tuquy.screen.maubinh.MauBinhScreen;
import card.tuquy.screen.tablelist.TableListController;
import card.tuquy.screen.tablelist.TableListScreen;
import card.tuquy.screen.userhome.UserHomeController;
import card.tuquy.screen.userhome.UserHomeScreen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** The game's jobs, run in order from the splash screen against the stand-in server. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class GameFlowTest {
    @BeforeClass
    public static void startGame() throws Exception {
        HeadlessGame.start();
    }

    /**
     * Returns the controller ScreenManager currently shows; tests reach widgets through its screen
     * field.
     */
    private static IController current() {
        return ScreenManager.getInstance().currentController;
    }

    /**
     * Searches only the stage's top-level actors, where dialogs are added, and returns null if
     * none matches.
     */
    @SuppressWarnings("unchecked")
    private static <T> T find(Stage stage, Class<T> cls) {
        for (Actor actor : stage.getActors()) {
            if (cls.isInstance(actor)) {
                return (T) actor;
            }
        }
        return null;
    }

    private static void login(String name, String password) throws Exception {
        // The switch and the tap run in separate frames, so the tap finds the freshly built login
        // screen; a null transition is passed.
        onRender(() -> ScreenManager.getInstance().showScreen(LoginController.class, null));
        onRender(() -> {
            LoginScreen screen = ((LoginController) current()).screen;
            screen.userNameTF.setText(name);
            screen.passwordTF.setText(password);
            // Only taps; callers await the screen or message that results.
            tap(screen.loginBT);
        });
    }

    /**
     * Walks through login, user home and play, then returns the table list screen once it is
     * current.
     */
    private static TableListScreen openTableList(String name, String password) throws Exception {
        login(name, password);
        // Each await allows 5 seconds for a server round trip.
        await(() -> current() instanceof UserHomeController, 5000);
        onRender(() -> tap(((UserHomeController) current()).screen.playBT));
        await(() -> current() instanceof TableListController, 5000);
        return ((TableListController) current()).screen;
    }

    private static TopAndBottomView bars(TableListScreen screen) {
        // Relies on TableListScreen adding the bars before its table.
        return (TopAndBottomView) screen.commonLayer.getChildren().get(0);
    }

    @Test
    public void a_splashFallsBackToSecondAddressAndShowsLogin() throws Exception {
        // Splash loading and the config fallback can take a while, hence 20 seconds.
        await(() -> current() instanceof LoginController, 20000);
        // This port comes from the rewritten control file, which only the second config source
        // serves.
        assertEquals(19001, ConfigManager.getInstance().port);
    }

    @Test
    public void b_loginRegistersRefusesWrongPasswordAndSignsInWithFacebook() throws Exception {
        // An unknown name is registered on its first login and starts with money above zero.
        login("an", "secret");
        await(() -> current() instanceof UserHomeController, 5000);
        UserHomeScreen home = ((UserHomeController) current()).screen;
        assertEquals("an", home.nameLB.getText().toString());
        assertEquals(Tracker.getInstance().self.money + " Gold", home.moneyLB.getText().toString());
        assertTrue(Tracker.getInstance().self.money > 0);

        // Same name with a wrong password: the server refuses, and its text appears under the
        // form.
        login("an", "wrong");
        await(() -> ((LoginController) current()).screen.messageLB.getText().length() > 0, 5000);
        assertEquals("Sai mật khẩu", ((LoginController) current()).screen.messageLB.getText().toString());

        // The login screen is still current after the refusal, so its Facebook button is tapped
        // directly.
        onRender(() -> tap(((LoginController) current()).screen.fbLoginBT));
        await(() -> current() instanceof UserHomeController, 5000);
        // HeadlessGame's login returns tester, hence fb_tester.
        assertEquals("fb_tester", ((UserHomeController) current()).screen.nameLB.getText().toString());
    }

    @Test
    public void c_quickPlayOnceRunsTheTimerShowsTheGuideAndReturns() throws Exception {
        // Logs in as the new player binh, whose name must reach the bottom bar.
        TableListScreen list = openTableList("binh", "pw");
        assertEquals("binh", bars(list).nameLabel.getText().toString());
        onRender(() -> {
            tap(bars(list).quickplayBT);
            // A double tap; the refresh check further down shows it seated the player only once.
            tap(bars(list).quickplayBT);
            Drawable shown = bars(list).quickplayBT.getDrawable();
            int swaps = 0;
            // Steps up to 1000 zero-length frames until the image has changed twice, which shows
            // the button still blinks.
            for (int i = 0; i < 1000 && swaps < 2; i++) {
                bars(list).act(0);
                if (bars(list).quickplayBT.getDrawable() != shown) {
                    shown = bars(list).quickplayBT.getDrawable();
                    swaps++;
                }
            }
            assertEquals("the button still blinks after a quick play", 2, swaps);
        });
        await(() -> current() instanceof MauBinhController, 5000);
        MauBinhScreen table = ((MauBinhController) current()).screen;
        onRender(() -> {
            // The first table, from the single quick play.
            assertEquals("Bàn 1", table.tableLB.getText().toString());
            tap(table.guideBT);
            GuideDialog guide = find(table.stage, GuideDialog.class);
            // The dialog's content group holds the tab buttons at indexes 1 and 2 and the scroll
            // pane at 3.
            Group dialog = (Group) guide.getChildren().get(0);
            TextButton chiTab = (TextButton) dialog.getChildren().get(1);
            // Tapping the second tab disables the chi tab and fills the pane, whose second row is
            // a DetailBinhSprite.
            tap(dialog.getChildren().get(2));
            assertTrue(chiTab.isDisabled());
            assertTrue(((Table) ((ScrollPane) dialog.getChildren().get(3)).getActor()).getChildren().get(1) instanceof GuideDialog.DetailBinhSprite);
            // Tapping the chi tab enables it again.
            tap(chiTab);
            assertFalse(chiTab.isDisabled());
            // A tap at local point 300, 100 on the guide closes it and removes it from the stage.
            tap(guide, 300, 100);
            assertNull(guide.getStage());
        });

        // The table timer runs out and sends the player back; 15 seconds covers the countdown.
        await(() -> current() instanceof TableListController, 15000);
        TableListScreen again = ((TableListController) current()).screen;
        onRender(() -> {
            // Cleared so the await below waits for the fresh reply rather than old rows.
            again.tableListTB.clear();
            tap(bars(again).btn_refresh);
        });
        // The second tap within 10 seconds sent nothing, so the player sits at one table only.
        await(() -> again.tableListTB.getChildren().size > 0, 5000);
        // Exactly one row: table 1 with one player.
        assertEquals(1, again.tableListTB.getChildren().size);
        assertEquals("Bàn 1: 1/4 người", ((Label) again.tableListTB.getChildren().get(0)).getText().toString());

        // Logout leads back to the user home.
        onRender(() -> tap(bars(again).btn_logout));
        await(() -> current() instanceof UserHomeController, 5000);
    }

    @Test
    public void d_rankListsPlayersRicherFirst() throws Exception {
        // Logs in as an, the account registered in test b.
        TableListScreen list = openTableList("an", "secret");
        onRender(() -> tap(bars(list).btn_rank));
        // The dialog appears only after the top list reply, so the test waits for it.
        await(() -> find(list.stage, RankDialog.class) != null, 5000);
        RankDialog rank = find(list.stage, RankDialog.class);
        assertEquals("the loading cover is gone", 2, list.stage.getActors().size);
        String names = "";
        long previous = Long.MAX_VALUE;
        // Children alternate name and money labels, so i steps by 2 and the money must never rise.
        for (int i = 0; i < rank.getChildren().size; i += 2) {
            names += ((Label) rank.getChildren().get(i)).getText() + " ";
            long money = Long.parseLong(((Label) rank.getChildren().get(i + 1)).getText().toString());
            assertTrue(money <= previous);
            previous = money;
        }
        // Each name label ends with a period, a space and the name, so both accounts from test b
        // must appear.
        assertTrue(names, names.contains(". an ") && names.contains(". fb_tester "));
        // Any tap on the rank dialog closes it.
        onRender(() -> tap(rank));
        assertNull(rank.getStage());
    }

    @Test
    public void e_shopListsSmsOnceRefusesCardAndGiftShowsRewards() throws Exception {
        TableListScreen list = openTableList("an", "secret");
        // The shop button asks for the SMS list, and the reply opens ChargingDialog.
        onRender(() -> tap(bars(list).btn_shop));
        await(() -> find(list.stage, ChargingDialog.class) != null, 5000);
        ChargingDialog charging = find(list.stage, ChargingDialog.class);
        String offers = "";
        for (Actor actor : charging.getChildren()) {
            if (actor instanceof SMSPayMent) {
                // Collects the first word of each SMS offer; exactly two offers, each listed once,
                // are expected.
                offers += ((SMSPayMent) actor).getText().toString().split(" ")[0] + " ";
            }
        }
        assertEquals("10000 20000 ", offers);

        onRender(() -> {
            charging.providerTF.setText("VTT");
            charging.serialTF.setText("123456");
            charging.pinTF.setText("654321");
            // Sends a card the server refuses; its message appears in resultLB.
            tap(charging.sendBT);
        });
        await(() -> charging.resultLB.getText().length() > 0, 5000);
        assertTrue(charging.resultLB.getText().toString().startsWith("Thẻ chưa được thanh toán"));

        onRender(() -> {
            // Closing the charging dialog and tapping the gift label happen in the same frame.
            tap(charging.closeBT);
            tap(bars(list).giftLB);
        });
        await(() -> find(list.stage, ItemShopDialog.class) != null, 5000);
        // The closed charging dialog is off the stage, while the item shop dialog has more than
        // two children.
        assertNull(charging.getStage());
        assertTrue(find(list.stage, ItemShopDialog.class).getChildren().size > 2);
    }
}
