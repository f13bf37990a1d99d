/*
 * Receives header selection, text, visibility and offset changes, each tagged with a header index.
 */
package app.player.callback;

public interface HeaderChangeListener {
    void onSelected(int index);

    void onHeaderTextChanged(String text, int index, int offset);

    void onHeaderVisibilityChanged(int index, boolean toVisit);

    void onHeaderOffsetChanged(float distance, int index);
}
