/*
 * Binds the view_actor layout, a ConstraintLayout root with a follow button, an avatar image and a
 * name TextView. It exposes them as public fields once bind has found and checked each one. The
 * inflate overloads create the view tree and hand it to bind. bind either builds the binding
 * through the constructor or throws with the name of the missing id. Each method first consults
 * PatchRedirectCenter; a non-null redirector supplies the result and the local code is not run.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.videodetail.feed.view.NormalFollowButton;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ViewActorBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @NonNull
  public NormalFollowButton ivFollow;

  @NonNull
  public LiteImageView livAvatar;

  @NonNull
  public TextView tvName;

  public ViewActorBinding(@NonNull ConstraintLayout rootView,
      @NonNull NormalFollowButton ivFollow, @NonNull LiteImageView livAvatar,
      @NonNull TextView tvName) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1852, (short) 1);
    // When redirected, the four field assignments below do not happen here.
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, ivFollow, livAvatar, tvName);
      return;
    }
    this.rootView = rootView;
    this.ivFollow = ivFollow;
    this.livAvatar = livAvatar;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1852, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // getRoot adds nothing of its own and returns whatever getRootLayout yields, including a
    // redirected result.
    return getRootLayout();
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1852, (short) 2);
    if (redirector != null) {
      return (ConstraintLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ViewActorBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1852, (short) 3);
    if (redirector != null) {
      return (ViewActorBinding) redirector.redirect((short) 3, inflater);
    }
    // A null parent and false means the root gets no parent-derived layout params and stays
    // unattached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewActorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1852, (short) 4);
    if (redirector != null) {
      return (ViewActorBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The inflater never attaches the view itself. The explicit addView below does that and throws
    // NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.view_actor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewActorBinding bind(@NonNull View rootView) {
    // A registered hot-patch redirector replaces the method body.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1852, (short) 5);
    if (redirector != null) {
      return (ViewActorBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    // Lookups run in the order iv_follow, liv_avatar, tv_name. If liv_avatar is missing, id still
    // holds R.id.liv_avatar when the block is left, and getResourceName turns it into the resource
    // name used in the message.
    missingId: {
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

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all three children were found. The root must be a ConstraintLayout, or
      // the cast throws.
      return new ViewActorBinding((ConstraintLayout) rootView, ivFollow, livAvatar, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
