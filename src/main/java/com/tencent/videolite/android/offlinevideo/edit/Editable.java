/*
 * Contract for a view that can be enabled, put in edit mode and clicked.
 */
package com.tencent.videolite.android.offlinevideo.edit;

import android.view.View;

public interface Editable {
    void setEnable(boolean enable);

    void setEditMode(boolean editMode);

    void setClickListener(View.OnClickListener listener);
}
