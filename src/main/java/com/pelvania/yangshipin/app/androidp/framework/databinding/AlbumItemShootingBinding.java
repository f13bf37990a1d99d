/*
 * Wraps the album_item_shooting layout, keeping its root, a camera capture view and a shooting
 * image as public fields. The inflate overloads create the view tree and pass its root to bind.
 * bind casts the root, looks up the two children by ID, and throws a NullPointerException naming
 * the first absent one before it constructs the binding. Each method first queries
 * PatchRedirectCenter with class key 1031 and its own index; a redirector found there supplies the
 * result instead of the body below it.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.modules.vb.camera.adapter.VBCameraCaptureView;

public final class AlbumItemShootingBinding implements ViewBinding {
  /**
   * Same object as localAlbumSelectorItemLayout, since bind passes the root for both.
   */
  @NonNull
  public ConstraintLayout rootView;

  @NonNull
  public ConstraintLayout localAlbumSelectorItemLayout;

  @NonNull
  public VBCameraCaptureView mCameraCaptureView;

  @NonNull
  public ImageView mImgShooting;

  public AlbumItemShootingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout localAlbumSelectorItemLayout,
      @NonNull VBCameraCaptureView mCameraCaptureView, @NonNull ImageView mImgShooting) {
    // A hotfix patch, when installed, takes over each method here.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1031, (short) 1);
    // With a redirector present, this body returns before assigning the fields.
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, localAlbumSelectorItemLayout,
          mCameraCaptureView, mImgShooting);
      return;
    }
    this.rootView = rootView;
    this.localAlbumSelectorItemLayout = localAlbumSelectorItemLayout;
    this.mCameraCaptureView = mCameraCaptureView;
    this.mImgShooting = mImgShooting;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1031, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Unpatched calls reach rootView through getRoot_2, so a patch at index 2 also affects
    // getRoot.
    return getRoot_2();
  }

  @NonNull
  public ConstraintLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1031, (short) 2);
    if (redirector != null) {
      return (ConstraintLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static AlbumItemShootingBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1031, (short) 3);
    if (redirector != null) {
      return (AlbumItemShootingBinding) redirector.redirect((short) 3, inflater);
    }
    // Delegates with no parent, so the root is inflated detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumItemShootingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1031, (short) 4);
    if (redirector != null) {
      return (AlbumItemShootingBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // attachToRoot is false, so bind always receives the inflated root itself; any attaching is
    // done by hand afterwards, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.album_item_shooting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumItemShootingBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1031, (short) 5);
    if (redirector != null) {
      return (AlbumItemShootingBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout throws a
      // ClassCastException while id is still unset. This compiles because id is read only after a
      // break, and every break follows an assignment.
      ConstraintLayout localAlbumSelectorItemLayout = (ConstraintLayout) rootView;

      // Each lookup sets id first, so a failed lookup leaves its own ID for the error message.
      id = R.id.mCameraCaptureView;
      VBCameraCaptureView mCameraCaptureView = rootView.findViewById(id);
      if (mCameraCaptureView == null) {
        break missingId;
      }

      id = R.id.mImgShooting;
      ImageView mImgShooting = rootView.findViewById(id);
      if (mImgShooting == null) {
        break missingId;
      }

      return new AlbumItemShootingBinding((ConstraintLayout) rootView,
          localAlbumSelectorItemLayout, mCameraCaptureView, mImgShooting);
    }
    // Example: if mCameraCaptureView is found but mImgShooting is not, the message ends with the
    // resource name of mImgShooting.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
