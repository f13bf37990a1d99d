/*
 * Holds the views of the download-tips layout: a RelativeLayout root with a tips image and a
 * cancel image. The inflate overloads build the layout, optionally add it to a parent, and pass
 * the new root to bind, which finds both images by id and builds the object. Every method first
 * asks PatchRedirectCenter for a redirector under 1661 and its own method number; a non-null one
 * takes the call, and its result replaces the body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class PlayerModuleDlnaYangVideoDownloadTipsBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @NonNull
  public ImageView yangVideoDownloadTips;

  @NonNull
  public ImageView yangVideoDownloadTipsCancel;

  public PlayerModuleDlnaYangVideoDownloadTipsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView yangVideoDownloadTips, @NonNull ImageView yangVideoDownloadTipsCancel) {
    // A redirected constructor passes this and the three views on and skips the field assignments.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1661, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, yangVideoDownloadTips, yangVideoDownloadTipsCancel);
      return;
    }
    this.rootView = rootView;
    this.yangVideoDownloadTips = yangVideoDownloadTips;
    this.yangVideoDownloadTipsCancel = yangVideoDownloadTipsCancel;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1661, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Goes through getRoot_2, so its own redirector number 6 and then number 2 are both consulted.
    return getRoot_2();
  }

  @NonNull
  public RelativeLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1661, (short) 2);
    if (redirector != null) {
      return (RelativeLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static PlayerModuleDlnaYangVideoDownloadTipsBinding inflate(
      @NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1661, (short) 3);
    if (redirector != null) {
      return (PlayerModuleDlnaYangVideoDownloadTipsBinding) redirector.redirect((short) 3, inflater);
    }
    // Same as inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerModuleDlnaYangVideoDownloadTipsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1661, (short) 4);
    if (redirector != null) {
      return (PlayerModuleDlnaYangVideoDownloadTipsBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // With attachToRoot false, the parent is kept for layout params only; attaching is a separate
    // step below.
    View root = inflater.inflate(R.layout.player_module_dlna_yang_video_download_tips, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent, or addView is
      // called on null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerModuleDlnaYangVideoDownloadTipsBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1661, (short) 5);
    if (redirector != null) {
      return (PlayerModuleDlnaYangVideoDownloadTipsBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    // The tips image is looked up before the cancel image, so if both are missing only
    // yang_video_download_tips is named.
    missingId: {
      ImageView yangVideoDownloadTips = rootView.findViewById(R.id.yang_video_download_tips);
      if (yangVideoDownloadTips == null) {
        id = R.id.yang_video_download_tips;
        break missingId;
      }

      ImageView yangVideoDownloadTipsCancel = rootView.findViewById(R.id.yang_video_download_tips_cancel);
      if (yangVideoDownloadTipsCancel == null) {
        id = R.id.yang_video_download_tips_cancel;
        break missingId;
      }

      // The cast needs a RelativeLayout root; a root of another type throws ClassCastException
      // after both lookups succeed.
      return new PlayerModuleDlnaYangVideoDownloadTipsBinding((RelativeLayout) rootView,
          yangVideoDownloadTips, yangVideoDownloadTipsCancel);
    }
    // getResourceName turns the int id back into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
