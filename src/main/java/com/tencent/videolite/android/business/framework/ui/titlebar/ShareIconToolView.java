/*
 * A share icon for the title bar with no click listener of its own: provideEventListener returns
 * null unless redirected, and provideToolView returns the view itself. The three-argument
 * constructor does the real setup by setting the share drawable. The one- and two-argument forms
 * go through the mask constructor, which fills in defaults and delegates to it. Every member
 * checks PatchRedirectCenter under key 4327 first, and when the three-argument constructor is
 * redirected the drawable is not set.
 */
package com.tencent.videolite.android.business.framework.ui.titlebar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import ui.header.ToolViewProvider;

import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ShareIconToolView extends AppCompatImageView implements ToolViewProvider {
    @JvmOverloads
    public ShareIconToolView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4327, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }
        setImageResource(R.drawable.common_black_share);
    }

    @Override
    @Nullable
    public View.OnClickListener provideEventListener() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4327, (short) 4);
        if (redirector != null) {
            return (View.OnClickListener) redirector.redirect((short) 4, this);
        }
        // Callers get no listener from this view unless a redirector supplies one.
        return null;
    }

    @Override
    @NotNull
    public View provideToolView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4327, (short) 3);
        if (redirector != null) {
            return (View) redirector.redirect((short) 3, this);
        }
        return this;
    }

    // Substitutes the default value for each parameter whose bit is set in mask
    public ShareIconToolView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // The one-argument constructor passes mask 6, bits 2 and 4, so attrs becomes null and
        // defStyleAttr becomes 0. The two-argument constructor passes 4, which keeps attrs and
        // forces defStyleAttr to 0. Bit 1, the context, is never tested.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4327, (short) 2);
        if (redirector != null) {
            // Runs after the delegated constructor has finished, so the drawable is already set
            // unless that constructor was redirected too. No early return is needed because
            // nothing follows.
            redirector.redirect((short) 2, this, context, attributeSet, Integer.valueOf(defStyleAttr), Integer.valueOf(mask), marker);
        }
    }

    @JvmOverloads
    public ShareIconToolView(@NotNull Context context) {
        // The null and 0 passed here are ignored, because mask 6 replaces both.
        this(context, null, 0, 6, null);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4327, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, context);
        }
    }

    @JvmOverloads
    public ShareIconToolView(@NotNull Context context, @Nullable AttributeSet attrs) {
        // Mask 4 keeps the given attrs and replaces only the 0 defStyleAttr.
        this(context, attrs, 0, 4, null);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4327, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, context, attrs);
        }
    }
}
