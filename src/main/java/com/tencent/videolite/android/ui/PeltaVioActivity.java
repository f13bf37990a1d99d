/*
 * Runs the match center screen. It parses launch arguments into a PeltaVioBundle, requests the
 * game center tabs, and turns the response into one ViewPager page per leaf tab, each with its own
 * argument Bundle. Once tabs exist, onInitFilterCondition picks the starting tab from a matchId, a
 * passed tab id, a saved id, a server default flag or the first entry, broadcasts that state and
 * opens the matching page. Filter callbacks run only when their activitySeq matches this
 * activity's. They are routed to the fragment on the current page, and the resulting filter state
 * is pushed back into filterView. onDestroy unregisters the observers registered in onCreate and
 * clears shared filter, selection and request state.
 */
package com.tencent.videolite.android.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.StatusBarUtil;
import com.tencent.videolite.android.basiccomponent.ui.calendar.CjzCalendarDialog;
import com.tencent.videolite.android.datamodel.cctvjce.GameCenterTabResponse;
import com.tencent.videolite.android.datamodel.cctvjce.GameListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.ONAFilterTabItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONAGameCenterTabItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONAGameFilterItem;
import com.tencent.videolite.android.peltavio.bean.PeltaVioBundle;
import com.tencent.videolite.android.peltavio.view.PeltaVioFilterView;

import java.util.List;
import java.util.Map;
import java.util.Set;

import app.feed.model2.ParamsHolder;
import app.ai.digest.markdown.PageReporter2;
import app.game.GameFilterNotifier;
import app.game.PeltaVioRequestManager;
import app.game.MatchTagProvider;
import app.common.GsonUtil;
import app.match.dialog.MatchDataRepository;
import app.peltavio.gamecenter.GameCenterTabState;
import app.route.SchemeRouter;
import app.http.task.ResponseData;
import app.ui.update.UiUpdateDispatcher;
import app.webview.jsapi.CurPageRequestProvider;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the callback target for filter notifications, pager page changes, match tag lookups and
 * the current-page request JSON, and resolves each of them against the pager page currently shown.
 */
public class PeltaVioActivity extends PeltaVioBaseActivity implements GameFilterNotifier.FilterObserver, GameFilterNotifier.MatchFilterObserver, ViewPager.OnPageChangeListener, MatchTagProvider, CurPageRequestProvider {

    /**
     * Static, so it is shared across instances of this screen: onCreate sets it back to false, and
     * onPageSelected sets it true after any page selection.
     */
    public static boolean isDefaultFragmentSwitched = false; // 解决首次进入赛程Tab，默认选中无法自动滚动到合适位置的问题

    /**
     * Parsed from the launching intent in getIntentArgs and may be null, so every read of matchId,
     * firstTabId, secondTabId or schemeParam below checks it first.
     */
    public PeltaVioBundle peltaVioBundle;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reset on each creation because the static flag keeps whatever value an earlier instance
        // left.
        isDefaultFragmentSwitched = false;
        setContentView(R.layout.activity_match_center);
        setFullScreenTheme();
        // Parsed before the tab request is sent, so peltaVioBundle is already set when the
        // response builds page arguments and chooses the initial tab.
        getIntentArgs();
        initViews();
        // 注册筛选通知
        GameFilterNotifier.getInstance().registerObserver(this);
        // 获取数据
        PeltaVioRequestManager.requestGameCenterTabs(this);
        // Subscribes onPeltaVioSwitchPageEvent to ParamsHolder events; the matching unregister is
        // in onDestroy.
        EventBus.getDefault().register(this);
    }

    private void setFullScreenTheme() {
        // Status bar styling is applied only on API 23 and above; older versions keep the default
        // bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.transparentStatusBar(this);
            StatusBarUtil.setDarkMode(this);
        }
    }

    private void getIntentArgs() {
        Intent intent = getIntent();
        // Maps the intent's scheme parameters onto PeltaVioBundle fields; a null result is
        // tolerated by every later reader.
        peltaVioBundle = SchemeRouter.parseIntent(intent, PeltaVioBundle.class);
    }

    @Override
    public void initViews() {
        super.initViews();

        // Closes the screen first, then reports the click to EventCollector.
        findViewById(R.id.match_center_black_back_btn).setOnClickListener((v) -> {
            finish();
            EventCollector.getInstance().onViewClicked(v);
        });

        emptyOrErrorView.setOnRefreshListener((p) -> {
            // lastRefreshCompleted acts as a gate, so repeated taps on the empty or error view
            // cannot start overlapping tab requests. onGetMatchFilterTabResponse reopens it when a
            // response tagged with this activity arrives.
            if (!lastRefreshCompleted) {
                return;
            }
            lastRefreshCompleted = false;
            // 获取数据
            PeltaVioRequestManager.requestGameCenterTabs(this);
        });
    }

    @Override
    public boolean needRegisterScreenShot() {
        return true;
    }

    /**
     * Rebuilds the inherited parallel lists matchListFragments and bundles, so index i in both
     * always describes the same pager page. A first-level tab without sub tabs gives one page. A
     * tab with sub tabs gives one page per sub tab and none for itself. Example: tabs A (no subs)
     * and B (subs B1, B2) produce three pages: A, B/B1 and B/B2.
     */
    private void initMatchListAndBundles(List<ONAGameCenterTabItem> mMatchTabItems) {
        // A null list leaves the previously built pages untouched.
        if (mMatchTabItems == null) {
            return;
        }
        // Cleared first so that a refresh replaces the pages instead of appending to them.
        matchListFragments.clear();
        bundles.clear();

        int size = mMatchTabItems.size();
        for (int i = 0; i < size; ++i) {
            ONAGameCenterTabItem item = mMatchTabItems.get(i);
            if (item.subTabs == null || item.subTabs.size() == 0) {
                addFragmentAndBundle(item, null);
                continue;
            }

            List<ONAGameCenterTabItem> sub = item.subTabs;
            int sizeSub = sub.size();
            for (int i1 = 0; i1 < sizeSub; i1++) {
                ONAGameCenterTabItem itemSecond = sub.get(i1);
                addFragmentAndBundle(item, itemSecond);
            }
        }
    }

    private void addFragmentAndBundle(ONAGameCenterTabItem item, ONAGameCenterTabItem itemSecond) {
        // 有二级Tab时按二级Tab的类型判断，否则按一级Tab的类型判断
        boolean isMatchContentH5 = itemSecond != null ? 5 == itemSecond.type : 5 == item.type;
        if (isMatchContentH5) {
            matchListFragments.add(PeltaVioH5Fragment.class);
        } else {
            matchListFragments.add(PeltaVioContentListFragment.class);
        }

        // Built in the same call that adds the fragment class, so both lists grow together. The
        // second-tab key is absent for single-level pages, and activitySeq is the same value the
        // filter callbacks below compare against.
        Bundle args = new Bundle();
        args.putSerializable("is_single_match", false);
        args.putSerializable("match_first_tab_item_content", item);
        if (itemSecond != null) {
            args.putSerializable("match_second_tab_item_content", itemSecond);
        }
        args.putInt("match_activity_seq_key", activitySeq);
        if (peltaVioBundle != null) {
            args.putString("schemeParam", peltaVioBundle.schemeParam);
        }
        bundles.add(args);
    }

    /**
     * Chooses the starting first and second tab, broadcasts it through UiUpdateDispatcher keyed by
     * this activity's hashCode, then opens the matching page. A matchId from the launch arguments
     * wins. If that matchId finds nothing, the ordered fallbacks in getInitFirstTab and
     * getInitSecondTab decide.
     */
    @Override
    public void onInitFilterCondition(int activitySeq) {
        // Calls carrying a different activitySeq are ignored; the same check guards the other
        // filter callbacks in this class.
        if (this.activitySeq != activitySeq) {
            return;
        }

        // mMatchTabItems stays null until the posted runnable in processPeltaVioTabResp runs,
        // so earlier calls do nothing.
        if (mMatchTabItems == null) {
            return;
        }

        GameCenterTabState state = new GameCenterTabState();

        if (peltaVioBundle != null && !TextUtils.isEmpty(peltaVioBundle.matchId)) {
            // 通过传入的matchId，去找对应的项目Tab
            GameCenterTabState matchState = findInitTabByMatchId(peltaVioBundle.matchId);
            if (matchState != null) {
                state.firstTab = matchState.firstTab;
                state.secondTab = matchState.secondTab;
            }
        }

        // A successful matchId lookup always sets firstTab, so this fallback runs only for a
        // missing or unmatched matchId.
        if (state.firstTab == null && state.secondTab == null) {
            state.firstTab = getInitFirstTab();
            state.secondTab = getInitSecondTab(state.firstTab);
        }

        // Keyed by this activity's hashCode, the same key onPageSelected uses when the page
        // changes.
        UiUpdateDispatcher.getInstance().dispatchUpdate(this.hashCode(), state);

        initFirstVisibleFragment(state.firstTab, state.secondTab);
    }

    /**
     * Walks tabs in server order and returns the first hit, checking each first-level tab before
     * its sub tabs. A matching first-level tab takes a matching sub tab if there is one, otherwise
     * getInitSecondTab's choice. A non-matching first-level tab is paired with its first matching
     * sub tab. Example: matchId "x" listed only in B2's tabIDs returns first = B, second = B2.
     * Returns null when nothing matches.
     */
    private GameCenterTabState findInitTabByMatchId(String matchId) {
        if (mMatchTabItems == null || TextUtils.isEmpty(matchId)) {
            return null;
        }

        for (ONAGameCenterTabItem item : mMatchTabItems) {
            if (isTargetTabItem(item, matchId)) {
                GameCenterTabState tabState = new GameCenterTabState();
                tabState.firstTab = item;
                if (item.subTabs == null || item.subTabs.size() <= 0) {
                    return tabState;
                }
                // 匹配子项
                for (ONAGameCenterTabItem subItem : item.subTabs) {
                    if (isTargetTabItem(subItem, matchId)) {
                        tabState.secondTab = subItem;
                        return tabState;
                    }
                }
                tabState.secondTab = getInitSecondTab(item);
                return tabState;
            }
            if (item.subTabs != null) {
                for (ONAGameCenterTabItem subItem : item.subTabs) {
                    if (isTargetTabItem(subItem, matchId)) {
                        GameCenterTabState tabState = new GameCenterTabState();
                        tabState.firstTab = item;
                        tabState.secondTab = subItem;
                        return tabState;
                    }
                }
            }

            if (item.type == 1 && isTargetTabItem(item, matchId)) {
                GameCenterTabState tabState = new GameCenterTabState();
                tabState.firstTab = item;
                tabState.secondTab = getInitSecondTab(item);
                return tabState;
            }
        }
        return null;
    }

    /**
     * Only tabs of type 1 or type 7 can match. The test is exact string equality against any entry
     * of tabIDs, so a null or empty list never matches.
     */
    private boolean isTargetTabItem(ONAGameCenterTabItem item, String matchId) {
        if (item == null) {
            return false;
        }
        if (item.type != 1 && item.type != 7) {
            return false;
        }
        List<String> tabIdList = item.tabIDs;
        if (tabIdList == null || tabIdList.isEmpty() || TextUtils.isEmpty(matchId)) {
            return false;
        }

        for (String tabId : tabIdList) {
            if (TextUtils.equals(tabId, matchId)) {
                return true;
            }
        }

        return false;
    }

    /**
     * 获取一级Tab初始位置（依次分4步）
     *
     * 1.intent传入了id,以该id为优先
     * 2.取本地保存的默认一级id
     * 3.默认配的tab为默认
     * 4.取后台配的顺序，默认选第一个
     */
    private ONAGameCenterTabItem getInitFirstTab() {
        // An empty tab list yields null here, and getInitSecondTab then returns null for it as
        // well.
        if (mMatchTabItems == null || mMatchTabItems.size() <= 0) {
            return null;
        }

        // The launch id is compared against first-level tab ids only, never against sub tabs.
        if (peltaVioBundle != null && !TextUtils.isEmpty(peltaVioBundle.firstTabId)) {
            for (ONAGameCenterTabItem item : mMatchTabItems) {
                if (TextUtils.equals(item.id, peltaVioBundle.firstTabId)) {
                    return item;
                }
            }
        }

        // 上面没取到，在取本地保存的内容
        String savedFirstTabId = PeltaVioFilterView.firstTabTypeIdConfig.get();
        if (!TextUtils.isEmpty(savedFirstTabId)) {
            for (ONAGameCenterTabItem item : mMatchTabItems) {
                if (TextUtils.equals(item.id, savedFirstTabId)) {
                    return item;
                }
            }
        }

        // 上面没取到，默认选默认的
        for (ONAGameCenterTabItem item : mMatchTabItems) {
            // The first tab in list order with defaultTab == 1 wins; later flagged tabs are
            // ignored.
            if (item.defaultTab == 1) {
                return item;
            }
        }

        // 上面都没取到，选第一个
        return mMatchTabItems.get(0);
    }

    /**
     * 获取二级Tab初始位置（依次分3步）
     *
     * 1.intent传入了id,以该id为优先
     * 2.默认配的tab为默认
     * 3.取后台配的顺序，默认选第一个
     */
    private ONAGameCenterTabItem getInitSecondTab(ONAGameCenterTabItem firstTab) {
        // Only a first tab with at least one sub tab yields a second tab. A null or childless
        // first tab gives null, which single-level pages expect.
        if (firstTab != null && firstTab.subTabs != null && firstTab.subTabs.size() > 0) {
            // Unlike getInitFirstTab, there is no saved-id step here.
            if (peltaVioBundle != null && !TextUtils.isEmpty(peltaVioBundle.secondTabId)) {
                for (ONAGameCenterTabItem item : firstTab.subTabs) {
                    if (TextUtils.equals(item.id, peltaVioBundle.secondTabId)) {
                        return item;
                    }
                }
            }
            // 再获取默认项目Tab
            for (ONAGameCenterTabItem subItem : firstTab.subTabs) {
                if (subItem.defaultTab == 1) {
                    return subItem;
                }
            }

            return firstTab.subTabs.get(0);
        }

        return null;
    }

    @Override
    public void onDestroy() {
        // Clears filter maps, tab selections, the calendar selection and request caches through
        // static calls and getInstance objects. It also removes both subscriptions registered in
        // onCreate, all before super.onDestroy runs.
        if (filterView != null) {
            filterView.unregisterFilterViews();
        }
        PeltaVioParamsFragment.releaseMatchFilterMap();
        GameFilterNotifier.getInstance().unregisterObserver(this);
        MatchDataRepository.getInstance().resetTabSelections();
        CjzCalendarDialog.clearSelectTimestamp();
        PeltaVioRequestManager.clearRequestCaches();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Handles an in-page jump. The event's string params are copied into a Bundle, parsed like
     * launch arguments, and their matchId is resolved with findInitTabByMatchId. A type-1 first
     * tab is switched to directly; otherwise a second tab of type 1 or 7 is used; any other result
     * is dropped.
     */
    @Subscribe
    public void onPeltaVioSwitchPageEvent(ParamsHolder payload) {
        // Drops events that arrive while the activity is finishing or before the pager exists.
        if (isFinishing() || matchListViewPager == null) {
            return;
        }
        if (payload == null || payload.params == null) {
            return;
        }
        Bundle bundle = new Bundle();
        for (String key : payload.params.keySet()) {
            bundle.putString(key, payload.params.get(key));
        }
        PeltaVioBundle args = SchemeRouter.parseBundle(bundle, PeltaVioBundle.class);
        if (args == null) {
            return;
        }
        if (TextUtils.isEmpty(args.matchId)) {
            return;
        }
        GameCenterTabState state = findInitTabByMatchId(args.matchId);
        if (state == null) {
            return;
        }
        // Example: a match found in sub tab B2 of a type-1 first tab B switches to B, not B2,
        // because the first-tab check runs first.
        if (state.firstTab != null && state.firstTab.type == 1) {
            switchMatchListFragment(state.firstTab);
            return;
        }
        if (state.secondTab != null
                && (state.secondTab.type == 1
                ||
                state.secondTab.type == 7)
        ) {
            switchMatchListFragment(state.secondTab);
            return;
        }
    }

    // 分发赛程、榜单跳转
    @Override
    public void switchMatchListFragment(ONAGameCenterTabItem targetItem) {
        if (matchListPageAdapter == null) {
            return;
        }
        int targetSeq = getFragmentIndex(targetItem);
        if (targetSeq < 0 || targetSeq >= matchListPageAdapter.getCount()) {
            return;
        }
        ONAGameCenterTabItem renderTab = null; // 渲染二级Tab项目
        // If several sub tabs have defaultTab == 1, the last one becomes renderTab; if none do,
        // the first sub tab is used.
        if (targetItem.subTabs != null && !targetItem.subTabs.isEmpty()) {
            for (ONAGameCenterTabItem subItem : targetItem.subTabs) {
                if (subItem.defaultTab == 1) {
                    updateShareViewVisibility(subItem);
                    renderTab = subItem;
                }
            }
            // 循环中没有取到默认tab时选第一项
            updateShareViewVisibility(renderTab == null ? targetItem.subTabs.get(0) : renderTab);
        } else {
            updateShareViewVisibility(targetItem);
        }
        // Passing false makes the ViewPager jump without the smooth-scroll animation.
        matchListViewPager.setCurrentItem(targetSeq, false);
    }

    @Override
    public void onGetMatchFilterTabResponse(Object requestTag, int result, final ResponseData responseData) {
        if (requestTag != this) {
            return;
        }
        lastRefreshCompleted = true;

        if (isFinishing()) {
            return;
        }
        // Outcomes: result 0 with errCode 0 and at least one tab builds the pages; errCode 0 with
        // no tabs shows the empty view; a null result or nonzero errCode shows an API error;
        // result -800 shows the no-network view; any other result shows an API error.
        if (result == 0 && responseData != null) {
            final GameCenterTabResponse response = (GameCenterTabResponse) responseData.getResult();
            if (response != null && response.errCode == 0) {
                if (response.tabs != null && response.tabs.size() > 0) {
                    processPeltaVioTabResp(response);
                    setShareItem(response.share);

                } else {
                    showEmpty();
                }
            } else {
                // 业务错误
                showApiError();
            }
        } else if (result == -800) {
            showNoNetwork();
        } else {
            showApiError();
        }
    }

    private void processPeltaVioTabResp(GameCenterTabResponse gameCenterTabResponse) {
        // The rebuild runs inside a posted runnable, which is where mMatchTabItems is first set;
        // onInitFilterCondition's null check depends on this.
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                // 存储服务器时间
                GameCenterTabState.todayMillis = gameCenterTabResponse.timestamp;
                mMatchTabItems = gameCenterTabResponse.tabs;
                // The page lists are filled before the pager is initialized and before filterView
                // receives the same tab list.
                initMatchListAndBundles(mMatchTabItems); // 添加一级Tab
                emptyOrErrorContainer.setVisibility(View.GONE);
                initMatchListViewPager();

                filterView.setData(activitySeq, null, gameCenterTabResponse.tabs);
            }
        });
    }

    @Override
    public void onDialogFilterChange(int activitySeq, Map<String, Set<String>> dialogFilterMap) {
        if (this.activitySeq != activitySeq) {
            return;
        }
        if (matchListPageAdapter == null) {
            return;
        }
        if (dialogFilterMap == null) {
            return;
        }
        Fragment fragment = matchListPageAdapter.getItem(matchListViewPager.getCurrentItem());
        if (!(fragment instanceof PeltaVioParamsFragment)) {
            return;
        }
        boolean refillProjectFilter = false;
        PeltaVioParamsFragment matchListFragment = (PeltaVioParamsFragment) fragment;
        GameCenterTabState state = matchListFragment.getFilterCondition();
        if (isSameFilterMap(dialogFilterMap, state.filterTags)) {
            return;
        }
        state.filterTags = dialogFilterMap;
        // 筛选数据发生变化刷新项目筛选区
        refillProjectFilter = matchListFragment.onDialogFilterChange(dialogFilterMap);
        if (refillProjectFilter) {
            state = matchListFragment.getFilterCondition();
        }

        filterView.updateProjectFilter(state);

        if (refillProjectFilter) {
            // 若更新了项目，则更新主面板
            filterView.updateMainFilter(state);
        } else {
            // 若未更新项目，则更新Dlg
            filterView.updateDialogFilter(state);
        }
    }

    @Override
    public void onDialogFilterClick(int activitySeq, ONAFilterTabItem clickItem) {
        if (this.activitySeq != activitySeq) {
            return;
        }
        if (matchListPageAdapter == null) {
            return;
        }
        Fragment fragment = matchListPageAdapter.getItem(matchListViewPager.getCurrentItem());
        if (!(fragment instanceof PeltaVioParamsFragment)) {
            return;
        }
        PeltaVioParamsFragment matchListFragment = (PeltaVioParamsFragment) fragment;
        matchListFragment.onDialogFilterClick(clickItem);
    }

    @Override
    public void onMainFilterChange(int activitySeq, List<ONAGameFilterItem> itemList) {
        if (this.activitySeq != activitySeq) {
            return;
        }
        if (matchListPageAdapter == null) {
            return;
        }
        Fragment fragment = matchListPageAdapter.getItem(matchListViewPager.getCurrentItem());
        if (!(fragment instanceof PeltaVioParamsFragment)) {
            return;
        }
        PeltaVioParamsFragment matchListFragment = (PeltaVioParamsFragment) fragment;
        matchListFragment.onMainFilterChange(itemList);

        filterView.updateMainFilter(matchListFragment.getFilterCondition());

        filterView.updateProjectFilter(matchListFragment.getFilterCondition());
    }

    @Override
    public void onTimeFilterChange2TimeLineClick(int activitySeq, long timestamp) {
        if (this.activitySeq != activitySeq) {
            return;
        }
        if (matchListPageAdapter == null) {
            return;
        }
        Fragment fragment = matchListPageAdapter.getItem(matchListViewPager.getCurrentItem());
        if (!(fragment instanceof PeltaVioParamsFragment)) {
            return;
        }
        PeltaVioParamsFragment matchListFragment = (PeltaVioParamsFragment) fragment;
        matchListFragment.onTimeFilterChange2TimeLineClick(timestamp);
        GameCenterTabState state = matchListFragment.getFilterCondition();

        filterView.updateTimeLineFilter(state);
    }

    @Override
    public boolean isClicked4ShowDialogFilter(ONAGameCenterTabItem clickItem) {
        if (matchListPageAdapter == null) {
            return false;
        }
        if (clickItem != null && clickItem.level == 2 && clickItem.type == 6) {
            Fragment fragment = matchListPageAdapter.getItem(matchListViewPager.getCurrentItem());
            if (fragment instanceof PeltaVioParamsFragment) {
                PeltaVioParamsFragment matchListFragment = (PeltaVioParamsFragment) fragment;
                GameCenterTabState filterCondition = matchListFragment.getFilterCondition();
                if (filterCondition != null && isSameTab(filterCondition.secondTab, clickItem)) {
                    return haveDialogTabFilter(clickItem);
                }
            }
        }
        return false;
    }

    @Override
    public void updateTimeLineByMatchListScroll(int activitySeq, String matchListTag, long firstVisibleItemTimestamp) {
        if (this.activitySeq != activitySeq) {
            return;
        }
        if (filterView != null) {
            filterView.updateTimeLineByScroll(firstVisibleItemTimestamp);
        }
    }

    @Override
    public void sharePeltaVio() {
        super.sharePeltaVio();

        PageReporter2.reportClick("share", "page_game");
    }

    @Nullable
    @Override
    public String getMatchTagOfFragment(int position) {
        // Out-of-range positions and pages that are not PeltaVioParamsFragment return null instead
        // of throwing.
        if (matchListPageAdapter == null) {
            return null;
        }
        int count = matchListPageAdapter.getCount();
        if (position < 0 || position >= count) {
            return null;
        }
        Fragment fragment = matchListPageAdapter.getItem(position);
        if (fragment instanceof PeltaVioParamsFragment) {
            return ((PeltaVioParamsFragment) fragment).currMatchTag;
        }
        return null;
    }

    @Override
    public void onPageSelected(int position) {
        if (matchListPageAdapter == null) {
            return;
        }

        Fragment fragment = matchListPageAdapter.getItem(position);

        if (fragment instanceof PeltaVioParamsFragment) {
            PeltaVioParamsFragment paramsFragment = (PeltaVioParamsFragment) fragment;
            paramsFragment.setPagerAdapterCallback(this);

            GameCenterTabState cachedState = paramsFragment.getFilterOnSwitchFragment4TabUIRefresh();
            UiUpdateDispatcher.getInstance().dispatchUpdate(this.hashCode(), cachedState);
            callLoginPage(cachedState);
        }

        // 解决首次进入赛程Tab，默认选中无法自动滚动到合适位置的问题
        PeltaVioActivity.isDefaultFragmentSwitched = true;
    }

    /**
     * 当前赛程列表页的请求参数JSON，当前页不是赛程列表页时返回null
     */
    @Override
    public String getCurPageRequestJson() {
        Fragment fragment = matchListPageAdapter.getItem(matchListViewPager.getCurrentItem());
        if (fragment instanceof PeltaVioContentListFragment) {
            GameListRequest request = ((PeltaVioContentListFragment) fragment).getGameListRequest();
            if (request != null) {
                GameListRequest tempRequest = new GameListRequest();
                tempRequest.playTime = request.playTime;
                tempRequest.playTimeCursor = 0;
                tempRequest.pageSize = request.pageSize;
                tempRequest.direction = 0;
                tempRequest.gameID = request.gameID;
                tempRequest.filter = request.filter;
                tempRequest.tabInfo = request.tabInfo;
                tempRequest.from = request.from;
                tempRequest.schemeParam = request.schemeParam;
                return GsonUtil.getGson().toJson(tempRequest);
            }
            return null;
        }
        return null;
    }
}
