/*
 * Binds the player_module_quatavan_player_portrait_sw_title_view layout, a RelativeLayout root
 * holding a close ImageView and a videoTitle TextView. inflate creates the tree and hands its root
 * to bind. bind looks up close first and then video_title, and returns a binding only when both
 * exist. Otherwise it throws a NullPointerException that names the first missing id. Each entry
 * point checks PatchRedirectCenter first and lets a returned redirector handle the call.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class PlayerModuleQuatavanPlayerPortraitSwTitleViewBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  /**
   * Looked up by id under the root; it is required, so bind fails if it is absent.
   */
  @NonNull
  public ImageView close;

  @NonNull
  public TextView videoTitle;

  public PlayerModuleQuatavanPlayerPortraitSwTitleViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView close, @NonNull TextView videoTitle) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1696, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, close, videoTitle);
      return;
    }
    this.rootView = rootView;
    this.close = close;
    this.videoTitle = videoTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1696, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Delegates to getRoot_2, which has its own redirector check and returns the
    // RelativeLayout-typed root.
    return getRoot_2();
  }

  @NonNull
  public RelativeLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1696, (short) 2);
    if (redirector != null) {
      return (RelativeLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static PlayerModuleQuatavanPlayerPortraitSwTitleViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1696, (short) 3);
    if (redirector != null) {
      // The redirector's Object result is cast to this binding type.
      return (PlayerModuleQuatavanPlayerPortraitSwTitleViewBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerModuleQuatavanPlayerPortraitSwTitleViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1696, (short) 4);
    if (redirector != null) {
      return (PlayerModuleQuatavanPlayerPortraitSwTitleViewBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflating unattached makes inflate return the layout root rather than the parent, so bind
    // receives the view it expects.
    View root = inflater.inflate(R.layout.player_module_quatavan_player_portrait_sw_title_view, parent, false);
    // A true flag needs a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerModuleQuatavanPlayerPortraitSwTitleViewBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1696, (short) 5);
    if (redirector != null) {
      return (PlayerModuleQuatavanPlayerPortraitSwTitleViewBinding) redirector.redirect((short) 5, rootView);
    }
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      // Checked after close, so when both views are missing the message names close; when only
      // this one is missing it names video_title.
      id = R.id.video_title;
      TextView videoTitle = rootView.findViewById(id);
      if (videoTitle == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups, so a root that is not a RelativeLayout
      // passes the id checks and then fails with ClassCastException.
      return new PlayerModuleQuatavanPlayerPortraitSwTitleViewBinding((RelativeLayout) rootView,
          close, videoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
