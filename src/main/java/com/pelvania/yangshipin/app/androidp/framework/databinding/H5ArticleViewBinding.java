/*
 * Binds the h5_article_view resource, which is inflated into and attached to a caller-supplied
 * parent, so the parent itself becomes the root this holder reports. It keeps ten child views:
 * several layouts, an error panel, a loading animation, a progress bar, an image and two text
 * tips. inflate adds the layout to the parent and then calls bind on the parent. bind looks up
 * every child and stops at the first one missing. Each method first checks PatchRedirectCenter
 * under key 1145 and its own index, and returns through the redirector when one is present.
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
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.webview.H5LoadAnimView;
import com.tencent.videolite.android.webview.H5Progressbar;

public final class H5ArticleViewBinding implements ViewBinding {
  /**
   * Typed as plain View because it holds whatever view was passed to bind; after inflate that is
   * the parent ViewGroup.
   */
  @NonNull
  public View rootView;

  @NonNull
  public LinearLayout centerLayout;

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
  public FrameLayout videoViewFull;

  @NonNull
  public FrameLayout webviewLayout;

  public H5ArticleViewBinding(@NonNull View rootView, @NonNull LinearLayout centerLayout,
      @NonNull RelativeLayout errorView, @NonNull H5LoadAnimView floatLoadingH5,
      @NonNull FrameLayout h5ViewBg, @NonNull ImageView image,
      @NonNull H5Progressbar progressLoadingH5, @NonNull TextView textTip,
      @NonNull TextView textTip2, @NonNull FrameLayout videoViewFull,
      @NonNull FrameLayout webviewLayout) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1145, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, centerLayout, errorView, floatLoadingH5,
          h5ViewBg, image, progressLoadingH5, textTip, textTip2, videoViewFull, webviewLayout);
      return;
    }
    this.rootView = rootView;
    this.centerLayout = centerLayout;
    this.errorView = errorView;
    this.floatLoadingH5 = floatLoadingH5;
    this.h5ViewBg = h5ViewBg;
    this.image = image;
    this.progressLoadingH5 = progressLoadingH5;
    this.textTip = textTip;
    this.textTip2 = textTip2;
    this.videoViewFull = videoViewFull;
    this.webviewLayout = webviewLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1145, (short) 2);
    if (redirector != null) {
      return (View) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static H5ArticleViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1145, (short) 3);
    if (redirector != null) {
      return (H5ArticleViewBinding) redirector.redirect((short) 3, inflater, parent);
    }
    // A null parent fails here with NullPointerException("parent") before inflation is attempted.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the result to parent. bind then runs on parent itself, so
    // findViewById searches the whole parent subtree, not only the newly inflated views.
    inflater.inflate(R.layout.h5_article_view, parent);
    return bind(parent);
  }

  @NonNull
  public static H5ArticleViewBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1145, (short) 4);
    if (redirector != null) {
      return (H5ArticleViewBinding) redirector.redirect((short) 4, rootView);
    }
    int id;
    // Ten lookups run in constructor-argument order, and each sets id first, so a break leaves id
    // at the first missing view and the exception names it. For example, a tree lacking only
    // text_tip2 gets past eight lookups and then fails naming text_tip2.
    missingId: {
      id = R.id.center_layout;
      LinearLayout centerLayout = rootView.findViewById(id);
      if (centerLayout == null) {
        break missingId;
      }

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

      id = R.id.video_view_full;
      FrameLayout videoViewFull = rootView.findViewById(id);
      if (videoViewFull == null) {
        break missingId;
      }

      id = R.id.webview_layout;
      FrameLayout webviewLayout = rootView.findViewById(id);
      if (webviewLayout == null) {
        break missingId;
      }

      // rootView is stored uncast, so bind accepts any View as root as long as all ten ids resolve
      // beneath it.
      return new H5ArticleViewBinding(rootView, centerLayout, errorView, floatLoadingH5, h5ViewBg,
          image, progressLoadingH5, textTip, textTip2, videoViewFull, webviewLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
