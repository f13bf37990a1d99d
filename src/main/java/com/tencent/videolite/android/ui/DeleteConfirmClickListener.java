/*
 * Handles the positive button of the delete-history dialog by showing a non-cancelable loading
 * dialog and then passing the records to delete to WatchRecordManager.setRecords. When the edit
 * presenter reports select-all, an empty list is passed with the select-all flag set. Otherwise
 * each watch-record item among the given items is unwrapped to its record and wrapped in a new
 * WatchRecord. The loading dialog is not closed here; the runnables posted from
 * WatchRecordDeleteListener call dismissLoadingOnMainThread.
 */
package com.tencent.videolite.android.ui;

import android.content.DialogInterface;

import com.tencent.videolite.android.business.framework.dialog.DialogHelper;
import com.tencent.videolite.android.data.model.WatchRecordModel;
import com.tencent.videolite.android.datamodel.cctvjce.WatchRecordUiData;
import com.tencent.videolite.android.datamodel.cctvjce.WatchRecordV1;
import com.tencent.videolite.android.datamodel.model.WatchRecord;

import java.util.ArrayList;
import java.util.List;

import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;
import n.z.h0.a.watchrecord.WatchRecordManager;

class DeleteConfirmClickListener implements DialogInterface.OnClickListener {

    private final WatchRecordDeleteActionCallback callback;
    /**
     * Raw list of the items chosen in edit mode, cast to List<SimpleItem> in onClick; items of
     * other view types are skipped.
     */
    private final List items;

    DeleteConfirmClickListener(WatchRecordDeleteActionCallback callback, List items) {
        this.callback = callback;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        DialogHelper.showLoading(callback.activity, "正在删除", false);
        if (callback.activity.mEditPresenter.isSelectAllData()) {
            WatchRecordManager.getManager().setRecords(new ArrayList<WatchRecord>(),
                    callback.activity.mEditPresenter.isSelectAllData());
        } else {
            List<WatchRecord> records = new ArrayList<>();
            for (SimpleItem simpleItem : (List<SimpleItem>) items) {
                // Only WATCH_RECORD rows carry a WatchRecordModel, so the casts below are made
                // only for them.
                if (simpleItem.getViewType() == ItemViewTypes.WATCH_RECORD) {
                    WatchRecordV1 v1 =
                            ((WatchRecordUiData) ((WatchRecordModel) (simpleItem.getModel())).mOriginData).record;
                    records.add(new WatchRecord(v1, 1));
                }
            }
            WatchRecordManager.getManager().setRecords(records, false);
        }
    }
}
