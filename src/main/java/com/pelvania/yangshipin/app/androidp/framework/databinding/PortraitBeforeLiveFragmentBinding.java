/*
 * Binds the portrait_before_live_fragment layout, whose only bound view,
 * fragmentPortraitLiveBefore, is the ConstraintLayout root itself. inflate creates the tree and
 * passes it to bind, which rejects null and stores the root in both fields. getRoot returns the
 * root through the typed getRoot_2. Every method first asks PatchRedirectCenter for a redirector
 * under key 1785 and its own index, and on a hit returns the redirector's result instead of its
 * own.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class PortraitBeforeLiveFragmentBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  /**
   * When the binding comes from bind, this is the same object as rootView.
   */
  @NonNull
  public ConstraintLayout fragmentPortraitLiveBefore;

  public PortraitBeforeLiveFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fragmentPortraitLiveBefore) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1785, (short) 1);
    if (redirector != null) {
      // Once redirected, neither field is assigned by this body.
      redirector.redirect((short) 1, this, rootView, fragmentPortraitLiveBefore);
      return;
    }
    this.rootView = rootView;
    this.fragmentPortraitLiveBefore = fragmentPortraitLiveBefore;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1785, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Goes through getRoot_2 so a redirector for index 2 applies to this call too.
    return getRoot_2();
  }

  @NonNull
  public ConstraintLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1785, (short) 2);
    if (redirector != null) {
      return (ConstraintLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static PortraitBeforeLiveFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1785, (short) 3);
    if (redirector != null) {
      return (PortraitBeforeLiveFragmentBinding) redirector.redirect((short) 3, inflater);
    }
    // Equivalent to inflate(inflater, null, false), so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PortraitBeforeLiveFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1785, (short) 4);
    if (redirector != null) {
      return (PortraitBeforeLiveFragmentBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflating against parent with attachToRoot false takes layout params from parent without
    // adding the view. addView then attaches it, and needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.portrait_before_live_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PortraitBeforeLiveFragmentBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1785, (short) 5);
    if (redirector != null) {
      return (PortraitBeforeLiveFragmentBinding) redirector.redirect((short) 5, rootView);
    }
    // A null root fails with the message rootView; a root that is not a ConstraintLayout fails at
    // the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No findViewById lookup is made; the root is reused for this view, so both fields hold one
    // object and nothing here can be reported missing.
    ConstraintLayout fragmentPortraitLiveBefore = (ConstraintLayout) rootView;

    return new PortraitBeforeLiveFragmentBinding((ConstraintLayout) rootView,
        fragmentPortraitLiveBefore);
  }
}
