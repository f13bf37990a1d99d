/*
 * Keeps a size-capped in-memory cache of search hot words, one entry per tab/channel/scene key,
 * fills it from periodic asynchronous requests and serves it to UI code. init restores the cache
 * from the key-value store, registers app background and exit hooks that write it back on a worker
 * thread, and schedules a ticker that requests hot words at once and then at a fixed interval.
 * Each successful response replaces or removes one cache entry and posts a RefreshEvent, after
 * which the UI reads the entry through readFromCache or readFromCacheAsync, narrowed by
 * filterByType. onHotWordClick turns a tapped word into a navigation action plus a click report.
 */
package com.tencent.videolite.android.business.framework.widget;

import app.task.registry.HttpEngine;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.SearchHotWord;
import com.tencent.videolite.android.datamodel.cctvjce.SearchHotWordsRequest;
import com.tencent.videolite.android.datamodel.cctvjce.SearchHotWordsResponse;
import com.tencent.videolite.android.datamodel.cctvjce.TextInfo;
import com.tencent.videolite.android.kv.KV;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import lib.shared.base.app.business.config.items.SearchConfig;
import lib.shared.base.app.business.config.policy.TickerPolicy;
import com.tencent.videolite.android.business.framework.report.ReportParamsParser;
import app.route2.ActionUtils;
import app.activity.util.AppLifecycleNotifier;
import app.config.flags.KvConfig;
import com.tencent.videolite.android.reportapi.PageReportHelper;
import lib.shared.base.app.search.SearchModeConstants;
import app.threading.ThreadDispatcher;
import app.tick.TickTask;
import app.tick.TickScheduler;
import app.tick.TickFactory;

/**
 * 热词管理类，负责：
 * <ul>
 *   <li>搜索入口热词的缓存管理</li>
 *   <li>App 级别的数据刷新（定时器 / 生命周期）</li>
 *   <li>跳转到搜索页的逻辑封装</li>
 *   <li>跳转上报</li>
 * </ul>
 *
 * <p>缓存采用 key-value 结构：
 * <ul>
 *   <li>key = tabId + "_" + channelId + "_" + sceneType
 *   <li>value = 服务端下发的热词列表
 * </ul>
 *
 * <p>请求成功后更新缓存并发布刷新事件。
 *
 * <p>缓存持久化：
 * <ul>
 *   <li>写入时机：App 退后台 / App 退出</li>
 *   <li>读取时机：初始化时</li>
 *   <li>写入操作投递到异步线程执行，不阻塞主线程</li>
 * </ul>
 *
 * <p>定时器机制：
 * <ul>
 *   <li>初始化后立即执行一次查询</li>
 *   <li>之后每隔 {@link SearchConfig#searchIntervalConfig} 值（最少120秒）执行一次</li>
 * </ul>
 */
public class HotWordHelper {

    public static final String TAG = "HotWordHelper";

    public static final String SCENE_ID_1 = "1";
    public static final String SCENE_ID_2 = "2";
    public static final String SCENE_ID_3 = "3";
    public static final String SCENE_ID_4 = "4";
    public static final String SCENE_ID_5 = "5";
    /** 场景类型：默认 */
    public static final int SCENE_TYPE_DEFAULT = 0;
    /** 场景类型：1 */
    public static final int SCENE_TYPE_ONE = 1;
    /** 热词缓存最多保留的 key 数 */
    public static final int MAX_CACHE_SIZE = 10;
    /** 最近搜索历史最大条数 */
    public static final int MAX_HISTORY_SIZE = 20;

    /**
     * 过滤类型：-1 = 全部
     */
    public static final int TYPE_ALL = -1;
    /**
     * 过滤类型：0
     */
    public static final int TYPE_DEFAULT = 0;
    /**
     * 过滤类型：1
     */
    public static final int TYPE_ONE = 1;

    /**
     * One scheduler shared by init, pauseTicker and resumeTicker; init adds the listener and sets
     * the period, so pausing before init has nothing scheduled to pause.
     */
    public static final TickScheduler ticker = TickFactory.newScheduledTick();

    /**
     * 热词缓存：key = tabId_channelId_sceneType，按访问顺序淘汰最旧的 key
     */
    public static final Map<String, CopyOnWriteArrayList<SearchHotWord>> searchCache;

    static {
        // The third constructor argument true makes the map keep access order, so get and put both
        // move a key to the newest end. Wrapping it in synchronizedMap guards single calls, but
        // iteration still needs the map's own lock, as writeToDiskCache takes it.
        searchCache = Collections.synchronizedMap(new LinkedHashMap<String, CopyOnWriteArrayList<SearchHotWord>>(16, 0.75f,
                true) {
            @Override
            public boolean removeEldestEntry(Map.Entry<String, CopyOnWriteArrayList<SearchHotWord>> eldest) {
                // Runs after every put; with the cap of 10, inserting an eleventh distinct key
                // drops the key that was least recently read or written, not the oldest inserted.
                return size() > MAX_CACHE_SIZE;
            }
        });
    }

    /**
     * 刷新搜索热词缓存（默认场景类型）
     */
    public static void refreshHotWords(String tabId, String channelId) {
        requestHotWords(tabId, channelId, SCENE_TYPE_DEFAULT);
    }

    /**
     * 请求热词（异步），成功后更新缓存
     */
    public static void requestHotWords(final String tabId, final String channelId, final int sceneType) {
        // The key is computed once from the raw arguments so the callback stores under the same
        // string that readFromCache will rebuild later; null ids become empty strings, so (null,
        // "c", 0) gives "_c_0".
        final String cacheKey = buildCacheKey(tabId, channelId, sceneType);

        SearchHotWordsRequest request = new SearchHotWordsRequest();
        request.tabId = tabId != null ? tabId : "";
        request.channelId = channelId != null ? channelId : "";
        request.sceneType = sceneType;
        // Sends up to 20 recent search keywords with the request, or null when no history is
        // stored.
        request.userSearchHis = getRecentSearchHistory();

        LogTools.logVerbose2(TAG, "requestHotWords: 发起请求 tabId=" + request.tabId + " channelId=" + request.channelId + " sceneType=" + sceneType + " cacheKey=" + cacheKey);

        HttpEngine.createRequest(JceHttpPostTask.class)
                .body(request)
                .build()
                .callback(new BaseRequest.RequestCallback() {

                    @Override
                    public void onSuccess(int statusCode, RequestData request, ResponseData response) {
                        super.onSuccess(statusCode, request, response);
                        if (response == null) {
                            LogTools.logError(TAG, "requestHotWords onSuccess: response 为 null key=" + cacheKey + " statusCode=" + statusCode);
                            return;
                        }
                        Object bodyObj = response.getResult();
                        if (!(bodyObj instanceof SearchHotWordsResponse)) {
                            LogTools.logError(TAG, "requestHotWords onSuccess: bodyObj 类型异常 key=" + cacheKey + " bodyObj=" + bodyObj);
                            return;
                        }
                        // A nonzero errCode below is only logged: the list is still applied, so a
                        // business error carrying an empty list also clears the entry.
                        SearchHotWordsResponse res = (SearchHotWordsResponse) response.getResult();
                        if (res.errCode != 0) {
                            LogTools.logError(TAG, "requestHotWords onSuccess: 业务错误 key=" + cacheKey + " errCode=" + res.errCode + " errMsg=" + res.errMsg);
                        }

                        ArrayList<SearchHotWord> hotWordList = res.hotWordList;
                        // A null list and an empty list are treated alike, so readFromCache
                        // afterwards returns null for this key rather than stale words.
                        if (hotWordList != null && !hotWordList.isEmpty()) {
                            // 服务端下发非空列表：替换缓存
                            CopyOnWriteArrayList<SearchHotWord> cacheList = new CopyOnWriteArrayList<>(res.hotWordList);
                            // A fresh copy is stored, so later changes to the response object do
                            // not reach the cache.
                            getCacheMap().put(cacheKey, cacheList);
                        } else {
                            // 服务端下发空列表：移除缓存
                            getCacheMap().remove(cacheKey);
                            LogTools.logVerbose2(TAG, "requestHotWords onSuccess: 服务端下发空列表，移除缓存 key=" + cacheKey);
                        }

                        // 发送事件通知 UI 刷新
                        org.greenrobot.eventbus.EventBus.getDefault().post(new HotWordHelper.RefreshEvent(tabId, channelId));
                        // The event is posted on every parsed response, including the removal
                        // case, but not on failure, a null response or a body of another type, so
                        // listeners must re-read the cache rather than expect data.
                        LogTools.logVerbose2(TAG, "requestHotWords onSuccess: 已发送刷新事件 key=" + cacheKey);
                    }

                    @Override
                    public void onFailure(int errorCode, RequestData request, ResponseData response, Throwable throwable) {
                        // Failures leave the existing cache entry untouched, so the last good
                        // words keep being served.
                        LogTools.logError(TAG, "requestHotWords onFailure: key=" + cacheKey + " errorCode=" + errorCode + " msg=" + (throwable != null ? throwable.getMessage() : "null"));
                    }
                })
                .start();
    }

    /**
     * 读取缓存的热词兜底数据（同步）
     * 如果缓存为空则返回 null（由调用方使用本地兜底）
     */
    public static synchronized List<SearchHotWord> readFromCache(String tabId, String channelId, int sceneType) {
        // Both the empty and the missing entry yield null, letting callers pick their own fallback
        // text. A hit returns the cached list itself, which the next successful response swaps out
        // rather than mutating.
        String cacheKey = buildCacheKey(tabId, channelId, sceneType);
        try {
            CopyOnWriteArrayList<SearchHotWord> cacheList = searchCache.get(cacheKey);
            if (cacheList != null && !cacheList.isEmpty()) {
                return cacheList;
            }
        } catch (Exception e) {
            LogTools.logError(TAG, "readFromCache error: " + e.getMessage());
        }
        return null;
    }

    /**
     * 异步读取缓存的热词兜底数据，按类型过滤后回调 listener
     * 数据来源：内存缓存（应用生命周期内）或磁盘恢复的缓存
     */
    public static void readFromCacheAsync(final String tabId, final String channelId, final int sceneType, final int type, final HotWordHelper.ResultListener listener) {
        // Runs the read and filter on a ThreadDispatcher worker, so onLoaded is called on that
        // worker thread; when the listener throws, the error is only logged.
        ThreadDispatcher.getInstance().execute(() -> {
            try {
                List<SearchHotWord> cacheList = readFromCache(tabId, channelId, sceneType);
                List<SearchHotWord> filteredCacheList = filterByType(cacheList, type);
                if (listener != null) {
                    listener.onLoaded(filteredCacheList);
                }
            } catch (Exception e) {
                LogTools.logError(TAG, "readFromCacheAsync error: " + e.getMessage());
            }
        });
    }

    /**
     * 根据类型过滤热词列表
     *
     * @param data 原始热词列表
     * @param type 过滤类型：-1=全部，其余按 type 匹配
     * @return 过滤后的列表，无结果时返回含默认文案的列表
     */
    public static List<SearchHotWord> filterByType(List<SearchHotWord> data, int type) {
        // A null input stays null, so the placeholder word below appears only when a cache entry
        // existed but had no word of the wanted type.
        if (data == null) {
            return null;
        }
        // TYPE_ALL returns the same list object unchanged, with no copy and no placeholder.
        if (type == TYPE_ALL) {
            return data;
        }
        List<SearchHotWord> filteredList = new ArrayList<>();
        if (!data.isEmpty()) {
            List<SearchHotWord> current = data;
            LogTools.logVerbose2(TAG, "filterSearchHotWordByType: data.size() " + data.size());
            for (SearchHotWord word : current) {
                if (word.type == type) {
                    filteredList.add(word);
                }
            }
        }
        // Example: stored types 0, 1, 0 with type 0 give two words; with type 2 none match and a
        // single word of type -1 with the text "搜索" is returned instead, so callers never get an
        // empty list from a non-null input.
        if (filteredList.isEmpty()) {
            SearchHotWord defaultText = new SearchHotWord();
            TextInfo defaultTv = new TextInfo();
            defaultText.type = -1;
            defaultTv.text = "搜索";
            defaultText.text = defaultTv;
            filteredList.add(defaultText);
            LogTools.logVerbose2(TAG, "filterSearchHotWordByType: 过滤热词之后结果为空 设置 defaultText.text = 搜索");
        }
        return filteredList;
    }

    /**
     * EventBus 事件：通知 UI 刷新热词
     */
    public static class RefreshEvent {
        /**
         * Both ids are normalised to empty strings, matching how buildCacheKey treats null, so a
         * receiver can rebuild the cache key from the event.
         */
        public String tabId;
        public String channelId;

        public RefreshEvent(String tabId, String channelId) {
            this.tabId = tabId != null ? tabId : "";
            this.channelId = channelId != null ? channelId : "";
        }
    }

    /**
     * 处理热词点击事件，跳转到搜索相关页面。
     * 1. 跳转逻辑：热词 action 的 url 非空时用该 action，否则跳转 SearchActivity 并带 hint=热词文本；无热词时 hint 为空
     * 2. 上报：根据 hotWord 的 impression 构造 click 上报
     *
     * @param v          点击的 View
     * @param hotWord    点击的热词数据（可能为 null，表示默认文案点击）
     * @param sceneType  场景
     */
    public static void onHotWordClick(View v, SearchHotWord hotWord, String sceneType) {
        // 1. 点击跳转：action 的 url 非空时直接使用，否则用 hint=热词文本
        if (hotWord != null && hotWord.action != null) {
            // A word whose action has an empty url still opens the search page, with its own text
            // as the hint; a word with no action at all falls to the default branch with an empty
            // hint.
            if (!TextUtils.isEmpty(hotWord.action.url)) {
                ActionUtils.dispatchAction(v.getContext(), hotWord.action);
            } else {
                Action action = new Action();
                action.url = "zalnetia://pelvania.com/SearchActivity?scene=" + sceneType + "&hint=" + (hotWord.text != null ? hotWord.text.text : "");
                ActionUtils.dispatchAction(v.getContext(), action);
            }
        } else {
            // 默认文案点击
            Action action = new Action();
            action.url = "zalnetia://pelvania.com/SearchActivity?scene=" + sceneType + "&hint=";
            ActionUtils.dispatchAction(v.getContext(), action);
        }

        // Reporting runs after navigation and inside its own try, so a failing report never blocks
        // the jump.
        try {
            Map<String, Object> udf_kv = new HashMap<>();
            if (hotWord != null && hotWord.impression != null) {
                // The word's report parameters go in first, so the keyword, eid and scene keys put
                // afterwards override any same-named values from the impression.
                udf_kv.putAll(ReportParamsParser.toMap(hotWord.impression.reportParams));
                udf_kv.put("keyword", hotWord.text.text);
            } else {
                udf_kv.put("keyword", "");
            }
            udf_kv.put("eid", "search_bar");
            udf_kv.put("scene", sceneType);

            Map<String, Object> map = new HashMap<>();
            {
                // Builds the nested page context cur_pg, holding the current page id and step plus
                // a ref_pg map with the referring page id, and stores it inside udf_kv.
                Map<String, Object> ref_pg = new HashMap<>();
                ref_pg.put("pgid", PageReportHelper.getRefPgid());
                Map<String, Object> cur_pg = new HashMap<>();
                cur_pg.put("ref_pg", ref_pg);
                cur_pg.put("pg_stp", "" + PageReportHelper.getPgStp());
                cur_pg.put("pgid", "" + PageReportHelper.getPgid());
                udf_kv.put("cur_pg", cur_pg);
            }
            map.put("udf_kv", udf_kv);
            // The common parameters sit at the top level beside udf_kv and may replace an existing
            // udf_kv key if they contain one.
            map.putAll(PageReportHelper.getCommonParams().toMap());
            MTAReport.reportWithKeyValues("clck", map, "");
        } catch (Exception e) {
            LogTools.logError(TAG, "jump report error: " + e.getMessage());
        }
    }

    /**
     * 暂停热词刷新定时器。
     */
    public static void pauseTicker() {
        if (ticker != null) {
            ticker.pause();
        }
    }

    /**
     * 恢复热词刷新定时器。
     */
    public static void resumeTicker() {
        if (ticker != null) {
            ticker.resume();
        }
    }

    /**
     * Writes nothing when the cache is empty, so the previous disk copy survives and is restored
     * again on the next init.
     */
    public static void writeToDiskCache() {
        try {
            if (searchCache.isEmpty()) {
                return;
            }
            // 将 CopyOnWriteArrayList 转换为 ArrayList 以便 Gson 序列化
            Gson gson = new Gson();
            Map<String, List<SearchHotWord>> jsonMap = new HashMap<>();
            // Copies each list into an ArrayList under the map's lock so the snapshot is
            // consistent and serialisation runs outside the lock; the HashMap does not keep the
            // access order.
            synchronized (searchCache) {
                for (Map.Entry<String, CopyOnWriteArrayList<SearchHotWord>> entry : searchCache.entrySet()) {
                    jsonMap.put(entry.getKey(), new ArrayList<>(entry.getValue()));
                }
            }
            String json = gson.toJson(jsonMap);
            LogTools.logVerbose2(TAG, "writeToDiskCache: json size=" + json.length() + " bytes, keys=" + jsonMap.size());
            KvConfig.searchHotWordJsonCache.set(json);
        } catch (Exception e) {
            LogTools.logError(TAG, "writeToDiskCache error: " + e.getMessage());
        }
    }

    /**
     * Called by flushCache from the lifecycle hooks; each call queues an independent write, so
     * quick repeated background events can queue several writes.
     */
    public static void scheduleCacheWrite() {
        // 在异步线程中写入磁盘缓存，避免阻塞主线程
        ThreadDispatcher.getInstance().execute(HotWordHelper::writeToDiskCache);
    }

    public static String getSearchModeKey() {
        // Negative config values are clamped to 0; for example -5 maps to MODE_DEFAULT, 2 to
        // MODE_TWO, and 7 to an empty string.
        int searchModeSource = Math.max(0, ((Integer) SearchConfig.searchModeConfig.get()).intValue());
        String searchMode = searchModeSource == 0 ? SearchModeConstants.MODE_DEFAULT
                : searchModeSource == 1 ? SearchModeConstants.MODE_ONE
                : searchModeSource == 2 ? SearchModeConstants.MODE_TWO
                : searchModeSource == 3 ? SearchModeConstants.MODE_THREE
                : "";
        // Guards against a mode constant that is itself null, so callers always get a non-null
        // string.
        if (searchMode == null) {
            searchMode = "";
        }
        return searchMode;
    }

    public static String getSearchModeValue() {
        // Returns the clamped number as text, so -5 gives "0"; the ticker sends this as the tab
        // id.
        int searchModeSource = Math.max(0, ((Integer) SearchConfig.searchModeConfig.get()).intValue());
        return String.valueOf(searchModeSource);
    }

    public static ArrayList<String> getRecentSearchHistory() {
        try {
            String historyValue = KV.getString("key_search_history", "");
            if (TextUtils.isEmpty(historyValue)) {
                return null;
            }
            // split takes a regular expression, and this separator has no special characters, so
            // it matches literally: "a8_=_8b8_=_8" yields "a" and "b".
            String separator = "8_=_8";
            String[] keywords = historyValue.split(separator);
            ArrayList<String> result = new ArrayList<>();
            for (String keyword : keywords) {
                if (TextUtils.isEmpty(keyword)) continue;
                result.add(keyword);
                // Stops after 20 non-empty keywords; empty pieces from leading or doubled
                // separators are skipped and do not count.
                if (result.size() >= MAX_HISTORY_SIZE) {
                    break;
                }
            }
            // An empty result is turned into null so the request carries no history field rather
            // than an empty list.
            return result.isEmpty() ? null : result;
        } catch (Exception e) {
            LogTools.logError(TAG, "getRecentSearchHistory error: " + e.getMessage());
            return null;
        }
    }

    /**
     * 初始化：注册生命周期监听、启动首次查询和定时器
     */
    public static void init() {
        // 0. 从磁盘恢复缓存
        restoreFromDiskCache();

        // 1. 注册生命周期监听：退后台/退出时写入磁盘
        AppLifecycleNotifier.getInstance().registerObserver(new AppLifecycleNotifier.AppLifecycleObserver() {
            // Both background and exit only queue an asynchronous write, so data can be lost if
            // the process dies before the worker runs.
            @Override
            public void onAppBackground(Activity activity) {
                flushCache();
            }

            @Override
            public void onAppExit(Activity activity) {
                flushCache();
            }
        });

        // 定时器：每隔 searchIntervalConfig（最少 120 秒）执行一次
        ticker.addListener(new TickTask() {
            @Override
            public void onTick() {
                // The ticker always refreshes the default scene, with the mode value as tab id and
                // the mode key as channel id, so readers must build their key from the same pair
                // to see these results.
                requestHotWords(getSearchModeValue(), getSearchModeKey(), SCENE_TYPE_DEFAULT);
            }
        });
        if (TickerPolicy.isFastMode()) {
            // Fast mode starts at once and repeats every 600000 ms, ignoring the configured
            // interval.
            ticker.schedule(0, 600_000L, TimeUnit.MILLISECONDS);
        } else {
            int mInterval = 120;
            try {
                // A missing or non-numeric value throws NumberFormatException and keeps the
                // default 120.
                mInterval = Integer.parseInt(KvConfig.searchHotwordsRequestInterval.get());
            } catch (NumberFormatException e) {
                LogTools.logError(TAG, "init: mInterval NumberFormatException");
            }
            try {
                if (mInterval < 120) {
                    mInterval = 120; // 最少 120 秒
                }
                // The interval is in seconds and converted here; for example "60" is raised to 120
                // giving 120000 ms, while "300" gives 300000 ms. The long cast keeps large values
                // from overflowing int.
                ticker.schedule(0, (long) mInterval * 1000, TimeUnit.MILLISECONDS);
            } catch (Exception e) {
                LogTools.logError(TAG, "init: tick.start error: " + e.getMessage());
            }
        }
    }

    /**
     * 将当前内存缓存异步写入磁盘
     */
    public static void flushCache() {
        scheduleCacheWrite();
    }

    /**
     * 获取缓存 Map
     */
    public static Map getCacheMap() {
        // Returns the live shared map, so puts made through it trigger the same size-cap eviction.
        return searchCache;
    }

    public static String buildCacheKey(String tabId, String channelId, int sceneType) {
        String safeTabId = tabId != null ? tabId : "";
        String safeChannelId = channelId != null ? channelId : "";
        // Null ids become empty strings, so a null and an empty id share one cache entry.
        return safeTabId + "_" + safeChannelId + "_" + sceneType;
    }

    /**
     * 从磁盘恢复热词缓存
     */
    public static void restoreFromDiskCache() {
        try {
            String json = KvConfig.searchHotWordJsonCache.get();
            if (TextUtils.isEmpty(json)) {
                return;
            }
            Gson gson = new Gson();
            Type type = new TypeToken<Map<String, List<SearchHotWord>>>() {
            }.getType();
            // Restored entries pass through searchCache.put, so empty lists are skipped and more
            // than 10 stored keys shrink to 10 under the eviction rule.
            Map<String, List<SearchHotWord>> restored = gson.fromJson(json, type);
            if (restored != null) {
                for (Map.Entry<String, List<SearchHotWord>> entry : restored.entrySet()) {
                    if (entry.getValue() != null && !entry.getValue().isEmpty()) {
                        // Restore puts entries into whatever the cache already holds, so an entry
                        // for the same key written before restore is replaced by the disk copy.
                        searchCache.put(entry.getKey(), new CopyOnWriteArrayList<>(entry.getValue()));
                    }
                }
            }
        } catch (Exception e) {
            LogTools.logError(TAG, "restoreFromDiskCache error: " + e.getMessage());
        }
    }

    /**
     * 异步读取缓存结果回调
     */
    public interface ResultListener {
        void onLoaded(List<SearchHotWord> data);
    }
}
