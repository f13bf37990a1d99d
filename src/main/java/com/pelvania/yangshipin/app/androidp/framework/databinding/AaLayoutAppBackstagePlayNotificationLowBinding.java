/*
 * Inflates and binds the low-variant backstage play notification layout, whose root must be a
 * LinearLayout and which must hold three ImageViews and two TextViews with the same ids the high
 * variant uses. Both inflate overloads end in the three-argument one, which inflates the layout
 * and hands the root to bind. bind resolves each child and passes them to the constructor, and
 * getRoot returns the stored root through getRoot_2. Each method and the constructor first ask
 * PatchRedirectCenter for a redirector. If one exists, the call is forwarded to it and its result
 * replaces the local body.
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

public final class AaLayoutAppBackstagePlayNotificationLowBinding implements ViewBinding {
  /**
   * Root view, set from the view passed to bind after a cast to LinearLayout. All view fields are
   * public and mutable, so any caller may overwrite them later.
   */
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public ImageView closeNotificationImg;

  @NonNull
  public ImageView playNotificationIcon;

  @NonNull
  public ImageView playNotificationImg;

  @NonNull
  public TextView playNotificationSubTitle;

  @NonNull
  public TextView playNotificationTitle;

  public AaLayoutAppBackstagePlayNotificationLowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeNotificationImg, @NonNull ImageView playNotificationIcon,
      @NonNull ImageView playNotificationImg, @NonNull TextView playNotificationSubTitle,
      @NonNull TextView playNotificationTitle) {
    // A returned redirector gets this instance plus every view argument, and the assignments below
    // are skipped entirely.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(984, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, closeNotificationImg, playNotificationIcon,
          playNotificationImg, playNotificationSubTitle, playNotificationTitle);
      return;
    }
    this.rootView = rootView;
    this.closeNotificationImg = closeNotificationImg;
    this.playNotificationIcon = playNotificationIcon;
    this.playNotificationImg = playNotificationImg;
    this.playNotificationSubTitle = playNotificationSubTitle;
    this.playNotificationTitle = playNotificationTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    // ViewBinding entry point. When not redirected, it returns exactly what getRoot_2 returns.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(984, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    return getRoot_2();
  }

  @NonNull
  public LinearLayout getRoot_2() {
    // Returns the root with its concrete LinearLayout type, so callers can avoid a cast.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(984, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static AaLayoutAppBackstagePlayNotificationLowBinding inflate(
      @NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(984, (short) 3);
    if (redirector != null) {
      return (AaLayoutAppBackstagePlayNotificationLowBinding) redirector.redirect((short) 3, inflater);
    }
    // Equivalent to inflating with a null parent and no attachment, so the root carries no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AaLayoutAppBackstagePlayNotificationLowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(984, (short) 4);
    if (redirector != null) {
      return (AaLayoutAppBackstagePlayNotificationLowBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // attach is always false here so that inflate returns the layout root itself, not the parent.
    // The parent is used only to build layout params.
    View root = inflater.inflate(R.layout.aa_layout_app_backstage_play_notification_low, parent, false);
    // A true attachToParent with a null parent fails at addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AaLayoutAppBackstagePlayNotificationLowBinding bind(@NonNull View rootView) {
    // Resolves the five required children in a fixed order, and fails on the first one that cannot
    // be found.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(984, (short) 5);
    if (redirector != null) {
      return (AaLayoutAppBackstagePlayNotificationLowBinding) redirector.redirect((short) 5, rootView);
    }
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Each step stores its id before the lookup. For example, when play_notification_img is the
      // first missing view, id equals R.id.play_notification_img at the break, and that resource
      // name is reported.
      id = R.id.close_notification_img;
      ImageView closeNotificationImg = rootView.findViewById(id);
      if (closeNotificationImg == null) {
        break missingId;
      }

      id = R.id.play_notification_icon;
      ImageView playNotificationIcon = rootView.findViewById(id);
      if (playNotificationIcon == null) {
        break missingId;
      }

      id = R.id.play_notification_img;
      ImageView playNotificationImg = rootView.findViewById(id);
      if (playNotificationImg == null) {
        break missingId;
      }

      id = R.id.play_notification_sub_title;
      TextView playNotificationSubTitle = rootView.findViewById(id);
      if (playNotificationSubTitle == null) {
        break missingId;
      }

      id = R.id.play_notification_title;
      TextView playNotificationTitle = rootView.findViewById(id);
      if (playNotificationTitle == null) {
        break missingId;
      }

      // Every lookup succeeded by this point. The cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new AaLayoutAppBackstagePlayNotificationLowBinding((LinearLayout) rootView,
          closeNotificationImg, playNotificationIcon, playNotificationImg,
          playNotificationSubTitle, playNotificationTitle);
    }
    // Converts the stored numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
