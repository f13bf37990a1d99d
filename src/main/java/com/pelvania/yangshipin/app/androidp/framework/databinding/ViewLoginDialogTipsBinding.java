/*
 * Holds the RelativeLayout root of the view_login_dialog_tips layout and its single mTvCheckTip
 * child, a SpanTextView found by id. inflate creates the view and sends its root to bind, which
 * fails with an exception if the child cannot be found. Each method first looks for a redirector
 * in PatchRedirectCenter, under a class-wide key and its own index. When one is present, the call
 * goes to that redirector instead of the local body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.SpanTextView;

public final class ViewLoginDialogTipsBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @NonNull
  public SpanTextView mTvCheckTip;

  public ViewLoginDialogTipsBinding(@NonNull RelativeLayout rootView,
      @NonNull SpanTextView mTvCheckTip) {
    // A redirector takes the constructor arguments and this instance, and the fields are then not
    // assigned here.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2020, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, mTvCheckTip);
      return;
    }
    this.rootView = rootView;
    this.mTvCheckTip = mTvCheckTip;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Without a redirector on index 6 the result comes from getRoot_2, which a redirector on index
    // 2 can still replace.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2020, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    return getRoot_2();
  }

  @NonNull
  public RelativeLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2020, (short) 2);
    if (redirector != null) {
      return (RelativeLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ViewLoginDialogTipsBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2020, (short) 3);
    if (redirector != null) {
      return (ViewLoginDialogTipsBinding) redirector.redirect((short) 3, inflater);
    }
    // Delegates with no parent and no attachment, so the root is built standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoginDialogTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2020, (short) 4);
    if (redirector != null) {
      return (ViewLoginDialogTipsBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflating with false and attaching by hand means bind always receives the layout root. With
    // attachToParent true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.view_login_dialog_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoginDialogTipsBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2020, (short) 5);
    if (redirector != null) {
      return (ViewLoginDialogTipsBinding) redirector.redirect((short) 5, rootView);
    }
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.mTvCheckTip;
      SpanTextView mTvCheckTip = rootView.findViewById(id);
      if (mTvCheckTip == null) {
        break missingId;
      }

      // This cast throws ClassCastException if rootView is not a RelativeLayout.
      return new ViewLoginDialogTipsBinding((RelativeLayout) rootView, mTvCheckTip);
    }
    // There is only one lookup, so any failure here names R.id.mTvCheckTip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
