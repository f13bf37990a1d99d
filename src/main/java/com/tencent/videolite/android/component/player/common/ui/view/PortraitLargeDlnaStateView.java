/*
 * Portrait large variant of the cast status view.
 */
package com.tencent.videolite.android.component.player.common.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;

public class PortraitLargeDlnaStateView extends DlnaStateView {

    public PortraitLargeDlnaStateView(Context context) {
        super(context);
    }

    public PortraitLargeDlnaStateView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PortraitLargeDlnaStateView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns the same layout as the base class, so this view inflates and behaves exactly like
     * DlnaStateView.
     */
    @Override
    public int getLayoutRes() {
        return R.layout.portrait_lw_dlna_state_view;
    }
}
