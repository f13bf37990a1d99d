/*
 * Callbacks for empty data, edit-mode changes, and the selected count against a total with an
 * all-selected flag.
 */
package com.tencent.videolite.android.business.framework.model.edit;

public interface IBottomViewListener {
    void isDataEmpty();

    void updateEditState(boolean editing);

    void updateNumber(int count, int total, boolean allSelected);
}
