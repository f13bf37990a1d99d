/*
 * Holds typed references to the views of the album_item_multi_select_image layout: a
 * ConstraintLayout root, a GIF tag image, an image shown through LiteImageView, a check TextView
 * and a mask View. bind resolves the four children by id, reuses the root as
 * localAlbumSelectorItemLayout, and then calls the constructor; inflate produces the root that
 * bind needs. Every member first asks PatchRedirectCenter for a redirector under class id 1029 and
 * its own slot, and delegates to it when one is returned.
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

@SuppressWarnings("unused")
public final class AlbumItemMultiSelectImageBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @NonNull
  public ImageView gifTag;

  /**
   * Same object as rootView; bind fills both from the one root view.
   */
  @NonNull
  public ConstraintLayout localAlbumSelectorItemLayout;

  @NonNull
  public LiteImageView mImgSrc;

  @NonNull
  public TextView mTvCheck;

  /**
   * Typed only as View, so a view of any class with the mViewMask id is accepted.
   */
  @NonNull
  public View mViewMask;

  public AlbumItemMultiSelectImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView gifTag, @NonNull ConstraintLayout localAlbumSelectorItemLayout,
      @NonNull LiteImageView mImgSrc, @NonNull TextView mTvCheck, @NonNull View mViewMask) {
    // With a redirector on slot 1, the six views go to it and the field assignments below are
    // skipped.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1029, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, gifTag, localAlbumSelectorItemLayout, mImgSrc,
          mTvCheck, mViewMask);
      return;
    }
    this.rootView = rootView;
    this.gifTag = gifTag;
    this.localAlbumSelectorItemLayout = localAlbumSelectorItemLayout;
    this.mImgSrc = mImgSrc;
    this.mTvCheck = mTvCheck;
    this.mViewMask = mViewMask;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1029, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    return getRoot_2();
  }

  @NonNull
  public ConstraintLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1029, (short) 2);
    if (redirector != null) {
      return (ConstraintLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static AlbumItemMultiSelectImageBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1029, (short) 3);
    if (redirector != null) {
      return (AlbumItemMultiSelectImageBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumItemMultiSelectImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1029, (short) 4);
    if (redirector != null) {
      return (AlbumItemMultiSelectImageBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Attachment happens by hand after inflating, so bind always gets the layout root. Passing
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.album_item_multi_select_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumItemMultiSelectImageBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1029, (short) 5);
    if (redirector != null) {
      return (AlbumItemMultiSelectImageBinding) redirector.redirect((short) 5, rootView);
    }
    // id holds the id of the lookup in progress, so that after a break the error can name the
    // missing view.
    int id;
    missingId: {
      id = R.id.gif_tag;
      ImageView gifTag = rootView.findViewById(id);
      if (gifTag == null) {
        break missingId;
      }

      // No lookup happens here: the root itself is cast, so this step cannot fail as a missing
      // view, only with ClassCastException if the root is not a ConstraintLayout. id stays at
      // R.id.gif_tag until the next lookup.
      ConstraintLayout localAlbumSelectorItemLayout = (ConstraintLayout) rootView;

      id = R.id.mImgSrc;
      LiteImageView mImgSrc = rootView.findViewById(id);
      if (mImgSrc == null) {
        break missingId;
      }

      id = R.id.mTvCheck;
      TextView mTvCheck = rootView.findViewById(id);
      if (mTvCheck == null) {
        break missingId;
      }

      id = R.id.mViewMask;
      View mViewMask = rootView.findViewById(id);
      if (mViewMask == null) {
        break missingId;
      }

      return new AlbumItemMultiSelectImageBinding((ConstraintLayout) rootView, gifTag,
          localAlbumSelectorItemLayout, mImgSrc, mTvCheck, mViewMask);
    }
    // If, say, mTvCheck is absent, the lookups of gif_tag and mImgSrc have already passed, id
    // equals R.id.mTvCheck, and the exception reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
