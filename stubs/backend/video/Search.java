package backend.video;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.NavTabInfo;
import com.tencent.videolite.android.datamodel.cctvjce.ONAEmptyResultItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONARankItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONASearchPosterItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONATitleItem;
import com.tencent.videolite.android.datamodel.cctvjce.SearchHotWord;
import com.tencent.videolite.android.datamodel.cctvjce.SearchHotWordsResponse;
import com.tencent.videolite.android.datamodel.cctvjce.SearchRankRequest;
import com.tencent.videolite.android.datamodel.cctvjce.SearchRankResponse;
import com.tencent.videolite.android.datamodel.cctvjce.SearchRequest;
import com.tencent.videolite.android.datamodel.cctvjce.SearchResponse;
import com.tencent.videolite.android.datamodel.cctvjce.SearchSmartRequest;
import com.tencent.videolite.android.datamodel.cctvjce.SearchSmartResponse;
import com.tencent.videolite.android.datamodel.cctvjce.SearchVideoData;
import com.tencent.videolite.android.datamodel.cctvjce.SearchVideoListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.SearchVideoListResponse;
import com.tencent.videolite.android.datamodel.cctvjce.TemplateItem;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.Backend;
import backend.Data;
import backend.Feeds;
import backend.Refused;

/**
 * Job 18, search: hot words, the rank lists and the suggestions for what is typed
 * (data/video/search.json), and the results: the catalogue's videos whose titles hold the keyword,
 * in a tab of all of them and a tab for each home channel (data/channels.json) that has some,
 * paged; no match gives the empty-result item.
 */
final class Search {

    static final int EMPTY_KEYWORD = 400;
    static final int NO_TAB = 404;
    private static final int PAGE = 10;
    /** filterValue's tab: "tabid=<tabDataKey>[&tabid2=..]". */
    private static final String TAB = "tabid=";

    private Search() {
    }

    static void register() {
        Backend.register("SearchHotWords", (request, head) -> {
            SearchHotWordsResponse response = new SearchHotWordsResponse();
            response.hotWordList = new ArrayList<>();
            for (JsonElement word : data().getAsJsonArray("hotWords")) {
                SearchHotWord hot = new SearchHotWord();
                hot.text = Videos.text(word.getAsString());
                hot.action = searchAction(word.getAsString());
                response.hotWordList.add(hot);
            }
            return Wire.complete(response);
        });
        Backend.register("SearchRank", (request, head) -> rank((SearchRankRequest) request));
        Backend.register("SearchSmart", (request, head) -> {
            String keyWord = ((SearchSmartRequest) request).keyWord;
            if (keyWord == null || keyWord.trim().isEmpty()) {
                throw new Refused(EMPTY_KEYWORD, "empty keyword");
            }
            SearchSmartResponse response = new SearchSmartResponse();
            response.data = new ArrayList<>();
            for (JsonObject video : matches(keyWord.trim())) {
                ONATitleItem title = new ONATitleItem();
                title.titleInfo = Videos.text(Videos.title(video));
                title.action = searchAction(Videos.title(video));
                response.data.add(Wire.item(5, title, Videos.vid(video)));
            }
            return Wire.complete(response);
        });
        Backend.register("Search", (request, head) -> search((SearchRequest) request));
        Backend.register("SearchVideoList", (request, head) -> {
            SearchVideoListRequest list = (SearchVideoListRequest) request;
            SearchVideoListResponse response = new SearchVideoListResponse();
            response.paging = Wire.paging();
            response.videoList = new ArrayList<>();
            for (JsonObject video : Feeds.page(Detail.list(list.dataKey), list.pageContext, PAGE, response.paging)) {
                SearchVideoData data = new SearchVideoData();
                data.poster = Videos.poster(video);
                response.videoList.add(data);
            }
            response.businessContextMap = list.businessContextMap;
            return Wire.complete(response);
        });
    }

    private static JsonObject data() {
        return Data.object("video/search");
    }

    /** The search page's link that searches word. */
    private static Action searchAction(String word) {
        Action action = new Action();
        action.url = "zalnetia://pelvania.com/SearchActivity?hint=" + URLEncoder.encode(word, StandardCharsets.UTF_8);
        return action;
    }

    private static List<JsonObject> matches(String keyWord) {
        return Videos.where(video -> Videos.title(video).contains(keyWord));
    }

    private static SearchResponse search(SearchRequest request) throws Refused {
        String keyWord = request.keyWord == null ? "" : request.keyWord.trim();
        if (keyWord.isEmpty()) {
            throw new Refused(EMPTY_KEYWORD, "empty keyword");
        }
        List<JsonObject> all = matches(keyWord);
        // the tabs: all results, then each home channel with results
        ArrayList<NavTabInfo> tabs = new ArrayList<>();
        Map<String, List<JsonObject>> results = new HashMap<>();
        if (!all.isEmpty()) {
            tabs.add(tab(data().get("allTab").getAsString(), "all"));
        }
        results.put("all", all);
        for (JsonElement element : Data.object("channels").getAsJsonArray("0")) {
            JsonObject channel = element.getAsJsonObject();
            String id = Data.string(channel, "id");
            List<JsonObject> inChannel = Videos.where(video -> all.contains(video) && id.equals(Data.string(video, "channel")));
            if (!inChannel.isEmpty()) {
                tabs.add(tab(Data.string(channel, "title"), id));
                results.put(id, inChannel);
            }
        }
        String tab = "all";
        String filter = request.filterValue == null ? "" : request.filterValue;
        if (filter.startsWith(TAB)) {
            tab = filter.substring(TAB.length()).split("&")[0];
        }
        List<JsonObject> inTab = results.get(tab);
        if (inTab == null && !all.isEmpty()) {
            throw new Refused(NO_TAB, "no results tab " + tab);
        }
        for (NavTabInfo info : tabs) {
            info.select = info.tabDataKey.equals(tab);
        }

        SearchResponse response = new SearchResponse();
        response.paging = Wire.paging();
        response.navTabList = tabs;
        response.navExtraInfoMap = new HashMap<>();
        response.businessContextMap = request.businessContextMap == null ? new HashMap<>() : request.businessContextMap;
        response.businessContextMap.put("keyWord", keyWord);
        ArrayList<TemplateItem> data = new ArrayList<>();
        if (all.isEmpty()) {
            data.add(Wire.item(8, Data.struct(data().get("empty"), ONAEmptyResultItem.class), "empty"));
        } else {
            for (JsonObject video : Feeds.page(inTab, request.pageContext, PAGE, response.paging)) {
                ONASearchPosterItem item = new ONASearchPosterItem();
                item.decorPoster = Videos.poster(video);
                data.add(Wire.item(114, item, Videos.vid(video)));
            }
        }
        response.data = data;
        return Wire.complete(response);
    }

    private static NavTabInfo tab(String name, String key) {
        NavTabInfo tab = new NavTabInfo();
        tab.tabName = name;
        tab.tabDataKey = key;
        return tab;
    }

    private static SearchRankResponse rank(SearchRankRequest request) throws Refused {
        String selected = request.navTabId == null || request.navTabId.isEmpty() ? null : request.navTabId;
        SearchRankResponse response = new SearchRankResponse();
        response.navTabList = new ArrayList<>();
        response.data = new ArrayList<>();
        response.businessContextMap = new HashMap<>();
        for (JsonElement element : data().getAsJsonArray("rankTabs")) {
            JsonObject rank = element.getAsJsonObject();
            NavTabInfo tab = tab(Data.string(rank, "tabName"), Data.string(rank, "tabDataKey"));
            if (selected == null) {
                selected = tab.tabDataKey;
            }
            tab.select = tab.tabDataKey.equals(selected);
            response.navTabList.add(tab);
            if (tab.select) {
                int position = 0;
                for (JsonElement vid : rank.getAsJsonArray("vids")) {
                    JsonObject video = Videos.find(vid.getAsString());
                    ONARankItem item = new ONARankItem();
                    item.title = Videos.text(Videos.title(video));
                    item.position = Videos.text(String.valueOf(++position));
                    item.action = Videos.action(video);
                    response.data.add(Wire.item(16, item, Videos.vid(video)));
                }
            }
        }
        if (response.data.isEmpty()) {
            throw new Refused(NO_TAB, "no rank tab " + request.navTabId);
        }
        return Wire.complete(response);
    }
}
