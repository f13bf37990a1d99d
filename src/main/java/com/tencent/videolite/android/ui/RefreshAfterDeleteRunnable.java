/*
 * Rebuilds the watch-history list from the records that survived a deletion. With none left, it
 * resets the grouping state and reloads from the start. Otherwise it regroups the survivors into
 * time sections in a fresh SectionedItemList, carries over the current footer items and swaps that
 * list into the refresh manager. If fewer than a page survive, it also requests a reload. It
 * always ends by refreshing the edit state and closing the loading dialog.
 */
package com.tencent.videolite.android.ui;

import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.business.framework.dialog.DialogHelper;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;

import java.util.ArrayList;
import java.util.List;

import app.feed.model.SectionedItemList;
import app.feed.model.SimpleItem;

class RefreshAfterDeleteRunnable implements Runnable {
    private final WatchRecordDeleteListener listener;
    /**
     * WatchRecordUiData entries still shown after deletion, in display order, as collected by
     * WatchRecordDeleteListener.onRecordsAdded.
     */
    private final List notDeletedRecords;

    RefreshAfterDeleteRunnable(WatchRecordDeleteListener listener, List notDeletedRecords) {
        this.listener = listener;
        this.notDeletedRecords = notDeletedRecords;
    }

    @Override
    public void run() {
        if (Utils.isEmpty(notDeletedRecords)) {
            listener.activity.resetAddStatue();
            listener.activity.loadRemainingData();
        } else {
            // 下一页数据的加载位置
            listener.activity.mDataCursor = notDeletedRecords.size();
            ArrayList<SimpleItem> footer = listener.activity.mRefreshManager.getSectionList()
                    .getFooterItems(); // 保留currentFooter
            SectionedItemList SectionedItemList = new SectionedItemList();
            // Clears the isToday/isSeven/isEarly flags and mAllCount before addNewTimeModel, so
            // the headers are inserted again and the stored positions start at zero.
            listener.activity.resetAddStatue();
            listener.activity.hasTodayOrSevenData = false;
            List<SimpleModel> modes = listener.activity.doParseViewModel(notDeletedRecords);
            SectionedItemList.appendContentModels(listener.activity.addNewTimeModel(modes));
            if (!Utils.isEmpty(footer)) {
                for (SimpleItem simpleItem : footer) {
                    SectionedItemList.addFooterModel(
                            (SimpleModel) simpleItem.getModelWrapper(), 5);
                }
            }
            listener.activity.mRefreshManager.setSectionList(SectionedItemList);
            // 30 equals PAGE_SIZE; for example, 12 survivors leave the page short, so a mode 1003
            // reload is also requested.
            if (notDeletedRecords.size() < 30) {
                listener.activity.resetAddStatue();
                listener.activity.loadRemainingData();
            }
        }
        listener.activity.mEditPresenter.refreshState();
        DialogHelper.dismissLoadingOnMainThread();
    }
}
