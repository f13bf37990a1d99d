package backend.video;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.videolite.android.datamodel.cctvjce.APITopicRequest;
import com.tencent.videolite.android.datamodel.cctvjce.APITopicResponse;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.DecorPoster;
import com.tencent.videolite.android.datamodel.cctvjce.NewsDateBarItem;
import com.tencent.videolite.android.datamodel.cctvjce.NewsDatesRequest;
import com.tencent.videolite.android.datamodel.cctvjce.NewsDatesResponse;
import com.tencent.videolite.android.datamodel.cctvjce.NewsListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.NewsListResponse;
import com.tencent.videolite.android.datamodel.cctvjce.NewsOptionItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONALabelNewsItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONANewsAnnualDates;
import com.tencent.videolite.android.datamodel.cctvjce.ONANewsDateBarItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONANewsGroup;
import com.tencent.videolite.android.datamodel.cctvjce.ONANewsItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONATopPosterItem;
import com.tencent.videolite.android.datamodel.cctvjce.PosterInfo;
import com.tencent.videolite.android.datamodel.cctvjce.TemplateItem;
import com.tencent.videolite.android.datamodel.cctvjce.TitleFeedListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.TitleFeedListResponse;
import com.tencent.videolite.android.datamodel.cctvjce.TopicHomeInfoItem;
import com.tencent.videolite.android.datamodel.cctvjce.TopicHomePageRequest;
import com.tencent.videolite.android.datamodel.cctvjce.TopicHomePageResponse;
import com.tencent.videolite.android.datamodel.cctvjce.TopicInfo;
import com.tencent.videolite.android.datamodel.cctvjce.TopicRequest;
import com.tencent.videolite.android.datamodel.cctvjce.TopicResponse;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.Backend;
import backend.Data;
import backend.Feeds;
import backend.Refused;

/**
 * Jobs 22-24, reading: the 24/7 news list by option and date (data/video/news.json), topics and
 * their videos (data/video/topics.json; a topic's status as the app reads it, 12 open), and the deep-reading feed and its dates by day
 * (data/video/reading.json).
 */
final class Reading {

    static final int NOT_FOUND = 404;
    private static final int PAGE = 10;

    private Reading() {
    }

    static void register() {
        Backend.register("NewsList", (request, head) -> news((NewsListRequest) request));
        Backend.register("Topic", (request, head) -> {
            TopicRequest topic = (TopicRequest) request;
            JsonObject json = topic(topic.topicId);
            TopicResponse response = new TopicResponse();
            response.paging = Wire.paging();
            response.title = Videos.text(Data.string(json, "title"));
            response.data = Wire.items(17, posters(Feeds.page(videos(json), topic.pageContext, PAGE, response.paging)));
            return Wire.complete(response);
        });
        Backend.register("TopicHomePage", (request, head) -> {
            TopicHomePageRequest topic = (TopicHomePageRequest) request;
            JsonObject json = topic(topic.topicId);
            TopicHomePageResponse response = new TopicHomePageResponse();
            response.paging = Wire.paging();
            TopicHomeInfoItem info = new TopicHomeInfoItem();
            info.topicId = Data.string(json, "topicId");
            info.title = Data.string(json, "title");
            info.iconUrl = Data.string(json, "icon");
            info.status = json.get("status").getAsInt();
            response.topicInfo = info;
            response.data = Wire.items(17, posters(Feeds.page(videos(json), topic.pageContext, PAGE, response.paging)));
            return Wire.complete(response);
        });
        Backend.register("APITopic", (request, head) -> {
            APITopicRequest search = (APITopicRequest) request;
            String keyword = search.keyword == null ? "" : search.keyword.trim();
            List<TopicInfo> found = new ArrayList<>();
            for (JsonElement element : Data.array("video/topics")) {
                JsonObject json = element.getAsJsonObject();
                if (Data.string(json, "title").contains(keyword)) {
                    TopicInfo info = new TopicInfo();
                    info.id = Data.string(json, "topicId");
                    info.name = Data.string(json, "title");
                    info.desc = Data.string(json, "desc");
                    info.icon = Data.string(json, "icon");
                    info.scheme = "zalnetia://pelvania.com/TopicPageActivity?topicId=" + info.id;
                    found.add(info);
                }
            }
            APITopicResponse response = new APITopicResponse();
            response.paging = Wire.paging();
            response.topicList = new ArrayList<>(Feeds.page(found, search.paging == null ? "" : search.paging.pageContext, PAGE, response.paging));
            return Wire.complete(response);
        });
        Backend.register("TitleFeedList", (request, head) -> reading((TitleFeedListRequest) request));
        Backend.register("NewsDates", (request, head) -> {
            NewsDatesRequest dates = (NewsDatesRequest) request;
            Map<Integer, ONANewsAnnualDates> years = new LinkedHashMap<>();
            for (JsonObject article : articles(dates.source)) {
                LocalDate date = LocalDate.parse(Data.string(article, "date"));
                ONANewsAnnualDates year = years.computeIfAbsent(date.getYear(), key -> {
                    ONANewsAnnualDates each = new ONANewsAnnualDates();
                    each.year = key;
                    each.months = new ArrayList<>();
                    for (int month = 0; month < 12; month++) {
                        each.months.add(new ArrayList<>());
                    }
                    return each;
                });
                ArrayList<Integer> days = year.months.get(date.getMonthValue() - 1);
                if (!days.contains(date.getDayOfMonth())) {
                    days.add(date.getDayOfMonth());
                    days.sort(null);
                }
            }
            NewsDatesResponse response = new NewsDatesResponse();
            response.dates = new ArrayList<>(years.values());
            return Wire.complete(response);
        });
    }

    private static NewsListResponse news(NewsListRequest request) throws Refused {
        JsonObject data = Data.object("video/news");
        List<String> options = request.optionIDs == null ? new ArrayList<>() : request.optionIDs;
        List<String> known = new ArrayList<>();
        for (JsonElement option : data.getAsJsonArray("options")) {
            known.add(Data.string(option.getAsJsonObject(), "id"));
        }
        for (String option : options) {
            if (!known.contains(option)) {
                throw new Refused(NOT_FOUND, "no news option " + option);
            }
        }
        boolean all = options.isEmpty() || options.contains("all");
        List<JsonObject> news = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray("news")) {
            JsonObject item = element.getAsJsonObject();
            if (all || options.contains(Data.string(item, "option"))) {
                news.add(item);
            }
        }
        NewsListResponse response = new NewsListResponse();
        response.page = Wire.paging();
        List<JsonObject> page = Feeds.page(news, request.page == null ? "" : request.page.pageContext, PAGE, response.page);
        response.title = Videos.text(Data.string(data, "title"));
        response.options = Data.structs(data.getAsJsonArray("options"), NewsOptionItem.class);
        response.newsGroup = new ArrayList<>();
        ONANewsGroup group = null;
        for (JsonObject item : page) {
            String date = Data.string(item, "date");
            if (group == null || !group.dateBar.id.equals(date)) {
                group = new ONANewsGroup();
                group.dateBar = dateBar(date);
                group.news = new ArrayList<>();
                response.newsGroup.add(group);
            }
            ONANewsItem news1 = new ONANewsItem();
            news1.itemId = Data.string(item, "itemId");
            news1.dateStamp = stamp(date);
            PosterInfo poster = new PosterInfo();
            poster.firstLine = Videos.text(Data.string(item, "time"));
            poster.secondLine = Videos.text(Data.string(item, "title"));
            poster.thirdLine = Videos.text(Data.string(item, "content"));
            poster.action = videoAction(item);
            news1.poster = new DecorPoster();
            news1.poster.poster = poster;
            group.news.add(news1);
        }
        return Wire.complete(response);
    }

    private static TitleFeedListResponse reading(TitleFeedListRequest request) throws Refused {
        JsonObject feed = Data.object("video/reading").getAsJsonObject(request.bizId == null ? "" : request.bizId);
        if (feed == null) {
            throw new Refused(NOT_FOUND, "no reading feed " + request.bizId);
        }
        String filterDate = request.clientContextMap == null ? null : request.clientContextMap.get("filterDate");
        List<JsonObject> articles = new ArrayList<>();
        for (JsonObject article : articles(request.bizId)) {
            if (filterDate == null || filterDate.isEmpty() || Data.string(article, "date").compareTo(filterDate) <= 0) {
                articles.add(article);
            }
        }
        TitleFeedListResponse response = new TitleFeedListResponse();
        response.paging = Wire.paging();
        response.title = new PosterInfo();
        response.title.firstLine = Videos.text(Data.string(feed, "title"));
        ArrayList<TemplateItem> data = new ArrayList<>();
        String lastDate = null;
        for (JsonObject article : Feeds.page(articles, request.pageContext, PAGE, response.paging)) {
            String date = Data.string(article, "date");
            if (!date.equals(lastDate)) {
                ONANewsDateBarItem bar = new ONANewsDateBarItem();
                bar.date = dateBar(date);
                bar.dateStamp = stamp(date);
                data.add(Wire.item(186, bar, date));
                lastDate = date;
            }
            ONALabelNewsItem item = new ONALabelNewsItem();
            item.itemId = Data.string(article, "itemId");
            item.dateStamp = stamp(date);
            PosterInfo poster = new PosterInfo();
            poster.firstLine = Videos.text(Data.string(article, "title"));
            poster.secondLine = Videos.text(Data.string(article, "subTitle"));
            poster.action = videoAction(article);
            item.poster = new DecorPoster();
            item.poster.poster = poster;
            data.add(Wire.item(188, item, item.itemId));
        }
        response.data = data;
        return Wire.complete(response);
    }

    private static List<JsonObject> articles(String source) throws Refused {
        JsonObject feed = Data.object("video/reading").getAsJsonObject(source == null ? "" : source);
        if (feed == null) {
            throw new Refused(NOT_FOUND, "no reading feed " + source);
        }
        List<JsonObject> articles = new ArrayList<>();
        for (JsonElement element : feed.getAsJsonArray("articles")) {
            articles.add(element.getAsJsonObject());
        }
        return articles;
    }

    private static JsonObject topic(String topicId) throws Refused {
        for (JsonElement element : Data.array("video/topics")) {
            if (Data.string(element.getAsJsonObject(), "topicId").equals(topicId)) {
                return element.getAsJsonObject();
            }
        }
        throw new Refused(NOT_FOUND, "no topic " + topicId);
    }

    private static List<JsonObject> videos(JsonObject topic) {
        List<JsonObject> videos = new ArrayList<>();
        for (JsonElement vid : topic.getAsJsonArray("vids")) {
            videos.add(Videos.find(vid.getAsString()));
        }
        return videos;
    }

    static List<ONATopPosterItem> posters(List<JsonObject> videos) {
        List<ONATopPosterItem> posters = new ArrayList<>();
        for (JsonObject video : videos) {
            ONATopPosterItem poster = new ONATopPosterItem();
            poster.poster = Videos.poster(video).poster;
            posters.add(poster);
        }
        return posters;
    }

    private static NewsDateBarItem dateBar(String date) {
        NewsDateBarItem bar = new NewsDateBarItem();
        bar.id = date;
        bar.date = Videos.text(date);
        return bar;
    }

    private static long stamp(String date) {
        return LocalDate.parse(date).atStartOfDay().toEpochSecond(ZoneOffset.ofHours(8)) * 1000;
    }

    /** The item's video, when it names one. */
    private static Action videoAction(JsonObject item) {
        JsonObject video = Videos.find(Data.string(item, "vid"));
        return video == null ? null : Videos.action(video);
    }
}
