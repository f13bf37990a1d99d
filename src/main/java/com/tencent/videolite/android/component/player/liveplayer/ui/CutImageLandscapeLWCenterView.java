/*
 * Inflates the layout for this center view into itself and, on a full-screen phone, hands the
 * whole view to PlayerScreenUtils.adjustFullScreen.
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

/**
 * 类描述：直播切图横屏UI中间视图
 */
public class CutImageLandscapeLWCenterView extends FrameLayout {

    /**
     * The shorter constructors delegate to the three-argument one, so initView runs once whichever
     * constructor is used.
     */
    public CutImageLandscapeLWCenterView(@NonNull Context context) {
        this(context, null);
    }

    public CutImageLandscapeLWCenterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CutImageLandscapeLWCenterView(@NonNull Context context, @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context)
                .inflate(R.layout.player_module_player_landscape_lw_cut_image_center_view, this, true);
        // The full-screen check runs only at construction, so a later change in screen state is
        // not applied to an existing instance.
        if (PlayerScreenUtils.isFullScreenMobile()) {
            PlayerScreenUtils.adjustFullScreen(this);
        }
    }
}
