/*
 * Binds the full-width screenshot-share layout, whose root is a LinearLayout, to public fields for
 * its image, text and container views. The flow matches the other share binding: inflate hands the
 * new root to bind, bind resolves each child by id and then calls the constructor, and getRoot
 * reaches the root through getRoot_2. The difference is rlScreenShotShare, which bind does not
 * look up; it takes the root itself, so it and rootView refer to one object. As elsewhere, the
 * constructor and each method consult PatchRedirectCenter under their own index before doing their
 * own work.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ViewScreenShotShareFullBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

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

  /**
   * Filled from the root view, not by id, so it is the same LinearLayout as rootView.
   */
  @NonNull
  public LinearLayout rlScreenShotShare;

  @NonNull
  public TextView tvScreenShotShareContent;

  @NonNull
  public TextView tvScreenShotShareTitle;

  /**
   * bind does not cast this one, so any View type is accepted for v_screenshot.
   */
  @NonNull
  public View vScreenshot;

  public ViewScreenShotShareFullBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivScreenShotShare, @NonNull ImageView ivScreenShotShareBg,
      @NonNull ImageView ivScreenShotShareIconShow, @NonNull ImageView ivScreenShotShareQr,
      @NonNull LinearLayout llScreenShotShareQr, @NonNull LinearLayout rlScreenShotShare,
      @NonNull TextView tvScreenShotShareContent, @NonNull TextView tvScreenShotShareTitle,
      @NonNull View vScreenshot) {
    // Hot-patch hook: a registered redirector replaces the original body.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1904, (short) 1);
    // An early return here leaves all ten fields unset unless the redirector sets them.
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, ivScreenShotShare, ivScreenShotShareBg,
          ivScreenShotShareIconShow, ivScreenShotShareQr, llScreenShotShareQr, rlScreenShotShare,
          tvScreenShotShareContent, tvScreenShotShareTitle, vScreenshot);
      return;
    }
    this.rootView = rootView;
    this.ivScreenShotShare = ivScreenShotShare;
    this.ivScreenShotShareBg = ivScreenShotShareBg;
    this.ivScreenShotShareIconShow = ivScreenShotShareIconShow;
    this.ivScreenShotShareQr = ivScreenShotShareQr;
    this.llScreenShotShareQr = llScreenShotShareQr;
    this.rlScreenShotShare = rlScreenShotShare;
    this.tvScreenShotShareContent = tvScreenShotShareContent;
    this.tvScreenShotShareTitle = tvScreenShotShareTitle;
    this.vScreenshot = vScreenshot;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1904, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Delegating keeps getRoot and getRoot_2 in agreement when only getRoot_2, under index 2, is
    // redirected.
    return getRoot_2();
  }

  @NonNull
  public LinearLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1904, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ViewScreenShotShareFullBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1904, (short) 3);
    if (redirector != null) {
      return (ViewScreenShotShareFullBinding) redirector.redirect((short) 3, inflater);
    }
    // Defers to the three-argument form with a null parent and no attaching, so the resulting root
    // has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewScreenShotShareFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1904, (short) 4);
    if (redirector != null) {
      return (ViewScreenShotShareFullBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // attachToRoot is false, so layout params come from the parent without attaching;
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_screen_shot_share_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewScreenShotShareFullBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1904, (short) 5);
    if (redirector != null) {
      return (ViewScreenShotShareFullBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    // id is set before each search, so after a break it names the view that was not found.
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

      // This cast comes between lookups, so a root that is not a LinearLayout throws
      // ClassCastException here once the first five views are found, before the remaining three
      // are checked.
      LinearLayout rlScreenShotShare = (LinearLayout) rootView;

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

      // The root is cast again here, so rootView and rlScreenShotShare end up as the same
      // reference.
      return new ViewScreenShotShareFullBinding((LinearLayout) rootView, ivScreenShotShare,
          ivScreenShotShareBg, ivScreenShotShareIconShow, ivScreenShotShareQr, llScreenShotShareQr,
          rlScreenShotShare, tvScreenShotShareContent, tvScreenShotShareTitle, vScreenshot);
    }
    // For instance, if tv_screen_shot_share_title is missing, id holds that id when the block
    // breaks, and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
