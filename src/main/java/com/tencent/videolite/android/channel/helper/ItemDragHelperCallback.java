/*
 * Drag-to-reorder rules for a RecyclerView, used as an ItemTouchHelper callback: items can be
 * dragged but never swiped, in four directions on grid layouts and only up and down on others.
 * During a drag, ItemTouchHelper asks chooseDropTarget which neighbour the item has passed, then
 * asks onMove whether that swap is allowed. An allowed move is passed to the adapter when it
 * implements ItemMoveListener. onSelectedChanged and clearView bracket each drag by notifying
 * holders that implement ItemDragCallback. Every method first asks PatchRedirectCenter for a
 * redirector under its own index; if one is returned, the call goes to it instead of the local
 * body.
 */
package com.tencent.videolite.android.channel.helper;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.channel.ChannelSimpleAdapter;
import com.tencent.videolite.android.ui.adapter.PhotoSelectAdapter;

import java.util.List;

import n.z.h0.a.v.drag.ItemDragCallback;
import n.z.h0.a.v.drag.ItemMoveListener;

public class ItemDragHelperCallback extends ItemTouchHelper.Callback {

    public ItemDragHelperCallback() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16236, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    @Override
    public boolean isLongPressDragEnabled() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16236, (short) 7);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 7, this);
        }
        // Long-press dragging is off, so ItemTouchHelper starts a drag only when its startDrag
        // method is called for a holder.
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16236, (short) 8);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 8, this);
        }
        // Swiping is off, matching the zero swipe flags from getMovementFlags, so onSwiped has no
        // local body.
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16236, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, viewHolder, direction);
        }
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int dragFlags;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16236, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this, recyclerView, viewHolder);
        }
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // In ItemTouchHelper's flags, 15 is UP|DOWN|LEFT|RIGHT, so grid items can move across rows
        // and columns; any other layout manager gets 3, which is UP|DOWN only.
        if (manager instanceof GridLayoutManager) {
            dragFlags = 15;
        } else if (manager instanceof StaggeredGridLayoutManager) {
            dragFlags = 15;
        } else {
            dragFlags = 3;
        }
        // Swipe flags are 0, so no swipe gesture is recognised.
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16236, (short) 3);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 3, this, recyclerView, srcHolder, targetHolder);
        }
        // Swaps are allowed only between holders of the same view type, so different kinds of rows
        // never trade places.
        if (srcHolder.getItemViewType() != targetHolder.getItemViewType()) {
            return false;
        }
        // A photo holder marked isAdd is never accepted as a target, so it keeps its place.
        if ((targetHolder instanceof PhotoSelectAdapter.MyViewHolder) && ((PhotoSelectAdapter.MyViewHolder) targetHolder).isAdd) {
            return false;
        }
        // A channel holder marked isResident refuses the move. Every other target is accepted, and
        // an adapter that implements ItemMoveListener gets the source holder with the from and to
        // adapter positions.
        if (!(targetHolder instanceof ChannelSimpleAdapter.MyViewHolder) || !((ChannelSimpleAdapter.MyViewHolder) targetHolder).isResident) {
            if (recyclerView.getAdapter() instanceof ItemMoveListener) {
                ((ItemMoveListener) recyclerView.getAdapter()).onItemMove(srcHolder, srcHolder.getAdapterPosition(), targetHolder.getAdapterPosition());
            }
            // True reports the move to ItemTouchHelper as done, even when the adapter is not a
            // listener.
            return true;
        }
        return false;
    }

    // Picks the target that the dragged item has moved furthest past, using a seventh of the screen width as threshold
    @Override
    public RecyclerView.ViewHolder chooseDropTarget(RecyclerView.ViewHolder selected, List<RecyclerView.ViewHolder> dropTargets, int curX, int curY) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16236, (short) 9);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 9, this, selected, dropTargets, Integer.valueOf(curX), Integer.valueOf(curY));
        }
        // right and bottom are the dragged item's far edges at its current position curX, curY;
        // diffX and diffY give the drag direction relative to where the item sits in the layout.
        int right = curX + selected.itemView.getWidth();
        int bottom = curY + selected.itemView.getHeight();
        RecyclerView.ViewHolder mostMatchHolder = null;
        // Starts below any real score, and every qualifying score is at least 1, so the first
        // qualifying target is always taken.
        int mostDiff = -1;
        int diffX = curX - selected.itemView.getLeft();
        int diffY = curY - selected.itemView.getTop();
        int dropTargetsSize = dropTargets.size();
        for (int i = 0; i < dropTargetsSize; i++) {
            RecyclerView.ViewHolder target = dropTargets.get(i);
            // The threshold is a seventh of the screen width, recomputed for each target and also
            // used for the vertical checks; on a 1080-pixel screen it is 154.
            int AVERAGE_ITEM_WIDTH = (int) (AppUIUtils.getScreenWidth() / 7.0f);
            if (diffX > 0) {
                // Dragging right, a target to the right qualifies once the dragged right edge
                // passes a point one threshold inside the target's right edge. For example, a
                // target right of 600 and a dragged right of 500 give 600-154-500 = -54, a score
                // of 54.
                int leftDiff = (target.itemView.getRight() - AVERAGE_ITEM_WIDTH) - right;
                if (leftDiff < 0 && target.itemView.getRight() > selected.itemView.getRight()) {
                    int abLeftDiff = Math.abs(leftDiff);
                    if (abLeftDiff > mostDiff) {
                        mostDiff = abLeftDiff;
                        mostMatchHolder = target;
                    }
                }
            }
            if (diffX < 0) {
                // Dragging left mirrors this: the dragged left edge must be left of the target's
                // left edge plus the threshold, and the target must start left of the item.
                int rightDiff = (target.itemView.getLeft() + AVERAGE_ITEM_WIDTH) - curX;
                if (rightDiff > 0 && target.itemView.getLeft() < selected.itemView.getLeft()) {
                    int absRightDiff = Math.abs(rightDiff);
                    if (absRightDiff > mostDiff) {
                        mostDiff = absRightDiff;
                        mostMatchHolder = target;
                    }
                }
            }
            if (diffY < 0) {
                // The vertical checks compare top and bottom edges the same way. A target can
                // qualify on both axes, and the larger score replaces the best only if it beats
                // it.
                int topDiff = (target.itemView.getTop() + AVERAGE_ITEM_WIDTH) - curY;
                if (topDiff > 0 && target.itemView.getTop() < selected.itemView.getTop()) {
                    int absTopDiff = Math.abs(topDiff);
                    if (absTopDiff > mostDiff) {
                        mostDiff = absTopDiff;
                        mostMatchHolder = target;
                    }
                }
            }
            if (diffY > 0) {
                int bottomDiff = (target.itemView.getBottom() - AVERAGE_ITEM_WIDTH) - bottom;
                if (bottomDiff < 0 && target.itemView.getBottom() > selected.itemView.getBottom()) {
                    int absBottomDiff = Math.abs(bottomDiff);
                    if (absBottomDiff > mostDiff) {
                        mostDiff = absBottomDiff;
                        mostMatchHolder = target;
                    }
                }
            }
        }
        // Null when no target qualifies, and then no swap happens for this movement.
        return mostMatchHolder;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16236, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, viewHolder, actionState);
            return;
        }
        // A nonzero state means a drag or swipe has started; 0 is the idle state, where viewHolder
        // may be null, and the instanceof check also filters out null.
        if (actionState != 0 && (viewHolder instanceof ItemDragCallback)) {
            ((ItemDragCallback) viewHolder).onItemSelected();
        }
        // The base class still runs afterwards, unless a redirector took the call and returned
        // early.
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16236, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, recyclerView, viewHolder);
            return;
        }
        // Lets the holder react to the end of the drag before the base class resets the item view.
        if (viewHolder instanceof ItemDragCallback) {
            ((ItemDragCallback) viewHolder).onItemFinish();
        }
        super.clearView(recyclerView, viewHolder);
    }
}
