/*
 * Binds the item_search_h5_banner layout: a banner image, a container, an icon box and a
 * HorizontalScrollView under a FrameLayout root. inflate creates the layout and passes its root to
 * bind. bind looks up the four children by ID and passes them with the root to the constructor,
 * and getRoot hands back the stored root. Each method checks PatchRedirectCenter first, using this
 * class's number and the method's index. When a redirector is returned, it handles the call and
 * its result is returned instead of running the body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ItemSearchH5BannerBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @NonNull
  public LiteImageView bannerImg;

  /**
   * Found by R.id.container below the root, so it is a different object from rootView.
   */
  @NonNull
  public LinearLayout container;

  @NonNull
  public LinearLayout iconBox;

  @NonNull
  public HorizontalScrollView iconScrollBox;

  public ItemSearchH5BannerBinding(@NonNull FrameLayout rootView, @NonNull LiteImageView bannerImg,
      @NonNull LinearLayout container, @NonNull LinearLayout iconBox,
      @NonNull HorizontalScrollView iconScrollBox) {
    // The fields are set here only when this lookup returns null; otherwise the redirector alone
    // handles construction.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1427, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, bannerImg, container, iconBox, iconScrollBox);
      return;
    }
    this.rootView = rootView;
    this.bannerImg = bannerImg;
    this.container = container;
    this.iconBox = iconBox;
    this.iconScrollBox = iconScrollBox;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1427, (short) 2);
    if (redirector != null) {
      return (FrameLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemSearchH5BannerBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1427, (short) 3);
    if (redirector != null) {
      return (ItemSearchH5BannerBinding) redirector.redirect((short) 3, inflater);
    }
    // Passes a null parent and false, so the view is neither attached nor given parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchH5BannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1427, (short) 4);
    if (redirector != null) {
      return (ItemSearchH5BannerBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The inflater gets parent only for layout parameters. Attaching is done by addView below,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_search_h5_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout, but the cast runs only after all four lookups succeed, so a
   * missing child is reported before a wrong root type would be.
   */
  @NonNull
  public static ItemSearchH5BannerBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1427, (short) 5);
    if (redirector != null) {
      return (ItemSearchH5BannerBinding) redirector.redirect((short) 5, rootView);
    }
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // Lookups run in the order banner_img, container, icon_box, icon_scroll_box, and the first
    // null ends the scan. For example, with both icon views missing, only icon_box is named in the
    // exception.
    missingId: {
      id = R.id.banner_img;
      LiteImageView bannerImg = rootView.findViewById(id);
      if (bannerImg == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.icon_box;
      LinearLayout iconBox = rootView.findViewById(id);
      if (iconBox == null) {
        break missingId;
      }

      id = R.id.icon_scroll_box;
      HorizontalScrollView iconScrollBox = rootView.findViewById(id);
      if (iconScrollBox == null) {
        break missingId;
      }

      return new ItemSearchH5BannerBinding((FrameLayout) rootView, bannerImg, container, iconBox,
          iconScrollBox);
    }
    // id still holds the failed lookup's ID, and getResourceName turns it into a package:id/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
