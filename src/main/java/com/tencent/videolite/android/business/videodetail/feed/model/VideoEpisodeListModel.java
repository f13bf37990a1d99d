/*
 * Backs a single episode-list block whose ONADetailsVideoSquareList holds one videoList, one
 * paging and one dataKey, with no tabs. The option list, play list, data key and key match all
 * read these fields directly. syncVideoDataFromHalfPage writes into the same videoList and paging,
 * so after a sync the model's own list holds the videos loaded elsewhere. Every method first asks
 * PatchRedirectCenter for a redirector under its own id and, when one is returned, hands the call
 * to it instead of running the body.
 */
package com.tencent.videolite.android.business.videodetail.feed.model;

import android.text.TextUtils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.videodetail.feed.item.VideoEpisodeListItem;
import com.tencent.videolite.android.business.videodetail.feed.option.BaseVideoListModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONADetailsVideoSquareList;
import com.tencent.videolite.android.datamodel.cctvjce.VideoData;

import java.util.ArrayList;

import app.feed.model.SimpleItem;
import app.videodetail.model.PagedVideoList;
import app.videodetail.model.VideoListResult;
import app.video.datamodel.VideoDataUtils;

import org.jetbrains.annotations.Nullable;

public class VideoEpisodeListModel extends BaseVideoListModel<ONADetailsVideoSquareList> {
    public VideoEpisodeListModel(ONADetailsVideoSquareList onaData) {
        super(onaData);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5445, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, onaData);
        }
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5445, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        return new VideoEpisodeListItem(this);
    }

    @Override
    public ArrayList<VideoData> getOptionVideoList() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5445, (short) 3);
        if (redirector != null) {
            return (ArrayList) redirector.redirect((short) 3, this);
        }
        // The whole list is the option list, because this block has no tab selection.
        return mOriginData.videoList;
    }

    @Override
    @Nullable
    public VideoData getVideoDataByThisVid(@Nullable String vid) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5445, (short) 7);
        if (redirector != null) {
            return (VideoData) redirector.redirect((short) 7, this, vid);
        }
        // Searches this model's videos for vid through VideoDataUtils, passing the model itself as
        // the source.
        return VideoDataUtils.getVideoByVid(vid, this);
    }

    @Override
    public boolean isContainDataKey(@Nullable String dataKey) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5445, (short) 6);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 6, this, dataKey);
        }
        // Only the block's own key counts; TextUtils.equals treats two null keys as equal.
        return TextUtils.equals(mOriginData.dataKey, dataKey);
    }

    @Override
    @Nullable
    public VideoListResult getPlayListWrapper() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5445, (short) 4);
        if (redirector != null) {
            return (VideoListResult) redirector.redirect((short) 4, this);
        }
        // The wrapper holds the same list and paging objects as the model, not copies, and uses
        // the block's dataKey as the cursor for the next page.
        VideoListResult wrapper = new VideoListResult();
        wrapper.model = this;
        wrapper.videos = mOriginData.videoList;
        wrapper.paging = mOriginData.paging;
        wrapper.nextCursor = mOriginData.dataKey;
        return wrapper;
    }

    @Override
    public void syncVideoDataFromHalfPage(@Nullable PagedVideoList data) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5445, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, data);
            return ;
        }
        // Unlike the tabbed model, no key is compared here: the single list always receives the
        // videos, and then the paging is updated.
        VideoDataUtils.appendVideos(data, mOriginData.videoList);
        VideoDataUtils.copyPaging(data, mOriginData.paging);
    }

    @Override
    @Nullable
    public String getDataKey() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5445, (short) 5);
        if (redirector != null) {
            return (String) redirector.redirect((short) 5, this);
        }
        return mOriginData.dataKey;
    }
}
