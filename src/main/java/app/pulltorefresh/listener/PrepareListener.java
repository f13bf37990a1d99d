package app.pulltorefresh.listener;

/**
 * 准备刷新
 */
public interface PrepareListener {
    /**
     * 准备刷新时回调。
     */
    void onPrepare();
}
