/*
 * Wraps an inflated full-screen episode item in the non-standard sliver style. The item holds a
 * FrameLayout root, that same FrameLayout again as container, a MarkLabelView named
 * posterMarklabel and a TextView named videoName. inflate produces the hierarchy from
 * item_fullscreen_nonstandard_sliver_video_episode and forwards it to bind. bind resolves both
 * children by id before building the binding, and callers can also call bind on their own view.
 * Every method and the constructor begin by asking PatchRedirectCenter for a redirector under a
 * fixed number and their own index, returning the redirector's result when one exists.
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

public final class ItemFullscreenNonstandardSliverVideoEpisodeBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @NonNull
  public FrameLayout container;

  @NonNull
  public MarkLabelView posterMarklabel;

  @NonNull
  public TextView videoName;

  public ItemFullscreenNonstandardSliverVideoEpisodeBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull MarkLabelView posterMarklabel,
      @NonNull TextView videoName) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1270, (short) 1);
    if (redirector != null) {
      // When delegated, the constructor leaves all four fields null and returns.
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
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1270, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Forwards to getRoot_2, which performs its own check at index 2 after this one at index 6.
    return getRoot_2();
  }

  @NonNull
  public FrameLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1270, (short) 2);
    if (redirector != null) {
      return (FrameLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemFullscreenNonstandardSliverVideoEpisodeBinding inflate(
      @NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1270, (short) 3);
    if (redirector != null) {
      return (ItemFullscreenNonstandardSliverVideoEpisodeBinding) redirector.redirect((short) 3, inflater);
    }
    // Inflates with no parent, so nothing is attached and no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFullscreenNonstandardSliverVideoEpisodeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1270, (short) 4);
    if (redirector != null) {
      return (ItemFullscreenNonstandardSliverVideoEpisodeBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Keeping attach false here means only layout params come from the parent. The addView call
    // then attaches explicitly, and a null parent with attachToParent true makes it throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_fullscreen_nonstandard_sliver_video_episode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFullscreenNonstandardSliverVideoEpisodeBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1270, (short) 5);
    if (redirector != null) {
      return (ItemFullscreenNonstandardSliverVideoEpisodeBinding) redirector.redirect((short) 5, rootView);
    }
    // container is the root view itself; a root that is not a FrameLayout makes this cast throw
    // ClassCastException.
    FrameLayout container = (FrameLayout) rootView;

    int id;
    // id is reassigned before each lookup, so when a break exits the block it carries the id of
    // the lookup that returned null.
    missingId: {
      id = R.id.poster_marklabel;
      MarkLabelView posterMarklabel = rootView.findViewById(id);
      if (posterMarklabel == null) {
        break missingId;
      }

      // Tried only when poster_marklabel resolved, so a failure here reports video_name in the
      // exception.
      id = R.id.video_name;
      TextView videoName = rootView.findViewById(id);
      if (videoName == null) {
        break missingId;
      }

      return new ItemFullscreenNonstandardSliverVideoEpisodeBinding((FrameLayout) rootView,
          container, posterMarklabel, videoName);
    }
    // getResourceName gives the full resource name of whichever id failed, used as the message
    // suffix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
