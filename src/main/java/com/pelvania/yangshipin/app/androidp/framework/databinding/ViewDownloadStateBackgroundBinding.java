/*
 * Binds the view_download_state_background layout: inflate or bind finds the one ImageView with id
 * iv_download_state under a RelativeLayout root and wraps both in an instance, whose getRoot
 * returns that root. Every method first asks PatchRedirectCenter for a redirector keyed by class
 * number 1875 and its own method number. When one is returned, the call is handed over and its
 * result is used in place of the body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ViewDownloadStateBackgroundBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @NonNull
  public ImageView ivDownloadState;

  public ViewDownloadStateBackgroundBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDownloadState) {
    // When the redirector takes the constructor, the body below is skipped and neither field is
    // assigned here.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1875, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, ivDownloadState);
      return;
    }
    this.rootView = rootView;
    this.ivDownloadState = ivDownloadState;
  }

  @NonNull
  public RelativeLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1875, (short) 2);
    if (redirector != null) {
      return (RelativeLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // getRoot has its own redirect key and otherwise defers to getRoot_2, so a redirect on
    // getRoot_2 also changes what getRoot returns.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1875, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    return getRoot_2();
  }

  @NonNull
  public static ViewDownloadStateBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1875, (short) 3);
    if (redirector != null) {
      return (ViewDownloadStateBackgroundBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDownloadStateBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1875, (short) 4);
    if (redirector != null) {
      return (ViewDownloadStateBackgroundBinding) redirector.redirect((short) 4, new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflating with attachToRoot false lets parent supply layout params without adding the view.
    // The view is added by hand below, so parent must be non-null whenever attachToParent is true,
    // or addView throws.
    View root = inflater.inflate(R.layout.view_download_state_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDownloadStateBackgroundBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1875, (short) 5);
    if (redirector != null) {
      return (ViewDownloadStateBackgroundBinding) redirector.redirect((short) 5, rootView);
    }
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      id = R.id.iv_download_state;
      ImageView ivDownloadState = rootView.findViewById(id);
      if (ivDownloadState == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given root is not a RelativeLayout.
      return new ViewDownloadStateBackgroundBinding((RelativeLayout) rootView, ivDownloadState);
    }
    // getResourceName gives the qualified name, e.g. a missing iv_download_state yields a message
    // ending in package:id/iv_download_state.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
