/*
 * Binds the view_bottom_storage layout, whose root is a LinearLayout holding one required
 * TextView, tv_cache_tip. inflate builds the layout, optionally adds it to a parent, and passes
 * the new root to bind. bind finds the text view and constructs the binding, or throws naming the
 * missing id. Each method first checks PatchRedirectCenter under key 1861 with its own index and
 * delegates when a redirector is returned.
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

public final class ViewBottomStorageBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public TextView tvCacheTip;

  public ViewBottomStorageBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCacheTip) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1861, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, tvCacheTip);
      return;
    }
    this.rootView = rootView;
    this.tvCacheTip = tvCacheTip;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1861, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // getRoot goes through getRootLayout, so a redirector on index 2 also changes what getRoot
    // returns when index 6 has none.
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1861, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ViewBottomStorageBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1861, (short) 3);
    if (redirector != null) {
      return (ViewBottomStorageBinding) redirector.redirect((short) 3, inflater);
    }
    // This is a shorthand for a detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1861, (short) 4);
    if (redirector != null) {
      return (ViewBottomStorageBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // attachToRoot is always false here, so the returned view is the layout root itself; a given
    // parent only supplies layout parameters. Attaching is done separately below, and passing true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_bottom_storage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomStorageBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1861, (short) 5);
    if (redirector != null) {
      return (ViewBottomStorageBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    missingId: {
      id = R.id.tv_cache_tip;
      TextView tvCacheTip = rootView.findViewById(id);
      if (tvCacheTip == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other class throws
      // ClassCastException here, after the child lookup has passed.
      return new ViewBottomStorageBinding((LinearLayout) rootView, tvCacheTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
