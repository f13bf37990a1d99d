/*
 * A ConstraintLayout that inflates the portrait clear-mode layout into itself and, when
 * FullScreens is enabled, shifts itself to clear the status bar. The one- and two-argument
 * constructors pass a mask to the five-argument one, which picks defaults and calls the
 * three-argument constructor where the work happens. Each constructor checks its redirector only
 * after the constructor it delegates to has returned. The static block fills Companion and
 * LAYOUT_RES unless a redirector is returned for it.
 */
package com.tencent.videolite.android.component.player.portraitplayer.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.util.FullScreens;

import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PortraitClearModePanelView extends ConstraintLayout {
    @NotNull
    public static final Companion Companion;
    /**
     * Resource id of the layout inflated by the three-argument constructor.
     */
    public static final int LAYOUT_RES;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7857, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6);
            // A patched initializer leaves the fields at their defaults.
            Companion = null;
            LAYOUT_RES = 0;
        } else {
            Companion = new Companion(null);
            LAYOUT_RES = R.layout.videolite_portrait_clear_panel;
        }
    }

    @JvmOverloads
    public PortraitClearModePanelView(@NotNull Context context) {
        // Mask 6 sets bits 2 and 4, so both the attribute set and the style argument take their
        // defaults, null and 0.
        this(context, null, 0, 6, null);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7857, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, context);
        }
    }

    @JvmOverloads
    public PortraitClearModePanelView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        // Mask 4 keeps the given attribute set and defaults only the style argument to 0.
        this(context, attributeSet, 0, 4, null);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7857, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, context, attributeSet);
        }
    }

    // Bits set in the mask select the default value for the matching argument.
    public PortraitClearModePanelView(Context context, AttributeSet attributeSet, int i, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : i);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7857, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attributeSet, Integer.valueOf(i), Integer.valueOf(mask), marker);
        }
    }

    /**
     * Holds no state; the marker constructor only delegates to the no-argument one.
     */
    public static final class Companion {
        public Companion() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7856, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7856, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this, defaultConstructorMarker);
            }
        }
    }

    @JvmOverloads
    public PortraitClearModePanelView(@NotNull Context context, @Nullable AttributeSet attributeSet, int i) {
        // Java requires the super call first, so the base view is built even when the redirector
        // takes over and skips inflation.
        super(context, attributeSet, i);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7857, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, new Object[]{this, context, attributeSet, Integer.valueOf(i)});
            return;
        }
        // attachToRoot is true, so the inflated children become direct children of this view.
        LayoutInflater.from(context).inflate(LAYOUT_RES, this, true);
        if (FullScreens.isEnabled()) {
            // Following the same mask convention, 2 marks the second argument, passed here as
            // null, as defaulted.
            FullScreens.setViewOffsetForStatusBar$default(this, null, 2, null);
        }
    }

    /**
     * Apart from consulting its redirector this does nothing.
     */
    public void _$_clearFindViewByIdCache() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7857, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
        }
    }
}
