/*
 * Gives typed access to the views of the view_login_check_tips layout. Either inflate overload
 * creates the layout and passes its root to bind, which finds each required child by ID and throws
 * if one is absent. bind also works on a root that was inflated elsewhere. Every method first asks
 * PatchRedirectCenter for a redirector under this class's number and its own index; when one is
 * returned, the call goes to it and the body below is skipped.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.SpanTextView;
import com.tencent.videolite.android.loginimpl.widget.LoginCheckWidget;

public final class ViewLoginCheckTipsBinding implements ViewBinding {
  @NonNull
  public RelativeLayout RlCheck;

  @NonNull
  public FrameLayout rootView;

  @NonNull
  public FrameLayout mLlLoginCheck;

  @NonNull
  public LoginCheckWidget mTvCheck;

  @NonNull
  public SpanTextView mTvCheckTip;

  public ViewLoginCheckTipsBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout RlCheck,
      @NonNull FrameLayout mLlLoginCheck, @NonNull LoginCheckWidget mTvCheck,
      @NonNull SpanTextView mTvCheckTip) {
    // Index 1 belongs to the constructor. A returned redirector receives this instance and all
    // five views, and the assignments below do not run.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1886, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, RlCheck, mLlLoginCheck, mTvCheck, mTvCheckTip);
      return;
    }
    this.rootView = rootView;
    this.RlCheck = RlCheck;
    this.mLlLoginCheck = mLlLoginCheck;
    this.mTvCheck = mTvCheck;
    this.mTvCheckTip = mTvCheckTip;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1886, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // getRoot (index 6) and getRoot_2 (index 2) can be redirected separately; without redirection
    // both return rootView.
    return getRoot_2();
  }

  @NonNull
  public FrameLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1886, (short) 2);
    if (redirector != null) {
      return (FrameLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ViewLoginCheckTipsBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1886, (short) 3);
    if (redirector != null) {
      return (ViewLoginCheckTipsBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoginCheckTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1886, (short) 4);
    if (redirector != null) {
      return (ViewLoginCheckTipsBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Here parent only supplies layout parameters, and attaching is done by hand below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_login_check_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoginCheckTipsBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1886, (short) 5);
    if (redirector != null) {
      return (ViewLoginCheckTipsBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    missingId: {
      // id is set before each lookup, so after a break it holds the ID of the view that was not
      // found. Lookups stop at the first miss, so if RlCheck and mTvCheck were both absent, only
      // RlCheck is reported.
      id = R.id.RlCheck;
      RelativeLayout RlCheck = rootView.findViewById(id);
      if (RlCheck == null) {
        break missingId;
      }

      // Taken from the root, so this step cannot break. A root that is not a FrameLayout throws
      // ClassCastException instead of the missing-view error.
      FrameLayout mLlLoginCheck = (FrameLayout) rootView;

      id = R.id.mTvCheck;
      LoginCheckWidget mTvCheck = rootView.findViewById(id);
      if (mTvCheck == null) {
        break missingId;
      }

      id = R.id.mTvCheckTip;
      SpanTextView mTvCheckTip = rootView.findViewById(id);
      if (mTvCheckTip == null) {
        break missingId;
      }

      return new ViewLoginCheckTipsBinding((FrameLayout) rootView, RlCheck, mLlLoginCheck, mTvCheck,
          mTvCheckTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
