/*
 * Wraps the views of the item_search_big_poster_list_item layout: a LinearLayout root holding a
 * LiteImageView and a TextView. Both inflate overloads build the layout and pass its root to bind,
 * which looks up each child by ID and either calls the constructor or throws a
 * NullPointerException naming the first child it could not find. Every method first asks
 * PatchRedirectCenter for a redirector, using this class's number and its own method number; when
 * one is returned, the call goes to it and the local body is skipped.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ItemSearchBigPosterListItemBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public LiteImageView itemImage;

  @NonNull
  public TextView itemTitle;

  public ItemSearchBigPosterListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LiteImageView itemImage, @NonNull TextView itemTitle) {
    // The three field assignments below run only when no redirector is returned for the
    // constructor.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1416, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, itemImage, itemTitle);
      return;
    }
    this.rootView = rootView;
    this.itemImage = itemImage;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    // getRoot returns through getRootLayout, so when getRoot itself is not redirected, a
    // redirector on getRootLayout still decides what root is returned.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1416, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1416, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemSearchBigPosterListItemBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1416, (short) 3);
    if (redirector != null) {
      return (ItemSearchBigPosterListItemBinding) redirector.redirect((short) 3, inflater);
    }
    // The one-argument form inflates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchBigPosterListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1416, (short) 4);
    if (redirector != null) {
      return (ItemSearchBigPosterListItemBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The parent is passed with attach set to false so it can still shape the inflated root, and
    // attachment is done separately by addView, so bind always gets the item root rather than the
    // parent. A true attachToParent with a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.item_search_big_poster_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchBigPosterListItemBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1416, (short) 5);
    if (redirector != null) {
      return (ItemSearchBigPosterListItemBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    missingId: {
      // Each lookup stores its ID in id before it searches, so a break leaves id holding the view
      // that was missing. For example, if item_image is found but item_title is not, the message
      // names item_title.
      id = R.id.item_image;
      LiteImageView itemImage = (LiteImageView) rootView.findViewById(id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = (TextView) rootView.findViewById(id);
      if (itemTitle == null) {
        break missingId;
      }

      // Both children were found; the root must be a LinearLayout, or this cast throws
      // ClassCastException.
      return new ItemSearchBigPosterListItemBinding((LinearLayout) rootView, itemImage, itemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
