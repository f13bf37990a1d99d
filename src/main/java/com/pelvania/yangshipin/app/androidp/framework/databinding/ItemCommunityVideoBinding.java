/*
 * Binds the item_community_video layout to an object holding its RelativeLayout root and four
 * views below it. inflate(inflater) supplies a null parent, and the three-argument inflate
 * inflates, attaches on request, and calls bind. bind finds the child views and constructs the
 * instance, and getRoot reaches the root through getRoot_2. Before its own body, each member asks
 * PatchRedirectCenter for a redirector under key 1211 and its short index, and returns the
 * redirector's result when there is one.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ItemCommunityVideoBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  /**
   * Refers to the same RelativeLayout as rootView, since bind sets both from the root.
   */
  @NonNull
  public RelativeLayout containerId;

  @NonNull
  public RelativeLayout containerView;

  @NonNull
  public ImageView iconPlayVideo;

  @NonNull
  public MarkLabelView posterMarklabel;

  @NonNull
  public LiteImageView posterView;

  public ItemCommunityVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerId, @NonNull RelativeLayout containerView,
      @NonNull ImageView iconPlayVideo, @NonNull MarkLabelView posterMarklabel,
      @NonNull LiteImageView posterView) {
    // A registered hot patch takes over the call when present.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1211, (short) 1);
    if (redirector != null) {
      // On this path none of the six fields is assigned here.
      redirector.redirect((short) 1, this, rootView, containerId, containerView, iconPlayVideo,
          posterMarklabel, posterView);
      return;
    }
    this.rootView = rootView;
    this.containerId = containerId;
    this.containerView = containerView;
    this.iconPlayVideo = iconPlayVideo;
    this.posterMarklabel = posterMarklabel;
    this.posterView = posterView;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1211, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    return getRoot_2();
  }

  @NonNull
  public RelativeLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1211, (short) 2);
    if (redirector != null) {
      return (RelativeLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemCommunityVideoBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1211, (short) 3);
    if (redirector != null) {
      return (ItemCommunityVideoBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1211, (short) 4);
    if (redirector != null) {
      return (ItemCommunityVideoBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Attach false yields the inflated root rather than parent, and parent only supplies
    // LayoutParams. Attaching below requires a non-null parent.
    View root = inflater.inflate(R.layout.item_community_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityVideoBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1211, (short) 5);
    if (redirector != null) {
      return (ItemCommunityVideoBinding) redirector.redirect((short) 5, rootView);
    }
    // Before each lookup, id is set to the view being sought, so after a break it identifies the
    // one that was not found.
    int id;
    // Lookups run in a fixed order and the block exits at the first one that returns null. For
    // example, if poster_marklabel is absent, container_view and icon_play_video are found, id
    // equals R.id.poster_marklabel at the break, and the thrown message names that resource. The
    // return is reached only when all four views are present.
    missingId: {
      // A non-RelativeLayout root throws ClassCastException. A null root gets past the cast and
      // then throws NullPointerException at the first findViewById.
      RelativeLayout containerId = (RelativeLayout) rootView;

      id = R.id.container_view;
      // The generic findViewById result is cast to the declared type, so a view of the wrong class
      // throws ClassCastException instead of reaching the break.
      RelativeLayout containerView = rootView.findViewById(id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.icon_play_video;
      ImageView iconPlayVideo = rootView.findViewById(id);
      if (iconPlayVideo == null) {
        break missingId;
      }

      id = R.id.poster_marklabel;
      MarkLabelView posterMarklabel = rootView.findViewById(id);
      if (posterMarklabel == null) {
        break missingId;
      }

      id = R.id.poster_view;
      LiteImageView posterView = rootView.findViewById(id);
      if (posterView == null) {
        break missingId;
      }

      return new ItemCommunityVideoBinding((RelativeLayout) rootView, containerId, containerView,
          iconPlayVideo, posterMarklabel, posterView);
    }
    // getResourceName returns the full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
