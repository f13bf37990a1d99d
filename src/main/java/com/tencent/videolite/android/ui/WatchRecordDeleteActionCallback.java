/*
 * Receives the delete action from the edit presenter, with the selected items, and shows a
 * confirmation dialog. Only the positive button gets a listener, a DeleteConfirmClickListener
 * built from those items; the negative button has none. DeleteConfirmClickListener reads this
 * callback's activity field to reach the edit presenter.
 */
package com.tencent.videolite.android.ui;

import android.content.DialogInterface;

import com.tencent.videolite.android.business.framework.dialog.CommonDialog;
import com.tencent.videolite.android.business.framework.model.edit.EditPresenter;

import java.util.List;

import app.feed.model.SimpleItem;

class WatchRecordDeleteActionCallback implements EditPresenter.OnActionCallback {

    final WatchRecordListActivity activity;

    WatchRecordDeleteActionCallback(WatchRecordListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(List<SimpleItem> items) {
        DeleteConfirmClickListener confirmClickListener = new DeleteConfirmClickListener(this, items);
        new CommonDialog.Builder(activity)
                .setPriority(6)
                .setContentText("删除观看历史")
                .setButton(DialogInterface.BUTTON_NEGATIVE, "取消", null)
                .setButton(DialogInterface.BUTTON_POSITIVE, "确定", confirmClickListener)
                .setWindowAnimations(1)
                .setButtonTextSize(DialogInterface.BUTTON_POSITIVE, 1)
                .setButtonTextSize(DialogInterface.BUTTON_NEGATIVE, 1)
                .show();
    }
}
