/*
 * Binds the portrait_favorite_guide_view layout, which supplies a bubble ImageView and a title
 * TextView, by inflating it into a caller-supplied parent and finding both children there. inflate
 * attaches the layout to the parent and binds the parent itself, so rootView is the caller's
 * container; bind also works on any existing tree that contains both ids. Each method first asks
 * PatchRedirectCenter for a redirector under its own index and, if one is returned, passes its
 * arguments to it instead of running the local body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class PortraitFavoriteGuideViewBinding implements ViewBinding {
  /**
   * Whatever view bind received; after inflate this is the caller's parent.
   */
  @NonNull
  public View rootView;

  @NonNull
  public ImageView ivBubbleSharp;

  @NonNull
  public TextView tvTitle;

  public PortraitFavoriteGuideViewBinding(@NonNull View rootView,
      @NonNull ImageView ivBubbleSharp, @NonNull TextView tvTitle) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1880, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, ivBubbleSharp, tvTitle);
      return;
    }
    this.rootView = rootView;
    this.ivBubbleSharp = ivBubbleSharp;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1880, (short) 2);
    if (redirector != null) {
      return (View) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static PortraitFavoriteGuideViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1880, (short) 3);
    if (redirector != null) {
      return (PortraitFavoriteGuideViewBinding) redirector.redirect((short) 3, inflater, parent);
    }
    // Checked explicitly because inflation attaches into the parent; a null parent throws
    // NullPointerException with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.portrait_favorite_guide_view, parent);
    // Binds against the parent, since the inflated views were added to it rather than returned as
    // a separate root.
    return bind(parent);
  }

  @NonNull
  public static PortraitFavoriteGuideViewBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1880, (short) 4);
    if (redirector != null) {
      return (PortraitFavoriteGuideViewBinding) redirector.redirect((short) 4, rootView);
    }
    int id;
    // Each lookup sets id first, so if iv_bubble_sharp is present and tv_title is missing, the
    // break leaves id at tv_title and the exception names it.
    missingId: {
      id = R.id.iv_bubble_sharp;
      ImageView ivBubbleSharp = rootView.findViewById(id);
      if (ivBubbleSharp == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new PortraitFavoriteGuideViewBinding(rootView, ivBubbleSharp, tvTitle);
    }
    // Reached only through a break, so id always holds the id of the first view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
