/*
 * Shows the open tables as one label per row beneath the top and bottom bars, and asks for the
 * list as soon as it is built.
 */
package card.tuquy.screen.tablelist;

import card.tuquy.asset.AssetHelper;
import card.tuquy.base.controller.IController;
import card.tuquy.base.screen.BaseScreen;
import card.tuquy.response.userhome.TableListResponse;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

public class TableListScreen extends BaseScreen<TableListController> {
    public Table tableListTB;

    public TableListScreen(IController controller) {
        super(controller);
    }

    @Override
    protected void onCreate() {
        // Added first so it is child 0 of commonLayer, which GameFlowTest's bars() relies on.
        commonLayer.addActor(new TableListTopAndBottomView(this));
        tableListTB = new Table();
        tableListTB.top();
        // Starts 64 up, just above the 64-high bottom bar, and ends 40 below the top: y 64 plus
        // height minus 104 reaches height minus 40.
        tableListTB.setBounds(0, 64, stage.getWidth(), stage.getHeight() - 104);
        commonLayer.addActor(tableListTB);
        // Requests the list on creation; the reply comes back through showTables.
        controller.refreshBtnPressed();
    }

    public void showTables(TableListResponse response) {
        // Clearing first makes a refresh replace the rows instead of adding to them.
        tableListTB.clear();
        // items holds pairs of table id and player count, and a trailing odd item is skipped. For
        // example, items 1, 1 gives the single row Bàn 1: 1/4 người.
        for (int i = 0; i + 1 < response.items.length; i += 2) {
            tableListTB.add(new Label("Bàn " + response.items[i] + ": " + response.items[i + 1] + "/4 người",
                    AssetHelper.getInstance().commonAss.smallLS)).pad(2).row();
        }
    }
}
