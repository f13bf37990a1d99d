/*
 * Binds the view tree inflated from the fragment_portrait_feed layout, whose root is a
 * SwipeToLoadLayout holding the list, loading and empty views, an offscreen container and the
 * player overlay views. inflate always builds the tree detached and then calls bind. bind checks
 * for each child by id in a fixed order and stops at the first one that is missing. Every method
 * and the constructor first ask PatchRedirectCenter for a redirector, and a non-null one takes
 * over the call and supplies its result.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.loading.BlackLoadingView;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.component.player.portraitplayer.controller.unitview.PortraitVideoPlayerContinueView;
import com.tencent.videolite.android.component.player.portraitplayer.controller.unitview.PortraitVideoPlayerMoreView;
import com.tencent.videolite.android.component.player.portraitplayer.controller.unitview.PortraitVideoPlayerSearchView;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;

public final class FragmentPortraitFeedBinding implements ViewBinding {
  @NonNull
  public SwipeToLoadLayout rootView;

  @NonNull
  public CommonEmptyView emptyInclude;

  @NonNull
  public LinearLayout llPlayerTop;

  @NonNull
  public BlackLoadingView loadingInclude;

  @NonNull
  public FrameLayout portraitFeedOffscreenContainer;

  @NonNull
  public ImpressionRecyclerView swipeTarget;

  /**
   * The same object as rootView: bind takes it by casting the root, not by searching the tree for
   * it.
   */
  @NonNull
  public SwipeToLoadLayout swipeToLoadLayout;

  @NonNull
  public PortraitVideoPlayerContinueView viewPlayerContinue;

  @NonNull
  public PortraitVideoPlayerMoreView viewPlayerMore;

  @NonNull
  public PortraitVideoPlayerSearchView viewPlayerSearch;

  /**
   * Performs no lookups or checks of its own, so any views passed directly bypass the missing-view
   * guarantee that bind gives.
   */
  public FragmentPortraitFeedBinding(@NonNull SwipeToLoadLayout rootView,
      @NonNull CommonEmptyView emptyInclude, @NonNull LinearLayout llPlayerTop,
      @NonNull BlackLoadingView loadingInclude,
      @NonNull FrameLayout portraitFeedOffscreenContainer,
      @NonNull ImpressionRecyclerView swipeTarget, @NonNull SwipeToLoadLayout swipeToLoadLayout,
      @NonNull PortraitVideoPlayerContinueView viewPlayerContinue,
      @NonNull PortraitVideoPlayerMoreView viewPlayerMore,
      @NonNull PortraitVideoPlayerSearchView viewPlayerSearch) {
    // If a redirector is returned, the constructor forwards itself and all ten arguments and
    // returns early, leaving every field unassigned by this code.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18423, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, emptyInclude, llPlayerTop, loadingInclude,
          portraitFeedOffscreenContainer, swipeTarget, swipeToLoadLayout, viewPlayerContinue,
          viewPlayerMore, viewPlayerSearch);
      return;
    }
    this.rootView = rootView;
    this.emptyInclude = emptyInclude;
    this.llPlayerTop = llPlayerTop;
    this.loadingInclude = loadingInclude;
    this.portraitFeedOffscreenContainer = portraitFeedOffscreenContainer;
    this.swipeTarget = swipeTarget;
    this.swipeToLoadLayout = swipeToLoadLayout;
    this.viewPlayerContinue = viewPlayerContinue;
    this.viewPlayerMore = viewPlayerMore;
    this.viewPlayerSearch = viewPlayerSearch;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18423, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Delegates to getTypedRoot, so a redirector on either method can change what getRoot returns.
    return getTypedRoot();
  }

  @NonNull
  public SwipeToLoadLayout getTypedRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18423, (short) 2);
    if (redirector != null) {
      return (SwipeToLoadLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static FragmentPortraitFeedBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18423, (short) 3);
    if (redirector != null) {
      return (FragmentPortraitFeedBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPortraitFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18423, (short) 4);
    if (redirector != null) {
      return (FragmentPortraitFeedBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The tree is built detached and added afterwards, because inflating with attachToRoot true
    // would hand back the parent rather than the SwipeToLoadLayout root that bind has to cast.
    View root = inflater.inflate(R.layout.fragment_portrait_feed, parent, false);
    // Requires a non-null parent when true; the inflate overload without a parent always passes
    // false here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPortraitFeedBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18423, (short) 5);
    if (redirector != null) {
      return (FragmentPortraitFeedBinding) redirector.redirect((short) 5, rootView);
    }
    // Updated before each lookup, so when a break occurs it holds the id that came back null.
    int id;
    // The checks run in declaration order, and only the first missing view is reported. For
    // example, if both view_player_more and view_player_search are absent, the exception names
    // view_player_more.
    missingId: {
      id = R.id.empty_include;
      CommonEmptyView emptyInclude = rootView.findViewById(R.id.empty_include);
      if (emptyInclude == null) {
        break missingId;
      }

      id = R.id.ll_player_top;
      LinearLayout llPlayerTop = rootView.findViewById(R.id.ll_player_top);
      if (llPlayerTop == null) {
        break missingId;
      }

      id = R.id.loading_include;
      BlackLoadingView loadingInclude = rootView.findViewById(R.id.loading_include);
      if (loadingInclude == null) {
        break missingId;
      }

      id = R.id.portrait_feed_offscreen_container;
      FrameLayout portraitFeedOffscreenContainer = rootView.findViewById(R.id.portrait_feed_offscreen_container);
      if (portraitFeedOffscreenContainer == null) {
        break missingId;
      }

      id = R.id.swipe_target;
      ImpressionRecyclerView swipeTarget = rootView.findViewById(R.id.swipe_target);
      if (swipeTarget == null) {
        break missingId;
      }

      // Not a lookup, so id is not updated here: the root itself is the swipe layout, and a root
      // of another type throws ClassCastException instead of the missing-view exception.
      SwipeToLoadLayout swipeToLoadLayout = (SwipeToLoadLayout) rootView;

      id = R.id.view_player_continue;
      PortraitVideoPlayerContinueView viewPlayerContinue = rootView.findViewById(R.id.view_player_continue);
      if (viewPlayerContinue == null) {
        break missingId;
      }

      id = R.id.view_player_more;
      PortraitVideoPlayerMoreView viewPlayerMore = rootView.findViewById(R.id.view_player_more);
      if (viewPlayerMore == null) {
        break missingId;
      }

      id = R.id.view_player_search;
      PortraitVideoPlayerSearchView viewPlayerSearch = rootView.findViewById(R.id.view_player_search);
      if (viewPlayerSearch == null) {
        break missingId;
      }

      // rootView and swipeToLoadLayout get the same object, so both fields always point to a
      // single view.
      return new FragmentPortraitFeedBinding((SwipeToLoadLayout) rootView, emptyInclude, llPlayerTop,
          loadingInclude, portraitFeedOffscreenContainer, swipeTarget, swipeToLoadLayout,
          viewPlayerContinue, viewPlayerMore, viewPlayerSearch);
    }
    // Only the break paths above reach this point, and id holds the one lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
