/*
 * Wraps the local_album_select_layout view tree, whose root must be a RelativeLayout, and exposes
 * its cover image, delete icon, duration text, mask and tip text as fields. The inflate overloads
 * build the tree without attaching it, optionally add it to a parent, and pass it to bind. bind
 * looks up each required child and either builds the holder or throws with the missing id's name.
 * Each method first checks PatchRedirectCenter under class number 1623 and its own index. When a
 * redirector is present, its result is returned instead of running the body.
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
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class LocalAlbumSelectLayoutBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @NonNull
  public LiteImageView selectedCover;

  @NonNull
  public ImageView selectedDel;

  @NonNull
  public TextView selectedDuration;

  @NonNull
  public ImageView selectedMask;

  @NonNull
  public TextView tvTouchLastTips;

  public LocalAlbumSelectLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LiteImageView selectedCover, @NonNull ImageView selectedDel,
      @NonNull TextView selectedDuration, @NonNull ImageView selectedMask,
      @NonNull TextView tvTouchLastTips) {
    // With a redirector present, the fields are not assigned here.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1623, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, selectedCover, selectedDel, selectedDuration,
          selectedMask, tvTouchLastTips);
      return;
    }
    this.rootView = rootView;
    this.selectedCover = selectedCover;
    this.selectedDel = selectedDel;
    this.selectedDuration = selectedDuration;
    this.selectedMask = selectedMask;
    this.tvTouchLastTips = tvTouchLastTips;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1623, (short) 6);
    if (redirector != null) {
      return (View)redirector.redirect((short)6, (Object)this);
    }
    // Delegates so the root is read through getRootLayout and its own redirect check under index
    // 2.
    return getRootLayout();
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1623, (short) 2);
    if (redirector != null) {
      return (RelativeLayout)redirector.redirect((short)2, (Object)this);
    }
    return rootView;
  }

  @NonNull
  public static LocalAlbumSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1623, (short) 3);
    if (redirector != null) {
      return (LocalAlbumSelectLayoutBinding)redirector.redirect((short)3, (Object[])new Object[]{inflater});
    }
    // Equivalent to inflating with no parent and no attachment, so the result is a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalAlbumSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1623, (short) 4);
    if (redirector != null) {
      return (LocalAlbumSelectLayoutBinding)redirector.redirect((short)4, (Object[])new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Passing false still lets a non-null parent supply layout parameters, while attachment
    // happens through addView below. That way root is always the layout's own view, never the
    // parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.local_album_select_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalAlbumSelectLayoutBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1623, (short) 5);
    if (redirector != null) {
      return (LocalAlbumSelectLayoutBinding)redirector.redirect((short)5, (Object[])new Object[]{rootView});
    }
    int id;
    // A break from any failed lookup skips the return and lands at the throw below, with id still
    // holding that lookup's id. The message therefore names the first missing view in this fixed
    // order.
    missingId: {
      id = R.id.selected_cover;
      LiteImageView selectedCover = rootView.findViewById(id);
      if (selectedCover == null) {
        break missingId;
      }

      id = R.id.selected_del;
      ImageView selectedDel = rootView.findViewById(id);
      if (selectedDel == null) {
        break missingId;
      }

      id = R.id.selected_duration;
      TextView selectedDuration = rootView.findViewById(id);
      if (selectedDuration == null) {
        break missingId;
      }

      id = R.id.selected_mask;
      ImageView selectedMask = rootView.findViewById(id);
      if (selectedMask == null) {
        break missingId;
      }

      id = R.id.tv_touch_last_tips;
      TextView tvTouchLastTips = rootView.findViewById(id);
      if (tvTouchLastTips == null) {
        break missingId;
      }

      // The cast requires rootView to be a RelativeLayout. Any other view type throws
      // ClassCastException here, even though all five children were found.
      return new LocalAlbumSelectLayoutBinding((RelativeLayout) rootView, selectedCover,
          selectedDel, selectedDuration, selectedMask, tvTouchLastTips);
    }
    // Converts the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
