/*
 * Binds the player_module_player_landscape_lw_cut_image_center_view layout, which is inflated
 * straight into a parent the caller supplies rather than into a root of its own. inflate adds the
 * layout's views to that parent and then binds it, so rootView is the parent as a plain View. bind
 * finds the LinearLayout panel and six ImageViews by id, and throws with the id's name on the
 * first missing one. There is no parent-less inflate and no typed root getter, so the redirect
 * slots under key 1716 run only from 1 to 4.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class PlayerModulePlayerLandscapeLwCutImageCenterViewBinding implements ViewBinding {
  @NonNull
  public View rootView;

  @NonNull
  public LinearLayout cutImageSmallPanel;

  @NonNull
  public ImageView ivCutImageSmallImg;

  @NonNull
  public ImageView ivCutImageSmallPyq;

  @NonNull
  public ImageView ivCutImageSmallQq;

  @NonNull
  public ImageView ivCutImageSmallWeibo;

  @NonNull
  public ImageView ivCutImageSmallWx;

  @NonNull
  public ImageView ivCutImageSmallYyq;

  public PlayerModulePlayerLandscapeLwCutImageCenterViewBinding(@NonNull View rootView,
      @NonNull LinearLayout cutImageSmallPanel, @NonNull ImageView ivCutImageSmallImg,
      @NonNull ImageView ivCutImageSmallPyq, @NonNull ImageView ivCutImageSmallQq,
      @NonNull ImageView ivCutImageSmallWeibo, @NonNull ImageView ivCutImageSmallWx,
      @NonNull ImageView ivCutImageSmallYyq) {
    // When a redirector handles slot 1, none of the eight fields are assigned by this constructor.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1716, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, cutImageSmallPanel, ivCutImageSmallImg,
          ivCutImageSmallPyq, ivCutImageSmallQq, ivCutImageSmallWeibo, ivCutImageSmallWx,
          ivCutImageSmallYyq);
      return;
    }
    this.rootView = rootView;
    this.cutImageSmallPanel = cutImageSmallPanel;
    this.ivCutImageSmallImg = ivCutImageSmallImg;
    this.ivCutImageSmallPyq = ivCutImageSmallPyq;
    this.ivCutImageSmallQq = ivCutImageSmallQq;
    this.ivCutImageSmallWeibo = ivCutImageSmallWeibo;
    this.ivCutImageSmallWx = ivCutImageSmallWx;
    this.ivCutImageSmallYyq = ivCutImageSmallYyq;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1716, (short) 2);
    if (redirector != null) {
      return (View) redirector.redirect((short) 2, this);
    }
    // rootView is the parent given to inflate, or whatever view was given to bind, so this can
    // return a view that holds other children besides this layout.
    return rootView;
  }

  @NonNull
  public static PlayerModulePlayerLandscapeLwCutImageCenterViewBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1716, (short) 3);
    if (redirector != null) {
      return (PlayerModulePlayerLandscapeLwCutImageCenterViewBinding) redirector.redirect((short) 3,
          inflater, parent);
    }
    // A null parent fails here with the message parent, before any inflation, because the layout's
    // views are only ever placed inside parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null parent, so the layout's views become
    // children of parent here. bind then searches parent, not a separate inflated root.
    inflater.inflate(R.layout.player_module_player_landscape_lw_cut_image_center_view, parent);
    return bind(parent);
  }

  @NonNull
  public static PlayerModulePlayerLandscapeLwCutImageCenterViewBinding bind(
      @NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1716, (short) 4);
    if (redirector != null) {
      return (PlayerModulePlayerLandscapeLwCutImageCenterViewBinding) redirector.redirect((short) 4,
          rootView);
    }
    // On the first missing view, id holds its resource id.
    int id;
    // Seven lookups run in a fixed order, panel first and yyq last, and a break on any of them
    // skips the rest. For example, if only iv_cut_image_small_weibo is absent, the panel and the
    // img, pyq and qq views are found, id becomes R.id.iv_cut_image_small_weibo, and the wx and
    // yyq lookups never run.
    missingId: {
      id = R.id.cut_image_small_panel;
      LinearLayout cutImageSmallPanel = rootView.findViewById(id);
      if (cutImageSmallPanel == null) {
        break missingId;
      }

      id = R.id.iv_cut_image_small_img;
      ImageView ivCutImageSmallImg = rootView.findViewById(id);
      if (ivCutImageSmallImg == null) {
        break missingId;
      }

      id = R.id.iv_cut_image_small_pyq;
      ImageView ivCutImageSmallPyq = rootView.findViewById(id);
      if (ivCutImageSmallPyq == null) {
        break missingId;
      }

      id = R.id.iv_cut_image_small_qq;
      ImageView ivCutImageSmallQq = rootView.findViewById(id);
      if (ivCutImageSmallQq == null) {
        break missingId;
      }

      id = R.id.iv_cut_image_small_weibo;
      ImageView ivCutImageSmallWeibo = rootView.findViewById(id);
      if (ivCutImageSmallWeibo == null) {
        break missingId;
      }

      id = R.id.iv_cut_image_small_wx;
      ImageView ivCutImageSmallWx = rootView.findViewById(id);
      if (ivCutImageSmallWx == null) {
        break missingId;
      }

      id = R.id.iv_cut_image_small_yyq;
      ImageView ivCutImageSmallYyq = rootView.findViewById(id);
      if (ivCutImageSmallYyq == null) {
        break missingId;
      }

      // rootView is stored without a cast, so bind accepts a root of any View type; only the seven
      // children have their types fixed by the lookups.
      return new PlayerModulePlayerLandscapeLwCutImageCenterViewBinding(rootView, cutImageSmallPanel, ivCutImageSmallImg, ivCutImageSmallPyq, ivCutImageSmallQq, ivCutImageSmallWeibo, ivCutImageSmallWx, ivCutImageSmallYyq);
    }
    // Reached only through a break, and it turns the failing id into its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
