/*
 * Gives typed access to the children of the item_video_comment layout, so callers need no
 * findViewById calls of their own. Callers either get a binding from inflate, which inflates the
 * layout and passes its root to bind, or call bind on a root they already have. bind looks up
 * every required child by id, stops at the first one that is missing, and passes all the views to
 * the constructor. The constructor and every method first ask PatchRedirectCenter for a redirector
 * under this class's number and a per-member index. When one is returned, the call is handed to it
 * and the normal body is skipped.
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
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingFlashView;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;

public final class ItemVideoCommentBinding implements ViewBinding {
  @NonNull
  public SimpleDraweeView avatar;

  @NonNull
  public LiteImageView commentImg;

  /**
   * Refers to the same object as container, because bind passes the root view for both parameters,
   * so changes made through either field reach the same LinearLayout. Like every other field it is
   * public and not final, and getRoot returns whatever this field holds at call time.
   */
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public LinearLayout container;

  @NonNull
  public TextView content;

  @NonNull
  public CommonEmptyView emptyInclude;

  @NonNull
  public ImageView expandArrow;

  @NonNull
  public LinearLayout expandLl;

  @NonNull
  public TextView expandTv;

  @NonNull
  public LiteImageView ivCommentHot;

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
  public LoadingFlashView loadingExpand;

  @NonNull
  public LoadingFlashView loadingInclude;

  @NonNull
  public MarkLabelView mlvComment;

  @NonNull
  public TextView name;

  @NonNull
  public TextView reply;

  @NonNull
  public ImpressionRecyclerView swipeTarget;

  @NonNull
  public SwipeToLoadLayout swipeToLoadLayout;

  @NonNull
  public TextView time;

  @NonNull
  public ImageView vip;

  @NonNull
  public SimpleDraweeView writerAvatar;

  /**
   * Only stores the views it is given and does no lookup or null check, so the NonNull annotations
   * rest on the caller; bind is the path that checks that each view exists before calling this.
   */
  public ItemVideoCommentBinding(@NonNull LinearLayout rootView, @NonNull SimpleDraweeView avatar,
      @NonNull LiteImageView commentImg, @NonNull LinearLayout container, @NonNull TextView content,
      @NonNull CommonEmptyView emptyInclude, @NonNull ImageView expandArrow,
      @NonNull LinearLayout expandLl, @NonNull TextView expandTv,
      @NonNull LiteImageView ivCommentHot, @NonNull FrameLayout likeFl,
      @NonNull LiteImageView likeIv, @NonNull LottieAnimationView likeLv, @NonNull TextView likeNum,
      @NonNull LinearLayout llBottomTags, @NonNull LinearLayout llImage,
      @NonNull LinearLayout llTimeReply, @NonNull LoadingFlashView loadingExpand,
      @NonNull LoadingFlashView loadingInclude, @NonNull MarkLabelView mlvComment,
      @NonNull TextView name, @NonNull TextView reply, @NonNull ImpressionRecyclerView swipeTarget,
      @NonNull SwipeToLoadLayout swipeToLoadLayout, @NonNull TextView time, @NonNull ImageView vip,
      @NonNull SimpleDraweeView writerAvatar) {
    // Index 1 covers the constructor. When a redirector is returned, it gets this and all 27
    // views, and the early return leaves every field unassigned and therefore null.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1498, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, avatar, commentImg, container, content, emptyInclude,
          expandArrow, expandLl, expandTv, ivCommentHot, likeFl, likeIv, likeLv, likeNum, llBottomTags,
          llImage, llTimeReply, loadingExpand, loadingInclude, mlvComment, name, reply, swipeTarget,
          swipeToLoadLayout, time, vip, writerAvatar);
      return;
    }
    this.rootView = rootView;
    this.avatar = avatar;
    this.commentImg = commentImg;
    this.container = container;
    this.content = content;
    this.emptyInclude = emptyInclude;
    this.expandArrow = expandArrow;
    this.expandLl = expandLl;
    this.expandTv = expandTv;
    this.ivCommentHot = ivCommentHot;
    this.likeFl = likeFl;
    this.likeIv = likeIv;
    this.likeLv = likeLv;
    this.likeNum = likeNum;
    this.llBottomTags = llBottomTags;
    this.llImage = llImage;
    this.llTimeReply = llTimeReply;
    this.loadingExpand = loadingExpand;
    this.loadingInclude = loadingInclude;
    this.mlvComment = mlvComment;
    this.name = name;
    this.reply = reply;
    this.swipeTarget = swipeTarget;
    this.swipeToLoadLayout = swipeToLoadLayout;
    this.time = time;
    this.vip = vip;
    this.writerAvatar = writerAvatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // With a redirector present, its result is cast to LinearLayout and returned in place of the
    // stored root.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1498, (short) 2);
    if (redirector != null) {
      return (LinearLayout)redirector.redirect((short) 2, (Object) this);
    }
    return rootView;
  }

  @NonNull
  public static ItemVideoCommentBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1498, (short) 3);
    if (redirector != null) {
      return (ItemVideoCommentBinding)redirector.redirect((short) 3, (Object) inflater);
    }
        // Inflates with no parent and no attach, so the new root gets no LayoutParams from a
        // parent until someone adds it to one.
        return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The three arguments are boxed into an Object array, with the boolean wrapped, because the
    // redirect call takes objects.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1498, (short) 4);
    if (redirector != null) {
      return (ItemVideoCommentBinding)redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
        // Passes attachToRoot as false even when the caller wants to attach, so the inflater
        // returns the layout's own root rather than the parent. Supplying parent still lets the
        // inflater give the root LayoutParams of the parent's type.
        View root = inflater.inflate(R.layout.item_video_comment, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoCommentBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1498, (short) 5);
    if (redirector != null) {
      return (ItemVideoCommentBinding)redirector.redirect((short) 5, (Object) rootView);
    }
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
      // Lookups run in this fixed order, and the first null breaks out. For example, if both
      // comment_img and content are absent, only comment_img is reported.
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

      // container is not looked up: it is the root itself, cast to LinearLayout. A root of any
      // other type throws ClassCastException here, and the remaining lookups never run.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.empty_include;
      CommonEmptyView emptyInclude = rootView.findViewById(id);
      if (emptyInclude == null) {
        break missingId;
      }

      id = R.id.expand_arrow;
      ImageView expandArrow = rootView.findViewById(id);
      if (expandArrow == null) {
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

      id = R.id.iv_comment_hot;
      LiteImageView ivCommentHot = rootView.findViewById(id);
      if (ivCommentHot == null) {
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

      id = R.id.loading_expand;
      LoadingFlashView loadingExpand = rootView.findViewById(id);
      if (loadingExpand == null) {
        break missingId;
      }

      id = R.id.loading_include;
      LoadingFlashView loadingInclude = rootView.findViewById(id);
      if (loadingInclude == null) {
        break missingId;
      }

      id = R.id.mlv_comment;
      MarkLabelView mlvComment = rootView.findViewById(id);
      if (mlvComment == null) {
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

      id = R.id.swipe_target;
      ImpressionRecyclerView swipeTarget = rootView.findViewById(id);
      if (swipeTarget == null) {
        break missingId;
      }

      id = R.id.swipe_to_load_layout;
      SwipeToLoadLayout swipeToLoadLayout = rootView.findViewById(id);
      if (swipeToLoadLayout == null) {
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

      // Reached only when all 25 lookups have found their views, so no partial binding is ever
      // returned.
      return new ItemVideoCommentBinding((LinearLayout) rootView, avatar, commentImg, container,
          content, emptyInclude, expandArrow, expandLl, expandTv, ivCommentHot, likeFl, likeIv,
          likeLv, likeNum, llBottomTags, llImage, llTimeReply, loadingExpand, loadingInclude,
          mlvComment, name, reply, swipeTarget, swipeToLoadLayout, time, vip, writerAvatar);
    }
    // Reached only through a break, with id still holding the id of the failed lookup, which
    // getResourceName turns into a full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends the bind with a NullPointerException that names the view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
