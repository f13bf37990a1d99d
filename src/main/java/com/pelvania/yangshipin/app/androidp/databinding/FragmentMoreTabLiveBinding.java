/*
 * Binds the live "more tab" fragment layout to an object holding its nine named child views.
 * inflate inflates R.layout.fragment_more_tab_live, optionally attaches it by hand, and passes the
 * result to bind. bind finds each required id under the root and throws if one is missing. Each
 * method first asks PatchRedirectCenter for a redirector under this class's key and its own method
 * index, and hands the call over whenever one is returned.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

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
import com.tencent.videolite.android.ui.view.LiveMoreTabHeaderView;

public final class FragmentMoreTabLiveBinding implements ViewBinding {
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
  public HomeTabTopMaskView homeTabTopMask;

  @NonNull
  public RecycleViewCustomer indicatorRecyclerView;

  @NonNull
  public LiveMoreTabHeaderView liveTabHeaderView;

  @NonNull
  public HomeTabBottomSmallView topBg;

  public FragmentMoreTabLiveBinding(@NonNull FrameLayout rootView,
      @NonNull View backgroundView, @NonNull View divider, @NonNull SSViewPager feedViewPager,
      @NonNull HomeTabBottomBGView homeTabBottomBg, @NonNull HomeTabBottomMaskView homeTabBottomMask,
      @NonNull HomeTabTopMaskView homeTabTopMask,
      @NonNull RecycleViewCustomer indicatorRecyclerView,
      @NonNull LiveMoreTabHeaderView liveTabHeaderView, @NonNull HomeTabBottomSmallView topBg) {
    // When a redirector exists, it receives this instance and the ten views, and the return below
    // leaves every field unassigned.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16643, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, backgroundView, divider, feedViewPager, homeTabBottomBg, homeTabBottomMask, homeTabTopMask, indicatorRecyclerView, liveTabHeaderView, topBg);
      return;
    }
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.divider = divider;
    this.feedViewPager = feedViewPager;
    this.homeTabBottomBg = homeTabBottomBg;
    this.homeTabBottomMask = homeTabBottomMask;
    this.homeTabTopMask = homeTabTopMask;
    this.indicatorRecyclerView = indicatorRecyclerView;
    this.liveTabHeaderView = liveTabHeaderView;
    this.topBg = topBg;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16643, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short)6, (Object)this);
    }
    // Goes through getRootView rather than the field, so a redirect on index 2 changes this result
    // too.
    return getRootView();
  }

  @NonNull
  public FrameLayout getRootView() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16643, (short) 2);
    if (redirector != null) {
      return (FrameLayout) redirector.redirect((short)2, (Object)this);
    }
    return rootView;
  }

  @NonNull
  public static FragmentMoreTabLiveBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16643, (short) 3);
    if (redirector != null) {
      return (FragmentMoreTabLiveBinding) redirector.redirect((short)3, (Object)inflater);
    }
    // A null parent means the layout's root layout params are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreTabLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16643, (short) 4);
    if (redirector != null) {
      return (FragmentMoreTabLiveBinding) redirector.redirect((short)4, (Object)inflater, (Object)root, (Object)Boolean.valueOf(attachToRoot));
    }
    // false keeps the inflater returning the layout's own root rather than the parent, which is
    // the view bind must search. A non-null root is required when attachToRoot is true, because
    // addView is then called on it.
    View view = inflater.inflate(R.layout.fragment_more_tab_live, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static FragmentMoreTabLiveBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16643, (short) 5);
    if (redirector != null) {
      return (FragmentMoreTabLiveBinding) redirector.redirect((short)5, (Object)rootView);
    }
    int id;
    // id is assigned before each lookup so that, after a break out of this block, it names the
    // first view found missing. Lookups run in the order shown.
    missingId: {
      id = R.id.background_view;
      // No cast here, so any view type is accepted for background_view and divider. The typed
      // lookups below throw ClassCastException if the view under an id has a different class.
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
      SSViewPager feedViewPager = (SSViewPager) rootView.findViewById(id);
      if (feedViewPager == null) {
        break missingId;
      }

      id = R.id.home_tab_bottom_bg;
      HomeTabBottomBGView homeTabBottomBg = (HomeTabBottomBGView) rootView.findViewById(id);
      if (homeTabBottomBg == null) {
        break missingId;
      }

      id = R.id.home_tab_bottom_mask;
      HomeTabBottomMaskView homeTabBottomMask = (HomeTabBottomMaskView) rootView.findViewById(id);
      if (homeTabBottomMask == null) {
        break missingId;
      }

      id = R.id.home_tab_top_mask;
      HomeTabTopMaskView homeTabTopMask = (HomeTabTopMaskView) rootView.findViewById(id);
      if (homeTabTopMask == null) {
        break missingId;
      }

      id = R.id.indicator_recycler_view;
      RecycleViewCustomer indicatorRecyclerView = (RecycleViewCustomer) rootView.findViewById(id);
      if (indicatorRecyclerView == null) {
        break missingId;
      }

      id = R.id.live_tab_header_view;
      LiveMoreTabHeaderView liveTabHeaderView = (LiveMoreTabHeaderView) rootView.findViewById(id);
      if (liveTabHeaderView == null) {
        break missingId;
      }

      id = R.id.top_bg;
      HomeTabBottomSmallView topBg = (HomeTabBottomSmallView) rootView.findViewById(id);
      if (topBg == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout, so a root of another type fails here even after all nine
      // children were found.
      return new FragmentMoreTabLiveBinding((FrameLayout) rootView, backgroundView, divider,
          feedViewPager, homeTabBottomBg, homeTabBottomMask, homeTabTopMask, indicatorRecyclerView,
          liveTabHeaderView, topBg);
    }
    // getResourceName converts the failed id into its package:id/entry name for the message. For
    // example, a missing top_bg, the last lookup, gives a message ending in ":id/top_bg".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
