/*
 * Posted through HandlerUtils from WatchRecordDeleteListener.onRefresh. It requests mode 1003,
 * which resets the page cursor, then updates the edit presenter's state, hides the sticky time
 * title and closes the loading dialog.
 */
package com.tencent.videolite.android.ui;

import android.view.View;

import com.tencent.videolite.android.business.framework.dialog.DialogHelper;

class DeleteEmptyRunnable implements Runnable {
    private final WatchRecordDeleteListener listener;

    DeleteEmptyRunnable(WatchRecordDeleteListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.loadRemainingData();
        listener.activity.mEditPresenter.refreshState();
        listener.activity.mStickTitle.setVisibility(View.GONE);
        // 关闭加载框
        DialogHelper.dismissLoadingOnMainThread();
    }
}
