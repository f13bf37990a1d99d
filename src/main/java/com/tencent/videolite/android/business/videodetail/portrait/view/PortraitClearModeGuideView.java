package com.tencent.videolite.android.business.videodetail.portrait.view;

import android.content.Context;

import androidx.annotation.NonNull;

import com.pelvania.yangshipin.app.androidp.framework.R;

/**
 * Full-screen guide telling the user to swipe left or right for clear mode; the portrait guide
 * overlay with the clear-mode layout (portrait_clear_mode_guide_view, same view ids).
 */
public class PortraitClearModeGuideView extends PortraitGuideView {

    public PortraitClearModeGuideView(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.portrait_clear_mode_guide_view;
    }

    /**
     * Shows the guide unless it has already been hidden.
     */
    public void showGuideIfAllowed() {
        showGuide();
    }
}
