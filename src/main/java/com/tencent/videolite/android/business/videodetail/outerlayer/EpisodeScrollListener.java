/*
 * A scroll listener for the episode panel's vertical list. It passes the layout manager to
 * LinearOnScrollListener and keeps the panel reference. onLoadMore does nothing and onLoadLastPage
 * only defers to the superclass.
 */
package com.tencent.videolite.android.business.videodetail.outerlayer;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tencent.videolite.android.basiccomponent.listener.LinearOnScrollListener;

public class EpisodeScrollListener extends LinearOnScrollListener {
    private  final OfflineFSVideoEpisodePanel panel;
    public EpisodeScrollListener(OfflineFSVideoEpisodePanel panel, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.panel = panel;
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onLoadLastPage() {
        super.onLoadLastPage();
    }
}
