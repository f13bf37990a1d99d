package backend.community;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.videolite.android.datamodel.cctvjce.AppUpdateResponse;
import com.tencent.videolite.android.datamodel.cctvjce.FoldingScreenHoverCardRequest;
import com.tencent.videolite.android.datamodel.cctvjce.FoldingScreenHoverCardResponse;
import com.tencent.videolite.android.datamodel.cctvjce.PersonalConf;
import com.tencent.videolite.android.datamodel.cctvjce.PersonalConfFixRequest;
import com.tencent.videolite.android.datamodel.cctvjce.PersonalConfFixResponse;
import com.tencent.videolite.android.datamodel.cctvjce.PersonalConfResponse;
import com.tencent.videolite.android.datamodel.cctvjce.PosterInfo;
import com.tencent.videolite.android.datamodel.cctvjce.RequestHead;
import com.tencent.videolite.android.datamodel.cctvjce.ShareActionRequest;
import com.tencent.videolite.android.datamodel.cctvjce.ShareActionResponse;
import com.tencent.videolite.android.datamodel.cctvjce.ShareItem;
import com.tencent.videolite.android.datamodel.cctvjce.WatchRecordV1;

import backend.Backend;
import backend.Data;
import backend.Refused;
import backend.Store;

/**
 * Jobs 55, 59, 60, 63: share (ShareAction: the shared video of the catalogue, its share count),
 * privacy settings (PersonalConf, PersonalConfFix: data/community/privacy.json's defaults and the
 * caller's changes), upgrade (AppUpdate: the newest release of data/community/releases.json newer
 * than the caller's version) and the fold-screen hover card (FoldingScreenHoverCard: the video the
 * caller's watch history last played).
 */
final class AppCommands {

    /** PersonalConfFixRequest.confType: 1 recommendation, 2 access. */
    static final int RECOMMEND = 1;
    static final int ACCESS = 2;

    private AppCommands() {
    }

    static void register() {
        Backend.register("ShareAction", (request, head) -> share((ShareActionRequest) request));
        Backend.register("PersonalConf", (request, head) -> conf(head));
        Backend.register("PersonalConfFix", (request, head) -> fix((PersonalConfFixRequest) request, head));
        Backend.register("AppUpdate", (request, head) -> update(head));
        Backend.register("FoldingScreenHoverCard", (request, head) -> hoverCard((FoldingScreenHoverCardRequest) request));
    }

    static JsonObject video(String vid) {
        for (JsonElement element : Data.array("videos")) {
            if (Data.string(element.getAsJsonObject(), "vid").equals(vid)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * The shared item filled from what its shareId names: a post (its text and link) or a video of
     * the catalogue (its title, poster and link); an unknown one can't be shared.
     */
    private static ShareActionResponse share(ShareActionRequest request) {
        ShareItem item = request.item == null ? new ShareItem() : request.item;
        String id = item.shareId == null ? "" : item.shareId;
        JsonObject video = video(id);
        JsonObject post = null;
        try {
            post = Community.post(id);
        } catch (Refused refused) {
            // not a post
        }
        ShareActionResponse response = new ShareActionResponse();
        response.item = item;
        item.canShare = video != null || post != null;
        if (video != null) {
            item.shareTitle = Data.string(video, "title");
            item.shareImgUrl = Data.string(video, "poster");
            item.shareUrl = "http://api.video.example/share/video/" + id;
        } else if (post != null) {
            item.shareTitle = Data.string(post, "text");
            item.shareUrl = "http://api.video.example/share/post/" + id;
        }
        if (item.canShare) {
            Store.<String>of("community/shares").add(id);
            item.shareNum = Store.<String>of("community/shares").stream().filter(id::equals).count();
        }
        return response;
    }

    /** Whose settings: the logged-in user's, else the device's (its guid). */
    private static String owner(RequestHead head) throws Refused {
        String userId = Community.callerOrNone(head);
        if (!userId.isEmpty()) {
            return userId;
        }
        if (head.guid == null || head.guid.isEmpty()) {
            throw new Refused(Community.BAD_REQUEST, "no user or device");
        }
        return "device:" + head.guid;
    }

    private static PersonalConfResponse conf(RequestHead head) throws Refused {
        String owner = owner(head);
        JsonObject defaults = Data.object("community/privacy");
        PersonalConf conf = new PersonalConf();
        conf.recommend = defaults.get("recommend").getAsBoolean();
        conf.allowAccess = defaults.get("allowAccess").getAsBoolean();
        synchronized (Store.of("community/privacy")) {
            for (Object[] fix : Store.<Object[]>of("community/privacy")) {
                if (fix[0].equals(owner)) {
                    if ((int) fix[1] == RECOMMEND) {
                        conf.recommend = (boolean) fix[2];
                    } else {
                        conf.allowAccess = (boolean) fix[2];
                    }
                }
            }
        }
        PersonalConfResponse response = new PersonalConfResponse();
        response.pConf = conf;
        return response;
    }

    private static PersonalConfFixResponse fix(PersonalConfFixRequest request, RequestHead head) throws Refused {
        if (request.confType != RECOMMEND && request.confType != ACCESS) {
            throw new Refused(Community.BAD_REQUEST, "no setting " + request.confType);
        }
        Store.<Object[]>of("community/privacy").add(new Object[] {owner(head), request.confType, request.fixType});
        return new PersonalConfFixResponse();
    }

    private static AppUpdateResponse update(RequestHead head) {
        int current = head.qua == null ? 0 : head.qua.versionCode;
        JsonObject newest = null;
        for (JsonElement element : Data.object("community/releases").getAsJsonArray("releases")) {
            JsonObject release = element.getAsJsonObject();
            if (newest == null || release.get("versionCode").getAsLong() > newest.get("versionCode").getAsLong()) {
                newest = release;
            }
        }
        AppUpdateResponse response = new AppUpdateResponse();
        response.errmsg = "";
        response.has_update = newest != null && newest.get("versionCode").getAsLong() > current;
        response.version_code = response.has_update ? newest.get("versionCode").getAsLong() : current;
        response.tips = response.has_update ? Data.string(newest, "tips") : "";
        response.pop_title = response.has_update ? Data.string(newest, "title") : "";
        response.pop_content = response.has_update ? Data.string(newest, "content") : "";
        response.package_url = response.has_update ? Data.string(newest, "url") : "";
        response.package_md5 = response.has_update ? Data.string(newest, "md5") : "";
        response.force_update = response.has_update && newest.get("force").getAsBoolean();
        return response;
    }

    /** The latest record of the history that names a video of the catalogue. */
    private static FoldingScreenHoverCardResponse hoverCard(FoldingScreenHoverCardRequest request) throws Refused {
        WatchRecordV1 latest = null;
        if (request.recordList != null) {
            for (WatchRecordV1 record : request.recordList) {
                if (video(record.vid) != null && (latest == null || record.viewDate > latest.viewDate)) {
                    latest = record;
                }
            }
        }
        if (latest == null) {
            throw new Refused(Community.NO_SUCH, "no watched video of the catalogue");
        }
        JsonObject video = video(latest.vid);
        PosterInfo poster = new PosterInfo();
        poster.imageUrl = Data.string(video, "poster");
        poster.firstLine = Community.text(Data.string(video, "title"));
        poster.secondLine = Community.text("上次看到" + latest.videoTime / 60 + "分" + latest.videoTime % 60 + "秒");
        poster.action = Community.action("zalnetia://pelvania.com/VideoDetailActivity?vid=" + latest.vid + "&cid=" + Data.string(video, "cid"));
        FoldingScreenHoverCardResponse response = new FoldingScreenHoverCardResponse();
        response.poster = poster;
        response.type = 1;
        return response;
    }
}
