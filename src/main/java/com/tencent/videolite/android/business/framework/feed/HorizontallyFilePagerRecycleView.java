/*
 * A RecyclerView that owns a HorizontallyFeedScrollListener while attached to a window and
 * forwards its load-more signal to an external LoadMoreCallback. The listener is rebuilt with
 * freshly created strategies on each attach and removed on detach. The rebound check that
 * ReboundBothLayout consults is delegated to the same callback.
 */
package com.tencent.videolite.android.business.framework.feed;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.videolite.android.basiccomponent.ui.ReboundBothLayout;

import java.util.List;

import app.feed.preload.PreloadStrategy;

public class HorizontallyFilePagerRecycleView extends RecyclerView implements ReboundBothLayout.Reboundable {

    public static final String TAG = "HorizontallyFilePagerRecycleView";
    public HorizontallyFeedScrollListener singleFeedScrollListener;

    public HorizontallyFilePagerRecycleView(@NonNull Context context) {
        super(context);
    }

    public HorizontallyFilePagerRecycleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontallyFilePagerRecycleView(@NonNull Context context, @Nullable AttributeSet attrs, int
            defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        setPreloadListener();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (singleFeedScrollListener != null) {
            removeOnScrollListener(singleFeedScrollListener);
        }
    }

    private void setPreloadListener() {

        List<PreloadStrategy> preloadStrategyList = PreloadStrategy.createStrategies();

        // 300L is passed to the RateLimiter as its duration. onLoadMore posts to the view's
        // message queue, so the callback runs after the current scroll dispatch instead of inside
        // it.
        singleFeedScrollListener = new HorizontallyFeedScrollListener(preloadStrategyList, 300L) {
            @Override
            public void onLoadMore() {
                post(() -> {
                    loadMore();
                });
            }
        };
        this.addOnScrollListener(singleFeedScrollListener);
    }


    public interface LoadMoreCallback {
        void onLoadMore();

        boolean canRebound();
    }

    /**
     * Set through setLoadMoreListener. While it is null, load-more signals are dropped and
     * canRebound returns false.
     */
    public LoadMoreCallback callBack;

    private void loadMore() {
        if (callBack != null) {
            callBack.onLoadMore();
        }
    }

    public void setLoadMoreListener(LoadMoreCallback callBack) {
        this.callBack = callBack;
    }

    @Override
    public boolean canRebound() {
        if (callBack != null) {
            return callBack.canRebound();
        }
        return false;
    }
}
