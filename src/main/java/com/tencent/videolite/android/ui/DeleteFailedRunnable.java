/*
 * Posted by WatchRecordDeleteListener when a Delete or DeleteAll supplement arrives through
 * onKeyChanged. It closes the loading dialog opened by DeleteConfirmClickListener and shows a
 * short toast using the application context.
 */
package com.tencent.videolite.android.ui;

import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.business.framework.dialog.DialogHelper;

import app.config.flags.AppContextHolder;

class DeleteFailedRunnable implements Runnable {
    private final WatchRecordDeleteListener listener;

    DeleteFailedRunnable(WatchRecordDeleteListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        DialogHelper.dismissLoadingOnMainThread();
        ToastHelper.showShortToast(AppContextHolder.getAppContext(), "删除失败");
    }
}
