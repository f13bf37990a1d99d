/*
 * Gives typed access to the views of the fragment_deep_sight layout so callers need not search the
 * tree themselves. Either inflate overload builds the view tree and passes it to bind. bind looks
 * up each of seven children by id, stops at the first one absent, and otherwise hands them all to
 * the constructor. getRoot then returns the top ConstraintLayout. The constructor and every method
 * first ask PatchRedirectCenter for a redirector under this class's key and their own index from 1
 * to 5; when one is returned, they run it instead of their own body.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.loading.DeepSightTabLoadingPlaceHolderView;
import com.tencent.videolite.android.business.deepsight.DeepSightGuideView;
import com.tencent.videolite.android.business.framework.ui.NestedRecycleView;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;

/**
 * bind never yields an instance for a tree whose root is not a ConstraintLayout or that lacks any
 * of the seven looked-up ids.
 */
public final class FragmentDeepSightBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @NonNull
  public DeepSightGuideView deepSightGuideView;

  @NonNull
  public CommonEmptyView emptyInclude;

  @NonNull
  public View headerSpaceView;

  @NonNull
  public DeepSightTabLoadingPlaceHolderView loadingInclude;

  @NonNull
  public NestedRecycleView swipeTarget;

  @NonNull
  public View swipeTargetBg;

  @NonNull
  public SwipeToLoadLayout swipeToLoadLayout;

  public FragmentDeepSightBinding(@NonNull ConstraintLayout rootView,
      @NonNull DeepSightGuideView deepSightGuideView, @NonNull CommonEmptyView emptyInclude,
      @NonNull View headerSpaceView, @NonNull DeepSightTabLoadingPlaceHolderView loadingInclude,
      @NonNull NestedRecycleView swipeTarget, @NonNull View swipeTargetBg,
      @NonNull SwipeToLoadLayout swipeToLoadLayout) {
    // Index 1 is the constructor; when a redirector exists, every argument is forwarded to it and
    // the field assignments below are skipped.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16633, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, deepSightGuideView, emptyInclude,
          headerSpaceView, loadingInclude, swipeTarget, swipeTargetBg, swipeToLoadLayout);
      return;
    }
    this.rootView = rootView;
    this.deepSightGuideView = deepSightGuideView;
    this.emptyInclude = emptyInclude;
    this.headerSpaceView = headerSpaceView;
    this.loadingInclude = loadingInclude;
    this.swipeTarget = swipeTarget;
    this.swipeTargetBg = swipeTargetBg;
    this.swipeToLoadLayout = swipeToLoadLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16633, (short) 2);
    if (redirector != null) {
      return (ConstraintLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static FragmentDeepSightBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a redirector this overload inflates with no container, so the root gets no layout
    // params from a parent and is attached nowhere.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16633, (short) 3);
    if (redirector != null) {
      return (FragmentDeepSightBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeepSightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16633, (short) 4);
    if (redirector != null) {
      return (FragmentDeepSightBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // attachToRoot is always false here and attaching is done by hand below; a non-null parent
    // still lets the inflater derive the root's layout params from it.
    View root = inflater.inflate(R.layout.fragment_deep_sight, parent, false);
    // parent is nullable, but passing true with a null parent throws NullPointerException from
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeepSightBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16633, (short) 5);
    if (redirector != null) {
      return (FragmentDeepSightBinding) redirector.redirect((short) 5, rootView);
    }
    // id is set before each lookup so that, once a break leaves the labelled block, it still holds
    // the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.deep_sight_guide_view;
      DeepSightGuideView deepSightGuideView = rootView.findViewById(id);
      if (deepSightGuideView == null) {
        break missingId;
      }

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
      DeepSightTabLoadingPlaceHolderView loadingInclude = rootView.findViewById(id);
      if (loadingInclude == null) {
        break missingId;
      }

      id = R.id.swipe_target;
      NestedRecycleView swipeTarget = rootView.findViewById(id);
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

      // Reached only when all seven lookups succeed; the cast throws ClassCastException if the
      // given root is not a ConstraintLayout.
      return new FragmentDeepSightBinding((ConstraintLayout) rootView, deepSightGuideView,
          emptyInclude, headerSpaceView, loadingInclude, swipeTarget, swipeTargetBg,
          swipeToLoadLayout);
    }
    // Example: if deep_sight_guide_view and empty_include are found but header_space_view is not,
    // id equals R.id.header_space_view here, and getResourceName turns it into the full resource
    // name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
