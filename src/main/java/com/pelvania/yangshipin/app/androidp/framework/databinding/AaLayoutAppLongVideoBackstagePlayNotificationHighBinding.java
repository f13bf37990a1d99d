/*
 * Inflates and binds the long-video backstage play notification layout, whose root must be a
 * LinearLayout containing five ImageViews and two TextViews with fixed ids. It matches the plain
 * high variant but adds the play-next and play-up image views. The inflate overloads converge on
 * the three-argument form, which inflates the layout and calls bind. bind finds all seven children
 * and passes them to the constructor, and getRoot returns the stored root through getRoot_2. The
 * constructor and every method first query PatchRedirectCenter, and when a redirector comes back,
 * the call is handed to it and the rest of the body is skipped.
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

public final class AaLayoutAppLongVideoBackstagePlayNotificationHighBinding implements ViewBinding {
  /**
   * Root view, obtained by casting bind's argument to LinearLayout. Like the other view fields, it
   * is public and can be reassigned after construction.
   */
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public ImageView closeNotificationImg;

  @NonNull
  public ImageView playNotificationIcon;

  @NonNull
  public ImageView playNotificationImg;

  /**
   * Declared as an ImageView, so bind's assignment throws ClassCastException if the view under
   * play_notification_play_next is not one.
   */
  @NonNull
  public ImageView playNotificationPlayNext;

  @NonNull
  public ImageView playNotificationPlayUp;

  @NonNull
  public TextView playNotificationSubTitle;

  @NonNull
  public TextView playNotificationTitle;

  public AaLayoutAppLongVideoBackstagePlayNotificationHighBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeNotificationImg, @NonNull ImageView playNotificationIcon,
      @NonNull ImageView playNotificationImg, @NonNull ImageView playNotificationPlayNext,
      @NonNull ImageView playNotificationPlayUp, @NonNull TextView playNotificationSubTitle,
      @NonNull TextView playNotificationTitle) {
    // With a redirector present, this instance and all eight view arguments go to it, and none of
    // the assignments below execute.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(986, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, closeNotificationImg, playNotificationIcon,
          playNotificationImg, playNotificationPlayNext, playNotificationPlayUp, playNotificationSubTitle,
          playNotificationTitle);
      return;
    }
    this.rootView = rootView;
    this.closeNotificationImg = closeNotificationImg;
    this.playNotificationIcon = playNotificationIcon;
    this.playNotificationImg = playNotificationImg;
    this.playNotificationPlayNext = playNotificationPlayNext;
    this.playNotificationPlayUp = playNotificationPlayUp;
    this.playNotificationSubTitle = playNotificationSubTitle;
    this.playNotificationTitle = playNotificationTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the root as a plain View for the ViewBinding contract, the same object getRoot_2
    // returns when not redirected.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(986, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    return getRoot_2();
  }

  @NonNull
  public LinearLayout getRoot_2() {
    // Typed accessor returning the stored LinearLayout root.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(986, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static AaLayoutAppLongVideoBackstagePlayNotificationHighBinding inflate(
      @NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(986, (short) 3);
    if (redirector != null) {
      return (AaLayoutAppLongVideoBackstagePlayNotificationHighBinding) redirector.redirect((short) 3, inflater);
    }
    // Uses a null parent and no attachment, so the root receives no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AaLayoutAppLongVideoBackstagePlayNotificationHighBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(986, (short) 4);
    if (redirector != null) {
      return (AaLayoutAppLongVideoBackstagePlayNotificationHighBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // attach is fixed to false so that inflate returns the layout root rather than the parent. The
    // parent only shapes layout params, and attaching is done explicitly afterwards.
    View root = inflater.inflate(R.layout.aa_layout_app_long_video_backstage_play_notification_high, parent, false);
    // Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AaLayoutAppLongVideoBackstagePlayNotificationHighBinding bind(
      @NonNull View rootView) {
    // Resolves the seven required children in a fixed order, so the first absent one decides the
    // failure message.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(986, (short) 5);
    if (redirector != null) {
      return (AaLayoutAppLongVideoBackstagePlayNotificationHighBinding) redirector.redirect((short) 5, rootView);
    }
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // id is updated before every lookup and kept when the block is left. For example, if the
      // first four views exist but play_notification_play_up does not, the exception names
      // play_notification_play_up, and the remaining two lookups never run.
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

      id = R.id.play_notification_play_next;
      ImageView playNotificationPlayNext = rootView.findViewById(id);
      if (playNotificationPlayNext == null) {
        break missingId;
      }

      id = R.id.play_notification_play_up;
      ImageView playNotificationPlayUp = rootView.findViewById(id);
      if (playNotificationPlayUp == null) {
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

      // Reached only when all seven views were found. The cast additionally requires the root
      // itself to be a LinearLayout.
      return new AaLayoutAppLongVideoBackstagePlayNotificationHighBinding((LinearLayout) rootView,
          closeNotificationImg, playNotificationIcon, playNotificationImg,
          playNotificationPlayNext, playNotificationPlayUp, playNotificationSubTitle,
          playNotificationTitle);
    }
    // Resolves the numeric id to its resource name so the NullPointerException message identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
