/*
 * Inflates the landscape multi-video layout into this FrameLayout; if PlayerScreenUtils reports a
 * full-screen phone, adjustFullScreen is applied to the view itself.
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

public class LiveLandscapeLWMultiVideoView extends FrameLayout {

    /**
     * The chained constructors all end in the three-argument one, which calls initView after the
     * superclass is set up.
     */
    public LiveLandscapeLWMultiVideoView(@NonNull Context context) {
        this(context, null);
    }

    public LiveLandscapeLWMultiVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveLandscapeLWMultiVideoView(@NonNull Context context, @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.player_module_live_player_landscape_lw_multi_video_view,
                this, true);
        // The full-screen state is read only at construction, so it is not applied again if that
        // state changes later.
        if (PlayerScreenUtils.isFullScreenMobile()) {
            PlayerScreenUtils.adjustFullScreen(this);
        }
    }
}
