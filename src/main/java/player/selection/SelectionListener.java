/*
 * Selection callbacks; only onUnselected receives a position.
 */
package player.selection;

/**
 * 选择监听器
 */
public interface SelectionListener {
    void onSelected();
    void onUnselected(int pos);
}
