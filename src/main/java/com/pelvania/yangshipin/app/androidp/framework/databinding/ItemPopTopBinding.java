/*
 * Holds the views of the item_pop_top layout so callers can reach the root and its text view
 * without repeated lookups. Callers either inflate the layout, which ends in bind, or call bind on
 * a view they already have. bind looks up the one child, builds the instance, and throws when the
 * child is absent. Each of the six members starts with a redirector lookup that uses 1387 as its
 * first value and a per-member short from 1 to 6. When that lookup is non-null, the redirector's
 * result is returned and the code below it is skipped.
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
 * A view binding class for the layout <code>item_pop_top</code>.
 * Every member first asks the patch redirector whether a hot patch replaces it.
 */
public final class ItemPopTopBinding implements ViewBinding {

  /**
   * Root of the layout. bind stores this same object in itemRootView as well.
   */
  @NonNull
  public RelativeLayout rootView;

  @NonNull
  public RelativeLayout itemRootView;

  @NonNull
  public TextView topText;

  public ItemPopTopBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout itemRootView,
      @NonNull TextView topText) {
    // When a redirector is present, it receives this instance and the three views, and the field
    // assignments below do not run.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1387, (short) 1);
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
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1387, (short) 2);
    if (redirector != null) {
      return (RelativeLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1387, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Delegates to the typed getter, so a redirector installed for either member still takes
    // effect here.
    return getRoot_2();
  }

  @NonNull
  public static ItemPopTopBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1387, (short) 3);
    if (redirector != null) {
      return (ItemPopTopBinding) redirector.redirect((short) 3, inflater);
    }
    // Inflates with no parent, so the root is neither attached to a container nor given layout
    // params by one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1387, (short) 4);
    if (redirector != null) {
      return (ItemPopTopBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Passing false means the inflater never attaches the root itself; the parent only supplies
    // layout params, and the explicit addView below attaches it when asked.
    View root = inflater.inflate(R.layout.item_pop_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopTopBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1387, (short) 5);
    if (redirector != null) {
      return (ItemPopTopBinding) redirector.redirect((short) 5, rootView);
    }
    // Casts the root itself, so a root that is not a RelativeLayout throws ClassCastException here
    // before any lookup runs.
    RelativeLayout itemRootView = (RelativeLayout) rootView;

    int id;
    // A failed lookup breaks out of this block while id still holds the ID that was sought. For
    // example, if top_text is absent, the exception names R.id.top_text.
    missingId: {
      id = R.id.top_text;
      TextView topText = rootView.findViewById(id);
      if (topText == null) {
        break missingId;
      }

      return new ItemPopTopBinding((RelativeLayout) rootView, itemRootView, topText);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
