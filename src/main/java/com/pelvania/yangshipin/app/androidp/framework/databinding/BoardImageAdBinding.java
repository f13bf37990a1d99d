/*
 * Wraps the board_image_ad layout, whose root is itself a FrameLayout and has no child views
 * looked up by id. Both fields end up referring to the same root view, once as rootView and once
 * as container. As in the sibling bindings, each method is first offered to a PatchRedirectCenter
 * redirector keyed by 1036 and a per-method short. The local body runs only when no redirector is
 * returned.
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

public final class BoardImageAdBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @NonNull
  public FrameLayout container;

  public BoardImageAdBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1036, (short) 1);
    // A returned redirector takes the construction and this body returns early, leaving rootView
    // and container unassigned here.
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, container);
      return;
    }
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1036, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Returns the root as a plain View for the ViewBinding interface; getRoot_2 gives the same
    // object typed as FrameLayout.
    return getRoot_2();
  }

  @NonNull
  public FrameLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1036, (short) 2);
    if (redirector != null) {
      return (FrameLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static BoardImageAdBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1036, (short) 3);
    if (redirector != null) {
      return (BoardImageAdBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoardImageAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1036, (short) 4);
    if (redirector != null) {
      return (BoardImageAdBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The parent only supplies layout params during inflation; attaching is done by addView, which
    // throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.board_image_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoardImageAdBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1036, (short) 5);
    if (redirector != null) {
      return (BoardImageAdBinding) redirector.redirect((short) 5, rootView);
    }
    // Unlike the other bindings, this bind checks no child ids. A null root throws here with the
    // message rootView, and a root that is not a FrameLayout fails on the cast below with
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // container is the root itself, so views added to container go directly under the inflated
    // root.
    FrameLayout container = (FrameLayout) rootView;

    return new BoardImageAdBinding((FrameLayout) rootView, container);
  }
}
