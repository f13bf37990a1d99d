/*
 * A frame view that inflates the favorite guide layout into itself. On each configuration change,
 * such as a rotation, it runs an optional callback set from outside, after the base handling. Only
 * one callback is kept at a time, and setting null stops the calls.
 */
package com.tencent.videolite.android.component.player.portraitplayer.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.pelvania.yangshipin.app.androidp.framework.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class PortraitFavoriteGuideView extends FrameLayout {

    /**
     * Function0<Unit> is how a Kotlin () -> Unit lambda appears in Java, so Kotlin callers can
     * pass a plain block.
     */
    private Function0<Unit> onConfigurationChangedCallback;

    public PortraitFavoriteGuideView(Context context) {
        this(context, null);
    }

    public PortraitFavoriteGuideView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PortraitFavoriteGuideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.portrait_favorite_guide_view, this, true);
    }

    public void setOnConfigurationChangedCallback(Function0<Unit> callback) {
        this.onConfigurationChangedCallback = callback;
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // With no callback set, only the base handling runs.
        if (onConfigurationChangedCallback != null) {
            onConfigurationChangedCallback.invoke();
        }
    }
}
