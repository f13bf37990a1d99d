/*
 * Binds the item_match_center_bottom layout: a FrameLayout root and one child with id container,
 * typed as a plain View. inflate builds the tree, attaches it to a parent on request, and passes
 * it to bind, which finds the child and constructs the binding. Each method first asks
 * PatchRedirectCenter for a redirector under key 1321 and its own short index; if one is returned,
 * it handles the call and the body is skipped.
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

public final class ItemPeltaVioBottomBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @NonNull
  public View container;

  public ItemPeltaVioBottomBinding(@NonNull FrameLayout rootView, @NonNull View container) {
    // When redirected, the constructor returns at once, and rootView and container stay null
    // unless the redirector assigns them.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1321, (short)1);
    if (redirector != null) {
      redirector.redirect((short)1, this, rootView, container);
      return;
    }
    this.rootView = rootView;
    this.container = container;
  }

  @NonNull
  public static ItemPeltaVioBottomBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1321, (short)3);
    if (redirector != null) {
      return (ItemPeltaVioBottomBinding)redirector.redirect((short)3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPeltaVioBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1321, (short)4);
    if (redirector != null) {
      return (ItemPeltaVioBottomBinding)redirector.redirect((short)4, new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The class's layout is item_match_center_bottom. attachToRoot is false so the layout root
    // comes back, and it is added to the parent by hand when attachToParent is true, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_match_center_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPeltaVioBottomBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1321, (short)5);
    if (redirector != null) {
      return (ItemPeltaVioBottomBinding)redirector.redirect((short)5, rootView);
    }
    // The child is looked up as a plain View, so any view type carrying R.id.container satisfies
    // it. Only absence throws, with a message ending in the resolved resource name.
    int containerId = R.id.container;
    View container = rootView.findViewById(containerId);
    if (container == null) {
      String missingId = rootView.getResources().getResourceName(containerId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast after the lookup, so a non-FrameLayout root that has the child still fails
    // here with ClassCastException.
    return new ItemPeltaVioBottomBinding((FrameLayout) rootView, container);
  }

  @NonNull
  public FrameLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1321, (short)2);
    if (redirector != null) {
      return (FrameLayout)redirector.redirect((short)2, this);
    }
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1321, (short)6);
    if (redirector != null) {
      return (View)redirector.redirect((short)6, this);
    }
    // getRoot returns the result of getRoot_2, so a redirector on index 2 also changes what
    // getRoot yields while index 6 is not redirected.
    return getRoot_2();
  }
}
