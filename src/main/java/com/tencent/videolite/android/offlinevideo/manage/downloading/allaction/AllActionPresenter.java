/*
 * Holds an anyRunning flag that updateState computes over the DownloadingVideoModel rows of the
 * bound refresh helper, and uses it both for the label and for the action sent on click.
 * bindRefreshManager should come before bindView, because bindView computes the state at once and
 * an unbound helper counts as no rows. The flag changes only when updateState runs, so between
 * calls the label and the click use the last computed value.
 */
package com.tencent.videolite.android.offlinevideo.manage.downloading.allaction;

import android.view.View;

import com.tencent.videolite.android.component.refreshmanager.datarefresh.DataRefreshHelper;
import com.tencent.videolite.android.offlinevideo.R;
import com.tencent.videolite.android.offlinevideo.api.download.constants.OfflineDownloadBatchAction;
import com.tencent.videolite.android.offlinevideo.api.download.constants.OfflineDownloadState;
import com.tencent.videolite.android.offlinevideo.batch.BatchActionManager;
import com.tencent.videolite.android.offlinevideo.manage.downloading.models.DownloadingVideoModel;

import java.util.ArrayList;
import java.util.List;

import app.config.flags.AppContextHolder;
import app.feed.model.SimpleItem;

/**
 * The pause-all / start-all strip of the downloading page: while any task runs or waits it pauses
 * all, otherwise it starts all.
 */
public class AllActionPresenter {
    private BatchActionManager batchActionManager;
    private DataRefreshHelper refreshHelper;
    private ActionView actionView;
    /**
     * Set by updateState; the click handler reads it at click time to pick pause or start.
     */
    private boolean anyRunning;

    public AllActionPresenter(BatchActionManager batchActionManager) {
        this.batchActionManager = batchActionManager;
    }

    public void bindRefreshManager(DataRefreshHelper refreshHelper) {
        this.refreshHelper = refreshHelper;
    }

    public void bindView(ActionView actionView) {
        this.actionView = actionView;
        actionView.setActionClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (batchActionManager != null) {
                    // Always sends every downloading row, not a selection; anyRunning picks pause,
                    // otherwise start.
                    batchActionManager.doBatchAction(anyRunning ? OfflineDownloadBatchAction.BATCH_PAUSE
                            : OfflineDownloadBatchAction.BATCH_START, getRows());
                }
            }
        });
        updateState();
    }

    public void updateState() {
        anyRunning = false;
        // Stops at the first row that isStartingDownload accepts; with no rows anyRunning stays
        // false and the label offers start all.
        for (SimpleItem item : getRows()) {
            // The cast holds because getRows keeps only DownloadingVideoModel rows.
            DownloadingVideoModel model = (DownloadingVideoModel) item.getModel();
            if (model.mOriginData != null && OfflineDownloadState.isStartingDownload(model.mOriginData.state)) {
                anyRunning = true;
                break;
            }
        }
        if (actionView != null) {
            actionView.setActionText(AppContextHolder.getContext().getString(anyRunning
                    ? R.string.offline_module_pause_all : R.string.offline_module_start_all));
        }
    }

    /**
     * Builds a new list on each call; it is empty when no helper is bound, for example after
     * release.
     */
    private List<SimpleItem> getRows() {
        List<SimpleItem> rows = new ArrayList<>();
        if (refreshHelper == null) {
            return rows;
        }
        for (SimpleItem item : refreshHelper.getDataHolder().getList()) {
            if (item.getModel() instanceof DownloadingVideoModel) {
                rows.add(item);
            }
        }
        return rows;
    }

    public void release() {
        batchActionManager = null;
        refreshHelper = null;
    }
}
