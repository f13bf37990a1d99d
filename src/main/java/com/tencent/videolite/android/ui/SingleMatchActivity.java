/*
 * Drives a single-match screen: creation reads a bundle from the launching intent, registers with
 * the shared filter notifier and requests the match tab list. The response comes back through
 * onGetMatchFilterTabResponse and either shows an empty or error view or builds one pager page per
 * leaf tab and selects an initial tab. Filter events are accepted only when their activity
 * sequence equals this activity's. Accepted events go to the fragment showing in the view pager,
 * and the filter header is then refreshed from that fragment's filter state. onDestroy unregisters
 * the observer and resets the shared filter, tab selection, calendar and request state.
 */
package com.tencent.videolite.android.ui;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.StatusBarUtil;
import com.tencent.videolite.android.basiccomponent.ui.calendar.CjzCalendarDialog;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.datamodel.cctvjce.GameMatchTabResponse;
import com.tencent.videolite.android.datamodel.cctvjce.ONAFilterTabItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONAGameCenterTabItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONAGameFilterItem;
import com.tencent.videolite.android.peltavio.bean.SingleMatchBundleBean;

import app.ai.digest.markdown.PageReporter2;
import app.http.task.ResponseData;
import app.route.SchemeRouter;
import app.game.GameFilterNotifier;
import app.game.PeltaVioRequestManager;
import app.game.MatchTagProvider;
import app.peltavio.gamecenter.GameCenterTabState;
import app.ui.update.UiUpdateDispatcher;
import app.match.dialog.MatchDataRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class SingleMatchActivity extends PeltaVioBaseActivity implements GameFilterNotifier.FilterObserver,
        GameFilterNotifier.MatchFilterObserver, ViewPager.OnPageChangeListener, MatchTagProvider {

    public static final String TAG = "SingleMatchActivity";
    public static final String ERROR_COLOR = "error background color string";
    public static final int DEFAULT_HEAD_GRADIENT_COLOR = 0xf1f2f2;
    /**
     * Read and written only through isSchemeTeamIdUsed and setSchemeTeamIdUsed; nothing in this
     * class sets it itself.
     */
    public boolean isSchemeTeamIdUsed;

    public ONAGameCenterTabItem initFirstTab;
    public SingleMatchBundleBean singlePeltaVioBundle;
    /**
     * Static, so every instance of this activity shares one map and it outlives each of them;
     * being concurrent, it can be touched from several threads.
     */
    public static ConcurrentHashMap<String, String> AI_DIGEST_CLOSED_VERSION_MAP = new ConcurrentHashMap<>();
    /**
     * Guarded by the synchronized getter and setter at the end of the class.
     */
    public String tabId4ShowAiDigest;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_center);

        setFullScreenTheme();
        // The bundle must be read before the request below, and before addFragmentAndBundle, which
        // reads it without a null check.
        getIntentArgs();
        initViews();

        // Registration comes before the request so that the response, which arrives as an observer
        // callback, has a receiver.
        GameFilterNotifier.getInstance().registerObserver(this);
        PeltaVioRequestManager.requestMatchTab(this, singlePeltaVioBundle);
    }

    @Override
    public boolean needRegisterScreenShot() {
        return true;
    }

    /**
     * 初始化布局
     */
    @Override
    public void initViews() {
        super.initViews();
        peltaVioBottomContainer = findViewById(R.id.match_center_bottom_container);
        // A retry is ignored until the previous response has set lastRefreshCompleted back to
        // true, so repeated taps send only one request. The first request from onCreate does not
        // clear the flag.
        emptyOrErrorView.setOnRefreshListener(v -> {
            if (!lastRefreshCompleted) {
                return;
            }
            lastRefreshCompleted = false;
            PeltaVioRequestManager.requestMatchTab(SingleMatchActivity.this, singlePeltaVioBundle);
        });
    }

    @Override
    public void onDestroy() {
        // filterView may not exist if the screen was torn down before its views were built.
        if (filterView != null) {
            filterView.unregisterFilterViews();
        }
        // These resets act on shared singletons and static state, so they must run on every
        // destroy or the next match page would inherit this page's filters and calendar choice.
        PeltaVioParamsFragment.releaseMatchFilterMap();
        GameFilterNotifier.getInstance().unregisterObserver(this);
        MatchDataRepository.getInstance().resetTabSelections();
        CjzCalendarDialog.clearSelectTimestamp();

        PeltaVioRequestManager.clearRequestCaches();
        super.onDestroy();
    }

    private void setFullScreenTheme() {
        // Below Android M the status bar is left unchanged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        StatusBarUtil.transparentStatusBar(this);
        StatusBarUtil.setDarkMode(this);
    }

    private void getIntentArgs() {
        singlePeltaVioBundle = SchemeRouter.parseIntent(getIntent(), SingleMatchBundleBean.class);
    }

    private void processPeltaVioTabResp(GameMatchTabResponse data) {
        // View updates are posted through HandlerUtils rather than run inside the response
        // callback.
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                // The server timestamp is stored in a static field, so it is visible to all tab
                // states.
                GameCenterTabState.todayMillis = data.timestamp;

                mMatchTabItems = data.tabs;
                // Fills the page classes and bundles that initMatchListViewPager reads, so it must
                // run first.
                initMatchListAndBundles(mMatchTabItems);

                setShareItem(data.share);

                emptyOrErrorContainer.setVisibility(View.GONE);
                emptyOrErrorView.setVisibility(View.GONE);

                // The initial tab is chosen only after the pager exists, because
                // initFirstVisibleFragment works on its pages.
                filterView.setData(activitySeq, data.aiEntrance, data.tabs);
                initMatchListViewPager();
                initFirstTab = getInitFirstTab();
                if (initFirstTab != null) {
                    initFirstVisibleFragment(initFirstTab, null);
                }
            }
        });
    }

    private void initMatchListAndBundles(List<ONAGameCenterTabItem> matchItems) {
        if (matchItems == null) {
            return;
        }

        // Clearing first keeps a retried response from adding a second copy of every page.
        matchListFragments.clear();
        bundles.clear();

        int itemSize = matchItems.size();
        for (int i = 0; i < itemSize; i++) {
            ONAGameCenterTabItem matchItem = matchItems.get(i);
            ArrayList<ONAGameCenterTabItem> subTabList = matchItem.subTabs;
            // Only tabs without sub tabs get a page. For tabs [A, B with 2 sub tabs, C] the pages
            // are A and C, so page indexes do not match positions in mMatchTabItems.
            if (subTabList == null || subTabList.size() == 0) {
                addFragmentAndBundle(matchItem, null);
            }
        }
    }

    @Override
    public void switchMatchListFragment(ONAGameCenterTabItem tabItem) {
        if (matchListPageAdapter == null) {
            return;
        }
        int targetIndex = getFragmentIndex(tabItem);
        // For an index out of range the pager stays where it is, but the colour below is still
        // applied.
        if (targetIndex >= 0 && targetIndex < matchListPageAdapter.getCount()) {
            updateShareViewVisibility(tabItem);
            matchListViewPager.setCurrentItem(targetIndex, false);
        }

        String backgroundColor = tabItem.backgroundColor;
        int gradientColor;
        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB". It throws on anything
        // else, and that case is handled in the catch block.
        if (backgroundColor != null && !backgroundColor.isEmpty()) {
            try {
                gradientColor = Color.parseColor(tabItem.backgroundColor);
                peltaVioBottomContainer.setBackgroundColor(gradientColor);
                filterView.setAdHeadViewGradient(gradientColor);

            } catch (Exception e) {
                // On a parse failure only the header gradient falls back; the bottom container
                // keeps whatever colour it had.
                gradientColor = DEFAULT_HEAD_GRADIENT_COLOR;
                filterView.setAdHeadViewGradient(gradientColor);
                LogTools.logVerbose2(TAG, ERROR_COLOR);
            }
        } else {
            filterView.setAdHeadViewGradient(DEFAULT_HEAD_GRADIENT_COLOR);
        }
    }

    @Override
    public void onGetMatchFilterTabResponse(Object source, int fromNetOrCache, ResponseData response) {
        // The notifier broadcasts to every observer, so responses requested by another activity
        // are dropped. The source matches only the requests made with this activity.
        if (source != this) return;
        // The flag is reset before the isFinishing check so a retry is possible whatever the
        // outcome.
        lastRefreshCompleted = true;
        if (isFinishing()) {
            return;
        }
        // Only a result code of 0 with a response is parsed. The code -800 leads to the no-network
        // view, and any other code leads to the API error view.
        if (fromNetOrCache == 0 && response != null) {
            GameMatchTabResponse data = (GameMatchTabResponse) response.getResult();
            // A non-zero errCode shows the API error; a success with no tabs shows the empty view.
            if (data != null && data.errCode == 0) {
                if (data.tabs != null && data.tabs.size() > 0) {
                    processPeltaVioTabResp(data);
                } else {
                    showEmpty();
                }
            } else {
                showApiError();
            }
        } else {
            if (fromNetOrCache == -800) {
                showNoNetwork();
            } else {
                showApiError();
            }
        }
    }

    //一级tab点击事件
    @Override
    public void onMainFilterChange(int activitySeq, List<ONAGameFilterItem> mainFilterList) {
        // The same notifier serves every open match page, so the sequence check confines the event
        // to this one.
        if (this.activitySeq == activitySeq) {
            // 更新筛选头和列表内容
            if (matchListPageAdapter != null) {
                int selectedTabPos = matchListViewPager.getCurrentItem();
                Fragment f = matchListPageAdapter.getItem(selectedTabPos);
                if (f instanceof PeltaVioParamsFragment) {
                    PeltaVioParamsFragment currMatchFragment = (PeltaVioParamsFragment) f;
                    currMatchFragment.onMainFilterChange(mainFilterList);

                    // Both header rows are refreshed from the fragment's state after it has
                    // applied the new main filter.
                    filterView.updateMainFilter(currMatchFragment.getFilterCondition());
                    filterView.updateProjectFilter(currMatchFragment.getFilterCondition());
                }
            }
        }
    }

    @Override
    public boolean isClicked4ShowDialogFilter(ONAGameCenterTabItem clickProjectItem) {
        if (matchListPageAdapter == null) {
            return false;
        }
        // Only tabs of type 6 can open the dialog filter. The click counts only when the item is
        // the tab already selected at its own level, first or second, in the current fragment's
        // state.
        if (clickProjectItem != null && clickProjectItem.type == 6) {// 只处理下拉控件
            int selectedTabPos = matchListViewPager.getCurrentItem();
            Fragment f = matchListPageAdapter.getItem(selectedTabPos);
            if (f instanceof PeltaVioParamsFragment) {
                PeltaVioParamsFragment currMatchFragment = (PeltaVioParamsFragment) f;
                GameCenterTabState gameCenterTabState = currMatchFragment.getFilterCondition();
                if (clickProjectItem.level == 2) {
                    if (gameCenterTabState != null && isSameTab(gameCenterTabState.secondTab, clickProjectItem)) {
                        return haveDialogTabFilter(clickProjectItem);
                    }
                } else if (clickProjectItem.level == 1) {
                    if (gameCenterTabState != null && isSameTab(gameCenterTabState.firstTab, clickProjectItem)) {
                        return haveDialogTabFilter(clickProjectItem);
                    }
                }
            }
        }
        return false;
    }

    @Override
    public String getMatchTagOfFragment(int position) {
        if (matchListPageAdapter == null) {
            return null;
        }
        final int itemSize = matchListPageAdapter.getCount();
        // Positions outside the adapter return null instead of reaching getItem.
        if (position >= 0 && position < itemSize) {
            Fragment f = matchListPageAdapter.getItem(position);
            if (f instanceof PeltaVioParamsFragment) {
                PeltaVioParamsFragment currMatchFragment = (PeltaVioParamsFragment) f;
                return currMatchFragment.currMatchTag;
            }
        }
        return null;
    }

    @Override
    public void onDialogFilterClick(int activitySeq, ONAFilterTabItem tabFilterItemInDialog) {
        if (this.activitySeq == activitySeq) {
            if (matchListPageAdapter != null) {
                int selectedTabPos = matchListViewPager.getCurrentItem();
                Fragment f = matchListPageAdapter.getItem(selectedTabPos);
                if (f instanceof PeltaVioParamsFragment) {
                    PeltaVioParamsFragment currMatchFragment = (PeltaVioParamsFragment) f;
                    currMatchFragment.onDialogFilterClick(tabFilterItemInDialog);
                }
            }
        }
    }

    @Override
    public void onDialogFilterChange(int activitySeq, Map<String, Set<String>> filterMap) {
        if (this.activitySeq == activitySeq) {
            // 更新筛选头和列表内容
            if (matchListPageAdapter != null && filterMap != null) {
                int selectedTabPos = matchListViewPager.getCurrentItem();
                Fragment f = matchListPageAdapter.getItem(selectedTabPos);
                if (f instanceof PeltaVioParamsFragment) {
                    PeltaVioParamsFragment currMatchFragment = (PeltaVioParamsFragment) f;
                    GameCenterTabState gameCenterTabState = currMatchFragment.getFilterCondition();

                    // 检测本地判断相同不触发刷新
                    if (isSameFilterMap(filterMap, gameCenterTabState.filterTags)) {
                        return;
                    }

                    // The state is updated before the fragment call so the fragment sees the new
                    // tags.
                    gameCenterTabState.filterTags = filterMap;

                    // A true result means the dialog choice also changed the project filter. The
                    // state is then read again and the main filter row is refreshed instead of the
                    // dialog row.
                    boolean isDialogTriggerProjectFilterRefresh = currMatchFragment.onDialogFilterChange(filterMap);
                    if (isDialogTriggerProjectFilterRefresh) {
                        gameCenterTabState = currMatchFragment.getFilterCondition();
                    }

                    filterView.updateProjectFilter(gameCenterTabState);
                    if (isDialogTriggerProjectFilterRefresh) {
                        filterView.updateMainFilter(gameCenterTabState);
                    } else {
                        filterView.updateDialogFilter(gameCenterTabState);
                    }
                }
            }
        }
    }

    @Override
    public void onTimeFilterChange2TimeLineClick(int activitySeq, long timestamp) {//切换日历
        if (this.activitySeq == activitySeq) {
            // 更新筛选头和列表内容
            if (matchListPageAdapter != null) {
                int selectedTabPos = matchListViewPager.getCurrentItem();
                Fragment f = matchListPageAdapter.getItem(selectedTabPos);
                if (f instanceof PeltaVioParamsFragment) {
                    PeltaVioParamsFragment currMatchFragment = (PeltaVioParamsFragment) f;
                    // The fragment applies the chosen date first so the timeline header shows the
                    // fragment's updated state.
                    currMatchFragment.onTimeFilterChange2TimeLineClick(timestamp);

                    filterView.updateTimeLineFilter(currMatchFragment.getFilterCondition());
                }
            }
        }
    }

    @Override
    public void updateTimeLineByMatchListScroll(int activitySeq, String tabId, long timestamp) {// 滚动更新日历
        // Scroll-driven updates only move the timeline in the header and do not reach any
        // fragment.
        if (this.activitySeq == activitySeq) {
            if (filterView != null) {
                filterView.updateTimeLineByScroll(timestamp);
            }
        }
    }

    @Override
    public void onInitFilterCondition(int activitySeq) {
        // mMatchTabItems is null until the first successful response, so early calls are ignored.
        if (this.activitySeq != activitySeq || mMatchTabItems == null) {
            return;
        }

        initFirstTab = getInitFirstTab();
        if (initFirstTab == null) {
            return;
        }

        // A fresh state carrying only the first tab is dispatched under this activity's hash code,
        // the same key onPageSelected uses.
        GameCenterTabState state = new GameCenterTabState();
        state.firstTab = initFirstTab;
        UiUpdateDispatcher.getInstance().dispatchUpdate(hashCode(), state);
    }

    /**
     * Priority order is: the tab whose id equals the intent's tabID, then the first tab with
     * defaultTab 1, then the first tab of type 7 or 6, then the first tab. For [X type 3, Y type
     * 6, Z type 7 with defaultTab 1] and no tabID, Z wins, because defaultTab is checked before
     * type.
     */
    private ONAGameCenterTabItem getInitFirstTab() {
        if (mMatchTabItems == null || mMatchTabItems.size() <= 0) {
            return null;
        }

        if (singlePeltaVioBundle != null && !TextUtils.isEmpty(singlePeltaVioBundle.tabID)) {
            for (ONAGameCenterTabItem tab : mMatchTabItems) {
                if (TextUtils.equals(tab.id, singlePeltaVioBundle.tabID)) {
                    return tab;
                }
            }
        }

        //如果后台配置了默认选中
        for (ONAGameCenterTabItem rootItem : mMatchTabItems) {
            if (rootItem.defaultTab == 1) {
                return rootItem;
            }
        }
        // 取第一个类型为 7 或 6 的 tab
        for (ONAGameCenterTabItem rootItem : mMatchTabItems) {
            int tabType = rootItem.type;
            if (tabType == 7 || tabType == 6) {
                return rootItem;
            }
        }
        return mMatchTabItems.get(0);
    }

    private void addFragmentAndBundle(ONAGameCenterTabItem tabItem, ONAGameCenterTabItem itemData) {
        // Type 5 selects the H5 page. A non-null itemData decides the type; here the only caller
        // passes null, so tabItem's own type decides.
        boolean isH5Fragment = 5 == (itemData != null ? itemData.type : tabItem.type);
        if (isH5Fragment) {
            matchListFragments.add(PeltaVioH5Fragment.class);
        } else {
            matchListFragments.add(PeltaVioContentListFragment.class);
        }
        // Each bundle is added at the same index as its page class, and the two lists must stay
        // parallel for the pager.
        Bundle bundle = new Bundle();
        bundle.putSerializable("is_single_match", true); // 单场页
        bundle.putSerializable("match_first_tab_item_content", tabItem);
        // singlePeltaVioBundle is read here without a null check, so it must be set from the
        // intent before pages are built.
        bundle.putSerializable("match_id_key", singlePeltaVioBundle.matchID);
        bundle.putString("team_id_key", singlePeltaVioBundle.teamID);
        bundle.putInt("match_activity_seq_key", activitySeq);
        bundle.putString("schemeParam", singlePeltaVioBundle.schemeParam);
        bundles.add(bundle);
    }

    @Override
    public void sharePeltaVio() {
        // The tap is reported under the page_game_single id after the share itself is started.
        super.shareSingleMatch();
        PageReporter2.reportClick("share", "page_game_single");
    }

    @Override
    public void onPageSelected(int position) {
        if (matchListPageAdapter == null) {
            return;
        }
        // The newly shown fragment gets this activity as its pager callback. Its filter state is
        // then dispatched so the shared header switches to that tab's filters, and the same state
        // is passed to callLoginPage.
        Fragment f = matchListPageAdapter.getItem(position);
        if (f instanceof PeltaVioParamsFragment) {
            PeltaVioParamsFragment currMatchFragment = (PeltaVioParamsFragment) f;
            currMatchFragment.setPagerAdapterCallback(SingleMatchActivity.this);

            GameCenterTabState gameCenterTabState = currMatchFragment.getFilterOnSwitchFragment4TabUIRefresh();
            UiUpdateDispatcher.getInstance().dispatchUpdate(hashCode(), gameCenterTabState);
            callLoginPage(gameCenterTabState);
        }
    }

    private boolean isFirstTab(ONAGameCenterTabItem tabItem) {
        // Compares against the full tab list, not the pages; indexOf uses equals and gives -1 for
        // a tab not in the list.
        return mMatchTabItems.indexOf(tabItem) == 0;
    }

    /**
     * 判断是否是从其他页面带参数进来的
     */
    public boolean isSchemeTeamIdUsed() {
        return isSchemeTeamIdUsed;
    }

    public void setSchemeTeamIdUsed(boolean flag) {
        this.isSchemeTeamIdUsed = flag;
    }

    /**
     * 获取接口响应当前已设置的初始化tab
     */
    public ONAGameCenterTabItem getAlreadyInitFirstTab() {
        return initFirstTab;
    }

    /**
     * Synchronized together with the setter so both read and write the field under the activity's
     * lock.
     */
    public synchronized String getTabId4ShowAiDigest() {
        return tabId4ShowAiDigest;
    }

    public synchronized void setTabId4ShowAiDigest(String tabId4ShowAiDigest) {
        this.tabId4ShowAiDigest = tabId4ShowAiDigest;
    }


}
