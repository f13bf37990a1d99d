package backend.community;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.videolite.android.datamodel.cctvjce.CacheItem;
import com.tencent.videolite.android.datamodel.cctvjce.CacheSelectionVideoInfo;
import com.tencent.videolite.android.datamodel.cctvjce.CacheVideoFileSizeInfo;
import com.tencent.videolite.android.datamodel.cctvjce.CacheVideoListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.CacheVideoListResponse;
import com.tencent.videolite.android.datamodel.cctvjce.CachedVideoIdInfo;
import com.tencent.videolite.android.datamodel.cctvjce.CachedVideoInfo;
import com.tencent.videolite.android.datamodel.cctvjce.CachedVideoInfoRequest;
import com.tencent.videolite.android.datamodel.cctvjce.CachedVideoInfoResponse;
import com.tencent.videolite.android.datamodel.cctvjce.CheckDownloadCopyrightRequest;
import com.tencent.videolite.android.datamodel.cctvjce.CheckDownloadCopyrightResponse;
import com.tencent.videolite.android.datamodel.cctvjce.CheckVidInfoRequest;
import com.tencent.videolite.android.datamodel.cctvjce.CheckVidInfoResponse;
import com.tencent.videolite.android.datamodel.cctvjce.DecorPoster;
import com.tencent.videolite.android.datamodel.cctvjce.GetCacheListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.GetCacheListResponse;
import com.tencent.videolite.android.datamodel.cctvjce.Paging;
import com.tencent.videolite.android.datamodel.cctvjce.PosterInfo;
import com.tencent.videolite.android.datamodel.cctvjce.ResolutionInfo;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import backend.Data;
import backend.Feeds;
import backend.Refused;

/**
 * Job 51: the videos of an album that can be cached (both download implementations: CacheVideoList,
 * GetCacheList), their download right and the info of cached videos (CheckDownloadCopyright,
 * CachedVideoInfo, CheckVidInfo), over the catalogue data/videos.json and the definitions of
 * data/community/cache.json (a video's size is its duration times the definition's bytes a second;
 * its charged videos may not be downloaded).
 */
final class Caches {

    static final int PAGE = 30;
    /** CheckDownloadCopyrightResponse.downloadState: may be downloaded. */
    static final int ALLOWED = 1;
    /** CheckDownloadCopyrightResponse.errCode of a charged video that can't be downloaded. */
    static final int NO_DOWNLOAD = 1001;

    private Caches() {
    }

    static void register() {
        Backend.register("CacheVideoList", (request, head) -> videoList((CacheVideoListRequest) request));
        Backend.register("GetCacheList", (request, head) -> cacheList((GetCacheListRequest) request));
        Backend.register("CheckDownloadCopyright", (request, head) -> copyright((CheckDownloadCopyrightRequest) request));
        Backend.register("CachedVideoInfo", (request, head) -> cachedInfo((CachedVideoInfoRequest) request));
        Backend.register("CheckVidInfo", (request, head) -> vidInfo((CheckVidInfoRequest) request));
    }

    /** The album's videos: those of the cid, else those of the vid's album. */
    static List<JsonObject> album(String cid, String vid) throws Refused {
        String album = cid == null ? "" : cid;
        if (album.isEmpty()) {
            JsonObject video = AppCommands.video(vid);
            album = video == null ? "" : Data.string(video, "cid");
        }
        List<JsonObject> videos = new ArrayList<>();
        for (JsonElement element : Data.array("videos")) {
            if (Data.string(element.getAsJsonObject(), "cid").equals(album)) {
                videos.add(element.getAsJsonObject());
            }
        }
        if (videos.isEmpty()) {
            throw new Refused(Community.NO_SUCH, "no album of " + cid + "/" + vid);
        }
        return videos;
    }

    /** Why the charged video may not be downloaded ("" when it is free): data/community/cache.json's "charged". */
    static String charged(String vid) {
        JsonObject charged = Data.object("community/cache").getAsJsonObject("charged");
        return charged == null || vid == null || !charged.has(vid) ? "" : charged.get(vid).getAsString();
    }

    private static ArrayList<CacheVideoFileSizeInfo> sizes(JsonObject video) {
        ArrayList<CacheVideoFileSizeInfo> sizes = new ArrayList<>();
        for (JsonElement element : Data.object("community/cache").getAsJsonArray("definitions")) {
            JsonObject definition = element.getAsJsonObject();
            CacheVideoFileSizeInfo size = new CacheVideoFileSizeInfo();
            size.resolutionName = Data.string(definition, "name");
            size.resolutionVip = "";
            size.resolutionType = definition.get("type").getAsInt();
            size.fileSize = video.get("duration").getAsLong() * definition.get("bytesPerSecond").getAsLong();
            sizes.add(size);
        }
        return sizes;
    }

    private static CacheVideoListResponse videoList(CacheVideoListRequest request) throws Refused {
        List<JsonObject> album = album(request.cid, request.vid);
        List<CacheSelectionVideoInfo> videos = new ArrayList<>();
        for (int i = 0; i < album.size(); i++) {
            JsonObject video = album.get(i);
            CacheSelectionVideoInfo info = new CacheSelectionVideoInfo();
            info.vid = Data.string(video, "vid");
            info.title = Data.string(video, "title");
            info.cacheTitle = info.title;
            info.cachePosterUrl = Data.string(video, "poster");
            info.duration = video.get("duration").getAsInt();
            info.rank = i + 1;
            info.cacheable = true;
            info.unCacheableToast = "";
            info.linkVid = "";
            info.decorList = new ArrayList<>();
            info.vidDecorList = new ArrayList<>();
            info.sizeInfoList = sizes(video);
            videos.add(info);
        }
        CacheVideoListResponse response = new CacheVideoListResponse();
        response.cid = Data.string(album.get(0), "cid");
        response.cidTitle = Data.string(album.get(0), "title");
        response.cidPoster = Data.string(album.get(0), "poster");
        response.cidDecorList = new ArrayList<>();
        response.resolutionInfoList = new ArrayList<>();
        for (JsonElement element : Data.object("community/cache").getAsJsonArray("definitions")) {
            ResolutionInfo resolution = new ResolutionInfo();
            resolution.resolutionName = Data.string(element.getAsJsonObject(), "name");
            resolution.resolutionDes = Data.string(element.getAsJsonObject(), "des");
            resolution.resolutionVip = "";
            resolution.resolutionDecor = "";
            response.resolutionInfoList.add(resolution);
        }
        response.paging = new Paging();
        Paging asked = request.paging == null ? new Paging() : request.paging;
        response.videoList = new ArrayList<>(Feeds.page(videos, asked.pageContext, PAGE, response.paging));
        return response;
    }

    private static GetCacheListResponse cacheList(GetCacheListRequest request) throws Refused {
        List<JsonObject> album = album(request.cid, request.vid);
        List<CacheItem> items = new ArrayList<>();
        for (int i = 0; i < album.size(); i++) {
            JsonObject video = album.get(i);
            CacheItem item = new CacheItem();
            item.lid = request.lid == null ? "" : request.lid;
            item.cid = Data.string(video, "cid");
            item.vid = Data.string(video, "vid");
            item.videoName = Data.string(video, "title");
            item.albumName = Data.string(album.get(0), "title");
            item.poster = new DecorPoster();
            item.poster.poster = new PosterInfo();
            item.poster.poster.imageUrl = Data.string(video, "poster");
            item.poster.poster.firstLine = Community.text(item.videoName);
            item.albumPoster = item.poster;
            item.downloadCopyright = ALLOWED;
            item.isCharge = charged(item.vid).isEmpty() ? 0 : 1;
            item.fileSize = sizes(video).get(0).fileSize;
            item.index = i + 1;
            item.expansion = "";
            item.confirmDownloadToast = "";
            items.add(item);
        }
        GetCacheListResponse response = new GetCacheListResponse();
        response.definition = request.definition == null || request.definition.isEmpty()
                ? Data.string(Data.object("community/cache").getAsJsonArray("definitions").get(0).getAsJsonObject(), "name") : request.definition;
        response.paging = new Paging();
        response.cacheList = new ArrayList<>(Feeds.page(items, request.pageContext, PAGE, response.paging));
        return response;
    }

    private static CheckDownloadCopyrightResponse copyright(CheckDownloadCopyrightRequest request) throws Refused {
        JsonObject video = AppCommands.video(request.vid);
        if (video == null) {
            throw new Refused(Community.NO_SUCH, "no video " + request.vid);
        }
        CheckDownloadCopyrightResponse response = new CheckDownloadCopyrightResponse();
        response.lid = request.lid;
        response.cid = Data.string(video, "cid");
        response.vid = request.vid;
        response.detailTips = charged(request.vid);
        response.downloadState = response.detailTips.isEmpty() ? ALLOWED : 0;
        response.errCode = response.detailTips.isEmpty() ? 0 : NO_DOWNLOAD;
        return response;
    }

    private static CachedVideoInfoResponse cachedInfo(CachedVideoInfoRequest request) {
        CachedVideoInfoResponse response = new CachedVideoInfoResponse();
        response.videoList = new ArrayList<>();
        if (request.videoList != null) {
            for (CachedVideoIdInfo id : request.videoList) {
                JsonObject video = AppCommands.video(id.vid);
                if (video == null) {
                    continue;
                }
                CachedVideoInfo info = new CachedVideoInfo();
                info.cid = Data.string(video, "cid");
                info.vid = id.vid;
                info.title = Data.string(video, "title");
                info.posterUrl = Data.string(video, "poster");
                info.isWatchable = true;
                info.cacheable = true;
                info.unwatchableMsg = "";
                info.unCacheableToast = "";
                info.linkVid = "";
                info.decorList = new ArrayList<>();
                info.sizeInfoList = sizes(video);
                response.videoList.add(info);
            }
        }
        return response;
    }

    /** The catalogue's videos are free: no product to pay. */
    private static CheckVidInfoResponse vidInfo(CheckVidInfoRequest request) throws Refused {
        if (AppCommands.video(request.vid) == null) {
            throw new Refused(Community.NO_SUCH, "no video " + request.vid);
        }
        CheckVidInfoResponse response = new CheckVidInfoResponse();
        response.productID = "";
        return response;
    }
}
