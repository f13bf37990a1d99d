/*
 * Builds the filter and request objects for the game-list, subscription and tab queries, and sends
 * some of them through HttpEngine as JCE POST tasks whose callbacks pass the responses to
 * GameFilterNotifier. Tab items, selected filter values and match ids go through
 * buildGameListFilter, which sets flags, adds ids by tab type, adds the selected values and then
 * strips the China team id; the batch-subscribe and game-id requests both wrap that filter. Two
 * static maps record which Fragment owners already have a batch or game-id request in flight, so a
 * second request is dropped until a callback or clearRequestCaches removes the mark. Every method,
 * callback and initializer first asks PatchRedirectCenter for a redirector and, when it gets one,
 * hands its arguments to it and skips its own body.
 */
package app.game;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.datamodel.cctvjce.BatchSubscribeAPPRequest;
import com.tencent.videolite.android.datamodel.cctvjce.GameCenterTabRequest;
import com.tencent.videolite.android.datamodel.cctvjce.GameIDsToSubscribeRequest;
import com.tencent.videolite.android.datamodel.cctvjce.GameListFilter;
import com.tencent.videolite.android.datamodel.cctvjce.GameListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.GameMatchTabRequest;
import com.tencent.videolite.android.datamodel.cctvjce.ONAGameCenterTabItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONAGameFilterItem;
import com.tencent.videolite.android.datamodel.cctvjce.SubscribeGameListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.TabInfo;
import com.tencent.videolite.android.peltavio.bean.SingleMatchBundleBean;
import com.tencent.videolite.android.ui.PeltaVioContentListFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.task.registry.HttpEngine;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import app.match.dialog.MatchDataRepository;

/**
 * All members are static. The constructor does nothing on its own path, so callers use the class
 * without an instance.
 */
public class PeltaVioRequestManager {
    public static final String logTag = "PeltaVioRequestManager";
    /**
     * These three constants are keys of GameListFilter.gameFieldFilter. The "team" key is written
     * as a literal in fillGameFieldFilter and removeChinaTeam.
     */
    public static final String matchKey = "match";
    public static final String projectKey = "project";
    public static final String sportsKey = "sports";
    // Owners that already have a request of the given kind in flight
    public static HashMap<Object, Boolean> gameIdsRequestFragments;
    /**
     * Keyed by the owner object's own equals and hashCode. Entries are added only for Fragment
     * owners and are removed by the request callbacks or by clearRequestCaches.
     */
    public static HashMap<Object, Boolean> batchRequestFragments;

    static {
        // The maps are created only when no redirector is returned. Otherwise they stay null,
        // which is why clearRequestCaches checks them for null.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16403, (short) 19);
        if (redirector != null) {
            redirector.redirect((short) 19);
        } else {
            gameIdsRequestFragments = new HashMap<>();
            batchRequestFragments = new HashMap<>();
        }
    }

    /**
     * Returns the live shared map rather than a copy, so the callbacks' remove calls clear the
     * in-flight mark that requestGameIdsSubscribe set.
     */
    public static HashMap getGameIdsRequestFragments() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16403, (short) 17);
        return redirector != null ? (HashMap) redirector.redirect((short) 17) : gameIdsRequestFragments;
    }

    public static HashMap getBatchRequestFragments() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16403, (short) 18);
        if (redirector != null) {
            return (HashMap) redirector.redirect((short) 18);
        }
        return batchRequestFragments;
    }

    /**
     * Sends one batch-subscribe request for the given tabs, filters and match ids, unless this
     * owner already has one in flight. A null owner sends nothing.
     */
    public static void requestBatchSubscribe(Object owner, ONAGameCenterTabItem onaTab1, ONAGameCenterTabItem onaTab2, List<ONAGameFilterItem> onaFilterItems, Map<String, Set<String>> filterSelectedMap, ArrayList<String> matchIds, boolean isFromMatch) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16403, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, owner, onaTab1, onaTab2, onaFilterItems, filterSelectedMap, matchIds, Boolean.valueOf(isFromMatch));
        } else if (owner != null) {
            Boolean request = batchRequestFragments.get(owner);
            // A missing entry or a FALSE value both count as "no request in flight". Only TRUE
            // ever gets stored here.
            if (request == null || !request.booleanValue()) {
                // Only Fragment owners are marked, so any other owner type can start overlapping
                // batch requests.
                if (owner instanceof Fragment) {
                    batchRequestFragments.put(owner, Boolean.TRUE);
                }
                // The request body is built synchronously, before the task is queued, so later
                // changes to the caller's maps or lists do not affect the filter already stored in
                // the tag.
                HttpEngine.createRequest(JceHttpPostTask.class).setTag(buildBatchSubscribeRequest(onaTab1, onaTab2, onaFilterItems, filterSelectedMap, matchIds, isFromMatch)).setStatePending().setCallback(new BaseRequest.RequestCallback() {
                    {
                        // The anonymous callback's instance initializer hands the captured owner
                        // and filter arguments to the redirector, if there is one.
                        IPatchRedirector callbackRedirector = PatchRedirectCenter.getRedirector(16422, (short) 1);
                        if (callbackRedirector != null) {
                            callbackRedirector.redirect((short) 1, this, owner, onaFilterItems, filterSelectedMap);
                        }
                    }

                    @Override
                    public void onSuccess(int requestId, RequestData requestData, ResponseData responseData) {
                        IPatchRedirector callbackRedirector = PatchRedirectCenter.getRedirector(16422, (short) 2);
                        if (callbackRedirector != null) {
                            callbackRedirector.redirect((short) 2, new Object[]{this, Integer.valueOf(requestId), requestData, responseData});
                            return;
                        }
                        // The notifier is called before the mark is cleared. A listener that calls
                        // requestBatchSubscribe again for the same Fragment during this call is
                        // therefore still blocked.
                        GameFilterNotifier.getInstance().notifyBatchSubscribeMatch(owner, requestId, responseData, onaFilterItems, filterSelectedMap);
                        PeltaVioRequestManager.getBatchRequestFragments().remove(owner);
                    }

                    @Override
                    public void onFailure(int requestId, RequestData requestData, ResponseData responseData, Throwable error) {
                        IPatchRedirector callbackRedirector = PatchRedirectCenter.getRedirector(16422, (short) 3);
                        if (callbackRedirector != null) {
                            callbackRedirector.redirect((short) 3, this, Integer.valueOf(requestId), requestData, responseData, error);
                            return;
                        }
                        // On failure nothing is notified. Only the mark is cleared, so the owner's
                        // next call is accepted as a fresh request.
                        PeltaVioRequestManager.getBatchRequestFragments().remove(owner);
                        error.printStackTrace();
                    }
                }).getRequestType();
            }
        }
    }

    /**
     * Combines filter flags, tab ids, match ids and selected values into one GameListFilter.
     * Example: tab1 of type 2 with tabIDs [p1], isFromMatch true with matchIds [m1], and
     * filterSelectedMap {"team":[t1]} give project=[p1], match=[m1], and team set to t1's sessions
     * minus the China team id.
     */
    public static GameListFilter buildGameListFilter(ONAGameCenterTabItem onaTab1, ONAGameCenterTabItem onaTab2, List<ONAGameFilterItem> onaFilterItems, Map<String, Set<String>> filterSelectedMap, ArrayList<String> matchIds, boolean isFromMatch) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16403, (short) 11);
        if (redirector != null) {
            return (GameListFilter) redirector.redirect((short) 11, onaTab1, onaTab2, onaFilterItems, filterSelectedMap, matchIds, Boolean.valueOf(isFromMatch));
        }
        GameListFilter filter = new GameListFilter();
        applyFilterFlags(onaFilterItems, filter);
        // The map is created after applyFilterFlags. That order is harmless because the flags do
        // not touch the map, but it must exist before putTabIdsByType and fillGameFieldFilter
        // write to it.
        filter.gameFieldFilter = new HashMap<>();
        putTabIdsByType(filter.gameFieldFilter, onaTab1, onaTab2);
        // This replaces any match entry from a type-1 tab. Because it comes before
        // fillGameFieldFilter, a non-empty "match" key in filterSelectedMap would in turn replace
        // these match ids.
        if (isFromMatch) {
            filter.gameFieldFilter.put(matchKey, matchIds);
        }
        fillGameFieldFilter(filterSelectedMap, filter);
        // This runs last so that team ids added by fillGameFieldFilter are also stripped.
        removeChinaTeam(onaFilterItems, filter);
        return filter;
    }

    /**
     * Copies id, type and tabIDs into a new TabInfo. A null item gives null, which both request
     * builders skip.
     */
    public static TabInfo toTabInfo(ONAGameCenterTabItem onaTabItem) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16403, (short) 7);
        if (redirector != null) {
            return (TabInfo) redirector.redirect((short) 7, onaTabItem);
        }
        if (onaTabItem == null) {
            return null;
        }
        TabInfo tabInfo = new TabInfo();
        tabInfo.id = onaTabItem.id;
        tabInfo.type = onaTabItem.type;
        // The result always has a non-null list of its own, even when the item's tabIDs is null or
        // empty.
        tabInfo.tabIDs = new ArrayList();
        if (onaTabItem.tabIDs != null && onaTabItem.tabIDs.size() > 0) {
            tabInfo.tabIDs.addAll(onaTabItem.tabIDs);
        }
        return tabInfo;
    }

    public static BatchSubscribeAPPRequest buildBatchSubscribeRequest(ONAGameCenterTabItem onaTab1, ONAGameCenterTabItem onaTab2, List<ONAGameFilterItem> onaFilterItems, Map<String, Set<String>> filterSelectedMap, ArrayList<String> matchIds, boolean isFromMatch) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16403, (short) 15);
        if (redirector != null) {
            return (BatchSubscribeAPPRequest) redirector.redirect((short) 15, onaTab1, onaTab2, onaFilterItems, filterSelectedMap, matchIds, Boolean.valueOf(isFromMatch));
        }
        BatchSubscribeAPPRequest request = new BatchSubscribeAPPRequest();
        request.filter = buildGameListFilter(onaTab1, onaTab2, onaFilterItems, filterSelectedMap, matchIds, isFromMatch);
        // Scene is 6 for calls from a match and 5 otherwise. The filter itself comes from the same
        // buildGameListFilter used by buildGameIdsRequest.
        request.scene = isFromMatch ? 6 : 5;
        return request;
    }

    /**
     * Builds a paged game-list request. The filter logic differs from buildGameListFilter in three
     * ways: a type-3 tab sets isHot, a type-8 first tab sets isCompositeHot, and a type-3 tab's
     * ids are put under "match".
     */
    public static GameListRequest buildGameListRequest(ONAGameCenterTabItem onaTab1, ONAGameCenterTabItem onaTab2, List<ONAGameFilterItem> onaFilterItems, Map<String, Set<String>> filterSelectedMap, long playBeginTime, long playTimeCursor, int direction, ArrayList<String> matchIds, boolean isFromMatch, String schemeParam) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16403, (short) 4);
        if (redirector != null) {
            return (GameListRequest) redirector.redirect((short) 4, onaTab1, onaTab2, onaFilterItems, filterSelectedMap, Long.valueOf(playBeginTime), Long.valueOf(playTimeCursor), Integer.valueOf(direction), matchIds, Boolean.valueOf(isFromMatch), schemeParam);
        }
        GameListRequest gameListRequest = new GameListRequest();
        gameListRequest.schemeParam = schemeParam;
        gameListRequest.direction = direction;
        gameListRequest.playTime = playBeginTime;
        gameListRequest.playTimeCursor = playTimeCursor;
        ArrayList<TabInfo> tabInfos = new ArrayList<>();
        TabInfo tabInfo1 = toTabInfo(onaTab1);
        if (tabInfo1 != null) {
            tabInfos.add(tabInfo1);
        }
        TabInfo tabInfo2 = toTabInfo(onaTab2);
        if (tabInfo2 != null) {
            tabInfos.add(tabInfo2);
        }
        gameListRequest.tabInfo = tabInfos;
        GameListFilter filter = new GameListFilter();
        filter.gameFieldFilter = new HashMap<>();
        applyFilterFlags(onaFilterItems, filter);
        // Either tab being type 3 turns isHot on. applyFilterFlags may already have set it from a
        // type-3 filter item.
        if ((onaTab1 != null && onaTab1.type == 3) || (onaTab2 != null && onaTab2.type == 3)) {
            filter.isHot = 1;
        }
        if (onaTab1 != null && onaTab1.type == 8) {
            filter.isCompositeHot = 1;
        }
        putTabIdsByType(filter.gameFieldFilter, onaTab1, onaTab2);
        // The first tab is checked before the second. A type-3 tab's ids replace any match entry
        // that putTabIdsByType wrote for a type-1 tab.
        if (onaTab1 != null && onaTab1.type == 3) {
            filter.gameFieldFilter.put(matchKey, onaTab1.tabIDs);
        } else if (onaTab2 != null && onaTab2.type == 3) {
            filter.gameFieldFilter.put(matchKey, onaTab2.tabIDs);
        }
        fillGameFieldFilter(filterSelectedMap, filter);
        removeChinaTeam(onaFilterItems, filter);
        // Unlike buildGameListFilter, this runs after fillGameFieldFilter and removeChinaTeam.
        // Here matchIds override any "match" value from the selected filters.
        if (isFromMatch) {
            gameListRequest.from = 1;
            filter.gameFieldFilter.put(matchKey, matchIds);
        }
        gameListRequest.filter = filter;
        return gameListRequest;
    }

    /**
     * Same paging and tab fields as buildGameListRequest, but without a filter. Match ids and
     * from=1 are set only for calls from a match.
     */
    public static SubscribeGameListRequest buildSubscribeGameListRequest(ONAGameCenterTabItem onaTab1, ONAGameCenterTabItem onaTab2, ArrayList<String> matchIDs, long playBeginTime, long playTimeCursor, int direction, boolean isFromMatch, String schemeParam) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16403, (short) 8);
        if (redirector != null) {
            return (SubscribeGameListRequest) redirector.redirect((short) 8, onaTab1, onaTab2, matchIDs, Long.valueOf(playBeginTime), Long.valueOf(playTimeCursor), Integer.valueOf(direction), Boolean.valueOf(isFromMatch), schemeParam);
        }
        SubscribeGameListRequest gameListRequest = new SubscribeGameListRequest();
        gameListRequest.schemeParam = schemeParam;
        gameListRequest.direction = direction;
        gameListRequest.playTime = playBeginTime;
        gameListRequest.playTimeCursor = playTimeCursor;
        ArrayList<TabInfo> tabInfos = new ArrayList<>();
        TabInfo tabInfo1 = toTabInfo(onaTab1);
        if (tabInfo1 != null) {
            tabInfos.add(tabInfo1);
        }
        TabInfo tabInfo2 = toTabInfo(onaTab2);
        if (tabInfo2 != null) {
            tabInfos.add(tabInfo2);
        }
        gameListRequest.tabInfo = tabInfos;
        if (isFromMatch) {
            gameListRequest.from = 1;
            gameListRequest.matchIDs = matchIDs;
        }
        return gameListRequest;
    }

    /**
     * Wraps the shared buildGameListFilter result in a GameIDsToSubscribeRequest without adding
     * anything.
     */
    public static GameIDsToSubscribeRequest buildGameIdsRequest(ONAGameCenterTabItem onaTab1, ONAGameCenterTabItem onaTab2, List<ONAGameFilterItem> onaFilterItems, Map<String, Set<String>> filterSelectedMap, ArrayList<String> matchIds, boolean isFromMatch) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16403, (short) 10);
        if (redirector != null) {
            return (GameIDsToSubscribeRequest) redirector.redirect((short) 10, onaTab1, onaTab2, onaFilterItems, filterSelectedMap, matchIds, Boolean.valueOf(isFromMatch));
        }
        GameIDsToSubscribeRequest request = new GameIDsToSubscribeRequest();
        request.filter = buildGameListFilter(onaTab1, onaTab2, onaFilterItems, filterSelectedMap, matchIds, isFromMatch);
        return request;
    }

    /**
     * Same in-flight guard as requestBatchSubscribe, but it uses its own map. One Fragment can
     * therefore have a batch request and a game-id request pending at the same time.
     * isUnSubscribedMatch is only passed through to the notifier.
     */
    public static void requestGameIdsSubscribe(Object owner, ONAGameCenterTabItem onaTab1, ONAGameCenterTabItem onaTab2, List<ONAGameFilterItem> onaFilterItems, Map<String, Set<String>> filterSelectedMap, ArrayList<String> matchIds, boolean isFromMatch, boolean isUnSubscribedMatch) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16403, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, owner, onaTab1, onaTab2, onaFilterItems, filterSelectedMap, matchIds, Boolean.valueOf(isFromMatch), Boolean.valueOf(isUnSubscribedMatch));
        } else if (owner != null) {
            Boolean request = gameIdsRequestFragments.get(owner);
            if (request == null || !request.booleanValue()) {
                // As with batch requests, owners that are not Fragments are never marked and are
                // not deduplicated.
                if (owner instanceof Fragment) {
                    gameIdsRequestFragments.put(owner, Boolean.TRUE);
                }
                HttpEngine.createRequest(JceHttpPostTask.class).setTag(buildGameIdsRequest(onaTab1, onaTab2, onaFilterItems, filterSelectedMap, matchIds, isFromMatch)).setStatePending().setCallback(new BaseRequest.RequestCallback() {
                    {
                        IPatchRedirector callbackRedirector = PatchRedirectCenter.getRedirector(16402, (short) 1);
                        if (callbackRedirector != null) {
                            callbackRedirector.redirect((short) 1, new Object[]{this, owner, Boolean.valueOf(isUnSubscribedMatch)});
                        }
                    }

                    @Override
                    public void onSuccess(int requestId, RequestData requestData, ResponseData responseData) {
                        IPatchRedirector callbackRedirector = PatchRedirectCenter.getRedirector(16402, (short) 2);
                        if (callbackRedirector != null) {
                            callbackRedirector.redirect((short) 2, new Object[]{this, Integer.valueOf(requestId), requestData, responseData});
                            return;
                        }
                        // The notifier gets isUnSubscribedMatch as captured when the request was
                        // sent. It is not read again when the response arrives.
                        GameFilterNotifier.getInstance().notifyNoSubscribeMatchCount(owner, requestId, responseData, isUnSubscribedMatch);
                        PeltaVioRequestManager.getGameIdsRequestFragments().remove(owner);
                    }

                    @Override
                    public void onFailure(int requestId, RequestData requestData, ResponseData responseData, Throwable error) {
                        IPatchRedirector callbackRedirector = PatchRedirectCenter.getRedirector(16402, (short) 3);
                        if (callbackRedirector != null) {
                            callbackRedirector.redirect((short) 3, this, Integer.valueOf(requestId), requestData, responseData, error);
                            return;
                        }
                        // Failure only clears the mark and prints the error. The notifier is not
                        // called, so listeners hear nothing.
                        PeltaVioRequestManager.getGameIdsRequestFragments().remove(owner);
                        error.printStackTrace();
                    }
                }).getRequestType();
            }
        }
    }

    /**
     * Copies each selected filter group into filter.gameFieldFilter, which must already be
     * non-null. A null filterSelectedMap leaves the filter unchanged.
     */
    public static void fillGameFieldFilter(Map<String, Set<String>> filterSelectedMap, GameListFilter filter) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16403, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, filterSelectedMap, filter);
        } else if (filterSelectedMap != null) {
            for (String key : filterSelectedMap.keySet()) {
                Set<String> value = filterSelectedMap.get(key);
                // A null or empty set adds no key at all, so an entry already written from the
                // tabs for that key stays in place.
                if (value != null && !value.isEmpty()) {
                    ArrayList<String> ids = new ArrayList<>();
                    for (String id : value) {
                        // For "team", each selected team id is replaced by its sessions from
                        // MatchDataRepository. Example: {"team":[t1,t2]} becomes one list that
                        // holds t1's sessions followed by t2's. Other keys keep their ids as they
                        // are.
                        if (TextUtils.equals(key, "team")) {
                            ids.addAll(MatchDataRepository.getInstance().getTeamSessions(id));
                        } else {
                            ids.add(id);
                        }
                    }
                    // Every non-empty key replaces any earlier entry, including match, project or
                    // sports values set from the tabs.
                    filter.gameFieldFilter.put(key, ids);
                }
            }
        }
    }

    /**
     * Maps tab types to gameFieldFilter keys, storing the tab's own tabIDs list. Type 1 goes under
     * "match" and type 2 under "project". A type-9 first tab goes under "sports" only when there
     * is no second tab or the second tab is type 7.
     */
    public static void putTabIdsByType(Map<String, ArrayList<String>> requestMap, ONAGameCenterTabItem onaTabItem1, ONAGameCenterTabItem onaTabItem2) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16403, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, requestMap, onaTabItem1, onaTabItem2);
        } else if (requestMap != null) {
            if (onaTabItem1 != null) {
                if (1 == onaTabItem1.type) {
                    requestMap.put(matchKey, onaTabItem1.tabIDs);
                }
                if (2 == onaTabItem1.type) {
                    requestMap.put(projectKey, onaTabItem1.tabIDs);
                }
                // Example: tab1 of type 9 with tab2 of type 7 writes sports. Tab1 of type 9 with
                // tab2 of type 1 writes only match from tab2.
                if (9 == onaTabItem1.type && onaTabItem2 != null && 7 == onaTabItem2.type) {
                    requestMap.put(sportsKey, onaTabItem1.tabIDs);
                }
                if (onaTabItem2 == null && 9 == onaTabItem1.type) {
                    requestMap.put(sportsKey, onaTabItem1.tabIDs);
                }
            }
            // The second tab is handled after the first, so when both tabs have the same type, the
            // second tab's ids win.
            if (onaTabItem2 != null) {
                if (1 == onaTabItem2.type) {
                    requestMap.put(matchKey, onaTabItem2.tabIDs);
                }
                if (2 == onaTabItem2.type) {
                    requestMap.put(projectKey, onaTabItem2.tabIDs);
                }
            }
        }
    }

    /**
     * Turns filter items into flags: type 1 sets isGold, type 2 sets isChina and type 3 sets
     * isHot. Other types are ignored, and no flag is ever reset to 0. A null list changes nothing.
     */
    public static void applyFilterFlags(List<ONAGameFilterItem> onaFilterItems, GameListFilter filter) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16403, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, onaFilterItems, filter);
        } else if (onaFilterItems != null) {
            for (ONAGameFilterItem item : onaFilterItems) {
                int i = item.type;
                if (i == 1) {
                    filter.isGold = 1;
                } else if (i == 2) {
                    filter.isChina = 1;
                } else if (i == 3) {
                    filter.isHot = 1;
                }
            }
        }
    }

    /**
     * Clears both in-flight maps so every owner can send again, even while its earlier response is
     * still pending. That response's callback then removes a key that is already gone, which does
     * nothing in a HashMap.
     */
    public static void clearRequestCaches() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16403, (short) 16);
        if (redirector != null) {
            redirector.redirect((short) 16);
            return;
        }
        if (gameIdsRequestFragments != null) {
            gameIdsRequestFragments.clear();
        }
        if (batchRequestFragments != null) {
            batchRequestFragments.clear();
        }
    }

    /**
     * Removes every "team" entry equal to the China team id that PeltaVioContentListFragment finds
     * among the filter items. A missing "team" list or a missing map leaves the filter unchanged.
     */
    public static void removeChinaTeam(List<ONAGameFilterItem> onaFilterItems, GameListFilter filter) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16403, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, onaFilterItems, filter);
            return;
        }
        String chineseTeamId = PeltaVioContentListFragment.getChinaTeamId(onaFilterItems);
        if (filter != null && filter.gameFieldFilter != null) {
            ArrayList<String> teamIds = filter.gameFieldFilter.get("team");
            if (teamIds != null) {
                // An explicit iterator is used so entries can be removed during the loop. Removing
                // through the list inside a for-each loop would throw
                // ConcurrentModificationException.
                Iterator<String> iterator = teamIds.iterator();
                while (iterator.hasNext()) {
                    if (TextUtils.equals(iterator.next(), chineseTeamId)) {
                        iterator.remove();
                    }
                }
            }
        }
    }

    /**
     * Requests the game-center tabs with no in-flight guard, so repeated calls send repeated
     * requests. The owner is only passed through to the notifier.
     */
    public static void requestGameCenterTabs(final Object owner) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16403, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, owner);
        } else {
            HttpEngine.createRequest(JceHttpPostTask.class).setTag(new GameCenterTabRequest()).setStatePending().setCallback(new BaseRequest.RequestCallback() {
                {
                    IPatchRedirector callbackRedirector = PatchRedirectCenter.getRedirector(16407, (short) 1);
                    if (callbackRedirector != null) {
                        callbackRedirector.redirect((short) 1, this, owner);
                    }
                }

                @Override
                public void onSuccess(int requestId, RequestData requestData, ResponseData responseData) {
                    IPatchRedirector callbackRedirector = PatchRedirectCenter.getRedirector(16407, (short) 2);
                    if (callbackRedirector != null) {
                        callbackRedirector.redirect((short) 2, new Object[]{this, Integer.valueOf(requestId), requestData, responseData});
                    } else {
                        GameFilterNotifier.getInstance().notifyMatchFilterTabResponse(owner, requestId, responseData);
                    }
                }

                @Override
                public void onFailure(int requestId, RequestData requestData, ResponseData responseData, Throwable error) {
                    IPatchRedirector callbackRedirector = PatchRedirectCenter.getRedirector(16407, (short) 3);
                    if (callbackRedirector != null) {
                        callbackRedirector.redirect((short) 3, this, Integer.valueOf(requestId), requestData, responseData, error);
                        return;
                    }
                    // Failure notifies the same listener as success, so
                    // notifyMatchFilterTabResponse must handle a failed responseData as well.
                    GameFilterNotifier.getInstance().notifyMatchFilterTabResponse(owner, requestId, responseData);
                    error.printStackTrace();
                }
            }).getRequestType();
        }
    }

    /**
     * Requests tabs for one match and team. Both outcomes go to notifyMatchFilterTabResponse, as
     * in requestGameCenterTabs.
     */
    public static void requestMatchTab(final Object owner, final SingleMatchBundleBean bundle) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16403, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, owner, bundle);
        } else {
            // bundle is dereferenced here with no null check, so callers must pass a bundle.
            HttpEngine.createRequest(JceHttpPostTask.class).setTag(new GameMatchTabRequest(bundle.matchID, bundle.teamID)).setStatePending().setCallback(new BaseRequest.RequestCallback() {
                {
                    IPatchRedirector callbackRedirector = PatchRedirectCenter.getRedirector(16405, (short) 1);
                    if (callbackRedirector != null) {
                        callbackRedirector.redirect((short) 1, this, owner);
                    }
                }

                @Override
                public void onSuccess(int requestId, RequestData requestData, ResponseData responseData) {
                    IPatchRedirector callbackRedirector = PatchRedirectCenter.getRedirector(16405, (short) 2);
                    if (callbackRedirector != null) {
                        callbackRedirector.redirect((short) 2, new Object[]{this, Integer.valueOf(requestId), requestData, responseData});
                    } else {
                        GameFilterNotifier.getInstance().notifyMatchFilterTabResponse(owner, requestId, responseData);
                    }
                }

                @Override
                public void onFailure(int requestId, RequestData requestData, ResponseData responseData, Throwable error) {
                    IPatchRedirector callbackRedirector = PatchRedirectCenter.getRedirector(16405, (short) 3);
                    if (callbackRedirector != null) {
                        callbackRedirector.redirect((short) 3, this, Integer.valueOf(requestId), requestData, responseData, error);
                        return;
                    }
                    GameFilterNotifier.getInstance().notifyMatchFilterTabResponse(owner, requestId, responseData);
                    // Failure also records a "requestCenterFilterTab" action through LogTools
                    // before it prints the stack trace.
                    LogTools.dispatchAction("SimpleTracer", "requestCenterFilterTab", "", "--onFailure");
                    error.printStackTrace();
                }
            }).getRequestType();
        }
    }

    /**
     * On its own path the constructor keeps no state.
     */
    public PeltaVioRequestManager() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16403, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
