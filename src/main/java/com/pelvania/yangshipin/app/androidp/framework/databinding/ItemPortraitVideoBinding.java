/*
 * Binds the item_portrait_video layout, whose root is a FrameLayout with no child lookups. bind
 * wraps that root and stores it as both rootView and playerView. The inflate overloads create the
 * root and pass it to bind. Each method checks PatchRedirectCenter under 1394 with its own index
 * first and delegates the call when a redirector is returned.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ItemPortraitVideoBinding implements ViewBinding {
    /**
     * Holds the same FrameLayout as rootView when built by bind.
     */
    @NonNull
    public FrameLayout playerView;
    @NonNull
    public FrameLayout rootView;

    @NonNull
    public static ItemPortraitVideoBinding bind(@NonNull View rootView) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1394, (short) 5);
        if (iPatchRedirector != null) {
            return (ItemPortraitVideoBinding) iPatchRedirector.redirect((short) 5, (Object) rootView);
        }
        // A null root throws NullPointerException with message rootView. A non-null root that is
        // not a FrameLayout throws ClassCastException at the cast.
        if (rootView != null) {
            FrameLayout root = (FrameLayout) rootView;
            return new ItemPortraitVideoBinding(root, root);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static ItemPortraitVideoBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1394, (short) 3);
        if (iPatchRedirector != null) {
            return (ItemPortraitVideoBinding) iPatchRedirector.redirect((short) 3, (Object) inflater);
        }
        return inflate(inflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1394, (short) 6);
        // Falls back to getRoot_2, so a redirect on index 2 also reaches this method.
        return iPatchRedirector != null ? (View) iPatchRedirector.redirect((short) 6, (Object) this) : getRoot_2();
    }

    /**
     * Inflates without attaching so parent can give layout params, then adds the root when
     * attachToParent is true, which needs a non-null parent.
     */
    @NonNull
    public static ItemPortraitVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1394, (short) 4);
        if (iPatchRedirector != null) {
            return (ItemPortraitVideoBinding) iPatchRedirector.redirect((short) 4, (Object) inflater, (Object) parent, (Object) Boolean.valueOf(attachToParent));
        }
        View root = inflater.inflate(R.layout.item_portrait_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public FrameLayout getRoot_2() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1394, (short) 2);
        return iPatchRedirector != null ? (FrameLayout) iPatchRedirector.redirect((short) 2, (Object) this) : this.rootView;
    }

    public ItemPortraitVideoBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout playerView) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1394, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, rootView, playerView);
            return;
        }
        this.rootView = rootView;
        this.playerView = playerView;
    }
}
