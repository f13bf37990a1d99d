/*
 * Queued by ChannelDataCallback when the request fails. When it runs, it shows the dialog's empty
 * view in its error state, and does nothing if the dialog is no longer visible.
 */
package com.tencent.videolite.android.business.framework.ui.dialog;

import android.view.View;

import com.tencent.videolite.android.basicapi.helper.UIHelper;

public class ShowEmptyRunnable implements Runnable {
    
    public final ChannelDataCallback callback;
    
    public ShowEmptyRunnable(ChannelDataCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (!callback.dialog.isVisible()) {
            return;
        }
        UIHelper.setViewVisibility(callback.dialog.commonEmptyView, View.VISIBLE);
        callback.dialog.commonEmptyView.showError();
    }
}
