/*
 * Contract for a play list: the whole list, the first entry, and vid lookups for an entry, its
 * neighbours and the entries after it. It also covers data-key checks and syncing from a
 * PagedVideoList. Most results are marked nullable, so callers must handle null from each lookup.
 */
package app.video.datamodel;

import com.tencent.videolite.android.datamodel.cctvjce.VideoData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

import app.videodetail.model.CidVidProvider;
import app.videodetail.model.PagedVideoList;
import app.videodetail.model.VideoListResult;

public interface VideoPlayListSource {
    @Nullable
    ArrayList<VideoData> getAllVideoData();

    @Nullable
    String getDataKey();

    @Nullable
    VideoData getFirstVideoData();

    @Nullable
    List<VideoData> getLastVideosAfterThisVid(@Nullable String str);

    @Nullable
    VideoData getNextVideoByThisVid(@Nullable String str);

    @Nullable
    VideoListResult getPlayListWrapper();

    @Nullable
    VideoData getPreVideoByThisVid(@Nullable String str);

    @Nullable
    VideoData getVideoDataByThisVid(@Nullable String str);

    /**
     * The only query here with a primitive result, so it cannot report null.
     */
    boolean isContainDataKey(@Nullable String str);

    void setHighlightVidProvider(@NotNull CidVidProvider cidVidProvider);

    void syncVideoDataFromHalfPage(@Nullable PagedVideoList pagedVideoList);
}
