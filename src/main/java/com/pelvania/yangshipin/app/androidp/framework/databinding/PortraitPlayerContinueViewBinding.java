/*
 * Wraps the portrait_player_continue_view layout, whose root is a single ImageView with no
 * children to look up. bind reuses the root for both fields, so rootView and ivPortraitContinue
 * always refer to the same view when built locally. As in the other bindings, each method first
 * checks PatchRedirectCenter under class key 1903 and defers to a redirector when one exists.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class PortraitPlayerContinueViewBinding implements ViewBinding {

    @NonNull
    public ImageView rootView;

    @NonNull
    public ImageView ivPortraitContinue;

    /**
     * Both arguments are the same ImageView when the call comes from bind. A redirector for index
     * 1 skips the assignments.
     */
    public PortraitPlayerContinueViewBinding(@NonNull ImageView rootView, @NonNull ImageView ivPortraitContinue) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1903, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, rootView, ivPortraitContinue);
            return;
        }
        this.rootView = rootView;
        this.ivPortraitContinue = ivPortraitContinue;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1903, (short) 6);
        if (iPatchRedirector != null) {
            return (View) iPatchRedirector.redirect((short) 6, (Object) this);
        }
        return getRoot_2();
    }

    /**
     * Typed as ImageView because the layout root is that image itself.
     */
    @NonNull
    public ImageView getRoot_2() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1903, (short) 2);
        if (iPatchRedirector != null) {
            return (ImageView) iPatchRedirector.redirect((short) 2, (Object) this);
        }
        return this.rootView;
    }

    @NonNull
    public static PortraitPlayerContinueViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1903, (short) 3);
        return iPatchRedirector != null ? (PortraitPlayerContinueViewBinding) iPatchRedirector.redirect((short) 3, (Object) layoutInflater) : inflate(layoutInflater, null, false);
    }

    @NonNull
    public static PortraitPlayerContinueViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1903, (short) 4);
        if (iPatchRedirector != null) {
            return (PortraitPlayerContinueViewBinding) iPatchRedirector.redirect((short) 4, new Object[]{layoutInflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Inflates detached so the ImageView root is returned, then adds it to the parent only
        // when asked. A null parent with attaching on throws at addView.
        View root = layoutInflater.inflate(R.layout.portrait_player_continue_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PortraitPlayerContinueViewBinding bind(@NonNull View rootView) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1903, (short) 5);
        if (iPatchRedirector != null) {
            return (PortraitPlayerContinueViewBinding) iPatchRedirector.redirect((short) 5, (Object) rootView);
        }
        // The only check is for a null root, since there is nothing else to find. A null root
        // throws NullPointerException with the message rootView.
        if (rootView != null) {
            // A root that is not an ImageView throws ClassCastException here.
            ImageView ivPortraitContinue = (ImageView) rootView;
            return new PortraitPlayerContinueViewBinding(ivPortraitContinue, ivPortraitContinue);
        }
        throw new NullPointerException("rootView");
    }
}
