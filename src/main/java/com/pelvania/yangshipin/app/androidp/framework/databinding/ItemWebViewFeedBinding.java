/*
 * Wraps the item_web_view_feed layout, whose root view is itself a CustomMttWebView, in a binding
 * that needs no child lookups. inflate creates the view and passes it to bind, which checks for
 * null, casts the root and stores it in both fields. Each method first hands the call to a
 * PatchRedirectCenter redirector when one is returned.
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
import com.tencent.qqlive.module.jsapi.webview.CustomMttWebView;

public final class ItemWebViewFeedBinding implements ViewBinding {
    @NonNull
    public CustomMttWebView rootView;

    /**
     * bind fills this with the same object as rootView, because the web view is the layout's root.
     */
    @NonNull
    public CustomMttWebView webFeedView;

    public ItemWebViewFeedBinding(@NonNull CustomMttWebView rootView,
            @NonNull CustomMttWebView webFeedView) {
        // If a redirector is returned, it gets this instance and both views, and the fields are
        // left for it to set.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1513, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, webFeedView);
            return;
        }
        this.rootView = rootView;
        this.webFeedView = webFeedView;
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1513, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRootView();
    }

    @NonNull
    public CustomMttWebView getRootView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1513, (short) 2);
        if (redirector != null) {
            return (CustomMttWebView) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static ItemWebViewFeedBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1513, (short) 3);
        if (redirector != null) {
            return (ItemWebViewFeedBinding) redirector.redirect((short) 3, inflater);
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWebViewFeedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1513, (short) 4);
        if (redirector != null) {
            return (ItemWebViewFeedBinding) redirector.redirect((short) 4, new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // The parent is used only for layout params; addView below does the attaching and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_web_view_feed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWebViewFeedBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1513, (short) 5);
        if (redirector != null) {
            return (ItemWebViewFeedBinding) redirector.redirect((short) 5, rootView);
        }
        // Casting null would succeed, so this explicit check is what makes a null root throw, with
        // the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root of any other view type throws ClassCastException here.
        CustomMttWebView webFeedView = (CustomMttWebView) rootView;

        // Both constructor arguments are the one root view.
        return new ItemWebViewFeedBinding((CustomMttWebView) rootView, webFeedView);
    }
}
