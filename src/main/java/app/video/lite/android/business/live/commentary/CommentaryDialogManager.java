/*
 * Keeps one process-wide manager that dismisses any open position dialog and shows a new one,
 * choosing the landscape or portrait dialog from the player's full-screen state at the moment of
 * the call.
 */
package app.video.lite.android.business.live.commentary;

import android.app.Activity;

import com.tencent.videolite.android.basiccomponent.utils.PlayerScreenStyleObserver;
import com.tencent.videolite.android.business.framework.model.item.GameCommentaryTabPositionModel;
import com.tencent.videolite.android.business.videolive.model.CommentAIPositionDialog;
import com.tencent.videolite.android.business.videolive.model.CommentAIPositionDialogForLand;

import java.util.ArrayList;

import share.dialog.ShareDialog2;

/**
 * Shows the AI commentary tab position dialog: the side panel while the player is full screen,
 * the bottom sheet otherwise. One dialog at a time.
 */
public class CommentaryDialogManager {

    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile CommentaryDialogManager instance;

    private ShareDialog2 positionDialog;

    public static CommentaryDialogManager getInstance() {
        if (instance == null) {
            synchronized (CommentaryDialogManager.class) {
                if (instance == null) {
                    instance = new CommentaryDialogManager();
                }
            }
        }
        return instance;
    }

    public void showPositionDialog(Activity activity, ArrayList<GameCommentaryTabPositionModel> positionModels) {
        // A finishing or destroyed activity cannot host a dialog, so the call is dropped.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // Dismissing the previous dialog keeps at most one on screen, because the field is then
        // overwritten.
        if (positionDialog != null) {
            positionDialog.dismiss();
        }
        boolean isLand = PlayerScreenStyleObserver.isFullScreen();
        // Every model is flagged with the layout chosen here so its items render for that dialog;
        // a null list throws a NullPointerException.
        for (GameCommentaryTabPositionModel model : positionModels) {
            model.is4Land = isLand;
        }
        positionDialog = isLand ? new CommentAIPositionDialogForLand(activity, positionModels)
                : new CommentAIPositionDialog(activity, positionModels);
        positionDialog.show();
    }
}
