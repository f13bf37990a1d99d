/*
 * Binds the views of the view_detail_comment layout, using the parent container passed to inflate
 * as the root. inflate inflates the layout into parent and calls bind on parent, which looks up
 * five children by id before the constructor stores them. Each method first checks
 * PatchRedirectCenter under this class's key and its own index, and delegates when a redirector is
 * returned.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ViewDetailCommentBinding implements ViewBinding {
  /**
   * Holds the view that bind was called with; through inflate this is the caller's parent, not a
   * view created here.
   */
  @NonNull
  public View rootView;

  @NonNull
  public TextView addComment;

  @NonNull
  public LiteImageView avatar;

  @NonNull
  public FrameLayout commentFl;

  @NonNull
  public ImageView commentIv;

  @NonNull
  public TextView commentNum;

  public ViewDetailCommentBinding(@NonNull View rootView, @NonNull TextView addComment,
      @NonNull LiteImageView avatar, @NonNull FrameLayout commentFl, @NonNull ImageView commentIv,
      @NonNull TextView commentNum) {
    // Delegating returns early, so none of the assignments below run on that path.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1874, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, addComment, avatar, commentFl, commentIv,
          commentNum);
      return;
    }
    this.rootView = rootView;
    this.addComment = addComment;
    this.avatar = avatar;
    this.commentFl = commentFl;
    this.commentIv = commentIv;
    this.commentNum = commentNum;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1874, (short) 2);
    if (redirector != null) {
      return (View) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ViewDetailCommentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1874, (short) 3);
    if (redirector != null) {
      return (ViewDetailCommentBinding) redirector.redirect((short) 3, inflater, parent);
    }
    // A null parent fails here with the message "parent", before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated content to parent; bind then searches parent, including any children
    // it already held.
    inflater.inflate(R.layout.view_detail_comment, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewDetailCommentBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1874, (short) 4);
    if (redirector != null) {
      return (ViewDetailCommentBinding) redirector.redirect((short) 4, rootView);
    }
    int id;
    // A break leaves id at the lookup that failed; the constructor call is reached only when all
    // five children are found.
    missingId: {
      id = R.id.add_comment;
      TextView addComment = rootView.findViewById(id);
      if (addComment == null) {
        break missingId;
      }

      id = R.id.avatar;
      LiteImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.comment_fl;
      FrameLayout commentFl = rootView.findViewById(id);
      if (commentFl == null) {
        break missingId;
      }

      id = R.id.comment_iv;
      ImageView commentIv = rootView.findViewById(id);
      if (commentIv == null) {
        break missingId;
      }

      id = R.id.comment_num;
      TextView commentNum = rootView.findViewById(id);
      if (commentNum == null) {
        break missingId;
      }

      // rootView goes in uncast, so any View type is accepted as the root.
      return new ViewDetailCommentBinding(rootView, addComment, avatar, commentFl, commentIv,
          commentNum);
    }
    // For example, if comment_iv is missing, the earlier three are found and the message ends with
    // comment_iv's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
