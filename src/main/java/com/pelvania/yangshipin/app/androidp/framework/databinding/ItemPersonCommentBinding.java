/*
 * Binds the person comment row layout to typed fields: the comment text, description and two
 * images, a container, a delete icon, and a title row with status and time. The inflate overloads
 * build the layout unattached, add it to a parent on request, and then call bind. bind finds nine
 * children by id in a fixed order, casts the root to LinearLayout, and throws with the first
 * missing id. The root appears in two fields, rootView_ and rootView. Each method first asks
 * PatchRedirectCenter for a redirector under this class's number and a number for that method,
 * delegating when one is returned.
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
import com.tencent.videolite.android.component.imageloader.LiteImageView;

/**
 * Unlike the setting row binding, container here is a child looked up by the id container, not the
 * root.
 */
public final class ItemPersonCommentBinding implements ViewBinding {

  /**
   * Holds the root, and getRootLayout returns this field. rootView below receives the same object
   * from bind.
   */
  @NonNull
  public LinearLayout rootView_;

  @NonNull
  public TextView commentContent;

  @NonNull
  public TextView commentDes;

  @NonNull
  public LiteImageView commentImage;

  @NonNull
  public LiteImageView commentUrl;

  @NonNull
  public LinearLayout container;

  @NonNull
  public ImageView deleteLog;

  /**
   * bind passes rootView_ into this slot too, so after bind this field and rootView_ are the same
   * view.
   */
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public LinearLayout titleContainer;

  @NonNull
  public TextView titleStatus;

  @NonNull
  public TextView titleTime;

  public ItemPersonCommentBinding(@NonNull LinearLayout rootView_,
      @NonNull TextView commentContent, @NonNull TextView commentDes,
      @NonNull LiteImageView commentImage, @NonNull LiteImageView commentUrl,
      @NonNull LinearLayout container, @NonNull ImageView deleteLog, @NonNull LinearLayout rootView,
      @NonNull LinearLayout titleContainer, @NonNull TextView titleStatus,
      @NonNull TextView titleTime) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1377, (short) 1);
    if (redirector != null) {
      // All eleven arguments are forwarded, and none is stored, when a redirector answers.
      redirector.redirect((short) 1, this, rootView_, commentContent, commentDes, commentImage, commentUrl,
          container, deleteLog, rootView, titleContainer, titleStatus, titleTime);
      return;
    }
    this.rootView_ = rootView_;
    this.commentContent = commentContent;
    this.commentDes = commentDes;
    this.commentImage = commentImage;
    this.commentUrl = commentUrl;
    this.container = container;
    this.deleteLog = deleteLog;
    this.rootView = rootView;
    this.titleContainer = titleContainer;
    this.titleStatus = titleStatus;
    this.titleTime = titleTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1377, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    return getRootLayout();
  }

  // Typed access to the root view.
  @NonNull
  public LinearLayout getRootLayout() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1377, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    // Without a redirect, this returns the root passed as the first constructor argument.
    return rootView_;
  }

  @NonNull
  public static ItemPersonCommentBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1377, (short) 3);
    if (redirector != null) {
      return (ItemPersonCommentBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1377, (short) 4);
    if (redirector != null) {
      return (ItemPersonCommentBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflation never attaches, and attaching is done below. attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_person_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonCommentBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1377, (short) 5);
    if (redirector != null) {
      return (ItemPersonCommentBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    // A failed lookup breaks out of this block with id still set to the missing view. Only a full
    // set of views reaches the constructor.
    missingId: {
      id = R.id.comment_content;
      TextView commentContent = rootView.findViewById(id);
      if (commentContent == null) {
        break missingId;
      }

      id = R.id.comment_des;
      TextView commentDes = rootView.findViewById(id);
      if (commentDes == null) {
        break missingId;
      }

      id = R.id.comment_image;
      LiteImageView commentImage = rootView.findViewById(id);
      if (commentImage == null) {
        break missingId;
      }

      id = R.id.comment_url;
      LiteImageView commentUrl = rootView.findViewById(id);
      if (commentUrl == null) {
        break missingId;
      }

      id = R.id.container;
      // Looked up by id, so a layout whose root carries the container id but has no such
      // descendant resolves to the root itself, since findViewById checks the view it is called on
      // as well.
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.delete_log;
      ImageView deleteLog = rootView.findViewById(id);
      if (deleteLog == null) {
        break missingId;
      }

      // The cast sits between lookups. A non-LinearLayout root passes the first six checks and
      // fails here with ClassCastException before title_container is checked.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.title_container;
      LinearLayout titleContainer = rootView.findViewById(id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.title_status;
      TextView titleStatus = rootView.findViewById(id);
      if (titleStatus == null) {
        break missingId;
      }

      id = R.id.title_time;
      TextView titleTime = rootView.findViewById(id);
      if (titleTime == null) {
        break missingId;
      }

      // rootView_ is passed both first and in the rootView position, so the two root fields match
      // after bind.
      return new ItemPersonCommentBinding(rootView_, commentContent, commentDes,
          commentImage, commentUrl, container, deleteLog, rootView_, titleContainer, titleStatus,
          titleTime);
    }
    // Gets the full resource name of the first missing id for the message. An id the resources do
    // not know makes this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
