/*
 * Holds the views of the item_pop_top_search_tab layout: a ConstraintLayout root, two image views
 * and a text view. Both inflate overloads end in bind, which looks up the three children in a
 * fixed order. bind reports the first child that is missing and otherwise builds the instance from
 * all of them. Each member first queries a redirector using 1388 and a per-member short from 1 to
 * 6, and returns the redirector's result whenever one is present.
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

/**
 * A view binding class for the layout <code>item_pop_top_search_tab</code>.
 * Every member first asks the patch redirector whether a hot patch replaces it.
 */
public final class ItemPopTopSearchTabBinding implements ViewBinding {

  @NonNull
  public ConstraintLayout rootView;

  /**
   * When built by bind, this is the same object as rootView, because bind casts the root into both
   * slots.
   */
  @NonNull
  public ConstraintLayout itemRootView;

  @NonNull
  public ImageView newHotTriangle;

  @NonNull
  public ImageView tabSelectedIndicatorView;

  @NonNull
  public TextView topText;

  public ItemPopTopSearchTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemRootView, @NonNull ImageView newHotTriangle,
      @NonNull ImageView tabSelectedIndicatorView, @NonNull TextView topText) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1388, (short) 1);
    if (redirector != null) {
      // With a redirector present, the views go to it along with this instance, and none of the
      // fields below are assigned.
      redirector.redirect((short) 1, this, rootView, itemRootView, newHotTriangle,
          tabSelectedIndicatorView, topText);
      return;
    }
    this.rootView = rootView;
    this.itemRootView = itemRootView;
    this.newHotTriangle = newHotTriangle;
    this.tabSelectedIndicatorView = tabSelectedIndicatorView;
    this.topText = topText;
  }

  @NonNull
  public ConstraintLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1388, (short) 2);
    if (redirector != null) {
      return (ConstraintLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1388, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Returns the root through the ConstraintLayout-typed getter, so both getters share one stored
    // field.
    return getRoot_2();
  }

  @NonNull
  public static ItemPopTopSearchTabBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1388, (short) 3);
    if (redirector != null) {
      return (ItemPopTopSearchTabBinding) redirector.redirect((short) 3, inflater);
    }
    // Uses a null parent and no attachment, so the root's own layout params from the XML are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopTopSearchTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1388, (short) 4);
    if (redirector != null) {
      return (ItemPopTopSearchTabBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The inflater is told not to attach the root. Attachment happens only through the addView
    // below, and the parent is touched only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_pop_top_search_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopTopSearchTabBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1388, (short) 5);
    if (redirector != null) {
      return (ItemPopTopSearchTabBinding) redirector.redirect((short) 5, rootView);
    }
    // A root of any other class fails here with ClassCastException, before any child is searched.
    ConstraintLayout itemRootView = (ConstraintLayout) rootView;

    int id;
    // The three lookups run in the order new_hot_triangle, tab_selected_indicator_view, top_text,
    // and the first null breaks out with id set to that ID. If only the indicator is missing, the
    // triangle lookup passes, id becomes R.id.tab_selected_indicator_view, and the message names
    // that ID.
    missingId: {
      id = R.id.new_hot_triangle;
      ImageView newHotTriangle = rootView.findViewById(id);
      if (newHotTriangle == null) {
        break missingId;
      }

      id = R.id.tab_selected_indicator_view;
      ImageView tabSelectedIndicatorView = rootView.findViewById(id);
      if (tabSelectedIndicatorView == null) {
        break missingId;
      }

      id = R.id.top_text;
      TextView topText = rootView.findViewById(id);
      if (topText == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null views.
      return new ItemPopTopSearchTabBinding((ConstraintLayout) rootView, itemRootView,
          newHotTriangle, tabSelectedIndicatorView, topText);
    }
    // Only the first missing view is reported, even if later ones are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
