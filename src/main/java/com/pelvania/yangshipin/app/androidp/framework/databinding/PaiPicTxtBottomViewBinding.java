/*
 * Binds the pai_pic_txt_bottom_view layout, a LinearLayout root, to twelve typed child views:
 * three RelativeLayouts, two ImageViews, two LiteImageViews, four TextViews and one
 * LottieAnimationView. inflate builds the tree and passes its root to bind, which checks the
 * twelve ids in a fixed order and builds the binding only if every one is found. getRoot and
 * getRootLayout then return the stored root. Each method first queries PatchRedirectCenter under
 * class key 1652 with its own method index; when a redirector comes back, its result is returned
 * and the body never runs.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class PaiPicTxtBottomViewBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public LottieAnimationView bottomCircleLikeLv;

  @NonNull
  public TextView commentNumTv;

  @NonNull
  public TextView likeNumTv;

  @NonNull
  public TextView paiCommentEnterView;

  @NonNull
  public ImageView paiCommentImg;

  @NonNull
  public RelativeLayout paiCommentLayout;

  @NonNull
  public LiteImageView paiLikeImg;

  @NonNull
  public RelativeLayout paiLikeLayout;

  @NonNull
  public ImageView paiShareImg;

  @NonNull
  public RelativeLayout paiShareLayout;

  @NonNull
  public TextView shareNumTv;

  @NonNull
  public LiteImageView userAvatarImg;

  public PaiPicTxtBottomViewBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView bottomCircleLikeLv, @NonNull TextView commentNumTv,
      @NonNull TextView likeNumTv, @NonNull TextView paiCommentEnterView,
      @NonNull ImageView paiCommentImg, @NonNull RelativeLayout paiCommentLayout,
      @NonNull LiteImageView paiLikeImg, @NonNull RelativeLayout paiLikeLayout,
      @NonNull ImageView paiShareImg, @NonNull RelativeLayout paiShareLayout,
      @NonNull TextView shareNumTv, @NonNull LiteImageView userAvatarImg) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1652, (short) 1);
    if (redirector != null) {
      // Index 1 receives this plus all thirteen views in parameter order; on this path no field is
      // assigned by the constructor.
      redirector.redirect((short) 1, this, rootView, bottomCircleLikeLv, commentNumTv, likeNumTv,
          paiCommentEnterView, paiCommentImg, paiCommentLayout, paiLikeImg, paiLikeLayout,
          paiShareImg, paiShareLayout, shareNumTv, userAvatarImg);
      return;
    }
    this.rootView = rootView;
    this.bottomCircleLikeLv = bottomCircleLikeLv;
    this.commentNumTv = commentNumTv;
    this.likeNumTv = likeNumTv;
    this.paiCommentEnterView = paiCommentEnterView;
    this.paiCommentImg = paiCommentImg;
    this.paiCommentLayout = paiCommentLayout;
    this.paiLikeImg = paiLikeImg;
    this.paiLikeLayout = paiLikeLayout;
    this.paiShareImg = paiShareImg;
    this.paiShareLayout = paiShareLayout;
    this.shareNumTv = shareNumTv;
    this.userAvatarImg = userAvatarImg;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1652, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // getRoot passes through getRootLayout, so a redirector on index 2 also affects getRoot when
    // index 6 has none.
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1652, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static PaiPicTxtBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1652, (short) 3);
    if (redirector != null) {
      return (PaiPicTxtBottomViewBinding) redirector.redirect((short) 3, inflater);
    }
    // Detached inflate: no parent supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaiPicTxtBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1652, (short) 4);
    if (redirector != null) {
      // The flag is boxed because redirected arguments travel as one Object array.
      return (PaiPicTxtBottomViewBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflating with attach false returns the new view rather than parent, which bind needs. The
    // manual addView below then requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.pai_pic_txt_bottom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaiPicTxtBottomViewBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1652, (short) 5);
    if (redirector != null) {
      return (PaiPicTxtBottomViewBinding) redirector.redirect((short) 5, rootView);
    }
    // Updated before every lookup, so when the block is left it always holds the id that was just
    // searched.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null. Views later in the list are not
      // checked once one is missing.
      id = R.id.bottom_circle_like_lv;
      LottieAnimationView bottomCircleLikeLv = rootView.findViewById(id);
      if (bottomCircleLikeLv == null) {
        break missingId;
      }

      id = R.id.comment_num_tv;
      TextView commentNumTv = rootView.findViewById(id);
      if (commentNumTv == null) {
        break missingId;
      }

      id = R.id.like_num_tv;
      TextView likeNumTv = rootView.findViewById(id);
      if (likeNumTv == null) {
        break missingId;
      }

      id = R.id.pai_comment_enter_view;
      TextView paiCommentEnterView = rootView.findViewById(id);
      if (paiCommentEnterView == null) {
        break missingId;
      }

      id = R.id.pai_comment_img;
      ImageView paiCommentImg = rootView.findViewById(id);
      if (paiCommentImg == null) {
        break missingId;
      }

      id = R.id.pai_comment_layout;
      RelativeLayout paiCommentLayout = rootView.findViewById(id);
      if (paiCommentLayout == null) {
        break missingId;
      }

      id = R.id.pai_like_img;
      LiteImageView paiLikeImg = rootView.findViewById(id);
      if (paiLikeImg == null) {
        break missingId;
      }

      id = R.id.pai_like_layout;
      RelativeLayout paiLikeLayout = rootView.findViewById(id);
      if (paiLikeLayout == null) {
        break missingId;
      }

      id = R.id.pai_share_img;
      ImageView paiShareImg = rootView.findViewById(id);
      if (paiShareImg == null) {
        break missingId;
      }

      id = R.id.pai_share_layout;
      RelativeLayout paiShareLayout = rootView.findViewById(id);
      if (paiShareLayout == null) {
        break missingId;
      }

      id = R.id.share_num_tv;
      TextView shareNumTv = rootView.findViewById(id);
      if (shareNumTv == null) {
        break missingId;
      }

      id = R.id.user_avatar_img;
      LiteImageView userAvatarImg = rootView.findViewById(id);
      if (userAvatarImg == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The root itself is cast, so a root that is
      // not a LinearLayout throws ClassCastException here.
      return new PaiPicTxtBottomViewBinding((LinearLayout) rootView, bottomCircleLikeLv,
          commentNumTv, likeNumTv, paiCommentEnterView, paiCommentImg, paiCommentLayout, paiLikeImg,
          paiLikeLayout, paiShareImg, paiShareLayout, shareNumTv, userAvatarImg);
    }
    // Worked example: if bottom_circle_like_lv and comment_num_tv are found but like_num_tv is
    // not, id still holds R.id.like_num_tv and the remaining nine lookups are skipped. The
    // NullPointerException message then ends with that id's full resource name, in
    // package:id/like_num_tv form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
