/*
 * Binds the album_selector_item layout: a RelativeLayout root with seven views exposed as fields,
 * one of which is the root itself. inflate builds the tree and passes its root to bind. bind can
 * also be called on an existing tree, such as a recycled item view. bind finds six children by id
 * and reuses the root for the item layout field, then constructs the instance. Each method first
 * asks PatchRedirectCenter for a redirector keyed by 392 and its own index, and delegates the
 * whole call to it when one is returned.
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

public final class AlbumSelectorItemBinding implements ViewBinding {
  /**
   * Set from the view given to bind, after a cast to RelativeLayout.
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
   * Refers to the same object as rootView, because bind passes the root for both parameters.
   */
  @NonNull
  public RelativeLayout localAlbumSelectorItemLayout;

  @NonNull
  public View localAlbumSelectorItemMask;

  @NonNull
  public LiteImageView localAlbumSelectorItemPhoto;

  public AlbumSelectorItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView localAlbumSelectorItemCheck,
      @NonNull FrameLayout localAlbumSelectorItemCheckContainer,
      @NonNull TextView localAlbumSelectorItemDuration,
      @NonNull RelativeLayout localAlbumSelectorItemDurationContainer,
      @NonNull RelativeLayout localAlbumSelectorItemLayout, @NonNull View localAlbumSelectorItemMask,
      @NonNull LiteImageView localAlbumSelectorItemPhoto) {
    // If a redirector is returned, every argument is forwarded to it and the body returns before
    // assigning any field.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(392, (short) 1);
    if (redirector != null) {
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
    // Without a redirector, this resolves to getRoot_2, so it returns the stored root as a plain
    // View.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(392, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    return getRoot_2();
  }

  @NonNull
  public RelativeLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(392, (short) 2);
    if (redirector != null) {
      return (RelativeLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static AlbumSelectorItemBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(392, (short) 3);
    if (redirector != null) {
      return (AlbumSelectorItemBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumSelectorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(392, (short) 4);
    if (redirector != null) {
      return (AlbumSelectorItemBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflated with attachToRoot false so the result is the item root itself, which bind expects.
    // Attachment, if requested, is done by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.album_selector_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumSelectorItemBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(392, (short) 5);
    if (redirector != null) {
      return (AlbumSelectorItemBinding) redirector.redirect((short) 5, rootView);
    }
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // id is updated before each lookup, so breaking out of this block leaves it holding the id
    // that could not be found.
    missingId: {
      id = R.id.local_album_selector_item_check;
      TextView localAlbumSelectorItemCheck = rootView.findViewById(id);
      if (localAlbumSelectorItemCheck == null) {
        break missingId;
      }

      id = R.id.local_album_selector_item_check_container;
      FrameLayout localAlbumSelectorItemCheckContainer = rootView.findViewById(id);
      if (localAlbumSelectorItemCheckContainer == null) {
        break missingId;
      }

      id = R.id.local_album_selector_item_duration;
      TextView localAlbumSelectorItemDuration = rootView.findViewById(id);
      if (localAlbumSelectorItemDuration == null) {
        break missingId;
      }

      id = R.id.local_album_selector_item_duration_container;
      RelativeLayout localAlbumSelectorItemDurationContainer = rootView.findViewById(id);
      if (localAlbumSelectorItemDurationContainer == null) {
        break missingId;
      }

      // The item layout is the root itself, so there is no lookup and no missing-id check for it,
      // and id keeps its previous value. The cast also rejects a root that is not a RelativeLayout
      // before the remaining lookups run.
      RelativeLayout localAlbumSelectorItemLayout = (RelativeLayout) rootView;

      // Declared as a plain View, so any view class with this id is accepted.
      id = R.id.local_album_selector_item_mask;
      View localAlbumSelectorItemMask = rootView.findViewById(id);
      if (localAlbumSelectorItemMask == null) {
        break missingId;
      }

      id = R.id.local_album_selector_item_photo;
      LiteImageView localAlbumSelectorItemPhoto = rootView.findViewById(id);
      if (localAlbumSelectorItemPhoto == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The root appears twice in this call, once as
      // rootView and once as the item layout.
      return new AlbumSelectorItemBinding((RelativeLayout) rootView, localAlbumSelectorItemCheck,
          localAlbumSelectorItemCheckContainer, localAlbumSelectorItemDuration,
          localAlbumSelectorItemDurationContainer, localAlbumSelectorItemLayout,
          localAlbumSelectorItemMask, localAlbumSelectorItemPhoto);
    }
    // Turns the numeric id into its fully qualified resource name. For example, if the four check
    // and duration lookups succeed and the mask is missing, the message ends in
    // package:id/local_album_selector_item_mask.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
