/*
 * Turns drag gestures over list positions into selection changes. onDragStart snapshots the
 * current selection and toggles the first position. onSelectionChange then sets each position in a
 * reported range either to that toggled state or back to its snapshot state. onDragEnd drops the
 * snapshot and tells the listener. Changes that arrive without a snapshot are ignored, so calls
 * must come in start, change, end order.
 */
package com.tencent.videolite.android.downloadvideo.choose.drag;

import androidx.annotation.NonNull;

import java.util.HashSet;
import java.util.Set;

public class DragSelectionProcessor implements BaseDragSelectListener.OnDragSelectListener {

    public enum Mode {
        FirstItemDependentToggleAndUndo
    }

    public interface SelectionHandler {
        boolean isSelected(int pos);

        @NonNull
        Set<Integer> getSelection();

        void updateSelection(int start, int end, boolean isSelected, boolean calledFromOnStart);
    }

    public interface DragStateListener {
        void onDragStart(int pos);

        void onDragFinish(int pos);
    }

    private Mode mode = Mode.FirstItemDependentToggleAndUndo;
    private SelectionHandler selectionHandler;
    private DragStateListener dragStateListener;
    /**
     * Holds the selection at drag start. It is null outside a drag, which is how onDragEnd and
     * onSelectionChange tell that a drag is active.
     */
    private Set<Integer> originalSelection;
    private boolean firstWasSelected;

    public DragSelectionProcessor withMode(Mode mode) {
        this.mode = mode;
        return this;
    }

    public DragSelectionProcessor withSelectionHandler(SelectionHandler selectionHandler) {
        this.selectionHandler = selectionHandler;
        return this;
    }

    public DragSelectionProcessor withDragStateListener(DragStateListener dragStateListener) {
        this.dragStateListener = dragStateListener;
        return this;
    }

    @Override
    public void onDragStart(int start) {
        originalSelection = new HashSet<>();
        if (selectionHandler != null) {
            originalSelection.addAll(selectionHandler.getSelection());
            firstWasSelected = originalSelection.contains(start);
            selectionHandler.updateSelection(start, start, !firstWasSelected, true);
        }
        if (dragStateListener != null) {
            dragStateListener.onDragStart(start);
        }
    }

    @Override
    public void onDragEnd(int end) {
        if (originalSelection == null) {
            return;
        }
        originalSelection = null;
        if (dragStateListener != null) {
            dragStateListener.onDragFinish(end);
        }
    }

    @Override
    public void onSelectionChange(int start, int end, boolean isSelected) {
        if (selectionHandler == null || originalSelection == null) {
            return;
        }
        for (int i = start; i <= end; i++) {
            // A range covered by the drag takes the opposite of the first item's original state; a
            // range left by the drag reverts to the snapshot. Only differing positions are
            // updated. Example: position 3 is unselected at start, so dragging to 5 selects 3 to
            // 5, and a later call for 5 with isSelected false unselects it again.
            boolean newState = isSelected ? !firstWasSelected : originalSelection.contains(i);
            if (selectionHandler.isSelected(i) != newState) {
                selectionHandler.updateSelection(i, i, newState, false);
            }
        }
    }
}
