/*
 * Action button of the edit bar; EditPresenter sets its state, label and click handler.
 */
package com.tencent.videolite.android.offlinevideo.edit;

import android.view.View;

public interface Actionable {
    void updateState(boolean editMode, String tip);

    void setClickListener(View.OnClickListener listener);
}
