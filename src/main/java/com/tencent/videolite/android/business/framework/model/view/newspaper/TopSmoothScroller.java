package com.tencent.videolite.android.business.framework.model.view.newspaper;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(d1 = {"\0.\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000b\n\u0002\b\b\n\u0002\u0018\u0002\n\u0002\u0010\u0002\n\u0002\b\u0005\n\u0002\u0010\b\n\u0002\b\u0007\u0018\0 \u001c2\u00020\u0001:\u0001\u001cB\u000f\u0012\b\u0010\u0002\u001a\u0004\u0018\u00010\u0003\u00a2\u0006\u0002\u0010\u0004J\u0010\u0010\u0015\u001a\u00020\u00162\u0006\u0010\u0017\u001a\u00020\u0016H\u0014J\u0010\u0010\u0018\u001a\u00020\u00162\u0006\u0010\u0017\u001a\u00020\u0016H\u0014J\b\u0010\u0019\u001a\u00020\u0016H\u0014J\b\u0010\u001a\u001a\u00020\u0016H\u0014J\b\u0010\u001b\u001a\u00020\u0010H\u0014R\u001a\u0010\u0005\u001a\u00020\u0006X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0007\u0010\b\"\u0004\b\t\u0010\nR\u001a\u0010\u000b\u001a\u00020\u0006X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\f\u0010\b\"\u0004\b\r\u0010\nR\"\u0010\u000e\u001a\n\u0012\u0004\u0012\u00020\u0010\u0018\u00010\u000fX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0011\u0010\u0012\"\u0004\b\u0013\u0010\u0014\u00a8\u0006\u001d"}, d2 = {"Lcom/tencent/videolite/android/business/framework/model/view/newspaper/TopSmoothScroller;", "Landroidx/recyclerview/widget/LinearSmoothScroller;", "context", "Landroid/content/Context;", "(Landroid/content/Context;)V", "needDeceleration", "", "getNeedDeceleration", "()Z", "setNeedDeceleration", "(Z)V", "needIncreaseScrollTime", "getNeedIncreaseScrollTime", "setNeedIncreaseScrollTime", "onStopFunction", "Lkotlin/Function0;", "", "getOnStopFunction", "()Lkotlin/jvm/functions/Function0;", "setOnStopFunction", "(Lkotlin/jvm/functions/Function0;)V", "calculateTimeForDeceleration", "", "dx", "calculateTimeForScrolling", "getHorizontalSnapPreference", "getVerticalSnapPreference", "onStop", "Companion", "framework_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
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

    @Metadata(d1 = {"\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0003\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\u0007"}, d2 = {"Lcom/tencent/videolite/android/business/framework/model/view/newspaper/TopSmoothScroller$Companion;", "", "()V", "RATIO_INC", "", "RATIO_NORMAL", "SMOOTH_MIN_TIME", "framework_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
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
