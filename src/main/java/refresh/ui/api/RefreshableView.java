package refresh.ui.api;

/**
 * Loading indicator view; setRefreshing takes a reason code alongside the on/off flag.
 */
public interface RefreshableView {

    /**
     * 设置下拉刷新监听
     *
     * @param listener
     */
    void setOnRefreshListener(RefreshListener listener);

    /**
     * 显示 或隐藏 刷新动画
     *
     * @param refreshing
     * @param reason
     */
    void setRefreshing(boolean refreshing, int reason);

    /**
     * 是否可见
     *
     * @return
     */
    boolean canBeSeen();

    /**
     * 设置可见性
     *
     * @param visible
     */
    void setVisible(boolean visible);
}
