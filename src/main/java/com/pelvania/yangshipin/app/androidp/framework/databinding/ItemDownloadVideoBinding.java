/*
 * Wraps a view tree inflated from item_download_video and exposes its RelativeLayout root and
 * eleven views from it as public fields. inflate creates the tree and passes it to bind, which
 * finds ten children by id in a fixed order, reuses the root as rlDownload, and passes all twelve
 * references to the constructor. getRoot reaches rootView through getRoot_2. Each method first
 * asks PatchRedirectCenter for a redirector under key 1243 and its own index, and when one is
 * returned uses its result instead of running the body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.downloadvideo.manage.widget.DownloadVideoCheckView;

public final class ItemDownloadVideoBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @NonNull
  public DownloadVideoCheckView checkbox;

  @NonNull
  public LiteImageView ivCover;

  @NonNull
  public LinearLayout llDownload;

  @NonNull
  public LinearLayout llSingleVip;

  @NonNull
  public MarkLabelView posterMarklabel;

  @NonNull
  public RelativeLayout rlCoverImage;

  @NonNull
  public RelativeLayout rlDownload;

  @NonNull
  public TextView tvDownloadSize;

  @NonNull
  public TextView tvDownloadState;

  @NonNull
  public TextView tvDownloadTitle;

  @NonNull
  public TextView tvSingleVip;

  public ItemDownloadVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull DownloadVideoCheckView checkbox, @NonNull LiteImageView ivCover,
      @NonNull LinearLayout llDownload, @NonNull LinearLayout llSingleVip,
      @NonNull MarkLabelView posterMarklabel, @NonNull RelativeLayout rlCoverImage,
      @NonNull RelativeLayout rlDownload, @NonNull TextView tvDownloadSize,
      @NonNull TextView tvDownloadState, @NonNull TextView tvDownloadTitle,
      @NonNull TextView tvSingleVip) {
    // The twelve fields are filled only when no redirector is returned; otherwise the redirector
    // receives this plus every argument in declaration order and the constructor returns with them
    // unset.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1243, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, checkbox, ivCover, llDownload, llSingleVip,
          posterMarklabel, rlCoverImage, rlDownload, tvDownloadSize, tvDownloadState,
          tvDownloadTitle, tvSingleVip);
      return;
    }
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.ivCover = ivCover;
    this.llDownload = llDownload;
    this.llSingleVip = llSingleVip;
    this.posterMarklabel = posterMarklabel;
    this.rlCoverImage = rlCoverImage;
    this.rlDownload = rlDownload;
    this.tvDownloadSize = tvDownloadSize;
    this.tvDownloadState = tvDownloadState;
    this.tvDownloadTitle = tvDownloadTitle;
    this.tvSingleVip = tvSingleVip;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1243, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Same object as getRoot_2, returned as View to satisfy ViewBinding.
    return getRoot_2();
  }

  @NonNull
  public RelativeLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1243, (short) 2);
    if (redirector != null) {
      return (RelativeLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemDownloadVideoBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1243, (short) 3);
    if (redirector != null) {
      return (ItemDownloadVideoBinding) redirector.redirect((short) 3, inflater);
    }
    // With no parent, the inflated root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDownloadVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1243, (short) 4);
    if (redirector != null) {
      // The boolean is boxed so all three arguments fit in one Object array.
      return (ItemDownloadVideoBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // attachToRoot is always false and the view is added by hand, so the binding always wraps the
    // layout's root rather than parent; attachToParent true with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_download_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDownloadVideoBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1243, (short) 5);
    if (redirector != null) {
      return (ItemDownloadVideoBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    // Lookups run in field order and stop at the first null; id is reassigned before each one, so
    // after a break it names exactly the view that was missing.
    missingId: {
      id = R.id.checkbox;
      DownloadVideoCheckView checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      LiteImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ll_download;
      LinearLayout llDownload = rootView.findViewById(id);
      if (llDownload == null) {
        break missingId;
      }

      id = R.id.ll_single_vip;
      LinearLayout llSingleVip = rootView.findViewById(id);
      if (llSingleVip == null) {
        break missingId;
      }

      id = R.id.poster_marklabel;
      MarkLabelView posterMarklabel = rootView.findViewById(id);
      if (posterMarklabel == null) {
        break missingId;
      }

      id = R.id.rl_cover_image;
      RelativeLayout rlCoverImage = rootView.findViewById(id);
      if (rlCoverImage == null) {
        break missingId;
      }

      // rlDownload is the root itself rather than a child; this cast runs only after the first six
      // lookups succeed, and throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rlDownload = (RelativeLayout) rootView;

      id = R.id.tv_download_size;
      TextView tvDownloadSize = rootView.findViewById(id);
      if (tvDownloadSize == null) {
        break missingId;
      }

      id = R.id.tv_download_state;
      TextView tvDownloadState = rootView.findViewById(id);
      if (tvDownloadState == null) {
        break missingId;
      }

      id = R.id.tv_download_title;
      TextView tvDownloadTitle = rootView.findViewById(id);
      if (tvDownloadTitle == null) {
        break missingId;
      }

      id = R.id.tv_single_vip;
      TextView tvSingleVip = rootView.findViewById(id);
      if (tvSingleVip == null) {
        break missingId;
      }

      // rootView and rlDownload are passed as the same object, so both fields refer to the root.
      return new ItemDownloadVideoBinding((RelativeLayout) rootView, checkbox, ivCover, llDownload,
          llSingleVip, posterMarklabel, rlCoverImage, rlDownload, tvDownloadSize, tvDownloadState,
          tvDownloadTitle, tvSingleVip);
    }
    // Example: with tv_download_state absent, checkbox through tv_download_size are found, the
    // block exits with id set to R.id.tv_download_state, and the NullPointerException message ends
    // with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
