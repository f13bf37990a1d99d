/*
 * Wraps a layout that is a single LinearLayout, with no child views looked up. inflate(inflater)
 * delegates to the three-argument inflate, which inflates the layout, optionally adds it to a
 * parent and calls bind. bind only null-checks and casts the root before constructing. getRoot
 * returns the root through getRoot_2. Every method first checks PatchRedirectCenter and, if a
 * redirector is returned, lets it produce the result instead.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * rootView is the only field, because bind looks up no children.
 */
public final class PlayerMuteCloseBtnViewBinding implements ViewBinding {

    @NonNull
    public LinearLayout rootView;

    @NonNull
    public static PlayerMuteCloseBtnViewBinding bind(@NonNull View rootView) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1781, (short) 5);
        if (iPatchRedirector != null) {
            return (PlayerMuteCloseBtnViewBinding) iPatchRedirector.redirect((short) 5, (Object) rootView);
        }
        // With no children to find, the only checks are this explicit null test, which throws
        // NullPointerException with message "rootView", and the LinearLayout cast, which throws
        // ClassCastException for any other view type.
        if (rootView != null) {
            return new PlayerMuteCloseBtnViewBinding((LinearLayout) rootView);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static PlayerMuteCloseBtnViewBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1781, (short) 3);
        if (iPatchRedirector != null) {
            return (PlayerMuteCloseBtnViewBinding) iPatchRedirector.redirect((short) 3, (Object) inflater);
        }
        // Inflates with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public LinearLayout getRoot_2() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1781, (short) 2);
        if (iPatchRedirector != null) {
            return (LinearLayout) iPatchRedirector.redirect((short) 2, (Object) this);
        }
        return this.rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1781, (short) 6);
        if (iPatchRedirector != null) {
            return (View) iPatchRedirector.redirect((short) 6, (Object) this);
        }
        // Same object as getRoot_2, typed as View for the ViewBinding interface.
        return getRoot_2();
    }

    /**
     * Uses if/else rather than an early return: the field is assigned only when no redirector
     * takes the call.
     */
    public PlayerMuteCloseBtnViewBinding(@NonNull LinearLayout linearLayout) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1781, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, linearLayout);
        } else {
            this.rootView = linearLayout;
        }
    }

    @NonNull
    public static PlayerMuteCloseBtnViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1781, (short) 4);
        if (iPatchRedirector != null) {
            return (PlayerMuteCloseBtnViewBinding) iPatchRedirector.redirect((short) 4, new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Parent is used for layout params only; attaching is left to the addView below, which
        // throws NullPointerException if attachToParent is true and parent is null.
        View inflate = inflater.inflate(R.layout.player_mute_close_btn_view, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }
}
