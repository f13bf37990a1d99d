/*
 * Holds typed references to the views of the item_follow_actor_layout layout, whose root is a
 * FrameLayout. Callers either inflate the layout through one of the two inflate methods, which
 * both end in bind, or pass an already inflated root to bind directly. bind looks up each of
 * sixteen child views by id and hands them, with the root, to the constructor. Every method first
 * asks PatchRedirectCenter for a redirector under this class's shared number and its own index.
 * When one is returned, the method delegates the whole call to it and skips its local body.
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
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ItemFollowActorLayoutBinding implements ViewBinding {
  /**
   * The layout root, which getRoot returns typed as View and getRoot_2 returns typed as
   * FrameLayout.
   */
  @NonNull
  public FrameLayout rootView;

  /**
   * This and the following fields are the child views bind found by id. The constructor sets each
   * of them once, and they stay null if a redirector takes the constructor call.
   */
  @NonNull
  public TextView addLike;

  @NonNull
  public LinearLayout addLikeLl;

  @NonNull
  public LiteImageView bigBackground;

  @NonNull
  public FrameLayout header;

  @NonNull
  public TextView introduction;

  @NonNull
  public LottieAnimationView livingAnim;

  @NonNull
  public LinearLayout llContent;

  @NonNull
  public TextView markText;

  @NonNull
  public TextView nikename;

  @NonNull
  public MarkLabelView posterMarklabel;

  @NonNull
  public TextView secondTitle;

  @NonNull
  public ImageView shareRightIv;

  @NonNull
  public FrameLayout shareRl;

  @NonNull
  public LinearLayout statisticsLayout;

  @NonNull
  public LiteImageView userHeader;

  @NonNull
  public View vBg;

  /**
   * Stores the root and its child views; bind is the usual caller, passing only views it has
   * already checked for null.
   */
  public ItemFollowActorLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView addLike,
      @NonNull LinearLayout addLikeLl, @NonNull LiteImageView bigBackground,
      @NonNull FrameLayout header, @NonNull TextView introduction,
      @NonNull LottieAnimationView livingAnim, @NonNull LinearLayout llContent,
      @NonNull TextView markText, @NonNull TextView nikename,
      @NonNull MarkLabelView posterMarklabel, @NonNull TextView secondTitle,
      @NonNull ImageView shareRightIv, @NonNull FrameLayout shareRl,
      @NonNull LinearLayout statisticsLayout, @NonNull LiteImageView userHeader,
      @NonNull View vBg) {
    // Index 1 marks the constructor. A non-null redirector receives this object and every
    // argument, and the early return means none of the fields below are assigned here.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1258, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, addLike, addLikeLl, bigBackground, header,
          introduction, livingAnim, llContent, markText, nikename, posterMarklabel, secondTitle,
          shareRightIv, shareRl, statisticsLayout, userHeader, vBg);
      return;
    }
    this.rootView = rootView;
    this.addLike = addLike;
    this.addLikeLl = addLikeLl;
    this.bigBackground = bigBackground;
    this.header = header;
    this.introduction = introduction;
    this.livingAnim = livingAnim;
    this.llContent = llContent;
    this.markText = markText;
    this.nikename = nikename;
    this.posterMarklabel = posterMarklabel;
    this.secondTitle = secondTitle;
    this.shareRightIv = shareRightIv;
    this.shareRl = shareRl;
    this.statisticsLayout = statisticsLayout;
    this.userHeader = userHeader;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Index 6; without a redirector this defers to getRoot_2, so both accessors share one path to
    // rootView.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1258, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    return getRoot_2();
  }

  @NonNull
  public FrameLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1258, (short) 2);
    if (redirector != null) {
      return (FrameLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemFollowActorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Index 3; without a redirector this is the same as calling the three-argument inflate with no
    // parent and no attaching.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1258, (short) 3);
    if (redirector != null) {
      return (ItemFollowActorLayoutBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFollowActorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Index 4; the arguments reach the redirector packed into one Object array, with the flag
    // boxed.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1258, (short) 4);
    if (redirector != null) {
      return (ItemFollowActorLayoutBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflating with attach false but with the parent lets the inflater build layout params for
    // the root from the parent without adding it. Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.item_follow_actor_layout, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing child view is reported only once the root is
    // already in the parent.
    return bind(root);
  }

  @NonNull
  public static ItemFollowActorLayoutBinding bind(@NonNull View rootView) {
    // Index 5; a redirector here replaces every lookup below.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1258, (short) 5);
    if (redirector != null) {
      return (ItemFollowActorLayoutBinding) redirector.redirect((short) 5, rootView);
    }
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup sets id before calling findViewById, so on a break id names the view that was
    // not found. For example, if add_like is present but add_like_ll is absent, the second check
    // breaks with id holding R.id.add_like_ll.
    missingId: {
      id = R.id.add_like;
      // findViewById searches the root and all its descendants, so these views may sit at any
      // depth in the layout.
      TextView addLike = rootView.findViewById(id);
      if (addLike == null) {
        break missingId;
      }

      id = R.id.add_like_ll;
      LinearLayout addLikeLl = rootView.findViewById(id);
      if (addLikeLl == null) {
        break missingId;
      }

      id = R.id.big_background;
      LiteImageView bigBackground = rootView.findViewById(id);
      if (bigBackground == null) {
        break missingId;
      }

      id = R.id.header;
      FrameLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.introduction;
      TextView introduction = rootView.findViewById(id);
      if (introduction == null) {
        break missingId;
      }

      id = R.id.living_anim;
      LottieAnimationView livingAnim = rootView.findViewById(id);
      if (livingAnim == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.mark_text;
      TextView markText = rootView.findViewById(id);
      if (markText == null) {
        break missingId;
      }

      id = R.id.nikename;
      TextView nikename = rootView.findViewById(id);
      if (nikename == null) {
        break missingId;
      }

      id = R.id.poster_marklabel;
      MarkLabelView posterMarklabel = rootView.findViewById(id);
      if (posterMarklabel == null) {
        break missingId;
      }

      id = R.id.second_title;
      TextView secondTitle = rootView.findViewById(id);
      if (secondTitle == null) {
        break missingId;
      }

      id = R.id.share_right_iv;
      ImageView shareRightIv = rootView.findViewById(id);
      if (shareRightIv == null) {
        break missingId;
      }

      id = R.id.share_rl;
      FrameLayout shareRl = rootView.findViewById(id);
      if (shareRl == null) {
        break missingId;
      }

      id = R.id.statistics_layout;
      LinearLayout statisticsLayout = rootView.findViewById(id);
      if (statisticsLayout == null) {
        break missingId;
      }

      id = R.id.user_header;
      LiteImageView userHeader = rootView.findViewById(id);
      if (userHeader == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = rootView.findViewById(id);
      if (vBg == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The cast requires the root to be a
      // FrameLayout; otherwise a ClassCastException is thrown instead of the missing-view error.
      return new ItemFollowActorLayoutBinding((FrameLayout) rootView, addLike, addLikeLl,
          bigBackground, header, introduction, livingAnim, llContent, markText, nikename,
          posterMarklabel, secondTitle, shareRightIv, shareRl, statisticsLayout, userHeader, vBg);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies the view
    // by its resource name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
