/*
 * Binds the photo pager layout: a FrameLayout root holding a reload image and its layout, a
 * LikeView, a parameter TextView and a photo container. The one-argument inflate delegates to the
 * three-argument form with no parent. That form inflates R.layout.snapshot_photo_pager, attaches
 * the root if asked, then calls bind. bind finds the five children by id in a fixed order and
 * stops at the first missing one. Each method first checks PatchRedirectCenter for a redirector
 * under class number 1818, and when one exists it returns that redirector's result instead of
 * running the local body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.portraitplayer.ui.LikeView;

public final class SnapshotPhotoPagerBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @NonNull
  public ImageView icReloadImg;

  @NonNull
  public RelativeLayout icReloadLayout;

  @NonNull
  public LikeView photoLikeView;

  @NonNull
  public TextView photoParamsTv;

  @NonNull
  public LinearLayout snapshotPhotoContainer;

  public SnapshotPhotoPagerBinding(@NonNull FrameLayout rootView, @NonNull ImageView icReloadImg,
      @NonNull RelativeLayout icReloadLayout, @NonNull LikeView photoLikeView,
      @NonNull TextView photoParamsTv, @NonNull LinearLayout snapshotPhotoContainer) {
    // With a redirector present the fields stay unassigned here and getRoot could return null
    // unless the redirector sets them.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1818, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, icReloadImg, icReloadLayout, photoLikeView,
          photoParamsTv, snapshotPhotoContainer);
      return;
    }
    this.rootView = rootView;
    this.icReloadImg = icReloadImg;
    this.icReloadLayout = icReloadLayout;
    this.photoLikeView = photoLikeView;
    this.photoParamsTv = photoParamsTv;
    this.snapshotPhotoContainer = snapshotPhotoContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1818, (short) 2);
    if (redirector != null) {
      return (FrameLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static SnapshotPhotoPagerBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1818, (short) 3);
    if (redirector != null) {
      return (SnapshotPhotoPagerBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnapshotPhotoPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1818, (short) 4);
    if (redirector != null) {
      return (SnapshotPhotoPagerBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Passes false so attaching happens only through the explicit addView below; attachToParent
    // true with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.snapshot_photo_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnapshotPhotoPagerBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1818, (short) 5);
    if (redirector != null) {
      return (SnapshotPhotoPagerBinding) redirector.redirect((short) 5, rootView);
    }
    // id always holds the id of the latest lookup, which is what the error message reports after a
    // break.
    int id;
    missingId: {
      // Lookups run as ic_reload_img, ic_reload_layout, photo_like_view, photo_params_tv,
      // snapshot_photo_container; if several are absent, only the earliest in this order is
      // reported.
      id = R.id.ic_reload_img;
      ImageView icReloadImg = rootView.findViewById(id);
      if (icReloadImg == null) {
        break missingId;
      }

      id = R.id.ic_reload_layout;
      RelativeLayout icReloadLayout = rootView.findViewById(id);
      if (icReloadLayout == null) {
        break missingId;
      }

      id = R.id.photo_like_view;
      LikeView photoLikeView = rootView.findViewById(id);
      if (photoLikeView == null) {
        break missingId;
      }

      id = R.id.photo_params_tv;
      TextView photoParamsTv = rootView.findViewById(id);
      if (photoParamsTv == null) {
        break missingId;
      }

      id = R.id.snapshot_photo_container;
      LinearLayout snapshotPhotoContainer = rootView.findViewById(id);
      if (snapshotPhotoContainer == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed, so a root that is not a FrameLayout
      // but has every child present fails here with ClassCastException, not with the missing-view
      // error.
      return new SnapshotPhotoPagerBinding((FrameLayout) rootView, icReloadImg, icReloadLayout,
          photoLikeView, photoParamsTv, snapshotPhotoContainer);
    }
    // getResourceName turns the numeric id back into its resource name, so the message shows a
    // readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
