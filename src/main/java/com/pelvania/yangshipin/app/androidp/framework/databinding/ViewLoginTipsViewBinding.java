/*
 * Binds the view_login_tips_view layout, whose content is inflated straight into a caller-supplied
 * parent. inflate adds that content to parent and then runs bind on parent itself, so the parent
 * becomes rootView and the three required views are found beneath it. Every method first asks
 * PatchRedirectCenter for a redirector and hands the call over when one is returned.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.SpanTextView;
import com.tencent.videolite.android.loginimpl.widget.LoginCheckTips;

import java.util.Objects;

public final class ViewLoginTipsViewBinding implements ViewBinding {
  @NonNull
  public View rootView;

  @NonNull
  public LoginCheckTips loginCheckTips;

  @NonNull
  public TextView mOneKeyLoginTip;

  @NonNull
  public SpanTextView mTvTip;

  public ViewLoginTipsViewBinding(@NonNull View rootView, @NonNull LoginCheckTips loginCheckTips,
      @NonNull TextView mOneKeyLoginTip, @NonNull SpanTextView mTvTip) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1887, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, loginCheckTips, mOneKeyLoginTip, mTvTip);
      return;
    }
    this.rootView = rootView;
    this.loginCheckTips = loginCheckTips;
    this.mOneKeyLoginTip = mOneKeyLoginTip;
    this.mTvTip = mTvTip;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1887, (short) 2);
    if (redirector != null) {
      return (View) redirector.redirect((short) 2, this);
    }
    // There is no typed getRoot_2 here. rootView is a plain View because bind accepts any View
    // without a cast.
    return rootView;
  }

  @NonNull
  public static ViewLoginTipsViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1887, (short) 3);
    if (redirector != null) {
      return (ViewLoginTipsViewBinding) redirector.redirect((short) 3, inflater, parent);
    }
    // A null parent is rejected before inflating, with the message "parent". The two-argument
    // inflate below attaches to parent, so there is no detached result that could be bound
    // instead.
    Objects.requireNonNull(parent, "parent");
    // The return value is not kept: with a non-null parent, LayoutInflater attaches the inflated
    // content and returns parent, and bind is run on parent directly.
    inflater.inflate(R.layout.view_login_tips_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewLoginTipsViewBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1887, (short) 4);
    if (redirector != null) {
      return (ViewLoginTipsViewBinding) redirector.redirect((short) 4, rootView);
    }
    int id;
    missingId: {
      // Lookups run in this order and stop at the first missing view. id keeps that view's ID for
      // the exception message below.
      id = R.id.login_check_tips;
      LoginCheckTips loginCheckTips = rootView.findViewById(id);
      if (loginCheckTips == null) {
        break missingId;
      }

      id = R.id.mOneKeyLoginTip;
      TextView mOneKeyLoginTip = rootView.findViewById(id);
      if (mOneKeyLoginTip == null) {
        break missingId;
      }

      id = R.id.mTvTip;
      SpanTextView mTvTip = rootView.findViewById(id);
      if (mTvTip == null) {
        break missingId;
      }

      return new ViewLoginTipsViewBinding(rootView, loginCheckTips, mOneKeyLoginTip, mTvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
