/*
 * Binds the activity_agreement_detail layout: a LinearLayout root holding a BaseTitleBar and a
 * WebView, each found by id and stored in a public field. inflate creates the tree and passes it
 * to bind, which looks up the two children. If one is missing, bind throws a NullPointerException
 * naming the first child it cannot find. Each method first asks PatchRedirectCenter for a
 * redirector under this class's key and its own slot number; if one is returned, it handles the
 * call and the body below is skipped.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.titlebar.BaseTitleBar;

public final class ActivityAgreementDetailBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    @NonNull
    public BaseTitleBar mTitleBar;

    @NonNull
    public WebView mWebView;

    public ActivityAgreementDetailBinding(@NonNull LinearLayout rootView,
            @NonNull BaseTitleBar mTitleBar, @NonNull WebView mWebView) {
        IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(16686, (short) 1);
        if ($redirector_ != null) {
            $redirector_.redirect( (short) 1,  this, rootView, mTitleBar, mWebView);
            return;
        }
        this.rootView = rootView;
        this.mTitleBar = mTitleBar;
        this.mWebView = mWebView;
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(16686, (short) 6);
        if ($redirector_ != null) {
            return (View) $redirector_.redirect( (short) 6,  this);
        }
        return getRootView();
    }

    @NonNull
    public static ActivityAgreementDetailBinding inflate(@NonNull LayoutInflater layoutInflater) {
        IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(16686, (short) 3);
        if ($redirector_ != null) {
            return (ActivityAgreementDetailBinding) $redirector_.redirect( (short) 3,  layoutInflater);
        }
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ActivityAgreementDetailBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean z) {
        IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(16686, (short) 4);
        if ($redirector_ != null) {
            return (ActivityAgreementDetailBinding) $redirector_.redirect( (short) 4,
                    new Object[]{layoutInflater,  viewGroup,  Boolean.valueOf(z)});
        }
        // viewGroup is given only for layout params. The view is attached by hand below when z is
        // true, and viewGroup must then not be null.
        View inflate = layoutInflater.inflate(R.layout.activity_agreement_detail, viewGroup,
                false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ActivityAgreementDetailBinding bind(@NonNull View view) {
        IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(16686, (short) 5);
        if ($redirector_ != null) {
            return (ActivityAgreementDetailBinding) $redirector_.redirect( (short) 5,  view);
        }
        // id always holds the id of the lookup about to run, so the shared throw below reports the
        // first child that is missing.
        int id = R.id.mTitleBar;
        BaseTitleBar baseTitleBar = (BaseTitleBar) view.findViewById(R.id.mTitleBar);
        if (baseTitleBar != null) {
            // Example: if mTitleBar is found but mWebView is not, id is R.id.mWebView at the
            // throw. The message then ends with that resource's full name in package:type/entry
            // form.
            id = R.id.mWebView;
            WebView webView = (WebView) view.findViewById(R.id.mWebView);
            if (webView != null) {
                return new ActivityAgreementDetailBinding((LinearLayout) view, baseTitleBar,
                        webView);
            }
        }
        // Reached on the first failed lookup; getResourceName turns the numeric id into a readable
        // name for the message.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public LinearLayout getRootView() {
        IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(16686, (short) 2);
        if ($redirector_ != null) {
            return (LinearLayout) $redirector_.redirect( (short) 2,  this);
        }
        return rootView;
    }
}
