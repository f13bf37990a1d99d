package app.pulltorefresh.listener;

/**
 * 停止回调
 */
public interface StopCallback {
    /**
     * 停止时回调。
     */
    void onStop();
}
