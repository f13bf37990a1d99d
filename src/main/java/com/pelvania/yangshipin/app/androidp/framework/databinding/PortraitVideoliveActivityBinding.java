/*
 * Binds the portrait live activity layout, whose root FrameLayout is also exposed as
 * portraitLiveRoot. inflate creates the tree and hands the root to bind, which checks it for null
 * and constructs the binding without any id lookup. Each member first asks PatchRedirectCenter for
 * a redirector under a shared first key and its own second key, returning the redirector's result
 * when one exists.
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

public final class PortraitVideoliveActivityBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  /**
   * Holds the same object as rootView, since bind passes the root into both parameters.
   */
  @NonNull
  public FrameLayout portraitLiveRoot;

  public PortraitVideoliveActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout portraitLiveRoot) {
    // Each member first hands off to a hot-patch redirector when one is installed.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1808, (short) 1);
    // A redirected construction leaves rootView and portraitLiveRoot null.
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, portraitLiveRoot);
      return;
    }
    this.rootView = rootView;
    this.portraitLiveRoot = portraitLiveRoot;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Like the other getters, this takes two redirector checks (keys 6 and 2) before the field is
    // returned when nothing is patched.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1808, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    return getRoot_2();
  }

  @NonNull
  public FrameLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1808, (short) 2);
    if (redirector != null) {
      return (FrameLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static PortraitVideoliveActivityBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1808, (short) 3);
    if (redirector != null) {
      return (PortraitVideoliveActivityBinding) redirector.redirect((short) 3, inflater);
    }
    // The null parent and false flag leave the root detached, without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PortraitVideoliveActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1808, (short) 4);
    if (redirector != null) {
      return (PortraitVideoliveActivityBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The parent contributes layout params only. The later addView attaches the root and requires
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.portrait_videolive_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PortraitVideoliveActivityBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1808, (short) 5);
    if (redirector != null) {
      return (PortraitVideoliveActivityBinding) redirector.redirect((short) 5, rootView);
    }
    // This check makes a null root fail with a NullPointerException whose message is rootView,
    // before the cast. No children are searched by id, so the missing-id error used by the other
    // bindings cannot occur here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException at this cast.
    FrameLayout portraitLiveRoot = (FrameLayout) rootView;

    return new PortraitVideoliveActivityBinding((FrameLayout) rootView, portraitLiveRoot);
  }
}
