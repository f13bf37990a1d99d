/*
 * Keeps in-memory match-filter state in one place: project lists fetched per id list, per-tab
 * filter selections with a saved snapshot, team-to-session lists and game-number responses. Tabs
 * are keyed by the first id in the caller's list, so the selection methods go through firstKey and
 * getTabSelections, which creates a tab's map on first use. Selections are edited with
 * addSelection and removeSelection, copied into savedSelections by backupSelections and copied
 * back by restoreSelections, which discards edits made since the last backup. The fetch methods
 * build a request object and pass it to HttpEngine with an anonymous callback, reporting through
 * GameNumCallback or MatchFilterCallback; fetchMatchFilter also caches the returned projects. Each
 * method first checks PatchRedirectCenter and hands the call to a returned redirector instead of
 * running its body.
 */
package app.match.dialog;

import android.text.TextUtils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.datamodel.cctvjce.GameNumRequest;
import com.tencent.videolite.android.datamodel.cctvjce.GameNumResponse;
import com.tencent.videolite.android.datamodel.cctvjce.MatchFilterRequest;
import com.tencent.videolite.android.datamodel.cctvjce.MatchFilterResponse;
import com.tencent.videolite.android.datamodel.cctvjce.NavTabInfo;
import com.tencent.videolite.android.datamodel.cctvjce.Paging;
import com.tencent.videolite.android.datamodel.cctvjce.ProjItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.eventbus.index.SingletonFactory;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import app.task.registry.HttpEngine;
import app.ui.util.HashUtils;

public class MatchDataRepository {

    /**
     * Factory whose get() supplies getInstance's result. It stays null when the static initializer
     * is itself redirected.
     */
    public static final SingletonFactory<MatchDataRepository> instanceFactory;

    /**
     * Project lists from fetchMatchFilter, keyed by the first id of the list the request used;
     * getProjects reads them back with the same key.
     */
    public Map<String, List<ProjItem>> projectsByKey;

    /**
     * Maps a tab key (the first id of a list) to a map from category name, such as "team", to the
     * set of selected values. The sets are edited in place by the selection methods.
     */
    public Map<String, Map<String, Set<String>>> tabSelections;

    /**
     * Team value to the session id list recorded when that value was selected under "team";
     * getTeamSessions falls back to a one-element list when nothing is recorded.
     */
    public Map<String, ArrayList<String>> teamSessions;

    /**
     * Snapshot of tabSelections, written by backupSelections and createTabAndBackup and copied
     * back by restoreSelections.
     */
    public Map<String, Map<String, Set<String>>> savedSelections;

    /**
     * Game-number responses by key, read by getGameNum and emptied by clearGameNums.
     */
    public Map<String, GameNumResponse> gameNums;

    /**
     * Gets the parsed response together with the loadType the request was made with, so one
     * callback can tell its load types apart.
     */
    public interface GameNumCallback {
        void onResult(GameNumResponse gameNumResponse, int loadType);
    }

    /**
     * onError is called when the request fails. onNavAndProjects gets the nav tabs, which
     * fetchProjectsOnly passes as null, and the project list.
     */
    public interface MatchFilterCallback {
        void onError();

        void onNavAndProjects(List<NavTabInfo> list, List<ProjItem> list2);
    }

    static {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15630, (short) 29);
        // Without a redirector, instanceFactory is built here; with one, the redirected static
        // setup runs and instanceFactory is left null.
        if (iPatchRedirector == null) {
            instanceFactory = new SingletonFactory() {
                {
                    IPatchRedirector iPatchRedirector2 = PatchRedirectCenter.getRedirector(15631, (short) 1);
                    if (iPatchRedirector2 != null) {
                        iPatchRedirector2.redirect((short) 1, this);
                    }
                }

                // objArr is ignored, and each instance starts with empty maps.
                public MatchDataRepository createInstance(Object... objArr) {
                    IPatchRedirector iPatchRedirector2 = PatchRedirectCenter.getRedirector(15631, (short) 2);
                    if (iPatchRedirector2 != null) {
                        return (MatchDataRepository) iPatchRedirector2.redirect((short) 2, this, objArr);
                    }
                    return new MatchDataRepository();
                }

                @Override
                public Object create(Object[] objArr) {
                    IPatchRedirector iPatchRedirector2 = PatchRedirectCenter.getRedirector(15631, (short) 3);
                    if (iPatchRedirector2 != null) {
                        return iPatchRedirector2.redirect((short) 3, this, objArr);
                    }
                    return createInstance(objArr);
                }
            };
        } else {
            iPatchRedirector.redirect((short) 29);
            instanceFactory = null;
        }
    }

    public MatchDataRepository() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15630, (short) 1);
        // All five maps start empty. On the redirect path none of them is assigned here.
        if (iPatchRedirector == null) {
            this.projectsByKey = new HashMap();
            this.tabSelections = new HashMap();
            this.teamSessions = new HashMap();
            this.savedSelections = new HashMap();
            this.gameNums = new HashMap();
            return;
        }
        iPatchRedirector.redirect((short) 1, this);
    }

    /**
     * Returns the stored set when the tab has one for this category, so adding to it changes the
     * store directly; otherwise it returns a new, unattached empty set. Example: for ids
     * ["m1","m2"] and category "team", the lookup is tabSelections["m1"]["team"]. The call also
     * creates an empty tab map for "m1" if none exists.
     */
    public Set<String> getSelectionSet(ArrayList<String> arrayList, String str) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15630, (short) 16);
        if (iPatchRedirector != null) {
            return (Set) iPatchRedirector.redirect((short) 16, this, arrayList, str);
        }
        Set<String> set = getTabSelections(arrayList).get(str);
        return set == null ? new HashSet() : set;
    }

    // Hash of the concatenated ids of the first non-empty list
    private String buildSessionKey(ArrayList<String> arrayList, ArrayList<String> arrayList2) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15630, (short) 26);
        if (iPatchRedirector != null) {
            return (String) iPatchRedirector.redirect((short) 26, this, arrayList, arrayList2);
        }
        // The first list wins whenever it is non-empty, even if the second also has ids. Example:
        // ["a","b"] with ["c"] hashes the string "ab".
        if (arrayList != null && !arrayList.isEmpty()) {
            StringBuilder builder = new StringBuilder();
            Iterator<String> it = arrayList.iterator();
            while (it.hasNext()) {
                builder.append(it.next());
            }
            return HashUtils.stringMd5(builder.toString());
        }
        if (arrayList2 != null && !arrayList2.isEmpty()) {
            StringBuilder builder = new StringBuilder();
            Iterator<String> it = arrayList2.iterator();
            while (it.hasNext()) {
                builder.append(it.next());
            }
            return HashUtils.stringMd5(builder.toString());
        }
        // Reached only when both lists are null or empty.
        return null;
    }

    /**
     * Copies the outer map, each inner map and each set, so later edits on either side stay
     * separate; only the strings are shared. Inner maps and sets must be non-null, since both are
     * dereferenced.
     */
    private Map<String, Map<String, Set<String>>> deepCopySelections(Map<String, Map<String, Set<String>>> map) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15630, (short) 7);
        if (iPatchRedirector != null) {
            return (Map) iPatchRedirector.redirect((short) 7, this, map);
        }
        HashMap hashMap = new HashMap();
        for (Map.Entry<String, Map<String, Set<String>>> entry : map.entrySet()) {
            Iterator<Map.Entry<String, Set<String>>> it = entry.getValue().entrySet().iterator();
            HashMap hashMap2 = new HashMap();
            while (it.hasNext()) {
                Map.Entry<String, Set<String>> next = it.next();
                HashSet hashSet = new HashSet(next.getValue());
                hashMap2.put(next.getKey(), hashSet);
            }
            hashMap.put(entry.getKey(), hashMap2);
        }
        return hashMap;
    }

    private String firstKey(ArrayList<String> arrayList) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15630, (short) 13);
        if (iPatchRedirector != null) {
            return (String) iPatchRedirector.redirect((short) 13, this, arrayList);
        }
        // Returns "" for a null or empty list, which callers treat as "no tab" through
        // TextUtils.isEmpty; a null first element is treated the same way.
        return (arrayList == null || arrayList.size() <= 0) ? "" : arrayList.get(0);
    }

    public static MatchDataRepository getInstance() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15630, (short) 2);
        if (iPatchRedirector != null) {
            return (MatchDataRepository) iPatchRedirector.redirect((short) 2);
        }
        return instanceFactory.get();
    }

    // Accessors used by the anonymous request callbacks
    public static String keyOf(MatchDataRepository matchDataRepository, ArrayList arrayList) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15630, (short) 27);
        if (iPatchRedirector != null) {
            return (String) iPatchRedirector.redirect((short) 27, matchDataRepository, arrayList);
        }
        return matchDataRepository.firstKey(arrayList);
    }

    /**
     * Hands back the live map, so the callback's put lands in this repository's cache.
     */
    public static Map projectsOf(MatchDataRepository matchDataRepository) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15630, (short) 28);
        if (iPatchRedirector != null) {
            return (Map) iPatchRedirector.redirect((short) 28, matchDataRepository);
        }
        return matchDataRepository.projectsByKey;
    }

    /**
     * Adds str2 to the category's set and then writes the set back, which is what attaches a newly
     * created one. Example: the first add of "A_CHN" under "team" gets a fresh set from
     * getSelectionSet, adds the value and stores it. Only for category "team" with a non-empty
     * arrayList2 is the session list recorded, replacing any earlier list for that value.
     * Synchronized on this instance.
     */
    public synchronized void addSelection(ArrayList<String> arrayList, String str, String str2, ArrayList<String> arrayList2) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15630, (short) 17);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 17, this, arrayList, str, str2, arrayList2);
            return;
        }
        Set<String> selections = getSelectionSet(arrayList, str);
        selections.add(str2);
        if (TextUtils.equals(str, "team") && arrayList2 != null && !arrayList2.isEmpty()) {
            this.teamSessions.put(str2, arrayList2);
        }
        getTabSelections(arrayList).put(str, selections);
    }

    public void addTeamMember(ArrayList<String> arrayList, String str) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15630, (short) 11);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 11, this, arrayList, str);
        } else {
            // Passes null sessions, so teamSessions is not touched. The backup that follows keeps
            // the addition through a later restoreSelections.
            addSelection(arrayList, "team", str, null);
            backupSelections();
        }
    }

    /**
     * Clears and refills the existing savedSelections map with a deep copy, so the snapshot
     * doesn't change when tabSelections is edited afterwards.
     */
    public void backupSelections() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15630, (short) 8);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 8, this);
        } else {
            this.savedSelections.clear();
            this.savedSelections.putAll(deepCopySelections(this.tabSelections));
        }
    }

    /**
     * Puts an empty map under the tab key, discarding any selections already held for it. A list
     * with no usable first id is ignored.
     */
    public synchronized void createTab(ArrayList<String> arrayList) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15630, (short) 14);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 14, this, arrayList);
            return;
        }
        String firstKey = firstKey(arrayList);
        if (TextUtils.isEmpty(firstKey)) {
            return;
        }
        this.tabSelections.put(firstKey, new HashMap());
    }

    /**
     * Same reset as createTab, after which savedSelections is cleared and refilled with the
     * current entries of tabSelections.
     */
    public synchronized void createTabAndBackup(ArrayList<String> arrayList) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15630, (short) 15);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 15, this, arrayList);
            return;
        }
        String firstKey = firstKey(arrayList);
        if (TextUtils.isEmpty(firstKey)) {
            return;
        }
        this.tabSelections.put(firstKey, new HashMap());
        this.savedSelections.clear();
        this.savedSelections.putAll(this.tabSelections);
    }

    /**
     * sportsIDs is set from arrayList2 even when it is null, and matchIDs only when there are no
     * sports ids. The paging context is chosen by loadType: 1002 copies pageContext, 1001 copies
     * refreshContext, and any other value, such as the 1003 from fetchGameNumsDefault, copies
     * neither. paging must be non-null for 1001 and 1002.
     */
    public void fetchGameNums(ArrayList<String> arrayList, ArrayList<String> arrayList2, Paging paging, final int loadType, final GameNumCallback gameNumCallback) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15630, (short) 23);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 23, this, arrayList, arrayList2, paging, Integer.valueOf(loadType), gameNumCallback);
            return;
        }
        GameNumRequest gameNumRequest = new GameNumRequest();
        gameNumRequest.sportsIDs = arrayList2;
        if (arrayList2 == null || arrayList2.isEmpty()) {
            gameNumRequest.matchIDs = arrayList;
        }
        if (loadType == 1002) {
            gameNumRequest.pageContext = paging.pageContext;
        } else if (loadType == 1001) {
            gameNumRequest.refreshContext = paging.refreshContext;
        }
        HttpEngine.createRequest(JceHttpPostTask.class).setTag(gameNumRequest).setStatePending().setCallback(new BaseRequest.RequestCallback() {
            {
                IPatchRedirector iPatchRedirector2 = PatchRedirectCenter.getRedirector(15668, (short) 1);
                if (iPatchRedirector2 != null) {
                    iPatchRedirector2.redirect((short) 1, new Object[]{this, MatchDataRepository.this, gameNumCallback, Integer.valueOf(loadType)});
                }
            }

            @Override // app.http.task.BaseRequest.RequestCallback
            public void onFailure(int i, RequestData requestData, ResponseData responseData, Throwable throwable) {
                IPatchRedirector iPatchRedirector2 = PatchRedirectCenter.getRedirector(15668, (short) 3);
                if (iPatchRedirector2 != null) {
                    iPatchRedirector2.redirect((short) 3, this, Integer.valueOf(i), requestData, responseData, throwable);
                } else {
                    // Only the base handler runs here; gameNumCallback is not notified of
                    // failures.
                    super.onFailure(i, requestData, responseData, throwable);
                }
            }

            @Override // app.http.task.BaseRequest.RequestCallback
            public void onSuccess(int i, RequestData requestData, ResponseData responseData) {
                IPatchRedirector iPatchRedirector2 = PatchRedirectCenter.getRedirector(15668, (short) 2);
                if (iPatchRedirector2 != null) {
                    iPatchRedirector2.redirect((short) 2, new Object[]{this, Integer.valueOf(i), requestData, responseData});
                    return;
                }
                // Base handling runs first. The caller's callback fires only for a non-null
                // GameNumResponse result, with the original loadType passed back.
                super.onSuccess(i, requestData, responseData);
                if (responseData != null && (responseData.getResult() instanceof GameNumResponse)) {
                    GameNumResponse gameNumResponse = (GameNumResponse) responseData.getResult();
                    GameNumCallback gameNumCallback2 = gameNumCallback;
                    if (gameNumCallback2 != null) {
                        gameNumCallback2.onResult(gameNumResponse, loadType);
                    }
                }
            }
        }).getRequestType();
    }

    public void fetchGameNumsDefault(ArrayList<String> arrayList, ArrayList<String> arrayList2, GameNumCallback gameNumCallback) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15630, (short) 22);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 22, this, arrayList, arrayList2, gameNumCallback);
        } else {
            // An empty Paging with loadType 1003 means neither paging context is copied into the
            // request.
            fetchGameNums(arrayList, arrayList2, new Paging(), 1003, gameNumCallback);
        }
    }

    public void fetchMatchFilter(String str, final ArrayList<String> arrayList, final MatchFilterCallback matchFilterCallback) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15630, (short) 20);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 20, this, str, arrayList, matchFilterCallback);
            return;
        }
        // str becomes the request's tabDataKey and arrayList its sessionIds.
        MatchFilterRequest matchFilterRequest = new MatchFilterRequest();
        matchFilterRequest.tabDataKey = str;
        matchFilterRequest.sessionIds = arrayList;
        HttpEngine.createRequest(JceHttpPostTask.class).setTag(matchFilterRequest).setStatePending().setCallback(new BaseRequest.RequestCallback() {
            {
                IPatchRedirector iPatchRedirector2 = PatchRedirectCenter.getRedirector(15653, (short) 1);
                if (iPatchRedirector2 != null) {
                    iPatchRedirector2.redirect((short) 1, this, MatchDataRepository.this, arrayList, matchFilterCallback);
                }
            }

            @Override // app.http.task.BaseRequest.RequestCallback
            public void onFailure(int i, RequestData requestData, ResponseData responseData, Throwable throwable) {
                IPatchRedirector iPatchRedirector2 = PatchRedirectCenter.getRedirector(15653, (short) 3);
                if (iPatchRedirector2 != null) {
                    iPatchRedirector2.redirect((short) 3, this, Integer.valueOf(i), requestData, responseData, throwable);
                    return;
                }
                // Request failures are reported through onError when a callback was given.
                MatchFilterCallback matchFilterCallback2 = matchFilterCallback;
                if (matchFilterCallback2 != null) {
                    matchFilterCallback2.onError();
                }
            }

            @Override // app.http.task.BaseRequest.RequestCallback
            public void onSuccess(int i, RequestData requestData, ResponseData responseData) {
                IPatchRedirector iPatchRedirector2 = PatchRedirectCenter.getRedirector(15653, (short) 2);
                if (iPatchRedirector2 != null) {
                    iPatchRedirector2.redirect((short) 2, new Object[]{this, Integer.valueOf(i), requestData, responseData});
                    return;
                }
                // A result of any other type calls neither callback method.
                if (responseData != null && (responseData.getResult() instanceof MatchFilterResponse)) {
                    MatchFilterResponse matchFilterResponse = (MatchFilterResponse) responseData.getResult();
                    // Projects are cached under the first id of the request's list, the same key
                    // getProjects uses. With no usable first id the cache write is skipped, but
                    // the callback still runs.
                    String keyOf = MatchDataRepository.keyOf(MatchDataRepository.this, arrayList);
                    if (!TextUtils.isEmpty(keyOf)) {
                        MatchDataRepository.projectsOf(MatchDataRepository.this).put(keyOf, matchFilterResponse.projItems);
                    }
                    MatchFilterCallback matchFilterCallback2 = matchFilterCallback;
                    if (matchFilterCallback2 != null) {
                        matchFilterCallback2.onNavAndProjects(matchFilterResponse.navTabList, matchFilterResponse.projItems);
                    }
                }
            }
        }).getRequestType();
    }

    /**
     * Sends the same request as fetchMatchFilter, but caches nothing and passes null in place of
     * the nav tab list, so the callback must accept a null first argument.
     */
    public void fetchProjectsOnly(String str, ArrayList<String> arrayList, final MatchFilterCallback matchFilterCallback) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15630, (short) 21);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 21, this, str, arrayList, matchFilterCallback);
            return;
        }
        MatchFilterRequest matchFilterRequest = new MatchFilterRequest();
        matchFilterRequest.tabDataKey = str;
        matchFilterRequest.sessionIds = arrayList;
        HttpEngine.createRequest(JceHttpPostTask.class).setTag(matchFilterRequest).setStatePending().setCallback(new BaseRequest.RequestCallback() {
            {
                IPatchRedirector iPatchRedirector2 = PatchRedirectCenter.getRedirector(15658, (short) 1);
                if (iPatchRedirector2 != null) {
                    iPatchRedirector2.redirect((short) 1, this, MatchDataRepository.this, matchFilterCallback);
                }
            }

            @Override // app.http.task.BaseRequest.RequestCallback
            public void onFailure(int i, RequestData requestData, ResponseData responseData, Throwable throwable) {
                IPatchRedirector iPatchRedirector2 = PatchRedirectCenter.getRedirector(15658, (short) 3);
                if (iPatchRedirector2 != null) {
                    iPatchRedirector2.redirect((short) 3, this, Integer.valueOf(i), requestData, responseData, throwable);
                    return;
                }
                MatchFilterCallback matchFilterCallback2 = matchFilterCallback;
                if (matchFilterCallback2 != null) {
                    matchFilterCallback2.onError();
                }
            }

            @Override // app.http.task.BaseRequest.RequestCallback
            public void onSuccess(int i, RequestData requestData, ResponseData responseData) {
                IPatchRedirector iPatchRedirector2 = PatchRedirectCenter.getRedirector(15658, (short) 2);
                if (iPatchRedirector2 != null) {
                    iPatchRedirector2.redirect((short) 2, new Object[]{this, Integer.valueOf(i), requestData, responseData});
                    return;
                }
                if (responseData != null && (responseData.getResult() instanceof MatchFilterResponse)) {
                    MatchFilterResponse matchFilterResponse = (MatchFilterResponse) responseData.getResult();
                    MatchFilterCallback matchFilterCallback2 = matchFilterCallback;
                    if (matchFilterCallback2 != null) {
                        matchFilterCallback2.onNavAndProjects(null, matchFilterResponse.projItems);
                    }
                }
            }
        }).getRequestType();
    }

    public void removeTeamMember(ArrayList<String> arrayList, String str) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15630, (short) 12);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 12, this, arrayList, str);
        } else {
            // Removes the team value and then snapshots, but leaves any teamSessions entry for
            // that value in place.
            removeSelection(arrayList, "team", str);
            backupSelections();
        }
    }

    public void resetTabSelections() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15630, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, this);
        } else {
            // Replaces both maps with new objects instead of clearing them, so a reference to an
            // old map keeps its contents. Projects, team sessions and game numbers are left as
            // they are.
            this.tabSelections = new HashMap();
            this.savedSelections = new HashMap();
        }
    }

    public void restoreSelections() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15630, (short) 9);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 9, this);
        } else {
            // Refills the existing tabSelections map from a deep copy of the snapshot. Edits made
            // after restoring therefore don't alter savedSelections, and a second restore gives
            // the same state.
            this.tabSelections.clear();
            this.tabSelections.putAll(deepCopySelections(this.savedSelections));
        }
    }

    public synchronized void removeSelection(ArrayList<String> arrayList, String str, String str2) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15630, (short) 19);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 19, this, arrayList, str, str2);
            return;
        }
        // A missing category or value makes this a no-op, and an emptied set stays in the map.
        // getTabSelections still creates the tab's map if it was absent.
        Set<String> set = getTabSelections(arrayList).get(str);
        if (set != null && set.contains(str2)) {
            set.remove(str2);
        }
    }

    public ArrayList<String> getTeamSessions(String str) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15630, (short) 18);
        if (iPatchRedirector != null) {
            return (ArrayList) iPatchRedirector.redirect((short) 18, this, str);
        }
        // With no non-empty list recorded for str, a new list holding just str is returned; for
        // example "X" gives ["X"]. Otherwise the stored list itself is returned, so changes to it
        // alter the store.
        ArrayList<String> arrayList = this.teamSessions.get(str);
        if (arrayList == null || arrayList.isEmpty()) {
            ArrayList<String> arrayList2 = new ArrayList<>();
            arrayList2.add(str);
            return arrayList2;
        }
        return arrayList;
    }

    public void clearGameNums() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15630, (short) 24);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 24, this);
        } else {
            this.gameNums.clear();
        }
    }

    public boolean hasChnTeam(ArrayList<String> arrayList) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15630, (short) 10);
        if (iPatchRedirector != null) {
            return ((Boolean) iPatchRedirector.redirect((short) 10, this, arrayList)).booleanValue();
        }
        // Returns true as soon as any selected team value ends with "_CHN", e.g. "A_CHN" but not
        // "CHN_A". It returns false when the tab has no team selections or the list has no usable
        // first id.
        Iterator<String> it = getSelectionSet(arrayList, "team").iterator();
        while (it.hasNext()) {
            if (it.next().endsWith("_CHN")) {
                return true;
            }
        }
        return false;
    }

    public boolean isSelected(ArrayList<String> arrayList, String str, String str2) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15630, (short) 3);
        if (iPatchRedirector != null) {
            return ((Boolean) iPatchRedirector.redirect((short) 3, this, arrayList, str, str2)).booleanValue();
        }
        // Any exception from the lookup yields false after its stack trace is printed.
        try {
            return getSelectionSet(arrayList, str).contains(str2);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public List<ProjItem> getProjects(ArrayList<String> arrayList) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15630, (short) 5);
        if (iPatchRedirector != null) {
            return (List) iPatchRedirector.redirect((short) 5, this, arrayList);
        }
        // Returns null both when the list has no usable first id and when no projects have been
        // cached for it.
        String firstKey = firstKey(arrayList);
        if (!TextUtils.isEmpty(firstKey)) {
            return this.projectsByKey.get(firstKey);
        }
        return null;
    }

    public Map<String, Set<String>> getTabSelections(ArrayList<String> arrayList) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15630, (short) 6);
        if (iPatchRedirector != null) {
            return (Map) iPatchRedirector.redirect((short) 6, this, arrayList);
        }
        // Creates and stores an empty map the first time a tab key is seen. With no usable key it
        // returns a throwaway map, so anything written through it is lost.
        String firstKey = firstKey(arrayList);
        if (!TextUtils.isEmpty(firstKey)) {
            Map<String, Set<String>> map = this.tabSelections.get(firstKey);
            if (map == null) {
                HashMap hashMap = new HashMap();
                this.tabSelections.put(firstKey, hashMap);
                return hashMap;
            }
            return map;
        }
        return new HashMap();
    }

    public GameNumResponse getGameNum(String str) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15630, (short) 25);
        if (iPatchRedirector != null) {
            return (GameNumResponse) iPatchRedirector.redirect((short) 25, this, str);
        }
        // A missing key yields a new empty GameNumResponse instead of null; that empty response is
        // not stored.
        GameNumResponse gameNumResponse = this.gameNums.get(str);
        if (gameNumResponse == null) {
            return new GameNumResponse();
        }
        return gameNumResponse;
    }
}
