/*
 * Holds typed references to the views of the hof_honor_roll_view layout: a ConstraintLayout root
 * with thirteen children. These include two Barrier helpers, image views, text views and a
 * NormalFollowButton. inflate creates the layout and hands the detached root to bind, which
 * resolves each child by id in a fixed order, builds the binding, or throws naming the first id it
 * could not find. Each method begins by asking PatchRedirectCenter for a redirector under its own
 * index and, when one exists, returns the redirected result in place of running its own code.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.business.videodetail.feed.view.NormalFollowButton;

public final class HofHonorRollViewBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @NonNull
  public Barrier brAvatarRight;

  @NonNull
  public Barrier brLeft;

  @NonNull
  public NormalFollowButton ivFollow;

  @NonNull
  public LiteImageView livAvatar;

  @NonNull
  public LiteImageView livRankTrend;

  @NonNull
  public LinearLayout llTags;

  @NonNull
  public TextView tvIntro;

  @NonNull
  public TextView tvName;

  @NonNull
  public TextView tvNotInRank;

  @NonNull
  public TextView tvRank;

  @NonNull
  public TextView tvRankScore;

  @NonNull
  public View vBgAvatar;

  @NonNull
  public View vBottomDivider;

  public HofHonorRollViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier brAvatarRight, @NonNull Barrier brLeft, @NonNull NormalFollowButton ivFollow,
      @NonNull LiteImageView livAvatar, @NonNull LiteImageView livRankTrend,
      @NonNull LinearLayout llTags, @NonNull TextView tvIntro, @NonNull TextView tvName,
      @NonNull TextView tvNotInRank, @NonNull TextView tvRank, @NonNull TextView tvRankScore,
      @NonNull View vBgAvatar, @NonNull View vBottomDivider) {
    // A non-null redirector takes over construction entirely, so this body assigns none of the
    // fourteen fields in that case.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16729, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, brAvatarRight, brLeft, ivFollow, livAvatar,
          livRankTrend, llTags, tvIntro, tvName, tvNotInRank, tvRank, tvRankScore, vBgAvatar,
          vBottomDivider);
      return;
    }
    this.rootView = rootView;
    this.brAvatarRight = brAvatarRight;
    this.brLeft = brLeft;
    this.ivFollow = ivFollow;
    this.livAvatar = livAvatar;
    this.livRankTrend = livRankTrend;
    this.llTags = llTags;
    this.tvIntro = tvIntro;
    this.tvName = tvName;
    this.tvNotInRank = tvNotInRank;
    this.tvRank = tvRank;
    this.tvRankScore = tvRankScore;
    this.vBgAvatar = vBgAvatar;
    this.vBottomDivider = vBottomDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Index 2 is asked for here; without a redirector, the stored ConstraintLayout root is
    // returned.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16729, (short) 2);
    if (redirector != null) {
      return (ConstraintLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static HofHonorRollViewBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16729, (short) 3);
    if (redirector != null) {
      return (HofHonorRollViewBinding) redirector.redirect((short) 3, inflater);
    }
    // This shorthand inflates with no parent and no attaching, then binds the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HofHonorRollViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16729, (short) 4);
    if (redirector != null) {
      return (HofHonorRollViewBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflates without attaching so that the returned View is the layout root, which bind expects.
    // When parent is given, it is still used to create suitable LayoutParams for the root.
    View root = inflater.inflate(R.layout.hof_honor_roll_view, parent, false);
    // With attachToParent true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HofHonorRollViewBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16729, (short) 5);
    if (redirector != null) {
      return (HofHonorRollViewBinding) redirector.redirect((short) 5, rootView);
    }
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The Barriers are looked up like any other view, so a layout without them fails here too.
      // The thirteen lookups run in declaration order, and the first null ends the search.
      id = R.id.br_avatar_right;
      Barrier brAvatarRight = rootView.findViewById(id);
      if (brAvatarRight == null) {
        break missingId;
      }

      id = R.id.br_left;
      Barrier brLeft = rootView.findViewById(id);
      if (brLeft == null) {
        break missingId;
      }

      id = R.id.iv_follow;
      NormalFollowButton ivFollow = rootView.findViewById(id);
      if (ivFollow == null) {
        break missingId;
      }

      id = R.id.liv_avatar;
      LiteImageView livAvatar = rootView.findViewById(id);
      if (livAvatar == null) {
        break missingId;
      }

      id = R.id.liv_rank_trend;
      LiteImageView livRankTrend = rootView.findViewById(id);
      if (livRankTrend == null) {
        break missingId;
      }

      id = R.id.ll_tags;
      LinearLayout llTags = rootView.findViewById(id);
      if (llTags == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = rootView.findViewById(id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_not_in_rank;
      TextView tvNotInRank = rootView.findViewById(id);
      if (tvNotInRank == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = rootView.findViewById(id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_rank_score;
      TextView tvRankScore = rootView.findViewById(id);
      if (tvRankScore == null) {
        break missingId;
      }

      id = R.id.v_bg_avatar;
      View vBgAvatar = rootView.findViewById(id);
      if (vBgAvatar == null) {
        break missingId;
      }

      id = R.id.v_bottom_divider;
      View vBottomDivider = rootView.findViewById(id);
      if (vBottomDivider == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, which holds only if the layout's top-level element
      // is one. Otherwise a ClassCastException is thrown after all thirteen children were found.
      return new HofHonorRollViewBinding((ConstraintLayout) rootView, brAvatarRight, brLeft,
          ivFollow, livAvatar, livRankTrend, llTags, tvIntro, tvName, tvNotInRank, tvRank,
          tvRankScore, vBgAvatar, vBottomDivider);
    }
    // id is the value set just before the failing lookup. For instance, if every view up to
    // tv_intro is present but tv_name is absent, the exception text ends with the resource name
    // ending in id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
