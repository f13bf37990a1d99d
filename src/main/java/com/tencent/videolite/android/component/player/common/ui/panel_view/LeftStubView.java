/*
 * Provides an empty View with no content of its own. Its only behaviour is a one-shot global
 * layout listener, registered at construction, that may pass the view to
 * PlayerScreenUtils.adjustFullScreenByMargin.
 */
package com.tencent.videolite.android.component.player.common.ui.panel_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import com.tencent.videolite.android.component.player.utils.PlayerScreenUtils;

/**
 * Empty view whose own layout is adjusted by PlayerScreenUtils on the first global layout pass, and
 * only when the helper is enabled.
 */
public class LeftStubView extends View {

    public LeftStubView(Context context) {
        this(context, null);
    }

    public LeftStubView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LeftStubView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The listener is added before the view is attached; Android carries listeners from that
        // early observer over to the window's observer on attach.
        registerLayoutListener();
    }

    private void registerLayoutListener() {
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (PlayerScreenUtils.isFullScreenMobile()) {
                    PlayerScreenUtils.adjustFullScreenByMargin(LeftStubView.this);
                }
                // Removal happens whether or not the adjustment ran, so later layout passes never
                // call adjustFullScreenByMargin again for this instance.
                LeftStubView.this.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

}
