/*
 * Inflates the landscape center layout into this FrameLayout; when PlayerScreenUtils reports a
 * full-screen phone, the whole view is passed to adjustFullScreen.
 */
package com.tencent.videolite.android.component.player.liveplayer.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.videolite.android.component.player.utils.PlayerScreenUtils;

public class LiveLandscapeLWCenterView extends FrameLayout {

    /**
     * Constructor calls chain down to the three-argument form, so the layout is inflated exactly
     * once per instance.
     */
    public LiveLandscapeLWCenterView(@NonNull Context context) {
        this(context, null);
    }

    public LiveLandscapeLWCenterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveLandscapeLWCenterView(@NonNull Context context, @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.player_module_live_player_landscape_lw_center_view, this, true);
        // The screen check runs only while the view is being built, so a later switch to or from
        // full screen does not affect this instance.
        if (PlayerScreenUtils.isFullScreenMobile()) {
            PlayerScreenUtils.adjustFullScreen(this);
        }
    }


}
