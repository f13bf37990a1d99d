/*
 * Inflates the landscape bottom bar layout into this RelativeLayout and, on a full-screen phone,
 * passes the inner lw_bottom_container, not this view, to PlayerScreenUtils.adjustFullScreen.
 */
package com.tencent.videolite.android.component.player.liveplayer.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.videolite.android.component.player.utils.PlayerScreenUtils;

public class LiveLandscapeLWBottomView extends RelativeLayout {

    /**
     * Both shorter constructors chain to the three-argument one, which runs initView once.
     */
    public LiveLandscapeLWBottomView(@NonNull Context context) {
        this(context, null);
    }

    public LiveLandscapeLWBottomView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveLandscapeLWBottomView(@NonNull Context context, @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // With a non-null root and no attachToRoot flag, inflate attaches the layout to this view,
        // so findViewById can find lw_bottom_container afterwards.
        LayoutInflater.from(context).inflate(R.layout.player_module_live_player_landscape_lw_bottom_view, this);
        if (PlayerScreenUtils.isFullScreenMobile()) {
            PlayerScreenUtils.adjustFullScreen(findViewById(R.id.lw_bottom_container));
        }
    }
}
