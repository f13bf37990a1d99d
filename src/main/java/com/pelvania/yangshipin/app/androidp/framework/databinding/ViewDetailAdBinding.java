/*
 * Binds the views of the view_detail_ad layout, whose root is the parent container the layout is
 * inflated into, not a view of its own. inflate requires a non-null parent, inflates the layout
 * straight into it and calls bind on that parent, so getRoot returns the caller's container. bind
 * finds six children by id and fails on the first missing one. Each method first asks
 * PatchRedirectCenter for a redirector under this class's key and its own index, and delegates
 * when one is returned.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.dalvofen.ads.video.VerticalVideoAd;
import com.dalvofen.ads.video.VideoAd;
import com.dalvofen.ads.video.pro.ProVideoAd;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ViewDetailAdBinding implements ViewBinding {
  /**
   * Plain View because it is whatever view bind received; through inflate this is the parent
   * container.
   */
  @NonNull
  public View rootView;

  @NonNull
  public ImageView back;

  @NonNull
  public FrameLayout hideModeView;

  @NonNull
  public ProVideoAd proVideoId;

  @NonNull
  public FrameLayout verticalBackLayout;

  @NonNull
  public VerticalVideoAd verticalVideoAd;

  @NonNull
  public VideoAd videoAd;

  public ViewDetailAdBinding(@NonNull View rootView, @NonNull ImageView back,
      @NonNull FrameLayout hideModeView, @NonNull ProVideoAd proVideoId,
      @NonNull FrameLayout verticalBackLayout, @NonNull VerticalVideoAd verticalVideoAd,
      @NonNull VideoAd videoAd) {
    // When a redirector takes the call, the assignments below are skipped.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1873, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, back, hideModeView, proVideoId,
          verticalBackLayout, verticalVideoAd, videoAd);
      return;
    }
    this.rootView = rootView;
    this.back = back;
    this.hideModeView = hideModeView;
    this.proVideoId = proVideoId;
    this.verticalBackLayout = verticalBackLayout;
    this.verticalVideoAd = verticalVideoAd;
    this.videoAd = videoAd;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1873, (short) 2);
    if (redirector != null) {
      return (View) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ViewDetailAdBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1873, (short) 3);
    if (redirector != null) {
      return (ViewDetailAdBinding) redirector.redirect((short) 3, inflater, parent);
    }
    // Checked at runtime despite the annotation; the exception message is just the parameter name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent the inflater attaches the inflated content to parent. Inflating twice
    // into one parent adds a second set of children, and findViewById then returns the first match
    // in child order.
    inflater.inflate(R.layout.view_detail_ad, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewDetailAdBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1873, (short) 4);
    if (redirector != null) {
      return (ViewDetailAdBinding) redirector.redirect((short) 4, rootView);
    }
    int id;
    // Lookups run in a fixed order and id always holds the latest one, so a break reports the
    // first missing child.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.hide_mode_view;
      FrameLayout hideModeView = rootView.findViewById(id);
      if (hideModeView == null) {
        break missingId;
      }

      id = R.id.pro_video_id;
      ProVideoAd proVideoId = rootView.findViewById(id);
      if (proVideoId == null) {
        break missingId;
      }

      id = R.id.vertical_back_layout;
      FrameLayout verticalBackLayout = rootView.findViewById(id);
      if (verticalBackLayout == null) {
        break missingId;
      }

      id = R.id.vertical_video_ad;
      VerticalVideoAd verticalVideoAd = rootView.findViewById(id);
      if (verticalVideoAd == null) {
        break missingId;
      }

      id = R.id.video_ad;
      VideoAd videoAd = rootView.findViewById(id);
      if (videoAd == null) {
        break missingId;
      }

      // No cast here, so any View subclass can serve as the root.
      return new ViewDetailAdBinding(rootView, back, hideModeView, proVideoId, verticalBackLayout,
          verticalVideoAd, videoAd);
    }
    // For example, a missing video_ad gives a message ending with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
