/*
 * Binds the item_favorite layout's child views to typed fields, so callers reach the checkbox,
 * poster image, image frame, title, detail text and mark label without repeated lookups. Callers
 * get an instance from either inflate overload, or call bind on a view that is already inflated.
 * Both inflate overloads inflate the layout and pass its root to bind. bind resolves each child by
 * id in a fixed order and stops at the first missing one, throwing an exception that names that
 * id. Every method first asks the patch center for a redirector, and when one is registered it
 * returns the redirector's result instead of running its own body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.edit.CheckView;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ItemFavoriteBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @NonNull
  public CheckView checkbox;

  /**
   * When built by bind, this is the same object as rootView, because bind passes the root for both
   * parameters.
   */
  @NonNull
  public RelativeLayout container;

  @NonNull
  public LiteImageView image;

  @NonNull
  public FrameLayout imageFl;

  @NonNull
  public TextView itemDetail;

  @NonNull
  public TextView itemTitle;

  @NonNull
  public MarkLabelView posterMarklabel;

  public ItemFavoriteBinding(@NonNull RelativeLayout rootView, @NonNull CheckView checkbox,
      @NonNull RelativeLayout container, @NonNull LiteImageView image,
      @NonNull FrameLayout imageFl, @NonNull TextView itemDetail, @NonNull TextView itemTitle,
      @NonNull MarkLabelView posterMarklabel) {
    // Hot-patch hook: a registered redirector replaces the method body.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1249, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, checkbox, container, image, imageFl,
          itemDetail, itemTitle, posterMarklabel);
      return;
    }
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.container = container;
    this.image = image;
    this.imageFl = imageFl;
    this.itemDetail = itemDetail;
    this.itemTitle = itemTitle;
    this.posterMarklabel = posterMarklabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1249, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Goes through the typed accessor so that a redirector registered for either method can take
    // over. Without one, the result is the root stored at construction.
    return getRoot_2();
  }

  @NonNull
  public RelativeLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1249, (short) 2);
    if (redirector != null) {
      return (RelativeLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1249, (short) 3);
    if (redirector != null) {
      return (ItemFavoriteBinding) redirector.redirect((short) 3, inflater);
    }
    // Inflates with no parent and no attachment, so a parent never supplies the root's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1249, (short) 4);
    if (redirector != null) {
      return (ItemFavoriteBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflates with attachToRoot false and attaches by hand afterward, so the returned view is
    // always the layout root rather than the parent. If attachToParent is true, parent must be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavoriteBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1249, (short) 5);
    if (redirector != null) {
      return (ItemFavoriteBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    // Each lookup stores its id in id before calling findViewById, so a break leaves id naming the
    // view that was not found. For example, if checkbox is found but image is not, id holds
    // R.id.image and the message names that resource.
    missingId: {
      id = R.id.checkbox;
      CheckView checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      // The root itself serves as the container, so no lookup is needed. A root that is not a
      // RelativeLayout throws ClassCastException here instead of the missing-view error.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.image;
      LiteImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_fl;
      FrameLayout imageFl = rootView.findViewById(id);
      if (imageFl == null) {
        break missingId;
      }

      id = R.id.item_detail;
      TextView itemDetail = rootView.findViewById(id);
      if (itemDetail == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = rootView.findViewById(id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.poster_marklabel;
      MarkLabelView posterMarklabel = rootView.findViewById(id);
      if (posterMarklabel == null) {
        break missingId;
      }

      // The root appears twice because it fills both the rootView and container parameters.
      return new ItemFavoriteBinding(container, checkbox, container, image, imageFl,
          itemDetail, itemTitle, posterMarklabel);
    }
    // Reached only through a break. getResourceName turns the failed numeric id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
