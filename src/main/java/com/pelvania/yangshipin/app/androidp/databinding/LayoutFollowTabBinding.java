/*
 * Binds the layout_follow_tab layout to typed public fields. The views are a LinearLayout root, a
 * community empty view, a loading placeholder and a swipe-to-load layout with its feed list, plus
 * two plain View fields, headerSpaceView and swipeTargetBg. Inflation goes through inflate, which
 * always ends in bind, and bind can also be given a root that was inflated elsewhere. bind
 * resolves the six children by id in a fixed order and throws at the first one that is absent.
 * Every method first offers the call to a redirector from PatchRedirectCenter and skips its own
 * body when one is returned.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.CommunityEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingPlaceHolderView;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;

public final class LayoutFollowTabBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  /**
   * Typed as CommunityEmptyView, whereas LayoutFragmentLiveBinding casts the same empty_include id
   * to CommonEmptyView.
   */
  @NonNull
  public CommunityEmptyView emptyInclude;

  /**
   * Plain View: bind does no cast for it, so any view type under header_space_view is accepted.
   */
  @NonNull
  public View headerSpaceView;

  @NonNull
  public LoadingPlaceHolderView loadingInclude;

  @NonNull
  public ImpressionRecyclerView swipeTarget;

  @NonNull
  public View swipeTargetBg;

  @NonNull
  public SwipeToLoadLayout swipeToLoadLayout;

  public LayoutFollowTabBinding(@NonNull LinearLayout rootView,
      @NonNull CommunityEmptyView emptyInclude, @NonNull View headerSpaceView,
      @NonNull LoadingPlaceHolderView loadingInclude, @NonNull ImpressionRecyclerView swipeTarget,
      @NonNull View swipeTargetBg, @NonNull SwipeToLoadLayout swipeToLoadLayout) {
    // Index 1 is the constructor; with a redirector, all seven views go to it and this body leaves
    // every field unassigned.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16616, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, emptyInclude, headerSpaceView, loadingInclude,
          swipeTarget, swipeTargetBg, swipeToLoadLayout);
      return;
    }
    this.rootView = rootView;
    this.emptyInclude = emptyInclude;
    this.headerSpaceView = headerSpaceView;
    this.loadingInclude = loadingInclude;
    this.swipeTarget = swipeTarget;
    this.swipeTargetBg = swipeTargetBg;
    this.swipeToLoadLayout = swipeToLoadLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The redirector's result replaces the stored rootView when one exists.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16616, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static LayoutFollowTabBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16616, (short) 3);
    if (redirector != null) {
      return (LayoutFollowTabBinding) redirector.redirect((short) 3, inflater);
    }
    // Passes a null parent and false, so the returned root is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFollowTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16616, (short) 4);
    if (redirector != null) {
      return (LayoutFollowTabBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // attachToRoot is false so that inflate returns the layout root rather than the parent;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.layout_follow_tab, parent, false);
    // A null parent with attachToParent true fails on this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    // The add has already happened, so if bind throws, the root remains in the parent.
    return bind(root);
  }

  @NonNull
  public static LayoutFollowTabBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16616, (short) 5);
    if (redirector != null) {
      return (LayoutFollowTabBinding) redirector.redirect((short) 5, rootView);
    }
    // Kept outside the labelled block so the throw below can name whichever lookup broke out.
    int id;
    // The six lookups run in this order, and the first null ends the search. For example, if
    // swipe_target and swipe_target_bg are both absent, the message names swipe_target.
    missingId: {
      id = R.id.empty_include;
      CommunityEmptyView emptyInclude = (CommunityEmptyView) rootView.findViewById(id);
      if (emptyInclude == null) {
        break missingId;
      }

      id = R.id.header_space_view;
      // No cast here, so this lookup can only fail by returning null, never by a type mismatch.
      View headerSpaceView = rootView.findViewById(id);
      if (headerSpaceView == null) {
        break missingId;
      }

      id = R.id.loading_include;
      LoadingPlaceHolderView loadingInclude = (LoadingPlaceHolderView) rootView.findViewById(id);
      if (loadingInclude == null) {
        break missingId;
      }

      id = R.id.swipe_target;
      ImpressionRecyclerView swipeTarget = (ImpressionRecyclerView) rootView.findViewById(id);
      if (swipeTarget == null) {
        break missingId;
      }

      id = R.id.swipe_target_bg;
      View swipeTargetBg = rootView.findViewById(id);
      if (swipeTargetBg == null) {
        break missingId;
      }

      id = R.id.swipe_to_load_layout;
      SwipeToLoadLayout swipeToLoadLayout = (SwipeToLoadLayout) rootView.findViewById(id);
      if (swipeToLoadLayout == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if the root is of another type.
      return new LayoutFollowTabBinding((LinearLayout) rootView, emptyInclude, headerSpaceView,
          loadingInclude, swipeTarget, swipeTargetBg, swipeToLoadLayout);
    }
    // getResourceName expands the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see the failure as a NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
