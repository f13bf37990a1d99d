/*
 * Wraps the views of the item_detail_video_episode_list layout: a FrameLayout root, an empty-state
 * view, a loading view, a full-version container with its TextView, and a SwipeToLoadLayout whose
 * swipe target is an ImpressionRecyclerView. The inflate overloads build the tree and pass it to
 * bind. bind looks up all six children in a fixed order and builds the binding only when every one
 * is present. It otherwise reports the first absent id. getRoot reaches the root through
 * getRootLayout.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingFlashView;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;

// Each member first lets an installed hotfix patch handle the call.
public final class ItemDetailVideoEpisodeListBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @NonNull
  public FrameLayout container;

  @NonNull
  public CommonEmptyView emptyInclude;

  @NonNull
  public FrameLayout fullVersionContainer;

  @NonNull
  public TextView fullVersionTv;

  @NonNull
  public LoadingFlashView loadingInclude;

  @NonNull
  public ImpressionRecyclerView swipeTarget;

  @NonNull
  public SwipeToLoadLayout swipeToLoadLayout;

  public ItemDetailVideoEpisodeListBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull CommonEmptyView emptyInclude,
      @NonNull FrameLayout fullVersionContainer, @NonNull TextView fullVersionTv,
      @NonNull LoadingFlashView loadingInclude, @NonNull ImpressionRecyclerView swipeTarget,
      @NonNull SwipeToLoadLayout swipeToLoadLayout) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1229, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, container, emptyInclude, fullVersionContainer,
          fullVersionTv, loadingInclude, swipeTarget, swipeToLoadLayout);
      // Returning here after a patch handles construction leaves all eight fields unassigned by
      // this body.
      return;
    }
    this.rootView = rootView;
    this.container = container;
    this.emptyInclude = emptyInclude;
    this.fullVersionContainer = fullVersionContainer;
    this.fullVersionTv = fullVersionTv;
    this.loadingInclude = loadingInclude;
    this.swipeTarget = swipeTarget;
    this.swipeToLoadLayout = swipeToLoadLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1229, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Delegating means a patch on getRootLayout also decides getRoot's result.
    return getRootLayout();
  }

  @NonNull
  public FrameLayout getRootLayout() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1229, (short) 2);
    if (redirector != null) {
      return (FrameLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemDetailVideoEpisodeListBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1229, (short) 3);
    if (redirector != null) {
      return (ItemDetailVideoEpisodeListBinding) redirector.redirect((short) 3, inflater);
    }
    // Delegating with a null parent and false keeps a single inflation path, so this call passes
    // through the three-argument overload's patch check and bind's.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailVideoEpisodeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1229, (short) 4);
    if (redirector != null) {
      return (ItemDetailVideoEpisodeListBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The parent is passed only so it can supply layout params; attach is false, and the separate
    // addView decides whether the root joins the parent.
    View root = inflater.inflate(R.layout.item_detail_video_episode_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailVideoEpisodeListBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1229, (short) 5);
    if (redirector != null) {
      return (ItemDetailVideoEpisodeListBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    missingId: {
      // The container field is the same object as the root. A root of another type throws
      // ClassCastException here, before any child is looked up.
      FrameLayout container = (FrameLayout) rootView;

      // The lookups run in a fixed order: empty_include, full_version_container, full_version_tv,
      // loading_include, swipe_target, swipe_to_load_layout. Only the first missing one is
      // reported. If both loading_include and swipe_target are absent, id holds
      // R.id.loading_include when the block breaks.
      id = R.id.empty_include;
      CommonEmptyView emptyInclude = (CommonEmptyView) rootView.findViewById(id);
      if (emptyInclude == null) {
        break missingId;
      }

      id = R.id.full_version_container;
      FrameLayout fullVersionContainer = (FrameLayout) rootView.findViewById(id);
      if (fullVersionContainer == null) {
        break missingId;
      }

      id = R.id.full_version_tv;
      TextView fullVersionTv = (TextView) rootView.findViewById(id);
      if (fullVersionTv == null) {
        break missingId;
      }

      id = R.id.loading_include;
      LoadingFlashView loadingInclude = (LoadingFlashView) rootView.findViewById(id);
      if (loadingInclude == null) {
        break missingId;
      }

      id = R.id.swipe_target;
      // A view with this id that is not an ImpressionRecyclerView fails at this cast with
      // ClassCastException rather than the missing-view error.
      ImpressionRecyclerView swipeTarget = (ImpressionRecyclerView) rootView.findViewById(id);
      if (swipeTarget == null) {
        break missingId;
      }

      id = R.id.swipe_to_load_layout;
      SwipeToLoadLayout swipeToLoadLayout = (SwipeToLoadLayout) rootView.findViewById(id);
      if (swipeToLoadLayout == null) {
        break missingId;
      }

      // This is reached only after all six lookups return non-null; any null breaks out to the
      // throw below.
      return new ItemDetailVideoEpisodeListBinding((FrameLayout) rootView, container, emptyInclude,
          fullVersionContainer, fullVersionTv, loadingInclude, swipeTarget, swipeToLoadLayout);
    }
    // id still holds the value set just before the failed lookup, and getResourceName expands it
    // to its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
