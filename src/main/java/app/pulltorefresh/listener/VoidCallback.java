package app.pulltorefresh.listener;

/**
 * 无参回调
 */
public interface VoidCallback {

    /**
     * 执行回调
     */
    void run();
}
