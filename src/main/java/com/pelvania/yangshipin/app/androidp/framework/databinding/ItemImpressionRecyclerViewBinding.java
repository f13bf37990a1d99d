/*
 * Wraps the item_impression_recycler_view layout, whose root view is itself an
 * ItemTopTabLeftPicRecyclerView with no separately looked-up children. inflate creates the view
 * and passes it to bind, which performs no ID lookups and only casts the root. Each entry point
 * first forwards to a redirector from PatchRedirectCenter if one is registered.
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
import com.tencent.videolite.android.business.videodetail.feed.view.ItemTopTabLeftPicRecyclerView;

public final class ItemImpressionRecyclerViewBinding implements ViewBinding {
  @NonNull
  public ItemTopTabLeftPicRecyclerView rootView;

  /**
   * Refers to the same object as rootView when built by bind, since the layout root is this list
   * view.
   */
  @NonNull
  public ItemTopTabLeftPicRecyclerView splendidMomentRecyclerView;

  public ItemImpressionRecyclerViewBinding(
      @NonNull ItemTopTabLeftPicRecyclerView rootView,
      @NonNull ItemTopTabLeftPicRecyclerView splendidMomentRecyclerView) {
    // A non-null redirector takes over construction, and both fields are then left unassigned by
    // this constructor.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1291, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, splendidMomentRecyclerView);
      return;
    }
    this.rootView = rootView;
    this.splendidMomentRecyclerView = splendidMomentRecyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1291, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Widens the specifically typed root from getRoot_2 to View, as the ViewBinding interface
    // requires.
    return getRoot_2();
  }

  @NonNull
  public ItemTopTabLeftPicRecyclerView getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1291, (short) 2);
    if (redirector != null) {
      return (ItemTopTabLeftPicRecyclerView) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemImpressionRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1291, (short) 3);
    if (redirector != null) {
      return (ItemImpressionRecyclerViewBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImpressionRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1291, (short) 4);
    if (redirector != null) {
      return (ItemImpressionRecyclerViewBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflating without attaching returns the list view itself, which bind needs; attachment, if
    // requested, is done afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_impression_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImpressionRecyclerViewBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1291, (short) 5);
    if (redirector != null) {
      return (ItemImpressionRecyclerViewBinding) redirector.redirect((short) 5, rootView);
    }
    // With no child lookups that could fail, a null root is the only case reported, using the
    // parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both constructor arguments come from this one cast; a root of any other type throws
    // ClassCastException.
    ItemTopTabLeftPicRecyclerView splendidMomentRecyclerView = (ItemTopTabLeftPicRecyclerView) rootView;

    return new ItemImpressionRecyclerViewBinding((ItemTopTabLeftPicRecyclerView) rootView, splendidMomentRecyclerView);
  }
}
