/*
 * Wraps the views of the item_view_tvguide_poster_notification layout: a RelativeLayout root
 * holding an icon, a progress text, a progress bar and a title, each kept in a public field.
 * Callers get an instance either from inflate, which inflates the layout and hands its root to
 * bind, or from bind directly on an existing view tree. Every method first asks
 * PatchRedirectCenter for a redirector under class number 1505 and its own index. When one is
 * returned, it handles the call and the body below is skipped.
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

public final class ItemViewTvguidePosterNotificationBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @NonNull
  public ImageView downloadNotificationIcon;

  @NonNull
  public TextView downloadNotificationProgress;

  @NonNull
  public ProgressBar downloadNotificationProgressbar;

  @NonNull
  public TextView downloadNotificationTitle;

  public ItemViewTvguidePosterNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView downloadNotificationIcon, @NonNull TextView downloadNotificationProgress,
      @NonNull ProgressBar downloadNotificationProgressbar,
      @NonNull TextView downloadNotificationTitle) {
    // When a redirector is returned, it receives the instance and all five views, and the
    // constructor returns without assigning any field in this body.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1505, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, downloadNotificationIcon,
          downloadNotificationProgress, downloadNotificationProgressbar, downloadNotificationTitle);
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
    // Checks its own index before falling through to getRoot_2, so a redirector on either index
    // can change the root that ViewBinding callers receive.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1505, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    return getRoot_2();
  }

  @NonNull
  public RelativeLayout getRoot_2() {
    // Typed accessor that returns the root as a RelativeLayout, the same object the constructor
    // stored.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1505, (short) 2);
    if (redirector != null) {
      return (RelativeLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemViewTvguidePosterNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1505, (short) 3);
    if (redirector != null) {
      return (ItemViewTvguidePosterNotificationBinding) redirector.redirect((short) 3, inflater);
    }
    // With a null parent, the inflated root gets no layout params from a parent and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewTvguidePosterNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1505, (short) 4);
    if (redirector != null) {
      return (ItemViewTvguidePosterNotificationBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent and bind can look up children on it. The parent only supplies layout params, and
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.item_view_tvguide_poster_notification, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewTvguidePosterNotificationBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1505, (short) 5);
    if (redirector != null) {
      return (ItemViewTvguidePosterNotificationBinding) redirector.redirect((short) 5, rootView);
    }
    // id is set before each lookup, so when a lookup fails and the block is left, id still holds
    // the ID of the missing view for the error message.
    int id;
    missingId: {
      // Views are checked in this order, and only the first missing one is reported. For example,
      // if the icon and progress text are found but the progress bar is not, id holds
      // R.id.download_notification_progressbar when the block exits.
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

      // The root cast throws ClassCastException if the given view is not a RelativeLayout, and it
      // is reached only after all four children were found.
      return new ItemViewTvguidePosterNotificationBinding((RelativeLayout) rootView,
          downloadNotificationIcon, downloadNotificationProgress, downloadNotificationProgressbar,
          downloadNotificationTitle);
    }
    // getResourceName turns the numeric ID left in id into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
