/*
 * Callback that takes int progress values and answers onPrepare with a boolean.
 */
package refresh.ui.api;

/**
 * 准备刷新监听
 */
public interface PrepareListener {

    void onProgress(int progress);

    boolean onPrepare();
}
