/*
 * Reads the catalogue's videos array afresh on every call, filters it or finds one video by vid
 * (null when none matches), and turns a video into the app's structs: a poster with its title, an
 * m:ss duration (125 seconds gives 2:05) and the detail-page link, share data that can be shared
 * whenever the vid is non-empty, and a comment icon counted through Comments.
 */
package backend.video;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.CommentIconInfo;
import com.tencent.videolite.android.datamodel.cctvjce.DecorPoster;
import com.tencent.videolite.android.datamodel.cctvjce.Impression;
import com.tencent.videolite.android.datamodel.cctvjce.PosterInfo;
import com.tencent.videolite.android.datamodel.cctvjce.ShareItem;
import com.tencent.videolite.android.datamodel.cctvjce.TextInfo;
import com.tencent.videolite.android.datamodel.cctvjce.VideoData;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import backend.Data;

/** The shared catalogue of videos (data/videos.json) as the structs the video part's answers carry. */
final class Videos {

    private Videos() {
    }

    static List<JsonObject> all() {
        List<JsonObject> videos = new ArrayList<>();
        for (JsonElement element : Data.array("videos")) {
            videos.add(element.getAsJsonObject());
        }
        return videos;
    }

    static List<JsonObject> where(Predicate<JsonObject> test) {
        List<JsonObject> videos = new ArrayList<>();
        for (JsonObject video : all()) {
            if (test.test(video)) {
                videos.add(video);
            }
        }
        return videos;
    }

    /** The video of that vid, or null. */
    static JsonObject find(String vid) {
        for (JsonObject video : all()) {
            if (Data.string(video, "vid").equals(vid)) {
                return video;
            }
        }
        return null;
    }

    static String vid(JsonObject video) {
        return Data.string(video, "vid");
    }

    static String title(JsonObject video) {
        return Data.string(video, "title");
    }

    /** "m:ss" of the video's duration (seconds). */
    static String duration(JsonObject video) {
        int seconds = video.get("duration").getAsInt();
        return String.format("%d:%02d", seconds / 60, seconds % 60);
    }

    /** The app's link to the video's detail page. */
    static Action action(JsonObject video) {
        Action action = new Action();
        action.url = "zalnetia://pelvania.com/VideoDetailActivity?vid=" + vid(video) + "&cid=" + Data.string(video, "cid");
        return action;
    }

    static TextInfo text(String text) {
        TextInfo info = new TextInfo();
        info.text = text;
        return info;
    }

    /** What the app reports of the video's poster when it is shown. */
    static Impression impression(JsonObject video) {
        Impression impression = new Impression();
        impression.reportKey = "poster";
        impression.reportParams = "vid=" + vid(video) + "&cid=" + Data.string(video, "cid");
        return impression;
    }

    /** The video's poster: its picture, title, duration, opening its detail page. */
    static DecorPoster poster(JsonObject video) {
        PosterInfo poster = new PosterInfo();
        poster.imageUrl = Data.string(video, "poster");
        poster.firstLine = text(title(video));
        poster.secondLine = text(duration(video));
        poster.action = action(video);
        poster.impression = impression(video);
        DecorPoster decor = new DecorPoster();
        decor.poster = poster;
        return decor;
    }

    static VideoData videoData(JsonObject video) {
        VideoData data = new VideoData();
        data.vid = vid(video);
        data.title = title(video);
        data.videoTitle = title(video);
        data.parentId = Data.string(video, "cid");
        data.poster = poster(video);
        data.action = action(video);
        ShareItem share = new ShareItem();
        // what the share sheet reads and ShareAction answers by: every video of the catalogue can be shared
        share.shareId = vid(video);
        share.canShare = !share.shareId.isEmpty();
        share.shareTitle = title(video);
        share.shareImgUrl = Data.string(video, "poster");
        data.shareItem = share;
        CommentIconInfo comments = new CommentIconInfo();
        comments.targetId = Comments.target(data.vid);
        comments.count = Comments.count(comments.targetId);
        comments.firstValue = String.valueOf(comments.count);
        comments.isShow = true;
        comments.canComment = true;
        data.commentIconInfo = comments;
        return data;
    }

    static ArrayList<VideoData> videoData(List<JsonObject> videos) {
        ArrayList<VideoData> list = new ArrayList<>();
        for (JsonObject video : videos) {
            list.add(videoData(video));
        }
        return list;
    }
}
