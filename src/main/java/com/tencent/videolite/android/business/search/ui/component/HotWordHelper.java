/*
 * Keeps one process-wide list of search hot words, serves filtered views of it, and routes
 * hot-word clicks to the search page. startRefresh registers a HotWordFetchTask on the global tick
 * scheduler. Each response goes to HotWordResponseCallback, which refills hotWordList through
 * getHotWordList and stores a JSON copy with cacheHotWords. loadHotWords reads that list, or
 * reloads it from the JSON cache when it is empty, and reorders it so the front word differs from
 * the previous one. loadHotWordsAsync chains getHotWords and filterHotWords on an IO thread;
 * pauseRefresh and resumeRefresh only forward to the scheduler.
 */
package com.tencent.videolite.android.business.search.ui.component;

import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.SearchHotWord;
import com.tencent.videolite.android.datamodel.cctvjce.TextInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import app.identity.channel.ChannelUtils;
import app.config.flags.KvConfig;
import app.impression.report.ImpressionHelper;
import app.route2.ActionUtils;
import app.threading.ThreadDispatcher;
import app.tick.TickFactory;
import app.tick.TickScheduler;
import n.z.h0.a.v2.report.ReportCenter;

public class HotWordHelper {

    public static final String TYPE_FIRST = "1";
    public static final String TYPE_SECOND = "2";
    public static final String TYPE_THIRD = "3";
    public static final String TYPE_FOURTH = "4";

    public static final String LOG_TAG = "HotWordHelper_LaunchBug";
    public static TickScheduler scheduler = TickFactory.getGlobalTick();
    /**
     * A CopyOnWriteArrayList, so the response callback can clear and refill it while readers on
     * other threads iterate over a stable snapshot.
     */
    public static final CopyOnWriteArrayList<SearchHotWord> hotWordList = new CopyOnWriteArrayList<>();
    /**
     * A type of -1 means "do not filter", and it also marks the placeholder word that
     * filterHotWordsByType builds.
     */
    public static final int TYPE_ALL = -1;
    public static final int TYPE_ZERO = 0;
    public static final int TYPE_ONE = 1;
    /**
     * The word that loadHotWords put at the front on its last call. The next call reshuffles to
     * avoid showing it first again.
     */
    public static SearchHotWord lastHotWord = null;

    public HotWordHelper() {
    }



    /**
     * Returns the live shared list, not a copy, so clear and addAll by callers change what
     * loadHotWords returns.
     */
    public static CopyOnWriteArrayList getHotWordList() {
        return hotWordList;
    }

    /**
     * 直接获取本地热词
     * @param defaultHotWord 外部的默认热词，检测是否和list的第一个热词相同，如果相同就打乱list顺序
     */
    public static List getHotWords(SearchHotWord defaultHotWord) {
        // Returns null when memory and the JSON cache are both empty. filterHotWords then turns
        // that into the placeholder unless the type is -1.
        return loadHotWords(defaultHotWord);
    }

    /**
     * 按type过滤热词
     * @param srcHotwords 要过滤热词集合
     * @param type     -1 直接返回原集合，其他值只保留type相同的热词
     */
    public static List filterHotWords(List srcHotwords, int type) {

        // Raw-typed wrapper, so callers holding an untyped List from getHotWords can pass it
        // straight through.
        return filterHotWordsByType(srcHotwords, type);
    }


    /**
     * 按type过滤热词，结果为空时返回一个默认热词
     * @param datas 要过滤热词集合
     * @param type     -1 直接返回原集合，其他值只保留type相同的热词
     */
    public static List<SearchHotWord> filterHotWordsByType(List<SearchHotWord> datas, int type) {
        // Returns the same list object unchanged, null included, with no placeholder added.
        if (type == TYPE_ALL)
            return datas;

        List<SearchHotWord> ret = new ArrayList<>();
        if (datas != null && datas.size() > 0) {
            LogTools.logVerbose2(LOG_TAG, "filterSearchHotWordByType: datas.size() " + datas.size());
            for (SearchHotWord searchHotWord : datas) {
                if (searchHotWord.type == type) {
                    ret.add(searchHotWord);
                    LogTools.logVerbose2(LOG_TAG, "filterSearchHotWordByType: 过滤得到热词加入结果 ret.add");
                }
            }
        }
        // Example: type 1 over a list holding only type-0 words gives a single entry of type -1
        // with text "搜索". A null or empty input gives the same result.
        if (ret.size() == 0) {
            SearchHotWord defaultText = new SearchHotWord();
            TextInfo textInfo = new TextInfo();
            defaultText.type = TYPE_ALL;
            textInfo.text = "搜索";
            defaultText.text = textInfo;
            ret.add(defaultText);
            LogTools.logVerbose2(LOG_TAG, "filterSearchHotWordByType: 过滤热词之后结果为空 设置 defaultText.text = 搜索");
        }
        return ret;
    }


    /**
     * 开始轮询
     */
    public static void startRefresh() {
        // The scheduler drives the added task's onTick, and the first tick has zero initial delay.
        scheduler.addListener(new HotWordFetchTask());
        // The interval is in seconds, and 120 is both the default and the floor.
        int delay = 120;
        if (ChannelUtils.isHuaweiChannel()) {
            // On this channel the interval is fixed at 1000*60*10 ms, which is ten minutes, and
            // the config value is not read.
            scheduler.schedule(0, 1000 * 60 * 10, TimeUnit.MILLISECONDS);
        } else {
            try {
                // The config value is in seconds. Example: "60" is raised to 120, giving 120000
                // ms. "300" gives 300000 ms. A non-numeric value keeps 120.
                int parseInt = Integer.parseInt((String) KvConfig.searchHotwordsRequestInterval.get());
                delay = parseInt < 120 ? 120 : parseInt;
            } catch (NumberFormatException e) {
            }
            try {
                scheduler.schedule(0, 1000L * delay, TimeUnit.MILLISECONDS);
            } catch (Exception e) {
            }
        }
    }

    /**
     * 跳转到搜索页面
     * @param view 上下文
     * @param searchHotWord 热词对象
     * @param scene      场景 无Action的热词默认跳转
     */
    public static void onHotWordClick(View view, SearchHotWord searchHotWord, String scene) {
        // With no word or no action, the search page opens with an empty hint.
        if (searchHotWord == null || searchHotWord.action == null) {
            Action action = new Action();
            action.url = "zalnetia://pelvania.com/SearchActivity?scene=" + scene + "&hint=";
            ActionUtils.dispatchAction(view.getContext(), action);
        } else {
            // A word's own action is used only when its URL is non-empty. Otherwise the word's
            // text becomes the hint on the search page.
            if (!TextUtils.isEmpty(searchHotWord.action.url)) {
                // 热词的Action
                ActionUtils.dispatchAction(view.getContext(), searchHotWord.action);
            } else {
                Action action = new Action();
                action.url = "zalnetia://pelvania.com/SearchActivity?scene=" + scene + "&hint=" + (searchHotWord.text != null ? searchHotWord.text.text : "");
                ActionUtils.dispatchAction(view.getContext(), action);
            }
        }

        // Reporting runs after navigation inside a try, so a failure while building the report is
        // only printed and the navigation has already happened.
        try {
            // 搜索框点击
            Map<String, Object> eventValues = new HashMap<>();
            if (searchHotWord != null && searchHotWord.impression != null) {
                eventValues.putAll(ImpressionHelper.parseReportParams(searchHotWord.impression.reportParams));
                eventValues.put("keyword", searchHotWord.text.text);
            } else {
                // 关键词
                eventValues.put("keyword", "");
            }
            // 事件ID
            eventValues.put("eid", "search_bar");
            // 场景
            eventValues.put("scene", scene);

            // Resulting shape: udf_kv holds the event values, including cur_pg with ref_pg.pgid,
            // pg_stp and pgid. The provider's default params are merged at the top level beside
            // it.
            Map<String, Object> params = new HashMap<>();
            Map<String, Object> curPgValue = new HashMap<>();
            Map<String, Object> refPgValue = new HashMap<>();
            refPgValue.put("pgid", ReportCenter.getPrePageId());
            curPgValue.put("ref_pg", refPgValue);
            curPgValue.put("pg_stp", ReportCenter.getPageDepth() + "");
            curPgValue.put("pgid", ReportCenter.getCurPageId() + "");
            eventValues.put("cur_pg", curPgValue);
            params.put("udf_kv", eventValues);
            params.putAll(ReportCenter.getReportProvider().getDefaultParams());
            //MTA进行上报
            MTAReport.reportWithKeyValues("clck", params, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 暂停刷新
     */
    public static void pauseRefresh() {
        if (scheduler != null)
            scheduler.pause();
    }

    /**
     * 读取热词，内存为空时从缓存加载，并尽量避免首个热词与上次或默认热词重复
     */
    public static synchronized List<SearchHotWord> loadHotWords(SearchHotWord defaultHotWord) {
        // Synchronized because each call may reorder the shared list and rewrite lastHotWord. Any
        // exception is swallowed, and the list is returned as it stands.
        try {
            if (hotWordList.isEmpty()) {
                String hotWords = KvConfig.searchHotWordJsonCache.get();
                // Only when both memory and the cache are empty does the method return null rather
                // than the list.
                if (TextUtils.isEmpty(hotWords)) return null;
                Gson gson = new Gson();
                List<SearchHotWord> list = gson.fromJson(hotWords, new TypeToken<List<SearchHotWord>>() {
                }.getType());
                if (list.isEmpty()) return null;
                hotWordList.clear();
                hotWordList.addAll(list);
            }
            // No reordering happens on the first call, since lastHotWord is still null, so the
            // defaultHotWord check applies only from the second call on. A single-word list is
            // never reordered.
            if (lastHotWord != null && hotWordList.size() > 1) {
                SearchHotWord newOne = hotWordList.get(0);
                int defenseCount = 0;
                // Loops while the front word's text equals the previous or the default word's
                // text. The counter is checked after each shuffle, so at most 12 shuffles run
                // (counts 0 to 11) before it gives up.
                while (newOne.text.text.equals(lastHotWord.text.text) ||  // 上次热词text和顶部热词text相同
                        (defaultHotWord != null && newOne.text.text.equals(defaultHotWord.text.text))) {  // 默认热词和顶部热词text相同
                    Collections.shuffle(hotWordList);
                    newOne = hotWordList.get(0);
                    if (defenseCount > 10) break;
                    defenseCount += 1;
                }
            }
            // The front word is recorded even when the match could not be avoided.
            lastHotWord = hotWordList.get(0);
        } catch (Exception e) {

        }
        // Callers receive the shared list itself, so a later refresh changes its contents.
        return hotWordList;
    }

    public static void loadHotWordsAsync(final SearchHotWord defaultHotWord, final int type, final HotWordCallback listener) {
        ThreadDispatcher.getInstance().runOnIoThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The listener is called on the IO thread, not the main thread, and any
                    // exception here means it is not called at all.
                    List hotWords = HotWordHelper.getHotWords(defaultHotWord);
                    List filterHotWords = HotWordHelper.filterHotWords(hotWords, type);
                    if (listener != null) listener.onHotWordsLoaded(filterHotWords);
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * 恢复刷新
     */
    public static void resumeRefresh() {
        if (scheduler != null)
            scheduler.resume();
    }

    /**
     * Posted on the default EventBus by HotWordResponseCallback after every successful hot-word
     * response.
     */
    public static class HotWordRefreshEvent {
    }


    /**
     * A null list stores an empty string, which loadHotWords reads as "no cache" and answers with
     * null.
     */
    public static void cacheHotWords(List<SearchHotWord> data) {
        try {
            if (data != null) {
                Gson gson = new Gson();
                String hotWordsJson = gson.toJson(data);
                KvConfig.searchHotWordJsonCache.set(hotWordsJson);
            } else {
                KvConfig.searchHotWordJsonCache.set("");
            }
        } catch (Exception e) {

        }
    }

    /**
     * Called from the IO thread used by loadHotWordsAsync with the already filtered list.
     */
    public static interface HotWordCallback {
        void onHotWordsLoaded(List<SearchHotWord> datas);
    }

}
