package com.tencent.videolite.android.business.framework.model.view.newspaper;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TopSmoothScroller extends LinearSmoothScroller {

    @NotNull
    public static final Companion Companion;
    public static final int RATIO_INC = 3;
    public static final int RATIO_NORMAL = 2;
    public static final int SMOOTH_MIN_TIME = 10;
    public boolean needDeceleration;
    public boolean needIncreaseScrollTime;
    @Nullable
    public Function0<Unit> onStopFunction;

    static {
        // Every member first asks the hot-patch center whether a patched implementation replaces it.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3793, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13);
            Companion = null;
        } else {
            Companion = new Companion(null);
        }
    }

    public TopSmoothScroller(@Nullable Context context) {
        super(context);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3793, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
            return;
        }
        this.needDeceleration = true;
    }

    public static final class Companion {
        public Companion() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3792, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3792, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this, marker);
            }
        }
    }

    public final boolean getNeedDeceleration() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3793, (short) 2);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 2, this);
        }
        return this.needDeceleration;
    }

    public final void setNeedDeceleration(boolean needDeceleration) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3793, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, needDeceleration);
            return;
        }
        this.needDeceleration = needDeceleration;
    }

    public final boolean getNeedIncreaseScrollTime() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3793, (short) 4);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 4, this);
        }
        return this.needIncreaseScrollTime;
    }

    public final void setNeedIncreaseScrollTime(boolean needIncreaseScrollTime) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3793, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, needIncreaseScrollTime);
            return;
        }
        this.needIncreaseScrollTime = needIncreaseScrollTime;
    }

    @Nullable
    public final Function0<Unit> getOnStopFunction() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3793, (short) 6);
        if (redirector != null) {
            return (Function0) redirector.redirect((short) 6, this);
        }
        return this.onStopFunction;
    }

    public final void setOnStopFunction(@Nullable Function0<Unit> onStopFunction) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3793, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, onStopFunction);
            return;
        }
        this.onStopFunction = onStopFunction;
    }

    @Override
    public int getHorizontalSnapPreference() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3793, (short) 8);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 8, this);
        }
        return -1;
    }

    @Override
    public int getVerticalSnapPreference() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3793, (short) 9);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 9, this);
        }
        return -1;
    }

    @Override
    public int calculateTimeForScrolling(int dx) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3793, (short) 10);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 10, this, dx);
        }
        int calculateTimeForScrolling = super.calculateTimeForScrolling(dx);
        if (this.needIncreaseScrollTime) {
            return calculateTimeForScrolling * 3;
        }
        return calculateTimeForScrolling * 2;
    }

    @Override
    public int calculateTimeForDeceleration(int dx) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3793, (short) 11);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 11, this, dx);
        }
        if (this.needDeceleration) {
            return super.calculateTimeForDeceleration(dx);
        }
        return 10;
    }

    @Override
    public void onStop() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3793, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this);
            return;
        }
        super.onStop();
        Function0<Unit> onStopFunction = this.onStopFunction;
        if (onStopFunction != null) {
            onStopFunction.invoke();
        }
    }
}
