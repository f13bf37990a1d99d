/*
 * Holds the views of the item_cover_indicator layout: the root RelativeLayout, a channel id
 * TextView and a selection ImageView. The inflate methods build the layout and pass its root to
 * bind, which looks up the two children by id and wraps them with the root. Every method, the
 * constructor included, first asks PatchRedirectCenter for a redirector under this class's number
 * and its own method index; when one is returned, the call is handed to it and the local body is
 * skipped. getRoot forwards to getRoot_2, so both hand back the same root.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ItemCoverIndicatorBinding implements ViewBinding {

  /**
   * Stores the views that bind has already checked. On the redirected path it returns before any
   * assignment, so all four fields keep their default null.
   */
  public ItemCoverIndicatorBinding(RelativeLayout rootView, TextView channelIdText, ImageView indicatorSelectedView, RelativeLayout itemRootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1213, (short) 1);
    if (redirector != null) {
        redirector.redirect((short) 1, this, rootView, channelIdText, indicatorSelectedView, itemRootView);
        return;
      }
    this.rootView = rootView;
    this.channelIdText = channelIdText;
    this.indicatorSelectedView = indicatorSelectedView;
    this.itemRootView = itemRootView;
  }

  /**
   * Root of the inflated layout. itemRootView refers to this same object, because bind casts one
   * root view for both arguments.
   */
  @NonNull
  public RelativeLayout rootView;

  public TextView channelIdText;

  public ImageView indicatorSelectedView;

  public RelativeLayout itemRootView;

  @NonNull
  public RelativeLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1213, (short) 2);
    if (redirector != null) {
        return (RelativeLayout) redirector.redirect((short) 2, (Object) this);
      }
    return rootView;
  }

  @NonNull
  public static ItemCoverIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1213, (short) 3);
    if (redirector != null) {
        return (ItemCoverIndicatorBinding) redirector.redirect((short) 3, (Object) inflater);
      }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoverIndicatorBinding inflate(
      @NonNull
      LayoutInflater inflater, 
      @Nullable
      ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1213, (short) 4);
    if (redirector != null) {
        return (ItemCoverIndicatorBinding) redirector.redirect((short) 4, new Object[] {inflater,parent, Boolean.valueOf( attachToParent )}
          );
      }
    // The view is always inflated unattached and added by hand afterwards, so bind receives the
    // layout's own root and not the parent. A true attachToParent with a null parent fails at
    // addView with a NullPointerException.
    View root = inflater.inflate(R.layout.item_cover_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoverIndicatorBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1213, (short) 5);
    if (redirector != null) {
        return (ItemCoverIndicatorBinding) redirector.redirect((short) 5, (Object) rootView);
      }
    int id;
    // Each lookup stores its id before calling findViewById. A break therefore leaves id naming
    // the first view that was not found: if channel_id_text is found but indicator_selected_view
    // is not, id holds R.id.indicator_selected_view.
    missingId: {
      id = R.id.channel_id_text;
      TextView channelIdText = rootView.findViewById(id);
      if (channelIdText == null) {
        break missingId;
      }

      id = R.id.indicator_selected_view;
      ImageView indicatorSelectedView = rootView.findViewById(id);
      if (indicatorSelectedView == null) {
        break missingId;
      }

      // The root itself becomes itemRootView, with no lookup. A root that is not a RelativeLayout
      // fails with a ClassCastException here, before any missing-id message can be built.
      RelativeLayout itemRootView = (RelativeLayout) rootView;

      return new ItemCoverIndicatorBinding((RelativeLayout) rootView, channelIdText,
          indicatorSelectedView, itemRootView);
    }
    // Reached only through a break. It turns the failing id into its resource name so the
    // exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1213, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, (Object) this);
        }
        return this.getRoot_2();
    }
}
