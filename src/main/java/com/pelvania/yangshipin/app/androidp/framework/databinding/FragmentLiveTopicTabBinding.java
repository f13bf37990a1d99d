/*
 * Collects the seven views of the fragment_live_topic_tab layout, a FrameLayout root holding a
 * refreshable list, its loading and empty placeholders, a header spacer and a tab container, into
 * one object. inflate creates the tree and hands its root to bind; bind checks the six children in
 * order, fails on the first missing one with its resource name, and otherwise builds the binding.
 * Every method starts by asking PatchRedirectCenter for a redirector under this class key and the
 * method's slot, and returns whatever that redirector produces when one is found.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.CommunityEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingPlaceHolderView;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;

public final class FragmentLiveTopicTabBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @NonNull
  public CommunityEmptyView emptyInclude;

  @NonNull
  public View headerSpaceView;

  @NonNull
  public LoadingPlaceHolderView loadingInclude;

  @NonNull
  public FrameLayout postDetailTab;

  @NonNull
  public ImpressionRecyclerView swipeTarget;

  @NonNull
  public SwipeToLoadLayout swipeToLoadLayout;

  /**
   * Only the non-redirect path assigns the fields; a returned redirector makes the constructor
   * exit with them unset.
   */
  public FragmentLiveTopicTabBinding(@NonNull FrameLayout rootView,
      @NonNull CommunityEmptyView emptyInclude, @NonNull View headerSpaceView,
      @NonNull LoadingPlaceHolderView loadingInclude, @NonNull FrameLayout postDetailTab,
      @NonNull ImpressionRecyclerView swipeTarget, @NonNull SwipeToLoadLayout swipeToLoadLayout) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1122, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, emptyInclude, headerSpaceView, loadingInclude,
          postDetailTab, swipeTarget, swipeToLoadLayout);
      return;
    }
    this.rootView = rootView;
    this.emptyInclude = emptyInclude;
    this.headerSpaceView = headerSpaceView;
    this.loadingInclude = loadingInclude;
    this.postDetailTab = postDetailTab;
    this.swipeTarget = swipeTarget;
    this.swipeToLoadLayout = swipeToLoadLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1122, (short) 2);
    if (redirector != null) {
      return (FrameLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static FragmentLiveTopicTabBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1122, (short) 3);
    if (redirector != null) {
      return (FragmentLiveTopicTabBinding) redirector.redirect((short) 3, inflater);
    }
    // Equivalent to inflate(inflater, null, false), so the root is detached and gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveTopicTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1122, (short) 4);
    if (redirector != null) {
      return (FragmentLiveTopicTabBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflating detached and adding afterwards means the add happens before bind validates the
    // tree; if bind then throws, the root stays in parent.
    View root = inflater.inflate(R.layout.fragment_live_topic_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveTopicTabBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1122, (short) 5);
    if (redirector != null) {
      return (FragmentLiveTopicTabBinding) redirector.redirect((short) 5, rootView);
    }
    // On the first missing view, break out with its id for the error message.
    int id;
    // Six lookups run in a fixed order and each miss breaks out with id set to the id just tried.
    // If header_space_view and post_detail_tab are both absent, the message names
    // header_space_view, because it is checked first.
    missingId: {
      id = R.id.empty_include;
      CommunityEmptyView emptyInclude = rootView.findViewById(id);
      if (emptyInclude == null) {
        break missingId;
      }

      id = R.id.header_space_view;
      // Typed as plain View, so any view class carrying header_space_view passes this lookup.
      View headerSpaceView = rootView.findViewById(id);
      if (headerSpaceView == null) {
        break missingId;
      }

      id = R.id.loading_include;
      LoadingPlaceHolderView loadingInclude = rootView.findViewById(id);
      if (loadingInclude == null) {
        break missingId;
      }

      id = R.id.post_detail_tab;
      FrameLayout postDetailTab = rootView.findViewById(id);
      if (postDetailTab == null) {
        break missingId;
      }

      id = R.id.swipe_target;
      ImpressionRecyclerView swipeTarget = rootView.findViewById(id);
      if (swipeTarget == null) {
        break missingId;
      }

      id = R.id.swipe_to_load_layout;
      SwipeToLoadLayout swipeToLoadLayout = rootView.findViewById(id);
      if (swipeToLoadLayout == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after all six lookups
      // have passed.
      return new FragmentLiveTopicTabBinding((FrameLayout) rootView, emptyInclude, headerSpaceView,
          loadingInclude, postDetailTab, swipeTarget, swipeToLoadLayout);
    }
    // Only the break paths reach this point, so id always names a view that findViewById could not
    // locate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
