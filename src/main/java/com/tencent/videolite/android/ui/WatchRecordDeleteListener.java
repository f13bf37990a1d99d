/*
 * Observes WatchRecordManager and turns its callbacks into UI work on the history activity: any
 * count refresh runs immediately, and the view changes are posted as runnables. onRefresh reloads
 * from scratch, and onRecordsUpdated reloads only when the history activity is on top.
 * onRecordsAdded drops every row whose key matches one of the given records and rebuilds the list
 * from the rest. onKeyChanged reports Delete or DeleteAll supplements through
 * DeleteFailedRunnable.
 */
package com.tencent.videolite.android.ui;

import android.app.Activity;

import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.component.lifecycle.CommonLifeCycle;
import com.tencent.videolite.android.data.model.WatchRecordModel;
import com.tencent.videolite.android.datamodel.cctvjce.WatchRecordUiData;
import com.tencent.videolite.android.datamodel.model.WatchRecord;
import com.tencent.videolite.android.watchrecordimpl.WatchRecordSupplementOperationType;

import java.util.ArrayList;
import java.util.List;

import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;
import app.watchrecord.WatchRecordSupplement;
import app.watchrecord.WatchRecordFactory;
import n.z.h0.a.watchrecord.WatchRecordObserver;

class WatchRecordDeleteListener extends WatchRecordObserver {

    /**
     * Read by the posted runnables through this listener to reach the activity's fields and
     * methods.
     */
    protected final WatchRecordListActivity activity;

    WatchRecordDeleteListener(WatchRecordListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // refresh
        activity.refreshDataCount();
        HandlerUtils.post(new DeleteEmptyRunnable(this));
    }

    @Override
    public void onRecordsUpdated(List updatedRecords) {
        Activity topActivity = CommonLifeCycle.getTopActivity();
        if (topActivity == null) {
            return;
        }
        // Matches the top activity's simple class name against TAG; when another page is on top,
        // the update is ignored.
        if (WatchRecordListActivity.TAG.equals(topActivity.getClass().getSimpleName())) {
            activity.refreshDataCount();
            HandlerUtils.post(new ReloadRunnable(this));
        }
    }

    /**
     * @param keys 选中的key
     */
    @Override
    public void onRecordsAdded(List keys) {
        // An empty key list returns before any count or list change.
        if (Utils.isEmpty(keys)) {
            return;
        }
        // delete
        List existedModels = new ArrayList();
        // Walks every content item, but only WATCH_RECORD rows are compared, so rows of any other
        // type never reach existedModels.
        for (SimpleItem item : activity.mRefreshManager.getSectionList().getContentItems()) {
            if (item.getViewType() == ItemViewTypes.WATCH_RECORD) {
                WatchRecordUiData data = ((WatchRecordModel) (item.getModel())).mOriginData;
                boolean selected = false;
                // Compares the cid-first keys built by WatchRecordFactory on both sides. For
                // example, three rows and one matching key leave two entries, kept in display
                // order. The cost is rows times keys.
                for (WatchRecord record : (List<WatchRecord>) keys) {
                    if (WatchRecordFactory.buildCidFirstKeyFromRecord(record.getWatchRecordV1())
                            .equals(WatchRecordFactory.buildCidFirstKeyFromRecord(data.record))) {
                        selected = true;
                        break;
                    }
                }
                if (!selected) {
                    existedModels.add(data);
                }
            }
        }

        // 刷新当前记录总数
        activity.refreshDataCount();

        HandlerUtils.post(new RefreshAfterDeleteRunnable(this, existedModels));
    }

    @Override
    public void onKeyChanged(Object data) {
        // The cast assumes a WatchRecordSupplement; any other non-null type throws
        // ClassCastException.
        dealSupplementOperation((WatchRecordSupplement) data);
    }

    /**
     * Only Delete and DeleteAll operation types reach the UI; all other types are ignored.
     */
    public void dealSupplementOperation(WatchRecordSupplement supplement) {
        if (supplement.operationType == WatchRecordSupplementOperationType.Delete
                || supplement.operationType == WatchRecordSupplementOperationType.DeleteAll) {
            HandlerUtils.post(new DeleteFailedRunnable(this));
        }
    }
}
