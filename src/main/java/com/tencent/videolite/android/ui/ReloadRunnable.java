/*
 * Posted when records are updated while the history page is on top. It clears the grouping state,
 * requests mode 1004 (which resets the page cursor in createHttp) and updates the edit state.
 */
package com.tencent.videolite.android.ui;

class ReloadRunnable implements Runnable {
    private final WatchRecordDeleteListener listener;

    ReloadRunnable(WatchRecordDeleteListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.resetAddStatue();
        if (listener.activity.mRefreshManager != null) {
            listener.activity.mRefreshManager.requestWithMode(1004);
        }
        listener.activity.mEditPresenter.refreshState();
    }
}
