/*
 * Control that takes a click listener and can switch edit mode and enabled state on request.
 */
package com.tencent.videolite.android.business.framework.model.edit;

import android.view.View;

public interface IEditView {
    void bindClickListener(View.OnClickListener onClickListener);

    void setEditMode(boolean editMode);

    void setEnable(boolean enable);
}
