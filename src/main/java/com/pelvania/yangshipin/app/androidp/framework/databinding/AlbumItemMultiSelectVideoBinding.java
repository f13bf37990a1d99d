/*
 * Holds direct references to the views of the album_item_multi_select_video layout, so callers can
 * reach the image, GIF tag, check label, duration label and mask without repeated lookups. The
 * inflate overloads build the view tree and hand its root to bind. bind finds each required child
 * by ID, throws if one is absent, and passes the views to the constructor. getRoot returns the
 * same root through getRoot_2. Every method first asks PatchRedirectCenter for a redirector under
 * class key 1030 and its own short index; when one exists, its result replaces the method's own
 * body.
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

public final class AlbumItemMultiSelectVideoBinding implements ViewBinding {
  /**
   * The layout's top view; bind passes this same object for localAlbumSelectorItemLayout too, so
   * both fields refer to one view.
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
  public TextView mTvCheck;

  @NonNull
  public TextView mTvDuration;

  @NonNull
  public View mViewMask;

  public AlbumItemMultiSelectVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView gifTag, @NonNull ConstraintLayout localAlbumSelectorItemLayout,
      @NonNull LiteImageView mImgSrc, @NonNull TextView mTvCheck, @NonNull TextView mTvDuration,
      @NonNull View mViewMask) {
    // A hotfix patch, when installed, takes over each method here.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1030, (short) 1);
    // When patched, the constructor returns before any assignment below, so each field stays null
    // unless the redirector sets it.
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, gifTag, localAlbumSelectorItemLayout, mImgSrc,
          mTvCheck, mTvDuration, mViewMask);
      return;
    }
    this.rootView = rootView;
    this.gifTag = gifTag;
    this.localAlbumSelectorItemLayout = localAlbumSelectorItemLayout;
    this.mImgSrc = mImgSrc;
    this.mTvCheck = mTvCheck;
    this.mTvDuration = mTvDuration;
    this.mViewMask = mViewMask;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1030, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // An unpatched call reaches rootView through getRoot_2, so a patch at index 2 also changes
    // what getRoot returns, while index 6 replaces only this interface method.
    return getRoot_2();
  }

  @NonNull
  public ConstraintLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1030, (short) 2);
    if (redirector != null) {
      return (ConstraintLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static AlbumItemMultiSelectVideoBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1030, (short) 3);
    if (redirector != null) {
      return (AlbumItemMultiSelectVideoBinding) redirector.redirect((short) 3, inflater);
    }
    // With no parent, the root is inflated detached and gets no layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumItemMultiSelectVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1030, (short) 4);
    if (redirector != null) {
      return (AlbumItemMultiSelectVideoBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Passing parent with attachToRoot false lets LayoutInflater build layout params from the
    // parent without adding the view, so bind always receives the inflated root itself;
    // attachToParent true therefore needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.album_item_multi_select_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumItemMultiSelectVideoBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1030, (short) 5);
    if (redirector != null) {
      return (AlbumItemMultiSelectVideoBinding) redirector.redirect((short) 5, rootView);
    }
    // id holds the ID of the lookup in progress, so when a break leaves the labeled block it names
    // the view that was not found.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first absent view.
      id = R.id.gif_tag;
      ImageView gifTag = rootView.findViewById(id);
      if (gifTag == null) {
        break missingId;
      }

      // The root is cast, not looked up: bind needs a ConstraintLayout root, and any other view
      // type fails here with a ClassCastException instead of the missing-view error.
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

      id = R.id.mTvDuration;
      TextView mTvDuration = rootView.findViewById(id);
      if (mTvDuration == null) {
        break missingId;
      }

      id = R.id.mViewMask;
      View mViewMask = rootView.findViewById(id);
      if (mViewMask == null) {
        break missingId;
      }

      return new AlbumItemMultiSelectVideoBinding((ConstraintLayout) rootView, gifTag,
          localAlbumSelectorItemLayout, mImgSrc, mTvCheck, mTvDuration, mViewMask);
    }
    // Example: if gif_tag is found but mImgSrc is not, id is R.id.mImgSrc at the break, and
    // getResourceName yields the full package:id/mImgSrc name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
