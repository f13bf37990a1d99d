/*
 * Binds a follow-prompt layout that is always inflated straight into a caller-supplied parent. The
 * binding's root is that parent rather than a view created for it. inflate adds the layout's views
 * to the parent and then calls bind on the parent. bind looks up nine children in a fixed order
 * and throws naming the first absent id. Each method first checks PatchRedirectCenter and defers
 * to the returned redirector, if there is one.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class PersonFollowGuideViewBinding implements ViewBinding {
  /**
   * Holds the parent given to inflate, or whatever view bind received. It is kept as a plain View,
   * with no cast.
   */
  @NonNull
  public View rootView;

  @NonNull
  public ConstraintLayout clFollow;

  @NonNull
  public FrameLayout flPoster;

  @NonNull
  public ImageView ivClose;

  @NonNull
  public ImageView ivFollow;

  @NonNull
  public LiteImageView livAvatar;

  @NonNull
  public MarkLabelView mlvPosterMarklabel;

  @NonNull
  public TextView tvFollow;

  @NonNull
  public TextView tvFollowTips;

  @NonNull
  public View vBg;

  /**
   * Only stores references. bind is what guarantees that each argument was found.
   */
  public PersonFollowGuideViewBinding(@NonNull View rootView, @NonNull ConstraintLayout clFollow,
      @NonNull FrameLayout flPoster, @NonNull ImageView ivClose, @NonNull ImageView ivFollow,
      @NonNull LiteImageView livAvatar, @NonNull MarkLabelView mlvPosterMarklabel,
      @NonNull TextView tvFollow, @NonNull TextView tvFollowTips, @NonNull View vBg) {
    // When a redirector exists, it receives the call and this body, including the assignments, is
    // skipped.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1728, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, clFollow, flPoster, ivClose, ivFollow,
          livAvatar, mlvPosterMarklabel, tvFollow, tvFollowTips, vBg);
      return;
    }
    this.rootView = rootView;
    this.clFollow = clFollow;
    this.flPoster = flPoster;
    this.ivClose = ivClose;
    this.ivFollow = ivFollow;
    this.livAvatar = livAvatar;
    this.mlvPosterMarklabel = mlvPosterMarklabel;
    this.tvFollow = tvFollow;
    this.tvFollowTips = tvFollowTips;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1728, (short) 2);
    if (redirector != null) {
      return (View) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  /**
   * There is no detached form and no attach flag, because the layout is always added to parent.
   */
  @NonNull
  public static PersonFollowGuideViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1728, (short) 3);
    if (redirector != null) {
      return (PersonFollowGuideViewBinding) redirector.redirect((short) 3, inflater, parent);
    }
    // parent is used both as the inflate target and as the bound root, so a null parent is
    // rejected before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null parent. Its return value is not needed,
    // because parent is bound next.
    inflater.inflate(R.layout.person_follow_guide_view, parent);
    // Lookups search the whole parent, so they also cover any views the parent held before this
    // inflate.
    return bind(parent);
  }

  @NonNull
  public static PersonFollowGuideViewBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1728, (short) 4);
    if (redirector != null) {
      return (PersonFollowGuideViewBinding) redirector.redirect((short) 4, rootView);
    }
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The first absent id in this sequence is the one reported. For example, if iv_close and
      // tv_follow are both missing, the message names iv_close.
      id = R.id.cl_follow;
      ConstraintLayout clFollow = rootView.findViewById(id);
      if (clFollow == null) {
        break missingId;
      }

      id = R.id.fl_poster;
      FrameLayout flPoster = rootView.findViewById(id);
      if (flPoster == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_follow;
      ImageView ivFollow = rootView.findViewById(id);
      if (ivFollow == null) {
        break missingId;
      }

      id = R.id.liv_avatar;
      LiteImageView livAvatar = rootView.findViewById(id);
      if (livAvatar == null) {
        break missingId;
      }

      id = R.id.mlv_poster_marklabel;
      MarkLabelView mlvPosterMarklabel = rootView.findViewById(id);
      if (mlvPosterMarklabel == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = rootView.findViewById(id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_follow_tips;
      TextView tvFollowTips = rootView.findViewById(id);
      if (tvFollowTips == null) {
        break missingId;
      }

      id = R.id.v_bg;
      // Looked up as a plain View, so any view type with this id satisfies it.
      View vBg = rootView.findViewById(id);
      if (vBg == null) {
        break missingId;
      }

      // All nine lookups succeeded. The root is passed through uncast.
      return new PersonFollowGuideViewBinding(rootView, clFollow, flPoster, ivClose, ivFollow,
          livAvatar, mlvPosterMarklabel, tvFollow, tvFollowTips, vBg);
    }
    // Turns the failing id into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
