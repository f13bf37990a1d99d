/*
 * Callback with no arguments or result, fired through onRefresh.
 */
package ui.span;

public interface RefreshCallback {
    /**
     * 刷新事件回调
     */
    void onRefresh();
}
