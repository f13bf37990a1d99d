/*
 * Binds the item_match_category layout, whose RelativeLayout root is stored both as rootView and
 * as itemRootView, alongside one AppCompatTextView found by id. inflate creates the tree,
 * optionally attaches it, and passes it to bind, which makes the single lookup and constructs the
 * binding. Every method first consults PatchRedirectCenter with key 1320 and a per-method short
 * index, and runs its own body only when no redirector is returned.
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

public final class ItemMatchCategoryBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @NonNull
  public RelativeLayout itemRootView;

  @NonNull
  public AppCompatTextView topText;

  public ItemMatchCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemRootView, @NonNull AppCompatTextView topText) {
    // A redirected constructor skips every field assignment below, leaving the fields null unless
    // the redirector sets them.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1320, (short)1);
    if (redirector != null) {
      redirector.redirect((short)1, this, rootView, itemRootView, topText);
      return;
    }
    this.rootView = rootView;
    this.itemRootView = itemRootView;
    this.topText = topText;
  }

  @NonNull
  public static ItemMatchCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1320, (short)3);
    if (redirector != null) {
      return (ItemMatchCategoryBinding)redirector.redirect((short)3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMatchCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1320, (short)4);
    if (redirector != null) {
      return (ItemMatchCategoryBinding)redirector.redirect((short)4, new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflating with attachToRoot false makes LayoutInflater return the layout root. The root is
    // then added to the parent by hand only when attachToParent is true, and that needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_match_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMatchCategoryBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1320, (short)5);
    if (redirector != null) {
      return (ItemMatchCategoryBinding)redirector.redirect((short)5, rootView);
    }
    // This cast runs before the lookup, so a root that is not a RelativeLayout throws
    // ClassCastException before top_text is searched.
    RelativeLayout itemRootView = (RelativeLayout) rootView;

    // There is only one required child, so the check is inline instead of using a labeled block. A
    // missing top_text produces a NullPointerException whose message ends with that id's resource
    // name.
    int topTextId = R.id.top_text;
    AppCompatTextView topText = rootView.findViewById(topTextId);
    if (topText == null) {
      String missingId = rootView.getResources().getResourceName(topTextId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemMatchCategoryBinding((RelativeLayout) rootView, itemRootView, topText);
  }

  @NonNull
  public RelativeLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1320, (short)2);
    if (redirector != null) {
      return (RelativeLayout)redirector.redirect((short)2, this);
    }
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1320, (short)6);
    if (redirector != null) {
      return (View)redirector.redirect((short)6, this);
    }
    // Delegates to getRoot_2, so both accessors return the same root unless index 6 itself is
    // redirected.
    return getRoot_2();
  }
}
