/*
 * Wraps the views of the item_details_intro_subtitle_item layout: a LinearLayout root holding a
 * LiteImageView, an inner LinearLayout and two TextViews. inflate builds the tree and passes it to
 * bind. bind finds the four children by id and then constructs the binding, which getRoot and
 * getRootLayout expose through the root. Unlike bindings whose root doubles as a container field,
 * this one casts the root only once, when it constructs the binding.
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
import com.tencent.videolite.android.component.imageloader.LiteImageView;

// Each member first lets an installed hotfix patch handle the call.
public final class ItemDetailsIntroSubtitleItemBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public LiteImageView subTitleImg;

  @NonNull
  public LinearLayout subTitleLayout;

  @NonNull
  public TextView subTitleSpot;

  @NonNull
  public TextView subTitleTv;

  public ItemDetailsIntroSubtitleItemBinding(@NonNull LinearLayout rootView,
      @NonNull LiteImageView subTitleImg, @NonNull LinearLayout subTitleLayout,
      @NonNull TextView subTitleSpot, @NonNull TextView subTitleTv) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1230, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, subTitleImg, subTitleLayout, subTitleSpot,
          subTitleTv);
      // When a patch handles construction, the five fields are left unassigned by this body.
      return;
    }
    this.rootView = rootView;
    this.subTitleImg = subTitleImg;
    this.subTitleLayout = subTitleLayout;
    this.subTitleSpot = subTitleSpot;
    this.subTitleTv = subTitleTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1230, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // This goes through getRootLayout, so patching that method alone also changes getRoot's
    // result.
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1230, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemDetailsIntroSubtitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1230, (short) 3);
    if (redirector != null) {
      return (ItemDetailsIntroSubtitleItemBinding) redirector.redirect((short) 3, inflater);
    }
    // The single-argument form inflates with no parent and no attach. Without a parent, the root's
    // own XML layout attributes have nothing to produce params against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailsIntroSubtitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1230, (short) 4);
    if (redirector != null) {
      return (ItemDetailsIntroSubtitleItemBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Passing parent with attach set to false lets the parent create the root's layout params.
    // Adding the view is left to the explicit step below, so inflate returns the root either way.
    View root = inflater.inflate(R.layout.item_details_intro_subtitle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailsIntroSubtitleItemBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1230, (short) 5);
    if (redirector != null) {
      return (ItemDetailsIntroSubtitleItemBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    missingId: {
      // Each id is set before its lookup so that a break leaves id on the missing view. For
      // example, if sub_title_img and sub_title_layout are found but sub_title_spot is not, id
      // holds R.id.sub_title_spot.
      id = R.id.sub_title_img;
      LiteImageView subTitleImg = (LiteImageView) rootView.findViewById(id);
      if (subTitleImg == null) {
        break missingId;
      }

      // sub_title_layout is a child found by id, separate from the root, although both are
      // LinearLayouts.
      id = R.id.sub_title_layout;
      LinearLayout subTitleLayout = (LinearLayout) rootView.findViewById(id);
      if (subTitleLayout == null) {
        break missingId;
      }

      id = R.id.sub_title_spot;
      TextView subTitleSpot = (TextView) rootView.findViewById(id);
      if (subTitleSpot == null) {
        break missingId;
      }

      id = R.id.sub_title_tv;
      TextView subTitleTv = (TextView) rootView.findViewById(id);
      if (subTitleTv == null) {
        break missingId;
      }

      // The root is cast only here, after all four children are found. A root that is not a
      // LinearLayout therefore throws ClassCastException only once every lookup has succeeded.
      return new ItemDetailsIntroSubtitleItemBinding((LinearLayout) rootView, subTitleImg,
          subTitleLayout, subTitleSpot, subTitleTv);
    }
    // getResourceName gives the full package:type/entry name of the id left by the failed lookup
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
