/*
 * Gives typed access to the children of the item_video_comment_reply layout. inflate inflates that
 * layout and passes its root to bind, or callers can call bind directly on a root they already
 * hold. bind looks up each required child by id, stops at the first one missing, and then builds
 * the binding through the constructor. The constructor and each method first ask
 * PatchRedirectCenter for a redirector under this class's number and a member index, and hand the
 * call to it when one exists.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.pelvania.yangshipin.app.androidp.framework.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ItemVideoCommentReplyBinding implements ViewBinding {
  @NonNull
  public SimpleDraweeView avatar;

  @NonNull
  public LiteImageView commentImg;

  /**
   * Holds the same object as container, since bind passes the root view for both. The fields are
   * public and not final, so getRoot returns whatever this field holds when called.
   */
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public LinearLayout container;

  @NonNull
  public TextView content;

  @NonNull
  public LinearLayout expandLl;

  @NonNull
  public TextView expandTv;

  @NonNull
  public FrameLayout likeFl;

  @NonNull
  public LiteImageView likeIv;

  @NonNull
  public LottieAnimationView likeLv;

  @NonNull
  public TextView likeNum;

  @NonNull
  public LinearLayout llBottomTags;

  @NonNull
  public LinearLayout llImage;

  @NonNull
  public LinearLayout llTimeReply;

  @NonNull
  public MarkLabelView mlvReplyComment;

  @NonNull
  public TextView name;

  @NonNull
  public TextView reply;

  @NonNull
  public LinearLayout replyNameLl;

  @NonNull
  public TextView time;

  @NonNull
  public ImageView vip;

  @NonNull
  public SimpleDraweeView writerAvatar;

  /**
   * Only assigns fields and checks nothing; bind is where each view is confirmed to exist before
   * this runs.
   */
  public ItemVideoCommentReplyBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView avatar, @NonNull LiteImageView commentImg,
      @NonNull LinearLayout container, @NonNull TextView content, @NonNull LinearLayout expandLl,
      @NonNull TextView expandTv, @NonNull FrameLayout likeFl, @NonNull LiteImageView likeIv,
      @NonNull LottieAnimationView likeLv, @NonNull TextView likeNum,
      @NonNull LinearLayout llBottomTags, @NonNull LinearLayout llImage,
      @NonNull LinearLayout llTimeReply, @NonNull MarkLabelView mlvReplyComment,
      @NonNull TextView name, @NonNull TextView reply, @NonNull LinearLayout replyNameLl,
      @NonNull TextView time, @NonNull ImageView vip, @NonNull SimpleDraweeView writerAvatar) {
    // When a redirector handles index 1, it receives this and the 21 views, and the return leaves
    // every field null.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1499, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, avatar, commentImg, container, content, expandLl, expandTv,
          likeFl, likeIv, likeLv, likeNum, llBottomTags, llImage, llTimeReply, mlvReplyComment, name, reply,
          replyNameLl, time, vip, writerAvatar);
      return;
    }
    this.rootView = rootView;
    this.avatar = avatar;
    this.commentImg = commentImg;
    this.container = container;
    this.content = content;
    this.expandLl = expandLl;
    this.expandTv = expandTv;
    this.likeFl = likeFl;
    this.likeIv = likeIv;
    this.likeLv = likeLv;
    this.likeNum = likeNum;
    this.llBottomTags = llBottomTags;
    this.llImage = llImage;
    this.llTimeReply = llTimeReply;
    this.mlvReplyComment = mlvReplyComment;
    this.name = name;
    this.reply = reply;
    this.replyNameLl = replyNameLl;
    this.time = time;
    this.vip = vip;
    this.writerAvatar = writerAvatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // A redirector's result is cast to LinearLayout and returned instead of the stored root.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1499, (short) 2);
    if (redirector != null) {
      return (LinearLayout)redirector.redirect((short) 2, (Object) this);
    }
    return rootView;
  }

  @NonNull
  public static ItemVideoCommentReplyBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1499, (short) 3);
    if (redirector != null) {
      return (ItemVideoCommentReplyBinding)redirector.redirect((short) 3, (Object) inflater);
    }
        // Uses no parent, so the returned root has no LayoutParams from a parent yet.
        return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoCommentReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1499, (short) 4);
    if (redirector != null) {
      // The arguments travel as an Object array, with the boolean boxed.
      return (ItemVideoCommentReplyBinding)redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
        // attachToRoot stays false so the call returns the layout's own root. Passing parent still
        // lets the inflater create LayoutParams that fit it before any addView.
        View root = inflater.inflate(R.layout.item_video_comment_reply, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoCommentReplyBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1499, (short) 5);
    if (redirector != null) {
      return (ItemVideoCommentReplyBinding)redirector.redirect((short) 5, (Object) rootView);
    }
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
      // Lookups follow a fixed order, so the exception always names the earliest missing id in
      // this sequence. For example, with both like_fl and name absent, like_fl is reported.
      id = R.id.avatar;
      SimpleDraweeView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.comment_img;
      LiteImageView commentImg = rootView.findViewById(id);
      if (commentImg == null) {
        break missingId;
      }

      // The root itself, cast to LinearLayout, becomes container, so a root of another type throws
      // ClassCastException here before the later lookups.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.expand_ll;
      LinearLayout expandLl = rootView.findViewById(id);
      if (expandLl == null) {
        break missingId;
      }

      id = R.id.expand_tv;
      TextView expandTv = rootView.findViewById(id);
      if (expandTv == null) {
        break missingId;
      }

      id = R.id.like_fl;
      FrameLayout likeFl = rootView.findViewById(id);
      if (likeFl == null) {
        break missingId;
      }

      id = R.id.like_iv;
      LiteImageView likeIv = rootView.findViewById(id);
      if (likeIv == null) {
        break missingId;
      }

      id = R.id.like_lv;
      LottieAnimationView likeLv = rootView.findViewById(id);
      if (likeLv == null) {
        break missingId;
      }

      id = R.id.like_num;
      TextView likeNum = rootView.findViewById(id);
      if (likeNum == null) {
        break missingId;
      }

      id = R.id.ll_bottom_tags;
      LinearLayout llBottomTags = rootView.findViewById(id);
      if (llBottomTags == null) {
        break missingId;
      }

      id = R.id.ll_image;
      LinearLayout llImage = rootView.findViewById(id);
      if (llImage == null) {
        break missingId;
      }

      id = R.id.ll_time_reply;
      LinearLayout llTimeReply = rootView.findViewById(id);
      if (llTimeReply == null) {
        break missingId;
      }

      id = R.id.mlv_reply_comment;
      MarkLabelView mlvReplyComment = rootView.findViewById(id);
      if (mlvReplyComment == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.reply;
      TextView reply = rootView.findViewById(id);
      if (reply == null) {
        break missingId;
      }

      id = R.id.reply_name_ll;
      LinearLayout replyNameLl = rootView.findViewById(id);
      if (replyNameLl == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.vip;
      ImageView vip = rootView.findViewById(id);
      if (vip == null) {
        break missingId;
      }

      id = R.id.writer_avatar;
      SimpleDraweeView writerAvatar = rootView.findViewById(id);
      if (writerAvatar == null) {
        break missingId;
      }

      // Reached only after all 19 lookups succeed. The root is passed twice, as rootView and as
      // container.
      return new ItemVideoCommentReplyBinding((LinearLayout) rootView, avatar, commentImg,
          container, content, expandLl, expandTv, likeFl, likeIv, likeLv, likeNum, llBottomTags,
          llImage, llTimeReply, mlvReplyComment, name, reply, replyNameLl, time, vip, writerAvatar);
    }
    // Reached only through a break, with id holding the failed lookup's id, which becomes a full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as a NullPointerException naming the view, not returned as a null
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
