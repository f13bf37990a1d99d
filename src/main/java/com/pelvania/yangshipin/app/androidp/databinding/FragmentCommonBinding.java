/*
 * Gives typed access to the thirteen views of the fragment_common layout, whose root is a
 * FrameLayout. inflate creates the view tree from R.layout.fragment_common, optionally adds it to
 * a parent, and passes the root to bind. bind resolves twelve children by ID and either builds the
 * binding or throws a NullPointerException naming the first missing one. Callers then read the
 * public fields directly and use getRoot for the top view. Each method starts by asking
 * PatchRedirectCenter for a redirector under this class's number and its own method index;
 * whenever one is found, the call is handed to it and the method's own body is skipped.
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
 * A class that implements the ViewBinding pattern for the fragment_common layout file.
 */
public final class FragmentCommonBinding implements ViewBinding {
  /**
   * bind casts the view it is given to FrameLayout, so the root of fragment_common must be a
   * FrameLayout or binding fails with ClassCastException.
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

  /**
   * Declared with the class RecycleViewCustomer; bind assigns its lookup to this type, so the view
   * carrying indicator_recycler_view must be an instance of it.
   */
  @NonNull
  public RecycleViewCustomer indicatorRecyclerView;

  @NonNull
  public ImageView ivEdit;

  @NonNull
  public LinearLayout llEdit;

  @NonNull
  public HomeTabBottomSmallView topBg;

  public FragmentCommonBinding(@NonNull FrameLayout rootView, @NonNull View backgroundView,
      @NonNull View divider, @NonNull SSViewPager feedViewPager,
      @NonNull HomeTabBottomBGView homeTabBottomBg, @NonNull HomeTabBottomMaskView homeTabBottomMask,
      @NonNull HomeTabHeaderView homeTabHeaderView, @NonNull TextView homeTabTip,
      @NonNull HomeTabTopMaskView homeTabTopMask,
      @NonNull RecycleViewCustomer indicatorRecyclerView, @NonNull ImageView ivEdit,
      @NonNull LinearLayout llEdit, @NonNull HomeTabBottomSmallView topBg) {
    // With a redirector present, the constructor forwards all thirteen views to it and returns,
    // leaving these fields unassigned.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16679, (short) 1);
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
  public View getRoot() {
    // Returns whatever getRootLayout yields, so a redirector installed for index 2 also changes
    // what getRoot returns.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16679, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    return getRootLayout();
  }

  @NonNull
  public FrameLayout getRootLayout() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16679, (short) 2);
    if (redirector != null) {
      return (FrameLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static FragmentCommonBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16679, (short) 3);
    if (redirector != null) {
      return (FragmentCommonBinding) redirector.redirect((short) 3, inflater);
    }
    // Same as inflate(inflater, null, false): the root is created detached and gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16679, (short) 4);
    if (redirector != null) {
      return (FragmentCommonBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The parent is passed only for generating layout params; attaching is done separately, so
    // root is the inflated layout itself, which bind then casts.
    View root = inflater.inflate(R.layout.fragment_common, parent, false);
    // Requires a non-null parent when true; a null parent here ends in a NullPointerException from
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16679, (short) 5);
    if (redirector != null) {
      return (FragmentCommonBinding) redirector.redirect((short) 5, rootView);
    }
    // Holds the ID currently being looked up, so when a break leaves the block it names the view
    // that was not found.
    int id;
    // Any null lookup breaks to the code after the block; otherwise the return inside the block
    // ends the method, so the throw below runs only for a missing view.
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
      // findViewById is generic, so the cast to each declared type happens on assignment; a view
      // with the right ID but an incompatible class throws ClassCastException here instead of
      // breaking out.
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

      // All twelve lookups succeeded; the cast root and the found views are passed in the
      // constructor's parameter order.
      return new FragmentCommonBinding((FrameLayout) rootView, backgroundView, divider,
          feedViewPager, homeTabBottomBg, homeTabBottomMask, homeTabHeaderView, homeTabTip,
          homeTabTopMask, indicatorRecyclerView, ivEdit, llEdit, topBg);
    }
    // Turns the ID into its package:type/entry resource name for the message, so a missing top_bg
    // is reported by its name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
