/*
 * Inflates the portrait DLNA root layout and keeps references to its state image and text. After
 * each measure pass it posts a check of the laid-out height. If the space left after 60dp is under
 * 100dp, it shrinks the image to fit and sets the text's top margin to 15dp.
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

public class PortraitLWDlnaRootView extends RelativeLayout {

    private ImageView stateImageView;
    private TextView stateTextView;

    public PortraitLWDlnaRootView(Context context) {
        this(context, null);
    }

    public PortraitLWDlnaRootView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PortraitLWDlnaRootView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(PlayerResources.LayoutRes.player_module_player_portrait_lw_dlna_root_view, this);
        stateImageView = findViewById(PlayerResources.IdRes.dlna_state_image_view);
        // Both lookups must succeed, because the posted runnable dereferences these fields without
        // null checks.
        stateTextView = findViewById(PlayerResources.IdRes.dlna_state_text_view);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // getHeight is only valid after layout, which follows measure. Posting defers the read
        // until the current pass has finished. A new runnable is posted on every measure.
        post(new Runnable() {
            @Override
            public void run() {
                int height = getHeight();
                if (height > 0) {
                    // Example at density 2: 60dp is 120px and 100dp is 200px. A height of 300px
                    // gives 180px, which is below 200px, so the image becomes 180px tall. A height
                    // of 400px gives 280px and changes nothing.
                    int selfHeight = height - ScreenUtils.dpToPx(60f);
                    if (selfHeight < ScreenUtils.dpToPx(100f)) {
                        ViewGroup.LayoutParams layoutParams = stateImageView.getLayoutParams();
                        layoutParams.height = selfHeight;
                        // setLayoutParams requests a new layout, so a following measure pass posts
                        // the check again.
                        stateImageView.setLayoutParams(layoutParams);

                        // This cast requires stateTextView's parent to be a RelativeLayout, since
                        // these LayoutParams resolve to RelativeLayout.LayoutParams.
                        LayoutParams textViewParams = (LayoutParams) stateTextView.getLayoutParams();
                        textViewParams.topMargin = ScreenUtils.dpToPx(15f);
                        stateTextView.setLayoutParams(textViewParams);
                    } // 否则使用默认高度
                }
            }
        });
    }
}
