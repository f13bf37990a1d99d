/*
 * Binds the screenshot-share layout, a RelativeLayout root with four image views, a LinearLayout,
 * two text views and a plain view, to public fields. inflate builds the view tree and passes its
 * root to bind. bind resolves all eight children by id in a fixed order, then either builds the
 * binding or throws for the first child it cannot find. The constructor and each method first
 * check PatchRedirectCenter under their own short index, and they return whatever a found
 * redirector produces instead of running their own body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ViewScreenShotShareBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind; getRoot and getRoot_2 both end up returning
   * it.
   */
  @NonNull
  public RelativeLayout rootView;

  @NonNull
  public ImageView ivScreenShotShare;

  @NonNull
  public ImageView ivScreenShotShareBg;

  @NonNull
  public ImageView ivScreenShotShareIconShow;

  @NonNull
  public ImageView ivScreenShotShareQr;

  @NonNull
  public LinearLayout llScreenShotShareQr;

  @NonNull
  public TextView tvScreenShotShareContent;

  @NonNull
  public TextView tvScreenShotShareTitle;

  /**
   * Typed only as View, so bind accepts any view class under v_screenshot.
   */
  @NonNull
  public View vScreenshot;

  public ViewScreenShotShareBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivScreenShotShare, @NonNull ImageView ivScreenShotShareBg,
      @NonNull ImageView ivScreenShotShareIconShow, @NonNull ImageView ivScreenShotShareQr,
      @NonNull LinearLayout llScreenShotShareQr, @NonNull TextView tvScreenShotShareContent,
      @NonNull TextView tvScreenShotShareTitle, @NonNull View vScreenshot) {
    // Hot-patch hook: a registered redirector replaces the original body.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1903, (short) 1);
    // Returning here skips all nine assignments, so the fields stay null unless the redirector
    // fills them.
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, ivScreenShotShare, ivScreenShotShareBg,
          ivScreenShotShareIconShow, ivScreenShotShareQr, llScreenShotShareQr,
          tvScreenShotShareContent, tvScreenShotShareTitle, vScreenshot);
      return;
    }
    this.rootView = rootView;
    this.ivScreenShotShare = ivScreenShotShare;
    this.ivScreenShotShareBg = ivScreenShotShareBg;
    this.ivScreenShotShareIconShow = ivScreenShotShareIconShow;
    this.ivScreenShotShareQr = ivScreenShotShareQr;
    this.llScreenShotShareQr = llScreenShotShareQr;
    this.tvScreenShotShareContent = tvScreenShotShareContent;
    this.tvScreenShotShareTitle = tvScreenShotShareTitle;
    this.vScreenshot = vScreenshot;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1903, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // getRoot widens getRoot_2's RelativeLayout to View for the ViewBinding interface, so a
    // redirector on index 2 also reaches callers of getRoot.
    return getRoot_2();
  }

  @NonNull
  public RelativeLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1903, (short) 2);
    if (redirector != null) {
      return (RelativeLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ViewScreenShotShareBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1903, (short) 3);
    if (redirector != null) {
      return (ViewScreenShotShareBinding) redirector.redirect((short) 3, inflater);
    }
    // Unless index 3 is redirected, this defers to the three-argument form with no parent and no
    // attaching, where index 4 can still be redirected.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewScreenShotShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1903, (short) 4);
    if (redirector != null) {
      return (ViewScreenShotShareBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The parent is used only for layout params here; adding to it happens below, and
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_screen_shot_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewScreenShotShareBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1903, (short) 5);
    if (redirector != null) {
      return (ViewScreenShotShareBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    // The lookups run in field order and stop at the first null, so when several views are
    // missing, only the first one in this order is reported.
    missingId: {
      id = R.id.iv_screen_shot_share;
      ImageView ivScreenShotShare = rootView.findViewById(id);
      if (ivScreenShotShare == null) {
        break missingId;
      }

      id = R.id.iv_screen_shot_share_bg;
      ImageView ivScreenShotShareBg = rootView.findViewById(id);
      if (ivScreenShotShareBg == null) {
        break missingId;
      }

      id = R.id.iv_screen_shot_share_icon_show;
      ImageView ivScreenShotShareIconShow = rootView.findViewById(id);
      if (ivScreenShotShareIconShow == null) {
        break missingId;
      }

      id = R.id.iv_screen_shot_share_qr;
      ImageView ivScreenShotShareQr = rootView.findViewById(id);
      if (ivScreenShotShareQr == null) {
        break missingId;
      }

      id = R.id.ll_screen_shot_share_qr;
      LinearLayout llScreenShotShareQr = rootView.findViewById(id);
      if (llScreenShotShareQr == null) {
        break missingId;
      }

      id = R.id.tv_screen_shot_share_content;
      TextView tvScreenShotShareContent = rootView.findViewById(id);
      if (tvScreenShotShareContent == null) {
        break missingId;
      }

      id = R.id.tv_screen_shot_share_title;
      TextView tvScreenShotShareTitle = rootView.findViewById(id);
      if (tvScreenShotShareTitle == null) {
        break missingId;
      }

      id = R.id.v_screenshot;
      View vScreenshot = rootView.findViewById(id);
      if (vScreenshot == null) {
        break missingId;
      }

      // Every child has been found by this point; the RelativeLayout cast throws
      // ClassCastException if the layout root is some other type.
      return new ViewScreenShotShareBinding((RelativeLayout) rootView, ivScreenShotShare,
          ivScreenShotShareBg, ivScreenShotShareIconShow, ivScreenShotShareQr, llScreenShotShareQr,
          tvScreenShotShareContent, tvScreenShotShareTitle, vScreenshot);
    }
    // For example, if only v_screenshot is missing, the first seven lookups succeed, id ends as
    // R.id.v_screenshot, and the message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
