/*
 * Binds the widget_auth_code_input layout, a RelativeLayout root holding mBtn (a TextView) and
 * mEdt (an EditText). inflate builds the tree, optionally adds it to a parent, and passes its top
 * view to bind. bind finds mBtn then mEdt by id and builds the binding, or throws a
 * NullPointerException naming the first id that is missing. Every method is guarded by a
 * PatchRedirectCenter lookup under key 1921 and its own index. getRoot returns the rootView field
 * through getRootLayout.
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

public final class WidgetAuthCodeInputBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @NonNull
  public TextView mBtn;

  @NonNull
  public EditText mEdt;

  public WidgetAuthCodeInputBinding(@NonNull RelativeLayout rootView, @NonNull TextView mBtn,
      @NonNull EditText mEdt) {
    // An installed hotfix patch, if any, takes over the method body.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1921, (short) 1);
    if (redirector != null) {
      // On this branch the assignments of rootView, mBtn and mEdt below are skipped.
      redirector.redirect((short) 1, this, rootView, mBtn, mEdt);
      return;
    }
    this.rootView = rootView;
    this.mBtn = mBtn;
    this.mEdt = mEdt;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1921, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    return getRootLayout();
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1921, (short) 2);
    if (redirector != null) {
      return (RelativeLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static WidgetAuthCodeInputBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1921, (short) 3);
    if (redirector != null) {
      return (WidgetAuthCodeInputBinding) redirector.redirect((short) 3, inflater);
    }
    // Equivalent to inflating with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetAuthCodeInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1921, (short) 4);
    if (redirector != null) {
      return (WidgetAuthCodeInputBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The view is inflated unattached so bind receives the layout's own root, and it is added to
    // parent only afterwards. attachToParent true with a null parent throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.widget_auth_code_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetAuthCodeInputBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1921, (short) 5);
    if (redirector != null) {
      return (WidgetAuthCodeInputBinding) redirector.redirect((short) 5, rootView);
    }
    // id holds the first required view that was not found.
    int id;
    missingId: {
      // mBtn is looked up first. When it is absent, mEdt is not searched and the message names
      // mBtn even if mEdt is missing too.
      TextView mBtn = rootView.findViewById(R.id.mBtn);
      if (mBtn == null) {
        id = R.id.mBtn;
        break missingId;
      }

      EditText mEdt = rootView.findViewById(R.id.mEdt);
      if (mEdt == null) {
        id = R.id.mEdt;
        break missingId;
      }

      // rootView must be a RelativeLayout, otherwise the cast throws ClassCastException rather
      // than the missing-view error.
      return new WidgetAuthCodeInputBinding((RelativeLayout) rootView, mBtn, mEdt);
    }
    // Example: with mBtn found and mEdt absent, id is R.id.mEdt and the message ends in
    // ":id/mEdt".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
