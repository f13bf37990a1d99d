/*
 * Binds the post-detail header layout, a LinearLayout root holding the attention, post time and
 * user name text views, the icon mark label, the user icon and the VIP image. inflate builds the
 * tree from R.layout.item_post_detail_header and passes it to bind, which finds the six children
 * by ID in a fixed order and hands them with the root to the constructor. The fields are public
 * and set once there. Every one of the six members first asks PatchRedirectCenter for a redirector
 * under key 1398 and its own index from 1 to 6; a returned redirector's result replaces the local
 * body.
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
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ItemPostDetailHeaderBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public TextView attention;

  @NonNull
  public MarkLabelView iconMarkLabelView;

  @NonNull
  public TextView postTime;

  @NonNull
  public LiteImageView userIcon;

  @NonNull
  public TextView userName;

  @NonNull
  public ImageView vipIcon;

  public ItemPostDetailHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView attention,
      @NonNull MarkLabelView iconMarkLabelView, @NonNull TextView postTime,
      @NonNull LiteImageView userIcon, @NonNull TextView userName, @NonNull ImageView vipIcon) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1398, (short) 1);
    if (redirector != null) {
      // All seven views are forwarded to the redirector in constructor parameter order; if it
      // handles the call, none of the fields is assigned here.
      redirector.redirect((short) 1, this, rootView, attention, iconMarkLabelView, postTime,
          userIcon, userName, vipIcon);
      return;
    }
    this.rootView = rootView;
    this.attention = attention;
    this.iconMarkLabelView = iconMarkLabelView;
    this.postTime = postTime;
    this.userIcon = userIcon;
    this.userName = userName;
    this.vipIcon = vipIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1398, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Both getRoot and getRoot_2 return the same rootView object; the override only widens the
    // type to View for the ViewBinding interface.
    return getRoot_2();
  }

  @NonNull
  public LinearLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1398, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemPostDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1398, (short) 3);
    if (redirector != null) {
      return (ItemPostDetailHeaderBinding) redirector.redirect((short) 3, inflater);
    }
    // Shortcut for a standalone header with no parent container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1398, (short) 4);
    if (redirector != null) {
      return (ItemPostDetailHeaderBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The parent is only used here for layout params; the view is attached separately below, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_post_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostDetailHeaderBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1398, (short) 5);
    if (redirector != null) {
      return (ItemPostDetailHeaderBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    // The six lookups run in the order attention, icon_mark_label_view, post_time, user_icon,
    // user_name, vip_icon, and the first one that returns null ends the block with id still set to
    // that view's ID.
    missingId: {
      id = R.id.attention;
      // findViewById searches the root and its descendants, and returns the root itself if its own
      // ID matches.
      TextView attention = (TextView) rootView.findViewById(id);
      if (attention == null) {
        break missingId;
      }

      id = R.id.icon_mark_label_view;
      MarkLabelView iconMarkLabelView = (MarkLabelView) rootView.findViewById(id);
      if (iconMarkLabelView == null) {
        break missingId;
      }

      id = R.id.post_time;
      TextView postTime = (TextView) rootView.findViewById(id);
      if (postTime == null) {
        break missingId;
      }

      id = R.id.user_icon;
      LiteImageView userIcon = (LiteImageView) rootView.findViewById(id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = (TextView) rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.vip_icon;
      ImageView vipIcon = (ImageView) rootView.findViewById(id);
      if (vipIcon == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ItemPostDetailHeaderBinding((LinearLayout) rootView, attention, iconMarkLabelView,
          postTime, userIcon, userName, vipIcon);
    }
    // E.g. if only user_icon is absent, the lookups for attention, icon_mark_label_view and
    // post_time pass, id is R.id.user_icon at the break, and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
