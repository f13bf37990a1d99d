package com.tencent.videolite.android.component.player.portraitplayer.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.player.portraitplayer.controller.clear.ClearModePanelCallback;
import com.tencent.videolite.android.component.player.portraitplayer.controller.clear.PortraitClears;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 沉浸模式的手势窗口，对手势进行捕捉
 */
public final class ClearModeGestureView extends FrameLayout {
    @NotNull
    public static final String TAG = "ClearModeGestureView";
    @NotNull
    public static final Companion Companion;
    public boolean _isEnterMultiPoints;
    @Nullable
    public GestureDetector gestureDetector;
    @Nullable
    public LiteImageView livPoster;
    @Nullable
    public ScaleGestureDetector scaleGestureDetector;
    @Nullable
    public ClearModePanelCallback ugcPanelCallback;

    static {
        // Hot-fix hook: when a patch is registered it replaces the original body.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7853, (short) 20);
        if (redirector != null) {
            redirector.redirect((short) 20);
            Companion = null;
        } else {
            Companion = new Companion();
        }
    }

    /**
     * 是否一指以上
     */
    public final boolean isEnterMultiPoints() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7853, (short) 8);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 8, this);
        }
        return _isEnterMultiPoints;
    }

    @Nullable
    public final ScaleGestureDetector getScaleGestureDetector() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7853, (short) 1);
        if (redirector != null) {
            return (ScaleGestureDetector) redirector.redirect((short) 1, this);
        }
        return scaleGestureDetector;
    }

    public final void setScaleGestureDetector(@Nullable ScaleGestureDetector scaleGestureDetector) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7853, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, scaleGestureDetector);
            return;
        }
        this.scaleGestureDetector = scaleGestureDetector;
    }

    @Nullable
    public final GestureDetector getGestureDetector() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7853, (short) 5);
        if (redirector != null) {
            return (GestureDetector) redirector.redirect((short) 5, this);
        }
        return gestureDetector;
    }

    public final void setGestureDetector(@Nullable GestureDetector gestureDetector) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7853, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, gestureDetector);
            return;
        }
        this.gestureDetector = gestureDetector;
    }

    @Nullable
    public final LiteImageView getPlayerFrameView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7853, (short) 7);
        if (redirector != null) {
            return (LiteImageView) redirector.redirect((short) 7, this);
        }
        return livPoster;
    }

    @Nullable
    public final ClearModePanelCallback getUgcPanelCallback() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7853, (short) 3);
        if (redirector != null) {
            return (ClearModePanelCallback) redirector.redirect((short) 3, this);
        }
        return ugcPanelCallback;
    }

    public final void setUgcPanelCallback(@Nullable ClearModePanelCallback ugcPanelCallback) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7853, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, ugcPanelCallback);
            return;
        }
        this.ugcPanelCallback = ugcPanelCallback;
    }

    public final boolean isClearMode() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7853, (short) 16);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 16, this);
        }
        ClearModePanelCallback ugcPanelCallback = this.ugcPanelCallback;
        return ugcPanelCallback != null && ugcPanelCallback.isClearMode();
    }

    public final boolean isLongPressMode() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7853, (short) 17);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 17, this);
        }
        ClearModePanelCallback ugcPanelCallback = this.ugcPanelCallback;
        return ugcPanelCallback != null && ugcPanelCallback.isLongPressMode();
    }

    private final boolean detectMultiPointsMotion(MotionEvent ev) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7853, (short) 18);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 18, this, ev);
        }
        if (this.ugcPanelCallback == null || this.scaleGestureDetector == null) {
            return false;
        }
        int action = ev.getAction();
        if (!this.ugcPanelCallback.canDetectMultiPointsMotion(ev) && !_isEnterMultiPoints) {
            return false;
        }
        if (action == MotionEvent.ACTION_DOWN) {
            _isEnterMultiPoints = true;
        } else if (action == MotionEvent.ACTION_UP) {
            _isEnterMultiPoints = false;
        } else if (action == MotionEvent.ACTION_MOVE) {
            _isEnterMultiPoints = true;
        } else if (action == MotionEvent.ACTION_CANCEL) {
            _isEnterMultiPoints = false;
        }
        PortraitClears.interceptPortraitVPScroll(this, true);
        if (!this.ugcPanelCallback.isLongPressMode()) {
            this.scaleGestureDetector.onTouchEvent(ev);
            GestureDetector gestureDetector = this.gestureDetector;
            if (gestureDetector != null) {
                gestureDetector.onTouchEvent(ev);
            }
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            ClearModePanelCallback ugcPanelCallback = this.ugcPanelCallback;
            if (ugcPanelCallback != null) {
                ugcPanelCallback.onTouchEventEnd();
            }
        }
        return true;
    }

    private final void initView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7853, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this);
            return;
        }
        LayoutInflater.from(getContext()).inflate(R.layout.clear_mode_gesture_view, this);
        livPoster = (LiteImageView) findViewById(R.id.poster_img);
    }

    public final boolean needInterceptMultiPointsMotion(@Nullable MotionEvent ev) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7853, (short) 15);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 15, this, ev);
        }
        if (getVisibility() != 0) {
            return false;
        }
        ClearModePanelCallback ugcPanelCallback = this.ugcPanelCallback;
        return (ugcPanelCallback != null && ugcPanelCallback.canDetectMultiPointsMotion(ev)) || _isEnterMultiPoints;
    }

    @Override
    public boolean dispatchTouchEvent(@NotNull MotionEvent ev) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7853, (short) 13);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 13, this, ev);
        }
        if (detectMultiPointsMotion(ev)) {
            return true;
        }
        PortraitClears.interceptPortraitVPScroll(this, isClearMode());
        if (isClearMode()) {
            GestureDetector gestureDetector = this.gestureDetector;
            if (gestureDetector != null && gestureDetector.onTouchEvent(ev)) {
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(@NotNull MotionEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7853, (short) 14);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 14, this, event);
        }
        if (detectMultiPointsMotion(event)) {
            return true;
        }
        PortraitClears.interceptPortraitVPScroll(this, isClearMode());
        return super.onTouchEvent(event);
    }

    public ClearModeGestureView(@NotNull Context context) {
        super(context);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7853, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, context);
            return;
        }
        initView();
    }

    public ClearModeGestureView(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7853, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, context, attrs);
            return;
        }
        initView();
    }

    public ClearModeGestureView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7853, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }
        initView();
    }

    public void _$_clearFindViewByIdCache() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7853, (short) 19);
        if (redirector != null) {
            redirector.redirect((short) 19, this);
        }
    }

    public static final class Companion {

        public Companion() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7852, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }
    }
}
