package backend.video;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.videolite.android.datamodel.cctvjce.FilterOption;
import com.tencent.videolite.android.datamodel.cctvjce.ONATopPosterItem;
import com.tencent.videolite.android.datamodel.cctvjce.TemplateItem;
import com.tencent.videolite.android.datamodel.cctvjce.VideoFilter;
import com.tencent.videolite.android.datamodel.cctvjce.VideoFilterItem;
import com.tencent.videolite.android.datamodel.cctvjce.VideoListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.VideoListResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.Backend;
import backend.Data;
import backend.Feeds;
import backend.Refused;

/**
 * Job 20, filter pages: the filters of a page (data/video/filters.json, {page id: [filter]}; a
 * filter names a field of the catalogue's videos and its options' values) and the videos that the
 * chosen options ("key=value&key=value", an empty value for all) leave, paged.
 */
final class Filters {

    static final int NO_PAGE = 404;
    static final int BAD_FILTER = 400;
    private static final int PAGE = 10;

    private Filters() {
    }

    static void register() {
        Backend.register("VideoList", (request, head) -> list((VideoListRequest) request));
    }

    private static VideoListResponse list(VideoListRequest request) throws Refused {
        JsonArray filters = Data.object("video/filters").getAsJsonArray(request.channelId == null ? "" : request.channelId);
        if (filters == null) {
            throw new Refused(NO_PAGE, "no filter page " + request.channelId);
        }
        Map<String, String> chosen = new HashMap<>();
        String value = request.filterValue == null ? "" : request.filterValue;
        for (String pair : value.isEmpty() ? new String[0] : value.split("&")) {
            String[] keyValue = pair.split("=", 2);
            if (keyValue.length != 2) {
                throw new Refused(BAD_FILTER, "bad filter " + pair);
            }
            chosen.put(keyValue[0], keyValue[1]);
        }

        VideoFilter filter = new VideoFilter();
        filter.filterItemList = new ArrayList<>();
        for (JsonElement element : filters) {
            JsonObject json = element.getAsJsonObject();
            VideoFilterItem item = new VideoFilterItem();
            item.filterItemKey = Data.string(json, "filterItemKey");
            item.filterName = Data.string(json, "filterName");
            item.optionList = Data.structs(json.getAsJsonArray("options"), FilterOption.class);
            String selected = chosen.getOrDefault(item.filterItemKey, "");
            for (FilterOption option : item.optionList) {
                option.isSelected = option.optionValue.equals(selected);
            }
            filter.filterItemList.add(item);
        }
        List<JsonObject> videos = Videos.where(video -> {
            for (Map.Entry<String, String> each : chosen.entrySet()) {
                if (!each.getValue().isEmpty() && !each.getValue().equals(Data.string(video, each.getKey()))) {
                    return false;
                }
            }
            return true;
        });

        VideoListResponse response = new VideoListResponse();
        response.paging = Wire.paging();
        response.filterList = new ArrayList<>(List.of(filter));
        ArrayList<TemplateItem> data = new ArrayList<>();
        for (JsonObject video : Feeds.page(videos, request.pageContext, PAGE, response.paging)) {
            ONATopPosterItem poster = new ONATopPosterItem();
            poster.poster = Videos.poster(video).poster;
            data.add(Wire.item(17, poster, Videos.vid(video)));
        }
        response.data = data;
        return Wire.complete(response);
    }
}
