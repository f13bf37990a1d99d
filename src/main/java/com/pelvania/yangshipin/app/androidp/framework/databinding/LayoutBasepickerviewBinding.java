/*
 * Binds the base picker view layout, a FrameLayout root with one required content container child.
 * inflate inflates the layout detached, optionally adds it to a parent and passes the root to
 * bind. bind checks only content_container, because the outmost container is the root itself. Each
 * method yields to a registered patch from PatchRedirectCenter when one exists.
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

public final class LayoutBasepickerviewBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @NonNull
  public FrameLayout contentContainer;

  @NonNull
  public FrameLayout outmostContainer;

  public LayoutBasepickerviewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentContainer, @NonNull FrameLayout outmostContainer) {
    // A registered hotfix patch takes over the call when present.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1531, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, contentContainer, outmostContainer);
      return;
    }
    // Reached only without a patch; on the patched path these fields stay unassigned here.
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.outmostContainer = outmostContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1531, (short) 6);
    if (redirector != null)
      return (View) redirector.redirect((short) 6, this);
    // Goes through getTypedRoot, so a patch on getTypedRoot also changes this result when getRoot
    // is not patched itself.
    return getTypedRoot();
  }

  @NonNull
  public FrameLayout getTypedRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1531, (short) 2);
    if (redirector != null)
      return (FrameLayout) redirector.redirect((short) 2, this);
    return this.rootView;
  }

  @NonNull
  public static LayoutBasepickerviewBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1531, (short) 3);
    if (redirector != null)
      return (LayoutBasepickerviewBinding) redirector.redirect((short) 3, inflater);
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBasepickerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1531, (short) 4);
    if (redirector != null)
      return (LayoutBasepickerviewBinding) redirector.redirect((short) 4, new Object[] { inflater, parent, Boolean.valueOf(attachToParent) });
    // Inflated detached so that parent only provides layout params. addView attaches the view
    // afterwards and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_basepickerview, parent, false);
    if (attachToParent)
      parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static LayoutBasepickerviewBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1531, (short) 5);
    if (redirector != null)
      return (LayoutBasepickerviewBinding) redirector.redirect((short) 5, rootView);
    // content_container is the only child looked up; a miss throws NullPointerException carrying
    // that resource's name.
    int id = R.id.content_container;
    FrameLayout contentContainer = rootView.findViewById(id);
    if (contentContainer == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + missingId);
    }
    // The root serves as both rootView and outmostContainer, so the two fields always hold the
    // same FrameLayout. A root of another type fails this cast with ClassCastException.
    FrameLayout frameLayout = (FrameLayout)rootView;
    return new LayoutBasepickerviewBinding(frameLayout, contentContainer, frameLayout);
  }
}
