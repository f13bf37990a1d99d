/*
 * Runs after a successful refresh: it updates the edit presenter's state and sets the sticky title
 * to the group label of the item at the activity's remembered first-visible position.
 */
package com.tencent.videolite.android.ui;

class UpdateTitleRunnable implements Runnable {
    private final RefreshCallback callback;

    UpdateTitleRunnable(RefreshCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // 更新全选数据状态
        callback.activity.mEditPresenter.refreshState();
        callback.activity.mStickTitle.setText(
                callback.activity.getTitleInfo(callback.activity.mPostion));
    }
}
