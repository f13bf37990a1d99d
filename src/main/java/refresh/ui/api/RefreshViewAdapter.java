package refresh.ui.api;

/**
 * Wraps a refresh container of type T; view and listener are public fields that subclasses set
 * directly.
 */
public abstract class RefreshViewAdapter<T> {

    public T view;

    public RefreshListener listener;

    /**
     * Sets refresh enabled.
     *
     * @param enabled 是否支持下拉刷新
     */
    public abstract void setRefreshEnabled(boolean enabled);

    /**
     * Sets load more enabled.
     *
     * @param enabled 是否支持上拉加载更多
     */
    public abstract void setLoadMoreEnabled(boolean enabled);

    /**
     * 设置刷新 UI Visible
     *
     * @param visible true 显示 开始刷新  false 隐藏刷新
     */
    public abstract void setVisible(boolean visible);

    /**
     * Sets refreshing.
     *
     * @param refreshing true 显示 开始刷新  false 隐藏刷新
     */
    public abstract void setRefreshing(boolean refreshing);

    /**
     * Sets loading more.
     *
     * @param loadingMore true 显示加载更多动画  false 隐藏加载更多动画
     */
    public abstract void setLoadingMore(boolean loadingMore);

    /**
     * 设置下拉监听
     *
     * @param refreshListener
     */
    public abstract void setRefreshListener(RefreshListener refreshListener);

    /**
     * Replaces the wrapped container only; a listener set earlier is not attached to the new one.
     */
    public void bindView(T container) {
        this.view = container;
    }

    public void setOnRefreshListener(RefreshListener refreshListener) {
        setRefreshListener(refreshListener);
    }

    public void setPullRefreshEnabled(boolean enabled) {
        setRefreshEnabled(enabled);
    }

    /**
     * PageBuilder's cacheEnabled flag gates load-more (footer retry and no-more state).
     */
    public void setCacheEnabled(boolean enabled) {
        setLoadMoreEnabled(enabled);
    }

    /**
     * PageBuilder's showEmpty flag gates the pull-down header.
     */
    public void setShowEmpty(boolean enabled) {
        setRefreshEnabled(enabled);
    }

}
