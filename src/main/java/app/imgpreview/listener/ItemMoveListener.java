/*
 * Callback reporting that a RecyclerView holder moved from one position to another.
 */
package app.imgpreview.listener;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemMoveListener {
    void onItemMove(RecyclerView.ViewHolder holder, int fromPosition, int endPosition);
}
