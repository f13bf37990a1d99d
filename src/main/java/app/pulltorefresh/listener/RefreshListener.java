package app.pulltorefresh.listener;

/**
 * 刷新动作监听接口
 */
public interface RefreshListener {
    /**
     * 当需要刷新时回调此方法。
     */
    void onRefresh();
}
