/*
 * Per-item edit state: an edit-mode flag and a selected flag, each readable and settable, plus
 * getInnerNum.
 */
package com.tencent.videolite.android.business.framework.model.edit;

public interface IEditModel {
    int getInnerNum();

    boolean isEditMode();

    boolean isSelected();

    void setEditMode(boolean editMode);

    void setSelected(boolean selected);
}
