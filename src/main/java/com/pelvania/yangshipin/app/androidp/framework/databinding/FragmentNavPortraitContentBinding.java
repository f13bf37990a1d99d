/*
 * Binds the fragment_nav_portrait_content layout, a FrameLayout root with a swipe-to-load list, a
 * second-level navigation list, loading and empty placeholders and a completed-video title pop
 * view, to typed fields. Callers go through inflate, which creates the tree and passes its root to
 * bind, or call bind directly on an existing root. bind looks up the six children one by one,
 * stops at the first absent id and throws with its resource name, and otherwise passes all views
 * to the constructor. Each method first consults PatchRedirectCenter with this class key and its
 * method slot, delegating the entire call when a redirector comes back.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingFlashView;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.business.videodetail.PortraitVideoCompletedTitlePopView;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;

public final class FragmentNavPortraitContentBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @NonNull
  public PortraitVideoCompletedTitlePopView completeVideoTitleTipLayout;

  @NonNull
  public CommonEmptyView emptyInclude;

  @NonNull
  public LoadingFlashView loadingInclude;

  @NonNull
  public RecyclerView rcvSecondNav;

  @NonNull
  public ImpressionRecyclerView swipeTarget;

  @NonNull
  public SwipeToLoadLayout swipeToLoadLayout;

  /**
   * The seven views are stored only when no redirector is returned; otherwise the constructor
   * returns early and leaves the fields unassigned.
   */
  public FragmentNavPortraitContentBinding(@NonNull FrameLayout rootView,
      @NonNull PortraitVideoCompletedTitlePopView completeVideoTitleTipLayout,
      @NonNull CommonEmptyView emptyInclude, @NonNull LoadingFlashView loadingInclude,
      @NonNull RecyclerView rcvSecondNav, @NonNull ImpressionRecyclerView swipeTarget,
      @NonNull SwipeToLoadLayout swipeToLoadLayout) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1125, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, completeVideoTitleTipLayout, emptyInclude,
          loadingInclude, rcvSecondNav, swipeTarget, swipeToLoadLayout);
      return;
    }
    this.rootView = rootView;
    this.completeVideoTitleTipLayout = completeVideoTitleTipLayout;
    this.emptyInclude = emptyInclude;
    this.loadingInclude = loadingInclude;
    this.rcvSecondNav = rcvSecondNav;
    this.swipeTarget = swipeTarget;
    this.swipeToLoadLayout = swipeToLoadLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1125, (short) 2);
    if (redirector != null) {
      return (FrameLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static FragmentNavPortraitContentBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1125, (short) 3);
    if (redirector != null) {
      return (FragmentNavPortraitContentBinding) redirector.redirect((short) 3, inflater);
    }
    // Calls the three-argument form with a null parent and false, so the result is unattached and
    // has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNavPortraitContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1125, (short) 4);
    if (redirector != null) {
      return (FragmentNavPortraitContentBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The inflater is told not to attach; when attachToParent is true the add is done below, and a
    // null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_nav_portrait_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNavPortraitContentBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1125, (short) 5);
    if (redirector != null) {
      return (FragmentNavPortraitContentBinding) redirector.redirect((short) 5, rootView);
    }
    // On the first missing view, break out with its id for the error message.
    int id;
    // Each lookup sets id before searching, so a break leaves id on the missing view. For example,
    // if rcv_second_nav is absent, the four earlier lookups pass and the message names
    // rcv_second_nav; the swipe views are never searched.
    missingId: {
      id = R.id.complete_video_title_tip_layout;
      PortraitVideoCompletedTitlePopView completeVideoTitleTipLayout = rootView.findViewById(id);
      if (completeVideoTitleTipLayout == null) {
        break missingId;
      }

      id = R.id.empty_include;
      CommonEmptyView emptyInclude = rootView.findViewById(id);
      if (emptyInclude == null) {
        break missingId;
      }

      id = R.id.loading_include;
      LoadingFlashView loadingInclude = rootView.findViewById(id);
      if (loadingInclude == null) {
        break missingId;
      }

      id = R.id.rcv_second_nav;
      // findViewById's generic result is cast to the declared type at assignment, so a view with
      // this id but of an unrelated class throws ClassCastException rather than taking the
      // missing-view path.
      RecyclerView rcvSecondNav = rootView.findViewById(id);
      if (rcvSecondNav == null) {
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

      // The root must be a FrameLayout; any other root class fails this cast with
      // ClassCastException even though every child was found.
      return new FragmentNavPortraitContentBinding((FrameLayout) rootView,
          completeVideoTitleTipLayout, emptyInclude, loadingInclude, rcvSecondNav, swipeTarget,
          swipeToLoadLayout);
    }
    // getResourceName converts the failing id into its package:type/name string, which is appended
    // to the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
