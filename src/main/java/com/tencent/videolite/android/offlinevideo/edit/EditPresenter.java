/*
 * Keeps no copy of the rows: every query reads the bound DataRefreshHelper's data holder and keeps
 * only the rows whose model is an IEditModel. Edit and selection state live on those models, plus
 * a single editing flag. Without a helper every row list is empty, so edit mode cannot be entered.
 * Each change to mode or selection repaints the whole adapter and then updates the title and the
 * bottom bar. Deleting is left to the SelectionListener, and refresh leaves edit mode and
 * re-enables the edit button from the current rows. Methods such as bindViews, exitEditMode and
 * setOnDeleteListener forward to their counterparts.
 */
package com.tencent.videolite.android.offlinevideo.edit;

import android.view.View;

import com.tencent.videolite.android.business.framework.model.edit.IEditModel;
import com.tencent.videolite.android.component.refreshmanager.datarefresh.DataRefreshHelper;
import com.tencent.videolite.android.offlinevideo.R;

import java.util.ArrayList;
import java.util.List;

import app.config.flags.AppContextHolder;
import app.feed.model.SimpleItem;

/**
 * Edit mode of an offline list: the title's edit button toggles it, rows holding an IEditModel
 * get selected, and the bottom bar offers select-all and delete of the selection.
 */
public class EditPresenter {

    public interface SelectionListener {
        void onDelete(List<SimpleItem> selectedItems);
    }

    /**
     * Adds nothing to SelectionListener; setOnDeleteListener stores it in the same field.
     */
    public interface OnDeleteListener extends SelectionListener {
    }

    private DataRefreshHelper refreshHelper;
    private Editable editable;
    private EditBottom editBottom;
    private SelectionListener selectionListener;
    /**
     * True only between a successful enterEdit and the next exitEdit or refresh.
     */
    private boolean editing;

    public void bindHelper(DataRefreshHelper refreshHelper) {
        this.refreshHelper = refreshHelper;
    }

    public void bindRefreshManager(DataRefreshHelper refreshHelper) {
        bindHelper(refreshHelper);
    }

    public void bindViews(Editable editable, EditBottom editBottom) {
        bind(editable, editBottom);
    }

    public void bind(Editable editable, EditBottom editBottom) {
        this.editable = editable;
        this.editBottom = editBottom;
        editable.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editing) {
                    exitEdit();
                } else {
                    enterEdit();
                }
            }
        });
        editBottom.getSelectAllView().setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All rows selected means clear them all; otherwise every row is selected. For
                // example, 3 of 5 selected becomes 5 of 5.
                setAllSelected(!isAllSelected());
            }
        });
        editBottom.getActionView().setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<SimpleItem> selected = getSelectedItems();
                // Nothing happens when no row is selected or no listener is set. The listener gets
                // a new list holding the selected rows themselves.
                if (!selected.isEmpty() && selectionListener != null) {
                    selectionListener.onDelete(selected);
                }
            }
        });
        // The views are set at once; with editing false, the bottom bar starts hidden.
        updateViews();
    }

    public void setSelectionListener(SelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    public void setOnDeleteListener(OnDeleteListener listener) {
        setSelectionListener(listener);
    }

    public boolean isEditing() {
        return editing;
    }

    public boolean isEditMode() {
        return isEditing();
    }

    public void toggleSelection(SimpleItem item) {
        // Rows whose model is not an IEditModel cannot be selected.
        if (item == null || !(item.getModel() instanceof IEditModel)) {
            return;
        }
        IEditModel model = (IEditModel) item.getModel();
        model.setSelected(!model.isSelected());
        notifyList();
        updateViews();
    }

    public void exitEdit() {
        setEditing(false);
    }

    public void exitEditMode() {
        exitEdit();
    }

    public void updateState() {
        refresh();
    }

    /**
     * After a load: leaves edit mode and enables the edit button only when some row can be edited.
     */
    public void refresh() {
        setEditing(false);
        if (editable != null) {
            editable.setEnable(!getEditModels().isEmpty());
        }
    }

    public void release() {
        // Only the listener is dropped; the helper and the views stay bound.
        selectionListener = null;
    }

    private void enterEdit() {
        // With no editable rows the presenter stays out of edit mode and nothing is redrawn.
        if (getEditModels().isEmpty()) {
            return;
        }
        setEditing(true);
    }

    private void setEditing(boolean editing) {
        this.editing = editing;
        // Leaving edit mode clears every selection, so entering again starts with none selected.
        for (IEditModel model : getEditModels()) {
            model.setEditMode(editing);
            if (!editing) {
                model.setSelected(false);
            }
        }
        notifyList();
        updateViews();
    }

    private void setAllSelected(boolean selected) {
        for (IEditModel model : getEditModels()) {
            model.setSelected(selected);
        }
        notifyList();
        updateViews();
    }

    private boolean isAllSelected() {
        List<IEditModel> models = getEditModels();
        for (IEditModel model : models) {
            if (!model.isSelected()) {
                return false;
            }
        }
        // An empty list counts as not all selected, so select-all still offers to select
        // everything.
        return !models.isEmpty();
    }

    private List<IEditModel> getEditModels() {
        List<IEditModel> models = new ArrayList<>();
        // With no helper or data holder the result is empty, so enterEdit refuses and updateViews
        // counts zero.
        if (refreshHelper == null || refreshHelper.getDataHolder() == null) {
            return models;
        }
        for (SimpleItem item : refreshHelper.getDataHolder().getList()) {
            if (item.getModel() instanceof IEditModel) {
                models.add((IEditModel) item.getModel());
            }
        }
        return models;
    }

    private List<SimpleItem> getSelectedItems() {
        List<SimpleItem> selected = new ArrayList<>();
        if (refreshHelper == null || refreshHelper.getDataHolder() == null) {
            return selected;
        }
        for (SimpleItem item : refreshHelper.getDataHolder().getList()) {
            if (item.getModel() instanceof IEditModel && ((IEditModel) item.getModel()).isSelected()) {
                selected.add(item);
            }
        }
        return selected;
    }

    private void notifyList() {
        if (refreshHelper != null && refreshHelper.getAdapter() != null) {
            // A full refresh is used because any number of rows can change at once.
            refreshHelper.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * The delete button counts the selected rows, e.g. 删除(2); select-all offers 取消全选 once every
     * row is selected.
     */
    private void updateViews() {
        // Before bind there are no views to update.
        if (editable == null || editBottom == null) {
            return;
        }
        editable.setEditMode(editing);
        editBottom.setVisible(editing);
        int count = getSelectedItems().size();
        String tip = count > 0
                ? AppContextHolder.getContext().getString(R.string.watch_record_module_delete_num_str, String.valueOf(count))
                : AppContextHolder.getContext().getString(R.string.watch_record_module_delete_str);
        // The action is enabled only in edit mode with at least one selected row. The count is
        // passed into the label as a string.
        editBottom.getActionView().updateState(editing && count > 0, tip);
        if (isAllSelected()) {
            editBottom.getSelectAllView().unSelectAll();
        } else {
            editBottom.getSelectAllView().selectAll();
        }
    }
}
