/*
 * Root container of the audio panel: each constructor chains to the three-argument one, which
 * inflates the audio root layout into this RelativeLayout. The visibility and detach overrides
 * only call the superclass.
 */
package com.tencent.videolite.android.component.player.common.ui.panelview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.pelvania.yangshipin.app.androidp.framework.R;

public class AudioPanelRootView extends RelativeLayout {

    public AudioPanelRootView(Context context) {
        // Chains with null attrs and style 0, so every path runs initView once.
        this(context, null);
    }

    public AudioPanelRootView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AudioPanelRootView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.player_module_player_audio_root_view, this);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
