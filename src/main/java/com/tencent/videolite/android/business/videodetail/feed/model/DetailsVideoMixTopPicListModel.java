/*
 * Wraps an ONADetailsVideoMixTopPicListItem as a feed row that builds a
 * DetailsVideoMixTopPicListItem and exposes the item's videos, dataKey, titles and paging to the
 * playlist and half-screen list. Each method first looks up a redirector in PatchRedirectCenter
 * under 5426 and its own index; when one is found, it gets the call and its return value is used.
 * The playlist wrapper, the option list and the half-page sync all reach the same videoList and
 * paging objects in mOriginData, so they stay in step without copying.
 */
package com.tencent.videolite.android.business.videodetail.feed.model;

import android.text.TextUtils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.videodetail.feed.item.DetailsVideoMixTopPicListItem;
import com.tencent.videolite.android.business.videodetail.feed.option.BaseVideoListModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONADetailsVideoMixTopPicListItem;
import com.tencent.videolite.android.datamodel.cctvjce.VideoData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.feed.model.SimpleItem;
import app.videodetail.model.PagedVideoList;
import app.videodetail.model.VideoListResult;
import app.video.datamodel.VideoDataUtils;

import androidx.annotation.Nullable;

public class DetailsVideoMixTopPicListModel extends BaseVideoListModel<ONADetailsVideoMixTopPicListItem> {

    public DetailsVideoMixTopPicListModel(ONADetailsVideoMixTopPicListItem originData) {
        super(originData);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5426, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, originData);
        }
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5426, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        return new DetailsVideoMixTopPicListItem(this);
    }

    /**
     * Returns the stored list itself; edits made by a caller go straight into this model.
     */
    @Override
    public ArrayList<VideoData> getOptionVideoList() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5426, (short) 3);
        if (redirector != null) {
            return (ArrayList) redirector.redirect((short) 3, this);
        }
        return mOriginData.videoList;
    }

    @Nullable
    @Override
    public String getDataKey() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5426, (short) 5);
        if (redirector != null) {
            return (String) redirector.redirect((short) 5, this);
        }
        return mOriginData.dataKey;
    }

    /**
     * Null-aware comparison: null against null is true, null against "k" is false.
     */
    @Override
    public boolean isContainDataKey(@Nullable String dataKey) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5426, (short) 6);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 6, this, dataKey);
        }
        return TextUtils.equals(mOriginData.dataKey, dataKey);
    }

    /**
     * The lookup is done by the shared helper, which receives this model; vid may be null.
     */
    @Nullable
    @Override
    public VideoData getVideoDataByThisVid(@Nullable String vid) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5426, (short) 7);
        if (redirector != null) {
            return (VideoData) redirector.redirect((short) 7, this, vid);
        }
        return VideoDataUtils.getVideoByVid(vid, this);
    }

    /**
     * Each call builds a new wrapper, but its videos and paging point at the source item's
     * objects.
     */
    @Nullable
    @Override
    public VideoListResult getPlayListWrapper() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5426, (short) 4);
        if (redirector != null) {
            return (VideoListResult) redirector.redirect((short) 4, this);
        }
        VideoListResult videoListResult = new VideoListResult();
        videoListResult.model = this;

        videoListResult.videos = mOriginData.videoList;
        // playerTitle wins when it is non-empty; otherwise the left title text is used. With "Top"
        // and "Replay", key is "Replay"; with "Top" and an empty playerTitle, key is "Top"; with
        // neither, the wrapper keeps its default key.
        if (mOriginData.title != null && mOriginData.title.leftTitleInfo != null) {
            videoListResult.key = mOriginData.title.leftTitleInfo.text;
        }
        if (!TextUtils.isEmpty(mOriginData.playerTitle)) {
            videoListResult.key = mOriginData.playerTitle;
        }
        videoListResult.paging = mOriginData.paging;
        // The same dataKey that identifies this row is used as the next-page cursor.
        videoListResult.nextCursor = mOriginData.dataKey;
        return videoListResult;
    }

    /**
     * Gives one HalfScrVideoLeftPicModel per video in the original order, built into a new list on
     * each call.
     */
    public List<HalfScrVideoLeftPicModel> getHalfScrModelList() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5426, (short) 8);
        if (redirector != null) {
            return (List) redirector.redirect((short) 8, this);
        }
        // For a null or empty list the immutable shared empty list is returned, so the result must
        // not be modified.
        if (mOriginData.videoList == null || mOriginData.videoList.size() == 0) {
            return Collections.emptyList();
        }
        List<HalfScrVideoLeftPicModel> models = new ArrayList<>();
        for (VideoData videoData : mOriginData.videoList) {
            models.add(new HalfScrVideoLeftPicModel(videoData));
        }
        return models;
    }

    @Override
    public void syncVideoDataFromHalfPage(@Nullable PagedVideoList pagedVideoList) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5426, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, pagedVideoList);
            return;
        }
        // Passes this row's own videoList and paging to VideoDataUtils, the same objects the
        // wrapper and option list expose; pagedVideoList may be null.
        VideoDataUtils.appendVideos(pagedVideoList, mOriginData.videoList);
        VideoDataUtils.copyPaging(pagedVideoList, mOriginData.paging);
    }
}
