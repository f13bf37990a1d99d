/*
 * Holds typed references to the thirteen child views of the fragment_sport_tab layout plus its
 * FrameLayout root, so callers read fields instead of repeating findViewById. Construction runs
 * inflate(inflater), then the three-argument inflate, then bind(root), then the constructor; bind
 * can also be called alone on a view inflated elsewhere. Every method first asks
 * PatchRedirectCenter for a redirector, using the first number shared by the whole class and an
 * index of its own. If one is returned, the method hands the call to it and skips its body. bind
 * fails with a NullPointerException naming the first required id it cannot find.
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
import com.tencent.videolite.android.ui.view.SportMoreTabHeaderView;

public final class FragmentSportTabBinding implements ViewBinding {
    /**
     * The inflated layout root. getRoot and getRoot_2 return it, and bind fills it by casting the
     * view it is given to FrameLayout.
     */
    @NonNull
    public FrameLayout rootView;

    /**
     * The fields are public and non-final, so callers can reassign them. bind only builds an
     * instance after finding every child view, so an instance made that way starts with none of
     * them null.
     */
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
    public ImageView ivEdit;

    @NonNull
    public LinearLayout llEdit;

    @NonNull
    public LinearLayout llIndicator;

    @NonNull
    public SportMoreTabHeaderView sportTabHeaderView;

    @NonNull
    public TextView sportTabTip;

    @NonNull
    public HomeTabBottomSmallView topBg;

    public FragmentSportTabBinding(@NonNull FrameLayout rootView, @NonNull View backgroundView,
            @NonNull View divider, @NonNull SSViewPager feedViewPager,
            @NonNull HomeTabBottomBGView homeTabBottomBg,
            @NonNull HomeTabBottomMaskView homeTabBottomMask,
            @NonNull HomeTabTopMaskView homeTabTopMask,
            @NonNull RecycleViewCustomer indicatorRecyclerView, @NonNull ImageView ivEdit,
            @NonNull LinearLayout llEdit, @NonNull LinearLayout llIndicator,
            @NonNull SportMoreTabHeaderView sportTabHeaderView, @NonNull TextView sportTabTip,
            @NonNull HomeTabBottomSmallView topBg) {
      // Index 1 marks the constructor. A non-null redirector receives this object and all fourteen
      // views, and the early return skips every assignment below.
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18370, (short) 1);
      if (redirector != null) {
        redirector.redirect((short) 1, this, rootView, backgroundView, divider, feedViewPager,
            homeTabBottomBg, homeTabBottomMask, homeTabTopMask, indicatorRecyclerView, ivEdit, llEdit,
            llIndicator, sportTabHeaderView, sportTabTip, topBg);
        return;
      }
      // These are plain stores with no checks, because @NonNull annotations are not enforced at
      // run time.
      this.rootView = rootView;
      this.backgroundView = backgroundView;
      this.divider = divider;
      this.feedViewPager = feedViewPager;
      this.homeTabBottomBg = homeTabBottomBg;
      this.homeTabBottomMask = homeTabBottomMask;
      this.homeTabTopMask = homeTabTopMask;
      this.indicatorRecyclerView = indicatorRecyclerView;
      this.ivEdit = ivEdit;
      this.llEdit = llEdit;
      this.llIndicator = llIndicator;
      this.sportTabHeaderView = sportTabHeaderView;
      this.sportTabTip = sportTabTip;
      this.topBg = topBg;
    }

    @Override
    @NonNull
    public View getRoot() {
      // getRoot is the ViewBinding method and returns a plain View. It forwards to getRoot_2, so
      // with no redirectors set both end at rootView, and each of the two can be redirected
      // separately under index 6 or index 2.
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18370, (short) 6);
      if (redirector != null) {
        return (View) redirector.redirect((short) 6, this);
      }
      return getRoot_2();
    }

    @NonNull
    public FrameLayout getRoot_2() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18370, (short) 2);
      if (redirector != null) {
        return (FrameLayout) redirector.redirect((short) 2, this);
      }
      return rootView;
    }

    @NonNull
    public static FragmentSportTabBinding inflate(@NonNull LayoutInflater inflater) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18370, (short) 3);
      if (redirector != null) {
        return (FragmentSportTabBinding) redirector.redirect((short) 3, inflater);
      }
      // A null parent and false give a detached root that gets no layout params from any parent.
      return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSportTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18370, (short) 4);
      if (redirector != null) {
        return (FragmentSportTabBinding) redirector.redirect((short) 4,
            new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
      }
      // The layout is inflated with attachToRoot false and added by hand afterwards, so the
      // layout's own root is returned rather than the parent. A non-null parent still supplies
      // layout params. attachToParent true with a null parent fails at addView.
      View root = inflater.inflate(R.layout.fragment_sport_tab, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static FragmentSportTabBinding bind(@NonNull View rootView) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18370, (short) 5);
      if (redirector != null) {
        return (FragmentSportTabBinding) redirector.redirect((short) 5, rootView);
      }
      // id always holds the id being searched for, so after a break it names the view that was not
      // found.
      int id;
      // Each lookup breaks out of this labeled block on null, and the return inside runs only if
      // all thirteen succeed, so the throw after the block is reached only for a missing view.
      // Because the lookups run in this order, if background_view and divider are both absent the
      // error names background_view.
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
        // If a view has this id but a different class, the cast throws ClassCastException rather
        // than the missing-view error.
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

        id = R.id.iv_edit;
        ImageView ivEdit = (ImageView) rootView.findViewById(id);
        if (ivEdit == null) {
          break missingId;
        }

        id = R.id.ll_edit;
        LinearLayout llEdit = (LinearLayout) rootView.findViewById(id);
        if (llEdit == null) {
          break missingId;
        }

        id = R.id.ll_indicator;
        LinearLayout llIndicator = (LinearLayout) rootView.findViewById(id);
        if (llIndicator == null) {
          break missingId;
        }

        id = R.id.sport_tab_header_view;
        SportMoreTabHeaderView sportTabHeaderView = (SportMoreTabHeaderView) rootView.findViewById(id);
        if (sportTabHeaderView == null) {
          break missingId;
        }

        id = R.id.sport_tab_tip;
        TextView sportTabTip = (TextView) rootView.findViewById(id);
        if (sportTabTip == null) {
          break missingId;
        }

        id = R.id.top_bg;
        HomeTabBottomSmallView topBg = (HomeTabBottomSmallView) rootView.findViewById(id);
        if (topBg == null) {
          break missingId;
        }

        // The root cast runs only after every child was found. It throws ClassCastException if the
        // view passed to bind is not a FrameLayout.
        return new FragmentSportTabBinding((FrameLayout) rootView, backgroundView, divider,
            feedViewPager, homeTabBottomBg, homeTabBottomMask, homeTabTopMask, indicatorRecyclerView,
            ivEdit, llEdit, llIndicator, sportTabHeaderView, sportTabTip, topBg);
      }
      // getResourceName turns the numeric id into its full package:type/name resource name for the
      // message, so a missing top_bg is reported by that entry's name rather than by its number.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
