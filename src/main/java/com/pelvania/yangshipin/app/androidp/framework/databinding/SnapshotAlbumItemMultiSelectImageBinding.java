/*
 * Holds typed references to the views of snapshot_album_item_multi_select_image: a
 * ConstraintLayout root, an image, a gif tag, a check area with its text, and a mask view. inflate
 * builds the layout unattached and hands its root to bind. bind looks up the children by id and
 * constructs the binding, or throws with the resource name of the first id not found. The
 * constructor and each method consult PatchRedirectCenter first and, when a redirector exists,
 * return its result in their place.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class SnapshotAlbumItemMultiSelectImageBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @NonNull
  public ImageView gifTag;

  /**
   * Holds the same object as rootView, since bind assigns the root itself here rather than a
   * looked-up child.
   */
  @NonNull
  public ConstraintLayout localAlbumSelectorItemLayout;

  @NonNull
  public LiteImageView mImgSrc;

  @NonNull
  public LinearLayout mLLCheck;

  @NonNull
  public TextView mTvCheck;

  @NonNull
  public View mViewMask;

  public SnapshotAlbumItemMultiSelectImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView gifTag, @NonNull ConstraintLayout localAlbumSelectorItemLayout,
      @NonNull LiteImageView mImgSrc, @NonNull LinearLayout mLLCheck, @NonNull TextView mTvCheck,
      @NonNull View mViewMask) {
    // If a redirector is returned, it receives all seven views and this constructor leaves the
    // fields unassigned.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1816, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, gifTag, localAlbumSelectorItemLayout, mImgSrc,
          mLLCheck, mTvCheck, mViewMask);
      return;
    }
    this.rootView = rootView;
    this.gifTag = gifTag;
    this.localAlbumSelectorItemLayout = localAlbumSelectorItemLayout;
    this.mImgSrc = mImgSrc;
    this.mLLCheck = mLLCheck;
    this.mTvCheck = mTvCheck;
    this.mViewMask = mViewMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1816, (short) 2);
    if (redirector != null) {
      return (ConstraintLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static SnapshotAlbumItemMultiSelectImageBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1816, (short) 3);
    if (redirector != null) {
      return (SnapshotAlbumItemMultiSelectImageBinding) redirector.redirect((short) 3, inflater);
    }
    // Same as inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnapshotAlbumItemMultiSelectImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1816, (short) 4);
    if (redirector != null) {
      return (SnapshotAlbumItemMultiSelectImageBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflated unattached so that root is the layout's own root view for bind. Passing
    // attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.snapshot_album_item_multi_select_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnapshotAlbumItemMultiSelectImageBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1816, (short) 5);
    if (redirector != null) {
      return (SnapshotAlbumItemMultiSelectImageBinding) redirector.redirect((short) 5, rootView);
    }
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.gif_tag;
      ImageView gifTag = (ImageView) rootView.findViewById(id);
      if (gifTag == null) {
        break missingId;
      }

      // This cast runs after the gif_tag lookup. A root that is not a ConstraintLayout and lacks
      // gif_tag reports the missing id, while one that has gif_tag throws ClassCastException here.
      ConstraintLayout localAlbumSelectorItemLayout = (ConstraintLayout) rootView;

      id = R.id.mImgSrc;
      LiteImageView mImgSrc = (LiteImageView) rootView.findViewById(id);
      if (mImgSrc == null) {
        break missingId;
      }

      id = R.id.mLLCheck;
      LinearLayout mLLCheck = (LinearLayout) rootView.findViewById(id);
      if (mLLCheck == null) {
        break missingId;
      }

      id = R.id.mTvCheck;
      TextView mTvCheck = (TextView) rootView.findViewById(id);
      if (mTvCheck == null) {
        break missingId;
      }

      id = R.id.mViewMask;
      // Bound as a plain View, so there is no cast and any view type with this id is accepted.
      View mViewMask = rootView.findViewById(id);
      if (mViewMask == null) {
        break missingId;
      }

      return new SnapshotAlbumItemMultiSelectImageBinding((ConstraintLayout) rootView, gifTag,
          localAlbumSelectorItemLayout, mImgSrc, mLLCheck, mTvCheck, mViewMask);
    }
    // id holds the last lookup attempted, which is the one that returned null. For example, a
    // missing mTvCheck leaves id at R.id.mTvCheck after gif_tag, mImgSrc and mLLCheck succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
