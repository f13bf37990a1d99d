/*
 * Wraps an inflated full-screen standard episode item. The item has a FrameLayout root, the root
 * again as container, a MarkLabelView for the poster label and a TextView for the video name. Both
 * inflate overloads end in bind on a view from item_fullscreen_standard_video_episode, and bind
 * may also receive a view from elsewhere. bind looks the children up one after the other and calls
 * the constructor only when both are present. Each method and the constructor first consult
 * PatchRedirectCenter with a fixed number and a per-method index, and they defer to a non-null
 * redirector by returning its result.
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

public final class ItemFullscreenStandardVideoEpisodeBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @NonNull
  public FrameLayout container;

  @NonNull
  public MarkLabelView posterMarklabel;

  @NonNull
  public TextView videoName;

  public ItemFullscreenStandardVideoEpisodeBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull MarkLabelView posterMarklabel,
      @NonNull TextView videoName) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1271, (short) 1);
    if (redirector != null) {
      // After delegation, none of the four fields is set by this constructor.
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
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1271, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // The view comes via getRoot_2, so overrides at index 6 and at index 2 both apply.
    return getRoot_2();
  }

  @NonNull
  public FrameLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1271, (short) 2);
    if (redirector != null) {
      return (FrameLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemFullscreenStandardVideoEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1271, (short) 3);
    if (redirector != null) {
      return (ItemFullscreenStandardVideoEpisodeBinding) redirector.redirect((short) 3, inflater);
    }
    // Inflates without a parent and without attaching, so the root has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFullscreenStandardVideoEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1271, (short) 4);
    if (redirector != null) {
      return (ItemFullscreenStandardVideoEpisodeBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Attach is kept false so the parent serves only for layout params. Attaching is left to
    // addView below, which throws NullPointerException when attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.item_fullscreen_standard_video_episode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFullscreenStandardVideoEpisodeBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1271, (short) 5);
    if (redirector != null) {
      return (ItemFullscreenStandardVideoEpisodeBinding) redirector.redirect((short) 5, rootView);
    }
    // The root is cast once for container and again for rootView, and both refer to one object; a
    // non-FrameLayout root throws ClassCastException here.
    FrameLayout container = (FrameLayout) rootView;

    int id;
    // A missing child breaks out to the throw with id set to that child's id. For example, a
    // layout lacking only the name view breaks at the second check with id equal to
    // R.id.video_name.
    missingId: {
      id = R.id.poster_marklabel;
      MarkLabelView posterMarklabel = rootView.findViewById(id);
      if (posterMarklabel == null) {
        break missingId;
      }

      id = R.id.video_name;
      TextView videoName = rootView.findViewById(id);
      if (videoName == null) {
        break missingId;
      }

      return new ItemFullscreenStandardVideoEpisodeBinding((FrameLayout) rootView, container,
          posterMarklabel, videoName);
    }
    // This runs only after a break and builds the exception message from the full resource name of
    // the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
