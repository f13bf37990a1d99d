/*
 * Landscape variant of the cast status view. It only swaps the inflated layout and keeps all state
 * handling from DlnaStateView.
 */
package com.tencent.videolite.android.component.player.common.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;

public class LandScapeDlnaStateView extends DlnaStateView {

    public LandScapeDlnaStateView(Context context) {
        super(context);
    }

    public LandScapeDlnaStateView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LandScapeDlnaStateView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Called from the base constructor, so it returns a constant and reads no instance fields.
     */
    @Override
    public int getLayoutRes() {
        return R.layout.landscape_dlna_state_view;
    }
}
