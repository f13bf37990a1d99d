/*
 * Binds a video item layout whose RelativeLayout root holds a FrameLayout container and a
 * TVBigVideoView. inflate creates R.layout.item_community_feed_video, attaches it if asked, and
 * calls bind. bind casts the root, then searches for the two children by id and throws naming the
 * first one missing. The constructor, getRoot, both inflate overloads and bind each check for a
 * redirector with 1202 and their own index. When a redirector is present, they return through it.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.view.TVBigVideoView;

public final class ItemCommunityFeedVideoBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  /**
   * Set from the root itself, not from a child lookup, so it always points at the same view as
   * rootView.
   */
  @NonNull
  public RelativeLayout containerId;

  @NonNull
  public FrameLayout containerView;

  @NonNull
  public TVBigVideoView tvBigVideoView;

  public ItemCommunityFeedVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerId, @NonNull FrameLayout containerView,
      @NonNull TVBigVideoView tvBigVideoView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1202, (short) 1);
    if (redirector != null) {
      // A redirected constructor hands over this and all four views and assigns no field itself.
      redirector.redirect((short) 1, this, rootView, containerId, containerView, tvBigVideoView);
      return;
    }
    this.rootView = rootView;
    this.containerId = containerId;
    this.containerView = containerView;
    this.tvBigVideoView = tvBigVideoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1202, (short) 2);
    if (redirector != null) {
      return (RelativeLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemCommunityFeedVideoBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1202, (short) 3);
    if (redirector != null) {
      return (ItemCommunityFeedVideoBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityFeedVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1202, (short) 4);
    if (redirector != null) {
      return (ItemCommunityFeedVideoBinding) redirector.redirect((short) 4, new Object[] { inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Passing false returns the item's own RelativeLayout, and parent only shapes its layout
    // params. If attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_community_feed_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityFeedVideoBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1202, (short) 5);
    if (redirector != null) {
      return (ItemCommunityFeedVideoBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException before either child is checked.
      RelativeLayout containerId = (RelativeLayout) rootView;

      // container_view is searched before tv_big_video_view. If both are absent, the message names
      // container_view, because id still holds it at the break.
      id = R.id.container_view;
      FrameLayout containerView = rootView.findViewById(id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.tv_big_video_view;
      TVBigVideoView tvBigVideoView = rootView.findViewById(id);
      if (tvBigVideoView == null) {
        break missingId;
      }

      return new ItemCommunityFeedVideoBinding((RelativeLayout) rootView, containerId, containerView,
          tvBigVideoView);
    }
    // For a missing TVBigVideoView, id is R.id.tv_big_video_view, so the message ends with its
    // resource name of the form package:id/tv_big_video_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
