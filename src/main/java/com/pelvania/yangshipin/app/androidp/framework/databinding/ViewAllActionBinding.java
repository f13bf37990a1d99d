/*
 * Binds the view_all_action layout, whose root is a LinearLayout that directly serves as the
 * download-state container holding an icon and a text label. inflate creates the tree and passes
 * it to bind. bind checks the two looked-up children and builds the binding through the
 * constructor. Every method and the constructor begin by asking PatchRedirectCenter for a
 * redirector and return its result instead of running their own body when one exists.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ViewAllActionBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public ImageView ivDownloadState;

  @NonNull
  public LinearLayout llDownloadState;

  @NonNull
  public TextView tvDownloadState;

  public ViewAllActionBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDownloadState,
      @NonNull LinearLayout llDownloadState, @NonNull TextView tvDownloadState) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1853, (short) 1);
    if (redirector != null) {
      // A redirector takes the constructor arguments and the assignments below are skipped,
      // leaving the fields unset on that path.
      redirector.redirect((short) 1, this, rootView, ivDownloadState, llDownloadState, tvDownloadState);
      return;
    }
    this.rootView = rootView;
    this.ivDownloadState = ivDownloadState;
    this.llDownloadState = llDownloadState;
    this.tvDownloadState = tvDownloadState;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1853, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Routed through getRootLayout, so both accessors return the same LinearLayout on the plain
    // path.
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1853, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ViewAllActionBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1853, (short) 3);
    if (redirector != null) {
      return (ViewAllActionBinding) redirector.redirect((short) 3, inflater);
    }
    // Equivalent to inflate(inflater, null, false): no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAllActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1853, (short) 4);
    if (redirector != null) {
      return (ViewAllActionBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // attachToRoot is false so the inflater only reads layout params from parent. The addView
    // below performs the attach and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_all_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAllActionBinding bind(@NonNull View rootView) {
    // A registered hot-patch redirector replaces the method body.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1853, (short) 5);
    if (redirector != null) {
      return (ViewAllActionBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    // Only iv_download_state and tv_download_state are looked up. If the icon is missing the loop
    // breaks with id still equal to R.id.iv_download_state, and the exception message carries that
    // id's resource name.
    missingId: {
      id = R.id.iv_download_state;
      ImageView ivDownloadState = rootView.findViewById(id);
      if (ivDownloadState == null) {
        break missingId;
      }

      // llDownloadState is not looked up; it is the root cast to LinearLayout. The llDownloadState
      // and rootView fields therefore refer to the same object, and no missing-id case exists for
      // it.
      LinearLayout llDownloadState = (LinearLayout) rootView;

      id = R.id.tv_download_state;
      TextView tvDownloadState = rootView.findViewById(id);
      if (tvDownloadState == null) {
        break missingId;
      }

      // The same cast is applied again for rootView, so a root that is not a LinearLayout has
      // already failed at the earlier cast.
      return new ViewAllActionBinding((LinearLayout) rootView, ivDownloadState, llDownloadState,
          tvDownloadState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
