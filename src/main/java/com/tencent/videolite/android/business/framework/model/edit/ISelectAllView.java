/*
 * Select-all control contract: a click listener plus two display states, showHasSelectAll and
 * showNormal.
 */
package com.tencent.videolite.android.business.framework.model.edit;

import android.view.View;

public interface ISelectAllView {
    void bindClickListener(View.OnClickListener onClickListener);

    void showHasSelectAll();

    void showNormal();
}
