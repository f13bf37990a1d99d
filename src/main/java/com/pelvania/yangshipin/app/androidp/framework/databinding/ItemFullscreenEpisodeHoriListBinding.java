/*
 * Wraps an inflated full-screen episode list item. The item is a FrameLayout root, the same
 * FrameLayout exposed as container, and an ImpressionRecyclerView for the episode selection list.
 * Callers use inflate to build the hierarchy from item_fullscreen_episode_hori_list, or call bind
 * on an existing view. Either way, bind finds the list by id and constructs the binding. Every
 * method and the constructor first look up a redirector from PatchRedirectCenter using a fixed
 * number and their own index. When one is returned, they delegate to it and return its result.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;

public final class ItemFullscreenEpisodeHoriListBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @NonNull
  public FrameLayout container;

  @NonNull
  public ImpressionRecyclerView videoSelectionList;

  public ItemFullscreenEpisodeHoriListBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull ImpressionRecyclerView videoSelectionList) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1268, (short) 1);
    if (redirector != null) {
      // Delegation here means the constructor returns before any field is set.
      redirector.redirect((short) 1, this, rootView, container, videoSelectionList);
      return;
    }
    this.rootView = rootView;
    this.container = container;
    this.videoSelectionList = videoSelectionList;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1268, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // getRoot only forwards to getRoot_2, so its value passes two redirect checks, index 6 and
    // then index 2.
    return getRoot_2();
  }

  @NonNull
  public FrameLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1268, (short) 2);
    if (redirector != null) {
      return (FrameLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemFullscreenEpisodeHoriListBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1268, (short) 3);
    if (redirector != null) {
      return (ItemFullscreenEpisodeHoriListBinding) redirector.redirect((short) 3, inflater);
    }
    // Equivalent to inflating with no parent and no attach, so the root carries no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFullscreenEpisodeHoriListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1268, (short) 4);
    if (redirector != null) {
      return (ItemFullscreenEpisodeHoriListBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // inflate gets attach false so the parent only provides layout params. The explicit addView
    // below then does the attaching and requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_fullscreen_episode_hori_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFullscreenEpisodeHoriListBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1268, (short) 5);
    if (redirector != null) {
      return (ItemFullscreenEpisodeHoriListBinding) redirector.redirect((short) 5, rootView);
    }
    // The root doubles as container; casting throws ClassCastException when the root is not a
    // FrameLayout.
    FrameLayout container = (FrameLayout) rootView;

    int id;
    // The break skips the constructor call and falls through to the throw, carrying the id that
    // failed to resolve.
    missingId: {
      id = R.id.video_selection_list;
      ImpressionRecyclerView videoSelectionList = rootView.findViewById(id);
      if (videoSelectionList == null) {
        break missingId;
      }

      return new ItemFullscreenEpisodeHoriListBinding((FrameLayout) rootView, container, videoSelectionList);
    }
    // getResourceName expands the numeric id into its full package, type and entry name, so the
    // message names video_selection_list in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
