/*
 * Builds a white cell view with bold text on ConstraintLayout that shows one channel name and
 * switches its text colour between two resource colours for the selected and unselected states.
 * Construction funnels through the three-argument constructor, which inflates LAYOUT_RES into this
 * view, then binds tvChannel, then styles it; setChannel and setSelectedStyle rely on that
 * binding. Every member, including the static initializer and the companion, first checks
 * PatchRedirectCenter under id 4009 (4008 for the companion). When a redirector exists, the member
 * delegates to it and skips the rest of its body, though the chained constructors still run.
 */
package com.tencent.videolite.android.business.framework.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;

import app.gesture.TextViewHelper;

import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SingleChannelCellView
    extends ConstraintLayout {
    @NotNull
    public static final SingleChannelCellViewCompanion Companion;
    
    public static final int LAYOUT_RES;
    
    public static final float RADIUS;
    
    public TextView tvChannel;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4009, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10);
            // a patched initializer leaves the fields at their defaults
            Companion = null;
            LAYOUT_RES = 0;
            RADIUS = 0f;
        } else {
            Companion = new SingleChannelCellViewCompanion(null);
            LAYOUT_RES = R.layout.view_channel_cell;
            // Stored in pixels after AppUtils.dip2px converts it from 6 dp, and shared by all
            // instances as the outline corner radius.
            RADIUS = AppUtils.dip2px(6.0F);
        }
    }
    
    @JvmOverloads
    public SingleChannelCellView(@NotNull Context context) {
        // Mask 6 sets bits 2 and 4, so the default-argument constructor replaces attrs with null
        // and defStyleAttr with 0.
        this(context, null, 0, 6, null);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4009, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, context);
        }
    }
    
    @JvmOverloads
    public SingleChannelCellView(@NotNull Context context, @Nullable AttributeSet attrs) {
        // Mask 4 sets only bit 4, so attrs is kept and defStyleAttr becomes 0.
        this(context, attrs, 0, 4, null);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4009, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, context, attrs);
        }
    }
    
    @JvmOverloads
    public SingleChannelCellView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4009, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            // Returning here skips inflation and binding, so tvChannel stays null on this path.
            return;
        }
        // Order matters: the children must be inflated before bindViews can find tv_region, and
        // bindViews must assign tvChannel before viewSettings styles it.
        ViewGroup.inflate(context, LAYOUT_RES, this);
        bindViews();
        viewSettings();
    }

    // default-argument constructor: bits in mask mark the arguments left out
    public SingleChannelCellView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // For example, mask 6 with attrs A gives (context, null, 0), while mask 4 gives (context,
        // A, 0); context is passed through unchanged in every case.
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4009, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs, Integer.valueOf(defStyleAttr), Integer.valueOf(mask), marker);
        }
    }
    
    private final void bindViews() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4009, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
            return;
        }
        View findViewById = findViewById(R.id.tv_region);
        // Throws if the inflated layout has no view with id tv_region, rather than leaving
        // tvChannel null.
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.tv_region)");
        tvChannel = (TextView)findViewById;
    }
    
    private final void viewSettings() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4009, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        TextViewHelper.setBoldStyle(tvChannel, true);
        // -1 is the ARGB int 0xFFFFFFFF, which is opaque white.
        setBackgroundColor(-1);
        // The outline uses the shared pixel RADIUS.
        UIHelper.setRoundRectOutline(this, RADIUS);
    }
    
    public final void setSelectedStyle(boolean selected) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4009, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, selected);
            return;
        }
        // true picks color_d7000f and false picks color_1d1b28; both colours are read from
        // resources on each call.
        if (selected) {
            tvChannel.setTextColor(getContext().getResources().getColor(R.color.color_d7000f));
        } else {
            tvChannel.setTextColor(getContext().getResources().getColor(R.color.color_1d1b28));
        }
    }
    
    public final void setChannel(@Nullable String channel) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4009, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, channel);
            return;
        }
        // A null channel keeps whatever text is already shown, while an empty string would clear
        // it.
        if (channel == null) {
            return;
        }
        tvChannel.setText((CharSequence)channel);
    }

    /**
     * Has no body of its own, so without a redirector the call does nothing.
     */
    public void _$_clearFindViewByIdCache() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4009, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this);
        }
    }
    
    /**
     * Holds no state; the static initializer creates Companion through the marker constructor with
     * a null marker.
     */
    public static final class SingleChannelCellViewCompanion {
        public SingleChannelCellViewCompanion() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4008, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }

        public SingleChannelCellViewCompanion(DefaultConstructorMarker marker) {
            this();
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4008, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this, marker);
            }
        }
    }
}
