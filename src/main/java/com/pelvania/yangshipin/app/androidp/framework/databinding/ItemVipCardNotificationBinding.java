/*
 * Wraps the item_vip_card_notification layout: a LinearLayout root with five ImageViews and two
 * TextViews, each kept in a public field. inflate creates the view tree and hands its root to
 * bind. bind requires all seven child IDs to be present before it constructs the binding, and
 * otherwise throws with the name of the first one missing. Every method consults
 * PatchRedirectCenter with class number 1507 and its own index first, and a returned redirector
 * handles the call instead of the body below.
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

public final class ItemVipCardNotificationBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public ImageView closeNotificationImg;

  @NonNull
  public ImageView playNotificationIcon;

  @NonNull
  public ImageView playNotificationImg;

  @NonNull
  public ImageView playNotificationPlayNext;

  @NonNull
  public ImageView playNotificationPlayUp;

  @NonNull
  public TextView playNotificationSubTitle;

  @NonNull
  public TextView playNotificationTitle;

  public ItemVipCardNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeNotificationImg, @NonNull ImageView playNotificationIcon,
      @NonNull ImageView playNotificationImg, @NonNull ImageView playNotificationPlayNext,
      @NonNull ImageView playNotificationPlayUp, @NonNull TextView playNotificationSubTitle,
      @NonNull TextView playNotificationTitle) {
    // A returned redirector receives the instance and all eight views, and the constructor then
    // returns without assigning any field here.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1507, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, closeNotificationImg, playNotificationIcon,
          playNotificationImg, playNotificationPlayNext, playNotificationPlayUp,
          playNotificationSubTitle, playNotificationTitle);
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
    // getRoot checks its own index and then delegates to getRoot_2, so the ViewBinding root and
    // the typed root can each be redirected separately.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1507, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    return getRoot_2();
  }

  @NonNull
  public LinearLayout getRoot_2() {
    // Returns the stored root typed as LinearLayout, so callers need no cast.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1507, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemVipCardNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1507, (short) 3);
    if (redirector != null) {
      return (ItemVipCardNotificationBinding) redirector.redirect((short) 3, inflater);
    }
    // Delegates with a null parent and no attaching, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipCardNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1507, (short) 4);
    if (redirector != null) {
      return (ItemVipCardNotificationBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // attachToRoot stays false so the returned view is the layout's own root, which bind needs for
    // its lookups. Attaching is a separate step below.
    View root = inflater.inflate(R.layout.item_vip_card_notification, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipCardNotificationBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1507, (short) 5);
    if (redirector != null) {
      return (ItemVipCardNotificationBinding) redirector.redirect((short) 5, rootView);
    }
    // Each lookup first stores its ID in id, so after a break the variable names exactly the view
    // that was not found.
    int id;
    missingId: {
      // Lookups run in this order: close image, play icon, play image, play next, play up,
      // subtitle, title. The first null stops the search, so if both the subtitle and the title
      // were absent, only R.id.play_notification_sub_title would be reported.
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

      // Reached only after all seven views were found. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ItemVipCardNotificationBinding((LinearLayout) rootView, closeNotificationImg,
          playNotificationIcon, playNotificationImg, playNotificationPlayNext, playNotificationPlayUp,
          playNotificationSubTitle, playNotificationTitle);
    }
    // Converts the ID left in id into its resource name and raises NullPointerException carrying
    // that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
