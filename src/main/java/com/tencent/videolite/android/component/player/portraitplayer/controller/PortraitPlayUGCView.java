/*
 * A FrameLayout that inflates the portrait player panel layout into itself and forwards the down,
 * long-press, move and up gestures it is told about to an optional LongPressPanelCallback, logging
 * each one. Each method first asks PatchRedirectCenter for a redirector under id 7862 and its own
 * index. When a redirector exists it receives the call's arguments, and the normal body is skipped
 * everywhere except the one- and two-argument constructors. The gesture methods only run when
 * outside code calls them, and they stay log-only while no callback is set.
 */
package com.tencent.videolite.android.component.player.portraitplayer.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.portraitplayer.controller.longpress.LongPressPanelCallback;
import com.tencent.videolite.android.util.FullScreens;

import app.eventbus.index.log.api.LogHelper;

/**
 * ugc的操作面板
 */
public class PortraitPlayUGCView extends FrameLayout {

    public static final String TAG = "Portrait_PortraitPlayUGCView";
    /**
     * Set through setOnLongPressPanelCallback; while it is null, every gesture method only logs.
     */
    public LongPressPanelCallback longPressPanelCallback = null;

    public PortraitPlayUGCView(@NonNull Context context) {
        // Chains to the three-argument constructor, so the layout is inflated (unless redirected)
        // before this constructor's own redirector check runs; that check has no return because no
        // body is left to skip.
        this(context, null);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7862, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
        }
    }

    public PortraitPlayUGCView(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Passing 0 as defStyleAttr applies no default style attribute.
        this(context, attrs, 0);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7862, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
        }
    }

    /**
     * Only this constructor calls initView, and only when no redirector exists for index 3, so a
     * redirected construction leaves the view without its inflated children.
     */
    public PortraitPlayUGCView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7862, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }
        initView(context);
    }

    /**
     * Replaces any earlier callback; passing null stops forwarding but not logging.
     */
    public void setOnLongPressPanelCallback(LongPressPanelCallback longPressPanelCallback) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7862, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, longPressPanelCallback);
            return;
        }
        this.longPressPanelCallback = longPressPanelCallback;
    }


    private void initView(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7862, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, context);
            return;
        }
        // Because this is passed as root with the default attach behaviour, the children are
        // attached directly and inflate returns this view, so view is the PortraitPlayUGCView
        // itself.
        View view = LayoutInflater.from(context).inflate(R.layout.player_module_player_portrait_panel_view, this);
        // Only in full-screen mode does the panel get top padding equal to the status bar height
        // from FullScreens; otherwise its padding is left unchanged.
        if (FullScreens.isEnabled()) {
            FullScreens.setTopPaddingEqualStatusBar(view);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        // Overridden so a redirector can intercept visibility changes; without one it behaves
        // exactly like FrameLayout.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7862, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, visibility);
            return;
        }
        super.setVisibility(visibility);
    }

    public void onDown(float downPointX, float downPointY) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7862, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, new Object[]{this, Float.valueOf(downPointX), Float.valueOf(downPointY)});
            return;
        }
        // Down is logged at warn level while the other gestures use info; both coordinates are
        // forwarded unchanged.
        LogHelper.logWarn(TAG, "onDown downPointX: " + downPointX + " downPointY: " + downPointY);
        if (longPressPanelCallback != null) {
            longPressPanelCallback.onTouchDown(downPointX, downPointY);
        }
    }

    public void onLongClick() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7862, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this);
            return;
        }
        LogHelper.logInfo(TAG, "onLongClick");
        if (longPressPanelCallback != null) {
            longPressPanelCallback.onLongPress();
        }
    }

    /**
     * Only the horizontal coordinate is logged and passed on, so the callback never learns
     * vertical movement.
     */
    public void onMove(float currentPointX) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7862, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, new Object[]{this, Float.valueOf(currentPointX)});
            return;
        }
        LogHelper.logInfo(TAG, "onMove currentPoint: " + currentPointX);
        if (longPressPanelCallback != null) {
            longPressPanelCallback.onTouchMove(currentPointX);
        }
    }

    public void onUp() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7862, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this);
            return;
        }
        // Ends the gesture sequence begun by onDown; the callback gets no coordinates here.
        LogHelper.logInfo(TAG, "onUp");
        if (longPressPanelCallback != null) {
            longPressPanelCallback.onTouchEnd();
        }

    }


}
