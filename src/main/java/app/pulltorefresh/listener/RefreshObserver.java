package app.pulltorefresh.listener;

/**
 * 订阅刷新
 */
public interface RefreshObserver {

    /**
     * 刷新时回调此方法。
     */
    void onRefresh();
}
