/*
 * Shows an animated cigar, smoke and loading graphic while it fetches remote config and then loads
 * the shared assets, and fades to the login screen once loading is done. show() probes the primary
 * config URL, and either outcome passes a URL to ConfigManager.checkVersion with this screen as
 * the listener. Its onComplete callback starts AssetHelper.load. From then on render() polls
 * AssetHelper.update each frame. The actors that render and resize use are built in onCreate, so
 * that must run before them.
 */
package card.tuquy.screen.splash;

import card.tuquy.asset.AssetHelper;
import card.tuquy.base.controller.IController;
import card.tuquy.base.screen.BaseScreen;
import card.tuquy.base.transition.IScreenTransition;
import card.tuquy.base.transition.ScreenTransitionFade;
import card.tuquy.config.ConfigManager;
import card.tuquy.manager.ResolutionHelper;
import card.tuquy.manager.ScreenManager;
import card.tuquy.manager.SmartLogger;
import card.tuquy.screen.login.LoginController;
import card.tuquy.util.Constant;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

public class SplashScreen extends BaseScreen<SplashController> implements ConfigManager.ConfigManagerListener {
    private Image cigarIM;
    private Image smokeIM;
    private Image loadingIM;
    private Table cigarTB;
    public Image logo;
    float cigarPosX;
    /**
     * Set on the first frame where loading is done, so the fade to login starts once even though
     * render keeps running during the transition.
     */
    private boolean isNexScreen = false;

    public SplashScreen(IController controller) {
        super(controller);
    }

    @Override
    public void show() {
        super.show();

        Net.HttpRequest req = new Net.HttpRequest(Net.HttpMethods.GET);
        req.setUrl(Constant.CONFIG_URL);
        // Waits at most 3000 ms before the failed branch switches to the second URL.
        req.setTimeOut(3000);
        SmartLogger.getInstance().info(this, "Start checkversion request");

        // fall back to the secondary config server when the primary one is unreachable
        Gdx.net.sendHttpRequest(req, new Net.HttpResponseListener() {
            @Override
            public void handleHttpResponse(Net.HttpResponse httpResponse) {
                // Any reply, whatever its status code, counts as reachable; the body is not read.
                ConfigManager.getInstance().checkVersion(SplashScreen.this, Constant.CONFIG_URL);
            }

            @Override
            public void failed(Throwable t) {
                ConfigManager.getInstance().checkVersion(SplashScreen.this, Constant.CONFIG_URL_2);
                SmartLogger.getInstance().error(SplashScreen.class, "&&&&&&&&&&&& IP2");

            }

            @Override
            public void cancelled() {

            }
        });
    }

    @Override
    public void resize(int width, int height) {
        super.resize(width, height);
        // The halved logo is centred horizontally, with its top 5 units above the virtual top
        // edge.
        logo.setPosition(ResolutionHelper.getVirtualWidth() / 2 - logo.getWidth() / 2,
                ResolutionHelper.getVirtualHeight() - logo.getHeight() + 5);
    }

    /**
     * Both counters grow by 5 per second of frame time, so one unit is a fifth of a second.
     */
    float smokeTime = 0;
    float cigarTime = 0;

    @Override
    public void render(float delta) {

        smokeTime += Gdx.graphics.getDeltaTime() * 5;
        cigarTime += Gdx.graphics.getDeltaTime() * 5;

        // The integer part picks the frame: smokeTime 7.4 gives 7, smoke frame 7 % 5 = 2 and
        // loading frame 7 % 3 = 1. Both strips are indexed from smokeTime.
        smokeIM.setDrawable(AssetHelper.getInstance().splashAss.smokes[(int) smokeTime % 5]);
        loadingIM.setDrawable(AssetHelper.getInstance().splashAss.loadings[((int) smokeTime) % 3]);

        updateCigar(cigarTime);
        // update() is reached only after the load task has started, and the flag is tested last,
        // so update() is still called on frames after the switch.
        if (AssetHelper.getInstance().isStartLoadCommonAssTask() && AssetHelper.getInstance().update() && !isNexScreen) {
            isNexScreen = true;
            IScreenTransition transition = ScreenTransitionFade.init(0.3f);
            ScreenManager.getInstance().showScreen(LoginController.class, transition);
        }
        super.render(delta);
    }

    private void updateCigar(float cigarTime) {
        // Stops at 30 units, about 6 seconds, leaving the cigar at its last offset.
        if (cigarTime > 30)
            return;
        // The clipping table moves right by t while the cigar inside it moves left by t, so the
        // cigar stays put on screen as its left end is clipped away. At t = 10 the table is at
        // cigarPosX + 10, the cigar at local x -10, and the leftmost 10 units are hidden.
        cigarIM.setX(-cigarTime);
        // The smoke is kept 27 units left of the table's edge, which is read here before this
        // frame's move.
        smokeIM.setX(cigarTB.getX() - 27);
        cigarTB.setX(cigarPosX + cigarTime);
    }

    @Override
    protected void onCreateBackground(OnBackgroundCallBack bgCallBack) {
        backgroundActor = new Image(AssetHelper.getInstance().splashAss.background);
        commonLayer.addActor(backgroundActor);

        Image image = new Image(AssetHelper.getInstance().splashAss.nv);
        // A fixed 299.42856 by 240 image, centred horizontally and placed 20 units below the
        // bottom edge.
        image.setBounds(stage.getWidth() / 2 - 299.42856f / 2, -20, 299.42856f, 240);
        commonLayer.addActor(image);
        bgCallBack.setFillMode(OnBackgroundCallBack.FillMode.CROP);
    }

    @Override
    protected void onCreate() {
        // The 77-wide cigar table starts 30 units left of the layer's centre.
        cigarPosX = commonLayer.getWidth() / 2 - 30;
        logo = new Image(AssetHelper.getInstance().splashAss.logo);
        commonLayer.addActor(logo);
        // Halves the natural size; resize centres the logo using this halved size.
        logo.setSize(logo.getWidth() / 2, logo.getHeight() / 2);


        cigarTB = new Table();
        // Clipping hides whatever part of the cigar image lies outside the table's 77 by 44
        // bounds, which is what makes the slide in updateCigar look like burning.
        cigarTB.setClip(true);
        commonLayer.addActor(cigarTB);
        cigarTB.align(Align.right);
        cigarTB.setSize(77, 44);
        cigarTB.setPosition(cigarPosX, 40);

        cigarIM = new Image(AssetHelper.getInstance().splashAss.cigarRG);
        smokeIM = new Image(AssetHelper.getInstance().splashAss.smokes[0]);
        loadingIM = new Image(AssetHelper.getInstance().splashAss.loadings[0]);

        commonLayer.addActor(smokeIM);
        commonLayer.addActor(loadingIM);
        cigarTB.addActor(cigarIM);

        cigarIM.setSize(77, 44);
        smokeIM.setSize(106, 44);
        loadingIM.setSize(86, 17);

        // The smoke starts 27 units left of the table, at the table's height of 40.
        smokeIM.setPosition(cigarTB.getX() - 27, cigarTB.getY());
        loadingIM.setPosition(commonLayer.getWidth() / 2 - loadingIM.getWidth() / 2, 20);
    }

    @Override
    public void onComplete() {
        // ConfigManager's completion callback starts the asset load that render polls.
        AssetHelper.getInstance().load();
    }

    @Override
    public void onCheckingVersion() {

    }

    @Override
    public void onNeedUpdateData() {

    }
}
