/*
 * Wraps a view tree inflated from item_downloading_video and exposes its RelativeLayout root and
 * ten views from it, including the NoTouchSeekBar pbDownload, as public fields. inflate builds the
 * tree and hands it to bind, which finds nine children by id in a fixed order, reuses the root as
 * rlDownload, and passes all eleven references to the constructor. getRoot returns rootView
 * through getRoot_2. Each method first asks PatchRedirectCenter for a redirector under key 1244
 * and its own index, and if one is returned forwards its arguments there and returns that result
 * instead.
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
import com.tencent.videolite.android.downloadvideo.manage.widget.NoTouchSeekBar;

public final class ItemDownloadingVideoBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @NonNull
  public DownloadVideoCheckView checkbox;

  @NonNull
  public LiteImageView ivCover;

  @NonNull
  public LinearLayout llDownload;

  @NonNull
  public NoTouchSeekBar pbDownload;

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

  public ItemDownloadingVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull DownloadVideoCheckView checkbox, @NonNull LiteImageView ivCover,
      @NonNull LinearLayout llDownload, @NonNull NoTouchSeekBar pbDownload,
      @NonNull MarkLabelView posterMarklabel, @NonNull RelativeLayout rlCoverImage,
      @NonNull RelativeLayout rlDownload, @NonNull TextView tvDownloadSize,
      @NonNull TextView tvDownloadState, @NonNull TextView tvDownloadTitle) {
    // Fields are assigned only on the path where no redirector is returned; the redirector
    // receives this and all eleven arguments in declaration order.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1244, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, checkbox, ivCover, llDownload, pbDownload,
          posterMarklabel, rlCoverImage, rlDownload, tvDownloadSize, tvDownloadState,
          tvDownloadTitle);
      return;
    }
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.ivCover = ivCover;
    this.llDownload = llDownload;
    this.pbDownload = pbDownload;
    this.posterMarklabel = posterMarklabel;
    this.rlCoverImage = rlCoverImage;
    this.rlDownload = rlDownload;
    this.tvDownloadSize = tvDownloadSize;
    this.tvDownloadState = tvDownloadState;
    this.tvDownloadTitle = tvDownloadTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1244, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Same object as getRoot_2, widened to View for the ViewBinding interface.
    return getRoot_2();
  }

  @NonNull
  public RelativeLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1244, (short) 2);
    if (redirector != null) {
      return (RelativeLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemDownloadingVideoBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1244, (short) 3);
    if (redirector != null) {
      return (ItemDownloadingVideoBinding) redirector.redirect((short) 3, inflater);
    }
    // With no parent, the inflated root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDownloadingVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1244, (short) 4);
    if (redirector != null) {
      // The boolean is boxed so it can travel in the same Object array as the inflater and parent.
      return (ItemDownloadingVideoBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // attachToRoot is always false and the view is added by hand, so bind always receives the
    // layout's own root; attachToParent true requires a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_downloading_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDownloadingVideoBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1244, (short) 5);
    if (redirector != null) {
      return (ItemDownloadingVideoBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    // Each lookup first stores its id, so a break leaves id naming the first required view that
    // came back null; later views are never looked up.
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

      // pb_download is checked between ll_download and poster_marklabel, so if both it and a later
      // view are missing, the message names pb_download.
      id = R.id.pb_download;
      NoTouchSeekBar pbDownload = rootView.findViewById(id);
      if (pbDownload == null) {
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

      // The root serves as rlDownload; this cast runs only after the first six lookups succeed and
      // throws ClassCastException if the root is not a RelativeLayout.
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

      // The root is passed twice, as rootView and as rlDownload, so both fields refer to the same
      // view.
      return new ItemDownloadingVideoBinding((RelativeLayout) rootView, checkbox, ivCover,
          llDownload, pbDownload, posterMarklabel, rlCoverImage, rlDownload, tvDownloadSize,
          tvDownloadState, tvDownloadTitle);
    }
    // Example: if only tv_download_title is missing, the eight earlier lookups succeed, id ends as
    // R.id.tv_download_title, and getResourceName supplies its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
