/*
 * Binds the activity_snapshot_shooting layout, whose root is a FrameLayout, and hands that root
 * out through getRoot and getRootLayout. inflate inflates the layout, optionally adds it to a
 * parent and passes the view to bind, which wraps it. Each method first asks PatchRedirectCenter
 * for a redirector under its own index; when one is returned, the method gives it the arguments
 * and returns its result instead of running the body below.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ActivitySnapshotShootingBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  public ActivitySnapshotShootingBinding(@NonNull FrameLayout rootView) {
    // rootView is assigned only when no redirector is found.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1021, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView);
      return;
    }
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1021, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    return getRootLayout();
  }

  @NonNull
  public FrameLayout getRootLayout() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1021, (short) 2);
    if (redirector != null) {
      return (FrameLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ActivitySnapshotShootingBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1021, (short) 3);
    if (redirector != null) {
      return (ActivitySnapshotShootingBinding) redirector.redirect((short) 3, inflater);
    }

    // Inflates with no parent, so the root is created without parent layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySnapshotShootingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1021, (short) 4);
    if (redirector != null) {
      return (ActivitySnapshotShootingBinding) redirector.redirect((short) 4, new Object[]{inflater,parent,attachToParent});
    }
    // attachToRoot is always false here, so parent only supplies layout params; the root is added
    // by hand next, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_snapshot_shooting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySnapshotShootingBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1021, (short) 5);
    if (redirector != null) {
      return (ActivitySnapshotShootingBinding) redirector.redirect((short) 5, rootView);
    }

    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A view that is not a FrameLayout fails this cast with ClassCastException.
    return new ActivitySnapshotShootingBinding((FrameLayout) rootView);
  }
}
