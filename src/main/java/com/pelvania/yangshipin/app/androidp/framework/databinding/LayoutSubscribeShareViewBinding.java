/*
 * Binds a layout whose root is itself a SubscribeShareView, with no child lookups. bind casts the
 * given root and stores it in both fields. inflate loads the layout resource, optionally adds it
 * to a parent and passes the root to bind. Every method first asks PatchRedirectCenter for a
 * redirector under this class's key and a per-method index, and forwards the call when one is
 * returned.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.videolive.view.SubscribeShareView;

public final class LayoutSubscribeShareViewBinding implements ViewBinding {
    /**
     * rootView and subscribeView are the same object when the binding is built by bind.
     */
    @NonNull
    public SubscribeShareView rootView;
    @NonNull
    public SubscribeShareView subscribeView;

    public LayoutSubscribeShareViewBinding(@NonNull SubscribeShareView rootView, @NonNull SubscribeShareView subscribeView) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1587, (short) 1);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 1, this, rootView, subscribeView);
            return;
        }
        this.rootView = rootView;
        this.subscribeView = subscribeView;
    }

    @NonNull
    public static LayoutSubscribeShareViewBinding bind(@NonNull View view) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1587, (short) 5);
        if (patchRedirector != null) {
            return (LayoutSubscribeShareViewBinding) patchRedirector.redirect((short) 5, view);
        }
        // A null view throws NullPointerException with the message rootView. A non-null view of
        // another type fails the cast with ClassCastException.
        if (view != null) {
            SubscribeShareView subscribeShareView = (SubscribeShareView) view;
            // The one cast view fills both constructor arguments.
            return new LayoutSubscribeShareViewBinding(subscribeShareView, subscribeShareView);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static LayoutSubscribeShareViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1587, (short) 3);
        // Delegates to the three-argument inflate with no parent and no attaching.
        return patchRedirector != null ? (LayoutSubscribeShareViewBinding) patchRedirector.redirect((short) 3, layoutInflater) : inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutSubscribeShareViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1587, (short) 4);
        if (patchRedirector != null) {
            return (LayoutSubscribeShareViewBinding) patchRedirector.redirect((short) 4, new Object[]{layoutInflater, viewGroup, Boolean.valueOf(attachToParent)});
        }
        // The layout is inflated detached and then added by hand, so bind receives the
        // SubscribeShareView root rather than the parent. viewGroup must be non-null when
        // attachToParent is true.
        View view = layoutInflater.inflate(R.layout.layout_subscribe_share_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1587, (short) 6);
        // Goes through getRootView, which has its own redirect index.
        return patchRedirector != null ? (View) patchRedirector.redirect((short) 6, this) : getRootView();
    }

    @NonNull
    public SubscribeShareView getRootView() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1587, (short) 2);
        return patchRedirector != null ? (SubscribeShareView) patchRedirector.redirect((short) 2, this) : this.rootView;
    }
}
