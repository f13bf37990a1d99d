/*
 * Binds the single_pod_ranking_view layout, a ConstraintLayout root with ten required children: a
 * barrier, a guideline, a follow button, a rank image, two LiteImageViews, two texts and two plain
 * views. inflate creates the view tree and passes the root to bind. bind finds every child by id,
 * in a fixed order, and then calls the constructor, which stores each reference in a public field.
 * Each method can be taken over as a whole by a redirector from PatchRedirectCenter, looked up by
 * this class's number and the method's index before any other work happens.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.business.videodetail.feed.view.NormalFollowButton;

public final class SinglePodRankingViewBinding implements ViewBinding {
  /**
   * Unlike the other bindings here, the root is not also stored as a child field; getRoot and
   * getRootLayout both return it.
   */
  @NonNull
  public ConstraintLayout rootView;

  /**
   * Barrier and Guideline are ConstraintLayout helper views, but they still need ids here and are
   * checked like any other child.
   */
  @NonNull
  public Barrier brAvatarBottom;

  @NonNull
  public Guideline glBgTop;

  @NonNull
  public NormalFollowButton ivFollow;

  @NonNull
  public ImageView ivRank;

  @NonNull
  public LiteImageView livAvatar;

  @NonNull
  public LiteImageView livTag;

  @NonNull
  public TextView tvName;

  @NonNull
  public TextView tvScore;

  @NonNull
  public View vAvatarBg;

  @NonNull
  public View vBg;

  public SinglePodRankingViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier brAvatarBottom, @NonNull Guideline glBgTop,
      @NonNull NormalFollowButton ivFollow, @NonNull ImageView ivRank,
      @NonNull LiteImageView livAvatar, @NonNull LiteImageView livTag, @NonNull TextView tvName,
      @NonNull TextView tvScore, @NonNull View vAvatarBg, @NonNull View vBg) {
    // If a redirector is returned, the constructor returns early and the eleven fields keep their
    // default null values.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16688, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, brAvatarBottom, glBgTop, ivFollow, ivRank,
          livAvatar, livTag, tvName, tvScore, vAvatarBg, vBg);
      return;
    }
    this.rootView = rootView;
    this.brAvatarBottom = brAvatarBottom;
    this.glBgTop = glBgTop;
    this.ivFollow = ivFollow;
    this.ivRank = ivRank;
    this.livAvatar = livAvatar;
    this.livTag = livTag;
    this.tvName = tvName;
    this.tvScore = tvScore;
    this.vAvatarBg = vAvatarBg;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Goes through getRootLayout instead of reading the field, so a redirector on index 2 also
    // affects this result.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16688, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    return getRootLayout();
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16688, (short) 2);
    if (redirector != null) {
      return (ConstraintLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static SinglePodRankingViewBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16688, (short) 3);
    if (redirector != null) {
      return (SinglePodRankingViewBinding) redirector.redirect((short) 3, inflater);
    }
    // Inflates with no parent and without attaching, so the caller must add the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SinglePodRankingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16688, (short) 4);
    if (redirector != null) {
      return (SinglePodRankingViewBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // attachToRoot is always false here, and attaching is done by the explicit addView below. The
    // returned root is therefore the inflated layout itself and not the parent.
    View root = inflater.inflate(R.layout.single_pod_ranking_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SinglePodRankingViewBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16688, (short) 5);
    if (redirector != null) {
      return (SinglePodRankingViewBinding) redirector.redirect((short) 5, rootView);
    }
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Ten lookups run in declared order, from br_avatar_bottom to v_bg. Each one overwrites id
    // before searching, and a null result jumps to the throw below.
    missingId: {
      id = R.id.br_avatar_bottom;
      Barrier brAvatarBottom = rootView.findViewById(id);
      if (brAvatarBottom == null) {
        break missingId;
      }

      id = R.id.gl_bg_top;
      Guideline glBgTop = rootView.findViewById(id);
      if (glBgTop == null) {
        break missingId;
      }

      id = R.id.iv_follow;
      // The declared types come from findViewById's generic return. A child with this id but a
      // different class fails with ClassCastException here, not with the missing-view message.
      NormalFollowButton ivFollow = rootView.findViewById(id);
      if (ivFollow == null) {
        break missingId;
      }

      id = R.id.iv_rank;
      ImageView ivRank = rootView.findViewById(id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.liv_avatar;
      LiteImageView livAvatar = rootView.findViewById(id);
      if (livAvatar == null) {
        break missingId;
      }

      id = R.id.liv_tag;
      LiteImageView livTag = rootView.findViewById(id);
      if (livTag == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.v_avatar_bg;
      View vAvatarBg = rootView.findViewById(id);
      if (vAvatarBg == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = rootView.findViewById(id);
      if (vBg == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. Otherwise it throws
      // ClassCastException after all ten lookups have succeeded.
      return new SinglePodRankingViewBinding((ConstraintLayout) rootView, brAvatarBottom, glBgTop,
          ivFollow, ivRank, livAvatar, livTag, tvName, tvScore, vAvatarBg, vBg);
    }
    // Example: if tv_name is absent, id still holds R.id.tv_name when the block is left. The
    // message then names that entry, and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
