/*
 * Provides the shared base for a match-center screen that shows a pager of match-list fragments, a
 * filter view, a share button and an empty/error panel, with subclasses deciding how a tab maps to
 * a fragment, when a tab click opens the dialog filter, and which match tag each page carries.
 * Pager positions follow the order of mMatchTabItems: a first-level tab without sub tabs takes one
 * page, and a tab with sub tabs takes one page per sub tab, and the index lookups walk that same
 * layout. Each instance takes a sequence number when constructed, and onGameTabClick drops
 * notifier events whose activitySequence belongs to another instance. initViews must run before
 * initMatchListViewPager, callLoginPage, the share methods and the empty/error methods, because
 * they use the views it looks up. The filter and page callbacks are empty here and are left for
 * subclasses to override.
 */
package com.tencent.videolite.android.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.SSViewPager;
import com.tencent.videolite.android.business.framework.utils.ShareUtils;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginPageType;
import com.tencent.videolite.android.component.simperadapter.pager.fragment.FixSimplePagerAdapter;
import com.tencent.videolite.android.datamodel.cctvjce.ONAFilterTabItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONAGameCenterTabItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONAGameFilterItem;
import com.tencent.videolite.android.datamodel.cctvjce.ShareItem;
import com.tencent.videolite.android.peltavio.view.PeltaVioFilterView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import app.game.GameFilterNotifier;
import app.game.MatchTagProvider;
import app.peltavio.gamecenter.GameCenterTabState;
import app.share.model.H5ShareExtraInfo;
import app.share2.ShareManager;
import app.http.task.ResponseData;

public abstract class PeltaVioBaseActivity extends CommonActivity
        implements ViewPager.OnPageChangeListener, GameFilterNotifier.MatchFilterObserver, GameFilterNotifier.FilterObserver, MatchTagProvider {

    /**
     * Layout id offered as a constant; nothing in this class inflates it.
     */
    public static final int LAYOUT_RES_FILE = R.layout.activity_match_center;

    /**
     * Static counter shared by every instance; each constructor takes the current value and adds
     * one, so the first instance gets 0 and the next gets 1.
     */
    public static AtomicInteger ACTIVITY_SEQUENCE = new AtomicInteger(0);

    /**
     * Passed to setOffscreenPageLimit, so the pager keeps up to three pages on each side of the
     * current one alive.
     */
    public static final int OFF_SCREEN_PAGE_LIMIT = 3;

    /**
     * This instance's number from ACTIVITY_SEQUENCE; onGameTabClick compares it with the sequence
     * carried by each notifier event.
     */
    public int activitySeq;

    public PeltaVioFilterView filterView;

    public LinearLayout peltaVioBottomContainer;

    public SSViewPager matchListViewPager;

    public FixSimplePagerAdapter matchListPageAdapter;

    /**
     * Fragment classes in pager order; this list and bundles must be filled before
     * initMatchListViewPager hands them to the adapter.
     */
    public List<Class<? extends Fragment>> matchListFragments = new ArrayList<>();

    /**
     * First-level tabs whose sub-tab layout defines page indices; while null, index lookups return
     * -1 and onGameTabClick ignores clicks.
     */
    public List<ONAGameCenterTabItem> mMatchTabItems;

    public List<Bundle> bundles = new ArrayList<>();

    public View shareBtn;

    public View emptyOrErrorContainer;

    public CommonEmptyView emptyOrErrorView;

    /**
     * Set only by updateShareViewVisibility when sharing is enabled and the tab's item can be
     * shared, and cleared otherwise.
     */
    public ShareItem mShareItem;

    public boolean lastRefreshCompleted;

    /**
     * Tab PDF address with full-screen display parameters appended; when non-empty, sharePeltaVio
     * shares it as an H5 page.
     */
    public String mSharePDFUrl;

    public boolean appBarLayoutExpand4List = true;

    /**
     * Tells onGameTabClick whether a click on this tab should open the dialog filter instead of
     * switching the page.
     */
    public abstract boolean isClicked4ShowDialogFilter(ONAGameCenterTabItem itemData);

    /**
     * Shows the page for the given tab; callers pass first-level tabs without sub tabs or
     * second-level tabs.
     */
    public abstract void switchMatchListFragment(ONAGameCenterTabItem itemData);

    /**
     * getMatchTagListOfActiveFragment calls this with indices up to two away from the current
     * page, including negative ones and ones past the last page, so implementations must accept
     * out-of-range indices; a null or empty result is dropped.
     */
    public abstract String getMatchTagOfFragment(int fragmentIndex);

    public PeltaVioBaseActivity() {
        // getAndAdd returns the value before the increment, so numbering starts at 0.
        activitySeq = ACTIVITY_SEQUENCE.getAndAdd(1);
    }

    /**
     * Shows the tab itself when it has no sub tabs; otherwise it shows the requested sub tab or,
     * when none is given, the first sub tab. matchTabItem must not be null, and subTabItem is not
     * checked against its sub tabs.
     */
    public void initFirstVisibleFragment(ONAGameCenterTabItem matchTabItem, ONAGameCenterTabItem subTabItem) {
        if (null == matchTabItem.subTabs || 0 == matchTabItem.subTabs.size()) {
            switchMatchListFragment(matchTabItem);
        } else {
            if (null != subTabItem) {
                switchMatchListFragment(subTabItem);
            } else {
                switchMatchListFragment(matchTabItem.subTabs.get(0));
            }
        }
    }

    /**
     * Any exception while creating or attaching the adapter is printed and swallowed, which can
     * leave the pager without an adapter.
     */
    public void initMatchListViewPager() {
        try {
            matchListPageAdapter = new FixSimplePagerAdapter(this,matchListFragments);
            matchListPageAdapter.setArgs(bundles);
            matchListViewPager.setAdapter(matchListPageAdapter);
            matchListViewPager.setOffscreenPageLimit(OFF_SCREEN_PAGE_LIMIT);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 判断比赛文字类别Index
    public int getFragmentIndex(ONAGameCenterTabItem tabItem) {
        // tabItem must not be null, since its level is read before any check; levels other than 1
        // and 2 give -1.
        int index = -1;
        int level = tabItem.level;
        if (1 == level) {
            index = getFragmentIndexOfFirstTab(tabItem);
        } else if (2 == level) {
            index = getFragmentIndexOfSecondTab(tabItem);
        }
        return index;
    }

    /**
     * Returns the page of a first-level tab, or of its default sub tab. Example: with tabs [A
     * without sub tabs, B with three sub tabs whose third is default, C], B gives 1 + 2 = 3 and C
     * gives 1 + 3 = 4. If B had no default sub tab, it would give 1, its first sub tab's page. An
     * unknown id gives -1.
     */
    private int getFragmentIndexOfFirstTab(ONAGameCenterTabItem tabItem) {
        int fragmentIndex = -1;
        if (null == mMatchTabItems || null == tabItem) {
            return fragmentIndex;
        }
        int count = 0;
        for (ONAGameCenterTabItem tmpTabItem : mMatchTabItems) {
            if (TextUtils.equals(tmpTabItem.id, tabItem.id)) {
                // A tab with sub tabs has no page of its own, so its index starts at the first sub
                // tab and moves to the default one.
                if (null != tmpTabItem.subTabs && tmpTabItem.subTabs.size() > 0) {
                    fragmentIndex = count;
                    for (int i = 0; i < tmpTabItem.subTabs.size(); i++) {
                        if (1 == tmpTabItem.subTabs.get(i).defaultTab) {
                            count += i;
                            fragmentIndex = count;
                            break;
                        }
                    }

                } else {
                    fragmentIndex = count;
                }
                break;
            } else {
                // Pages taken by a non-matching tab: one if it has no sub tabs, otherwise one per
                // sub tab.
                if (null == tmpTabItem.subTabs || 0 == tmpTabItem.subTabs.size()) {
                    count++;
                } else {
                    count += tmpTabItem.subTabs.size();
                }
            }
        }
        return fragmentIndex;
    }

    /**
     * Only sub-tab ids are compared; first-level tabs without sub tabs are counted but never
     * matched. With the tabs [A, B with three sub tabs], B's third sub tab returns 3. An id that
     * is not found gives -1.
     */
    private int getFragmentIndexOfSecondTab(ONAGameCenterTabItem tabItem) {
        int fragmentIndex = -1;
        if (null == mMatchTabItems || null == tabItem) {
            return fragmentIndex;
        }
        int count = 0;
        for (ONAGameCenterTabItem matchTabItem : mMatchTabItems) {
            if (null != matchTabItem.subTabs && !matchTabItem.subTabs.isEmpty()) {
                for (ONAGameCenterTabItem tmpTabItem : matchTabItem.subTabs) {
                    if (TextUtils.equals(tmpTabItem.id, tabItem.id)) {
                        return count;
                    }
                    count++;
                }
            } else {
                count++;
            }
        }
        return fragmentIndex;
    }

    /**
     * True when any filter entry of the tab has type "project" or "team"; a null tab or null
     * filter list gives false.
     */
    public boolean haveDialogTabFilter(ONAGameCenterTabItem tabItem) {
        boolean haveFilter = false;
        if (null == tabItem || null == tabItem.tabFilter) {
            return haveFilter;
        }
        for (ONAFilterTabItem filterTabItem : tabItem.tabFilter) {
            if (TextUtils.equals("project", filterTabItem.type) || TextUtils.equals("team", filterTabItem.type)) {
                haveFilter = true;
                break;
            }
        }
        return haveFilter;
    }

    /**
     * Only tab types 1, 2, 3, 6, 7 and 8 show the PDF share entrance; a null tab or any other type
     * gives false.
     */
    private boolean isNeedShowSharePdfEntrance(ONAGameCenterTabItem tabItem) {
        boolean isNeedShow = false;
        if (null != tabItem) {
            switch (tabItem.type) {
                case 1:
                case 2:
                case 3:
                case 6:
                case 7:
                case 8:
                    isNeedShow = true;
                    break;
                default:
                    break;
            }
        }
        return isNeedShow;
    }

    /**
     * The second tab's type decides when it exists; otherwise the first tab's. Type 4 needs login,
     * and when the user is not logged in, paging is blocked while the login dialog opens.
     * matchListViewPager must already be set.
     */
    public void callLoginPage(GameCenterTabState gameCenterTabState) {
        if (null == gameCenterTabState) {
            return;
        }
        boolean isNeedLogin = false;
        if (null == gameCenterTabState.secondTab) {
            if (null != gameCenterTabState.firstTab && 4 == gameCenterTabState.firstTab.type) {
                isNeedLogin = true;
            }
        } else {
            if (4 == gameCenterTabState.secondTab.type) {
                isNeedLogin = true;
            }
        }
        if (isNeedLogin && !LoginServer.getInstance().isLoggedIn()) {
            matchListViewPager.setTouchable(false);
            // 500ms后允许交互
            HandlerUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Re-checked because the pager field can be reassigned or cleared before the
                    // delayed task runs.
                    if (null != matchListViewPager) {
                        matchListViewPager.setTouchable(true);
                    }
                }
            }, 500);
            LoginServer.getInstance().login(PeltaVioBaseActivity.this, "", 1, LoginPageType.LOGIN_DIALOG);
        }
    }

    /**
     * Looks up the views the rest of the class uses, sends both back buttons to finish, and
     * registers this activity as the pager's page listener.
     */
    public void initViews() {
        findViewById(R.id.match_center_black_back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        findViewById(R.id.match_center_back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        filterView = findViewById(R.id.match_filter_view);
        matchListViewPager = findViewById(R.id.match_container_view_pager);
        shareBtn = findViewById(R.id.match_center_share_btn);
        emptyOrErrorContainer = findViewById(R.id.empty_or_error_container);
        emptyOrErrorView = findViewById(com.example.evvivo.R.id.empty_or_error_view);

        matchListViewPager.addOnPageChangeListener(this);

        shareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The item can be cleared by updateShareViewVisibility after the button was shown,
                // so each click checks it again.
                if (null == mShareItem || !mShareItem.canShare) {
                    return;
                }
                sharePeltaVio();
            }
        });
    }

    public void updateShareViewVisibility(ONAGameCenterTabItem tabItem) {
        // tabItem must not be null.
        ShareItem shareItem = tabItem.share;

        if (ShareManager.getShareApi().isShareEnabled() && null != shareItem && shareItem.canShare) {
            mShareItem = shareItem;
            // The PDF entrance needs both a non-empty address and a qualifying tab type; the
            // appended suffix starts with '&', so it is joined as extra query parameters.
            if (!TextUtils.isEmpty(tabItem.sharePDFUrl) && isNeedShowSharePdfEntrance(tabItem)) {
                StringBuilder stringBuilder = new StringBuilder(tabItem.sharePDFUrl);
                stringBuilder.append("&style=fullScreen&isTransparent=true&isCoverStatusBar=true");
                mSharePDFUrl = stringBuilder.toString();
            } else {
                mSharePDFUrl = null;
            }
            UIHelper.setViewVisibility(shareBtn, View.VISIBLE);
        } else {
            // Both share fields are cleared so that a hidden button leaves no share data from the
            // previous tab for sharePeltaVio.
            mShareItem = null;
            mSharePDFUrl = null;
            UIHelper.setViewVisibility(shareBtn, View.GONE);
        }
    }

    public void sharePeltaVio() {
        // Sharing opens UI tied to this activity, so nothing happens once it is finishing or
        // destroyed.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // With a PDF address, the share carries H5 extra info that enables the poster option;
        // without one, a plain share of mShareItem is made.
        if (!TextUtils.isEmpty(mSharePDFUrl)) {
            H5ShareExtraInfo h5ShareExtraInfo = new H5ShareExtraInfo();
            h5ShareExtraInfo.setCanSharePoster(true);
            h5ShareExtraInfo.h5Url = mSharePDFUrl;
            ShareUtils.shareWithExtraInfo(this, mShareItem, h5ShareExtraInfo);
        } else {
            ShareUtils.share(this, mShareItem);
        }
    }

    /**
     * Always makes a plain share of mShareItem and ignores mSharePDFUrl.
     */
    public void shareSingleMatch() {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        ShareUtils.share(this, mShareItem);
    }

    public boolean isSameTab(ONAGameCenterTabItem olderTabData, ONAGameCenterTabItem newTabData) {
        boolean isSame = false;
        // Two tabs are the same only when type, level and id all match; a null on either side
        // gives false.
        if (null != olderTabData && null != newTabData && olderTabData.type == newTabData.type && olderTabData.level == newTabData.level && TextUtils.equals(olderTabData.id, newTabData.id)) {
            isSame = true;
        }
        return isSame;
    }

    /**
     * Null and empty maps count as equal. Otherwise the key sets must match under isSameSet, and
     * then the value sets are compared pairwise in each map's key iteration order. For example,
     * {team:[a]} against {team:[]} gives false, because one value set is empty.
     */
    public static boolean isSameFilterMap(Map<String, Set<String>> olderMap, Map<String, Set<String>> newMap) {
        boolean isSame = false;
        boolean invalidOldMap = false;
        boolean invalidNewMap = false;
        if (null == olderMap || 0 == olderMap.size()) {
            invalidOldMap = true;
        }
        if (null == newMap || 0 == newMap.size()) {
            invalidNewMap = true;
        }

        if (invalidOldMap && invalidNewMap) {
            return true;
        }
        if (invalidOldMap != invalidNewMap) {
            return false;
        }

        Set<String> olderSet = olderMap.keySet();
        Set<String> newSet = newMap.keySet();
        if (isSameSet(olderSet, newSet)) {
            Iterator<String> olderIterator = olderSet.iterator();
            Iterator<String> newIterator = newSet.iterator();
            // isSame becomes true only after at least one pair matches; the matched key sets are
            // non-empty here, so the loop runs at least once.
            while (olderIterator.hasNext() && newIterator.hasNext()) {
                String olderKey = olderIterator.next();
                String newKey = newIterator.next();
                if (!isSameSet(olderMap.get(olderKey), newMap.get(newKey))) {
                    isSame = false;
                    break;
                }
                isSame = true;
            }
            return isSame;
        }

        return false;
    }

    /**
     * Null and empty sets count as equal. Sets of equal size are compared position by position in
     * their iteration order, so the same elements count as the same only when both sets yield them
     * in the same order.
     */
    public static boolean isSameSet(Set<String> olderSet, Set<String> newSet) {
        boolean isSame = false;
        boolean invalidOldSet = false;
        boolean invalidNewSet = false;
        if (null == olderSet || 0 == olderSet.size()) {
            invalidOldSet = true;
        }
        if (null == newSet || 0 == newSet.size()) {
            invalidNewSet = true;
        }
        if (invalidOldSet && invalidNewSet) {
            return true;
        }

        if (invalidOldSet != invalidNewSet) {
            return false;
        }

        if (olderSet.size() != newSet.size()) {
            return isSame;
        } else {
            Iterator<String> oldIterator = olderSet.iterator();
            Iterator<String> newIterator = newSet.iterator();
            while (oldIterator.hasNext() && newIterator.hasNext()) {
                if (!TextUtils.equals(oldIterator.next(), newIterator.next())) {
                    isSame = false;
                    return isSame;
                }
                isSame = true;

            }
            return isSame;
        }
    }

    /**
     * Null and empty lists count as equal. Lists of equal size are compared position by position
     * using only each item's type; two nulls at the same position match.
     */
    public static boolean isSameMainFilters(List<ONAGameFilterItem> itemList1, List<ONAGameFilterItem> itemList2) {
        boolean isSame = false;
        boolean invalidOldList = false;
        boolean invalidNewList = false;
        if (null == itemList1 || 0 == itemList1.size()) {
            invalidOldList = true;
        }
        if (null == itemList2 || 0 == itemList2.size()) {
            invalidNewList = true;
        }

        if (invalidOldList && invalidNewList) {
            return true;
        }

        if (invalidOldList != invalidNewList) {
            return false;
        }

        if (itemList1.size() != itemList2.size()) {
            return isSame;
        } else {
            ONAGameFilterItem item1 = null;
            ONAGameFilterItem item2 = null;
            Iterator<ONAGameFilterItem> iterator1 = itemList1.iterator();
            Iterator<ONAGameFilterItem> iterator2 = itemList2.iterator();
            while (iterator1.hasNext() && iterator2.hasNext()) {
                item1 = iterator1.next();
                item2 = iterator2.next();
                // The position fails when exactly one item is null, or when both are present and
                // their types differ.
                if ((null == item1 && null != item2) || (null != item1 && null == item2) || (null != item1 && null != item2 && item1.type != item2.type)) {
                    isSame = false;
                    return isSame;
                }
                isSame = true;
            }
        }
        return isSame;

    }

    /**
     * Empty defaults for the filter observer callbacks; subclasses override the ones they handle.
     */
    @Override
    public void updateTimeLineByMatchListScroll(int activitySequence, String updateMatchTimeTag, long currentFirstVisibleMatchTimeStamp) {

    }

    @Override
    public void onTimeFilterChange2TimeLineClick(int activitySequence, long selectTimeMillis) {

    }

    @Override
    public void onMainFilterChange(int activitySequence, List<ONAGameFilterItem> updateFilterList) {

    }

    @Override
    public void onDialogFilterChange(int activitySequence, Map<String, Set<String>> updateFilterMap) {

    }

    /**
     * Empty pager listener methods; initViews registers this activity as the listener, so
     * overrides in subclasses receive page events.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onInitFilterCondition(int activitySequence) {

    }

    @Override
    public void onGetMatchFilterTabResponse(Object requestInfo, int errorCode, ResponseData responseData) {

    }

    @Override
    public void onDialogFilterClick(int activitySequence, ONAFilterTabItem onaFilterTabItem) {

    }

    @Override
    public void onGameTabClick(int activitySequence, ONAGameCenterTabItem tabItem) {
        // Notifier events carry the sender's sequence, so a click raised by another match-center
        // instance is ignored here.
        if (activitySeq != activitySequence) {
            return;
        }
        if (null == tabItem || null == mMatchTabItems) {
            return;
        }
        // A dialog-filter tab opens the filter through onDialogFilterClick with a null filter item
        // instead of changing the page.
        if (isClicked4ShowDialogFilter(tabItem)) {
            onDialogFilterClick(activitySequence, null);
        } else {
            switchMatchListFragment(tabItem);
        }
    }

    /**
     * Does nothing until initViews has set filterView.
     */
    public void shackAILogoEntranceView() {
        if (null != filterView) {
            filterView.playAiLogoAnimation();
        }

    }

    public void setAppBarLayoutExpand4List(boolean expand) {
        appBarLayoutExpand4List = expand;
    }

    /**
     * Returns 0 until initViews has set filterView.
     */
    public int getMatchFilterViewHeight() {
        if (null != filterView) {
            return filterView.getFilterLinearLayoutHeight();
        }
        return 0;
    }

    /**
     * Shows the empty/error panel with the no-network icon, title and tips. The update is posted
     * instead of applied inline, and the runnable reads the views set in initViews. showEmpty and
     * showApiError follow the same pattern with their own resources and a different last argument.
     */
    public void showNoNetwork() {
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                emptyOrErrorContainer.setVisibility(View.VISIBLE);
                emptyOrErrorView.setIcon(com.example.evvivo.R.drawable.no_net_white);
                emptyOrErrorView.setText(getResources().getString(com.example.evvivo.R.string.no_net_title), getResources().getString(com.example.evvivo.R.string.no_net_tips), 3);

            }
        });
    }

    public void showEmpty() {
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                emptyOrErrorContainer.setVisibility(View.VISIBLE);
                emptyOrErrorView.setIcon(com.example.evvivo.R.drawable.empty_white);
                emptyOrErrorView.setText(getResources().getString(com.example.evvivo.R.string.empty_title), getResources().getString(com.example.evvivo.R.string.empty_tips), 1);
            }
        });
    }

    public void showApiError() {
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                emptyOrErrorContainer.setVisibility(View.VISIBLE);
                emptyOrErrorView.setIcon(com.example.evvivo.R.drawable.error_white);
                emptyOrErrorView.setText(getResources().getString(com.example.evvivo.R.string.error_title), getResources().getString(com.example.evvivo.R.string.error_tips), 2);
            }
        });
    }

    /**
     * 返回当前页及其前后各两页Fragment的比赛标签
     */
    @Override
    public ArrayList<String> getMatchTagListOfActiveFragment() {
        // Returns an empty list when the pager is not set. Otherwise it asks for five indices,
        // from two before to two after the current page, in that order, and skips empty tags. For
        // example, on page 0 it queries -2, -1, 0, 1 and 2.
        ArrayList<String> activeMatchTagList = new ArrayList<>();
        if (null != matchListViewPager) {
            int currentPage = matchListViewPager.getCurrentItem();
            String tagOfCurrentPage = getMatchTagOfFragment(currentPage);
            String tagOfPrePage = getMatchTagOfFragment(currentPage - 1);
            String tagOfPrePreviousPage = getMatchTagOfFragment(currentPage - 2);
            String tagOfNextPage = getMatchTagOfFragment(currentPage + 1);
            String tagOfNextNextPage = getMatchTagOfFragment(currentPage + 2);
            if (!TextUtils.isEmpty(tagOfPrePreviousPage)) {
                activeMatchTagList.add(tagOfPrePreviousPage);
            }
            if (!TextUtils.isEmpty(tagOfPrePage)) {
                activeMatchTagList.add(tagOfPrePage);
            }
            if (!TextUtils.isEmpty(tagOfCurrentPage)) {
                activeMatchTagList.add(tagOfCurrentPage);
            }
            if (!TextUtils.isEmpty(tagOfNextPage)) {
                activeMatchTagList.add(tagOfNextPage);
            }
            if (!TextUtils.isEmpty(tagOfNextNextPage)) {
                activeMatchTagList.add(tagOfNextNextPage);
            }
        }
        return activeMatchTagList;
    }

}
