/*
 * Holds typed references to the ten child views of the fragment_deep_sight_tab layout, built from
 * an inflated or existing view tree. Both inflate overloads end in bind, which finds each child by
 * id in a fixed order. bind throws on the first id with no match; otherwise it passes every view
 * plus the root to the constructor. The constructor and each method check PatchRedirectCenter for
 * a redirector under this class's key and their own index from 1 to 5. If one is present, its
 * result replaces the method's own logic.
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
import com.tencent.videolite.android.basiccomponent.ui.SSViewPager;
import com.tencent.videolite.android.business.framework.ui.RecycleViewCustomer;
import com.tencent.videolite.android.business.search.ui.widget.SearchHotWordsViewFlipper;
import com.tencent.videolite.android.loopboardmask.view.HomeTabBottomMaskView;
import com.tencent.videolite.android.loopboardmask.view.HomeTabTopMaskView;
import com.tencent.videolite.android.ui.view.DeepSightTabHeaderView;
import com.tencent.videolite.android.ui.view.HomeTabBottomBGView;
import com.tencent.videolite.android.ui.view.HomeTabBottomSmallView;

/**
 * All fields are public and are assigned only in the constructor; getRoot reads just rootView,
 * while the other references are there for callers to use directly.
 */
public final class FragmentDeepSightTabBinding implements ViewBinding {
  /**
   * The top of the bound tree; it comes from casting the view handed to bind, so that view itself
   * must be a ConstraintLayout.
   */
  @NonNull
  public ConstraintLayout rootView;

  @NonNull
  public View backgroundView;

  @NonNull
  public View divider;

  @NonNull
  public DeepSightTabHeaderView dsTabHeaderView;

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
  public SearchHotWordsViewFlipper searchHotWords;

  @NonNull
  public HomeTabBottomSmallView topBg;

  public FragmentDeepSightTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundView, @NonNull View divider,
      @NonNull DeepSightTabHeaderView dsTabHeaderView, @NonNull SSViewPager feedViewPager,
      @NonNull HomeTabBottomBGView homeTabBottomBg,
      @NonNull HomeTabBottomMaskView homeTabBottomMask,
      @NonNull HomeTabTopMaskView homeTabTopMask,
      @NonNull RecycleViewCustomer indicatorRecyclerView,
      @NonNull SearchHotWordsViewFlipper searchHotWords,
      @NonNull HomeTabBottomSmallView topBg) {
    // When a redirector is returned for index 1, it receives this instance and all eleven views,
    // and none of the fields below are set by this body.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16614, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, backgroundView, divider, dsTabHeaderView,
          feedViewPager, homeTabBottomBg, homeTabBottomMask, homeTabTopMask,
          indicatorRecyclerView, searchHotWords, topBg);
      return;
    }
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.divider = divider;
    this.dsTabHeaderView = dsTabHeaderView;
    this.feedViewPager = feedViewPager;
    this.homeTabBottomBg = homeTabBottomBg;
    this.homeTabBottomMask = homeTabBottomMask;
    this.homeTabTopMask = homeTabTopMask;
    this.indicatorRecyclerView = indicatorRecyclerView;
    this.searchHotWords = searchHotWords;
    this.topBg = topBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Index 2 is getRoot; the redirector's return value is cast to ConstraintLayout, so it must be
    // one or the cast throws.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16614, (short) 2);
    if (redirector != null) {
      return (ConstraintLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static FragmentDeepSightTabBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16614, (short) 3);
    if (redirector != null) {
      return (FragmentDeepSightTabBinding) redirector.redirect((short) 3, inflater);
    }
    // Equivalent to calling the three-argument overload with a null parent and no attaching,
    // unless a redirector under index 3 answers first.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeepSightTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16614, (short) 4);
    if (redirector != null) {
      // The three arguments are packed into one Object array, with the boolean boxed, before being
      // handed to the redirector under index 4.
      return (FragmentDeepSightTabBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflating with attachToRoot false and adding the view by hand below keeps the returned root
    // equal to the layout's own top view rather than the parent.
    View root = inflater.inflate(R.layout.fragment_deep_sight_tab, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeepSightTabBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16614, (short) 5);
    if (redirector != null) {
      return (FragmentDeepSightTabBinding) redirector.redirect((short) 5, rootView);
    }
    // Holds the id of the lookup in progress; after a break it is the id reported in the
    // exception, so the order of the lookups below decides which missing view is named.
    int id;
    missingId: {
      // findViewById also matches rootView itself and searches all its descendants, so each id
      // only has to appear somewhere in the tree.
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

      id = R.id.ds_tab_header_view;
      DeepSightTabHeaderView dsTabHeaderView = rootView.findViewById(id);
      if (dsTabHeaderView == null) {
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

      id = R.id.search_hot_words;
      SearchHotWordsViewFlipper searchHotWords = rootView.findViewById(id);
      if (searchHotWords == null) {
        break missingId;
      }

      id = R.id.top_bg;
      HomeTabBottomSmallView topBg = rootView.findViewById(id);
      if (topBg == null) {
        break missingId;
      }

      // Only reachable after all ten views were found; each local is non-null here, which is what
      // the NonNull fields rely on.
      return new FragmentDeepSightTabBinding((ConstraintLayout) rootView, backgroundView, divider,
          dsTabHeaderView, feedViewPager, homeTabBottomBg, homeTabBottomMask, homeTabTopMask,
          indicatorRecyclerView, searchHotWords, topBg);
    }
    // Example: a tree holding background_view, divider and ds_tab_header_view but not
    // feed_view_pager breaks out with id equal to R.id.feed_view_pager, and that resource's full
    // name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
