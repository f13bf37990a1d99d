/*
 * Wraps the big video live layout, whose root view is itself a BigVideoLiveView, in a binding with
 * no child lookups. inflate inflates the layout detached, optionally adds it to a parent, and
 * passes the root to bind, which only checks for null and casts. Each method first asks
 * PatchRedirectCenter for a redirector and returns its result when one is registered.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.BigVideoLiveView;

public final class LayoutBigVideoLiveBinding implements ViewBinding {
  @NonNull
  public BigVideoLiveView rootView;

  @NonNull
  public BigVideoLiveView bigVideoLiveView;

  public LayoutBigVideoLiveBinding(@NonNull BigVideoLiveView rootView,
      @NonNull BigVideoLiveView bigVideoLiveView) {
    // A registered hotfix patch takes over the call when present.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1532, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, bigVideoLiveView);
      return;
    }
    // Reached only without a patch; the patched path leaves both fields unassigned here.
    this.rootView = rootView;
    this.bigVideoLiveView = bigVideoLiveView;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1532, (short) 6);
    if (redirector != null)
      return (View) redirector.redirect((short) 6, this);
    // Delegates to getTypedRoot, so a patch there also affects this method when it is not patched
    // itself.
    return getTypedRoot();
  }

  @NonNull
  public BigVideoLiveView getTypedRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1532, (short) 2);
    if (redirector != null)
      return (BigVideoLiveView) redirector.redirect((short) 2, this);
    return this.rootView;
  }

  @NonNull
  public static LayoutBigVideoLiveBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1532, (short) 3);
    if (redirector != null)
      return (LayoutBigVideoLiveBinding) redirector.redirect((short) 3, inflater);
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBigVideoLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1532, (short) 4);
    if (redirector != null)
      return (LayoutBigVideoLiveBinding) redirector.redirect((short) 4, new Object[] { inflater, parent, Boolean.valueOf(attachToParent) });
    // Inflated with attachToRoot false so that parent supplies layout params only. addView then
    // attaches the view, and a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.layout_big_video_live, parent, false);
    if (attachToParent)
      parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static LayoutBigVideoLiveBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1532, (short) 5);
    if (redirector != null)
      return (LayoutBigVideoLiveBinding) redirector.redirect((short) 5, rootView);
    // Nothing is searched by id; the root view is the only view bound, and a null root is reported
    // under the name rootView.
    if (rootView == null)
      throw new NullPointerException("rootView");
    // rootView and bigVideoLiveView end up as the same object. A root that is not a
    // BigVideoLiveView fails the cast with ClassCastException.
    BigVideoLiveView bigVideoLiveView = (BigVideoLiveView)rootView;
    return new LayoutBigVideoLiveBinding((BigVideoLiveView)rootView, bigVideoLiveView);
  }
}
