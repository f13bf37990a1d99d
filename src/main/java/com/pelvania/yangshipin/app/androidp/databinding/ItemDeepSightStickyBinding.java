/*
 * Wraps an inflated item_deep_sight_sticky layout whose root is itself a DeepSightStickyView, and
 * that root is the binding's only view. Both inflate overloads end in bind, which casts the root
 * and builds the binding, and getRoot returns that same stored instance. Each method first asks
 * PatchRedirectCenter for a redirector and, when one is returned, hands the whole call to it
 * instead of running its own body.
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
import com.tencent.videolite.android.ui.deepsight.model.DeepSightStickyView;

public final class ItemDeepSightStickyBinding implements ViewBinding {
  @NonNull
  public DeepSightStickyView rootView;

  public ItemDeepSightStickyBinding(@NonNull DeepSightStickyView rootView) {
    // A non-null redirector takes over construction and the method returns early, so rootView is
    // assigned here only when no redirector is returned.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16740, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView);
      return;
    }
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public DeepSightStickyView getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16740, (short) 2);
    if (redirector != null) {
      return (DeepSightStickyView) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemDeepSightStickyBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16740, (short) 3);
    if (redirector != null) {
      return (ItemDeepSightStickyBinding) redirector.redirect((short) 3, inflater);
    }
    // Passing a null parent and false means the inflated root is not attached and gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeepSightStickyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16740, (short) 4);
    if (redirector != null) {
      return (ItemDeepSightStickyBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflation never attaches here; the parent is passed only so the root's layout params are
    // generated from it, and attaching is done separately below.
    View root = inflater.inflate(R.layout.item_deep_sight_sticky, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, because a null parent makes this call throw
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeepSightStickyBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16740, (short) 5);
    if (redirector != null) {
      return (ItemDeepSightStickyBinding) redirector.redirect((short) 5, rootView);
    }
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException for any view that is not a DeepSightStickyView, so bind
    // accepts only a root of that type.
    return new ItemDeepSightStickyBinding((DeepSightStickyView) rootView);
  }
}
