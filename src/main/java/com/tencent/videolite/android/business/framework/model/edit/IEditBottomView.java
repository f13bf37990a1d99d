/*
 * Exposes a non-null IActionView and a non-null ISelectAllView, plus a visibility setter for the
 * whole.
 */
package com.tencent.videolite.android.business.framework.model.edit;

import androidx.annotation.NonNull;

public interface IEditBottomView {
    @NonNull
    IActionView getActionView();

    @NonNull
    ISelectAllView getSelectAllView();

    void setVisible(boolean visible);
}
