/*
 * Binds the fragment_home layout to thirteen typed fields: a FrameLayout root and twelve children
 * found by id. inflate builds the tree, adding it to a parent only when asked, then delegates to
 * bind. bind checks each child in turn and builds the instance only when all twelve are present;
 * otherwise it throws with the missing view's resource name. getRoot returns the stored
 * FrameLayout. The constructor and each method first ask PatchRedirectCenter for a redirector
 * keyed by this class and an index from 1 to 5; a non-null one takes over the call.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.SSViewPager;
import com.tencent.videolite.android.business.framework.ui.RecycleViewCustomer;
import com.tencent.videolite.android.loopboardmask.view.HomeTabBottomMaskView;
import com.tencent.videolite.android.loopboardmask.view.HomeTabTopMaskView;
import com.tencent.videolite.android.ui.view.HomeTabBottomBGView;
import com.tencent.videolite.android.ui.view.HomeTabBottomSmallView;
import com.tencent.videolite.android.ui.view.HomeTabHeaderView;

/**
 * Differs from the tab bindings in its FrameLayout root and the extra homeTabTip, ivEdit and
 * llEdit views, so the layout must declare all twelve ids and a FrameLayout top.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Returned by getRoot; set from the view given to bind after a cast to FrameLayout.
   */
  @NonNull
  public FrameLayout rootView;

  @NonNull
  public View backgroundView;

  @NonNull
  public View divider;

  @NonNull
  public SSViewPager feedViewPager;

  @NonNull
  public HomeTabBottomBGView homeTabBottomBg;

  @NonNull
  public HomeTabBottomMaskView homeTabBottomMask;

  @NonNull
  public HomeTabHeaderView homeTabHeaderView;

  @NonNull
  public TextView homeTabTip;

  @NonNull
  public HomeTabTopMaskView homeTabTopMask;

  @NonNull
  public RecycleViewCustomer indicatorRecyclerView;

  @NonNull
  public ImageView ivEdit;

  @NonNull
  public LinearLayout llEdit;

  @NonNull
  public HomeTabBottomSmallView topBg;

  public FragmentHomeBinding(@NonNull FrameLayout rootView, @NonNull View backgroundView,
      @NonNull View divider, @NonNull SSViewPager feedViewPager,
      @NonNull HomeTabBottomBGView homeTabBottomBg,
      @NonNull HomeTabBottomMaskView homeTabBottomMask,
      @NonNull HomeTabHeaderView homeTabHeaderView, @NonNull TextView homeTabTip,
      @NonNull HomeTabTopMaskView homeTabTopMask,
      @NonNull RecycleViewCustomer indicatorRecyclerView, @NonNull ImageView ivEdit,
      @NonNull LinearLayout llEdit, @NonNull HomeTabBottomSmallView topBg) {
    // Under index 1 a redirector receives this instance and all thirteen views; the body then
    // returns at once, leaving the assignments below unrun.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16623, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, backgroundView, divider, feedViewPager,
          homeTabBottomBg, homeTabBottomMask, homeTabHeaderView, homeTabTip, homeTabTopMask,
          indicatorRecyclerView, ivEdit, llEdit, topBg);
      return;
    }
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.divider = divider;
    this.feedViewPager = feedViewPager;
    this.homeTabBottomBg = homeTabBottomBg;
    this.homeTabBottomMask = homeTabBottomMask;
    this.homeTabHeaderView = homeTabHeaderView;
    this.homeTabTip = homeTabTip;
    this.homeTabTopMask = homeTabTopMask;
    this.indicatorRecyclerView = indicatorRecyclerView;
    this.ivEdit = ivEdit;
    this.llEdit = llEdit;
    this.topBg = topBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Index 2; without a redirector getRoot simply returns the field set in the constructor.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16623, (short) 2);
    if (redirector != null) {
      return (FrameLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Index 3; otherwise this overload delegates with a null parent and false, so the root is not
    // attached and gets no parent-derived layout params.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16623, (short) 3);
    if (redirector != null) {
      return (FragmentHomeBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16623, (short) 4);
    if (redirector != null) {
      // The redirector under index 4 gets the arguments as an Object array, with attachToParent
      // boxed to Boolean.
      return (FragmentHomeBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // attachToRoot is fixed at false so that inflate returns the layout's own top view, which bind
    // needs as its root; attaching is done afterwards if requested.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16623, (short) 5);
    if (redirector != null) {
      return (FragmentHomeBinding) redirector.redirect((short) 5, rootView);
    }
    // Each lookup overwrites id before searching, so on a break it identifies exactly the view
    // that was missing and no earlier, found one.
    int id;
    missingId: {
      id = R.id.background_view;
      View backgroundView = rootView.findViewById(id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.feed_view_pager;
      SSViewPager feedViewPager = rootView.findViewById(id);
      if (feedViewPager == null) {
        break missingId;
      }

      id = R.id.home_tab_bottom_bg;
      HomeTabBottomBGView homeTabBottomBg = rootView.findViewById(id);
      if (homeTabBottomBg == null) {
        break missingId;
      }

      id = R.id.home_tab_bottom_mask;
      HomeTabBottomMaskView homeTabBottomMask = rootView.findViewById(id);
      if (homeTabBottomMask == null) {
        break missingId;
      }

      id = R.id.home_tab_header_view;
      HomeTabHeaderView homeTabHeaderView = rootView.findViewById(id);
      if (homeTabHeaderView == null) {
        break missingId;
      }

      // A view with this id that is not a TextView fails with ClassCastException when assigned
      // here, not with the missing-view exception below.
      id = R.id.home_tab_tip;
      TextView homeTabTip = rootView.findViewById(id);
      if (homeTabTip == null) {
        break missingId;
      }

      id = R.id.home_tab_top_mask;
      HomeTabTopMaskView homeTabTopMask = rootView.findViewById(id);
      if (homeTabTopMask == null) {
        break missingId;
      }

      id = R.id.indicator_recycler_view;
      RecycleViewCustomer indicatorRecyclerView = rootView.findViewById(id);
      if (indicatorRecyclerView == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = rootView.findViewById(id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = rootView.findViewById(id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.top_bg;
      HomeTabBottomSmallView topBg = rootView.findViewById(id);
      if (topBg == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null views; the cast of rootView throws
      // ClassCastException if the layout's top is not a FrameLayout.
      return new FragmentHomeBinding((FrameLayout) rootView, backgroundView, divider,
          feedViewPager, homeTabBottomBg, homeTabBottomMask, homeTabHeaderView, homeTabTip,
          homeTabTopMask, indicatorRecyclerView, ivEdit, llEdit, topBg);
    }
    // Example: if every view through indicator_recycler_view is found but iv_edit is absent, id
    // equals R.id.iv_edit here, so the message names iv_edit and ll_edit and top_bg are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
