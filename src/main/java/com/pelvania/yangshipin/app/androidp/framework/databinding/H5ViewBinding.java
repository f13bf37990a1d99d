/*
 * Holds typed references to the eleven required views of the h5_view layout, so callers avoid
 * repeated lookups. bind searches a root view for those ids in a fixed order and throws, naming
 * the first id it cannot find. inflate first inflates the layout into a given parent and then
 * binds that parent, so the parent becomes the binding root. Each method first asks
 * PatchRedirectCenter for a redirector under its own short index; when one is returned, the call
 * is handed to it and the local body is skipped.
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

public final class H5ViewBinding implements ViewBinding {
  /**
   * When the binding comes from inflate, this is the parent ViewGroup passed there, not a view
   * created by the inflation.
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
  public RelativeLayout rlH5View;

  @NonNull
  public TextView textTip;

  @NonNull
  public TextView textTip2;

  @NonNull
  public FrameLayout videoViewFull;

  @NonNull
  public FrameLayout webviewLayout;

  public H5ViewBinding(@NonNull View rootView, @NonNull LinearLayout centerLayout,
      @NonNull RelativeLayout errorView, @NonNull H5LoadAnimView floatLoadingH5,
      @NonNull FrameLayout h5ViewBg, @NonNull ImageView image,
      @NonNull H5Progressbar progressLoadingH5, @NonNull RelativeLayout rlH5View,
      @NonNull TextView textTip, @NonNull TextView textTip2, @NonNull FrameLayout videoViewFull,
      @NonNull FrameLayout webviewLayout) {
    // A non-null redirector takes over construction entirely, and the early return means this body
    // assigns none of the fields below in that case.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1148, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, centerLayout, errorView, floatLoadingH5,
          h5ViewBg, image, progressLoadingH5, rlH5View, textTip, textTip2, videoViewFull,
          webviewLayout);
      return;
    }
    this.rootView = rootView;
    this.centerLayout = centerLayout;
    this.errorView = errorView;
    this.floatLoadingH5 = floatLoadingH5;
    this.h5ViewBg = h5ViewBg;
    this.image = image;
    this.progressLoadingH5 = progressLoadingH5;
    this.rlH5View = rlH5View;
    this.textTip = textTip;
    this.textTip2 = textTip2;
    this.videoViewFull = videoViewFull;
    this.webviewLayout = webviewLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1148, (short) 2);
    if (redirector != null) {
      return (View) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static H5ViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1148, (short) 3);
    if (redirector != null) {
      return (H5ViewBinding) redirector.redirect((short) 3, inflater, parent);
    }
    // The parent is both the inflation target and the binding root, so a null parent is rejected
    // here with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to a non-null parent, so after this call
    // every required id sits among the parent's descendants.
    inflater.inflate(R.layout.h5_view, parent);
    return bind(parent);
  }

  @NonNull
  public static H5ViewBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1148, (short) 4);
    if (redirector != null) {
      return (H5ViewBinding) redirector.redirect((short) 4, rootView);
    }
    int id;
    // Each step stores id before its lookup, so a break leaves id holding the id of the view that
    // was not found. The order decides which id is reported: if image and webview_layout were both
    // absent, the first four lookups succeed, the fifth breaks, and only image is named.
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

      id = R.id.rl_h5_view;
      RelativeLayout rlH5View = rootView.findViewById(id);
      if (rlH5View == null) {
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

      // This line is reached only when all eleven lookups found a view.
      return new H5ViewBinding(rootView, centerLayout, errorView, floatLoadingH5, h5ViewBg, image,
          progressLoadingH5, rlH5View, textTip, textTip2, videoViewFull, webviewLayout);
    }
    // getResourceName turns the numeric id into its full resource name, so the thrown message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
