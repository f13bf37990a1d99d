/*
 * Binds the details_top_tab_indicator_item layout, a LinearLayout root that holds a TextView.
 * inflate creates the tree and passes its root to bind, which looks up the text view and builds
 * the binding. Each method first asks PatchRedirectCenter for a redirector under key 1073 and its
 * own index, and returns that redirector's result when there is one.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class DetailsTopTabIndicatorItemBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  /**
   * Holds the same object as rootView, because bind casts the root itself into this field rather
   * than searching for a child.
   */
  @NonNull
  public LinearLayout itemRootView;

  @NonNull
  public TextView splendidTypeText;

  public DetailsTopTabIndicatorItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemRootView, @NonNull TextView splendidTypeText) {
      // With a redirector for index 1, this body assigns none of the three fields.
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1073, (short) 1);
      if (redirector != null) {
          redirector.redirect((short) 1, this, rootView, itemRootView, splendidTypeText);
          return;
      }
    this.rootView = rootView;
    this.itemRootView = itemRootView;
    this.splendidTypeText = splendidTypeText;
  }

  @Override
  @NonNull
  public View getRoot() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1073, (short) 6);
      if (redirector != null) {
          return (View) redirector.redirect((short) 6, this);
      }
    // Delegates to getRootView, which does its own redirector lookup under index 2.
    return getRootView();
  }

  @NonNull
  public static DetailsTopTabIndicatorItemBinding inflate(@NonNull LayoutInflater inflater) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1073, (short) 3);
      if (redirector != null) {
          return (DetailsTopTabIndicatorItemBinding) redirector.redirect((short) 3, inflater);
      }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailsTopTabIndicatorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1073, (short) 4);
      if (redirector != null) {
          return (DetailsTopTabIndicatorItemBinding) redirector.redirect((short) 4,
                  new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
      }
    // Inflated unattached, so bind sees the item root itself; when attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.details_top_tab_indicator_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsTopTabIndicatorItemBinding bind(@NonNull View rootView) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1073, (short) 5);
      if (redirector != null) {
          return (DetailsTopTabIndicatorItemBinding) redirector.redirect((short) 5, rootView);
      }
    // Only splendid_type_text is searched, so every missing-view exception from this method names
    // that id, as "Missing required view with ID: " followed by its package:id/splendid_type_text
    // resource name.
    int id;
    missingId: {
      // This cast runs before any lookup. A root that is not a LinearLayout throws
      // ClassCastException, not the missing-view exception.
      LinearLayout itemRootView = (LinearLayout) rootView;

      id = R.id.splendid_type_text;
      TextView splendidTypeText = rootView.findViewById(id);
      if (splendidTypeText == null) {
        break missingId;
      }

      return new DetailsTopTabIndicatorItemBinding((LinearLayout) rootView, itemRootView,
          splendidTypeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public LinearLayout getRootView() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1073, (short) 2);
      if (redirector != null) {
          return (LinearLayout) redirector.redirect((short) 2, this);
      }
      return rootView;
  }
}
