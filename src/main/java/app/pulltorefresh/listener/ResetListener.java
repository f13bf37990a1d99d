package app.pulltorefresh.listener;

/**
 * 重置
 */
public interface ResetListener {
    /**
     * 重置时回调。
     */
    void onReset();
}
