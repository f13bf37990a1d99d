/*
 * Inflates or wraps the multi-select album item layout and keeps direct references to its image,
 * check container, check text, duration text and mask views. inflate builds the view tree from
 * R.layout.snapshot_album_item_multi_select_video and hands the root to bind. bind looks up each
 * child by id and passes the root and children to the constructor. Every constructor and method
 * first asks PatchRedirectCenter for a redirector under class number 1817 and a per-method index.
 * When one is returned, the call goes to it and the local body is skipped. The constructor sets
 * the fields, and no other code in this class assigns them.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class SnapshotAlbumItemMultiSelectVideoBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @NonNull
  public ConstraintLayout localAlbumSelectorItemLayout;

  @NonNull
  public LiteImageView mImgSrc;

  @NonNull
  public LinearLayout mLLCheck;

  @NonNull
  public TextView mTvCheck;

  @NonNull
  public TextView mTvDuration;

  @NonNull
  public View mViewMask;

  public SnapshotAlbumItemMultiSelectVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout localAlbumSelectorItemLayout, @NonNull LiteImageView mImgSrc,
      @NonNull LinearLayout mLLCheck, @NonNull TextView mTvCheck, @NonNull TextView mTvDuration,
      @NonNull View mViewMask) {
    // When a redirector is present the fields are not assigned here, so their values depend
    // entirely on what the redirector does with the passed views.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1817, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, localAlbumSelectorItemLayout, mImgSrc, mLLCheck,
          mTvCheck, mTvDuration, mViewMask);
      return;
    }
    this.rootView = rootView;
    this.localAlbumSelectorItemLayout = localAlbumSelectorItemLayout;
    this.mImgSrc = mImgSrc;
    this.mLLCheck = mLLCheck;
    this.mTvCheck = mTvCheck;
    this.mTvDuration = mTvDuration;
    this.mViewMask = mViewMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1817, (short) 2);
    if (redirector != null) {
      return (ConstraintLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static SnapshotAlbumItemMultiSelectVideoBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1817, (short) 3);
    if (redirector != null) {
      return (SnapshotAlbumItemMultiSelectVideoBinding) redirector.redirect((short) 3, inflater);
    }
    // Delegates with no parent and no attaching, so the inflated root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnapshotAlbumItemMultiSelectVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1817, (short) 4);
    if (redirector != null) {
      return (SnapshotAlbumItemMultiSelectVideoBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Always passes false so inflation itself never attaches; when attachToParent is true the root
    // is added explicitly afterwards, and parent must then be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.snapshot_album_item_multi_select_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnapshotAlbumItemMultiSelectVideoBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1817, (short) 5);
    if (redirector != null) {
      return (SnapshotAlbumItemMultiSelectVideoBinding) redirector.redirect((short) 5, rootView);
    }
    // id is declared outside the labelled block so that after a break it still holds the id of the
    // view that was not found.
    int id;
    missingId: {
      // The root itself doubles as localAlbumSelectorItemLayout; a root that is not a
      // ConstraintLayout fails here with ClassCastException before any child lookup.
      ConstraintLayout localAlbumSelectorItemLayout = (ConstraintLayout) rootView;

      id = R.id.mImgSrc;
      LiteImageView mImgSrc = rootView.findViewById(id);
      if (mImgSrc == null) {
        break missingId;
      }

      id = R.id.mLLCheck;
      LinearLayout mLLCheck = rootView.findViewById(id);
      if (mLLCheck == null) {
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

      return new SnapshotAlbumItemMultiSelectVideoBinding((ConstraintLayout) rootView,
          localAlbumSelectorItemLayout, mImgSrc, mLLCheck, mTvCheck, mTvDuration, mViewMask);
    }
    // Reached only through a break; for example, if mTvCheck is absent, id equals R.id.mTvCheck
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
