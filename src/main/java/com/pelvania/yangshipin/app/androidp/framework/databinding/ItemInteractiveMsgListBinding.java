/*
 * Gives typed access to the views of the item_interactive_msg_list layout, whose root is a
 * ConstraintLayout. Callers go through inflate, which builds the tree and passes its root to bind,
 * or they call bind on an existing tree; bind reuses the root as container and then looks up the
 * other ten children by ID in a fixed order, throwing on the first that is missing. Each member
 * first asks PatchRedirectCenter for a redirector and, when one exists, returns or forwards
 * through it instead of running the local body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.view.TagTextEllView;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ItemInteractiveMsgListBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  /**
   * bind fills this with the root view itself, so it aliases rootView rather than naming a
   * separate child.
   */
  @NonNull
  public ConstraintLayout container;

  @NonNull
  public MarkLabelView iconMarkLabelView;

  @NonNull
  public TagTextEllView msgContent;

  @NonNull
  public LiteImageView msgContentIcon;

  @NonNull
  public TextView msgOriginalContent;

  @NonNull
  public TextView msgTime;

  @NonNull
  public ImageView playIcon;

  @NonNull
  public TextView userAction;

  @NonNull
  public LiteImageView userIcon;

  @NonNull
  public FrameLayout userIconFl;

  @NonNull
  public TextView userName;

  public ItemInteractiveMsgListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull MarkLabelView iconMarkLabelView,
      @NonNull TagTextEllView msgContent, @NonNull LiteImageView msgContentIcon,
      @NonNull TextView msgOriginalContent, @NonNull TextView msgTime, @NonNull ImageView playIcon,
      @NonNull TextView userAction, @NonNull LiteImageView userIcon,
      @NonNull FrameLayout userIconFl, @NonNull TextView userName) {
    // The redirector receives all twelve views in constructor order; if it handles the call, no
    // field is assigned here.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1293, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, container, iconMarkLabelView, msgContent,
          msgContentIcon, msgOriginalContent, msgTime, playIcon, userAction, userIcon, userIconFl,
          userName);
      return;
    }
    this.rootView = rootView;
    this.container = container;
    this.iconMarkLabelView = iconMarkLabelView;
    this.msgContent = msgContent;
    this.msgContentIcon = msgContentIcon;
    this.msgOriginalContent = msgOriginalContent;
    this.msgTime = msgTime;
    this.playIcon = playIcon;
    this.userAction = userAction;
    this.userIcon = userIcon;
    this.userIconFl = userIconFl;
    this.userName = userName;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1293, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // getRoot_2 supplies the ConstraintLayout-typed root; this override widens it to View for the
    // ViewBinding interface.
    return getRoot_2();
  }

  @NonNull
  public ConstraintLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1293, (short) 2);
    if (redirector != null) {
      return (ConstraintLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemInteractiveMsgListBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1293, (short) 3);
    if (redirector != null) {
      return (ItemInteractiveMsgListBinding) redirector.redirect((short) 3, inflater);
    }
    // Delegates with no parent and no attachment, so the new root gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInteractiveMsgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1293, (short) 4);
    if (redirector != null) {
      return (ItemInteractiveMsgListBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The layout is inflated unattached so the returned view is the layout root that bind expects;
    // a requested attachment follows and requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_interactive_msg_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInteractiveMsgListBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1293, (short) 5);
    if (redirector != null) {
      return (ItemInteractiveMsgListBinding) redirector.redirect((short) 5, rootView);
    }
    // id is reassigned before every lookup, so when a lookup fails and control breaks out, id
    // names the failing view; for example, if the four earlier lookups succeed and msg_time is
    // absent, id holds R.id.msg_time and the exception message contains that resource's name.
    int id;
    missingId: {
      // A root of any type other than ConstraintLayout throws ClassCastException here, before any
      // child is looked up.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.icon_mark_label_view;
      // findViewById searches the whole subtree under the root, so these children need not be
      // direct children of it.
      MarkLabelView iconMarkLabelView = (MarkLabelView) rootView.findViewById(id);
      if (iconMarkLabelView == null) {
        break missingId;
      }

      id = R.id.msg_content;
      TagTextEllView msgContent = (TagTextEllView) rootView.findViewById(id);
      if (msgContent == null) {
        break missingId;
      }

      id = R.id.msg_content_icon;
      LiteImageView msgContentIcon = (LiteImageView) rootView.findViewById(id);
      if (msgContentIcon == null) {
        break missingId;
      }

      id = R.id.msg_original_content;
      TextView msgOriginalContent = (TextView) rootView.findViewById(id);
      if (msgOriginalContent == null) {
        break missingId;
      }

      id = R.id.msg_time;
      TextView msgTime = (TextView) rootView.findViewById(id);
      if (msgTime == null) {
        break missingId;
      }

      id = R.id.play_icon;
      ImageView playIcon = (ImageView) rootView.findViewById(id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.user_action;
      TextView userAction = (TextView) rootView.findViewById(id);
      if (userAction == null) {
        break missingId;
      }

      id = R.id.user_icon;
      LiteImageView userIcon = (LiteImageView) rootView.findViewById(id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.user_icon_fl;
      FrameLayout userIconFl = (FrameLayout) rootView.findViewById(id);
      if (userIconFl == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = (TextView) rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      return new ItemInteractiveMsgListBinding((ConstraintLayout) rootView, container,
          iconMarkLabelView, msgContent, msgContentIcon, msgOriginalContent, msgTime, playIcon,
          userAction, userIcon, userIconFl, userName);
    }
    // Only reached after a break; getResourceName turns the stored ID into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
