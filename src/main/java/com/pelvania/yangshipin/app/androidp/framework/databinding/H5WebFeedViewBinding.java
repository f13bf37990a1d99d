/*
 * Holds typed references to the eight required views of the h5_web_feed_view layout. These are the
 * views of H5ViewBinding without center_layout, rl_h5_view and video_view_full. bind searches a
 * root for those ids in a fixed order and throws, naming the first one missing. inflate inflates
 * the layout into a parent and binds the parent itself. Each method consults PatchRedirectCenter
 * under its own short index first, hands the call to any redirector it gets, and skips the local
 * body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.webview.H5LoadAnimView;
import com.tencent.videolite.android.webview.H5Progressbar;

public final class H5WebFeedViewBinding implements ViewBinding {
  /**
   * When built through inflate, this holds the parent passed there rather than a freshly inflated
   * view.
   */
  @NonNull
  public View rootView;

  @NonNull
  public RelativeLayout errorView;

  @NonNull
  public H5LoadAnimView floatLoadingH5;

  @NonNull
  public FrameLayout h5ViewBg;

  @NonNull
  public ImageView image;

  @NonNull
  public H5Progressbar progressLoadingH5;

  @NonNull
  public TextView textTip;

  @NonNull
  public TextView textTip2;

  @NonNull
  public FrameLayout webviewLayout;

  public H5WebFeedViewBinding(@NonNull View rootView, @NonNull RelativeLayout errorView,
      @NonNull H5LoadAnimView floatLoadingH5, @NonNull FrameLayout h5ViewBg,
      @NonNull ImageView image, @NonNull H5Progressbar progressLoadingH5,
      @NonNull TextView textTip, @NonNull TextView textTip2, @NonNull FrameLayout webviewLayout) {
    // When a redirector is present, the constructor returns before any field is assigned.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1149, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, errorView, floatLoadingH5, h5ViewBg, image,
          progressLoadingH5, textTip, textTip2, webviewLayout);
      return;
    }
    this.rootView = rootView;
    this.errorView = errorView;
    this.floatLoadingH5 = floatLoadingH5;
    this.h5ViewBg = h5ViewBg;
    this.image = image;
    this.progressLoadingH5 = progressLoadingH5;
    this.textTip = textTip;
    this.textTip2 = textTip2;
    this.webviewLayout = webviewLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1149, (short) 2);
    if (redirector != null) {
      return (View) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static H5WebFeedViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1149, (short) 3);
    if (redirector != null) {
      return (H5WebFeedViewBinding) redirector.redirect((short) 3, inflater, parent);
    }
    // A null parent is rejected here because it serves as both the inflation target and the
    // binding root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a non-null parent attaches the new views to it, so bind(parent) can reach
    // them through findViewById.
    inflater.inflate(R.layout.h5_web_feed_view, parent);
    return bind(parent);
  }

  @NonNull
  public static H5WebFeedViewBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1149, (short) 4);
    if (redirector != null) {
      return (H5WebFeedViewBinding) redirector.redirect((short) 4, rootView);
    }
    int id;
    // id is set before each lookup, so a break leaves it holding the view that was not found. For
    // example, if only text_tip were missing, the first five lookups succeed, the sixth breaks,
    // and the message names text_tip.
    missingId: {
      id = R.id.error_view;
      RelativeLayout errorView = rootView.findViewById(id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.float_Loading_h5;
      H5LoadAnimView floatLoadingH5 = rootView.findViewById(id);
      if (floatLoadingH5 == null) {
        break missingId;
      }

      id = R.id.h5_view_bg;
      FrameLayout h5ViewBg = rootView.findViewById(id);
      if (h5ViewBg == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.progress_loading_h5;
      H5Progressbar progressLoadingH5 = rootView.findViewById(id);
      if (progressLoadingH5 == null) {
        break missingId;
      }

      id = R.id.text_tip;
      TextView textTip = rootView.findViewById(id);
      if (textTip == null) {
        break missingId;
      }

      id = R.id.text_tip2;
      TextView textTip2 = rootView.findViewById(id);
      if (textTip2 == null) {
        break missingId;
      }

      id = R.id.webview_layout;
      FrameLayout webviewLayout = rootView.findViewById(id);
      if (webviewLayout == null) {
        break missingId;
      }

      // This line is reached only after all eight lookups returned views.
      return new H5WebFeedViewBinding(rootView, errorView, floatLoadingH5, h5ViewBg, image,
          progressLoadingH5, textTip, textTip2, webviewLayout);
    }
    // The message carries the resource name from getResourceName, not the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
