/*
 * Portrait live tips view that adds no behaviour to CommonTipsView: every constructor forwards to
 * the matching super constructor, and initView only calls the parent's version.
 */
package com.tencent.videolite.android.business.portraitlive.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.videolite.android.basiccomponent.ui.CommonTipsView;

public class PortraitLiveTipsView extends CommonTipsView {
    public PortraitLiveTipsView(@NonNull Context context) {
        super(context);
    }

    public PortraitLiveTipsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PortraitLiveTipsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Override that only delegates, so setup is identical to CommonTipsView.
     */
    @Override
    public void initView(Context context) {
        super.initView(context);
    }
}
