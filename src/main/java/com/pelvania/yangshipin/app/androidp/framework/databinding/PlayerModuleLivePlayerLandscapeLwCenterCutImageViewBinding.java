/*
 * Binds a cut-image panel whose root is a LinearLayout holding five ImageViews. The one-argument
 * inflate calls the three-argument inflate with no parent. That method inflates the layout, adds
 * it to parent if asked, and passes the new root to bind, which resolves the five images by ID and
 * builds the binding. Each method first checks PatchRedirectCenter under class key 1678 with its
 * own index, 1 to 5. When a redirector comes back, the method returns what it produces instead.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class PlayerModuleLivePlayerLandscapeLwCenterCutImageViewBinding implements ViewBinding {
  /**
   * Holds the same object as cutImagePanel when built through bind, since bind passes the root in
   * both places.
   */
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public LinearLayout cutImagePanel;

  @NonNull
  public ImageView ivCutImg;

  @NonNull
  public ImageView ivCutImgPyq;

  @NonNull
  public ImageView ivCutImgQq;

  @NonNull
  public ImageView ivCutImgWeibo;

  @NonNull
  public ImageView ivCutImgWx;

  public PlayerModuleLivePlayerLandscapeLwCenterCutImageViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cutImagePanel, @NonNull ImageView ivCutImg,
      @NonNull ImageView ivCutImgPyq, @NonNull ImageView ivCutImgQq,
      @NonNull ImageView ivCutImgWeibo, @NonNull ImageView ivCutImgWx) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1678, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, cutImagePanel, ivCutImg, ivCutImgPyq,
          ivCutImgQq, ivCutImgWeibo, ivCutImgWx);
      return;
    }
    this.rootView = rootView;
    this.cutImagePanel = cutImagePanel;
    this.ivCutImg = ivCutImg;
    this.ivCutImgPyq = ivCutImgPyq;
    this.ivCutImgQq = ivCutImgQq;
    this.ivCutImgWeibo = ivCutImgWeibo;
    this.ivCutImgWx = ivCutImgWx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1678, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static PlayerModuleLivePlayerLandscapeLwCenterCutImageViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Index 3 selects the one-argument inflate; index 4 is the three-argument one.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1678, (short) 3);
    if (redirector != null) {
      return (PlayerModuleLivePlayerLandscapeLwCenterCutImageViewBinding) redirector.redirect(
          (short) 3, inflater);
    }
    // With no parent and attachToParent false, the returned root is detached, and the caller must
    // add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerModuleLivePlayerLandscapeLwCenterCutImageViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1678, (short) 4);
    if (redirector != null) {
      // The boolean is boxed into the Object[] so it can go to the redirector along with the other
      // arguments.
      return (PlayerModuleLivePlayerLandscapeLwCenterCutImageViewBinding) redirector.redirect(
          (short) 4, new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflating with attach false still lets a non-null parent supply layout params for the root.
    // Attaching is left to the addView call below, so the inflated view is always what gets bound,
    // never the parent.
    View root = inflater.inflate(R.layout.player_module_live_player_landscape_lw_center_cut_image_view, parent, false);
    // attachToParent true needs a non-null parent, or parent.addView throws a NullPointerException
    // after the layout has been inflated.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerModuleLivePlayerLandscapeLwCenterCutImageViewBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1678, (short) 5);
    if (redirector != null) {
      return (PlayerModuleLivePlayerLandscapeLwCenterCutImageViewBinding) redirector.redirect(
          (short) 5, rootView);
    }
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The panel is the root itself, so no lookup is needed. A root that is not a LinearLayout
      // fails here with a ClassCastException instead of the missing-view exception.
      LinearLayout cutImagePanel = (LinearLayout) rootView;

      // id is set before each of the five lookups so that a failed lookup leaves its ID behind for
      // the exception below. For example, a missing iv_cut_img_qq breaks out after two lookups
      // have succeeded.
      id = R.id.iv_cut_img;
      ImageView ivCutImg = rootView.findViewById(id);
      if (ivCutImg == null) {
        break missingId;
      }

      id = R.id.iv_cut_img_pyq;
      ImageView ivCutImgPyq = rootView.findViewById(id);
      if (ivCutImgPyq == null) {
        break missingId;
      }

      id = R.id.iv_cut_img_qq;
      ImageView ivCutImgQq = rootView.findViewById(id);
      if (ivCutImgQq == null) {
        break missingId;
      }

      id = R.id.iv_cut_img_weibo;
      ImageView ivCutImgWeibo = rootView.findViewById(id);
      if (ivCutImgWeibo == null) {
        break missingId;
      }

      id = R.id.iv_cut_img_wx;
      ImageView ivCutImgWx = rootView.findViewById(id);
      if (ivCutImgWx == null) {
        break missingId;
      }

      // rootView is cast again for the root parameter, and it is the same object as cutImagePanel.
      return new PlayerModuleLivePlayerLandscapeLwCenterCutImageViewBinding(
          (LinearLayout) rootView, cutImagePanel, ivCutImg, ivCutImgPyq, ivCutImgQq, ivCutImgWeibo,
          ivCutImgWx);
    }
    // Only the first missing ID reaches the message; getResourceName gives it as
    // "package:type/entry".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
