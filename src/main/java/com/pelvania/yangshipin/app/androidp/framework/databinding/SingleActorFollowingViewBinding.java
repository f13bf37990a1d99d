/*
 * Holds typed references to the nine views of single_actor_following_view: a ConstraintLayout
 * root, a follow container, a poster frame, a follow icon, an avatar image, a mark label view,
 * name and follow texts, and an end divider. inflate creates the layout unattached, optionally
 * adds it to a parent, then passes the new root to bind. bind finds each child by id in a fixed
 * order and builds the binding, or fails with the resource name of the first id it cannot find.
 * The constructor and each method first ask PatchRedirectCenter for a redirector under their own
 * index and, when given one, return its result instead of running their own body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class SingleActorFollowingViewBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @NonNull
  public ConstraintLayout clFollow;

  @NonNull
  public FrameLayout flPoster;

  @NonNull
  public ImageView ivFollow;

  @NonNull
  public LiteImageView livAvatar;

  @NonNull
  public MarkLabelView mlvPosterMarklabel;

  @NonNull
  public TextView tvActorName;

  @NonNull
  public TextView tvFollow;

  @NonNull
  public View vEndDivider;

  public SingleActorFollowingViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFollow, @NonNull FrameLayout flPoster, @NonNull ImageView ivFollow,
      @NonNull LiteImageView livAvatar, @NonNull MarkLabelView mlvPosterMarklabel,
      @NonNull TextView tvActorName, @NonNull TextView tvFollow, @NonNull View vEndDivider) {
    // With a redirector present, all nine views go to it and none of the fields is assigned here.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1815, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, clFollow, flPoster, ivFollow, livAvatar,
          mlvPosterMarklabel, tvActorName, tvFollow, vEndDivider);
      return;
    }
    this.rootView = rootView;
    this.clFollow = clFollow;
    this.flPoster = flPoster;
    this.ivFollow = ivFollow;
    this.livAvatar = livAvatar;
    this.mlvPosterMarklabel = mlvPosterMarklabel;
    this.tvActorName = tvActorName;
    this.tvFollow = tvFollow;
    this.vEndDivider = vEndDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1815, (short) 2);
    if (redirector != null) {
      return (ConstraintLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static SingleActorFollowingViewBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1815, (short) 3);
    if (redirector != null) {
      return (SingleActorFollowingViewBinding) redirector.redirect((short) 3, inflater);
    }
    // Delegates with a null parent and no attachment; the root then gets no layout params from a
    // container, so the caller sets them when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleActorFollowingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1815, (short) 4);
    if (redirector != null) {
      return (SingleActorFollowingViewBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflating with attach false keeps the layout's own root as the returned view, which bind
    // needs; a non-null parent only supplies layout params here. addView below then attaches the
    // root, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.single_actor_following_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleActorFollowingViewBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1815, (short) 5);
    if (redirector != null) {
      return (SingleActorFollowingViewBinding) redirector.redirect((short) 5, rootView);
    }
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Each id is checked in the order listed. A null result breaks out with id still set to that
      // lookup, so later ids are not checked.
      id = R.id.cl_follow;
      ConstraintLayout clFollow = (ConstraintLayout) rootView.findViewById(id);
      if (clFollow == null) {
        break missingId;
      }

      id = R.id.fl_poster;
      FrameLayout flPoster = (FrameLayout) rootView.findViewById(id);
      if (flPoster == null) {
        break missingId;
      }

      id = R.id.iv_follow;
      ImageView ivFollow = (ImageView) rootView.findViewById(id);
      if (ivFollow == null) {
        break missingId;
      }

      id = R.id.liv_avatar;
      LiteImageView livAvatar = (LiteImageView) rootView.findViewById(id);
      if (livAvatar == null) {
        break missingId;
      }

      id = R.id.mlv_poster_marklabel;
      MarkLabelView mlvPosterMarklabel = (MarkLabelView) rootView.findViewById(id);
      if (mlvPosterMarklabel == null) {
        break missingId;
      }

      id = R.id.tv_actor_name;
      TextView tvActorName = (TextView) rootView.findViewById(id);
      if (tvActorName == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = (TextView) rootView.findViewById(id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.v_end_divider;
      // No cast is needed because the divider is bound as a plain View, so any view type with this
      // id is accepted.
      View vEndDivider = rootView.findViewById(id);
      if (vEndDivider == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds. A root that is not a ConstraintLayout
      // but has all the ids throws ClassCastException here, while one that lacks an id throws the
      // missing-view error first.
      return new SingleActorFollowingViewBinding((ConstraintLayout) rootView, clFollow, flPoster,
          ivFollow, livAvatar, mlvPosterMarklabel, tvActorName, tvFollow, vEndDivider);
    }
    // Example: if iv_follow is absent, cl_follow and fl_poster pass, the break leaves id at
    // R.id.iv_follow, and the message ends with that id's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
