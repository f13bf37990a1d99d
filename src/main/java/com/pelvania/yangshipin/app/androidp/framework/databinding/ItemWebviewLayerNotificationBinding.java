/*
 * Holds the item_webview_layer_notification layout: a LinearLayout root holding three ImageViews,
 * including a close image, and title and subtitle TextViews. inflate creates the layout and passes
 * the root to bind, which finds the five children by ID in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. Every field except rootView comes from
 * a lookup, and none of them is the root itself. Each method first asks PatchRedirectCenter for a
 * redirector under this class's key and a per-method slot, and when one is returned, the call goes
 * to it and the body is skipped.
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

public final class ItemWebviewLayerNotificationBinding implements ViewBinding {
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

  public ItemWebviewLayerNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeNotificationImg, @NonNull ImageView playNotificationIcon,
      @NonNull ImageView playNotificationImg, @NonNull TextView playNotificationSubTitle,
      @NonNull TextView playNotificationTitle) {
    // When redirected, this constructor leaves the fields unassigned and the redirector receives
    // all six views.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1518, (short) 1);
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
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1518, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Falls through to getTypedRoot, so a redirect of that slot reaches getRoot too.
    return getTypedRoot();
  }

  @NonNull
  public LinearLayout getTypedRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1518, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemWebviewLayerNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1518, (short) 3);
    if (redirector != null) {
      return (ItemWebviewLayerNotificationBinding) redirector.redirect((short) 3, inflater);
    }
    // Uses the three-argument overload with a null parent and no attach, so that overload's
    // redirect still applies.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWebviewLayerNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1518, (short) 4);
    if (redirector != null) {
      return (ItemWebviewLayerNotificationBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // With attach set to false the parent only lends layout parameters, and addView attaches the
    // root afterwards. This throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_webview_layer_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWebviewLayerNotificationBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1518, (short) 5);
    if (redirector != null) {
      return (ItemWebviewLayerNotificationBinding) redirector.redirect((short) 5, rootView);
    }
    // id keeps the ID of the latest lookup, so after a break the error reports the first view that
    // was missing.
    int id;
    missingId: {
      id = R.id.close_notification_img;
      // There is no null check on rootView, so a null root fails at this first findViewById with a
      // NullPointerException.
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

      // The root is cast only after all five lookups succeed, because findViewById works on any
      // View. A root that is not a LinearLayout therefore throws ClassCastException only when
      // every child was found.
      return new ItemWebviewLayerNotificationBinding((LinearLayout) rootView, closeNotificationImg,
          playNotificationIcon, playNotificationImg, playNotificationSubTitle, playNotificationTitle);
    }
    // Example: if play_notification_img is missing, the first two lookups succeed, id is left at
    // R.id.play_notification_img, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
