/*
 * Holds typed references to the views of the hot comment reply layout, whose root is a
 * RelativeLayout. The inflate overloads build the layout and pass the root to bind; bind resolves
 * three children by ID and reuses the root as container before calling the constructor. Every
 * constructor and method first consults PatchRedirectCenter with this class's number and its own
 * index. A non-null redirector takes over the call.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

/**
 * The fields are public and mutable. When the binding comes from bind, rootView and container
 * point at one RelativeLayout.
 */
public final class ItemHotCommentReplyBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @NonNull
  public LiteImageView commentAvatar;

  @NonNull
  public LiteImageView commentImg;

  @NonNull
  public TextView commentText;

  /**
   * This is taken from the root cast, not from findViewById, so it is the same view as rootView.
   */
  @NonNull
  public RelativeLayout container;

  public ItemHotCommentReplyBinding(@NonNull RelativeLayout rootView,
      @NonNull LiteImageView commentAvatar, @NonNull LiteImageView commentImg,
      @NonNull TextView commentText, @NonNull RelativeLayout container) {
    // A redirector here skips all field assignments, leaving the fields null unless the redirector
    // sets them.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1287, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, commentAvatar, commentImg, commentText, container);
      return;
    }
    this.rootView = rootView;
    this.commentAvatar = commentAvatar;
    this.commentImg = commentImg;
    this.commentText = commentText;
    this.container = container;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1287, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Because getRoot returns getRoot_2's result, a redirect on getRoot_2 alone also affects
    // getRoot.
    return getRoot_2();
  }

  @NonNull
  public RelativeLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1287, (short) 2);
    if (redirector != null) {
      return (RelativeLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemHotCommentReplyBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1287, (short) 3);
    if (redirector != null) {
      return (ItemHotCommentReplyBinding) redirector.redirect((short) 3, inflater);
    }
    // No parent is supplied, so the root is left detached and without parent-generated layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotCommentReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1287, (short) 4);
    if (redirector != null) {
      return (ItemHotCommentReplyBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Passing false keeps inflation from attaching. The parent only shapes layout parameters, and
    // attachment happens on the next lines.
    View root = inflater.inflate(R.layout.item_hot_comment_reply, parent, false);
    // parent must not be null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotCommentReplyBinding bind(@NonNull View rootView) {
    // A hotfix patch, when present, replaces this method's behaviour.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1287, (short) 5);
    if (redirector != null) {
      return (ItemHotCommentReplyBinding) redirector.redirect((short) 5, rootView);
    }
    // Each lookup first stores its ID in id, so the error after a break names the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.comment_avatar;
      // A view found under this ID but of a different type causes ClassCastException here, not the
      // missing-view error.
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

      // If the inflated root is not a RelativeLayout, this cast throws ClassCastException.
      RelativeLayout container = (RelativeLayout) rootView;

      return new ItemHotCommentReplyBinding((RelativeLayout) rootView, commentAvatar, commentImg,
          commentText, container);
    }
    // For example, if comment_avatar is found but comment_img is not, the break leaves id at
    // R.id.comment_img. The message then ends with that resource's name, and comment_text is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
