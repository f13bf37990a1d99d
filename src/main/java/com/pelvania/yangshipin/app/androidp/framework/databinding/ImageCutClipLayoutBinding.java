/*
 * Binds a clip toolbar layout whose LinearLayout root holds two ImageButtons, an ImageView and a
 * TextView, each found by id. inflate creates the view tree and passes its root to bind. bind
 * looks up all four children in a fixed order and throws a NullPointerException that names the
 * first one it cannot find. Each method defers to a redirector from PatchRedirectCenter when one
 * is returned, and then skips its own body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ImageCutClipLayoutBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public ImageButton ibClipCancel;

  @NonNull
  public ImageButton ibClipDone;

  /**
   * Typed as ImageView rather than ImageButton, so the lookup in bind accepts any ImageView under
   * this id.
   */
  @NonNull
  public ImageView ibClipRotate;

  @NonNull
  public TextView tvClipReset;

  public ImageCutClipLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ibClipCancel, @NonNull ImageButton ibClipDone,
      @NonNull ImageView ibClipRotate, @NonNull TextView tvClipReset) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1158, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, ibClipCancel, ibClipDone, ibClipRotate,
          tvClipReset);
      return;
    }
    this.rootView = rootView;
    this.ibClipCancel = ibClipCancel;
    this.ibClipDone = ibClipDone;
    this.ibClipRotate = ibClipRotate;
    this.tvClipReset = tvClipReset;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1158, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Returns the same LinearLayout as getRoot_2, widened to View to satisfy the ViewBinding
    // interface.
    return getRoot_2();
  }

  @NonNull
  public LinearLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1158, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ImageCutClipLayoutBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1158, (short) 5);
    if (redirector != null) {
      return (ImageCutClipLayoutBinding) redirector.redirect((short) 5, rootView);
    }
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every field except rootView comes from findViewById. The root itself is cast only when the
    // binding is constructed.
    missingId: {
      id = R.id.ib_clip_cancel;
      ImageButton ibClipCancel = rootView.findViewById(id);
      if (ibClipCancel == null) {
        break missingId;
      }

      id = R.id.ib_clip_done;
      ImageButton ibClipDone = rootView.findViewById(id);
      if (ibClipDone == null) {
        break missingId;
      }

      id = R.id.ib_clip_rotate;
      ImageView ibClipRotate = rootView.findViewById(id);
      if (ibClipRotate == null) {
        break missingId;
      }

      id = R.id.tv_clip_reset;
      TextView tvClipReset = rootView.findViewById(id);
      if (tvClipReset == null) {
        break missingId;
      }

      // The cast runs only after all four lookups succeed. A root that is not a LinearLayout but
      // has every child therefore throws ClassCastException here, not the missing-view error.
      return new ImageCutClipLayoutBinding((LinearLayout) rootView, ibClipCancel, ibClipDone,
          ibClipRotate, tvClipReset);
    }
    // For example, if ib_clip_rotate is absent, id still holds R.id.ib_clip_rotate at the break,
    // and getResourceName turns that id into the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ImageCutClipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1158, (short) 3);
    if (redirector != null) {
      return (ImageCutClipLayoutBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageCutClipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1158, (short) 4);
    if (redirector != null) {
      return (ImageCutClipLayoutBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Passing false stops the inflater from attaching the root. The root is added below only on
    // request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.image_cut_clip_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
