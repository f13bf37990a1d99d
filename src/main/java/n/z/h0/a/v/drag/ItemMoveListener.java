/*
 * Listener told when a RecyclerView item moves, with its holder and its source and target
 * positions.
 */
package n.z.h0.a.v.drag;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 条目移动的监听器。
 */
public interface ItemMoveListener {
  void onItemMove(RecyclerView.ViewHolder vh, int fromPosition, int toPosition);
}
