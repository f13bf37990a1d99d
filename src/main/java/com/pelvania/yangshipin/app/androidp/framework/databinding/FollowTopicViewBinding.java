/*
 * Binds the follow_topic_view layout: it keeps direct references to its ConstraintLayout root,
 * avatar image and two text views. Callers either inflate the layout through an inflate overload,
 * which ends in bind, or call bind on a view tree they already have. Every method first asks
 * PatchRedirectCenter for a redirector keyed by 1108 and its own index, 1 to 5. When one is
 * returned, the call and its arguments go to that redirector and its result is returned, so the
 * body below does not run.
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
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class FollowTopicViewBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @NonNull
  public LiteImageView livAvatar;

  @NonNull
  public TextView tvSubtitle;

  @NonNull
  public TextView tvTitle;

  public FollowTopicViewBinding(@NonNull ConstraintLayout rootView, @NonNull LiteImageView livAvatar,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1108, (short) 1);
    if (redirector != null) {
      // Once the redirector takes the call, this body assigns none of the fields, so their values
      // depend only on that redirector.
      redirector.redirect((short) 1, this, rootView, livAvatar, tvSubtitle, tvTitle);
      return;
    }
    this.rootView = rootView;
    this.livAvatar = livAvatar;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1108, (short) 2);
    if (redirector != null) {
      return (ConstraintLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static FollowTopicViewBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1108, (short) 3);
    if (redirector != null) {
      return (FollowTopicViewBinding) redirector.redirect((short) 3, inflater);
    }
    // A null parent and false leave the new root detached, with no parent to build its layout
    // params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowTopicViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1108, (short) 4);
    if (redirector != null) {
      return (FollowTopicViewBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The parent is passed with attachToRoot false so LayoutInflater can build the root's layout
    // params from it, while attaching happens separately below; parent must not be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.follow_topic_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowTopicViewBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1108, (short) 5);
    if (redirector != null) {
      return (FollowTopicViewBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    // The block is left at the first view not found, and id still holds that view's ID, so the
    // message below names exactly that one.
    missingId: {
      id = R.id.liv_avatar;
      LiteImageView livAvatar = rootView.findViewById(id);
      if (livAvatar == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // This cast throws ClassCastException when the given root is not a ConstraintLayout.
      return new FollowTopicViewBinding((ConstraintLayout) rootView, livAvatar, tvSubtitle,
          tvTitle);
    }
    // getResourceName turns the number into the package:id/entry name, so a missing subtitle gives
    // a message ending in id/tv_subtitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
