/*
 * Binds the keyboard_popup layout, whose FrameLayout root is the only view it exposes. bind does
 * no child lookups; it stores the same root under both rootView and keyResizeContainer. inflate
 * creates the tree, optionally adds it to a parent, and passes the root to bind. Every method
 * defers to a PatchRedirectCenter redirector under key 1521 and its method index when one is
 * registered.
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

public final class KeyboardPopupBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  /**
   * This is the same object as rootView, so any change made through one is visible through the
   * other.
   */
  @NonNull
  public FrameLayout keyResizeContainer;

  public KeyboardPopupBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout keyResizeContainer) {
    // A registered hotfix patch, if any, replaces the method body.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1521, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, keyResizeContainer);
      return;
    }
    this.rootView = rootView;
    this.keyResizeContainer = keyResizeContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1521, (short) 2);
    if (redirector != null) {
      return (FrameLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static KeyboardPopupBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1521, (short) 3);
    if (redirector != null) {
      return (KeyboardPopupBinding) redirector.redirect((short) 3, inflater);
    }
    // Delegates with no parent and no attaching, leaving the returned root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboardPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1521, (short) 4);
    if (redirector != null) {
      return (KeyboardPopupBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // attachToRoot stays false, and the addView below attaches the view. With attachToParent set
    // to true, parent must be non-null.
    View root = inflater.inflate(R.layout.keyboard_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboardPopupBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1521, (short) 5);
    if (redirector != null) {
      return (KeyboardPopupBinding) redirector.redirect((short) 5, rootView);
    }
    // No findViewById runs here to dereference the root, and casting null succeeds in Java.
    // Without this check, a null root would yield a binding whose fields are all null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the layout root is not a FrameLayout.
    FrameLayout keyResizeContainer = (FrameLayout) rootView;

    return new KeyboardPopupBinding((FrameLayout) rootView, keyResizeContainer);
  }
}
