/*
 * Loads medal statistics for the match and board IDs passed in the fragment arguments, then fills
 * a collapsible header and a pager of ranking lists from the response. The refresh manager sends
 * the request built by createCustomFeedRequest. doParseForNetWork checks the response, decides
 * whether it counts as empty, and adds the first ranking's models to the feed list. It then posts
 * onGetStatistics, which binds the background, share button, ad tag, battle report, team summary,
 * tab headers and pager pages. processSuccess and processFailed post visibility changes after each
 * load. rankDataList and pagerAdapter decide whether a later load rebuilds the pager or only
 * refreshes its pages. topBgImgHeight and lastOffset drive the stretch of the background image
 * while the list is pulled.
 */
package com.tencent.videolite.android.ui.fragment;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.pelvania.yangshipin.app.androidp.R;
import com.google.android.material.appbar.AppBarLayout;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;
import com.tencent.videolite.android.basiccomponent.ui.FixedViewPager;
import com.tencent.videolite.android.business.framework.fragment.CommonFeedFragment;
import com.tencent.videolite.android.business.framework.model.view.CNTeamMedalInfoView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.business.framework.utils.ShareUtils;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.refreshmanager.utils.RefreshManagerToastHelper;
import com.tencent.videolite.android.component.simperadapter.pager.fragment.SimplePagerAdapter;
import com.tencent.videolite.android.datamodel.cctvjce.MedalDetailsInfo;
import com.tencent.videolite.android.datamodel.cctvjce.MedalListItem;
import com.tencent.videolite.android.datamodel.cctvjce.MedalStatisticsRequest;
import com.tencent.videolite.android.datamodel.cctvjce.MedalStatisticsResponse;
import com.tencent.videolite.android.datamodel.cctvjce.RankData;
import com.tencent.videolite.android.datamodel.cctvjce.ShareItem;
import com.tencent.videolite.android.datamodel.cctvjce.TeamMedalInfoItem;
import com.tencent.videolite.android.datamodel.cctvjce.TeamMedalStatisticalInfo;
import com.tencent.videolite.android.datamodel.cctvjce.bgImgInfo;
import com.tencent.videolite.android.ui.view.HomeTabBottomBGView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.route2.ActionUtils;
import app.dialog.SafeClickListener;
import app.dialog.ThrottledClickListener;
import app.ai.digest.markdown.ImageLoadHelper;
import app.ai.digest.markdown.PageReporter2;
import app.image.request.ImageRequestBuilder2;
import app.http.task.ResponseData;
import app.pagelist.state.DataParser;
import refresh.ui.api.ListRefreshHelper;
import refresh.ui.api.RequestBuilder;
import app.pulltorefresh.listener.DragStateFlag;
import app.config.flags.AppContextHolder;
import n.z.h0.a.v2.report.ReportCenter;
import app.home.cache.FullScreenHelper;
import app.share2.ShareManager;
import app.ui.util.UriUtils2;

public class MedalStatisticsFragment extends CommonFeedFragment {

    /**
     * Share data from the latest response; updateShareInfo sets it and the share click reads it,
     * so it stays null until a response has been bound.
     */
    private ShareItem mShareItem;
    private List<Class<? extends Fragment>> mFragmentClassList;
    private SimplePagerAdapter pagerAdapter;
    /**
     * Ranking list applied by the last call to updateMedalListFragment; isSameRankDataList
     * compares new responses against it to choose between rebuilding the pager and refreshing its
     * pages.
     */
    private List<RankData> rankDataList;
    private String matchId;
    private String boardId;

    private View bgContainerLayout;
    private View layoutContentContainer;
    private View statisticsHeader;

    private HomeTabBottomBGView bgImgView;

    /**
     * Base height used to scale the background image while pulling; it starts at a fixed dp value
     * and is replaced by the real height that the background view reports.
     */
    private int topBgImgHeight;
    /**
     * Last header offset applied to the background, so repeated zero offsets don't re-lay out the
     * views.
     */
    private int lastOffset;
    private AppBarLayout appBarLayout;
    private ImageView shareIconWhite;
    private ImageView backIconWhite;
    private CNTeamMedalInfoView cnTeamMedalInfoView;
    private View adAndBattleContainerView;
    private LiteImageView battleReportView;
    private ImageView adTagView;
    private View bgColorView;

    private TextView medalHeadLeftTv;
    private TextView medalHeadLeftTv2;
    private TextView medalHeadRightTv;
    private LiteImageView goldMedalIv;
    private LiteImageView silverMedalIv;
    private LiteImageView bronzeMedalIv;
    private FixedViewPager viewPager;

    public MedalStatisticsFragment() {
        // Falls back to 280dp converted through the application context, because the background
        // view reports its actual height only after its image loads.
        topBgImgHeight = UIHelper.dpToPx(AppContextHolder.getAppContext(), 280f);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_medal_statistics;
    }

    @Override
    public boolean interceptByCustomRequest() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the IDs in onCreate, before any view or request exists, so createCustomFeedRequest
        // always sees them; a missing argument leaves the field null.
        initData();
    }

    private void initData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            matchId = arguments.getString("matchID");
            boardId = arguments.getString("boardID");
        }
    }

    @Override
    public void findView() {
        super.findView();
        initViews();
        // Pull dragging starts disabled; the app bar offset listener below re-enables it only
        // while the bar is fully expanded.
        DragStateFlag.disable();
    }

    private void initViews() {
        // These base-class fields are assigned by hand from this fragment's own layout so the
        // inherited refresh and empty-state logic works on these views.
        swipe_to_load_layout = mRootView.findViewById(R.id.swipe_to_load_layout);
        loading_include = mRootView.findViewById(R.id.loading_include);
        empty_include = mRootView.findViewById(R.id.empty_include);
        headSpaceView = mRootView.findViewById(R.id.header_space_view);

        swipe_to_load_layout.setNotCancelSlideIntercept();
        bgContainerLayout = mRootView.findViewById(R.id.bg_container_layout);
        layoutContentContainer = mRootView.findViewById(R.id.layout_content_container);
        bgColorView = mRootView.findViewById(R.id.bg_color_view);
        bgImgView = (HomeTabBottomBGView) mRootView.findViewById(R.id.bg_img_view);
        // Replaces the default header height with the measured one so that updateFirstVIew scales
        // relative to the image actually shown.
        bgImgView.setBgHeightCb(
                new HomeTabBottomBGView.HeightCallback() {
                    @Override
                    public void onHeightChanged(int height, Bitmap bitmap) {
                        topBgImgHeight = height;
                    }
                });

        backIconWhite = mRootView.findViewById(R.id.back_icon_white);
        shareIconWhite = mRootView.findViewById(R.id.share_icon_white);
        adAndBattleContainerView = mRootView.findViewById(R.id.ad_battle_container_layout);
        adTagView = mRootView.findViewById(R.id.ad_tag_iv);
        battleReportView = mRootView.findViewById(R.id.battle_report_view);
        // Tags the battle report view for exposure reporting as soon as it is found, before any
        // data is bound to it.
        reportBattleReportView();

        appBarLayout = mRootView.findViewById(R.id.app_bar_layout);
        cnTeamMedalInfoView = mRootView.findViewById(R.id.cn_team_medal_info_view);

        statisticsHeader = mRootView.findViewById(R.id.statistics_header);
        medalHeadLeftTv = mRootView.findViewById(R.id.medal_head_left_tv);
        medalHeadLeftTv2 = mRootView.findViewById(R.id.medal_head_left_tv_2);
        medalHeadRightTv = mRootView.findViewById(R.id.medal_head_right_tv);
        goldMedalIv = mRootView.findViewById(R.id.gold_medal_iv);
        silverMedalIv = mRootView.findViewById(R.id.silver_medal_iv);
        bronzeMedalIv = mRootView.findViewById(R.id.bronze_medal_iv);

        viewPager = mRootView.findViewById(R.id.viewPager);
        // Keeps the tab header styling in step with swipes; tab clicks call processSelectMedalTab
        // themselves as well as moving the pager.
        viewPager.addOnPageChangeListener(
                new ViewPager.SimpleOnPageChangeListener() {
                    @Override
                    public void onPageSelected(int position) {
                        processSelectMedalTab(position);
                    }
                });

        UIHelper.setRoundRectOutline(
                mRootView.findViewById(R.id.coordinatorLayout), AppUtils.dip2px(12f));
        backIconWhite.setOnClickListener(
                new SafeClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        Activity activity = getActivity();
                        if (activity != null) {
                            activity.finish();
                        }
                    }
                });
        shareIconWhite.setOnClickListener(
                new SafeClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        // Always calls the share helper, even with a null item, but reports the
                        // share only when an item exists, since reportShare needs its shareId.
                        ShareUtils.share(getActivity(), mShareItem);
                        if (mShareItem != null) {
                            reportShare(mShareItem.shareId);
                        }
                    }
                });
        appBarLayout.addOnOffsetChangedListener(
                new AppBarLayout.OnOffsetChangedListener() {
                    @Override
                    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                        // An offset of 0 means the app bar is fully expanded; only then may the
                        // pull-to-refresh drag start, so scrolling a collapsed bar doesn't trigger
                        // a refresh.
                        if (offset == 0) {
                            DragStateFlag.enable();
                        } else {
                            DragStateFlag.disable();
                        }
                    }
                });
    }

    @Override
    public void initRefreshManager() {
        super.initRefreshManager();
        // Sets the empty-state texts and type before the first request so that an empty result
        // already shows them.
        mRefreshManager.setEmptyTips("暂无奖牌产生");
        mRefreshManager.setEmptySubTips("");
        mRefreshManager.setEmptyType(1003);
        mRefreshManager.requestWithMode(1003);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The status bar is made transparent, so the content container gets top padding equal to
        // the status bar height to stay below it.
        FullScreenHelper.getInstance().setTransparentStatusBar(getActivity(), 1);

        UIHelper.setPaddingIfChanged(
                layoutContentContainer,
                -100,
                UIHelper.getStatusBarHeight(AppContextHolder.getAppContext()),
                -100,
                -100);
    }

    @Override
    public View getRefreshView() {
        // Same header space view that initViews stores in headSpaceView.
        return mRootView.findViewById(R.id.header_space_view);
    }

    @Override
    public Object createCustomFeedRequest(int pageIndex) {
        // Every page index maps to the same request, because the statistics arrive in one response
        // and load-more is switched off during parsing.
        return new MedalStatisticsRequest(matchId, boardId);
    }

    @Override
    public boolean doParseForNetWork(
            int errorCode,
            Object response,
            List datas,
            DataParser.ParseResult parseResult,
            RequestBuilder requestBuilder,
            int pageIndex) {
        // A transport error fails the parse without touching the error fields.
        if (errorCode != 0) {
            parseResult.success = false;
            return false;
        }
        ResponseData rspData = (ResponseData) response;
        Object rspObj = rspData.getResult();
        if (rspObj instanceof MedalStatisticsResponse) {
            final MedalStatisticsResponse statisticsResponse = (MedalStatisticsResponse) rspObj;
            // A server-side error copies the code and message into the parse result, for example
            // errCode 5 with message "x" gives errorMsg "x errorcode=5".
            if (statisticsResponse.errCode != 0) {
                parseResult.success = false;
                parseResult.errorCode = statisticsResponse.errCode;
                parseResult.errorMsg =
                        statisticsResponse.errMessage + " errorcode=" + parseResult.errorCode;
                parseResult.errorType = 2;
                return false;
            }
            mRefreshManager.setLoadMoreEnabled(false);
            // Stays true when teamMedalInfo is null; otherwise it ends up true only when both the
            // detail info and the statistical info are empty.
            boolean isEmptyMedalDetailInfo = true;
            if (statisticsResponse.teamMedalInfo != null) {
                TeamMedalInfoItem teamMedalInfoItem = statisticsResponse.teamMedalInfo;
                isEmptyMedalDetailInfo = isEmptyCnMedalDetailInfo(teamMedalInfoItem.detailsInfo);
                boolean isEmptyMedalSInfo =
                        isEmptyCnMedalStatisticalInfo(statisticsResponse.teamMedalInfo.statisticalInfo);
                if (isEmptyMedalDetailInfo && isEmptyMedalSInfo) {
                    isEmptyMedalDetailInfo = true;
                } else {
                    isEmptyMedalDetailInfo = false;
                }
            }
            boolean isEmptyMedalList = isEmptyMedalList(statisticsResponse.medalListInfo);
            // Only when both the team section and the ranking list are empty does the load fail as
            // no data, and the app bar is hidden so that only the empty view remains.
            if (isEmptyMedalDetailInfo && isEmptyMedalList) {
                parseResult.success = false;
                parseResult.errorCode = -2000;
                parseResult.errorMsg = "暂无数据";
                parseResult.errorType = 1;
                hideAppBarLayout();
                return false;
            }
            // Only the first ranking's models go to the feed list; the other rankings reach the
            // pager pages through updateMedalListData.
            if (statisticsResponse.medalListInfo != null
                    && statisticsResponse.medalListInfo.rankData != null
                    && statisticsResponse.medalListInfo.rankData.size() > 0) {
                datas.add(
                        MedalStatListFragment.generateMedalModelList(
                                matchId, statisticsResponse.medalListInfo.rankData.get(0)));
            }

            mRefreshManager.setLoadMoreEnabled(false);
            // The views are bound later on the handler, after this parse returns, so the null
            // guards in onGetStatistics cover a fragment whose views are gone by then.
            HandlerUtils.post(
                    new Runnable() {
                        @Override
                        public void run() {
                            onGetStatistics(statisticsResponse);
                        }
                    });
            showAppBarLayout();
            // Assumes the host activity is a CommonActivity so it can share the same share item as
            // the page.
            if (getActivity() != null && statisticsResponse != null) {
                ((CommonActivity) getActivity()).setShareItem(statisticsResponse.shareItem);
            }
            parseResult.success = true;
            return true;
        }
        // Any result of another type fails without setting parseResult.success.
        return false;
    }

    private void onGetStatistics(MedalStatisticsResponse statisticsResponse) {
        // Skips binding when the views have not been found, so a late posted call does nothing.
        if (swipe_to_load_layout == null || bgContainerLayout == null || backIconWhite == null) {
            return;
        }
        updateBgInfo(statisticsResponse.bgImgInfo);
        updateShareInfo(statisticsResponse.shareItem);
        updateAdTagView(statisticsResponse.showAdTag);
        updateBattleReportView(statisticsResponse.teamMedalInfo);
        // Receives teamMedalInfo even when it is null; the binding steps run in a fixed order, and
        // the pager comes last, after its header has been filled.
        cnTeamMedalInfoView.setData(matchId, statisticsResponse.teamMedalInfo);
        updateMedalListHeader(statisticsResponse.medalListInfo);
        updateMedalListFragment(statisticsResponse.medalListInfo);
    }

    private void updateMedalListFragment(MedalListItem medalListInfo) {
        // With no rankings the tab header is hidden and the existing pager and stored rankDataList
        // are left as they were.
        if (isEmptyMedalList(medalListInfo)) {
            statisticsHeader.setVisibility(View.GONE);
            return;
        }
        statisticsHeader.setVisibility(View.VISIBLE);
        UIHelper.setRoundRectOutlineExtendBottom(statisticsHeader, AppUtils.dip2px(12f));

        // 榜单未变化时只刷新已有页面的数据
        if (isSameRankDataList(medalListInfo.rankData) && pagerAdapter.getCount() > 0) {
            updateMedalListData(medalListInfo.rankData);
        } else {
            initFragmentClassList(medalListInfo.rankData.size());

            // A pager is rebuilt with one page per ranking; the first tab starts selected only if
            // the first ranking is flagged selected, otherwise index 1 is chosen even when only
            // one tab is shown.
            int updateViewPageSelect = medalListInfo.rankData.get(0).selected ? 0 : 1;
            updateMedalTitleTab(medalListInfo.rankData);
            processSelectMedalTab(updateViewPageSelect);
            updateMedalListData(medalListInfo.rankData);
        }
        // Stored after the update so the next response is compared with what is now shown.
        rankDataList = medalListInfo.rankData;
    }

    private void updateMedalListHeader(MedalListItem medalListInfo) {
        if (medalListInfo == null) {
            return;
        }

        // Only the right title and the three medal icons are bound here; the left tab texts come
        // from updateMedalTitleTab.
        ONAViewHelper.bindTextInfo(medalHeadRightTv, medalListInfo.rightTitle);
        ImageLoadHelper.loadImage(medalListInfo.goldIcon, goldMedalIv);
        ImageLoadHelper.loadImage(medalListInfo.silverIcon, silverMedalIv);
        ImageLoadHelper.loadImage(medalListInfo.bronzeIcon, bronzeMedalIv);
    }

    private void updateMedalTitleTab(List<RankData> topTabList) {
        if (medalHeadLeftTv != null && medalHeadLeftTv2 != null && viewPager != null) {
            // At most two tabs are shown: with two or more rankings the first two get their names,
            // report tags and click handlers; with one, only the first tab text is set.
            if (topTabList.size() > 1) {
                reportMedalBoardIdView(medalHeadLeftTv, topTabList.get(0).boardID);
                reportMedalBoardIdView(medalHeadLeftTv2, topTabList.get(1).boardID);

                medalHeadLeftTv.setText(topTabList.get(0).name);
                medalHeadLeftTv.setVisibility(View.VISIBLE);
                medalHeadLeftTv2.setText(topTabList.get(1).name);
                medalHeadLeftTv2.setVisibility(View.VISIBLE);
                medalHeadLeftTv.setOnClickListener(
                        new ThrottledClickListener() {
                            @Override
                            public void onThrottledClick(View v) {
                                processSelectMedalTab(0);
                                viewPager.setCurrentItem(0);
                            }
                        });
                medalHeadLeftTv2.setOnClickListener(
                        new ThrottledClickListener() {
                            @Override
                            public void onThrottledClick(View v) {
                                processSelectMedalTab(1);
                                // Moves the pager only when it has more than one child view, so a
                                // tap on the second tab with a single page only changes styling.
                                if (viewPager.getChildCount() > 1) {
                                    viewPager.setCurrentItem(1);
                                }
                            }
                        });
            } else {
                medalHeadLeftTv.setText(topTabList.get(0).name);
                medalHeadLeftTv.setVisibility(View.VISIBLE);
            }
        }
    }

    private void processSelectMedalTab(int position) {
        // Position 0 selects the first tab; any other position selects the second one.
        if (position == 0) {
            selectMedalTab(medalHeadLeftTv);
            unSelectMedalTab(medalHeadLeftTv2);
        } else {
            selectMedalTab(medalHeadLeftTv2);
            unSelectMedalTab(medalHeadLeftTv);
        }
    }

    private void selectMedalTab(TextView textView) {
        // Hidden tabs keep their old styling, so selecting a tab that is not visible leaves it
        // unchanged.
        if (textView != null && textView.getVisibility() == View.VISIBLE) {
            textView.setBackgroundResource(R.drawable.bg_medal_tab_selected);
            textView.setTextColor(Color.parseColor("#1D1B28"));
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
    }

    private void unSelectMedalTab(TextView textView) {
        if (textView != null && textView.getVisibility() == View.VISIBLE) {
            textView.setBackgroundResource(R.drawable.bg_medal_tab_normal);
            textView.setTextColor(Color.parseColor("#73000000"));
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    private void initFragmentClassList(int count) {
        // When the pager is missing or the fragment is detached, the previous adapter and class
        // list are kept.
        if (viewPager == null || isDetached()) {
            return;
        }
        mFragmentClassList = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            mFragmentClassList.add(MedalStatListFragment.class);
        }
        // Every page uses the same fragment class; what differs is the RankData each page receives
        // through updateMedalListData.
        pagerAdapter = new SimplePagerAdapter(this, mFragmentClassList);
        viewPager.setAdapter(pagerAdapter);
    }

    private boolean isSameRankDataList(List<RankData> rankDataList) {
        // Lists match only when the stored list is non-empty, both lists have the same size, and
        // the boardID at each position is equal; names and other fields are not compared.
        if (this.rankDataList != null && this.rankDataList.size() != 0) {
            if (this.rankDataList.size() != rankDataList.size()) {
                return false;
            } else {
                for (int i = 0; i < this.rankDataList.size(); i++) {
                    if (!TextUtils.equals(
                            this.rankDataList.get(i).boardID, rankDataList.get(i).boardID)) {
                        return false;
                    }
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Pushes each ranking to the page at the same index, so the new list must not be longer than
     * the adapter's page count.
     */
    private void updateMedalListData(List<RankData> rankDataList) {
        for (int i = 0; i < rankDataList.size(); i++) {
            // Assumes getItem returns the page fragment at that index; pages that are not
            // MedalStatListFragment are skipped.
            Fragment fragment = pagerAdapter.getItem(i);
            if (fragment instanceof MedalStatListFragment) {
                ((MedalStatListFragment) fragment).setData(matchId, rankDataList.get(i));
            }
        }
    }

    private boolean isEmptyMedalList(MedalListItem medalListInfo) {
        // Null info, a null rankData list and an empty one all count as empty.
        if (medalListInfo != null && medalListInfo.rankData != null && medalListInfo.rankData.size() != 0) {
            return false;
        } else {
            return true;
        }
    }

    private void updateAdTagView(boolean showAdTag) {
        adTagView.setVisibility(showAdTag ? View.VISIBLE : View.GONE);
    }

    private void updateBattleReportView(TeamMedalInfoItem item) {
        // Hidden when there is no item, no details, or no battle report icon, so a stale click
        // listener on the hidden view is never reachable.
        if (item == null
                || item.detailsInfo == null
                || TextUtils.isEmpty(item.detailsInfo.battleReportIcon)) {
            battleReportView.setVisibility(View.GONE);
        } else {
            battleReportView.setVisibility(View.VISIBLE);
            ImageRequestBuilder2.create()
                    .loadStringWithScale(
                            battleReportView,
                            item.detailsInfo.battleReportIcon,
                            ImageView.ScaleType.CENTER_CROP)
                    .setError(
                            org.cybergarage.R.color.color_747884, ImageView.ScaleType.CENTER_CROP)
                    .setPlaceholder(
                            org.cybergarage.R.color.color_747884, ImageView.ScaleType.CENTER_CROP)
                    .execute();
            battleReportView.setOnClickListener(
                    new SafeClickListener() {
                        @Override
                        public void onNoDoubleClick(View v) {
                            // The action is read from the item captured when the data was bound.
                            ActionUtils.dispatchAction(
                                    getContext(), item.detailsInfo.battleReportAction);
                        }
                    });
        }
    }

    private void updateBgInfo(bgImgInfo bgImgInfo) {
        // A null background info leaves the earlier background, color and click targets as they
        // were.
        if (bgImgInfo == null) {
            return;
        }

        if (TextUtils.isEmpty(bgImgInfo.bgColor)) {
            UIHelper.setViewVisibility(bgColorView, View.GONE);
        } else {
            UIHelper.setViewVisibility(bgColorView, View.VISIBLE);
            ONAViewHelper.setBackgroundColorSafe(bgColorView, bgImgInfo.bgColor);
            // The color is applied to the app bar as well, so the collapsing bar matches the area
            // behind it.
            ONAViewHelper.setBackgroundColorSafe(appBarLayout, bgImgInfo.bgColor);
        }

        if (TextUtils.isEmpty(bgImgInfo.bgImg)) {
            bgImgView.setVisibility(View.GONE);
        } else {
            bgImgView.setVisibility(View.VISIBLE);
            // The drawable argument is the local image used alongside the remote one.
            bgImgView.loadImage(bgImgInfo.bgImg, R.drawable.medal_statistics_bg);
            // 背景图位置点击跳转
            bgImgView.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ActionUtils.openUrl(getContext(), bgImgInfo.link);
                            EventCollector.getInstance().onViewClicked(v);
                        }
                    });
            // 广告icon位置点击跳转
            adAndBattleContainerView.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Both the background image and the ad container open the same link
                            // and report the click, so the ad area acts as part of the background.
                            ActionUtils.openUrl(getContext(), bgImgInfo.link);
                            EventCollector.getInstance().onViewClicked(v);
                        }
                    });
        }
    }

    private void updateShareInfo(ShareItem shareItem) {
        mShareItem = shareItem;
        boolean needShow = false;
        // The share icon shows only when the item exists, allows sharing and the share API is
        // enabled; any other case hides it.
        if (mShareItem != null && mShareItem.canShare && ShareManager.getShareApi().isShareEnabled()) {
            needShow = true;
        }
        shareIconWhite.setVisibility(needShow ? View.VISIBLE : View.GONE);
    }

    private boolean isEmptyCnMedalDetailInfo(MedalDetailsInfo detailsInfo) {
        if (detailsInfo == null) {
            return true;
        }

        // Null details count as empty, but otherwise only an empty non-null list with no battle
        // report icon does; a null list with no icon counts as non-empty.
        return detailsInfo.medalInfoList != null
                && detailsInfo.medalInfoList.size() == 0
                && TextUtils.isEmpty(detailsInfo.battleReportIcon);
    }

    private boolean isEmptyCnMedalStatisticalInfo(TeamMedalStatisticalInfo statisticalInfo) {
        if (statisticalInfo == null) {
            return true;
        }

        // Empty only when every text and icon field is empty; one non-empty field, such as a
        // title, makes the section count as having data.
        return TextUtils.isEmpty(statisticalInfo.goldStr)
                && TextUtils.isEmpty(statisticalInfo.goldIcon)
                && TextUtils.isEmpty(statisticalInfo.silverStr)
                && TextUtils.isEmpty(statisticalInfo.silverIcon)
                && TextUtils.isEmpty(statisticalInfo.bronzeStr)
                && TextUtils.isEmpty(statisticalInfo.bronzeIcon)
                && TextUtils.isEmpty(statisticalInfo.title)
                && TextUtils.isEmpty(statisticalInfo.totalMedalStr);
    }

    @Override
    public boolean processFailed(
            ListRefreshHelper listRefreshHelper,
            List<?> list,
            final DataParser.ParseResult result,
            int resultType) {
        HandlerUtils.post(
                new Runnable() {
                    @Override
                    public void run() {
                        // The posted work checks every view it touches, since it runs after the
                        // fragment's views may have been released.
                        if (battleReportView == null
                                || cnTeamMedalInfoView == null
                                || empty_include == null) {
                            return;
                        }
                        if (backIconWhite == null
                                || adTagView == null
                                || shareIconWhite == null
                                || bgContainerLayout == null
                                || statisticsHeader == null) {
                            return;
                        }

                        // After a successful load only a toast is shown and the empty view is
                        // hidden, so a failed refresh keeps the old rankings on screen.
                        if (hasLoadedMedalList()) {
                            RefreshManagerToastHelper.showToast(getContext(), result.errorMsg);
                            if (empty_include != null && empty_include.getVisibility() == View.VISIBLE) {
                                empty_include.setVisibility(View.GONE);
                            }
                        } else {
                            // Without loaded rankings the whole header is hidden, the empty view
                            // is shown, and the back icon switches to its dark variant to stay
                            // visible without the background.
                            adTagView.setVisibility(View.GONE);
                            battleReportView.setVisibility(View.GONE);
                            shareIconWhite.setVisibility(View.GONE);
                            bgContainerLayout.setVisibility(View.GONE);
                            cnTeamMedalInfoView.setVisibility(View.GONE);
                            statisticsHeader.setVisibility(View.GONE);
                            empty_include.setVisibility(View.VISIBLE);
                            backIconWhite.setImageResource(R.drawable.medal_back_black_icon);
                            hideAppBarLayout();
                        }
                    }
                });
        // The base failure handling runs right away, before the posted view changes.
        return super.processFailed(listRefreshHelper, list, result, resultType);
    }

    @Override
    public boolean processSuccess(
            ListRefreshHelper listRefreshHelper, List<?> list, List<?> list1, int i) {
        // Reverses processFailed's hidden state: the content, background and app bar come back and
        // the back icon returns to its light variant.
        HandlerUtils.post(
                new Runnable() {
                    @Override
                    public void run() {
                        if (swipe_to_load_layout == null
                                || bgContainerLayout == null
                                || backIconWhite == null) {
                            return;
                        }
                        swipe_to_load_layout.setVisibility(View.VISIBLE);
                        bgContainerLayout.setVisibility(View.VISIBLE);
                        backIconWhite.setImageResource(R.drawable.medal_back_icon);
                        showAppBarLayout();
                    }
                });
        return super.processSuccess(listRefreshHelper, list, list1, i);
    }

    private void reportShare(String shareType) {
        // The share type is read as the "shareType" query parameter of shareId, so a shareId
        // without that parameter reports whatever the helper returns for a missing key.
        String subActType = UriUtils2.getQueryValue(shareType, "shareType");
        Map<String, Object> shareReportParams = new HashMap<>();
        shareReportParams.put("shareType", subActType);
        PageReporter2.reportEventFull(false,
                "share",
                null,
                "page_medal_list",
                shareReportParams,
                getPageParams());
    }

    private void reportMedalBoardIdView(View tabView, String boardId) {
        // Each tab gets the element id "medal_board", its own boardid and the shared page params,
        // so the two tabs report separately.
        ReportCenter.getReportProvider().setElementId(tabView, "medal_board");
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("boardid", boardId);
        ReportCenter.getReportProvider().setElementParams(tabView, paramMap);
        ReportCenter.getReportProvider().setPageParams(tabView, getPageParams());
    }

    private void reportBattleReportView() {
        ReportCenter.getReportProvider()
                .setElementId(battleReportView, "medal_report");
        ReportCenter.getReportProvider().setPageParams(battleReportView, getPageParams());
    }

    private Map<String, Object> getPageParams() {
        // A new map on each call, so callers that change it don't affect each other.
        Map<String, Object> params = new HashMap<>();
        params.put("item_type", "match_id");
        params.put("item_id", matchId);
        return params;
    }

    public static void updateFirstVIew(float topY, View view, float bgViewInitHeight) {
        if (view != null) {
            try {
                // Scale grows linearly with the pull distance: topY 140 with a base height of 280
                // gives 140/280 + 1 = 1.5, and the height below becomes 420.
                float scale = Math.min((topY / bgViewInitHeight) + 1, Integer.MAX_VALUE);
                view.setScaleX(scale);
                view.setScaleY(scale);
            } catch (Exception ignored) {
            }

            // Assumes the view's layout params are MarginLayoutParams; the height grows by topY so
            // the enlarged view covers the space the pull opens.
            ViewGroup.MarginLayoutParams params =
                    (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            int height = (int) (bgViewInitHeight + topY);
            params.height = height;
            view.setLayoutParams(params);
        }
    }

    private void doScaleHeaderImg(int offset) {
        if (bgImgView == null) {
            return;
        }
        // Repeated zero offsets are skipped, but the first return to zero still runs so the image
        // and margin reset.
        if (lastOffset == offset && lastOffset == 0) {
            return;
        }

        // With the pivot at the top, scaling grows the image downward, keeping its top edge fixed
        // while the list is pulled.
        bgImgView.setPivotY(0);
        // Shifts the list container down by the same offset so it follows the stretched image.
        UIHelper.setMargins(mRootView.findViewById(R.id.swipe_target_container), -100, offset, -100, -100);
        updateFirstVIew(offset, bgImgView, topBgImgHeight);
        lastOffset = offset;
    }

    @Override
    public void onHeaderOffset(int percent) {
        super.onHeaderOffset(percent);
        // Passes the base class's value straight through as the pixel offset for the header
        // scaling.
        doScaleHeaderImg(percent);
    }

    private boolean hasLoadedMedalList() {
        // Loaded means a pager adapter exists with at least one page, which decides whether
        // processFailed keeps the content or shows the empty state.
        return viewPager != null && pagerAdapter != null && pagerAdapter.getCount() > 0;
    }

    private void showAppBarLayout() {
        // Posted rather than applied directly, so it can be called from the parse callback and
        // from other posted work.
        HandlerUtils.post(
                new Runnable() {
                    @Override
                    public void run() {
                        UIHelper.setViewVisibility(appBarLayout, View.VISIBLE);
                    }
                });
    }

    private void hideAppBarLayout() {
        // Also posted, so a hide requested during parsing takes effect on a later run of the
        // handler, like the show above.
        HandlerUtils.post(
                new Runnable() {
                    @Override
                    public void run() {
                        UIHelper.setViewVisibility(appBarLayout, View.GONE);
                    }
                });
    }
}
