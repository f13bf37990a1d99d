/*
 * Holds typed references to the views of the hot comment item layout, including a RecyclerView
 * meant for replies. inflate builds the layout's view tree and hands its root to bind; bind can
 * also wrap an existing root. bind resolves each child by ID and passes them to the constructor.
 * Before running its own body, every constructor and method checks PatchRedirectCenter for a
 * redirector under this class's number and its own index. If one is found, the call is forwarded
 * and its result returned.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

/**
 * The fields are public and not final. When the binding is built by bind, container and rootView
 * hold the same LinearLayout.
 */
public final class ItemHotCommentBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public LiteImageView commentAvatar;

  @NonNull
  public LiteImageView commentImg;

  @NonNull
  public TextView commentText;

  @NonNull
  public LinearLayout container;

  @NonNull
  public TextView likeNum;

  /**
   * Only the reference is captured. Nothing in this binding sets an adapter or layout manager on
   * it.
   */
  @NonNull
  public RecyclerView replyCommentList;

  public ItemHotCommentBinding(@NonNull LinearLayout rootView,
      @NonNull LiteImageView commentAvatar, @NonNull LiteImageView commentImg,
      @NonNull TextView commentText, @NonNull LinearLayout container, @NonNull TextView likeNum,
      @NonNull RecyclerView replyCommentList) {
    // If a redirector answers, the constructor returns before any assignment, and every field
    // stays null unless the redirector fills it.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1286, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, commentAvatar, commentImg, commentText, container,
          likeNum, replyCommentList);
      return;
    }
    this.rootView = rootView;
    this.commentAvatar = commentAvatar;
    this.commentImg = commentImg;
    this.commentText = commentText;
    this.container = container;
    this.likeNum = likeNum;
    this.replyCommentList = replyCommentList;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1286, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // getRoot goes through getRoot_2, so redirecting either one alters the root handed to callers.
    return getRoot_2();
  }

  @NonNull
  public LinearLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1286, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemHotCommentBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1286, (short) 3);
    if (redirector != null) {
      return (ItemHotCommentBinding) redirector.redirect((short) 3, inflater);
    }
    // Passing a null parent means the root is neither attached nor given parent-generated layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1286, (short) 4);
    if (redirector != null) {
      return (ItemHotCommentBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflation never attaches on its own. The parent only supplies layout parameters here, and
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.item_hot_comment, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotCommentBinding bind(@NonNull View rootView) {
    // A hotfix patch, when present, replaces this method's behaviour.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1286, (short) 5);
    if (redirector != null) {
      return (ItemHotCommentBinding) redirector.redirect((short) 5, rootView);
    }
    // id always holds the most recent lookup's ID, so the error after a break reports the first
    // view that was missing.
    int id;
    missingId: {
      id = R.id.comment_avatar;
      LiteImageView commentAvatar = (LiteImageView) rootView.findViewById(id);
      if (commentAvatar == null) {
        break missingId;
      }

      id = R.id.comment_img;
      LiteImageView commentImg = (LiteImageView) rootView.findViewById(id);
      if (commentImg == null) {
        break missingId;
      }

      id = R.id.comment_text;
      TextView commentText = (TextView) rootView.findViewById(id);
      if (commentText == null) {
        break missingId;
      }

      // The root doubles as container. This cast sits between lookups, and if it fails it throws
      // ClassCastException rather than taking the missing-ID path.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.like_num;
      TextView likeNum = (TextView) rootView.findViewById(id);
      if (likeNum == null) {
        break missingId;
      }

      id = R.id.reply_comment_list;
      RecyclerView replyCommentList = (RecyclerView) rootView.findViewById(id);
      if (replyCommentList == null) {
        break missingId;
      }

      return new ItemHotCommentBinding((LinearLayout) rootView, commentAvatar, commentImg,
          commentText, container, likeNum, replyCommentList);
    }
    // For example, if comment_avatar, comment_img and comment_text are found but like_num is not,
    // id equals R.id.like_num at the break. The message then names like_num, and
    // reply_comment_list is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
