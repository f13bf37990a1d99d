/*
 * Turns the medal statistics fragment layout into one object that holds direct references to its
 * 28 named child views, so callers need no lookups of their own. Callers get an instance from
 * inflate, which inflates R.layout.fragment_medal_statistics and hands the new view to bind, or
 * from bind directly when the view already exists. bind looks up every required id under the given
 * root and throws if any is absent. Every method first asks PatchRedirectCenter for a redirector,
 * using this class's key and its own method index. When one is returned, the call and its
 * arguments are handed to it and its result is used; otherwise the normal body runs.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.FixedViewPager;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingPlaceHolderView;
import com.tencent.videolite.android.business.framework.model.view.CNTeamMedalInfoView;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;
import com.tencent.videolite.android.ui.view.HomeTabBottomBGView;

public final class FragmentMedalStatisticsBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, typed FrameLayout because bind casts the view it receives.
   * getRoot and getRootView both return it. The fields are public and not final, so callers can
   * replace a reference after construction, and nothing here checks them again.
   */
  @NonNull
  public FrameLayout rootView;

  @NonNull
  public RelativeLayout adBattleContainerLayout;

  @NonNull
  public ImageView adTagIv;

  @NonNull
  public AppBarLayout appBarLayout;

  @NonNull
  public ImageView backIconWhite;

  @NonNull
  public LiteImageView battleReportView;

  /**
   * Kept as a plain View because bind looks it up without any cast, so any view type under this id
   * is accepted; headerSpaceView is handled the same way.
   */
  @NonNull
  public View bgColorView;

  @NonNull
  public LinearLayout bgContainerLayout;

  @NonNull
  public HomeTabBottomBGView bgImgView;

  @NonNull
  public LiteImageView bronzeMedalIv;

  @NonNull
  public CNTeamMedalInfoView cnTeamMedalInfoView;

  @NonNull
  public CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public CoordinatorLayout coordinatorLayout;

  @NonNull
  public CommonEmptyView emptyInclude;

  @NonNull
  public LiteImageView goldMedalIv;

  @NonNull
  public View headerSpaceView;

  @NonNull
  public LinearLayout layoutContentContainer;

  @NonNull
  public LoadingPlaceHolderView loadingInclude;

  @NonNull
  public TextView medalHeadLeftTv;

  @NonNull
  public TextView medalHeadLeftTv2;

  @NonNull
  public TextView medalHeadRightTv;

  @NonNull
  public ImageView shareIconWhite;

  @NonNull
  public LiteImageView silverMedalIv;

  @NonNull
  public LinearLayout statisticsHeader;

  @NonNull
  public ImpressionRecyclerView swipeTarget;

  @NonNull
  public LinearLayout swipeTargetContainer;

  @NonNull
  public SwipeToLoadLayout swipeToLoadLayout;

  @NonNull
  public FixedViewPager viewPager;

  public FragmentMedalStatisticsBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout adBattleContainerLayout, @NonNull ImageView adTagIv,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView backIconWhite,
      @NonNull LiteImageView battleReportView, @NonNull View bgColorView,
      @NonNull LinearLayout bgContainerLayout, @NonNull HomeTabBottomBGView bgImgView,
      @NonNull LiteImageView bronzeMedalIv, @NonNull CNTeamMedalInfoView cnTeamMedalInfoView,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull CommonEmptyView emptyInclude,
      @NonNull LiteImageView goldMedalIv, @NonNull View headerSpaceView,
      @NonNull LinearLayout layoutContentContainer, @NonNull LoadingPlaceHolderView loadingInclude,
      @NonNull TextView medalHeadLeftTv, @NonNull TextView medalHeadLeftTv2,
      @NonNull TextView medalHeadRightTv, @NonNull ImageView shareIconWhite,
      @NonNull LiteImageView silverMedalIv, @NonNull LinearLayout statisticsHeader,
      @NonNull ImpressionRecyclerView swipeTarget, @NonNull LinearLayout swipeTargetContainer,
      @NonNull SwipeToLoadLayout swipeToLoadLayout, @NonNull FixedViewPager viewPager) {
    // Index 1 marks the constructor. When a redirector exists, it receives this instance and all
    // 28 views in declaration order.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16714, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, adBattleContainerLayout, adTagIv, appBarLayout, backIconWhite, battleReportView, bgColorView, bgContainerLayout, bgImgView, bronzeMedalIv, cnTeamMedalInfoView, collapsingToolbarLayout, coordinatorLayout, emptyInclude, goldMedalIv, headerSpaceView, layoutContentContainer, loadingInclude, medalHeadLeftTv, medalHeadLeftTv2, medalHeadRightTv, shareIconWhite, silverMedalIv, statisticsHeader, swipeTarget, swipeTargetContainer, swipeToLoadLayout, viewPager);
      // Returning here skips every assignment below, so the fields are set only when no redirector
      // is present.
      return;
    }
    // Each argument is stored in the field with the same name, in the same order that bind passes
    // them.
    this.rootView = rootView;
    this.adBattleContainerLayout = adBattleContainerLayout;
    this.adTagIv = adTagIv;
    this.appBarLayout = appBarLayout;
    this.backIconWhite = backIconWhite;
    this.battleReportView = battleReportView;
    this.bgColorView = bgColorView;
    this.bgContainerLayout = bgContainerLayout;
    this.bgImgView = bgImgView;
    this.bronzeMedalIv = bronzeMedalIv;
    this.cnTeamMedalInfoView = cnTeamMedalInfoView;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.emptyInclude = emptyInclude;
    this.goldMedalIv = goldMedalIv;
    this.headerSpaceView = headerSpaceView;
    this.layoutContentContainer = layoutContentContainer;
    this.loadingInclude = loadingInclude;
    this.medalHeadLeftTv = medalHeadLeftTv;
    this.medalHeadLeftTv2 = medalHeadLeftTv2;
    this.medalHeadRightTv = medalHeadRightTv;
    this.shareIconWhite = shareIconWhite;
    this.silverMedalIv = silverMedalIv;
    this.statisticsHeader = statisticsHeader;
    this.swipeTarget = swipeTarget;
    this.swipeTargetContainer = swipeTargetContainer;
    this.swipeToLoadLayout = swipeToLoadLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    // getRoot delegates to getRootView instead of reading the field, so a redirect placed on
    // getRootView (index 2) also affects this ViewBinding entry point.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16714, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short)6, (Object)this);
    }
    return getRootView();
  }

  @NonNull
  public FrameLayout getRootView() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16714, (short) 2);
    if (redirector != null) {
      return (FrameLayout) redirector.redirect((short)2, (Object)this);
    }
    return rootView;
  }

  @NonNull
  public static FragmentMedalStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Calling with a null parent and attachToRoot false means the layout's root layout params are
    // not resolved against any parent.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16714, (short) 3);
    if (redirector != null) {
      return (FragmentMedalStatisticsBinding) redirector.redirect((short)3, (Object)inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMedalStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16714, (short) 4);
    if (redirector != null) {
      return (FragmentMedalStatisticsBinding) redirector.redirect((short)4, (Object)inflater, (Object)root, (Object)Boolean.valueOf(attachToRoot));
    }
    // The inflater is always called with false. With true it would return the parent instead of
    // the layout's root, and bind would then search the wrong view. Passing root still lets the
    // parent's layout params apply to the new view.
    View view = inflater.inflate(R.layout.fragment_medal_statistics, root, false);
    // Attaching is done by hand after inflation, so root must be non-null whenever attachToRoot is
    // true, because addView is called on it directly.
    if (attachToRoot) {
      root.addView(view);
    }
    // bind receives the layout's root view whether or not it was attached, so both inflate
    // overloads end with the same checks.
    return bind(view);
  }

  @NonNull
  public static FragmentMedalStatisticsBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16714, (short) 5);
    if (redirector != null) {
      return (FragmentMedalStatisticsBinding) redirector.redirect((short)5, (Object)rootView);
    }
    // id is declared outside the labeled block so that, after a break, it still holds the id of
    // the lookup that failed.
    int id;
    // Each lookup sets id first and leaves the block on the first null. Lookups run in the order
    // below, so if several views are missing, only the first in that order is reported.
    missingId: {
      id = R.id.ad_battle_container_layout;
      // findViewById searches rootView and all its descendants. If the view found has a different
      // type, the cast throws ClassCastException instead of the missing-view error.
      RelativeLayout adBattleContainerLayout = (RelativeLayout) rootView.findViewById(id);
      if (adBattleContainerLayout == null) {
        break missingId;
      }

      id = R.id.ad_tag_iv;
      ImageView adTagIv = (ImageView) rootView.findViewById(id);
      if (adTagIv == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = (AppBarLayout) rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.back_icon_white;
      ImageView backIconWhite = (ImageView) rootView.findViewById(id);
      if (backIconWhite == null) {
        break missingId;
      }

      id = R.id.battle_report_view;
      LiteImageView battleReportView = (LiteImageView) rootView.findViewById(id);
      if (battleReportView == null) {
        break missingId;
      }

      id = R.id.bg_color_view;
      View bgColorView = rootView.findViewById(id);
      if (bgColorView == null) {
        break missingId;
      }

      id = R.id.bg_container_layout;
      LinearLayout bgContainerLayout = (LinearLayout) rootView.findViewById(id);
      if (bgContainerLayout == null) {
        break missingId;
      }

      id = R.id.bg_img_view;
      HomeTabBottomBGView bgImgView = (HomeTabBottomBGView) rootView.findViewById(id);
      if (bgImgView == null) {
        break missingId;
      }

      id = R.id.bronze_medal_iv;
      LiteImageView bronzeMedalIv = (LiteImageView) rootView.findViewById(id);
      if (bronzeMedalIv == null) {
        break missingId;
      }

      id = R.id.cn_team_medal_info_view;
      CNTeamMedalInfoView cnTeamMedalInfoView = (CNTeamMedalInfoView) rootView.findViewById(id);
      if (cnTeamMedalInfoView == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) rootView.findViewById(id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView.findViewById(id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.empty_include;
      CommonEmptyView emptyInclude = (CommonEmptyView) rootView.findViewById(id);
      if (emptyInclude == null) {
        break missingId;
      }

      id = R.id.gold_medal_iv;
      LiteImageView goldMedalIv = (LiteImageView) rootView.findViewById(id);
      if (goldMedalIv == null) {
        break missingId;
      }

      id = R.id.header_space_view;
      View headerSpaceView = rootView.findViewById(id);
      if (headerSpaceView == null) {
        break missingId;
      }

      id = R.id.layout_content_container;
      LinearLayout layoutContentContainer = (LinearLayout) rootView.findViewById(id);
      if (layoutContentContainer == null) {
        break missingId;
      }

      id = R.id.loading_include;
      LoadingPlaceHolderView loadingInclude = (LoadingPlaceHolderView) rootView.findViewById(id);
      if (loadingInclude == null) {
        break missingId;
      }

      id = R.id.medal_head_left_tv;
      TextView medalHeadLeftTv = (TextView) rootView.findViewById(id);
      if (medalHeadLeftTv == null) {
        break missingId;
      }

      id = R.id.medal_head_left_tv_2;
      TextView medalHeadLeftTv2 = (TextView) rootView.findViewById(id);
      if (medalHeadLeftTv2 == null) {
        break missingId;
      }

      id = R.id.medal_head_right_tv;
      TextView medalHeadRightTv = (TextView) rootView.findViewById(id);
      if (medalHeadRightTv == null) {
        break missingId;
      }

      id = R.id.share_icon_white;
      ImageView shareIconWhite = (ImageView) rootView.findViewById(id);
      if (shareIconWhite == null) {
        break missingId;
      }

      id = R.id.silver_medal_iv;
      LiteImageView silverMedalIv = (LiteImageView) rootView.findViewById(id);
      if (silverMedalIv == null) {
        break missingId;
      }

      id = R.id.statistics_header;
      LinearLayout statisticsHeader = (LinearLayout) rootView.findViewById(id);
      if (statisticsHeader == null) {
        break missingId;
      }

      id = R.id.swipe_target;
      ImpressionRecyclerView swipeTarget = (ImpressionRecyclerView) rootView.findViewById(id);
      if (swipeTarget == null) {
        break missingId;
      }

      id = R.id.swipe_target_container;
      LinearLayout swipeTargetContainer = (LinearLayout) rootView.findViewById(id);
      if (swipeTargetContainer == null) {
        break missingId;
      }

      id = R.id.swipe_to_load_layout;
      SwipeToLoadLayout swipeToLoadLayout = (SwipeToLoadLayout) rootView.findViewById(id);
      if (swipeToLoadLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      FixedViewPager viewPager = (FixedViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all 28 lookups succeed. rootView itself is cast to FrameLayout, so a
      // root of any other type fails with ClassCastException even though every child was found.
      return new FragmentMedalStatisticsBinding((FrameLayout) rootView, adBattleContainerLayout,
          adTagIv, appBarLayout, backIconWhite, battleReportView, bgColorView, bgContainerLayout,
          bgImgView, bronzeMedalIv, cnTeamMedalInfoView, collapsingToolbarLayout, coordinatorLayout,
          emptyInclude, goldMedalIv, headerSpaceView, layoutContentContainer, loadingInclude,
          medalHeadLeftTv, medalHeadLeftTv2, medalHeadRightTv, shareIconWhite, silverMedalIv,
          statisticsHeader, swipeTarget, swipeTargetContainer, swipeToLoadLayout, viewPager);
    }
    // id still holds the failed lookup's value and is turned into its resource name, in the form
    // package:id/entry. For example, if statistics_header is missing, every earlier lookup has
    // passed, id equals R.id.statistics_header, and the message ends in ":id/statistics_header".
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null: it returns a fully populated binding or throws.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
