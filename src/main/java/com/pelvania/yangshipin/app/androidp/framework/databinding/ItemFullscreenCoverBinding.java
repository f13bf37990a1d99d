/*
 * Wraps an inflated full-screen cover item: a FrameLayout root, the same FrameLayout exposed again
 * as container, and a TextView for the video name. inflate builds the hierarchy from
 * item_fullscreen_cover and hands it to bind. bind looks up the TextView and calls the
 * constructor, and it can also be called directly on a view that is already inflated. Before
 * running its own body, each method asks PatchRedirectCenter for a redirector by a fixed number
 * and a per-method index. When that redirector is non-null, the method returns what it produces.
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

public final class ItemFullscreenCoverBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @NonNull
  public FrameLayout container;

  @NonNull
  public TextView videoName;

  public ItemFullscreenCoverBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull TextView videoName) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1267, (short) 1);
    if (redirector != null) {
      // The redirector receives this object and all three views, and the fields are left
      // unassigned.
      redirector.redirect((short) 1, this, rootView, container, videoName);
      return;
    }
    this.rootView = rootView;
    this.container = container;
    this.videoName = videoName;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1267, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // The result comes from getRoot_2, which has its own redirect index 2, so either index can
    // override it.
    return getRoot_2();
  }

  @NonNull
  public FrameLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1267, (short) 2);
    if (redirector != null) {
      return (FrameLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemFullscreenCoverBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1267, (short) 3);
    if (redirector != null) {
      return (ItemFullscreenCoverBinding) redirector.redirect((short) 3, inflater);
    }
    // With a null parent the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFullscreenCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1267, (short) 4);
    if (redirector != null) {
      return (ItemFullscreenCoverBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    View root = inflater.inflate(R.layout.item_fullscreen_cover, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFullscreenCoverBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1267, (short) 5);
    if (redirector != null) {
      return (ItemFullscreenCoverBinding) redirector.redirect((short) 5, rootView);
    }
    // container is not a separate child but the root itself, so rootView and container end up as
    // one object; the cast throws ClassCastException for a root that is not a FrameLayout.
    FrameLayout container = (FrameLayout) rootView;

    int id;
    missingId: {
      id = R.id.video_name;
      TextView videoName = rootView.findViewById(id);
      if (videoName == null) {
        break missingId;
      }

      return new ItemFullscreenCoverBinding((FrameLayout) rootView, container, videoName);
    }
    // Reached only through the break above; id still holds R.id.video_name, and its full resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
