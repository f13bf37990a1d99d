/*
 * Binds the h5_progressbar resource, which is inflated into and attached to a caller-supplied
 * parent, so the parent becomes the root and holds one ProgressBar found by progress_bar. Every
 * method first checks PatchRedirectCenter under key 1147 and its own index, and defers to a
 * returned redirector.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class H5ProgressbarBinding implements ViewBinding {
  @NonNull
  public View rootView;

  @NonNull
  public ProgressBar progressBar;

  public H5ProgressbarBinding(@NonNull View rootView, @NonNull ProgressBar progressBar) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1147, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, progressBar);
      return;
    }
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1147, (short) 2);
    if (redirector != null) {
      return (View) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static H5ProgressbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1147, (short) 3);
    if (redirector != null) {
      return (H5ProgressbarBinding) redirector.redirect((short) 3, inflater, parent);
    }
    // A null parent fails here with NullPointerException("parent") before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.h5_progressbar, parent);
    // Binding runs on parent, not on the inflated view, so getRoot later returns the parent. The
    // progress bar is searched for anywhere in the parent's subtree.
    return bind(parent);
  }

  @NonNull
  public static H5ProgressbarBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1147, (short) 4);
    if (redirector != null) {
      return (H5ProgressbarBinding) redirector.redirect((short) 4, rootView);
    }
    int id;
    // If no progress_bar view is found, the block is left with id still set, and the exception
    // message carries its resource name.
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      return new H5ProgressbarBinding(rootView, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
