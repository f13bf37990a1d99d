/*
 * Gives typed access to the views of the item_search_filter_loading layout: an image, two text
 * views and a loading animation under a LinearLayout root. inflate builds the layout and passes
 * its root to bind. bind resolves each child by ID and hands them all to the constructor, and
 * getRoot returns the stored root. Every method first asks PatchRedirectCenter for a redirector
 * keyed by this class's number and the method's own index from 1 to 5. When one is returned, the
 * call is delegated to it and its result is returned in place of the body below.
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
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingFlashView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ItemSearchFilterLoadingBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  /**
   * Holds the same object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public LinearLayout container;

  @NonNull
  public LiteImageView emptyImageUrl;

  @NonNull
  public TextView emptySecondTips;

  @NonNull
  public TextView emptyTips;

  @NonNull
  public LoadingFlashView loadingAnim;

  public ItemSearchFilterLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull LiteImageView emptyImageUrl,
      @NonNull TextView emptySecondTips, @NonNull TextView emptyTips,
      @NonNull LoadingFlashView loadingAnim) {
    // A non-null redirector takes over construction entirely, so the fields below are assigned
    // here only when no redirector exists.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1426, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, container, emptyImageUrl, emptySecondTips,
          emptyTips, loadingAnim);
      return;
    }
    this.rootView = rootView;
    this.container = container;
    this.emptyImageUrl = emptyImageUrl;
    this.emptySecondTips = emptySecondTips;
    this.emptyTips = emptyTips;
    this.loadingAnim = loadingAnim;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1426, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemSearchFilterLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1426, (short) 3);
    if (redirector != null) {
      return (ItemSearchFilterLoadingBinding) redirector.redirect((short) 3, inflater);
    }
    // With a null parent, the inflated root gets no layout parameters from a parent and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchFilterLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1426, (short) 4);
    if (redirector != null) {
      return (ItemSearchFilterLoadingBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Passing false here and adding the view below still lets the inflater use parent to build
    // layout parameters. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_search_filter_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchFilterLoadingBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1426, (short) 5);
    if (redirector != null) {
      return (ItemSearchFilterLoadingBinding) redirector.redirect((short) 5, rootView);
    }
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // Each break leaves id holding the ID whose lookup returned null. The block returns only when
    // all four lookups succeed.
    missingId: {
      // The root must be a LinearLayout; any other type throws ClassCastException here, before any
      // child lookup runs.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.empty_image_url;
      LiteImageView emptyImageUrl = rootView.findViewById(id);
      if (emptyImageUrl == null) {
        break missingId;
      }

      id = R.id.empty_second_tips;
      TextView emptySecondTips = rootView.findViewById(id);
      if (emptySecondTips == null) {
        break missingId;
      }

      id = R.id.empty_tips;
      TextView emptyTips = rootView.findViewById(id);
      if (emptyTips == null) {
        break missingId;
      }

      id = R.id.loading_anim;
      LoadingFlashView loadingAnim = rootView.findViewById(id);
      if (loadingAnim == null) {
        break missingId;
      }

      return new ItemSearchFilterLoadingBinding((LinearLayout) rootView, container, emptyImageUrl,
          emptySecondTips, emptyTips, loadingAnim);
    }
    // For example, if loading_anim is absent, id is R.id.loading_anim, and getResourceName yields
    // a name of the form package:id/loading_anim, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
