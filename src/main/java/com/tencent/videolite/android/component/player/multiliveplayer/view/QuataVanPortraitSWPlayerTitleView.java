/*
 * Relative layout that inflates a fixed title layout into itself; both shorter constructors chain
 * to the three-argument one, so every path inflates once.
 */
package com.tencent.videolite.android.component.player.multiliveplayer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;

public class QuataVanPortraitSWPlayerTitleView extends RelativeLayout {

    public QuataVanPortraitSWPlayerTitleView(@NonNull Context context) {
        this(context, null);
    }

    public QuataVanPortraitSWPlayerTitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuataVanPortraitSWPlayerTitleView(@NonNull Context context, @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Passing this as the root attaches the inflated views as children of this layout.
        LayoutInflater.from(context).inflate(R.layout.player_module_quatavan_player_portrait_sw_title_view, this);
    }
}
