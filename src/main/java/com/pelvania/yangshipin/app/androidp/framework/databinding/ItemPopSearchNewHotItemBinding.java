/*
 * Binds the item_pop_search_new_hot_item layout, a RelativeLayout root containing one
 * AppCompatTextView with id red_hot_text. The root view itself is exposed twice, as rootView and
 * as itemRootView, so both fields refer to the same object. inflate creates the layout and calls
 * bind, and bind throws NullPointerException with the resource name if the text view is missing.
 * Each method first checks PatchRedirectCenter under 1386 and its own index, and a non-null
 * redirector handles the call instead.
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
 * A view binding for the "item_pop_search_new_hot_item" XML layout file
 */
public final class ItemPopSearchNewHotItemBinding implements ViewBinding {
  @NonNull
  public static ItemPopSearchNewHotItemBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1386, (short) 5);
    if (redirector != null) {
      return (ItemPopSearchNewHotItemBinding) redirector.redirect((short) 5, rootView);
    }
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    RelativeLayout itemRootView = (RelativeLayout) rootView;
    // itemRootView comes from casting the root itself rather than from a lookup, so it needs no
    // null check. The cast throws ClassCastException before any lookup when the root is not a
    // RelativeLayout.
    int id;
    // red_hot_text is the only required child. If it is missing, the break leaves id at
    // R.id.red_hot_text for the error below.
    missingId: {
      id = R.id.red_hot_text;
      AppCompatTextView redHotText = rootView.findViewById(id);
      if (redHotText == null) {
        break missingId;
      }

      // rootView and itemRootView here are the same object, cast twice, so changes made through
      // either field affect the same view.
      return new ItemPopSearchNewHotItemBinding((RelativeLayout) rootView, itemRootView,
          redHotText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemPopSearchNewHotItemBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1386, (short) 3);
    if (redirector != null) {
      return (ItemPopSearchNewHotItemBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopSearchNewHotItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1386, (short) 4);
    if (redirector != null) {
      return (ItemPopSearchNewHotItemBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The parent is given only for layout params. With attachToParent true, the root is added by
    // hand, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.item_pop_search_new_hot_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public RelativeLayout rootView;

  @NonNull
  public RelativeLayout itemRootView;

  @NonNull
  public AppCompatTextView redHotText;

  public ItemPopSearchNewHotItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemRootView, @NonNull AppCompatTextView redHotText) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1386, (short) 1);
    if (redirector != null) {
      // The redirector gets this and all three views, and the assignments below do not run.
      redirector.redirect((short) 1, this, rootView, itemRootView, redHotText);
      return;
    }
    this.rootView = rootView;
    this.itemRootView = itemRootView;
    this.redHotText = redHotText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1386, (short) 2);
    if (redirector != null) {
      return (RelativeLayout) redirector.redirect((short) 2, this);
    }
    // Same object as itemRootView when the binding was built through bind.
    return rootView;
  }
}
