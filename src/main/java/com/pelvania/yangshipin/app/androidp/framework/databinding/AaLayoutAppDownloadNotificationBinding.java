/*
 * Inflates and binds the download notification layout, whose root must be a RelativeLayout holding
 * an ImageView, two TextViews and a ProgressBar with fixed ids. The inflate overloads lead to the
 * three-argument version, which inflates the layout and calls bind on the root. bind finds all
 * four children and builds the binding through the constructor, and getRoot returns the root via
 * getRoot_2. The constructor and each method first check PatchRedirectCenter for a redirector, and
 * delegate to it when one is present.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class AaLayoutAppDownloadNotificationBinding implements ViewBinding {
  /**
   * Root view, cast to RelativeLayout in bind. The fields are public and non-final, so they can be
   * replaced after construction.
   */
  @NonNull
  public RelativeLayout rootView;

  @NonNull
  public ImageView downloadNotificationIcon;

  @NonNull
  public TextView downloadNotificationProgress;

  /**
   * Held as a ProgressBar, so bind's assignment fails with ClassCastException if the view under
   * that id is another widget type.
   */
  @NonNull
  public ProgressBar downloadNotificationProgressbar;

  @NonNull
  public TextView downloadNotificationTitle;

  public AaLayoutAppDownloadNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView downloadNotificationIcon,
      @NonNull TextView downloadNotificationProgress,
      @NonNull ProgressBar downloadNotificationProgressbar,
      @NonNull TextView downloadNotificationTitle) {
    // When redirected, the redirector receives this instance and the four child views with the
    // root, and no field below is assigned here.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(985, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, downloadNotificationIcon, downloadNotificationProgress,
          downloadNotificationProgressbar, downloadNotificationTitle);
      return;
    }
    this.rootView = rootView;
    this.downloadNotificationIcon = downloadNotificationIcon;
    this.downloadNotificationProgress = downloadNotificationProgress;
    this.downloadNotificationProgressbar = downloadNotificationProgressbar;
    this.downloadNotificationTitle = downloadNotificationTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Implements ViewBinding by returning the root as a View, the same object getRoot_2 returns.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(985, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    return getRoot_2();
  }

  @NonNull
  public RelativeLayout getRoot_2() {
    // Gives callers the root as a RelativeLayout without casting.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(985, (short) 2);
    if (redirector != null) {
      return (RelativeLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static AaLayoutAppDownloadNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(985, (short) 3);
    if (redirector != null) {
      return (AaLayoutAppDownloadNotificationBinding) redirector.redirect((short) 3, inflater);
    }
    // Passes a null parent and false, so nothing is attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AaLayoutAppDownloadNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(985, (short) 4);
    if (redirector != null) {
      return (AaLayoutAppDownloadNotificationBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflating detached keeps the return value as the layout root, which bind needs instead of
    // the parent. Attaching follows only on request.
    View root = inflater.inflate(R.layout.aa_layout_app_download_notification, parent, false);
    // attachToParent true needs a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AaLayoutAppDownloadNotificationBinding bind(@NonNull View rootView) {
    // Looks up the four children in a fixed order and returns a binding only when none of them is
    // missing.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(985, (short) 5);
    if (redirector != null) {
      return (AaLayoutAppDownloadNotificationBinding) redirector.redirect((short) 5, rootView);
    }
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Because id is set before each lookup, a missing view is reported by its own id. For
      // example, with the icon and progress text present but the progress bar absent, the message
      // names download_notification_progressbar.
      id = R.id.download_notification_icon;
      ImageView downloadNotificationIcon = rootView.findViewById(id);
      if (downloadNotificationIcon == null) {
        break missingId;
      }

      id = R.id.download_notification_progress;
      TextView downloadNotificationProgress = rootView.findViewById(id);
      if (downloadNotificationProgress == null) {
        break missingId;
      }

      id = R.id.download_notification_progressbar;
      ProgressBar downloadNotificationProgressbar = rootView.findViewById(id);
      if (downloadNotificationProgressbar == null) {
        break missingId;
      }

      id = R.id.download_notification_title;
      TextView downloadNotificationTitle = rootView.findViewById(id);
      if (downloadNotificationTitle == null) {
        break missingId;
      }

      // All four views were found. The root still has to be a RelativeLayout, or this cast throws
      // ClassCastException.
      return new AaLayoutAppDownloadNotificationBinding((RelativeLayout) rootView,
          downloadNotificationIcon, downloadNotificationProgress, downloadNotificationProgressbar,
          downloadNotificationTitle);
    }
    // Maps the numeric id of the first missing view to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
