/*
 * Base for every screen. It owns a stage fitted to the fixed virtual size, a full-size common
 * layer, and a lazily built loading overlay. The subclass builds its content in onCreate, which
 * runs only on the first show and only after onCreateBackground. Every show then hands input to
 * this stage.
 */
package card.tuquy.base.screen;

import card.tuquy.asset.AssetHelper;
import card.tuquy.base.controller.IController;
import card.tuquy.manager.ResolutionHelper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.viewport.FitViewport;

public abstract class BaseScreen<C extends IController> implements Screen {
    public C controller;
    public Stage stage;
    public Group commonLayer = new Group();
    public Actor backgroundActor;
    private Table loadingTB;
    private boolean created;

    @SuppressWarnings("unchecked")
    public BaseScreen(IController controller) {
        this.controller = (C) controller;
        // FitViewport keeps the whole 480 by 320 virtual area visible on any window and
        // letterboxes the rest.
        stage = new Stage(new FitViewport(ResolutionHelper.getVirtualWidth(), ResolutionHelper.getVirtualHeight()));
        commonLayer.setSize(stage.getWidth(), stage.getHeight());
        stage.addActor(commonLayer);
    }

    protected void onCreateBackground(OnBackgroundCallBack bgCallBack) {
    }

    protected abstract void onCreate();

    @Override
    public void show() {
        if (!created) {
            created = true;
            // A subclass with a background sets backgroundActor and then calls this callback; the
            // mode is not read, because CROP is the only mode. For example, a 480 by 320 stage and
            // an 800 by 400 image give scale max(0.6, 0.8) = 0.8, size 640 by 320, and position
            // (-80, 0).
            onCreateBackground(mode -> {
                // CROP covers the stage with the aspect ratio kept, centred.
                float scale = Math.max(stage.getWidth() / backgroundActor.getWidth(), stage.getHeight() / backgroundActor.getHeight());
                backgroundActor.setSize(backgroundActor.getWidth() * scale, backgroundActor.getHeight() * scale);
                backgroundActor.setPosition((stage.getWidth() - backgroundActor.getWidth()) / 2, (stage.getHeight() - backgroundActor.getHeight()) / 2);
            });
            onCreate();
        }
        // Set on every show, because switching screens must move input to the stage that is now
        // shown.
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.act(delta);
        stage.draw();
    }

    @Override
    public void resize(int width, int height) {
        // The true argument recentres the camera on the virtual area.
        stage.getViewport().update(width, height, true);
    }

    public void showLoading() {
        // Built lazily because the common assets exist only after loading finishes.
        if (loadingTB == null) {
            loadingTB = new Table();
            loadingTB.setFillParent(true);
            loadingTB.setTouchable(Touchable.enabled);
            loadingTB.setBackground(AssetHelper.getInstance().commonAss.onePixel.tint(new Color(0, 0, 0, .6f)));
            loadingTB.add(new Label("Đang tải...", AssetHelper.getInstance().commonAss.smallLS));
        }
        // Adding again puts the overlay last, so it draws over anything added since; being
        // touchable and full-size, it blocks taps to what lies below.
        stage.addActor(loadingTB);
    }

    public void hideLoading() {
        if (loadingTB != null) {
            loadingTB.remove();
        }
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void hide() {
    }

    @Override
    public void dispose() {
        stage.dispose();
    }

    public interface OnBackgroundCallBack {
        void setFillMode(FillMode mode);

        enum FillMode {
            CROP
        }
    }
}
