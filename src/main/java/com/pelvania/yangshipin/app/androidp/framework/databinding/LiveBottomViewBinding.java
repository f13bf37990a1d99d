/*
 * Binds a live bottom-bar layout, whose root is a RelativeLayout, to eleven typed child views.
 * inflate creates the tree and forwards it to bind, which finds each child by id in a fixed order
 * and passes them all to the constructor, so an instance is built only when every child was found.
 * Every method and the constructor first consult PatchRedirectCenter with this class's shared
 * first argument and their own short index. When a redirector comes back they forward the call to
 * it instead of running their body.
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
import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class LiveBottomViewBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @NonNull
  public TextView commentIv;

  @NonNull
  public LinearLayout commentLayout;

  @NonNull
  public ImageView commentWord;

  @NonNull
  public LiteImageView likeIv;

  @NonNull
  public RelativeLayout likeLayout;

  @NonNull
  public TextView likeNumTv;

  @NonNull
  public ImageView shareImg;

  @NonNull
  public ImageView shoppingImage;

  @NonNull
  public LottieAnimationView shoppingLottie;

  @NonNull
  public RelativeLayout shoppingRl;

  @NonNull
  public SimpleDraweeView writerIv;

  public LiveBottomViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView commentIv,
      @NonNull LinearLayout commentLayout, @NonNull ImageView commentWord,
      @NonNull LiteImageView likeIv, @NonNull RelativeLayout likeLayout,
      @NonNull TextView likeNumTv, @NonNull ImageView shareImg, @NonNull ImageView shoppingImage,
      @NonNull LottieAnimationView shoppingLottie, @NonNull RelativeLayout shoppingRl,
      @NonNull SimpleDraweeView writerIv) {
    // With a redirector present, all twelve arguments are forwarded in declaration order and this
    // body assigns none of the fields.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1610, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, commentIv, commentLayout, commentWord, likeIv,
          likeLayout, likeNumTv, shareImg, shoppingImage, shoppingLottie, shoppingRl, writerIv);
      return;
    }
    this.rootView = rootView;
    this.commentIv = commentIv;
    this.commentLayout = commentLayout;
    this.commentWord = commentWord;
    this.likeIv = likeIv;
    this.likeLayout = likeLayout;
    this.likeNumTv = likeNumTv;
    this.shareImg = shareImg;
    this.shoppingImage = shoppingImage;
    this.shoppingLottie = shoppingLottie;
    this.shoppingRl = shoppingRl;
    this.writerIv = writerIv;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1610, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // A redirector at index 6 overrides both accessors; otherwise getRoot_2 still runs its own
    // check at index 2.
    return getRoot_2();
  }

  @NonNull
  public RelativeLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1610, (short) 2);
    if (redirector != null) {
      return (RelativeLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static LiveBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1610, (short) 3);
    if (redirector != null) {
      return (LiveBottomViewBinding) redirector.redirect((short) 3, inflater);
    }
    // With no parent, layout_ attributes on the XML root have no parent to build layout params
    // from, so they are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1610, (short) 4);
    if (redirector != null) {
      return (LiveBottomViewBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    View root = inflater.inflate(R.layout.live_bottom_view, parent, false);
    // If attachToParent is true and the parent is null, this throws NullPointerException, so
    // callers that want attachment must supply the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveBottomViewBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1610, (short) 5);
    if (redirector != null) {
      return (LiveBottomViewBinding) redirector.redirect((short) 5, rootView);
    }
    // On a missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first absent id; if both comment_iv and
      // writer_iv were missing, only comment_iv would be named in the exception.
      id = R.id.comment_iv;
      // findViewById casts to the declared type, so an id placed on a view of another class fails
      // with ClassCastException here, not with the missing-view exception.
      TextView commentIv = rootView.findViewById(id);
      if (commentIv == null) {
        break missingId;
      }

      id = R.id.comment_layout;
      LinearLayout commentLayout = rootView.findViewById(id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.comment_word;
      ImageView commentWord = rootView.findViewById(id);
      if (commentWord == null) {
        break missingId;
      }

      id = R.id.like_iv;
      LiteImageView likeIv = rootView.findViewById(id);
      if (likeIv == null) {
        break missingId;
      }

      id = R.id.like_layout;
      RelativeLayout likeLayout = rootView.findViewById(id);
      if (likeLayout == null) {
        break missingId;
      }

      id = R.id.like_num_tv;
      TextView likeNumTv = rootView.findViewById(id);
      if (likeNumTv == null) {
        break missingId;
      }

      id = R.id.share_img;
      ImageView shareImg = rootView.findViewById(id);
      if (shareImg == null) {
        break missingId;
      }

      id = R.id.shopping_image;
      ImageView shoppingImage = rootView.findViewById(id);
      if (shoppingImage == null) {
        break missingId;
      }

      id = R.id.shopping_lottie;
      LottieAnimationView shoppingLottie = rootView.findViewById(id);
      if (shoppingLottie == null) {
        break missingId;
      }

      id = R.id.shopping_rl;
      RelativeLayout shoppingRl = rootView.findViewById(id);
      if (shoppingRl == null) {
        break missingId;
      }

      id = R.id.writer_iv;
      SimpleDraweeView writerIv = rootView.findViewById(id);
      if (writerIv == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a RelativeLayout
      // surfaces as ClassCastException at this point.
      return new LiveBottomViewBinding((RelativeLayout) rootView, commentIv, commentLayout,
          commentWord, likeIv, likeLayout, likeNumTv, shareImg, shoppingImage, shoppingLottie,
          shoppingRl, writerIv);
    }
    // id still holds the value set just before the failed lookup, which is why each step assigns
    // id before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
