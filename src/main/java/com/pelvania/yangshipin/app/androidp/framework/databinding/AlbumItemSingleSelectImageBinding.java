/*
 * Binds the album_item_single_select_image layout, exposing its root, a GIF tag and a
 * LiteImageView as public fields. inflate creates the view tree with the parent only as a
 * layout-params source, attaches it by hand if asked, and forwards the root to bind. bind resolves
 * the children by ID and either builds the binding or throws a NullPointerException naming the
 * first view it could not find. Every method first checks PatchRedirectCenter under class key 1032
 * with its own index, and a returned redirector takes over that call.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class AlbumItemSingleSelectImageBinding implements ViewBinding {
  /**
   * bind stores the same root object here and in localAlbumSelectorItemLayout.
   */
  @NonNull
  public ConstraintLayout rootView;

  @NonNull
  public ImageView gifTag;

  @NonNull
  public ConstraintLayout localAlbumSelectorItemLayout;

  @NonNull
  public LiteImageView mImgSrc;

  public AlbumItemSingleSelectImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView gifTag, @NonNull ConstraintLayout localAlbumSelectorItemLayout,
      @NonNull LiteImageView mImgSrc) {
    // A hotfix patch, when installed, takes over each method here.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1032, (short) 1);
    if (redirector != null) {
      // When a patch handles construction, this body assigns nothing, and the fields stay null
      // unless the patch fills them.
      redirector.redirect((short) 1, this, rootView, gifTag, localAlbumSelectorItemLayout, mImgSrc);
      return;
    }
    this.rootView = rootView;
    this.gifTag = gifTag;
    this.localAlbumSelectorItemLayout = localAlbumSelectorItemLayout;
    this.mImgSrc = mImgSrc;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1032, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Without a patch at index 6, the result comes from getRoot_2, which a patch at index 2 can
    // still replace.
    return getRoot_2();
  }

  @NonNull
  public ConstraintLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1032, (short) 2);
    if (redirector != null) {
      return (ConstraintLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static AlbumItemSingleSelectImageBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1032, (short) 3);
    if (redirector != null) {
      return (AlbumItemSingleSelectImageBinding) redirector.redirect((short) 3, inflater);
    }
    // Delegates with a null parent and no attaching, giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumItemSingleSelectImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1032, (short) 4);
    if (redirector != null) {
      return (AlbumItemSingleSelectImageBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The inflater never attaches (false), so root is the layout's own top view; attachToParent
    // true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.album_item_single_select_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumItemSingleSelectImageBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1032, (short) 5);
    if (redirector != null) {
      return (AlbumItemSingleSelectImageBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    // The labeled block gives one exit for any missing view: a failed lookup breaks to the shared
    // throw with id still set to that view's ID.
    missingId: {
      id = R.id.gif_tag;
      ImageView gifTag = rootView.findViewById(id);
      if (gifTag == null) {
        break missingId;
      }

      // Cast rather than looked up, so a root of another type fails with a ClassCastException, not
      // the missing-view exception.
      ConstraintLayout localAlbumSelectorItemLayout = (ConstraintLayout) rootView;

      id = R.id.mImgSrc;
      LiteImageView mImgSrc = rootView.findViewById(id);
      if (mImgSrc == null) {
        break missingId;
      }

      return new AlbumItemSingleSelectImageBinding((ConstraintLayout) rootView, gifTag,
          localAlbumSelectorItemLayout, mImgSrc);
    }
    // Example: with gif_tag present and mImgSrc absent, id equals R.id.mImgSrc and the message
    // gives that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
