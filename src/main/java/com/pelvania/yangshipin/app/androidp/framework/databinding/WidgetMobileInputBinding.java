/*
 * Binds the widget_mobile_input layout to a holder that keeps its RelativeLayout root, an EditText
 * and a TextView. The inflate overloads create the tree and hand it to bind. bind locates both
 * children by id and calls the constructor, failing with NullPointerException when either is
 * absent. Each method first requests a redirector from PatchRedirectCenter under key 1926 and its
 * own short index. When one exists, it receives the call and the method returns its result without
 * running the rest.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class WidgetMobileInputBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @NonNull
  public EditText mEdtPhoneNum;

  @NonNull
  public TextView mTvAreaCode;

  public WidgetMobileInputBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText mEdtPhoneNum, @NonNull TextView mTvAreaCode) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1926, (short) 1);
    if (redirector != null) {
      // When redirected, this constructor leaves all three fields unassigned and hands them to the
      // redirector with this instance.
      redirector.redirect((short) 1, this, rootView, mEdtPhoneNum, mTvAreaCode);
      return;
    }
    this.rootView = rootView;
    this.mEdtPhoneNum = mEdtPhoneNum;
    this.mTvAreaCode = mTvAreaCode;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1926, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Returns getRoot_2's RelativeLayout, typed as View as ViewBinding expects.
    return getRoot_2();
  }

  @NonNull
  public RelativeLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1926, (short) 2);
    if (redirector != null) {
      return (RelativeLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static WidgetMobileInputBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1926, (short) 3);
    if (redirector != null) {
      return (WidgetMobileInputBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetMobileInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1926, (short) 4);
    if (redirector != null) {
      return (WidgetMobileInputBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The root is always inflated detached and only added to parent when the flag is true. So bind
    // wraps the inflated layout root in both cases.
    View root = inflater.inflate(R.layout.widget_mobile_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetMobileInputBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1926, (short) 5);
    if (redirector != null) {
      return (WidgetMobileInputBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    // The EditText is looked up first, then the TextView. id is overwritten before each lookup, so
    // if mEdtPhoneNum is found but mTvAreaCode is not, the error names the mTvAreaCode resource.
    missingId: {
      id = R.id.mEdtPhoneNum;
      EditText mEdtPhoneNum = rootView.findViewById(id);
      if (mEdtPhoneNum == null) {
        break missingId;
      }

      id = R.id.mTvAreaCode;
      TextView mTvAreaCode = rootView.findViewById(id);
      if (mTvAreaCode == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; a different type throws ClassCastException.
      return new WidgetMobileInputBinding((RelativeLayout) rootView, mEdtPhoneNum, mTvAreaCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
