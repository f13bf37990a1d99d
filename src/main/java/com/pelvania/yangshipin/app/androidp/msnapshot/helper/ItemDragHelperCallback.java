/*
 * Drives drag-to-reorder for a RecyclerView through ItemTouchHelper. Swipes are off, and drags run
 * in four directions in grid layouts or only vertically otherwise. While a drag runs,
 * ItemTouchHelper asks chooseDropTarget which overlapped holder should take the dragged item's
 * place. onMove then checks that the two share a view type and that the target isn't the add slot,
 * and passes both positions to the adapter's ItemMoveListener. The holder is told through
 * ItemActionListener when it is picked up and when it is released, and each method first hands the
 * call to a PatchRedirectCenter redirector found under 569 and an index, returning its result
 * instead when one exists.
 */
package com.pelvania.yangshipin.app.androidp.msnapshot.helper;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.pelvania.yangshipin.app.androidp.msnapshot.adapter.SnapshotPublishPhotoSelectAdapter;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUIUtils;

import java.util.List;

import app.imgpreview.listener.ItemActionListener;
import app.imgpreview.listener.ItemMoveListener;

public class ItemDragHelperCallback extends ItemTouchHelper.Callback {

    public ItemDragHelperCallback() {
        // Nothing is set up locally, so a redirector found here only gets a chance to run at
        // construction.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(569, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
        }
    }

    @Override // androidx.recyclerview.widget.ItemTouchHelper.Callback
    public boolean isItemViewSwipeEnabled() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(569, (short) 8);
        if (iPatchRedirector != null) {
            return ((Boolean) iPatchRedirector.redirect((short) 8, this)).booleanValue();
        }
        // Swipe stays off, so onSwiped has no local work to do.
        return false;
    }

    @Override // androidx.recyclerview.widget.ItemTouchHelper.Callback
    public boolean isLongPressDragEnabled() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(569, (short) 7);
        if (iPatchRedirector != null) {
            return ((Boolean) iPatchRedirector.redirect((short) 7, this)).booleanValue();
        }
        // With long-press drag off, ItemTouchHelper begins a drag only when its startDrag is
        // called for a holder.
        return false;
    }

    @Override // androidx.recyclerview.widget.ItemTouchHelper.Callback
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(569, (short) 2);
        if (iPatchRedirector != null) {
            return ((Integer) iPatchRedirector.redirect((short) 2, this, recyclerView, viewHolder)).intValue();
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        int dragFlags;
        // grids drag in all four directions, lists only up and down
        if (layoutManager instanceof GridLayoutManager || layoutManager instanceof StaggeredGridLayoutManager) {
            dragFlags = 0 | 15;
        } else {
            dragFlags = 0 | 3;
        }
        // Swipe flags are 0. With ItemTouchHelper's UP=1, DOWN=2, LEFT=4 and RIGHT=8, the value 15
        // allows every direction and 3 allows only vertical moves.
        return makeMovementFlags(dragFlags, 0);
    }

    @Override // androidx.recyclerview.widget.ItemTouchHelper.Callback
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(569, (short) 3);
        if (iPatchRedirector != null) {
            return ((Boolean) iPatchRedirector.redirect((short) 3, this, recyclerView, source, target)).booleanValue();
        }
        // An item can only swap places with one of the same view type; returning false leaves both
        // where they are.
        if (source.getItemViewType() != target.getItemViewType()) {
            return false;
        }
        // A holder with isAdd set refuses to be a target, so nothing can be dropped onto its slot.
        if (target instanceof SnapshotPublishPhotoSelectAdapter.MyViewHolder) {
            SnapshotPublishPhotoSelectAdapter.MyViewHolder holder = (SnapshotPublishPhotoSelectAdapter.MyViewHolder) target;
            if (holder.isAdd) {
                return false;
            }
        }
        // Both positions are read before the adapter reorders, so onItemMove sees the source's
        // current position and the target's position. Returning true makes ItemTouchHelper treat
        // the move as made, whether or not the adapter listens.
        if (recyclerView.getAdapter() instanceof ItemMoveListener) {
            ((ItemMoveListener) recyclerView.getAdapter()).onItemMove(source, source.getAdapterPosition(), target.getAdapterPosition());
            return true;
        }
        return true;
    }

    @Override // androidx.recyclerview.widget.ItemTouchHelper.Callback
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(569, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, this, viewHolder, Integer.valueOf(direction));
        }
    }

    @Override // androidx.recyclerview.widget.ItemTouchHelper.Callback
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(569, (short) 5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 5, this, viewHolder, Integer.valueOf(actionState));
            return;
        }
        // actionState 0 is ItemTouchHelper's idle state, so any other value means a holder has
        // just been picked up.
        if (actionState != 0 && (viewHolder instanceof ItemActionListener)) {
            ((ItemActionListener) viewHolder).onItemSelected();
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override // androidx.recyclerview.widget.ItemTouchHelper.Callback
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(569, (short) 6);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 6, this, recyclerView, viewHolder);
            return;
        }
        // clearView runs once the interaction and its settle animation end, so onItemFinish pairs
        // with the onItemSelected call above; super then resets the view's drag state.
        if (viewHolder instanceof ItemActionListener) {
            ((ItemActionListener) viewHolder).onItemFinish();
        }
        super.clearView(recyclerView, viewHolder);
    }

    @Override // androidx.recyclerview.widget.ItemTouchHelper.Callback
    public RecyclerView.ViewHolder chooseDropTarget(RecyclerView.ViewHolder selected, List<RecyclerView.ViewHolder> dropTargets, int curX, int curY) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(569, (short) 9);
        if (iPatchRedirector != null) {
            return (RecyclerView.ViewHolder) iPatchRedirector.redirect((short) 9, this, selected, dropTargets, Integer.valueOf(curX), Integer.valueOf(curY));
        }
        // right and maxScoreBottom are the dragged view's right and bottom edges at its current
        // position curX, curY. dx and dy are its shift from its laid-out place, and their signs
        // pick which of the four tests below run, so a diagonal drag runs two.
        int right = selected.itemView.getWidth() + curX;
        int maxScoreBottom = selected.itemView.getHeight() + curY;
        RecyclerView.ViewHolder winner = null;
        // One best score is shared by all four directions, so the target overlapped furthest past
        // its padding line wins. Every qualifying score is at least 1, so -1 lets the first one
        // take the lead.
        int maxScoreLeft = -1;
        int dx = curX - selected.itemView.getLeft();
        int dy = curY - selected.itemView.getTop();
        int count = dropTargets.size();
        for (int i = 0; i < count; i++) {
            RecyclerView.ViewHolder target = dropTargets.get(i);
            // a target must be overlapped by more than a seventh of the screen width
            int padding = (int) (AppUIUtils.getScreenWidth() / 7.0f);
            if (dx > 0) {
                // Moving right, the dragged right edge must pass the target's right edge minus
                // padding, and the target must lie further right. With a 1080-pixel screen,
                // padding is 154: a target ending at 600 and a dragged view ending at 500 gives
                // 600-154-500 = -54, a score of 54.
                int diff = (target.itemView.getRight() - padding) - right;
                if (diff < 0 && target.itemView.getRight() > selected.itemView.getRight()) {
                    int absDiff = Math.abs(diff);
                    if (absDiff > maxScoreLeft) {
                        maxScoreLeft = absDiff;
                        winner = target;
                    }
                }
            }
            if (dx < 0) {
                // Moving left mirrors this: the dragged left edge curX must lie left of the
                // target's left edge plus padding, and the target must start further left.
                int diff2 = (target.itemView.getLeft() + padding) - curX;
                if (diff2 > 0 && target.itemView.getLeft() < selected.itemView.getLeft()) {
                    int absDiff2 = Math.abs(diff2);
                    if (absDiff2 > maxScoreLeft) {
                        maxScoreLeft = absDiff2;
                        winner = target;
                    }
                }
            }
            if (dy < 0) {
                // Moving up compares top edges with the same padding, so vertical overlap is also
                // measured against a seventh of the screen width.
                int diff3 = (target.itemView.getTop() + padding) - curY;
                if (diff3 > 0 && target.itemView.getTop() < selected.itemView.getTop()) {
                    int absDiff3 = Math.abs(diff3);
                    if (absDiff3 > maxScoreLeft) {
                        maxScoreLeft = absDiff3;
                        winner = target;
                    }
                }
            }
            if (dy > 0) {
                // Moving down compares the dragged bottom edge with the target's bottom edge minus
                // padding, and the target must end lower.
                int diff4 = (target.itemView.getBottom() - padding) - maxScoreBottom;
                if (diff4 < 0 && target.itemView.getBottom() > selected.itemView.getBottom()) {
                    int absDiff4 = Math.abs(diff4);
                    if (absDiff4 > maxScoreLeft) {
                        maxScoreLeft = absDiff4;
                        winner = target;
                    }
                }
            }
        }
        // A null result, when no target qualifies or dx and dy are both 0, tells ItemTouchHelper
        // not to move anything yet.
        return winner;
    }
}
