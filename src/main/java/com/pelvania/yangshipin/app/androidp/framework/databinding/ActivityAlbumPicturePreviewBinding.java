/*
 * Binds the child views of the album picture preview layout to typed fields. It can inflate that
 * layout or look the views up in an already inflated root. Both inflate overloads end in bind,
 * which checks each required child and builds the binding through the constructor. getRoot reaches
 * rootView through getRootLayout. Every method first asks PatchRedirectCenter for a redirector
 * under key 991 with its own method index; when one is returned, the call and its arguments go to
 * it and the local body is skipped.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.imgpreview.MultiTouchViewPager;
import com.tencent.videolite.android.component.publish.common.view.CommunityBottomSelectView;

public final class ActivityAlbumPicturePreviewBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @NonNull
  public ImageView imgClose;

  @NonNull
  public ConstraintLayout ivPreviewCl;

  @NonNull
  public CommunityBottomSelectView mBottomView;

  @NonNull
  public Group mInteractViewGroup;

  @NonNull
  public RelativeLayout mTitleLayout;

  @NonNull
  public TextView mTvCheck;

  @NonNull
  public MultiTouchViewPager viewpager;

  public ActivityAlbumPicturePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgClose, @NonNull ConstraintLayout ivPreviewCl,
      @NonNull CommunityBottomSelectView mBottomView, @NonNull Group mInteractViewGroup,
      @NonNull RelativeLayout mTitleLayout, @NonNull TextView mTvCheck,
      @NonNull MultiTouchViewPager viewpager) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(991, (short) 1);
    // When a redirector exists, it receives this instance and all eight views, and the constructor
    // returns without assigning anything, so every field keeps its default null unless the
    // redirector sets it.
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, imgClose, ivPreviewCl, mBottomView,
          mInteractViewGroup, mTitleLayout, mTvCheck, viewpager);
      return;
    }
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.ivPreviewCl = ivPreviewCl;
    this.mBottomView = mBottomView;
    this.mInteractViewGroup = mInteractViewGroup;
    this.mTitleLayout = mTitleLayout;
    this.mTvCheck = mTvCheck;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(991, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Goes through getRootLayout instead of reading rootView directly, so a redirector found for
    // getRootLayout also decides what getRoot returns.
    return getRootLayout();
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(991, (short) 2);
    if (redirector != null) {
      return (ConstraintLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ActivityAlbumPicturePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(991, (short) 3);
    if (redirector != null) {
      return (ActivityAlbumPicturePreviewBinding) redirector.redirect((short) 3, inflater);
    }
    // Delegates with a null parent and no attaching, so the root comes back detached and without
    // LayoutParams generated from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlbumPicturePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(991, (short) 4);
    if (redirector != null) {
      return (ActivityAlbumPicturePreviewBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The parent is passed only so LayoutInflater can build LayoutParams for the root. Attaching
    // is always false here and is done by hand below, so attachToParent set to true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_album_picture_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlbumPicturePreviewBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(991, (short) 5);
    if (redirector != null) {
      return (ActivityAlbumPicturePreviewBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the ID it just
    // searched for, which lets the code after the block name the missing view. For example, if
    // mTvCheck is absent, id equals R.id.mTvCheck when the exception is built. Lookups run in the
    // order written, so only the first missing view is reported.
    missingId: {
      id = R.id.imgClose;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      // The root view itself serves as the preview container.
      ConstraintLayout ivPreviewCl = (ConstraintLayout) rootView;

      id = R.id.mBottomView;
      CommunityBottomSelectView mBottomView = rootView.findViewById(id);
      if (mBottomView == null) {
        break missingId;
      }

      id = R.id.mInteractViewGroup;
      Group mInteractViewGroup = rootView.findViewById(id);
      if (mInteractViewGroup == null) {
        break missingId;
      }

      id = R.id.mTitleLayout;
      RelativeLayout mTitleLayout = rootView.findViewById(id);
      if (mTitleLayout == null) {
        break missingId;
      }

      id = R.id.mTvCheck;
      TextView mTvCheck = rootView.findViewById(id);
      if (mTvCheck == null) {
        break missingId;
      }

      id = R.id.viewpager;
      MultiTouchViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // ivPreviewCl is passed for both the rootView and ivPreviewCl parameters, so those two
      // fields point to the same instance.
      return new ActivityAlbumPicturePreviewBinding(ivPreviewCl, imgClose,
          ivPreviewCl, mBottomView, mInteractViewGroup, mTitleLayout, mTvCheck, viewpager);
    }
    // Only reached through a break. getResourceName turns the integer ID into its full resource
    // name, so the message names the missing child rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
