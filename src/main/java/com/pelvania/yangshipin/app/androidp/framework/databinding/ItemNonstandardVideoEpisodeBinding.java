/*
 * Wraps the item_nonstandard_video_episode layout: a FrameLayout root holding a MarkLabelView and
 * a TextView. inflate builds the view from the layout resource and hands it to bind, which casts
 * the root and finds poster_marklabel, then video_name. The binding is built only when both exist;
 * otherwise bind throws a NullPointerException naming the first absent id. Each method delegates
 * to a redirector from PatchRedirectCenter when one is returned.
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

/**
 * Binding for layout {@code item_nonstandard_video_episode}
 *
 */
public final class ItemNonstandardVideoEpisodeBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  /**
   * Same object as rootView when built by bind, as the root itself is the container.
   */
  @NonNull
  public FrameLayout container;

  @NonNull
  public MarkLabelView posterMarklabel;

  @NonNull
  public TextView videoName;

  public ItemNonstandardVideoEpisodeBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull MarkLabelView posterMarklabel,
      @NonNull TextView videoName) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1359, (short) 1);
    // Delegating here skips the field assignments below, so this constructor sets nothing itself
    // when a redirector exists.
    if (redirector != null) {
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
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1359, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    return getRootView();
  }

  @NonNull
  public FrameLayout getRootView() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1359, (short) 2);
    if (redirector != null) {
      return (FrameLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemNonstandardVideoEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1359, (short) 3);
    if (redirector != null) {
      return (ItemNonstandardVideoEpisodeBinding) redirector.redirect((short) 3, inflater);
    }
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNonstandardVideoEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1359, (short) 4);
    if (redirector != null) {
      return (ItemNonstandardVideoEpisodeBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The false flag keeps the inflater from attaching; the view is attached only through addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_nonstandard_video_episode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNonstandardVideoEpisodeBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1359, (short) 5);
    if (redirector != null) {
      return (ItemNonstandardVideoEpisodeBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a FrameLayout fails with a
      // ClassCastException instead of a missing-id error.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.poster_marklabel;
      MarkLabelView posterMarklabel = (MarkLabelView) rootView.findViewById(id);
      if (posterMarklabel == null) {
        break missingId;
      }

      id = R.id.video_name;
      TextView videoName = (TextView) rootView.findViewById(id);
      if (videoName == null) {
        break missingId;
      }

      // Reached only when both lookups returned views; the root is passed as both rootView and
      // container.
      return new ItemNonstandardVideoEpisodeBinding(container, container, posterMarklabel,
          videoName);
    }
    // id still holds the lookup that failed, so the message names poster_marklabel or video_name
    // by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
