/*
 * Keeps one shared manager that shows at most one play-list choice dialog at a time on an
 * activity. getInstance creates the manager on first use. showPlayListChooseDialog builds a fresh
 * dialog only when none is showing, and dismiss and isDialogShowing act on the last dialog built.
 * PlayListChooseItem pairs a title with a playing flag.
 */
package com.tencent.videolite.android.component.player.common.mgr;

import android.app.Activity;

import com.tencent.videolite.android.business.framework.ui.PlayListChooseDialog;

public class PlayListChooseDialogManager {
    /**
     * Stays referenced after dismissal; isShowing then reports false, so the next show call builds
     * a new dialog.
     */
    public PlayListChooseDialog playListChooseDialog;
    public volatile static PlayListChooseDialogManager instance;

    public PlayListChooseDialogManager() {
    }

    public static PlayListChooseDialogManager getInstance() {
        // The outer check skips locking once the instance exists, and the inner check stops two
        // threads that both passed the first check from each building one.
        if (instance == null) {
            synchronized (TimerChooseDialogManager.class) {
                if (instance == null) {
                    instance = new PlayListChooseDialogManager();
                }
            }
        }
        return instance;
    }

    public void showPlayListChooseDialog(Activity context) {
        // A missing, finishing or destroyed activity gets no dialog, and any exception from
        // building or showing is swallowed, so callers get no failure signal.
        if (context == null || context.isFinishing() || context.isDestroyed()) {
            return;
        }
        try {
            if (playListChooseDialog != null && playListChooseDialog.isShowing()) {
                return;
            }
            playListChooseDialog = new PlayListChooseDialog(context);
            playListChooseDialog.show();
        } catch (Exception e) {
        }
    }

    public void dismiss() {
        if (playListChooseDialog != null && playListChooseDialog.isShowing()) {
            playListChooseDialog.dismiss();
        }
    }

    public boolean isDialogShowing() {
        return playListChooseDialog != null && playListChooseDialog.isShowing();
    }

    public static class PlayListChooseItem {
        public String title;
        public boolean isPlaying;

        public PlayListChooseItem(String title, boolean isPlaying) {
            this.title = title;
            this.isPlaying = isPlaying;
        }
    }
}
