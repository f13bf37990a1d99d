/*
 * Builds the quick-seek indicator as a vertical LinearLayout. setupView sets the orientation and
 * wrap-content layout params, then inflates the indicator layout as direct children. All four
 * constructors call setupView after their own super variant.
 */
package com.tencent.videolite.android.component.player.common.ui.panel_view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.tencent.videolite.android.component.player.PlayerResources;

public class QuickSeekIndicatorView extends LinearLayout {

    public QuickSeekIndicatorView(Context context) {
        super(context);
        setupView();
    }

    public QuickSeekIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView();
    }

    public QuickSeekIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupView();
    }

    /**
     * RelativeLayout is not involved here: LinearLayout's four-argument constructor also needs API
     * 21, which the annotation records.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public QuickSeekIndicatorView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setupView();
    }

    private void setupView() {
        setOrientation(LinearLayout.VERTICAL);

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // These params are used when code adds the view without its own params. Inflation from XML
        // replaces them with the params declared in XML.
        setLayoutParams(params);

        // attachToRoot true makes the inflated views children of this LinearLayout, so the
        // vertical orientation stacks them.
        LayoutInflater.from(getContext()).inflate(PlayerResources.LayoutRes.player_module_quick_seek_indicator, this, true);
    }
}
