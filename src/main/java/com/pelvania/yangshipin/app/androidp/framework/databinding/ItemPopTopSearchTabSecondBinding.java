/*
 * Holds the views of the item_pop_top_search_tab_second layout, whose root is a RelativeLayout and
 * whose one required child is an AppCompatTextView under top_text. inflate passes the new root to
 * bind, which finds that child or throws with its ID name. Each member first asks for a redirector
 * using 1389 and a per-member short from 1 to 6, and returns the redirector's result when it is
 * non-null.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * A view binding class for the layout <code>item_pop_top_search_tab_second</code>.
 * Every member first asks the patch redirector whether a hot patch replaces it.
 */
public final class ItemPopTopSearchTabSecondBinding implements ViewBinding {

  @NonNull
  public RelativeLayout rootView;

  @NonNull
  public RelativeLayout itemRootView;

  /**
   * Typed as AppCompatTextView, so a view of another class carrying the top_text ID makes bind
   * fail with ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public AppCompatTextView topText;

  public ItemPopTopSearchTabSecondBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemRootView, @NonNull AppCompatTextView topText) {
    // If a redirector exists, it takes the arguments and this instance, and the three fields stay
    // unset by this constructor.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1389, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, itemRootView, topText);
      return;
    }
    this.rootView = rootView;
    this.itemRootView = itemRootView;
    this.topText = topText;
  }

  @NonNull
  public RelativeLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1389, (short) 2);
    if (redirector != null) {
      return (RelativeLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1389, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Widens the RelativeLayout from the typed getter to the View that ViewBinding requires.
    return getRoot_2();
  }

  @NonNull
  public static ItemPopTopSearchTabSecondBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1389, (short) 3);
    if (redirector != null) {
      return (ItemPopTopSearchTabSecondBinding) redirector.redirect((short) 3, inflater);
    }
    // Convenience form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopTopSearchTabSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1389, (short) 4);
    if (redirector != null) {
      return (ItemPopTopSearchTabSecondBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The root is inflated detached, with the parent used for layout params only, and is added by
    // hand below when attachToParent is true.
    View root = inflater.inflate(R.layout.item_pop_top_search_tab_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopTopSearchTabSecondBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1389, (short) 5);
    if (redirector != null) {
      return (ItemPopTopSearchTabSecondBinding) redirector.redirect((short) 5, rootView);
    }
    // The root is cast for itemRootView before the lookup, so a root of another class fails before
    // the child is searched.
    RelativeLayout itemRootView = (RelativeLayout) rootView;

    int id;
    // If findViewById returns null, the block is left with id still on R.id.top_text, and the
    // throw below names it.
    missingId: {
      id = R.id.top_text;
      AppCompatTextView topText = rootView.findViewById(id);
      if (topText == null) {
        break missingId;
      }

      return new ItemPopTopSearchTabSecondBinding((RelativeLayout) rootView, itemRootView, topText);
    }
    // The message joins a fixed prefix with the resource name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
