/*
 * Binds the item_hof_honor_roll layout, whose root view is a HOFHonorRollView and is held as the
 * binding's single field. Callers either inflate the layout, which then calls bind, or call bind
 * on an existing root; getRoot returns the stored field. Every method first checks
 * PatchRedirectCenter for a redirector and, if one exists, returns whatever it produces and skips
 * the normal body.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.ui.topic.view.HOFHonorRollView;

public final class ItemHofHonorRollBinding implements ViewBinding {
  @NonNull
  public HOFHonorRollView rootView;

  public ItemHofHonorRollBinding(@NonNull HOFHonorRollView rootView) {
    // When a redirector is present it handles construction and the field below stays unassigned by
    // this constructor.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16605, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView);
      return;
    }
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public HOFHonorRollView getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16605, (short) 2);
    if (redirector != null) {
      return (HOFHonorRollView) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemHofHonorRollBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16605, (short) 3);
    if (redirector != null) {
      return (ItemHofHonorRollBinding) redirector.redirect((short) 3, inflater);
    }
    // The single-argument overload is the detached case: no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHofHonorRollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16605, (short) 4);
    if (redirector != null) {
      return (ItemHofHonorRollBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // attachToRoot is always false here so that attaching stays under this method's control; a
    // non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.item_hof_honor_roll, parent, false);
    if (attachToParent) {
      // This line dereferences parent, so a caller asking to attach must supply a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHofHonorRollBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16605, (short) 5);
    if (redirector != null) {
      return (ItemHofHonorRollBinding) redirector.redirect((short) 5, rootView);
    }
    // An explicit null check makes a null argument fail with a NullPointerException whose message
    // is "rootView" rather than failing inside the constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the root to be a HOFHonorRollView; any other view type throws
    // ClassCastException here.
    return new ItemHofHonorRollBinding((HOFHonorRollView) rootView);
  }
}
