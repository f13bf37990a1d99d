/*
 * Wraps the co-actors layout R.layout.long_detail_co_actors_view, a ConstraintLayout root, in
 * typed references to two follow buttons, two avatar images, a guideline, a layer, a "more" icon
 * with its background view and a count text. The inflate overloads create the view tree and pass
 * it to bind. bind resolves all nine children in a fixed order and stops at the first absent one,
 * throwing with that view's resource name. Every method first asks PatchRedirectCenter for a
 * redirector and, if one is returned, hands the call to it and returns its result.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.videodetail.feed.view.NormalFollowButton;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class LongDetailCoActorsViewBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @NonNull
  public NormalFollowButton btnFollowMain;

  @NonNull
  public NormalFollowButton btnFollowSecondary;

  @NonNull
  public Guideline glBgBottom;

  @NonNull
  public ImageView ivMore;

  @NonNull
  public Layer layerMore;

  @NonNull
  public LiteImageView livAvatarMain;

  @NonNull
  public LiteImageView livAvatarSecondary;

  @NonNull
  public TextView tvCount;

  @NonNull
  public View vMoreBg;

  public LongDetailCoActorsViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull NormalFollowButton btnFollowMain, @NonNull NormalFollowButton btnFollowSecondary,
      @NonNull Guideline glBgBottom, @NonNull ImageView ivMore, @NonNull Layer layerMore,
      @NonNull LiteImageView livAvatarMain, @NonNull LiteImageView livAvatarSecondary,
      @NonNull TextView tvCount, @NonNull View vMoreBg) {
    // A returned redirector takes this and all ten views; the field assignments below then never
    // run.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1635, (short) 1);
    if (redirector != null) {
        redirector.redirect((short) 1, new Object[]{this, rootView, btnFollowMain, btnFollowSecondary, glBgBottom, ivMore, layerMore, livAvatarMain, livAvatarSecondary, tvCount, vMoreBg});
        return;
    }
    this.rootView = rootView;
    this.btnFollowMain = btnFollowMain;
    this.btnFollowSecondary = btnFollowSecondary;
    this.glBgBottom = glBgBottom;
    this.ivMore = ivMore;
    this.layerMore = layerMore;
    this.livAvatarMain = livAvatarMain;
    this.livAvatarSecondary = livAvatarSecondary;
    this.tvCount = tvCount;
    this.vMoreBg = vMoreBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1635, (short) 2);
    if (redirector != null) {
        return (ConstraintLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static LongDetailCoActorsViewBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1635, (short) 3);
    if (redirector != null) {
        return (LongDetailCoActorsViewBinding) redirector.redirect((short) 3, inflater);
    }
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LongDetailCoActorsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1635, (short) 4);
    if (redirector != null) {
        return (LongDetailCoActorsViewBinding) redirector.redirect((short) 4, new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflating with attachToRoot false returns the layout's own root rather than the parent. That
    // keeps the cast in bind valid even when the caller asks for attaching, which is then done
    // separately by addView.
    View root = inflater.inflate(R.layout.long_detail_co_actors_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LongDetailCoActorsViewBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1635, (short) 5);
    if (redirector != null) {
        return (LongDetailCoActorsViewBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    missingId: {
      // The checks run btn_follow_main, btn_follow_secondary, gl_bg_bottom, iv_more, layer_more,
      // liv_avatar_main, liv_avatar_secondary, tv_count, v_more_bg. A break at any step leaves id
      // set to that step's ID; with both tv_count and v_more_bg absent, the message names
      // tv_count.
      id = R.id.btn_follow_main;
      NormalFollowButton btnFollowMain = rootView.findViewById(id);
      if (btnFollowMain == null) {
        break missingId;
      }

      id = R.id.btn_follow_secondary;
      NormalFollowButton btnFollowSecondary = rootView.findViewById(id);
      if (btnFollowSecondary == null) {
        break missingId;
      }

      // Guideline and Layer are ConstraintLayout helper views, yet they are found by ID like any
      // other child and are just as required.
      id = R.id.gl_bg_bottom;
      Guideline glBgBottom = rootView.findViewById(id);
      if (glBgBottom == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.layer_more;
      Layer layerMore = rootView.findViewById(id);
      if (layerMore == null) {
        break missingId;
      }

      id = R.id.liv_avatar_main;
      LiteImageView livAvatarMain = rootView.findViewById(id);
      if (livAvatarMain == null) {
        break missingId;
      }

      id = R.id.liv_avatar_secondary;
      LiteImageView livAvatarSecondary = rootView.findViewById(id);
      if (livAvatarSecondary == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      // v_more_bg is typed only as View, so any view class under this ID passes.
      id = R.id.v_more_bg;
      View vMoreBg = rootView.findViewById(id);
      if (vMoreBg == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, after every child is found, so a root of
      // another type throws ClassCastException instead of the missing-ID exception.
      return new LongDetailCoActorsViewBinding((ConstraintLayout) rootView, btnFollowMain,
          btnFollowSecondary, glBgBottom, ivMore, layerMore, livAvatarMain, livAvatarSecondary,
          tvCount, vMoreBg);
    }
    // Only a break reaches this line; id still holds the failing lookup's ID, which
    // getResourceName turns into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
