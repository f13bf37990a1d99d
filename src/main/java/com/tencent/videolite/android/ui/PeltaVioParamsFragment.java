/*
 * Holds the arguments of a match schedule page (single match or tab pair), builds its report
 * parameters, and keeps its filter choices in a static map shared by every instance and keyed by a
 * hash of the page's match ids. onCreate reads the arguments, derives the item id and match tag,
 * then restores any filter cached under that tag. Each filter change writes into the same cache
 * entry, so pages with the same match ids see the same filters. When no entry exists for the tag,
 * entries whose tags the pager callback does not report as active are evicted first.
 */
package com.tencent.videolite.android.ui;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.calendar.CjzCalendarDialog;
import com.tencent.videolite.android.business.framework.fragment.CommonFeedFragment;
import com.tencent.videolite.android.datamodel.cctvjce.ONAFilterTabItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONAGameCenterTabItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONAGameFilterItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import app.match.dialog.MatchDataRepository;
import app.game.MatchTagProvider;
import app.peltavio.gamecenter.GameCenterTabState;
import app.ui.util.HashUtils;

/**
 * Fields are filled by getArgs and the onXxxChange callbacks; the filter fields mirror the cache
 * entry for currMatchTag.
 */
public class PeltaVioParamsFragment extends CommonFeedFragment {

    public static final String MATCH_ID_KEY = "match_id_key";
    public static final String SCHEME_PARAM_KEY = "schemeParam";
    public static final String FIRST_TAB_ITEM_KEY = "match_first_tab_item_content";
    public static final String SECOND_TAB_ITEM_KEY = "match_second_tab_item_content";
    public static final String IS_SINGLE_MATCH = "is_single_match";

    public static final String MATCH_ACTIVITY_SEQ_KEY = "match_activity_seq_key";
    public static final String TEAM_ID_KEY = "team_id_key";

    public static final String PAGE_ITEM_TYPE = "game_tab";
    public String matchID;
    public String schemeParam;
    public boolean isSingle;
    public ONAGameCenterTabItem mFirstTabItem;
    public ONAGameCenterTabItem mSecondTabItem;

    public List<ONAGameFilterItem> mMainFilterItems;
    public Map<String, Set<String>> mDialogFilterMap;

    public long mFilterTimeStamp;
    public long mFilterTimeStampFromCalendarDialog;

    /**
     * Static, so it outlives any single fragment; releaseMatchFilterMap empties it.
     */
    public static HashMap<String, GameCenterTabState> matchFilterMap = new HashMap<>();
    /**
     * Stays "" until a non-empty match id list is available, so all pages without match ids share
     * the "" key.
     */
    public String currMatchTag = "";

    public String pageItemId;

    public int activitySeq;

    public MatchTagProvider mPagerAdapterCallback;


    public boolean isReportPgIn = false;
    public HashMap<String, String> reportPageParams = new HashMap<>();

    public boolean hasStarted = false;

    /**
     * Each value is overwritten only when the Bundle exists; wrong-typed serializables leave the
     * previous field value. The two strings become null, and activitySeq 0, when their keys are
     * missing.
     */
    public void getArgs(){
        Bundle data = getArguments();
        if(data != null){
            Serializable temp = data.getSerializable(IS_SINGLE_MATCH);
            if(temp instanceof Boolean) {
                isSingle = (boolean) temp;
            }

            temp = data.getSerializable(FIRST_TAB_ITEM_KEY);
            if(temp instanceof ONAGameCenterTabItem){
                mFirstTabItem = (ONAGameCenterTabItem)temp;
            }

            temp = data.getSerializable(SECOND_TAB_ITEM_KEY);
            if(temp instanceof ONAGameCenterTabItem){
                mSecondTabItem = (ONAGameCenterTabItem)temp;
            }

            matchID = data.getString(MATCH_ID_KEY,null);
            schemeParam = data.getString(SCHEME_PARAM_KEY,null);
            activitySeq = data.getInt(MATCH_ACTIVITY_SEQ_KEY);
        }
    }


    /**
     * Leaves reportPageParams as the empty map from the field initializer when the item id is
     * empty.
     */
    private void setPageParams(){
        String pageItemId = getOrInitPageItemId();

        if(!TextUtils.isEmpty(pageItemId)){
            reportPageParams = new HashMap<>();
            reportPageParams.put("item_id",pageItemId);
            reportPageParams.put("item_type", "match_id");
        }
    }

    /**
     * 获取当前Match页面的itemId
     * 1. 单场为  matchId_firstTabId
     * 2. 多场为  firstTabId_secondTabId
     */
    public String getOrInitPageItemId() {
        // Computed once and cached; because the result is never null afterwards, later argument
        // changes do not alter it. Example: single with matchID "m1" and first tab id "t1" gives
        // "m1_t1"; multi with no first tab and second tab id "b" gives "_b".
        if (pageItemId == null) {
            StringBuilder itemIdBuilder = new StringBuilder();

            if (isSingle) {
                if (matchID != null) {
                    itemIdBuilder.append(matchID);
                }

                if (mFirstTabItem != null) {
                    itemIdBuilder.append("_").append(mFirstTabItem.id);
                }
            } else {
                if (mFirstTabItem != null) {
                    itemIdBuilder.append(mFirstTabItem.id);
                }

                if (mSecondTabItem != null) {
                    itemIdBuilder.append("_").append(mSecondTabItem.id);
                }
            }

            pageItemId = itemIdBuilder.toString();
        }
        return pageItemId;
    }

    /**
     * Only the combination first tab type 9 with second tab type 7 in multi mode yields ids,
     * namely the first tab's own tabIDs list, not a copy.
     */
    public ArrayList<String> getGameNumRequestSportIds(){
        if(!isSingle) {
            if (mFirstTabItem != null && mSecondTabItem != null) {
                if (mFirstTabItem.type == 9 && mSecondTabItem.type == 7) {
                    if (mFirstTabItem.tabIDs != null && !mFirstTabItem.tabIDs.isEmpty()) {
                        return mFirstTabItem.tabIDs;
                    }
                }
            }
        }
        return new ArrayList<>();
    }

    /**
     * Priority in multi mode: a type 1 second tab, then a type 1 first tab, then the second tab's
     * ids under a type 9 first tab. The returned list is the tab's own field, so callers that
     * modify it modify the tab.
     */
    public ArrayList<String> getMatchIds(){
        if(isSingle){
            ArrayList<String> tempList = new ArrayList<>();
            tempList.add(matchID);
            return tempList;
        }else{
            if(mSecondTabItem != null && mSecondTabItem.type == 1 && mSecondTabItem.tabIDs != null && !mSecondTabItem.tabIDs.isEmpty()){
                return mSecondTabItem.tabIDs;
            }else if(mFirstTabItem != null && mFirstTabItem.type == 1 && mFirstTabItem.tabIDs != null && !mFirstTabItem.tabIDs.isEmpty()){
                return mFirstTabItem.tabIDs;
            }else if(mFirstTabItem != null && mFirstTabItem.type == 9){
                if(mSecondTabItem != null){
                    if(mSecondTabItem.tabIDs != null && !mSecondTabItem.tabIDs.isEmpty()) {
                        return mSecondTabItem.tabIDs;
                    }
                }
            }
        }
        return new ArrayList<>();
    }

    /**
     * Concatenates ids in order and hashes the result; with ids ["a","b"] the tag is the hash of
     * "ab". An empty list keeps the previous tag.
     */
    private void initCurrMatchTag() {
        ArrayList<String> matchIds = getMatchIds();
        if (matchIds != null && matchIds.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (String matchId : matchIds) {
                sb.append(matchId);
            }
            currMatchTag = HashUtils.stringMd5(sb.toString());

        }
    }

    //用本赛程tag缓存的筛选条件初始化当前页面的筛选参数
    public void initPageFilterByMatchFilter() {
        // No cached entry leaves the current filter fields untouched.
        GameCenterTabState state = matchFilterMap.get(currMatchTag);
        if (state != null) {
            mFilterTimeStamp = state.updateTime;
            mMainFilterItems = state.filterItems;

            // When either tab condition with type 2 holds, a fresh map is built without the
            // "project" key; otherwise the cached map itself is shared, so later edits to it show
            // in the cache.
            if ((mSecondTabItem != null && mSecondTabItem.type == 2)
                    || (mFirstTabItem != null && mFirstTabItem.type == 2 && mSecondTabItem == null)) {
                mDialogFilterMap = new HashMap<>();
                if (state.filterTags != null) {
                    for (String key : state.filterTags.keySet()) {
                        //跳过赛程筛选
                        if (TextUtils.equals(key, "project")) {
                            continue;
                        }
                        mDialogFilterMap.put(key, state.filterTags.get(key));
                    }
                }
            } else {
                mDialogFilterMap = state.filterTags;
            }
        }
    }

    /**
     * Alias kept as the public entry point; both return a new state object each call.
     */
    public GameCenterTabState getFilterCondition() {
        return getFilterOnSwitchFragment4TabUIRefresh();
    }

    public GameCenterTabState getFilterOnSwitchFragment4TabUIRefresh() {
        // Lets the method work even if called before onCreate or setUserVisibleHint populated the
        // tabs.
        if (mFirstTabItem == null && mSecondTabItem == null) {
            getArgs();
        }

        GameCenterTabState newState = new GameCenterTabState();
        newState.firstTab = mFirstTabItem;
        newState.secondTab = mSecondTabItem;

        GameCenterTabState oldState = matchFilterMap.get(currMatchTag);

        //没有默认条件，但是有当前条件
        if (!validFilterCondition(oldState) && hasValidCurrentFilter()) {
            //用当前条件更新缓存map
            newState.updateTime = mFilterTimeStamp;
            newState.filterItems = mMainFilterItems;
            newState.filterTags = mDialogFilterMap;
            // Only this branch writes newState into the cache; the other two branches return it
            // without storing.
            matchFilterMap.put(currMatchTag, newState);
        } else if (oldState != null) {
            //有缓存条件，用缓存条件
            newState.updateTime = oldState.updateTime;
            newState.filterItems = oldState.filterItems;
            newState.filterTags = oldState.filterTags;

        } else {
            //清除非活动页面的筛选条件
            clearNotActiveFragmentFilter();
        }
        return newState;
    }

    /**
     * 清除map中不属于活动fragment的筛选条件
     */
    private void clearNotActiveFragmentFilter() {
        // Uses the iterator's remove so entries can be dropped while looping without a concurrent
        // modification error.
        Iterator<Map.Entry<String, GameCenterTabState>> iterator = matchFilterMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, GameCenterTabState> entry = iterator.next();
            String oldTag = entry.getKey();
            if (!isActiveMatchFragment(oldTag)) {
                // The state must be read before iterator.remove, since the lookup would return
                // null afterwards and no match ids would be cleared.
                ArrayList<String> oldClearMatchIds = getConditionMatchIds(matchFilterMap.get(oldTag));
                iterator.remove();

                clearDialogFilterByMatchId(oldClearMatchIds);
            }
        }
    }

    /**
     * 清除筛选中（筛选日期、时间线）中参数与matchId匹配的缓存，用于clearNotActiveFragmentFilter时，清除非active页面中对应的筛选条件
     */
    public void clearDialogFilterByMatchId(ArrayList<String> oldMatchIds) {
        // Only the first id is passed to the calendar dialog, while the repository receives the
        // whole list.
        if (oldMatchIds != null && oldMatchIds.size() > 0) {
            MatchDataRepository.getInstance().createTabAndBackup(oldMatchIds);
            CjzCalendarDialog.clearDialogDateByMatchId(oldMatchIds.get(0));
        }
    }

    /**
     * 判断当前tag对应的fragment是否在当前可活动的fragment中
     * 在pager中，获取当前pager的adapter，获取活动fragment对应的tag的集合
     */
    private boolean isActiveMatchFragment(String oldTag) {
        // With no callback or an empty active list every tag counts as inactive, so a sweep
        // removes every entry in the map.
        if (mPagerAdapterCallback != null) {
            ArrayList<String> activeTags = mPagerAdapterCallback.getMatchTagListOfActiveFragment();

            if (activeTags != null && activeTags.size() > 0) {
                return activeTags.contains(oldTag);
            }
        }
        return false;
    }

    /**
     * 获取某条件对应的matchid集合
     */
    private ArrayList<String> getConditionMatchIds(GameCenterTabState state) {
        // Same priority as getMatchIds for type 1 tabs, but without the single-match or type 9
        // cases; a null state gives an empty list.
        if (state != null && state.secondTab != null
                && state.secondTab.type == 1) {
            if (state.secondTab.tabIDs != null && state.secondTab.tabIDs.size() > 0) {
                return state.secondTab.tabIDs;
            }
        }

        if (state != null && state.firstTab != null
                && state.firstTab.type == 1) {
            if (state.firstTab.tabIDs != null && state.firstTab.tabIDs.size() > 0) {
                return state.firstTab.tabIDs;
            }
        }
        return new ArrayList<>();
    }

    private boolean hasValidCurrentFilter() {
        return mMainFilterItems != null || mDialogFilterMap != null;
    }

    private boolean validFilterCondition(GameCenterTabState state) {
        return state != null && (state.filterItems != null || state.filterTags != null);
    }

    @Override
    public HashMap<String, String> generateExtraParams() {
        // A new UUID is generated on every call, so each call yields a different player_page_uuid.
        HashMap<String, String> map = new HashMap<>();

        //每个页面都产生一个唯一的uuid
        map.put("player_page_uuid", UUID.randomUUID().toString());
        if (reportPageParams != null && reportPageParams.size() > 0) {
            map.putAll(reportPageParams);
        }
        return map;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: the item id and tag depend on fields set by getArgs, and the filter
        // lookup uses the tag.
        getArgs();
        setPageParams();
        initCurrMatchTag();
        initPageFilterByMatchFilter();
        updateDialogFilter4Init();

    }

    public void setPagerAdapterCallback(MatchTagProvider pagerAdapterCallback) {
        this.mPagerAdapterCallback = pagerAdapterCallback;
    }

    /**
     * Empty hook called last in onCreate, after filters are restored.
     */
    public void updateDialogFilter4Init() {
    }

    public static void releaseMatchFilterMap() {
        if (matchFilterMap != null) {
            matchFilterMap.clear();
        }
    }

    @Override
    public String getPageId() {
        return isSingle ? "page_game_single" : "page_game";
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Re-reads arguments and recomputes the tag on becoming visible, but does not reload
        // filters or the cached item id.
        if (isVisibleToUser) {
            getArgs();
            initCurrMatchTag();
        }
    }

    //主动筛选时同步筛选参数（将本赛程tag的相关筛选参数存入matchFilterMap）
    public void onTimeFilterChange2TimeLineClick(long time) {
        mFilterTimeStamp = time;
        syncTimeFilter2CommonMatch();
    }

    //同步时间参数到本赛程tag的缓存参数
    private void syncTimeFilter2CommonMatch() {
        // Eviction runs before the new state is stored, so the sweep cannot remove the entry being
        // created; an existing entry keeps its other filter fields.
        GameCenterTabState state = matchFilterMap.get(currMatchTag);
        if (state == null) {
            clearNotActiveFragmentFilter();
            state = new GameCenterTabState(mFirstTabItem, mSecondTabItem);
        }
        state.updateTime = mFilterTimeStamp;
        matchFilterMap.put(currMatchTag, state);
    }

    public void onMainFilterChange(List<ONAGameFilterItem> list) {
        mMainFilterItems = list;
        syncMainFilter2CommonMatch();
    }

    public void onDialogFilterClick(ONAFilterTabItem filterItem){

    }

    /**
     * Always returns false after storing the map in the cache.
     */
    public boolean onDialogFilterChange(Map<String, Set<String>> map) {
        mDialogFilterMap = map;
        syncDialogFilter2CommonMatch();
        return false;
    }

    public void syncDialogFilter2CommonMatch() {
        // Same pattern as the time sync: only filterTags is replaced, time and main items in an
        // existing entry stay as they were.
        GameCenterTabState state = matchFilterMap.get(currMatchTag);
        if (state == null) {
            clearNotActiveFragmentFilter();
            state = new GameCenterTabState(mFirstTabItem, mSecondTabItem);
        }
        state.filterTags = mDialogFilterMap;
        matchFilterMap.put(currMatchTag, state);
    }

    public void syncMainFilter2CommonMatch() {
        // Replaces only filterItems; the cache keeps the list reference passed to
        // onMainFilterChange.
        GameCenterTabState state = matchFilterMap.get(currMatchTag);
        if (state == null) {
            clearNotActiveFragmentFilter();
            state = new GameCenterTabState(mFirstTabItem, mSecondTabItem);
        }
        state.filterItems = mMainFilterItems;
        matchFilterMap.put(currMatchTag, state);
    }
}
