/*
 * Edit-mode bottom bar, shown or hidden by EditPresenter, holding the select-all and action views.
 */
package com.tencent.videolite.android.offlinevideo.edit;

public interface EditBottom {
    void setVisible(boolean visible);

    SelectAllable getSelectAllView();

    Actionable getActionView();
}
