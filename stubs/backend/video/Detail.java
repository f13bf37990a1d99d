package backend.video;

import com.google.gson.JsonObject;
import com.tencent.videolite.android.datamodel.cctvjce.DetailVideoListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.DetailVideoListResponse;
import com.tencent.videolite.android.datamodel.cctvjce.ONADetailsIntroduction;
import com.tencent.videolite.android.datamodel.cctvjce.ONADetailsVideoLeftPicList;
import com.tencent.videolite.android.datamodel.cctvjce.ONAPortraitItem;
import com.tencent.videolite.android.datamodel.cctvjce.Paging;
import com.tencent.videolite.android.datamodel.cctvjce.PortraitVideoListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.PortraitVideoListResponse;
import com.tencent.videolite.android.datamodel.cctvjce.TemplateItem;
import com.tencent.videolite.android.datamodel.cctvjce.VideoDetailsRequest;
import com.tencent.videolite.android.datamodel.cctvjce.VideoDetailsResponse;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import backend.Data;
import backend.Feeds;
import backend.Refused;

/**
 * Jobs 13 and 14, the landscape and portrait detail pages: a video's details (its introduction, the episodes of its cover,
 * the related videos of its channel) and the video lists those panels page through. A list is named
 * by its data key: "cid=<cover>" for a cover's episodes, "channel=<channel>" for a channel's videos.
 */
final class Detail {

    static final int NO_VIDEO = 404;
    private static final int PAGE = 10;

    private Detail() {
    }

    static void register() {
        Backend.register("VideoDetails", (request, head) -> details((VideoDetailsRequest) request));
        Backend.register("PortraitVideoList", (request, head) -> portrait((PortraitVideoListRequest) request));
        Backend.register("DetailVideoList", (request, head) -> {
            DetailVideoListRequest list = (DetailVideoListRequest) request;
            DetailVideoListResponse response = new DetailVideoListResponse();
            response.paging = Wire.paging();
            response.videoList = Videos.videoData(Feeds.page(list(list.dataKey), list.pageContext, PAGE, response.paging));
            return Wire.complete(response);
        });
    }

    /** The videos that a data key names; Refused when it names none. */
    static List<JsonObject> list(String dataKey) throws Refused {
        String[] key = dataKey == null ? new String[0] : dataKey.split("=", 2);
        if (key.length == 2 && ("cid".equals(key[0]) || "channel".equals(key[0]))) {
            List<JsonObject> videos = Videos.where(video -> key[1].equals(Data.string(video, key[0])));
            if (!videos.isEmpty()) {
                return videos;
            }
        }
        throw new Refused(NO_VIDEO, "no videos of key " + dataKey);
    }

    /**
     * Job 14, the portrait feed: the video asked for and the catalogue's videos after it (those of
     * its cover when only a cover is named), paged; swiping goes down this list.
     */
    private static PortraitVideoListResponse portrait(PortraitVideoListRequest request) throws Refused {
        List<JsonObject> videos;
        if (request.vid != null && !request.vid.isEmpty()) {
            JsonObject video = Videos.find(request.vid);
            if (video == null) {
                throw new Refused(NO_VIDEO, "no video " + request.vid);
            }
            List<JsonObject> all = Videos.all();
            int at = all.indexOf(video);
            videos = new ArrayList<>(all.subList(at, all.size()));
            videos.addAll(all.subList(0, at));
        } else {
            videos = list("cid=" + request.cid);
        }
        PortraitVideoListResponse response = new PortraitVideoListResponse();
        response.paging = Wire.paging();
        response.autoPlayNextVideo = true;
        response.data = new ArrayList<>();
        for (JsonObject video : Feeds.page(videos, request.pageContext, PAGE, response.paging)) {
            ONAPortraitItem item = new ONAPortraitItem();
            item.videoData = Videos.videoData(video);
            item.cid = Data.string(video, "cid");
            item.dataKey = "cid=" + item.cid;
            response.data.add(Wire.item(64, item, Videos.vid(video)));
        }
        return Wire.complete(response);
    }

    private static VideoDetailsResponse details(VideoDetailsRequest request) throws Refused {
        JsonObject video = Videos.find(request.vid);
        if (video == null && (request.vid == null || request.vid.isEmpty()) && request.cid != null && !request.cid.isEmpty()) {
            List<JsonObject> cover = Videos.where(each -> request.cid.equals(Data.string(each, "cid")));
            video = cover.isEmpty() ? null : cover.get(0);
        }
        if (video == null) {
            throw new Refused(NO_VIDEO, "no video " + request.vid);
        }
        String cid = Data.string(video, "cid");
        String channel = Data.string(video, "channel");
        String vid = Videos.vid(video);

        ONADetailsIntroduction intro = new ONADetailsIntroduction();
        intro.videoTitle = Videos.title(video);
        intro.subTitle = Videos.duration(video);
        intro.briefInfo = new ArrayList<>(List.of(Videos.title(video)));

        ONADetailsVideoLeftPicList episodes = new ONADetailsVideoLeftPicList();
        episodes.dataKey = "cid=" + cid;
        episodes.videoList = Videos.videoData(list(episodes.dataKey));
        episodes.showNum = PAGE;
        episodes.paging = Wire.paging();

        ONADetailsVideoLeftPicList related = new ONADetailsVideoLeftPicList();
        related.dataKey = "channel=" + channel;
        related.videoList = Videos.videoData(Videos.where(each -> channel.equals(Data.string(each, "channel"))
                && !cid.equals(Data.string(each, "cid"))));
        related.showNum = PAGE;
        related.paging = Wire.paging();

        VideoDetailsResponse response = new VideoDetailsResponse();
        response.vid = vid;
        response.cid = cid;
        response.defaultPlayKey = episodes.dataKey;
        response.sequentPlayKeys = new ArrayList<>(List.of(episodes.dataKey));
        response.videoData = Videos.videoData(video);
        response.targetId = response.videoData.commentIconInfo.targetId;
        response.dataKey = "vid=" + vid;
        response.tabList = new ArrayList<>();
        ArrayList<TemplateItem> data = new ArrayList<>();
        data.add(Wire.item(10, intro, "intro"));
        data.add(Wire.item(14, episodes, "episodes"));
        if (!related.videoList.isEmpty()) {
            data.add(Wire.item(14, related, "related"));
        }
        response.data = data;
        Paging paging = Wire.paging();
        response.paging = paging;
        return Wire.complete(response);
    }
}
