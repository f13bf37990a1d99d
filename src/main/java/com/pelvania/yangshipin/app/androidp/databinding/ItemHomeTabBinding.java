/*
 * Binds the item_home_tab layout to a RelativeLayout root plus six children, one plain ImageView,
 * two LiteImageViews, two TextViews and a nested RelativeLayout, each looked up by ID. inflate
 * creates the layout and forwards the root to bind. bind fetches the children in a fixed order and
 * constructs the binding only if all six are present; otherwise it stops at the first absent one
 * and throws a NullPointerException naming it. getRoot returns the stored root. Before doing its
 * own work, each method checks PatchRedirectCenter and, if a redirector comes back, returns
 * through it instead.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ItemHomeTabBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @NonNull
  public ImageView homeTabImageView;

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

  public ItemHomeTabBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView homeTabImageView, @NonNull LiteImageView homeTabIv,
      @NonNull TextView homeTabRedDot, @NonNull LiteImageView homeTabRedDotImg,
      @NonNull TextView homeTabTextView, @NonNull RelativeLayout rlTab) {
    // If a redirector is returned it receives this object and all seven views and the constructor
    // returns early, so none of the fields below is assigned by this code.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16602, (short) 1);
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
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16602, (short) 2);
    if (redirector != null) {
      return (RelativeLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemHomeTabBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16602, (short) 3);
    if (redirector != null) {
      return (ItemHomeTabBinding) redirector.redirect((short) 3, inflater);
    }
    // Delegates as a detached inflate: null parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16602, (short) 4);
    if (redirector != null) {
      return (ItemHomeTabBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The inflater is told not to attach; the parent, if given, is used only to generate layout
    // params for the root, and attaching happens in the next step.
    View root = inflater.inflate(R.layout.item_home_tab, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException on this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTabBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16602, (short) 5);
    if (redirector != null) {
      return (ItemHomeTabBinding) redirector.redirect((short) 5, rootView);
    }
    // A missing child leaves the block with the ID of that child for the error below.
    int id;
    missingId: {
      // The lookups run in field order and stop at the first miss. For example, if
      // home_tab_image_view and home_tab_iv are found but home_tab_red_dot is not, id holds
      // R.id.home_tab_red_dot when the block exits, and the remaining three lookups never run.
      id = R.id.home_tab_image_view;
      // The result is assigned to ImageView, so any view under this ID that is not an ImageView
      // throws ClassCastException. Because rootView is not checked for null in this method, a null
      // root fails on this first call.
      ImageView homeTabImageView = rootView.findViewById(id);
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
      // rlTab is a RelativeLayout found inside the root, so it is a different view from rootView
      // itself.
      RelativeLayout rlTab = rootView.findViewById(id);
      if (rlTab == null) {
        break missingId;
      }

      // Reached only after all six lookups have succeeded; casting the root to RelativeLayout
      // throws ClassCastException for any other root type.
      return new ItemHomeTabBinding((RelativeLayout) rootView, homeTabImageView, homeTabIv,
          homeTabRedDot, homeTabRedDotImg, homeTabTextView, rlTab);
    }
    // When two lookups would fail, only the first one in order is reported, because id still holds
    // that ID when the block exits.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
