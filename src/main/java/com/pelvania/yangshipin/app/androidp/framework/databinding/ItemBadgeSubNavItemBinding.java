/*
 * Binds the item_badge_sub_nav_item layout: a ConstraintLayout root, stored as both rootView and
 * itemRootView, a selection indicator ImageView and a TextView. inflate creates the view tree and
 * hands it to bind, which resolves the two children in order and throws if either is missing. The
 * constructor and all methods first look up a redirector in PatchRedirectCenter by this class's
 * number and a per-method index. Whenever one comes back, it performs the call and the local body
 * does not run.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ItemBadgeSubNavItemBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind uses the cast root for both.
   */
  @NonNull
  public ConstraintLayout itemRootView;

  @NonNull
  public ImageView tabSelectedIndicatorView;

  @NonNull
  public TextView topText;

  public ItemBadgeSubNavItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemRootView, @NonNull ImageView tabSelectedIndicatorView,
      @NonNull TextView topText) {
    // A returned redirector replaces this constructor body, so the fields below stay unassigned.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1200, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, itemRootView, tabSelectedIndicatorView,
          topText);
      return;
    }
    this.rootView = rootView;
    this.itemRootView = itemRootView;
    this.tabSelectedIndicatorView = tabSelectedIndicatorView;
    this.topText = topText;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1200, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Returns the root typed as View for the ViewBinding interface, reading it through the
    // ConstraintLayout-typed getRoot_2.
    return getRoot_2();
  }

  @NonNull
  public ConstraintLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1200, (short) 2);
    if (redirector != null) {
      return (ConstraintLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemBadgeSubNavItemBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1200, (short) 3);
    if (redirector != null) {
      return (ItemBadgeSubNavItemBinding) redirector.redirect((short) 3, inflater);
    }
    // Inflates with no parent and no attach, leaving the root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBadgeSubNavItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1200, (short) 4);
    if (redirector != null) {
      return (ItemBadgeSubNavItemBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The inflater never attaches. A given parent only shapes layout params, and the addView below
    // does the attach, which requires a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.item_badge_sub_nav_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBadgeSubNavItemBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1200, (short) 5);
    if (redirector != null) {
      return (ItemBadgeSubNavItemBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    // The id variable tracks the current lookup, so a break leaves it naming the missing view for
    // the code after the block.
    missingId: {
      // Throws ClassCastException if the root is not a ConstraintLayout, before either child is
      // looked up.
      ConstraintLayout itemRootView = (ConstraintLayout) rootView;
      id = R.id.tab_selected_indicator_view;
      ImageView tabSelectedIndicatorView = rootView.findViewById(id);
      if (tabSelectedIndicatorView == null) {
        break missingId;
      }

      // Only reached once tab_selected_indicator_view was found. With both children missing, the
      // error names the indicator.
      id = R.id.top_text;
      TextView topText = rootView.findViewById(id);
      if (topText == null) {
        break missingId;
      }

      return new ItemBadgeSubNavItemBinding((ConstraintLayout) rootView, itemRootView,
          tabSelectedIndicatorView, topText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resolved resource name, so a missing view shows up as
    // NullPointerException instead of a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
