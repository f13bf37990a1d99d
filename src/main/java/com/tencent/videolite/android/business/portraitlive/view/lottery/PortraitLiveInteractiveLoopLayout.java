/*
 * Shows the portrait live lottery banner as a LiveInteractiveLoopLayout with its own layout
 * resource. After the parent recomputes visibility, it calls an optional WidthChangeCallback
 * whenever no banner items remain. The callback is set fluently through setWidthCallback and
 * dropped on release. Each method first asks PatchRedirectCenter for a redirector under this
 * class's id and, when one comes back, hands the call to it instead of its own body. The
 * constructors are the exception: they run their chain first and then also pass their arguments
 * on.
 */
package com.tencent.videolite.android.business.portraitlive.view.lottery;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.portraitlive.view.PortraitLiveMsgCommentLayout;
import com.tencent.videolite.android.business.videolive.view.lottery.LiveInteractiveLoopLayout;

import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PortraitLiveInteractiveLoopLayout extends LiveInteractiveLoopLayout {
    /**
     * Null until setWidthCallback is called and again after release; updateVisibility calls it
     * only while it is non-null.
     */
    @Nullable
    public PortraitLiveMsgCommentLayout.WidthChangeCallback widthCallback;

    @JvmOverloads
    public PortraitLiveInteractiveLoopLayout(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4873, (short) 1);
        // A constructor cannot skip its super call, so here the redirector only receives the
        // arguments after the parent has been built.
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
        }
    }

    @JvmOverloads
    public PortraitLiveInteractiveLoopLayout(@NotNull Context context) {
        // Mask 6 sets both bits 2 and 4, so the mask constructor replaces attrs with null and
        // defStyleAttr with 0 before reaching the three-argument constructor.
        this(context, null, 0, 6, null);
        Intrinsics.checkNotNullParameter(context, "context");
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4873, (short) 12);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 12, this, context);
        }
    }

    @JvmOverloads
    public PortraitLiveInteractiveLoopLayout(@NotNull Context context, @Nullable AttributeSet attrs) {
        // Mask 4 sets only bit 4, so the given attrs are kept and only defStyleAttr falls back to
        // 0.
        this(context, attrs, 0, 4, null);
        Intrinsics.checkNotNullParameter(context, "context");
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4873, (short) 11);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 11, this, context, attrs);
        }
    }

    @Override
    public void foldEntryView() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4873, (short) 5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 5, this);
        } else {
            // Without a redirector, folding and unfolding keep the parent's behaviour unchanged.
            super.foldEntryView();
        }
    }

    @Override
    public int getLayoutRes() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4873, (short) 3);
        if (iPatchRedirector != null) {
            return ((Integer) iPatchRedirector.redirect((short) 3, (Object) this)).intValue();
        }
        // Overrides the parent's resource with the portrait banner layout.
        return com.pelvania.yangshipin.app.androidp.framework.R.layout.layout_portrait_live_lottery_loop_banner;
    }

    @Override
    public void release() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4873, (short) 9);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 9, this);
            return;
        }
        // The parent is released first; the callback is then cleared so a released layout no
        // longer reports width changes.
        super.release();
        this.widthCallback = null;
    }

    @NotNull
    public final PortraitLiveInteractiveLoopLayout setWidthCallback(@NotNull PortraitLiveMsgCommentLayout.WidthChangeCallback widthCallback) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4873, (short) 7);
        if (iPatchRedirector != null) {
            return (PortraitLiveInteractiveLoopLayout) iPatchRedirector.redirect((short) 7, (Object) this, (Object) widthCallback);
        }
        Intrinsics.checkNotNullParameter(widthCallback, "widthCallback");
        // Replaces any earlier callback and returns this so it can be chained after construction.
        this.widthCallback = widthCallback;
        return this;
    }

    @Override
    public void unfoldEntryView() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4873, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, this);
        } else {
            super.unfoldEntryView();
        }
    }

    @Override
    public void updateVisibility() {
        PortraitLiveMsgCommentLayout.WidthChangeCallback widthChangeCallback;
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4873, (short) 8);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 8, this);
            return;
        }
        super.updateVisibility();
        // Notifies only when the banner list is empty after the parent's update; a non-empty list
        // never triggers the callback. The field is read once into a local for the null check and
        // the call.
        if (getBannerItems().isEmpty() && (widthChangeCallback = this.widthCallback) != null) {
            widthChangeCallback.onWidthChange();
        }
    }

    public void _$_clearFindViewByIdCache() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4873, (short) 10);
        // With no redirector this method does nothing.
        if (iPatchRedirector == null) {
            return;
        }
        iPatchRedirector.redirect((short) 10, (Object) this);
    }

    // Default-argument constructor: bit 2 of the mask defaults attrs, bit 4 defaults defStyleAttr
    public PortraitLiveInteractiveLoopLayout(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4873, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, this, context, attributeSet, Integer.valueOf(defStyleAttr), Integer.valueOf(mask), marker);
        }
    }

    @Override
    public void setIndicatorBgStyle(int bgStyle) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4873, (short) 6);
        if (iPatchRedirector != null) {
            // Without a redirector bgStyle is ignored and super is not called, so the parent's
            // indicator background handling never runs for this layout.
            iPatchRedirector.redirect((short) 6, this, bgStyle);
        }
    }
}
