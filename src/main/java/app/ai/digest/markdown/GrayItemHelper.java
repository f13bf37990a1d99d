package app.ai.digest.markdown;

import com.tencent.videolite.android.business.framework.model.LoopBoardHappeningModel;
import com.tencent.videolite.android.business.framework.model.LoopBoardModel;
import com.tencent.videolite.android.business.framework.model.PerspectiveLoopBoardItemModel;
import com.tencent.videolite.android.business.framework.utils.GrayStateEnum;

import java.util.List;

import app.feed.model.SimpleItem;

/**
 * Carries a page's gray state into its loop-board models (given as models or as items). Loop
 * boards are left out of the framework gray layer and draw themselves gray from isGray, which is
 * set under global gray.
 */
public class GrayItemHelper {

    public static void applyGrayState(List<?> list, GrayStateEnum state) {
        if (list == null) {
            return;
        }
        boolean gray = GrayStateEnum.isGlobalGray(state);
        for (Object element : list) {
            Object model = element instanceof SimpleItem ? ((SimpleItem<?>) element).getModel() : element;
            if (model instanceof LoopBoardModel) {
                ((LoopBoardModel) model).isGray = gray;
            } else if (model instanceof LoopBoardHappeningModel) {
                ((LoopBoardHappeningModel) model).isGray = gray;
            } else if (model instanceof PerspectiveLoopBoardItemModel) {
                ((PerspectiveLoopBoardItemModel) model).isGray = gray;
            }
        }
    }
}
