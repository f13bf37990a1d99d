/*
 * Binds the fragment_actor_new layout, which has four required children, to typed public fields.
 * inflate inflates the layout and passes its root to bind. bind looks up each child by ID and
 * either builds the binding or throws, naming the first ID it did not find. Each method first
 * checks PatchRedirectCenter for a redirector under this class's number and its own index, and
 * hands the whole call to that redirector when one exists.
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
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingFlashView;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;

public final class FragmentActorNewBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot; bind casts the passed view to FrameLayout before storing
   * it.
   */
  @NonNull
  public FrameLayout rootView;

  @NonNull
  public CommonEmptyView emptyInclude;

  @NonNull
  public LoadingFlashView loadingInclude;

  @NonNull
  public ImpressionRecyclerView swipeTarget;

  @NonNull
  public SwipeToLoadLayout swipeToLoadLayout;

  public FragmentActorNewBinding(@NonNull FrameLayout rootView,
      @NonNull CommonEmptyView emptyInclude, @NonNull LoadingFlashView loadingInclude,
      @NonNull ImpressionRecyclerView swipeTarget, @NonNull SwipeToLoadLayout swipeToLoadLayout) {
    // If a redirector is returned for index 1, it gets this object and the five views, and no
    // field is assigned here.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1112, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, emptyInclude, loadingInclude, swipeTarget,
          swipeToLoadLayout);
      return;
    }
    this.rootView = rootView;
    this.emptyInclude = emptyInclude;
    this.loadingInclude = loadingInclude;
    this.swipeTarget = swipeTarget;
    this.swipeToLoadLayout = swipeToLoadLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1112, (short) 2);
    if (redirector != null) {
      return (FrameLayout) redirector.redirect((short) 2, (Object) this);
    }
    
    return rootView;
  }

  @NonNull
  public static FragmentActorNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Index 3 marks the one-argument inflate; without a redirector it delegates with a null parent
    // and no attaching.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1112, (short) 3);
    if (redirector != null) {
      return (FragmentActorNewBinding) redirector.redirect((short) 3, (Object) inflater);
    }

    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActorNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1112, (short) 4);
    if (redirector != null) {
      return (FragmentActorNewBinding) redirector.redirect((short) 4, new Object[] {inflater, parent, attachToParent});
    }

    // The root is always inflated unattached; a non-null parent only supplies its layout params.
    View root = inflater.inflate(R.layout.fragment_actor_new, parent, false);
    // Attaching requires a non-null parent; with a null parent, addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActorNewBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1112, (short) 5);
    if (redirector != null) {
      return (FragmentActorNewBinding) redirector.redirect((short) 5, (Object) rootView);
    }
    
    // The last ID assigned before a break is the one whose view was missing, and the message is
    // built from it after the block.
    int id;
    // The lookups run in the order empty_include, loading_include, swipe_target,
    // swipe_to_load_layout. If, say, swipe_target is absent, the block exits with id equal to
    // R.id.swipe_target and the last lookup is never tried.
    missingId: {
      id = R.id.empty_include;
      CommonEmptyView emptyInclude = (CommonEmptyView) rootView.findViewById(id);
      if (emptyInclude == null) {
        break missingId;
      }

      id = R.id.loading_include;
      LoadingFlashView loadingInclude = (LoadingFlashView) rootView.findViewById(id);
      if (loadingInclude == null) {
        break missingId;
      }

      id = R.id.swipe_target;
      ImpressionRecyclerView swipeTarget = (ImpressionRecyclerView) rootView.findViewById(id);
      if (swipeTarget == null) {
        break missingId;
      }

      id = R.id.swipe_to_load_layout;
      SwipeToLoadLayout swipeToLoadLayout = (SwipeToLoadLayout) rootView.findViewById(id);
      if (swipeToLoadLayout == null) {
        break missingId;
      }

      // Reached only if all four views were found; the root must be a FrameLayout, or this cast
      // throws ClassCastException.
      return new FragmentActorNewBinding((FrameLayout) rootView, emptyInclude, loadingInclude,
          swipeTarget, swipeToLoadLayout);
    }
    // getResourceName gives the package:type/entry name of the missing ID for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
