/*
 * Wraps an ONADetailsVideoTopPicListItem as a feed row that builds a DetailsVideoTopPicListItem
 * and shares the item's video list, dataKey, titles and paging with playlist and half-screen code.
 * Each method asks PatchRedirectCenter for a redirector under 5427 and its own index before doing
 * anything; if one exists, it handles the call and supplies the result. getOptionVideoList,
 * getPlayListWrapper and syncVideoDataFromHalfPage hand out or pass along the same videoList and
 * paging references held in mOriginData, so changes through any of them are shared.
 */
package com.tencent.videolite.android.business.videodetail.feed.model;

import android.text.TextUtils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.videodetail.feed.item.DetailsVideoTopPicListItem;
import com.tencent.videolite.android.business.videodetail.feed.option.BaseVideoListModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONADetailsVideoTopPicListItem;
import com.tencent.videolite.android.datamodel.cctvjce.VideoData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.feed.model.SimpleItem;
import app.videodetail.model.PagedVideoList;
import app.videodetail.model.VideoListResult;
import app.video.datamodel.VideoDataUtils;

import androidx.annotation.Nullable;

public class DetailsVideoTopPicListModel extends BaseVideoListModel<ONADetailsVideoTopPicListItem> {

    public DetailsVideoTopPicListModel(ONADetailsVideoTopPicListItem originData) {
        super(originData);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5427, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, originData);
        }
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5427, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        return new DetailsVideoTopPicListItem(this);
    }

    @Nullable
    @Override
    public String getDataKey() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5427, (short) 3);
        if (redirector != null) {
            return (String) redirector.redirect((short) 3, this);
        }
        return mOriginData.dataKey;
    }

    /**
     * TextUtils.equals makes null equal to null, so a row without a dataKey matches a null query;
     * "x" and "y" do not match.
     */
    @Override
    public boolean isContainDataKey(@Nullable String dataKey) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5427, (short) 4);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 4, this, dataKey);
        }
        return TextUtils.equals(mOriginData.dataKey, dataKey);
    }

    /**
     * Searching is left to VideoDataUtils, which is given this model; a null vid is allowed
     * through.
     */
    @Nullable
    @Override
    public VideoData getVideoDataByThisVid(@Nullable String vid) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5427, (short) 6);
        if (redirector != null) {
            return (VideoData) redirector.redirect((short) 6, this, vid);
        }
        return VideoDataUtils.getVideoByVid(vid, this);
    }

    /**
     * A new wrapper per call, sharing the source videos and paging objects rather than copying
     * them.
     */
    @Nullable
    @Override
    public VideoListResult getPlayListWrapper() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5427, (short) 5);
        if (redirector != null) {
            return (VideoListResult) redirector.redirect((short) 5, this);
        }

        VideoListResult videoListResult = new VideoListResult();
        videoListResult.model = this;

        videoListResult.videos = mOriginData.videoList;
        // The key falls back to the left title text and is overwritten by a non-empty playerTitle:
        // "Live" plus "Full match" gives "Full match"; "Live" plus an empty playerTitle gives
        // "Live"; neither leaves the default.
        if (mOriginData.title != null && mOriginData.title.leftTitleInfo != null) {
            videoListResult.key = mOriginData.title.leftTitleInfo.text;
        }

        if (!TextUtils.isEmpty(mOriginData.playerTitle)) {
            videoListResult.key = mOriginData.playerTitle;
        }
        // nextCursor repeats dataKey, the same value getDataKey reports.
        videoListResult.nextCursor = mOriginData.dataKey;
        videoListResult.paging = mOriginData.paging;
        return videoListResult;
    }

    /**
     * Hands out the stored list itself, so caller edits land in this model.
     */
    @Override
    public ArrayList<VideoData> getOptionVideoList() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5427, (short) 7);
        if (redirector != null) {
            return (ArrayList) redirector.redirect((short) 7, this);
        }
        return mOriginData.videoList;
    }

    @Override
    public void syncVideoDataFromHalfPage(@Nullable PagedVideoList pagedVideoList) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5427, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, pagedVideoList);
            return;
        }
        // Both helpers receive the row's own videoList and paging objects, the ones the wrapper
        // and option list share; pagedVideoList may be null.
        VideoDataUtils.appendVideos(pagedVideoList, mOriginData.videoList);
        VideoDataUtils.copyPaging(pagedVideoList, mOriginData.paging);
    }

    /**
     * Maps each video, in order, to a HalfScrVideoLeftPicModel in a new list on each call.
     */
    public List<HalfScrVideoLeftPicModel> getHalfScrModelList() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5427, (short) 8);
        if (redirector != null) {
            return (List) redirector.redirect((short) 8, this);
        }
        // Null or empty input returns Collections.emptyList(), which cannot be added to.
        if (mOriginData.videoList == null || mOriginData.videoList.size() == 0) {
            return Collections.emptyList();
        }
        List<HalfScrVideoLeftPicModel> models = new ArrayList<>();
        for (VideoData videoData : mOriginData.videoList) {
            models.add(new HalfScrVideoLeftPicModel(videoData));
        }
        return models;
    }
}
