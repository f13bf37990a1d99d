/*
 * Inflates and binds the high-variant backstage play notification layout, whose root must be a
 * LinearLayout and which must hold three ImageViews and two TextViews with fixed ids. The two
 * inflate overloads funnel into the three-argument one, which inflates the layout and passes the
 * root to bind. bind looks up every child and hands them to the constructor, and getRoot exposes
 * the stored root through getRoot_2. Every method and the constructor first ask
 * PatchRedirectCenter for a redirector. When one is returned, the arguments are forwarded to it,
 * its result is used, and the local body is skipped.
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

public final class AaLayoutAppBackstagePlayNotificationHighBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the given view to LinearLayout, so a root of any other
   * type fails there with ClassCastException. These fields are public and not final, so callers
   * can reassign them after construction.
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

  public AaLayoutAppBackstagePlayNotificationHighBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeNotificationImg, @NonNull ImageView playNotificationIcon,
      @NonNull ImageView playNotificationImg, @NonNull TextView playNotificationSubTitle,
      @NonNull TextView playNotificationTitle) {
    // When a redirector exists, it receives this instance and all six views, and none of the field
    // assignments below run.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(983, (short) 1);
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
    // Satisfies ViewBinding with a plain View. Without a redirector it returns the same object as
    // getRoot_2.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(983, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    return getRoot_2();
  }

  @NonNull
  public LinearLayout getRoot_2() {
    // Typed counterpart of getRoot, returning the LinearLayout stored by the constructor.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(983, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static AaLayoutAppBackstagePlayNotificationHighBinding inflate(
      @NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(983, (short) 3);
    if (redirector != null) {
      return (AaLayoutAppBackstagePlayNotificationHighBinding) redirector.redirect((short) 3, inflater);
    }
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AaLayoutAppBackstagePlayNotificationHighBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(983, (short) 4);
    if (redirector != null) {
      return (AaLayoutAppBackstagePlayNotificationHighBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflating with attach set to false makes inflate return the layout's own root rather than
    // the parent, which bind needs. The parent only supplies layout params here, and attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.aa_layout_app_backstage_play_notification_high, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AaLayoutAppBackstagePlayNotificationHighBinding bind(@NonNull View rootView) {
    // Looks up the five required children by id in a fixed order and builds the binding only when
    // every one is found.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(983, (short) 5);
    if (redirector != null) {
      return (AaLayoutAppBackstagePlayNotificationHighBinding) redirector.redirect((short) 5, rootView);
    }
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookup order decides which id is reported. For example, if close_notification_img is found
      // but play_notification_icon is not, id still holds R.id.play_notification_icon when the
      // block is left, and that name goes into the exception.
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

      // Reached only after all five lookups succeed. The cast also requires the root view itself
      // to be a LinearLayout.
      return new AaLayoutAppBackstagePlayNotificationHighBinding((LinearLayout) rootView,
          closeNotificationImg, playNotificationIcon, playNotificationImg,
          playNotificationSubTitle, playNotificationTitle);
    }
    // getResourceName turns the numeric id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
