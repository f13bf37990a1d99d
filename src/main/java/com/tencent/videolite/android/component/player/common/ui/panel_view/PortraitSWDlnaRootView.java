/*
 * Inflates the portrait DLNA root layout for this variant and keeps references to its state image
 * and text. After each measure pass it posts a height check. If the space left after 60dp is under
 * 100dp, it shrinks the image and gives the text a 15dp top margin.
 */
package com.tencent.videolite.android.component.player.common.ui.panel_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gesture.ScreenUtils;
import com.tencent.videolite.android.component.player.PlayerResources;

public class PortraitSWDlnaRootView extends RelativeLayout {

    private ImageView stateImageView;
    private TextView stateTextView;

    public PortraitSWDlnaRootView(Context context) {
        this(context, null);
    }

    public PortraitSWDlnaRootView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PortraitSWDlnaRootView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(PlayerResources.LayoutRes.player_module_player_portrait_sw_dlna_root_view, this);
        stateImageView = findViewById(PlayerResources.IdRes.dlna_state_image_view);
        // Both lookups must succeed, because the posted runnable uses these fields without null
        // checks.
        stateTextView = findViewById(PlayerResources.IdRes.dlna_state_text_view);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Measure runs before layout, so getHeight is read in a posted runnable once the pass is
        // over. Every measure posts another check.
        post(new Runnable() {
            @Override
            public void run() {
                int height = getHeight();
                if (height > 0) {
                    // Example at density 3: 60dp is 180px and 100dp is 300px. A height of 420px
                    // gives 240px, which is below 300px, so the image gets 240px. A height of
                    // 600px gives 420px and leaves both views unchanged.
                    int selfHeight = height - ScreenUtils.dpToPx(60f);
                    if (selfHeight < ScreenUtils.dpToPx(100f)) {
                        ViewGroup.LayoutParams layoutParams = stateImageView.getLayoutParams();
                        layoutParams.height = selfHeight;
                        // setLayoutParams requests layout again, which leads to another measure
                        // and another posted check.
                        stateImageView.setLayoutParams(layoutParams);

                        // The cast requires stateTextView to sit directly inside a RelativeLayout,
                        // since LayoutParams here means RelativeLayout.LayoutParams.
                        LayoutParams textViewParams = (LayoutParams) stateTextView.getLayoutParams();
                        textViewParams.topMargin = ScreenUtils.dpToPx(15f);
                        stateTextView.setLayoutParams(textViewParams);
                    } // 否则使用默认高度
                }
            }
        });
    }
}
