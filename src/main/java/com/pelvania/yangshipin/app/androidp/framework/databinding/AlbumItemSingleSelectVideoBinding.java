/*
 * Binds the album_item_single_select_video layout, holding its root, GIF tag, image, duration
 * label and mask view in public fields. Callers either inflate the layout, which passes the new
 * root to bind, or call bind on an existing root. bind looks the children up by ID in a fixed
 * order, stops at the first one missing and throws a NullPointerException carrying that ID's
 * resource name. Otherwise it constructs the binding. Each method first asks PatchRedirectCenter
 * for a redirector under class key 1033 and its own index, and uses that redirector's result when
 * one is present.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class AlbumItemSingleSelectVideoBinding implements ViewBinding {
  /**
   * Also passed by bind as localAlbumSelectorItemLayout, so the two fields hold one view.
   */
  @NonNull
  public ConstraintLayout rootView;

  @NonNull
  public ImageView gifTag;

  @NonNull
  public ConstraintLayout localAlbumSelectorItemLayout;

  @NonNull
  public LiteImageView mImgSrc;

  @NonNull
  public TextView mTvDuration;

  @NonNull
  public View mViewMask;

  public AlbumItemSingleSelectVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView gifTag, @NonNull ConstraintLayout localAlbumSelectorItemLayout,
      @NonNull LiteImageView mImgSrc, @NonNull TextView mTvDuration, @NonNull View mViewMask) {
    // A hotfix patch, when installed, takes over each method here.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1033, (short) 1);
    if (redirector != null) {
      // The patched path returns before the assignments below, leaving the fields for the
      // redirector to set.
      redirector.redirect((short) 1, this, rootView, gifTag, localAlbumSelectorItemLayout, mImgSrc,
          mTvDuration, mViewMask);
      return;
    }
    this.rootView = rootView;
    this.gifTag = gifTag;
    this.localAlbumSelectorItemLayout = localAlbumSelectorItemLayout;
    this.mImgSrc = mImgSrc;
    this.mTvDuration = mTvDuration;
    this.mViewMask = mViewMask;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1033, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // An unpatched getRoot goes through getRoot_2, so a patch at index 2 also changes this result.
    return getRoot_2();
  }

  @NonNull
  public ConstraintLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1033, (short) 2);
    if (redirector != null) {
      return (ConstraintLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static AlbumItemSingleSelectVideoBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1033, (short) 3);
    if (redirector != null) {
      return (AlbumItemSingleSelectVideoBinding) redirector.redirect((short) 3, inflater);
    }
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumItemSingleSelectVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1033, (short) 4);
    if (redirector != null) {
      return (AlbumItemSingleSelectVideoBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflated with attachToRoot false so the returned view is always the layout root that bind
    // expects; the optional attach afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.album_item_single_select_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumItemSingleSelectVideoBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1033, (short) 5);
    if (redirector != null) {
      return (AlbumItemSingleSelectVideoBinding) redirector.redirect((short) 5, rootView);
    }
    // Set before each lookup, so after a break it identifies the view that was missing.
    int id;
    missingId: {
      id = R.id.gif_tag;
      ImageView gifTag = rootView.findViewById(id);
      if (gifTag == null) {
        break missingId;
      }

      // The root itself serves as the item layout; a root that is not a ConstraintLayout throws a
      // ClassCastException here.
      ConstraintLayout localAlbumSelectorItemLayout = (ConstraintLayout) rootView;

      id = R.id.mImgSrc;
      LiteImageView mImgSrc = rootView.findViewById(id);
      if (mImgSrc == null) {
        break missingId;
      }

      id = R.id.mTvDuration;
      TextView mTvDuration = rootView.findViewById(id);
      if (mTvDuration == null) {
        break missingId;
      }

      // The last required child: only when all four lookups succeed does control reach the
      // constructor call.
      id = R.id.mViewMask;
      View mViewMask = rootView.findViewById(id);
      if (mViewMask == null) {
        break missingId;
      }

      return new AlbumItemSingleSelectVideoBinding((ConstraintLayout) rootView, gifTag,
          localAlbumSelectorItemLayout, mImgSrc, mTvDuration, mViewMask);
    }
    // Example: if gif_tag, mImgSrc and mTvDuration are found but mViewMask is not, id is
    // R.id.mViewMask, and its full resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
