/*
 * Binds the location_selection_view layout, rooted at a ConstraintLayout, to fields for its title
 * bar, swipe-to-load container with its recycler target and background, empty and loading
 * placeholders, header spacer and divider. Callers either inflate, which builds the tree
 * unattached and optionally adds it to a parent, or call bind on an existing tree. Both paths end
 * in bind, which resolves all eight children by id and throws with a child's resource name as soon
 * as one is missing. All methods first consult PatchRedirectCenter with class number 1624 and a
 * per-method index, and return the redirector's result when one exists.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.business.framework.ui.RegionSelectionLoadingPlaceHolderView;
import com.tencent.videolite.android.business.framework.ui.titlebar.BaseTitleBar;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;

/**
 * The constructor assigns the fields once, and getRoot and getRootLayout both return the same
 * ConstraintLayout.
 */
public final class LocationSelectionViewBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @NonNull
  public CommonEmptyView emptyInclude;

  @NonNull
  public View headerSpaceView;

  @NonNull
  public RegionSelectionLoadingPlaceHolderView loadingInclude;

  @NonNull
  public ImpressionRecyclerView swipeTarget;

  @NonNull
  public View swipeTargetBg;

  @NonNull
  public SwipeToLoadLayout swipeToLoadLayout;

  @NonNull
  public BaseTitleBar titleBar;

  @NonNull
  public View vDivider;

  public LocationSelectionViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonEmptyView emptyInclude, @NonNull View headerSpaceView,
      @NonNull RegionSelectionLoadingPlaceHolderView loadingInclude,
      @NonNull ImpressionRecyclerView swipeTarget, @NonNull View swipeTargetBg,
      @NonNull SwipeToLoadLayout swipeToLoadLayout, @NonNull BaseTitleBar titleBar,
      @NonNull View vDivider) {
    // If a redirector is registered, it receives this object and every view, and the assignments
    // below are skipped.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1624, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, emptyInclude, headerSpaceView, loadingInclude,
          swipeTarget, swipeTargetBg, swipeToLoadLayout, titleBar, vDivider);
      return;
    }
    this.rootView = rootView;
    this.emptyInclude = emptyInclude;
    this.headerSpaceView = headerSpaceView;
    this.loadingInclude = loadingInclude;
    this.swipeTarget = swipeTarget;
    this.swipeTargetBg = swipeTargetBg;
    this.swipeToLoadLayout = swipeToLoadLayout;
    this.titleBar = titleBar;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1624, (short) 6);
    if (redirector != null) {
      return (View)redirector.redirect((short)6, (Object)this);
    }
    // Routes through getRootLayout, so a redirector registered under either index 6 or index 2 can
    // change what getRoot returns.
    return getRootLayout();
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1624, (short) 2);
    if (redirector != null) {
      return (ConstraintLayout)redirector.redirect((short)2, (Object)this);
    }
    return rootView;
  }

  @NonNull
  public static LocationSelectionViewBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1624, (short) 3);
    if (redirector != null) {
      return (LocationSelectionViewBinding)redirector.redirect((short)3, (Object[])new Object[]{inflater});
    }
    // Same as inflate with a null parent and false, so the result is a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationSelectionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1624, (short) 4);
    if (redirector != null) {
      return (LocationSelectionViewBinding)redirector.redirect((short)4, (Object[])new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Passing false keeps the inflater from attaching, so root is the layout's own top view, which
    // bind then casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.location_selection_view, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationSelectionViewBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1624, (short) 5);
    if (redirector != null) {
      return (LocationSelectionViewBinding)redirector.redirect((short)5, (Object[])new Object[]{rootView});
    }
    int id;
    // The lookups run in a fixed order and id is updated before each one, so the exception reports
    // the first absent view. For example, if swipe_target is missing, empty_include,
    // header_space_view and loading_include were already found, and swipe_target_bg onward are
    // never searched.
    missingId: {
      id = R.id.empty_include;
      CommonEmptyView emptyInclude = rootView.findViewById(id);
      if (emptyInclude == null) {
        break missingId;
      }

      id = R.id.header_space_view;
      View headerSpaceView = rootView.findViewById(id);
      if (headerSpaceView == null) {
        break missingId;
      }

      id = R.id.loading_include;
      RegionSelectionLoadingPlaceHolderView loadingInclude = rootView.findViewById(id);
      if (loadingInclude == null) {
        break missingId;
      }

      id = R.id.swipe_target;
      ImpressionRecyclerView swipeTarget = rootView.findViewById(id);
      if (swipeTarget == null) {
        break missingId;
      }

      id = R.id.swipe_target_bg;
      View swipeTargetBg = rootView.findViewById(id);
      if (swipeTargetBg == null) {
        break missingId;
      }

      id = R.id.swipe_to_load_layout;
      SwipeToLoadLayout swipeToLoadLayout = rootView.findViewById(id);
      if (swipeToLoadLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      BaseTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = rootView.findViewById(id);
      if (vDivider == null) {
        break missingId;
      }

      // Reached only after every lookup returned a view. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new LocationSelectionViewBinding((ConstraintLayout) rootView, emptyInclude,
          headerSpaceView, loadingInclude, swipeTarget, swipeTargetBg, swipeToLoadLayout, titleBar,
          vDivider);
    }
    // Resolves the failing id to its full resource name, which becomes the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
