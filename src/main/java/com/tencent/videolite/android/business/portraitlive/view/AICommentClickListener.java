/*
 * Handles a tap on one item of the AI comment list. If the network is ready, it selects that
 * position in the owning PortraitLivePublishCommentView, scrolls it to the center, redraws the
 * adapter and updates the empty state; otherwise it only shows a short network-error toast.
 */
package com.tencent.videolite.android.business.portraitlive.view;

import android.view.View;

import com.tencent.videolite.android.basicapi.helper.RecyclerHelper;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;

import app.net.util.NetworkUtil;
import app.dialog.SafeClickListener;

public class AICommentClickListener extends SafeClickListener {

    final private PortraitLivePublishCommentView.AICommentAdapter adapter;
    /**
     * The adapter position is fixed when the listener is built and is not looked up again at click
     * time.
     */
    final private int position;

    public AICommentClickListener(PortraitLivePublishCommentView.AICommentAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onNoDoubleClick(View v) {

        // 首先, 网络确保是OK的
        if (!NetworkUtil.isNetworkReady()) {
            // Returns before any selection, so on a network failure the list and its selection
            // stay as they were.
            ToastHelper.showShortToast(adapter.publishCommentView.getContext(), "网络错误，请检查您的网络");
            return;
        }

        // 选中该Item
        PortraitLivePublishCommentView.selectItem(adapter.publishCommentView, position);
        RecyclerHelper.scrollToCenter(PortraitLivePublishCommentView.getRecyclerView(adapter.publishCommentView), position, 100);

        // 刷新选中项
        adapter.notifyDataSetChanged();

        PortraitLivePublishCommentView.updateEmptyState(adapter.publishCommentView);


    }
}
