/*
 * Contract for an action control: accepts a click listener, then updates its enabled state and
 * label text.
 */
package com.tencent.videolite.android.business.framework.model.edit;

import android.view.View;

public interface IActionView {
    void bindClickListener(View.OnClickListener onClickListener);

    void updateActionView(boolean enable, String text);
}
