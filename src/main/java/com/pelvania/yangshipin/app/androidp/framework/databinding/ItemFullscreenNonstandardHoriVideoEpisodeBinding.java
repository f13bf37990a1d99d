/*
 * Wraps an inflated full-screen episode item in the non-standard horizontal style. The item holds
 * a FrameLayout root, the same FrameLayout as container, a MarkLabelView for the poster label and
 * a TextView for the video name. The inflate overloads inflate
 * item_fullscreen_nonstandard_hori_video_episode and pass the result to bind. bind resolves the
 * two children in order and constructs the binding, throwing if either is absent. Each method and
 * the constructor first query PatchRedirectCenter with a fixed number and a per-method index, and
 * a non-null redirector takes over the call.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;

public final class ItemFullscreenNonstandardHoriVideoEpisodeBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @NonNull
  public FrameLayout container;

  @NonNull
  public MarkLabelView posterMarklabel;

  @NonNull
  public TextView videoName;

  public ItemFullscreenNonstandardHoriVideoEpisodeBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull MarkLabelView posterMarklabel,
      @NonNull TextView videoName) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1269, (short) 1);
    if (redirector != null) {
      // All four views go to the redirector and the constructor returns with its fields unset.
      redirector.redirect((short) 1, this, rootView, container, posterMarklabel, videoName);
      return;
    }
    this.rootView = rootView;
    this.container = container;
    this.posterMarklabel = posterMarklabel;
    this.videoName = videoName;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1269, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Delegates to getRoot_2, so redirection at index 6 or index 2 can change the result.
    return getRoot_2();
  }

  @NonNull
  public FrameLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1269, (short) 2);
    if (redirector != null) {
      return (FrameLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemFullscreenNonstandardHoriVideoEpisodeBinding inflate(
      @NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1269, (short) 3);
    if (redirector != null) {
      return (ItemFullscreenNonstandardHoriVideoEpisodeBinding) redirector.redirect((short) 3, inflater);
    }
    // Shortcut for inflating detached and without a parent, leaving the root without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFullscreenNonstandardHoriVideoEpisodeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1269, (short) 4);
    if (redirector != null) {
      return (ItemFullscreenNonstandardHoriVideoEpisodeBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The parent is passed only for layout params; attaching is done by addView below, which
    // throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_fullscreen_nonstandard_hori_video_episode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFullscreenNonstandardHoriVideoEpisodeBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1269, (short) 5);
    if (redirector != null) {
      return (ItemFullscreenNonstandardHoriVideoEpisodeBinding) redirector.redirect((short) 5, rootView);
    }
    // container aliases the root view, and the cast throws ClassCastException for a
    // non-FrameLayout root.
    FrameLayout container = (FrameLayout) rootView;

    int id;
    // Lookups run in order and id is overwritten before each one, so after a break id identifies
    // the first view not found.
    missingId: {
      id = R.id.poster_marklabel;
      MarkLabelView posterMarklabel = rootView.findViewById(id);
      if (posterMarklabel == null) {
        break missingId;
      }

      // Reached only after the poster label was found. If this lookup fails, for example, the
      // message names R.id.video_name rather than R.id.poster_marklabel.
      id = R.id.video_name;
      TextView videoName = rootView.findViewById(id);
      if (videoName == null) {
        break missingId;
      }

      return new ItemFullscreenNonstandardHoriVideoEpisodeBinding((FrameLayout) rootView,
          container, posterMarklabel, videoName);
    }
    // Only the break path arrives here, and the resource name turns the numeric id into a readable
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
