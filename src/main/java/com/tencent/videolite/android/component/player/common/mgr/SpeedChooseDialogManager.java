/*
 * Keeps one shared manager that shows a speed choice dialog on an activity and never opens a
 * second one while the first is visible. isDialogShowing reports on the last dialog built.
 * SpeedItem pairs a name with a float speed value.
 */
package com.tencent.videolite.android.component.player.common.mgr;

import android.app.Activity;

import com.tencent.videolite.android.business.framework.ui.SpeedChooseDialog;

public class SpeedChooseDialogManager {
    public SpeedChooseDialog speedChooseDialog;
    public volatile static SpeedChooseDialogManager instance;

    public SpeedChooseDialogManager() {
    }

    public static SpeedChooseDialogManager getInstance() {
        // This uses the same double-checked lazy creation as the play-list manager. The volatile
        // field makes the finished instance visible to other threads.
        if (instance == null) {
            synchronized (TimerChooseDialogManager.class) {
                if (instance == null) {
                    instance = new SpeedChooseDialogManager();
                }
            }
        }
        return instance;
    }

    public void showSpeedChooseDialog(Activity context) {
        // A missing, finishing or destroyed activity gets no dialog, and exceptions from building
        // or showing are swallowed silently.
        if (context == null || context.isFinishing() || context.isDestroyed()) {
            return;
        }
        try {
            if (speedChooseDialog != null && speedChooseDialog.isShowing()) {
                return;
            }
            speedChooseDialog = new SpeedChooseDialog(context);
            speedChooseDialog.show();
        } catch (Exception e) {
        }
    }

    public boolean isDialogShowing() {
        return speedChooseDialog != null && speedChooseDialog.isShowing();
    }

    public static class SpeedItem {
        public String itemName;
        public float speed;

        public SpeedItem(String itemName, float speed) {
            this.itemName = itemName;
            this.speed = speed;
        }
    }
}
