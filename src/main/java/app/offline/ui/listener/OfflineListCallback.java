/*
 * Callback for an offline list: selection counts, edit availability and empty state.
 */
package app.offline.ui.listener;

public interface OfflineListCallback {
    void updateNumber(int selectNum,int totalSize);

    void updateEditState(boolean hasData);

    void isDataEmpty();
}
