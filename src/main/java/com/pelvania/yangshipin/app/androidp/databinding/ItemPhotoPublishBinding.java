/*
 * Binds the item_photo_publish layout: a RelativeLayout root that holds two ImageViews, a
 * LiteImageView and a TextView, each looked up by id. inflate builds the view tree and passes its
 * root to bind. bind checks the four children in a fixed order and then calls the constructor, and
 * it can also be called directly on an existing view. The constructor and every method first query
 * PatchRedirectCenter with this class's key and a per-member index. When a redirector exists, they
 * return its result instead of running the local body.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ItemPhotoPublishBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @NonNull
  public ImageView gifTag;

  @NonNull
  public LiteImageView images;

  @NonNull
  public TextView imagesCover;

  @NonNull
  public ImageView imagesDel;

  @NonNull
  public RelativeLayout imagesWrap;

  public ItemPhotoPublishBinding(@NonNull RelativeLayout rootView, @NonNull ImageView gifTag,
      @NonNull LiteImageView images, @NonNull TextView imagesCover, @NonNull ImageView imagesDel,
      @NonNull RelativeLayout imagesWrap) {
    // On the redirected path, none of the six fields below is assigned by this constructor.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16638, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, gifTag, images, imagesCover, imagesDel,
          imagesWrap);
      return;
    }
    this.rootView = rootView;
    this.gifTag = gifTag;
    this.images = images;
    this.imagesCover = imagesCover;
    this.imagesDel = imagesDel;
    this.imagesWrap = imagesWrap;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16638, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Returns the root widened to View. getRoot_2 returns the same object typed as a
    // RelativeLayout.
    return getRoot_2();
  }

  @NonNull
  public RelativeLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16638, (short) 2);
    if (redirector != null) {
      return (RelativeLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemPhotoPublishBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16638, (short) 3);
    if (redirector != null) {
      return (ItemPhotoPublishBinding) redirector.redirect((short) 3, inflater);
    }
    // Equivalent to inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16638, (short) 4);
    if (redirector != null) {
      return (ItemPhotoPublishBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The layout is inflated unattached and added below only on request. If attachToParent is true
    // and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_photo_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoPublishBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16638, (short) 5);
    if (redirector != null) {
      return (ItemPhotoPublishBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    // Each lookup stores its id in id before searching, so a break reports the first child found
    // missing. For example, if gif_tag exists but images does not, id holds R.id.images at the
    // break, and the later ids are never searched.
    missingId: {
      id = R.id.gif_tag;
      ImageView gifTag = rootView.findViewById(id);
      if (gifTag == null) {
        break missingId;
      }

      id = R.id.images;
      LiteImageView images = rootView.findViewById(id);
      if (images == null) {
        break missingId;
      }

      id = R.id.images_cover;
      TextView imagesCover = rootView.findViewById(id);
      if (imagesCover == null) {
        break missingId;
      }

      id = R.id.images_del;
      ImageView imagesDel = rootView.findViewById(id);
      if (imagesDel == null) {
        break missingId;
      }

      // imagesWrap is not looked up: it is the root itself, so rootView and imagesWrap refer to
      // the same object. The cast throws ClassCastException when the root is not a RelativeLayout,
      // which can only happen after all four lookups succeed.
      RelativeLayout imagesWrap = (RelativeLayout) rootView;

      return new ItemPhotoPublishBinding((RelativeLayout) rootView, gifTag, images, imagesCover,
          imagesDel, imagesWrap);
    }
    // Reached only through a break, so id is the one whose lookup returned null. getResourceName
    // turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
