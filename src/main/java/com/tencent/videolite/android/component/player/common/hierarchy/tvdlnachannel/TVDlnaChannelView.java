/*
 * A channel view that reuses TVBaseChannelView and supplies only a DLNA-specific layout and the
 * DLNA source type. The constructors follow the Kotlin default-argument pattern: the one- and
 * two-argument forms call a masked constructor, which fills in defaults and then calls the
 * three-argument constructor, which calls the base view. Every member, including the static
 * initializer, first checks PatchRedirectCenter and hands the call to a redirector when one is
 * returned.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.tvdlnachannel;

import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.DefaultConstructorMarker;

import android.content.Context;
import android.util.AttributeSet;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.utils.SourcePlayerType;
import com.tencent.videolite.android.component.player.common.hierarchy.tvchannel.TVBaseChannelView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TVDlnaChannelView extends TVBaseChannelView {
    @NotNull
    public static final String TAG = "TV_TVDlnaChannelView";
    @NotNull
    public static final Companion Companion;

    static {
        // Companion is left null when this class initializer is redirected, and is a fresh
        // instance otherwise.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8081, (short) 7);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 7);
            Companion = null;
        } else {
            Companion = new Companion(null);
        }
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8081, (short) 3);
        return iPatchRedirector != null ? ((Integer) iPatchRedirector.redirect((short) 3, this)).intValue() : R.layout.player_module_tv_dlna_channel_view;
    }

    @Override
    @NotNull
    public SourcePlayerType getSourceType() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8081, (short) 4);
        // Other views in this code key their styling on this value: TvChannelTitlePopView gives
        // DLNA a dark bubble with white text, and TvChannelAnimationView gives every non-NORMAL
        // type its alternate animation.
        return iPatchRedirector != null ? (SourcePlayerType) iPatchRedirector.redirect((short) 4, this) : SourcePlayerType.DLNA;
    }

    @JvmOverloads
    public TVDlnaChannelView(@NotNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8081, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, context, attributeSet, Integer.valueOf(defStyleAttr));
        }
    }

    // Bits of defaultsMask mark the arguments that take their default value.
    public TVDlnaChannelView(Context context, AttributeSet attributeSet, int defStyleAttr, int defaultsMask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 2 replaces attributeSet with null and bit 4 replaces defStyleAttr with 0. For
        // example, mask 6 yields (context, null, 0) and mask 4 yields (context, attributeSet, 0).
        this(context, (defaultsMask & 2) != 0 ? null : attributeSet, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
        // This check runs only after the whole chain has finished, including the three-argument
        // constructor's own redirector check, so a redirected chain may reach several redirectors.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8081, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, this, context, attributeSet, Integer.valueOf(defStyleAttr), Integer.valueOf(defaultsMask), defaultConstructorMarker);
        }
    }

    @JvmOverloads
    public TVDlnaChannelView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        // Mask 4 keeps the given attributeSet and defaults only defStyleAttr, so the 0 passed here
        // is discarded and replaced by the default 0.
        this(context, attributeSet, 0, 4, null);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8081, (short) 5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 5, this, context, attributeSet);
        }
    }

    @JvmOverloads
    public TVDlnaChannelView(@NotNull Context context) {
        // Mask 6 sets both bits, so the null and the 0 passed here are both replaced by their
        // defaults.
        this(context, null, 0, 6, null);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8081, (short) 6);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 6, this, context);
        }
    }

    /**
     * Has no members of its own; the marker-taking constructor simply calls the no-argument one.
     */
    public static final class Companion {
        public Companion() {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8080, (short) 1);
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect((short) 1, this);
            }
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8080, (short) 2);
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect((short) 2, this, defaultConstructorMarker);
            }
        }
    }
}
