/*
 * Contract for a control that selects or clears every entry and takes clicks.
 */
package com.tencent.videolite.android.offlinevideo.edit;

import android.view.View;

public interface SelectAllable {
    void selectAll();

    void unSelectAll();

    void setClickListener(View.OnClickListener listener);
}
