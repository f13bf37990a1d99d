/*
 * Reacts to RefreshManager results. After a successful refresh, it posts UpdateTitleRunnable to
 * sync the select-all state and the sticky title. Load-more success is ignored. After a failed
 * refresh with the network ready, it posts a refresh of the edit presenter's state.
 */
package com.tencent.videolite.android.ui;

import com.tencent.qqlive.utils.HandlerUtils;

import java.util.List;

import refresh.ui.api.LoadCallbackAdapter;
import app.net.util.NetworkUtil;

class RefreshCallback extends LoadCallbackAdapter {

    final WatchRecordListActivity activity;

    RefreshCallback(WatchRecordListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void refreshMoreSuccess(List oldModels) {
        // 数据更新后 获取新的viewmodel 更新标题
        HandlerUtils.post(new UpdateTitleRunnable(this));
    }

    @Override
    public void loadMoreSuccess(List items) {
    }

    @Override
    public void refreshMoreFail() {
        // With the network not ready, nothing is posted and the edit state is left unchanged.
        if (!NetworkUtil.isNetworkReady()) {
            return;
        }
        HandlerUtils.post(() -> {
            if (activity.mEditPresenter == null) {
                return;
            }
            activity.mEditPresenter.refreshState();
        });

    }
}
