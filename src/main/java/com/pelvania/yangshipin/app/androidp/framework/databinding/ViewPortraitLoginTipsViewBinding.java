/*
 * Gives direct references to the views of the view_portrait_login_tips_view layout, so callers do
 * not have to look them up. The static inflate overloads build the layout and pass its root to
 * bind. bind finds the three required child views by id, throws if one is absent, and otherwise
 * wraps them with the root in a new instance. Every method first asks PatchRedirectCenter for a
 * redirector. When it gets one, it hands the call to that redirector and skips its own body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.SpanTextView;
import com.tencent.videolite.android.loginimpl.widget.LoginCheckTips;

public final class ViewPortraitLoginTipsViewBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public LoginCheckTips loginCheckTips;

  @NonNull
  public TextView mOneKeyLoginTip;

  @NonNull
  public SpanTextView mTvTip;

  public ViewPortraitLoginTipsViewBinding(@NonNull LinearLayout rootView,
  @NonNull LoginCheckTips loginCheckTips, @NonNull TextView mOneKeyLoginTip,
  @NonNull SpanTextView mTvTip) {
    // If a redirector exists, the constructor passes all its arguments to it and returns, so this
    // constructor assigns none of the fields below.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1897, (short) 1);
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
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1897, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // getRoot_2 makes its own redirector check, so either method can supply the root. With no
    // redirector at either level, the result is rootView.
    return getRoot_2();
  }

  @NonNull
  public LinearLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1897, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ViewPortraitLoginTipsViewBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1897, (short) 3);
    if (redirector != null) {
      return (ViewPortraitLoginTipsViewBinding) redirector.redirect((short) 3, inflater);
    }
    // Builds the layout with no parent and no attaching, so the root gets no layout parameters
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPortraitLoginTipsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1897, (short) 4);
    if (redirector != null) {
      return (ViewPortraitLoginTipsViewBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Passes false here even when attaching. A parent, if given, only supplies layout parameters
    // for the root, and the add happens on the next lines.
    View root = inflater.inflate(R.layout.view_portrait_login_tips_view, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPortraitLoginTipsViewBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1897, (short) 5);
    if (redirector != null) {
      return (ViewPortraitLoginTipsViewBinding) redirector.redirect((short) 5, rootView);
    }
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the missing view.
    // For example, if login_check_tips is found but mOneKeyLoginTip is not, the block exits with
    // id = R.id.mOneKeyLoginTip and mTvTip is never looked up.
    missingId: {
      id = R.id.login_check_tips;
      LoginCheckTips loginCheckTips = (LoginCheckTips) rootView.findViewById(id);
      if (loginCheckTips == null) {
        break missingId;
      }

      id = R.id.mOneKeyLoginTip;
      TextView mOneKeyLoginTip = (TextView) rootView.findViewById(id);
      if (mOneKeyLoginTip == null) {
        break missingId;
      }

      id = R.id.mTvTip;
      SpanTextView mTvTip = (SpanTextView) rootView.findViewById(id);
      if (mTvTip == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException.
      return new ViewPortraitLoginTipsViewBinding((LinearLayout) rootView, loginCheckTips,
          mOneKeyLoginTip, mTvTip);
    }
    // Reached only through a break. The resource name of the missing id goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
