/*
 * Binds the view_img_card_view layout, a FrameLayout root holding an ImageView iv_gif_tag, a
 * LiteImageView iv_img and a TextView tv_9plus_tip. inflate creates the tree and passes its root
 * to bind, which requires all three views and wraps them with the root. getRoot returns that root
 * through getRoot_2. Every method checks PatchRedirectCenter first, under class number 1880 and
 * its method number, and a returned redirector's result replaces the body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ViewImgCardViewBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @NonNull
  public ImageView ivGifTag;

  @NonNull
  public LiteImageView ivImg;

  @NonNull
  public TextView tv9plusTip;

  public ViewImgCardViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivGifTag,
      @NonNull LiteImageView ivImg, @NonNull TextView tv9plusTip) {
    // When redirected, none of the four fields is set here.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1880, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, ivGifTag, ivImg, tv9plusTip);
      return;
    }
    this.rootView = rootView;
    this.ivGifTag = ivGifTag;
    this.ivImg = ivImg;
    this.tv9plusTip = tv9plusTip;
  }

  @NonNull
  public FrameLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1880, (short) 2);
    if (redirector != null) {
      return (FrameLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // getRoot and getRoot_2 have separate redirect keys; without a redirect, both return the
    // FrameLayout root.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1880, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    return getRoot_2();
  }

  @NonNull
  public static ViewImgCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1880, (short) 3);
    if (redirector != null) {
      return (ViewImgCardViewBinding) redirector.redirect((short) 3, inflater);
    }
    // Delegates with a null parent and attachToParent false, so the root is inflated without
    // parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewImgCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1880, (short) 4);
    if (redirector != null) {
      return (ViewImgCardViewBinding) redirector.redirect((short) 4, new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // attachToRoot stays false here, and the view is added afterwards, which throws if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.view_img_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewImgCardViewBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1880, (short) 5);
    if (redirector != null) {
      return (ViewImgCardViewBinding) redirector.redirect((short) 5, rootView);
    }
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      // Lookups go iv_gif_tag, iv_img, tv_9plus_tip, and the first null ends the block, e.g. a
      // missing iv_img is reported even when tv_9plus_tip is also missing.
      id = R.id.iv_gif_tag;
      ImageView ivGifTag = rootView.findViewById(id);
      if (ivGifTag == null) {
        break missingId;
      }

      id = R.id.iv_img;
      LiteImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_9plus_tip;
      TextView tv9plusTip = rootView.findViewById(id);
      if (tv9plusTip == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a FrameLayout.
      return new ViewImgCardViewBinding((FrameLayout) rootView, ivGifTag, ivImg, tv9plusTip);
    }
    // getResourceName returns the qualified name, e.g. package:id/tv_9plus_tip when that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
