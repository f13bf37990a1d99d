/*
 * Gives typed access to the six views of the activity_video_upload layout: a LinearLayout root
 * plus five children found by id. inflate builds the tree and passes its root to bind, which looks
 * up the children and constructs the instance. bind can also be called directly on an existing
 * tree. Each method first checks PatchRedirectCenter for a redirector keyed by 391 and its own
 * index, and delegates to it when one is returned.
 */
package com.pelvania.yangshipin.app.androidp.gpai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.gpai.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ActivityVideoUploadBinding implements ViewBinding {
  /**
   * bind casts the given root to LinearLayout, so a layout whose root is another type fails with a
   * ClassCastException.
   */
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public ImageView back;

  @NonNull
  public LiteImageView cover;

  @NonNull
  public FrameLayout flProgressBar;

  @NonNull
  public ProgressBar progressBar;

  @NonNull
  public RelativeLayout titleBar;

  public ActivityVideoUploadBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull LiteImageView cover, @NonNull FrameLayout flProgressBar,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout titleBar) {
    // With a redirector present, the arguments go to it and the fields here stay unassigned by
    // this body.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(391, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, back, cover, flProgressBar, progressBar,
          titleBar);
      return;
    }
    this.rootView = rootView;
    this.back = back;
    this.cover = cover;
    this.flProgressBar = flProgressBar;
    this.progressBar = progressBar;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same object as getRoot_2 when no redirector intervenes, widened to View for the
    // ViewBinding contract.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(391, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    return getRoot_2();
  }

  @NonNull
  public LinearLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(391, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ActivityVideoUploadBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(391, (short) 3);
    if (redirector != null) {
      return (ActivityVideoUploadBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(391, (short) 4);
    if (redirector != null) {
      return (ActivityVideoUploadBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // attachToRoot is false so that inflate returns the layout root rather than the parent. When
    // asked, the root is attached by hand below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_video_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoUploadBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(391, (short) 5);
    if (redirector != null) {
      return (ActivityVideoUploadBinding) redirector.redirect((short) 5, rootView);
    }
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Each lookup sets id first, so a break leaves id naming the missing child. For example, if
    // back and cover are found but fl_progress_bar is not, the exception names fl_progress_bar.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.cover;
      LiteImageView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.fl_progress_bar;
      FrameLayout flProgressBar = rootView.findViewById(id);
      if (flProgressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Only reached when all five children were found. The root cast happens here, after the
      // lookups.
      return new ActivityVideoUploadBinding((LinearLayout) rootView, back, cover, flProgressBar,
          progressBar, titleBar);
    }
    // The resource name is the fully qualified form, package:id/name, so the message identifies
    // the exact id that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
