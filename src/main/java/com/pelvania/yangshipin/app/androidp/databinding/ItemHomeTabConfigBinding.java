/*
 * Binds the item_home_tab_config layout to its RelativeLayout root and six child views: three
 * LiteImageViews, two TextViews and a nested RelativeLayout. The inflate overloads create the
 * layout and pass the root to bind. bind looks up each child by ID in a fixed order and builds the
 * binding only when all of them exist; otherwise it throws a NullPointerException naming the first
 * missing ID. getRoot returns the stored root. Each method first asks PatchRedirectCenter for a
 * redirector and, if one is returned, hands it the call and skips its own body.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ItemHomeTabConfigBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @NonNull
  public LiteImageView homeTabImageView;

  @NonNull
  public LiteImageView homeTabIv;

  @NonNull
  public TextView homeTabRedDot;

  @NonNull
  public LiteImageView homeTabRedDotImg;

  @NonNull
  public TextView homeTabTextView;

  @NonNull
  public RelativeLayout rlTab;

  public ItemHomeTabConfigBinding(@NonNull RelativeLayout rootView,
      @NonNull LiteImageView homeTabImageView, @NonNull LiteImageView homeTabIv,
      @NonNull TextView homeTabRedDot, @NonNull LiteImageView homeTabRedDotImg,
      @NonNull TextView homeTabTextView, @NonNull RelativeLayout rlTab) {
    // A non-null redirector handles construction with all seven views, so the fields below are
    // assigned here only when no redirector is returned.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16601, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, homeTabImageView, homeTabIv, homeTabRedDot,
          homeTabRedDotImg, homeTabTextView, rlTab);
      return;
    }
    this.rootView = rootView;
    this.homeTabImageView = homeTabImageView;
    this.homeTabIv = homeTabIv;
    this.homeTabRedDot = homeTabRedDot;
    this.homeTabRedDotImg = homeTabRedDotImg;
    this.homeTabTextView = homeTabTextView;
    this.rlTab = rlTab;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16601, (short) 2);
    if (redirector != null) {
      return (RelativeLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemHomeTabConfigBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16601, (short) 3);
    if (redirector != null) {
      return (ItemHomeTabConfigBinding) redirector.redirect((short) 3, inflater);
    }
    // The one-argument form inflates detached, with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTabConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16601, (short) 4);
    if (redirector != null) {
      return (ItemHomeTabConfigBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // attachToRoot is fixed at false; a non-null parent is still passed so the root gets its
    // layout params, and attaching is decided by the flag below.
    View root = inflater.inflate(R.layout.item_home_tab_config, parent, false);
    if (attachToParent) {
      // Attaching dereferences parent, so attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTabConfigBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16601, (short) 5);
    if (redirector != null) {
      return (ItemHomeTabConfigBinding) redirector.redirect((short) 5, rootView);
    }
    // A missing child leaves the block with the ID of that child for the error below.
    int id;
    missingId: {
      // Each lookup first stores its ID in id, so a break always leaves the ID of the view that
      // failed. For example, a layout missing only home_tab_text_view passes four lookups, exits
      // with id set to R.id.home_tab_text_view, and never looks up rl_tab.
      id = R.id.home_tab_image_view;
      // Unlike a plain ImageView field, this field is a LiteImageView, so a view under this ID of
      // any other type throws ClassCastException. Because this method has no null check, a null
      // rootView throws NullPointerException at this first lookup.
      LiteImageView homeTabImageView = rootView.findViewById(id);
      if (homeTabImageView == null) {
        break missingId;
      }

      id = R.id.home_tab_iv;
      LiteImageView homeTabIv = rootView.findViewById(id);
      if (homeTabIv == null) {
        break missingId;
      }

      id = R.id.home_tab_red_dot;
      TextView homeTabRedDot = rootView.findViewById(id);
      if (homeTabRedDot == null) {
        break missingId;
      }

      id = R.id.home_tab_red_dot_img;
      LiteImageView homeTabRedDotImg = rootView.findViewById(id);
      if (homeTabRedDotImg == null) {
        break missingId;
      }

      id = R.id.home_tab_text_view;
      TextView homeTabTextView = rootView.findViewById(id);
      if (homeTabTextView == null) {
        break missingId;
      }

      id = R.id.rl_tab;
      // The nested RelativeLayout is looked up like any other child, and it is stored separately
      // from the root.
      RelativeLayout rlTab = rootView.findViewById(id);
      if (rlTab == null) {
        break missingId;
      }

      // Runs only when every lookup succeeded; the root is cast to RelativeLayout, which throws
      // ClassCastException if the layout's root is another type.
      return new ItemHomeTabConfigBinding((RelativeLayout) rootView, homeTabImageView, homeTabIv,
          homeTabRedDot, homeTabRedDotImg, homeTabTextView, rlTab);
    }
    // The numeric ID left in id is turned into its resource name, so the message names the first
    // missing view rather than giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
