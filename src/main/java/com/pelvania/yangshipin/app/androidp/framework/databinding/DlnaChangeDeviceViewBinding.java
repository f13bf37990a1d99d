/*
 * Binds the dlna_change_device_view layout, whose root is itself the only view the class exposes,
 * a single TextView. inflate with no parent delegates to the three-argument inflate, which
 * inflates detached, attaches by hand if asked and then calls bind. Each method first checks
 * PatchRedirectCenter under class number 1113 and its own index. When a redirector is present, the
 * method returns its result without running its body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class DlnaChangeDeviceViewBinding implements ViewBinding {
  @NonNull
  public TextView rootView;

  /**
   * This refers to the same TextView as rootView, because bind passes one object for both.
   */
  @NonNull
  public TextView textChangeDevice;

  public DlnaChangeDeviceViewBinding(@NonNull TextView rootView,
      @NonNull TextView textChangeDevice) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1113, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, textChangeDevice);
      return;
    }
    this.rootView = rootView;
    this.textChangeDevice = textChangeDevice;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1113, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    return getRoot_2();
  }

  @NonNull
  public TextView getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1113, (short) 2);
    if (redirector != null) {
      return (TextView) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static DlnaChangeDeviceViewBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1113, (short) 3);
    if (redirector != null) {
      return (DlnaChangeDeviceViewBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlnaChangeDeviceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1113, (short) 4);
    if (redirector != null) {
      return (DlnaChangeDeviceViewBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // If attachToParent is true and parent is null, the addView below would throw, so callers must
    // pass a parent in that case.
    View root = inflater.inflate(R.layout.dlna_change_device_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlnaChangeDeviceViewBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1113, (short) 5);
    if (redirector != null) {
      return (DlnaChangeDeviceViewBinding) redirector.redirect((short) 5, rootView);
    }
    // With no child lookups there is no resource id to report. A null root therefore gets a plain
    // NullPointerException named after the parameter, instead of the missing-view message the
    // other bindings use.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a TextView fails this cast with ClassCastException.
    TextView textChangeDevice = (TextView) rootView;
    return new DlnaChangeDeviceViewBinding((TextView) rootView, textChangeDevice);
  }
}
