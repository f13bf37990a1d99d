/*
 * Binds the item_follow_msg_list layout, whose ConstraintLayout root is also the container field,
 * to typed fields for that root and seven child views. Both inflate overloads end in bind, which
 * finds the children by id, stops at the first one missing and reports it by resource name, and
 * otherwise passes them to the constructor. Each method begins by asking PatchRedirectCenter for a
 * redirector under this class's shared number and its own index. When one is returned, the method
 * delegates the whole call to it.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ItemFollowMsgListBinding implements ViewBinding {
  /**
   * Returned by getRoot as a View and by getRoot_2 as a ConstraintLayout.
   */
  @NonNull
  public ConstraintLayout rootView;

  @NonNull
  public TextView attentionTv;

  /**
   * bind sets this from the root itself rather than finding it by id, so it is the same view as
   * rootView.
   */
  @NonNull
  public ConstraintLayout container;

  @NonNull
  public MarkLabelView iconMarkLabelView;

  @NonNull
  public TextView msgContent;

  @NonNull
  public TextView msgTime;

  @NonNull
  public LiteImageView userIcon;

  @NonNull
  public FrameLayout userIconFl;

  @NonNull
  public TextView userName;

  public ItemFollowMsgListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView attentionTv, @NonNull ConstraintLayout container,
      @NonNull MarkLabelView iconMarkLabelView, @NonNull TextView msgContent,
      @NonNull TextView msgTime, @NonNull LiteImageView userIcon, @NonNull FrameLayout userIconFl,
      @NonNull TextView userName) {
    // Index 1; if a redirector takes the call, the fields stay null.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1261, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, attentionTv, container, iconMarkLabelView,
          msgContent, msgTime, userIcon, userIconFl, userName);
      return;
    }
    this.rootView = rootView;
    this.attentionTv = attentionTv;
    this.container = container;
    this.iconMarkLabelView = iconMarkLabelView;
    this.msgContent = msgContent;
    this.msgTime = msgTime;
    this.userIcon = userIcon;
    this.userIconFl = userIconFl;
    this.userName = userName;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Index 6, falling back to getRoot_2 at index 2, so both accessors reach rootView by one path.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1261, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    return getRoot_2();
  }

  @NonNull
  public ConstraintLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1261, (short) 2);
    if (redirector != null) {
      return (ConstraintLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemFollowMsgListBinding inflate(@NonNull LayoutInflater inflater) {
    // Index 3; shorthand for inflate with a null parent and no attaching.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1261, (short) 3);
    if (redirector != null) {
      return (ItemFollowMsgListBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFollowMsgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1261, (short) 4);
    if (redirector != null) {
      return (ItemFollowMsgListBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The parent only supplies layout params during inflation. Attaching is done below with
    // addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_follow_msg_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the add, so if a child view is missing, the exception is thrown with the
    // root already in the parent.
    return bind(root);
  }

  @NonNull
  public static ItemFollowMsgListBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1261, (short) 5);
    if (redirector != null) {
      return (ItemFollowMsgListBinding) redirector.redirect((short) 5, rootView);
    }
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id always holds the id of the lookup that just ran, so a break carries out the id of the
    // first missing view.
    missingId: {
      id = R.id.attention_tv;
      TextView attentionTv = rootView.findViewById(id);
      if (attentionTv == null) {
        break missingId;
      }

      // This cast sits after the attention_tv lookup. With attention_tv missing, the missing-view
      // exception is thrown first; otherwise a root of another type fails here with a
      // ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.icon_mark_label_view;
      MarkLabelView iconMarkLabelView = rootView.findViewById(id);
      if (iconMarkLabelView == null) {
        break missingId;
      }

      id = R.id.msg_content;
      TextView msgContent = rootView.findViewById(id);
      if (msgContent == null) {
        break missingId;
      }

      id = R.id.msg_time;
      TextView msgTime = rootView.findViewById(id);
      if (msgTime == null) {
        break missingId;
      }

      id = R.id.user_icon;
      LiteImageView userIcon = rootView.findViewById(id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.user_icon_fl;
      FrameLayout userIconFl = rootView.findViewById(id);
      if (userIconFl == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view.
      return new ItemFollowMsgListBinding((ConstraintLayout) rootView, attentionTv, container,
          iconMarkLabelView, msgContent, msgTime, userIcon, userIconFl, userName);
    }
    // getResourceName expands the int id into a readable package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
