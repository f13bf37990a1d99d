/*
 * Binds a screen layout whose FrameLayout root contains a single SnapshotIMGView found by id.
 * inflate builds the view tree and calls bind, which requires that one child and throws a
 * NullPointerException naming its id if it is absent. Each method first checks
 * PatchRedirectCenter, and when a redirector is returned it hands the call to that redirector
 * instead of running the local body.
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

import me.kareluo.imaging.view.SnapshotIMGView;

public final class ImagePhotoCutActivityBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  /**
   * Found under R.id.image_canvas by bind, and never null once bind returns normally.
   */
  @NonNull
  public SnapshotIMGView imageCanvas;

  public ImagePhotoCutActivityBinding(@NonNull FrameLayout rootView,
      @NonNull SnapshotIMGView imageCanvas) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1159, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, imageCanvas);
      return;
    }
    this.rootView = rootView;
    this.imageCanvas = imageCanvas;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1159, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    return getRoot_2();
  }

  @NonNull
  public FrameLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1159, (short) 2);
    if (redirector != null) {
      return (FrameLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ImagePhotoCutActivityBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1159, (short) 5);
    if (redirector != null) {
      return (ImagePhotoCutActivityBinding) redirector.redirect((short) 5, rootView);
    }
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.image_canvas;
      SnapshotIMGView imageCanvas = rootView.findViewById(id);
      if (imageCanvas == null) {
        break missingId;
      }

      // With only one required child, a missing image_canvas is the only way to reach the throw
      // below. The root cast can still fail with ClassCastException if the root is not a
      // FrameLayout.
      return new ImagePhotoCutActivityBinding((FrameLayout) rootView, imageCanvas);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ImagePhotoCutActivityBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1159, (short) 3);
    if (redirector != null) {
      return (ImagePhotoCutActivityBinding) redirector.redirect((short) 3, inflater);
    }
    // Equivalent to calling inflate(inflater, null, false), so the root gets no parent layout
    // params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImagePhotoCutActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1159, (short) 4);
    if (redirector != null) {
      return (ImagePhotoCutActivityBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The parent is passed only so the root's layout params match it. Attaching happens afterwards
    // with addView, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.image_photo_cut_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
