/*
 * Declares the single callback that SplitScreenHelper invokes on fragments when split information
 * changes.
 */
package app.split;

/**
 * 分屏信息变化的监听器
 */
public interface SplitInfoListener {
    void onSplitInfoChanged();
}
