/*
 * Portrait live LW variant that inflates its own layout and also binds second_layout. State
 * changes then show or hide that group instead of the device name and rename icon separately.
 */
package com.tencent.videolite.android.component.player.common.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;

public class PortraitLiveLwDlnaStateView extends DlnaStateView {


    public PortraitLiveLwDlnaStateView(Context context) {
        super(context);
    }


    public PortraitLiveLwDlnaStateView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }


    public PortraitLiveLwDlnaStateView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    /**
     * Runs inside the base constructor, so dlnaSecondLayout is set after the base lookups and
     * before any state event can arrive.
     */
    @Override
    public void initView(Context context) {
        super.initView(context);
        dlnaSecondLayout = findViewById(R.id.second_layout);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.portrait_live_lw_dlna_state_view;
    }
}
