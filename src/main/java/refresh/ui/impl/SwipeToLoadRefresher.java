/*
 * Adapts a SwipeToLoadLayout to RefreshViewAdapter. Enable flags, spinners and listeners pass
 * straight to the layout, and setVisible does nothing. One RefreshListener serves both gestures,
 * which are told apart by the reason value passed to onRefresh.
 */
package refresh.ui.impl;

import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;

import app.pulltorefresh.listener.VoidCallback;
import refresh.ui.api.RefreshListener;
import refresh.ui.api.RefreshViewAdapter;

public class SwipeToLoadRefresher extends RefreshViewAdapter<SwipeToLoadLayout> {

    /**
     * Both accessors return the same listener field and differ only in name.
     */
    public static RefreshListener refreshListenerOf(SwipeToLoadRefresher refresher) {
        return refresher.listener;
    }

    public static RefreshListener loadMoreListenerOf(SwipeToLoadRefresher refresher) {
        return refresher.listener;
    }

    @Override
    public void setRefreshEnabled(boolean enabled) {
        view.setRefreshEnabled(enabled);
    }

    @Override
    public void setLoadMoreEnabled(boolean enabled) {
        view.setLoadMoreEnabled(enabled);
    }

    @Override
    public void setVisible(boolean visible) {
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        view.setRefreshing(refreshing);
    }

    @Override
    public void setLoadingMore(boolean loadingMore) {
        view.setLoadingMore(loadingMore);
    }

    @Override
    public void setRefreshListener(RefreshListener refreshListener) {
        // The layout callbacks read the field through the accessors each time they fire, so a
        // later assignment takes effect without re-registering. If the field is null when a
        // gesture fires, a NullPointerException is thrown.
        listener = refreshListener;
        //下拉刷新
        view.setOnRefreshListener(new app.pulltorefresh.listener.RefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-down refresh reports reason 1001.
                refreshListenerOf(SwipeToLoadRefresher.this).onRefresh(1001);

            }
        });
        //上拉加载
        view.setOnLoadMoreListener(new VoidCallback() {
            @Override
            public void run() {
                // Load-more reports reason 1002.
                loadMoreListenerOf(SwipeToLoadRefresher.this).onRefresh(1002);
            }
        });

    }

    /**
     * view must be non-null, because every setter dereferences it.
     */
    public SwipeToLoadRefresher(SwipeToLoadLayout view) {
        this.view = view;
    }
}
