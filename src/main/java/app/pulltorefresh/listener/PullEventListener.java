/*
 * Callback set for the pull-to-refresh stages: reset, prepare, move with a vertical delta, release
 * and complete. The interface itself imposes no call order.
 */
package app.pulltorefresh.listener;

public interface PullEventListener {

    /**
     * 复位时回调
     */
    void onReset();

    /**
     * 准备刷新时回调
     */
    void onPrepare();

    /**
     * 拖动时回调
     */
    void onMove(int deltaY, boolean isPull, boolean complete);

    /**
     * 释放时回调
     */
    void onRelease();

    /**
     * 完成时回调
     */
    void onComplete();
}
