/*
 * Binds a portrait live bottom-bar layout, whose root is a LinearLayout, to twenty typed fields.
 * Nineteen of them are found by id inside the root, and the twentieth is the root itself. inflate
 * builds the tree and forwards it to bind, which looks the children up in a fixed order and passes
 * them all to the constructor, so an instance exists only when every lookup succeeds. Every method
 * and the constructor first consult PatchRedirectCenter with this class's shared first argument
 * and their own short index. When a redirector comes back they forward the call to it and skip
 * their body.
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
import com.tencent.videolite.android.business.videolive.view.MultiCameraSelectView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class LiveBottomViewPortraitBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public LinearLayout bottomRl;

  @NonNull
  public LinearLayout commentLayout;

  @NonNull
  public TextView commentTv;

  @NonNull
  public ImageView commentWord;

  @NonNull
  public LinearLayout h5MultiCameraEnter;

  @NonNull
  public LiteImageView likeIv;

  @NonNull
  public RelativeLayout likeLayout;

  @NonNull
  public RelativeLayout likeNumLayout;

  @NonNull
  public TextView likeNumTv;

  @NonNull
  public RelativeLayout multiCameraContainer;

  @NonNull
  public LinearLayout multiCameraLl;

  @NonNull
  public MultiCameraSelectView multiCameraSelectPortrait;

  @NonNull
  public ImageView multiTabIv;

  /**
   * Always the same object as rootView; bind takes it from the root instead of looking it up, so
   * it can never be reported missing.
   */
  @NonNull
  public LinearLayout portraitBottomContainer;

  @NonNull
  public ImageView shareIv;

  @NonNull
  public RelativeLayout shoppingIcon;

  @NonNull
  public ImageView shoppingImage;

  @NonNull
  public LottieAnimationView shoppingLottie;

  @NonNull
  public RelativeLayout shoppingRl;

  @NonNull
  public ImageView showMultiCameraIv;

  public LiveBottomViewPortraitBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomRl, @NonNull LinearLayout commentLayout,
      @NonNull TextView commentTv, @NonNull ImageView commentWord,
      @NonNull LinearLayout h5MultiCameraEnter, @NonNull LiteImageView likeIv,
      @NonNull RelativeLayout likeLayout, @NonNull RelativeLayout likeNumLayout,
      @NonNull TextView likeNumTv, @NonNull RelativeLayout multiCameraContainer,
      @NonNull LinearLayout multiCameraLl,
      @NonNull MultiCameraSelectView multiCameraSelectPortrait, @NonNull ImageView multiTabIv,
      @NonNull LinearLayout portraitBottomContainer, @NonNull ImageView shareIv,
      @NonNull RelativeLayout shoppingIcon, @NonNull ImageView shoppingImage,
      @NonNull LottieAnimationView shoppingLottie, @NonNull RelativeLayout shoppingRl,
      @NonNull ImageView showMultiCameraIv) {
    // A non-null redirector receives the instance and all twenty-one arguments, and this body then
    // assigns nothing.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1611, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, bottomRl, commentLayout, commentTv,
          commentWord, h5MultiCameraEnter, likeIv, likeLayout, likeNumLayout, likeNumTv,
          multiCameraContainer, multiCameraLl, multiCameraSelectPortrait, multiTabIv,
          portraitBottomContainer, shareIv, shoppingIcon, shoppingImage, shoppingLottie,
          shoppingRl, showMultiCameraIv);
      return;
    }
    this.rootView = rootView;
    this.bottomRl = bottomRl;
    this.commentLayout = commentLayout;
    this.commentTv = commentTv;
    this.commentWord = commentWord;
    this.h5MultiCameraEnter = h5MultiCameraEnter;
    this.likeIv = likeIv;
    this.likeLayout = likeLayout;
    this.likeNumLayout = likeNumLayout;
    this.likeNumTv = likeNumTv;
    this.multiCameraContainer = multiCameraContainer;
    this.multiCameraLl = multiCameraLl;
    this.multiCameraSelectPortrait = multiCameraSelectPortrait;
    this.multiTabIv = multiTabIv;
    this.portraitBottomContainer = portraitBottomContainer;
    this.shareIv = shareIv;
    this.shoppingIcon = shoppingIcon;
    this.shoppingImage = shoppingImage;
    this.shoppingLottie = shoppingLottie;
    this.shoppingRl = shoppingRl;
    this.showMultiCameraIv = showMultiCameraIv;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1611, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // getRoot is checked at index 6 and then getRoot_2 at index 2, so either redirector can
    // replace the returned root.
    return getRoot_2();
  }

  @NonNull
  public LinearLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1611, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    // Returns the LinearLayout type so callers can use its API without a cast; getRoot widens it
    // to View.
    return rootView;
  }

  @NonNull
  public static LiveBottomViewPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1611, (short) 3);
    if (redirector != null) {
      return (LiveBottomViewPortraitBinding) redirector.redirect((short) 3, inflater);
    }
    // Inflating with no parent drops the layout_ attributes of the XML root, because there is no
    // parent to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveBottomViewPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1611, (short) 4);
    if (redirector != null) {
      return (LiveBottomViewPortraitBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Passing false keeps the inflater from attaching; the parent only supplies layout params, and
    // attaching happens below through addView.
    View root = inflater.inflate(R.layout.live_bottom_view_portrait, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveBottomViewPortraitBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1611, (short) 5);
    if (redirector != null) {
      return (LiveBottomViewPortraitBinding) redirector.redirect((short) 5, rootView);
    }
    // On a missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      // Each id is assigned before its lookup so that, on break, id names the view that was
      // absent; only the first missing one in this order is reported.
      id = R.id.bottom_rl;
      LinearLayout bottomRl = rootView.findViewById(id);
      if (bottomRl == null) {
        break missingId;
      }

      id = R.id.comment_layout;
      LinearLayout commentLayout = rootView.findViewById(id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.comment_tv;
      TextView commentTv = rootView.findViewById(id);
      if (commentTv == null) {
        break missingId;
      }

      id = R.id.comment_word;
      ImageView commentWord = rootView.findViewById(id);
      if (commentWord == null) {
        break missingId;
      }

      id = R.id.h5_multi_camera_enter;
      LinearLayout h5MultiCameraEnter = rootView.findViewById(id);
      if (h5MultiCameraEnter == null) {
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

      id = R.id.like_num_layout;
      RelativeLayout likeNumLayout = rootView.findViewById(id);
      if (likeNumLayout == null) {
        break missingId;
      }

      id = R.id.like_num_tv;
      TextView likeNumTv = rootView.findViewById(id);
      if (likeNumTv == null) {
        break missingId;
      }

      id = R.id.multi_camera_container;
      RelativeLayout multiCameraContainer = rootView.findViewById(id);
      if (multiCameraContainer == null) {
        break missingId;
      }

      id = R.id.multi_camera_ll;
      LinearLayout multiCameraLl = rootView.findViewById(id);
      if (multiCameraLl == null) {
        break missingId;
      }

      id = R.id.multi_camera_select_portrait;
      // The id must sit on a MultiCameraSelectView or a subclass; otherwise the implicit cast
      // fails with ClassCastException rather than the missing-view message.
      MultiCameraSelectView multiCameraSelectPortrait = rootView.findViewById(id);
      if (multiCameraSelectPortrait == null) {
        break missingId;
      }

      id = R.id.multi_tab_iv;
      ImageView multiTabIv = rootView.findViewById(id);
      if (multiTabIv == null) {
        break missingId;
      }

      // There is no lookup or null check here because the root itself fills this field. The cast
      // throws ClassCastException if the root is not a LinearLayout, and that happens after the
      // thirteen lookups above succeed but before the six below run.
      LinearLayout portraitBottomContainer = (LinearLayout) rootView;

      // Example: if share_iv is absent, id is left as R.id.share_iv and break leaves the block.
      // The thrown message then ends with the resource name ending in id/share_iv.
      id = R.id.share_iv;
      ImageView shareIv = rootView.findViewById(id);
      if (shareIv == null) {
        break missingId;
      }

      id = R.id.shopping_icon;
      RelativeLayout shoppingIcon = rootView.findViewById(id);
      if (shoppingIcon == null) {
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

      id = R.id.show_multi_camera_iv;
      ImageView showMultiCameraIv = rootView.findViewById(id);
      if (showMultiCameraIv == null) {
        break missingId;
      }

      // The earlier cast already proved this cast succeeds, so rootView and
      // portraitBottomContainer receive the same reference.
      return new LiveBottomViewPortraitBinding((LinearLayout) rootView, bottomRl, commentLayout,
          commentTv, commentWord, h5MultiCameraEnter, likeIv, likeLayout, likeNumLayout, likeNumTv,
          multiCameraContainer, multiCameraLl, multiCameraSelectPortrait, multiTabIv,
          portraitBottomContainer, shareIv, shoppingIcon, shoppingImage, shoppingLottie, shoppingRl,
          showMultiCameraIv);
    }
    // Resolves the int id to its package:id/entry name so the message is readable. The thrown type
    // is NullPointerException, so code that catches a missing view must catch that.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
