/*
 * Adapts a TV episode square list to the shared video list model contract. The dataKey serves as
 * both the identity key and the paging cursor. getPlayListWrapper packages the videos, paging and
 * title for playback, and syncVideoDataFromHalfPage merges pages loaded elsewhere back into the
 * stored list.
 */
package com.tencent.videolite.android.business.videodetail.feed.model;

import android.text.TextUtils;

import com.tencent.videolite.android.business.videodetail.feed.item.TVVideoEpisodeListItem;
import com.tencent.videolite.android.business.videodetail.feed.option.BaseVideoListModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONATVDetailsVideoSquareListItem;
import com.tencent.videolite.android.datamodel.cctvjce.VideoData;

import java.util.ArrayList;

import app.feed.model.SimpleItem;
import app.videodetail.model.PagedVideoList;
import app.videodetail.model.VideoListResult;
import app.video.datamodel.VideoDataUtils;

import org.jetbrains.annotations.Nullable;

/**
 * 电视剧剧集模型
 *
 */
public class TVVideoEpisodeListModel extends BaseVideoListModel<ONATVDetailsVideoSquareListItem> {

    public TVVideoEpisodeListModel(ONATVDetailsVideoSquareListItem data) {
        super(data);
    }

    @Override
    public SimpleItem createItem() {
        return new TVVideoEpisodeListItem(this);
    }

    @Override
    public @Nullable String getDataKey() {
        return mOriginData.dataKey;
    }

    @Override
    public ArrayList<VideoData> getOptionVideoList() {
        return mOriginData.videoList;
    }

    @Override
    public @Nullable VideoData getVideoDataByThisVid(@Nullable String vid) {
        return VideoDataUtils.getVideoByVid(vid, this);
    }

    @Override
    public @Nullable VideoListResult getPlayListWrapper() {
        // The key starts from the left title text and is replaced by a non-empty playerTitle. For
        // example, title "A" with playerTitle "B" gives "B"; an empty playerTitle keeps "A"; with
        // neither, the key stays unset.
        VideoListResult playList = new VideoListResult();
        playList.model = this;
        // The videos and paging fields hold the model's own objects, not copies.
        playList.videos = mOriginData.videoList;
        if (mOriginData.title != null && mOriginData.title.leftTitleInfo != null) {
            playList.key = mOriginData.title.leftTitleInfo.text;
        }
        if (!TextUtils.isEmpty(mOriginData.playerTitle)) {
            playList.key = mOriginData.playerTitle;
        }
        playList.paging = mOriginData.paging;
        // The dataKey doubles as the cursor for fetching the next page.
        playList.nextCursor = mOriginData.dataKey;
        return playList;
    }

    @Override
    public void syncVideoDataFromHalfPage(@Nullable PagedVideoList newPagedList) {
        // The model's existing list and paging objects are passed in and the fields are never
        // reassigned, so they keep their identity.
        VideoDataUtils.appendVideos(newPagedList, mOriginData.videoList);
        VideoDataUtils.copyPaging(newPagedList, mOriginData.paging);
    }

    @Override
    public boolean isContainDataKey(String dataKey) {
        // TextUtils.equals treats two nulls as equal, so a null dataKey matches a null query.
        return TextUtils.equals(mOriginData.dataKey, dataKey);
    }

}
