/*
 * Binds the fragment_picture_preview layout, a ConstraintLayout root holding a preview bottom bar
 * and a photo view, to two typed fields. inflate creates the tree and passes its root to bind,
 * which finds both children by id, throws if either is absent, and builds the binding. Each method
 * hands the call to a patch redirector when one is registered for its own short index.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.photodraweeview.PhotoDraweeView;
import com.tencent.videolite.android.component.publish.common.shooting.widget.PreviewBottomBar;

/**
 * ViewBinding for {@code R.layout.fragment_picture_preview}
 */
public final class FragmentPicturePreviewBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @NonNull
  public PreviewBottomBar mBottomBar;

  @NonNull
  public PhotoDraweeView mImgContainer;

  public FragmentPicturePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull PreviewBottomBar mBottomBar, @NonNull PhotoDraweeView mImgContainer) {
    // When a redirector is present, it receives this and the three views, and the constructor
    // returns, leaving the fields unassigned by this code.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1128, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, mBottomBar, mImgContainer);
      return;
    }
    this.rootView = rootView;
    this.mBottomBar = mBottomBar;
    this.mImgContainer = mImgContainer;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1128, (short) 2);
    if (redirector != null) {
      return (ConstraintLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1128, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Delegates to getRootView, so a redirect on index 2 also covers this accessor whenever index
    // 6 has none.
    return getRootView();
  }

  @NonNull
  public static FragmentPicturePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1128, (short) 3);
    if (redirector != null) {
      return (FragmentPicturePreviewBinding) redirector.redirect((short) 3, inflater);
    }
    // Inflating without a parent means the root's layout_ attributes are not turned into layout
    // parameters. The three-argument form with a parent keeps them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPicturePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1128, (short) 4);
    if (redirector != null) {
      return (FragmentPicturePreviewBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The inflater never attaches, so it returns the layout's own root for bind; attaching happens
    // only through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_picture_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPicturePreviewBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1128, (short) 5);
    if (redirector != null) {
      return (FragmentPicturePreviewBinding) redirector.redirect((short) 5, rootView);
    }
    // id keeps the last looked-up view so the error can name the missing one.
    int id;
    // mBottomBar is checked before mImgContainer, so when both are missing, the error names
    // mBottomBar and the photo view is never searched.
    missingId: {
      id = R.id.mBottomBar;
      PreviewBottomBar mBottomBar = rootView.findViewById(id);
      if (mBottomBar == null) {
        break missingId;
      }

      id = R.id.mImgContainer;
      PhotoDraweeView mImgContainer = rootView.findViewById(id);
      if (mImgContainer == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after both children were found, so a root of
      // another type throws ClassCastException instead of the missing-view error.
      return new FragmentPicturePreviewBinding((ConstraintLayout) rootView, mBottomBar,
          mImgContainer);
    }
    // Reached only by a break. The message carries the full resource name; for example, it ends in
    // id/mImgContainer when only the photo view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
