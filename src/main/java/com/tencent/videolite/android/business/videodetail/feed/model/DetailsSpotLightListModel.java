/*
 * Wraps an ONADetailsSpotlightListItem as a feed row that builds a DetailsSpotLightListItem and
 * hands the item's videoList, dataKey, titles and paging to playlist and half-screen code. Every
 * method first asks PatchRedirectCenter for a redirector under 5422 and its own index; if one
 * comes back, the call goes to it with the same index and arguments, and its result replaces the
 * body below. getOptionVideoList, getPlayListWrapper and syncVideoDataFromHalfPage all work on the
 * same videoList and paging objects held in mOriginData, so a change made through one shows
 * through the others.
 */
package com.tencent.videolite.android.business.videodetail.feed.model;

import android.text.TextUtils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.videodetail.feed.item.DetailsSpotLightListItem;
import com.tencent.videolite.android.business.videodetail.feed.option.BaseVideoListModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONADetailsSpotlightListItem;
import com.tencent.videolite.android.datamodel.cctvjce.VideoData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.feed.model.SimpleItem;
import app.videodetail.model.PagedVideoList;
import app.videodetail.model.VideoListResult;
import app.video.datamodel.VideoDataUtils;

import androidx.annotation.Nullable;

public class DetailsSpotLightListModel
        extends BaseVideoListModel<ONADetailsSpotlightListItem> {
    public DetailsSpotLightListModel(ONADetailsSpotlightListItem originData) {
        super(originData);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5422, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, originData);
        }
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5422, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        return new DetailsSpotLightListItem(this);
    }

    /**
     * Returns the source item's own list, not a copy, so a caller that edits it edits this model's
     * data.
     */
    @Override
    public ArrayList<VideoData> getOptionVideoList() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5422, (short) 3);
        if (redirector != null) {
            return (ArrayList) redirector.redirect((short) 3, this);
        }

        return mOriginData.videoList;
    }

    @Nullable
    @Override
    public String getDataKey() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5422, (short) 5);
        if (redirector != null) {
            return (String) redirector.redirect((short) 5, this);
        }
        return mOriginData.dataKey;
    }

    /**
     * TextUtils.equals treats two nulls as equal, so a null argument matches when the item has no
     * dataKey, while "a" against "A" gives false.
     */
    @Override
    public boolean isContainDataKey(@Nullable String dataKey) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5422, (short) 6);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 6, this, dataKey);
        }
        return TextUtils.equals(mOriginData.dataKey, dataKey);
    }

    @Nullable
    @Override
    public VideoData getVideoDataByThisVid(@Nullable String vid) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5422, (short) 7);
        if (redirector != null) {
            return (VideoData) redirector.redirect((short) 7, this, vid);
        }

        return VideoDataUtils.getVideoByVid(vid, this);
    }

    /**
     * Builds a new result on each call but shares the source list and paging objects by reference.
     */
    @Nullable
    @Override
    public VideoListResult getPlayListWrapper() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5422, (short) 4);
        if (redirector != null) {
            return (VideoListResult) redirector.redirect((short) 4, this);
        }
        VideoListResult videoListResult = new VideoListResult();
        videoListResult.model = this;

        videoListResult.videos = mOriginData.videoList;
        // The left title text is only a fallback for the key: with title text "News" and
        // playerTitle "Highlights" the key ends as "Highlights"; with playerTitle null or empty it
        // stays "News"; with neither it keeps VideoListResult's default.
        if (mOriginData.title != null && mOriginData.title.leftTitleInfo != null) {
            videoListResult.key = mOriginData.title.leftTitleInfo.text;
        }

        if (!TextUtils.isEmpty(mOriginData.playerTitle)) {
            videoListResult.key = mOriginData.playerTitle;
        }
        videoListResult.paging = mOriginData.paging;
        // The cursor for the next page is the same value getDataKey returns.
        videoListResult.nextCursor = mOriginData.dataKey;
        return videoListResult;
    }

    /**
     * Wraps each video in a HalfScrVideoLeftPicModel in list order, so three videos give three
     * models at matching positions, in a new list on each call.
     */
    public List<HalfScrVideoLeftPicModel> getHalfScrModelList() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5422, (short) 8);
        if (redirector != null) {
            return (List) redirector.redirect((short) 8, this);
        }

        // A null or empty list yields Collections.emptyList(), which is immutable, so callers must
        // not add to the result.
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
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5422, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, pagedVideoList);
            return;
        }

        // Both helpers get this item's own videoList and paging objects, the ones
        // getOptionVideoList and getPlayListWrapper return; pagedVideoList may be null.
        VideoDataUtils.appendVideos(pagedVideoList, mOriginData.videoList);
        VideoDataUtils.copyPaging(pagedVideoList, mOriginData.paging);
    }
}
