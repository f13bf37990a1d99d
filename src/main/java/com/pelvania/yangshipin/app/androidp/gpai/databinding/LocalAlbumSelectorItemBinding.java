/*
 * Binds the local_album_selector_item layout: a RelativeLayout root holding a check mark, a
 * duration label, their containers, a mask and a LiteImageView. inflate builds the view tree and
 * passes the root to bind. bind looks up six children by id, reuses the root as the item layout,
 * and passes all of them to the constructor. Each method first asks PatchRedirectCenter for a
 * redirector under its own index and returns that redirector's result when there is one.
 */
package com.pelvania.yangshipin.app.androidp.gpai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.gpai.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class LocalAlbumSelectorItemBinding implements ViewBinding {
  /**
   * The layout's top view. bind casts it to RelativeLayout twice, once for the item layout and
   * once for this field.
   */
  @NonNull
  public RelativeLayout rootView;

  @NonNull
  public TextView localAlbumSelectorItemCheck;

  @NonNull
  public FrameLayout localAlbumSelectorItemCheckContainer;

  @NonNull
  public TextView localAlbumSelectorItemDuration;

  @NonNull
  public RelativeLayout localAlbumSelectorItemDurationContainer;

  /**
   * Same object as rootView, because bind assigns the root itself here and does not look it up.
   */
  @NonNull
  public RelativeLayout localAlbumSelectorItemLayout;

  /**
   * Typed only as View, so the layout can use any view class for the mask.
   */
  @NonNull
  public View localAlbumSelectorItemMask;

  @NonNull
  public LiteImageView localAlbumSelectorItemPhoto;

  public LocalAlbumSelectorItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView localAlbumSelectorItemCheck,
      @NonNull FrameLayout localAlbumSelectorItemCheckContainer,
      @NonNull TextView localAlbumSelectorItemDuration,
      @NonNull RelativeLayout localAlbumSelectorItemDurationContainer,
      @NonNull RelativeLayout localAlbumSelectorItemLayout, @NonNull View localAlbumSelectorItemMask,
      @NonNull LiteImageView localAlbumSelectorItemPhoto) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(399, (short) 1);
    if (redirector != null) {
      // All eight views go to the redirector, and the assignments below are skipped.
      redirector.redirect((short) 1, this, rootView, localAlbumSelectorItemCheck,
          localAlbumSelectorItemCheckContainer, localAlbumSelectorItemDuration,
          localAlbumSelectorItemDurationContainer, localAlbumSelectorItemLayout,
          localAlbumSelectorItemMask, localAlbumSelectorItemPhoto);
      return;
    }
    this.rootView = rootView;
    this.localAlbumSelectorItemCheck = localAlbumSelectorItemCheck;
    this.localAlbumSelectorItemCheckContainer = localAlbumSelectorItemCheckContainer;
    this.localAlbumSelectorItemDuration = localAlbumSelectorItemDuration;
    this.localAlbumSelectorItemDurationContainer = localAlbumSelectorItemDurationContainer;
    this.localAlbumSelectorItemLayout = localAlbumSelectorItemLayout;
    this.localAlbumSelectorItemMask = localAlbumSelectorItemMask;
    this.localAlbumSelectorItemPhoto = localAlbumSelectorItemPhoto;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(399, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Returns through getRoot_2, so a call passes both its own and getRoot_2's redirector checks.
    return getRoot_2();
  }

  @NonNull
  public RelativeLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(399, (short) 2);
    if (redirector != null) {
      return (RelativeLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static LocalAlbumSelectorItemBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(399, (short) 3);
    if (redirector != null) {
      return (LocalAlbumSelectorItemBinding) redirector.redirect((short) 3, inflater);
    }
    // Equivalent to inflating with a null parent and no attaching. The result is a detached view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalAlbumSelectorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(399, (short) 4);
    if (redirector != null) {
      return (LocalAlbumSelectorItemBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // attachToRoot is false so the inflater returns the layout root, which bind needs. With true
    // it would return the parent.
    View root = inflater.inflate(R.layout.local_album_selector_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalAlbumSelectorItemBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(399, (short) 5);
    if (redirector != null) {
      return (LocalAlbumSelectorItemBinding) redirector.redirect((short) 5, rootView);
    }
    // Each required child is looked up in turn; the first missing one leaves its id in "id".
    int id;
    missingId: {
      // The six lookups run in a fixed order: check, check container, duration, duration
      // container, mask, photo. The message always reports the earliest of these ids that is
      // missing.
      id = R.id.local_album_selector_item_check;
      TextView localAlbumSelectorItemCheck = (TextView) rootView.findViewById(id);
      if (localAlbumSelectorItemCheck == null) {
        break missingId;
      }

      id = R.id.local_album_selector_item_check_container;
      FrameLayout localAlbumSelectorItemCheckContainer = (FrameLayout) rootView.findViewById(id);
      if (localAlbumSelectorItemCheckContainer == null) {
        break missingId;
      }

      id = R.id.local_album_selector_item_duration;
      TextView localAlbumSelectorItemDuration = (TextView) rootView.findViewById(id);
      if (localAlbumSelectorItemDuration == null) {
        break missingId;
      }

      id = R.id.local_album_selector_item_duration_container;
      RelativeLayout localAlbumSelectorItemDurationContainer = (RelativeLayout) rootView.findViewById(id);
      if (localAlbumSelectorItemDurationContainer == null) {
        break missingId;
      }

      // The root is taken as the item layout with no lookup, so it can never cause the missing-id
      // path. If the root is not a RelativeLayout, this cast throws ClassCastException after the
      // first four lookups pass.
      RelativeLayout localAlbumSelectorItemLayout = (RelativeLayout) rootView;

      id = R.id.local_album_selector_item_mask;
      // No cast is applied, so this lookup can fail only when the id is absent.
      View localAlbumSelectorItemMask = rootView.findViewById(id);
      if (localAlbumSelectorItemMask == null) {
        break missingId;
      }

      id = R.id.local_album_selector_item_photo;
      LiteImageView localAlbumSelectorItemPhoto = (LiteImageView) rootView.findViewById(id);
      if (localAlbumSelectorItemPhoto == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The root is passed both as rootView and as
      // localAlbumSelectorItemLayout.
      return new LocalAlbumSelectorItemBinding((RelativeLayout) rootView,
          localAlbumSelectorItemCheck, localAlbumSelectorItemCheckContainer,
          localAlbumSelectorItemDuration, localAlbumSelectorItemDurationContainer,
          localAlbumSelectorItemLayout, localAlbumSelectorItemMask, localAlbumSelectorItemPhoto);
    }
    // For example, if the first five lookups pass and the photo is missing, id holds
    // R.id.local_album_selector_item_photo, and its resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
