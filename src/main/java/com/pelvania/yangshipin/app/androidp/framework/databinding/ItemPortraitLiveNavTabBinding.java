/*
 * Holds the views of the item_portrait_live_nav_tab layout: a RelativeLayout root, a divider of
 * any View type, and a TextView under tab_name. inflate passes the new root to bind, which checks
 * divider and then tab_name and throws naming the first one missing. Each member first asks for a
 * redirector using 1391 and a per-member short from 1 to 6, and returns its result when it is
 * non-null.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * A view binding class for the layout <code>item_portrait_live_nav_tab</code>.
 * Every member first asks the patch redirector whether a hot patch replaces it.
 */
public final class ItemPortraitLiveNavTabBinding implements ViewBinding {

  @NonNull
  public RelativeLayout rootView;

  /**
   * When built by bind, this is the root cast to RelativeLayout, the same object as rootView, not
   * a child found by ID.
   */
  @NonNull
  public RelativeLayout container;

  /**
   * Typed as plain View, so bind accepts any view class that carries the divider ID.
   */
  @NonNull
  public View divider;

  @NonNull
  public TextView tabName;

  public ItemPortraitLiveNavTabBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull View divider, @NonNull TextView tabName) {
    // With a redirector present, the call is handed over along with this instance, and the four
    // fields are not assigned here.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1391, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, container, divider, tabName);
      return;
    }
    this.rootView = rootView;
    this.container = container;
    this.divider = divider;
    this.tabName = tabName;
  }

  @NonNull
  public RelativeLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1391, (short) 2);
    if (redirector != null) {
      return (RelativeLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1391, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Returns the root through the RelativeLayout-typed getter, widened to View.
    return getRoot_2();
  }

  @NonNull
  public static ItemPortraitLiveNavTabBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1391, (short) 3);
    if (redirector != null) {
      return (ItemPortraitLiveNavTabBinding) redirector.redirect((short) 3, inflater);
    }
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPortraitLiveNavTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1391, (short) 4);
    if (redirector != null) {
      return (ItemPortraitLiveNavTabBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The inflater never attaches the root; the addView below does that, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_portrait_live_nav_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPortraitLiveNavTabBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1391, (short) 5);
    if (redirector != null) {
      return (ItemPortraitLiveNavTabBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    missingId: {
      // The cast comes first inside the block, so a root that is not a RelativeLayout throws
      // ClassCastException before either lookup.
      RelativeLayout container = (RelativeLayout) rootView;

      // If divider is absent, the block is left with id on R.id.divider and tab_name is never
      // searched. If only tab_name is absent, id has already moved on to R.id.tab_name, and the
      // message names that ID.
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tab_name;
      TextView tabName = rootView.findViewById(id);
      if (tabName == null) {
        break missingId;
      }

      return new ItemPortraitLiveNavTabBinding((RelativeLayout) rootView, container, divider,
          tabName);
    }
    // Turns the ID left in id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
