/*
 * Hosts the video detail page: a horizontal tab strip (a RecyclerView) kept in step with a
 * ViewPager of child fragments, where the feed fragment from createFeedFragment is the only page
 * until a tab list arrives. onCreateView finds the views and sets up the strip, and
 * onActivityCreated builds the single-page pager; later onTabListChanged filters the incoming tabs
 * and either builds strip models and pages or falls back to the feed page. Tab clicks and page
 * swipes both go through switchTab, which shares lastTabIndex and detailTabModels with initNavTab
 * and initTabList. EventBus subscribers show a score panel once per match epgId, tracked in KV,
 * and lay notice views over tabs, while fold, picture-in-picture and screen-style callbacks toggle
 * the top status view.
 */
package com.tencent.videolite.android.business.videodetail;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basiccomponent.utils.PlayerScreenStyleObserver;
import com.tencent.videolite.android.basicapi.helper.RecyclerHelper;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;
import com.tencent.videolite.android.basiccomponent.ui.SSViewPager;
import com.tencent.videolite.android.business.framework.ui.BigVideoTvGuideView;
import com.tencent.videolite.android.business.videodetail.tab.DetailViewPageAdapter;
import com.tencent.videolite.android.business.videodetail.tab.item.DetailTabItem;
import com.tencent.videolite.android.business.videodetail.tab.item.DetailTabLiveNoticeView;
import com.tencent.videolite.android.business.videodetail.tab.item.DetailTabScoreNoticeView;
import com.tencent.videolite.android.business.videodetail.tab.model.DetailTabModel;
import com.tencent.videolite.android.business.videodetail.tab.ui.DetailFeedBaseFragment;
import com.tencent.videolite.android.business.videodetail.tab.ui.DetailH5Fragment;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.common.event.playeruievents.DetailMatchScorePopShowEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.RecycleScrollToPosEvent;
import com.tencent.videolite.android.component.player.common.mgr.TimerChooseDialogManager;
import com.tencent.videolite.android.component.player.common.ui.DetailMatchScorePopView;
import com.tencent.videolite.android.component.player.utils.PlayerScreenObserver;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.datamodel.cctvjce.BigVideoTvGuideItem;
import com.tencent.videolite.android.datamodel.cctvjce.DetailTabInfo;
import com.tencent.videolite.android.datamodel.cctvjce.VideoDetailsScoreInfo;
import com.tencent.videolite.android.datamodel.cctvjce.VideoDetailsTeamScoreInfo;
import com.tencent.videolite.android.kv.KV;
import com.tencent.videolite.android.util.FullScreens;

import java.util.ArrayList;
import java.util.List;

import app.feed.model.ItemViewTypes;
import app.feed.model.SectionedItemList;
import app.config.flags.KvConfig;
import app.videodetail.holder.BareHolder;
import app.detail.fold.DetailFoldProxy;
import app.detail.fold.FoldPostureHelper;
import app.player.mode.PlayerMode;
import n.z.h0.a.v2.report.ReportCenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class VideoDetailFragment extends CommonFragment {

    /**
     * identifyType value that getShoppingTabUrl looks for among the strip's tabs.
     */
    public static final String SHOPPING_TAB_ID = "9";
    public DetailFoldProxy adaptiveFoldProxy;
    public View rootView;
    public SSViewPager tabViewPager;
    public RecyclerView tabRecycleView;
    public View divider;
    public SimpleAdapter tabSimpleAdapter;
    public DetailViewPageAdapter pagerAdapter;
    /**
     * Pages handed to pagerAdapter in display order; initLocalTabList and resetTab reduce it to
     * detailFragment alone, initTabList rebuilds it from a tab list.
     */
    public List<Fragment> fragmentClassList = new ArrayList<>();
    /**
     * Index of the selected tab: initNavTab sets it from the first tab flagged selected, switchTab
     * moves it, and initTabList opens the pager at it.
     */
    public int lastTabIndex = 0;
    /**
     * Position in the tab list where initTabList found the mode-one tab; only written there.
     */
    public int feedTabIndex = 0;
    /**
     * One model per filtered tab, also the data shown by the strip; switchTab flips their
     * isSelected flags.
     */
    public List<DetailTabModel> detailTabModels = new ArrayList<>();
    public BigVideoTvGuideView bigVideoTvGuideView;
    public BigVideoTvGuideItem bigVideoTvGuideItem;
    public DetailFeedBaseFragment detailFragment;
    public VideoDetailsScoreInfo detailsScoreInfo;
    public View vTopStatus;
    /**
     * Prefix of the KV key for a match's score-panel state; epgId "123" gives the key
     * "epg_id_123".
     */
    public static String EPG_ID_MATCH_PREFIX = "epg_id_";

    /**
     * Scrolls the tab at targetPosition toward the center, and only once that scroll completes
     * lays a live notice view of the same size over the tab's item view, showing the given logo.
     */
    private void addGameScheduleNoticeView(int targetPosition, String targetLogo) {
        RecyclerHelper.scrollToCenterIfLinear(tabRecycleView, targetPosition, 100, new RecyclerHelper.ScrollFinishListener() {
            @Override
            public void onScrollComplete(View targetView) {
                // The tab item view must be a ViewGroup for the notice view to be added as its
                // child.
                ViewGroup viewGroup = (ViewGroup) targetView;
                DetailTabLiveNoticeView noticeView = new DetailTabLiveNoticeView(getContext());
                viewGroup.addView(noticeView, targetView.getWidth(), targetView.getHeight());
                noticeView.showNotice(targetLogo);
            }
        });
    }

    /**
     * Same scroll-then-overlay flow as the schedule notice, but the overlay is a score notice
     * filled from detailsScoreInfo as it stands when the scroll finishes, not when this method is
     * called.
     */
    private void addGameScoreNoticeView(int targetPosition) {
        RecyclerHelper.scrollToCenterIfLinear(tabRecycleView, targetPosition, 100, new RecyclerHelper.ScrollFinishListener() {
            @Override
            public void onScrollComplete(View targetView) {
                ViewGroup viewGroup = (ViewGroup) targetView;
                DetailTabScoreNoticeView scoreView = new DetailTabScoreNoticeView(getContext());
                viewGroup.addView(scoreView, targetView.getWidth(), targetView.getHeight());
                scoreView.setDataAndShowNotice(detailsScoreInfo);
            }
        });
    }

    /**
     * Keeps only the first non-null tab whose tabType passes isModeOne and drops later ones, so
     * the single detailFragment instance appears at most once in initTabList; types [one, two,
     * one] become [one, two]. All other entries, null ones included, are kept in order.
     */
    private ArrayList<DetailTabInfo> filterErrorTabList(ArrayList<DetailTabInfo> tabList) {
        ArrayList<DetailTabInfo> finalTabList = new ArrayList<>();
        boolean haveFeedTab = false;
        for (DetailTabInfo tabInfo : tabList) {
            if (tabInfo != null && PlayerMode.isModeOne(tabInfo.tabType)) {// 播放器
                if (!haveFeedTab) {
                    haveFeedTab = true;
                    finalTabList.add(tabInfo);
                }
            } else {
                finalTabList.add(tabInfo);
            }
        }
        return finalTabList;
    }

    /**
     * Linear search of the strip's items comparing the identifyType of the DetailTabInfo behind
     * each item; returns the first matching index, or -1 when nothing matches or the strip is
     * empty. Every item must be a DetailTabItem wrapping a DetailTabInfo or the casts fail.
     */
    private int findTargetPosByText(String identifyTabType) {
        int tabCount = tabSimpleAdapter.getItemCount();
        for (int i = 0; i < tabCount; i++) {
            DetailTabItem item = (DetailTabItem) tabSimpleAdapter.getItem(i);
            String idType = ((DetailTabInfo) item.getModel().mOriginData).identifyType;
            if (TextUtils.equals(idType, identifyTabType)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Needs rootView already inflated, and must run before initView, which uses tabRecycleView and
     * vTopStatus.
     */
    private void findViews() {
        tabViewPager = rootView.findViewById(R.id.view_pager);
        tabRecycleView = rootView.findViewById(R.id.tab_recycler_view);
        divider = rootView.findViewById(R.id.divider);
        bigVideoTvGuideView = rootView.findViewById(R.id.tv_guide_view);
        vTopStatus = rootView.findViewById(R.id.v_top_status);
    }

    /**
     * Returns the H5 page currently at position i so initTabList can reuse it instead of creating
     * a new one; null when there is no adapter, it is empty, i is negative, or the page there is
     * not an H5 fragment.
     */
    private DetailH5Fragment getDetailH5Fragment(int i) {
        DetailH5Fragment h5Fragment = null;
        if (pagerAdapter != null && pagerAdapter.getCount() > 0 && i >= 0) {
            Fragment fragment = pagerAdapter.getFragmentByPosition(i);
            if (fragment instanceof DetailH5Fragment) {
                h5Fragment = (DetailH5Fragment) fragment;
            }
        }
        return h5Fragment;
    }

    /**
     * 从本地读取当前比赛epgId对应的状态
     *
     * @return 没有epgId时返回1，否则返回存储的值（默认0）
     */
    private int getVideoEpgId4State() {
        // Starting at 1 makes missing score info or an empty epgId count as already shown, so
        // onCBAGameStatShowEvent stops early.
        int epgIdState = 1;
        if (detailsScoreInfo != null && !TextUtils.isEmpty(detailsScoreInfo.epgId)) {
            epgIdState = KV.getInt(EPG_ID_MATCH_PREFIX + detailsScoreInfo.epgId, 0);
        }
        return epgIdState;
    }

    private void initData() {
        // The feed fragment has to exist before initLocalTabList puts it into the pager; this runs
        // from onActivityCreated, after the views are found.
        detailFragment = createFeedFragment();
        initLocalNavTab();
        initLocalTabList();
    }

    private void initLocalNavTab() {
        // The strip stays hidden until onTabListChanged supplies more than one tab.
        tabRecycleView.setVisibility(View.GONE);
    }

    private void initLocalTabList() {
        fragmentClassList.clear();
        fragmentClassList.add(detailFragment);
        // The feed page gets the host's arguments before the attachment check, so it has them even
        // when the method returns early.
        detailFragment.setArguments(getArguments());
        // getChildFragmentManager needs the fragment attached, so a detached fragment leaves the
        // pager without an adapter.
        if (getActivity() == null || !isAdded()) {
            return;
        }
        pagerAdapter = new DetailViewPageAdapter(getChildFragmentManager(), fragmentClassList);
        tabViewPager.setAdapter(pagerAdapter);
        tabViewPager.setCurrentItem(0);
        // Removing before adding keeps the listener registered once when this setup runs again.
        tabViewPager.removeOnPageChangeListener(onPageChangeListener);
        tabViewPager.addOnPageChangeListener(onPageChangeListener);
    }

    private void initNavTab(ArrayList<DetailTabInfo> tabList, int identifyType) {
        // Keeps every page alive off screen, so switching tabs does not recreate pages.
        tabViewPager.setOffscreenPageLimit(tabList.size());
        detailTabModels.clear();

        SectionedItemList list = tabSimpleAdapter.getDataBuilder();
        list.clear();
        boolean haveSelected = false;
        StringBuilder tabTitles;
        // All non-null tab names are joined without a separator and passed to every model; names
        // "A" and "B" give "AB".
        tabTitles = new StringBuilder();
        for (DetailTabInfo tabInfo : tabList) {
            if (tabInfo != null) {
                tabTitles.append(tabInfo.tabName);
            }
        }
        for (int i = 0; i < tabList.size(); i++) {
            DetailTabInfo tabInfo = tabList.get(i);
            // Only the first tab flagged selected is marked; if none is flagged, lastTabIndex
            // keeps its previous value, initially 0.
            if (!haveSelected && tabInfo.selected) {
                haveSelected = true;
                lastTabIndex = i;
                detailTabModels.add(new DetailTabModel(tabInfo, true, tabList.size(), tabTitles.toString(), identifyType));
            } else {
                detailTabModels.add(new DetailTabModel(tabInfo, false, tabList.size(), tabTitles.toString(), identifyType));
            }
        }
        // With more than one tab the strip and divider are shown; with exactly one they are
        // hidden; with none their visibility is left as it was.
        if (tabList.size() > 1) {
            tabRecycleView.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
            list.addModels(detailTabModels);
            // reLayout is true because the models already carry the selection, so switchTab only
            // scrolls the strip.
            switchTab(lastTabIndex, true);
        } else if (tabList.size() == 1) {
            tabRecycleView.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        }
        tabSimpleAdapter.notifyDataSetChanged();
    }

    private void initTvGuideView(String detailUrl) {
        if (bigVideoTvGuideView != null) {
            bigVideoTvGuideView.setData(detailUrl, bigVideoTvGuideItem, 2);
        }
    }

    private void initView() {
        // Overrides the horizontal layout manager so the strip always reports that it can scroll
        // sideways.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return true;
            }
        };
        tabRecycleView.setLayoutManager(layoutManager);

        tabSimpleAdapter = new SimpleAdapter(tabRecycleView, new SectionedItemList());

        tabRecycleView.setAdapter(tabSimpleAdapter);
        // With no item animator, the notifyItemChanged calls in switchTab redraw tabs without a
        // change animation.
        tabRecycleView.setItemAnimator(null);

        tabSimpleAdapter.setOnItemListener(new SimpleAdapter.OnItemListener() {
            @Override
            public void onClick(RecyclerView.ViewHolder holder, int index, int view) {
                int viewType = holder.getItemViewType();
                // Only clicks on tab items switch pages; other view types are ignored.
                if (viewType != ItemViewTypes.DETAIL_TAB) {
                    return;
                }
                switchTab(index, false);
            }
        });

        // needFullScreen returns true here, so this depends only on FullScreens; the status view
        // is sized to the status bar height.
        if (FullScreens.isEnabled() && needFullScreen()) {
            UIHelper.setLayoutSize(vTopStatus, -100, UIHelper.getStatusBarHeight(getActivity()));
            vTopStatus.setVisibility(View.VISIBLE);
        }
    }

    private boolean isValidTeamScoreInfo(VideoDetailsTeamScoreInfo teamScoreInfo) {
        // A team's score info counts only when logo URL, score and team name are all non-empty.
        return teamScoreInfo != null && !TextUtils.isEmpty(teamScoreInfo.logoUrl) && !TextUtils.isEmpty(teamScoreInfo.score) && !TextUtils.isEmpty(teamScoreInfo.teamName);
    }

    /**
     * Returns to the single feed page: hides strip and divider and gives the adapter a list
     * holding only detailFragment. It uses pagerAdapter, which initLocalTabList creates.
     */
    private void resetTab() {
        if (tabRecycleView != null) {
            tabRecycleView.setVisibility(View.GONE);
        }
        if (divider != null) {
            divider.setVisibility(View.GONE);
        }
        fragmentClassList.clear();
        fragmentClassList.add(detailFragment);
        pagerAdapter.setList(fragmentClassList);
        pagerAdapter.notifyChangeWithoutPosition(0);
    }

    /**
     * 将当前比赛epgId对应的状态存储为1
     */
    private void storageVideoEpgId4State() {
        if (detailsScoreInfo != null && !TextUtils.isEmpty(detailsScoreInfo.epgId)) {
            KV.putInt(EPG_ID_MATCH_PREFIX + detailsScoreInfo.epgId, 1);
        }
    }

    private void switchTab(int i, boolean reLayout) {
        // Returns when detailTabModels has no entry at lastTabIndex, for instance while only the
        // feed page exists and the model list is empty.
        if (detailTabModels.size() <= lastTabIndex) {
            return;
        }
        if (reLayout) {
            // The post runs after initNavTab's notifyDataSetChanged has been issued, so the strip
            // scrolls once its new items are in place.
            HandlerUtils.postDelayed(() -> RecyclerHelper.scrollToCenter(tabRecycleView, i, 100), 100);
        } else {
            // Deselect the old tab, select the new one and refresh both items before moving the
            // pager and centering the strip.
            detailTabModels.get(lastTabIndex).isSelected = false;
            tabSimpleAdapter.notifyItemChanged(lastTabIndex);

            detailTabModels.get(i).isSelected = true;
            tabSimpleAdapter.notifyItemChanged(i);
            lastTabIndex = i;
            // When the page changes, this fires onPageSelected, which calls switchTab again with
            // the same index; deselecting and reselecting the same model leaves it selected.
            tabViewPager.setCurrentItem(i);
            RecyclerHelper.scrollToCenter(tabRecycleView, i, 100);
        }
    }

    /**
     * Screen-style listener, active only when FullScreens is enabled: both LW styles hide the top
     * status view and portrait SW shows it.
     */
    public PlayerScreenStyleObserver.PlayerScreenStyleListener pl = new PlayerScreenStyleObserver.PlayerScreenStyleListener() {
        @Override
        public void enterLandscapeLW(Context context) {
            if (FullScreens.isEnabled()) {
                vTopStatus.setVisibility(View.GONE);
            }
        }

        @Override
        public void enterPortraitLW(Context context) {
            if (FullScreens.isEnabled()) {
                vTopStatus.setVisibility(View.GONE);
            }
        }

        @Override
        public void enterPortraitSW(Context context) {
            if (FullScreens.isEnabled()) {
                vTopStatus.setVisibility(View.VISIBLE);
            }
        }
    };

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The fold proxy is created in onCreateView, so configuration changes are forwarded to it
        // only after the view exists; any open timer dialog is also hidden.
        adaptiveFoldProxy.onConfigurationChanged(newConfig);
        TimerChooseDialogManager.getInstance().hideTimerChooseDialog();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        LogTools.dispatchEvent("PlayerTracer", "PlayerTrace_Main_HostPageRender");
        super.onCreate(savedInstanceState);
        // Both static KvConfig flags are reset to false each time this fragment is created.
        KvConfig.defaultEnabled = false;
        KvConfig.defaultVisible = false;
        if (FullScreens.isEnabled()) {
            // Registered under the same condition that onDestroy checks before unregistering.
            PlayerScreenStyleObserver.getInstance().registerObserver(pl);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.videodetail_business_layout_videodetail_fragment, container, false);
        findViews();
        initView();

        LogTools.dispatchEvent("PlayerTracer", "PlayerTrace_Main_HostPageRender");
        // Paired with the unregister in onDestroy; the subscribers below use rootView and the
        // strip, which exist from here on.
        EventBus.getDefault().register(this);
        // onViewCreated, onConfigurationChanged and the other fold calls rely on this proxy, so
        // they must come after onCreateView.
        adaptiveFoldProxy = new DetailFoldProxy(getActivity(), rootView);
        return rootView;

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Paired with onFoldStart in onDestroy.
        adaptiveFoldProxy.onFoldEnd();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Posted before this fragment unregisters from the default bus.
        EventBus.getDefault().post(new BareHolder());
        adaptiveFoldProxy.onFoldStart();
        EventBus.getDefault().unregister(this);
        if (FullScreens.isEnabled()) {
            PlayerScreenStyleObserver.getInstance().unregisterObserver(pl);
        }
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode);
        adaptiveFoldProxy.onFoldChanged(isInPictureInPictureMode);

        if (needFullScreen() && FullScreens.isEnabled()) {
            // The status view is hidden in landscape LW or picture-in-picture and shown otherwise.
            boolean fullScreen = PlayerScreenObserver.isLandscapeLW(getActivity()) || isInPictureInPictureMode;
            UIHelper.setViewVisibility(vTopStatus, fullScreen ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Hook for subclasses; returning true here lets initView and the picture-in-picture handler
     * manage the top status view.
     */
    public boolean needFullScreen() {
        return true;
    }

    public View getRootView() {
        return rootView;
    }

    @Subscribe
    public void onCBAGameStatShowEvent(DetailMatchScorePopShowEvent event) {
        //该比赛的统计面板已展示过或没有epgId时，不再展示
        if (getVideoEpgId4State() == 1) {
            return;
        }
        // When the event asks for the check, a guide item with a non-zero status also blocks the
        // panel.
        if (event.isNeedCheck() && bigVideoTvGuideItem != null && bigVideoTvGuideItem.status != 0) {
            //需要检测且节目单状态不为0时，不展示统计信息
            return;
        }
        // Both home and away team info must be complete before the panel is shown.
        if (detailsScoreInfo == null || !isValidTeamScoreInfo(detailsScoreInfo.homeScoreInfo) || !isValidTeamScoreInfo(detailsScoreInfo.awayScoreInfo)) {
            return;
        }
        ViewStub stub = rootView.findViewById(R.id.cba_game_stat_view_stub);

        // A ViewStub leaves the hierarchy after inflating, so a second event finds no stub and
        // returns here.
        if (stub == null) {
            return;
        }

        View inflate = stub.inflate();
        DetailMatchScorePopView cbaGameStatView = inflate.findViewById(R.id.game_stat_view);

        if (cbaGameStatView == null) {
            return;
        }
        cbaGameStatView.setData(detailsScoreInfo);

        //存储分数显示状态
        storageVideoEpgId4State();
    }

    @Subscribe
    public void onRecycleScrollToPosEvent(RecycleScrollToPosEvent event) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        int targetPosition = findTargetPosByText(event.identifyTabType);
        // Overlays are added only while the strip is visible and the tab position is within the
        // pager's page count.
        if (tabRecycleView.getVisibility() != View.VISIBLE || targetPosition < 0 || targetPosition >= tabViewPager.getAdapter().getCount()) {
            return;
        }
        // "1" adds a schedule notice with the team logo and "2" a score notice; other types do
        // nothing.
        switch (event.identifyTabType) {
            case "1": // 赛程通知
                addGameScheduleNoticeView(targetPosition, event.teamLogoUrl);
                break;
            case "2": // 比分通知
                addGameScoreNoticeView(targetPosition);
                break;
            default:
                break;
        }
    }

    public void onTabListChanged(ArrayList<DetailTabInfo> tabList, int identifyType, String detailUrl) {
        ReportCenter.getReportProvider().setPageId(tabRecycleView, detailUrl);
        // Needs more than one tab after filtering. Otherwise the tab bar hides and the feed
        // fragment stays the only page.
        ArrayList<DetailTabInfo> finalTabList = filterErrorTabList(tabList);
        if (finalTabList.size() > 1) {
            // The strip is built first because initNavTab sets lastTabIndex, which initTabList
            // then opens the pager at.
            initNavTab(finalTabList, identifyType);
            initTabList(finalTabList);
        } else {
            resetTab();
        }
    }

    public boolean canScrollUp() {
        // These delegates need detailFragment, which initData creates from onActivityCreated.
        return detailFragment.canScrollUp();
    }

    public boolean isHideMode() {
        return detailFragment.isHideMode();
    }

    public void setPlayerHideMode(boolean hideMode) {
        detailFragment.setPlayerHideMode(hideMode);
    }

    public DetailFeedBaseFragment getDetailFeedTabFragment() {
        return detailFragment;
    }

    public void registerProxyEventbus(EventBus bus) {
        // The bus is attached to the fold proxy only while a fold session is active.
        if (FoldPostureHelper.isFoldSessionActive(getActivity())) {
            adaptiveFoldProxy.attachListener(bus);
        }
    }

    public void shutdownFoldProxy() {
        adaptiveFoldProxy.resetAndRestore();
    }

    public void selectTabPageByIdentifyTabType(String identifyTabType) {
        // Moves the pager with smooth scrolling; the resulting onPageSelected keeps the strip in
        // step through switchTab.
        int targetPositon = findTargetPosByText(identifyTabType);
        if (targetPositon < 0 || targetPositon >= tabViewPager.getAdapter().getCount()) {
            return;
        }
        tabViewPager.setCurrentItem(targetPositon, true);
    }

    /**
     * Factory hook, called once from initData; subclasses may return another
     * DetailFeedBaseFragment.
     */
    public DetailFeedBaseFragment createFeedFragment() {
        return new DetailZalreZoFragment();
    }

    public String getShoppingTabUrl() {
        // Returns the url of the first strip tab whose identifyType equals SHOPPING_TAB_ID, or an
        // empty string when none matches or the strip is empty.
        int tabCount = tabSimpleAdapter.getItemCount();
        for (int i = 0; i < tabCount; i++) {
            DetailTabItem item = (DetailTabItem) tabSimpleAdapter.getItem(i);
            String idType = ((DetailTabInfo) item.getModel().mOriginData).identifyType;
            if (TextUtils.equals(idType, SHOPPING_TAB_ID)) {
                return ((DetailTabInfo) item.getModel().mOriginData).url;
            }
        }
        return "";
    }

    public void setDetailsScoreInfo(VideoDetailsScoreInfo detailsScoreInfo) {
        // Only stored; read later by the score panel event and the score notice overlay.
        this.detailsScoreInfo = detailsScoreInfo;
    }

    public void setTvGuideItem(String detailUrl, BigVideoTvGuideItem tvGuideItem) {
        // The item is kept because the score panel event reads its status, then pushed to the
        // guide view.
        bigVideoTvGuideItem = tvGuideItem;
        initTvGuideView(detailUrl);
    }

    public void initTabList(ArrayList<DetailTabInfo> tabList) {
        fragmentClassList.clear();
        for (int i = 0; i < tabList.size(); i++) {
            DetailTabInfo detailTabInfo = tabList.get(i);
            // Null entries are skipped, and tabs of neither mode get no page, so the page list can
            // be shorter than the tab list.
            if (detailTabInfo == null) {
                continue;
            }
            if (PlayerMode.isModeOne(detailTabInfo.tabType)) { // 播放器
                feedTabIndex = i;
                fragmentClassList.add(detailFragment);
            } else if (PlayerMode.isModeTwo(detailTabInfo.tabType)) {
                // Looks up position i of the tab list in the current adapter, reusing an H5 page
                // already there and only giving it the new url.
                DetailH5Fragment h5Fragment = getDetailH5Fragment(i);
                if (h5Fragment == null) {
                    h5Fragment = new DetailH5Fragment();
                }
                h5Fragment.setUrl(detailTabInfo.url);
                fragmentClassList.add(h5Fragment);
            }
        }
        if (getActivity() == null || !isAdded()) {
            return;
        }
        // Pages are swapped into the existing adapter rather than a new one, and the pager opens
        // at lastTabIndex from initNavTab.
        pagerAdapter.setList(fragmentClassList);
        pagerAdapter.notifyChangeWithoutPosition(0);
        tabViewPager.setCurrentItem(lastTabIndex);
        tabViewPager.removeOnPageChangeListener(onPageChangeListener);
        tabViewPager.addOnPageChangeListener(onPageChangeListener);
    }

    /**
     * Syncs the strip with swipes: each selected page goes through switchTab, which updates the
     * tab selection and centers it.
     */
    public ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            switchTab(position, false);
        }

        @Override
        public void onPageScrollStateChanged(int currentScrollState) {

        }
    };
}
