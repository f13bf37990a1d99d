/*
 * Holds a detail-page block made of horizontal tabs: each tab is a VideoNavigationItem in
 * mOriginData.itemList with its own video list, paging and dataKey. The public position fields
 * hold the selected tab and the playing row. getCurrVideoNavItem turns currOptionTabPos into a
 * tab, and getCurrVideoData, getOptionVideoList, getPlayListWrapper and getDataKey all read
 * through it, so changing that field changes what each of them returns. syncVideoDataFromHalfPage
 * puts videos loaded elsewhere back into the tab whose dataKey matches. Every method first asks
 * PatchRedirectCenter for a redirector under its own id; when one is returned, the call goes to it
 * and the body after it is skipped.
 */
package com.tencent.videolite.android.business.videodetail.feed.model;

import android.text.TextUtils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.videodetail.feed.item.TopTabTopPicHorizonListItem;
import com.tencent.videolite.android.business.videodetail.feed.option.BaseVideoListModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONADetailsVideoTopTabTopPicHorizontalListItem;
import com.tencent.videolite.android.datamodel.cctvjce.VideoData;
import com.tencent.videolite.android.datamodel.cctvjce.VideoNavigationItem;

import java.util.ArrayList;

import app.feed.model.SimpleItem;
import app.config.flags.PagingCopier;
import app.videodetail.model.PagedVideoList;
import app.videodetail.model.VideoListResult;
import app.video.datamodel.VideoDataUtils;
import app.video.datamodel.VideoNavigationProvider;

import org.jetbrains.annotations.Nullable;

public class TopTabTopPicHorizonListModel extends BaseVideoListModel<ONADetailsVideoTopTabTopPicHorizontalListItem> implements VideoNavigationProvider {
    public TopTabTopPicHorizonListModel(ONADetailsVideoTopTabTopPicHorizontalListItem onaData) {
        super(onaData);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5444, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, onaData);
            return;
        }
        // -1 marks no selected tab and no playing row: getCurrVideoNavItem then falls back to the
        // first tab, and getCurrVideoData returns null until a row is set.
        currShowingTabPos = -1;
        currOptionTabPos = -1;
        playingRecyclerViewPos = -1;
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5444, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        return new TopTabTopPicHorizonListItem(this);
    }

    @Override
    public ArrayList<VideoNavigationItem> getVideoNavList() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5444, (short) 8);
        if (redirector != null) {
            return (ArrayList) redirector.redirect((short) 8, this);
        }
        // Exposes the tabs as the navigation list for VideoNavigationProvider; the list object is
        // returned as is.
        return mOriginData.itemList;
    }

    public VideoData getCurrVideoData() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5444, (short) 10);
        if (redirector != null) {
            return (VideoData) redirector.redirect((short) 10, this);
        }
        VideoNavigationItem navigationData = getCurrVideoNavItem();
        if (navigationData != null && navigationData.videoList != null
                && navigationData.videoList.size() != 0) {
            // playingRecyclerViewPos indexes the current tab's videoList; with 4 videos, positions
            // 0 to 3 return a video, while -1 or 4 fall through to null.
            if (playingRecyclerViewPos >= 0 && playingRecyclerViewPos < navigationData.videoList.size()) {
                return navigationData.videoList.get(playingRecyclerViewPos);
            }
        }
        return null;
    }

    public VideoNavigationItem getCurrVideoNavItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5444, (short) 9);
        if (redirector != null) {
            return (VideoNavigationItem) redirector.redirect((short) 9, this);
        }
        // Having no tabs is the only case that yields null; each later branch returns a tab.
        if (mOriginData == null || mOriginData.itemList == null
                || mOriginData.itemList.size() == 0) {
            return null;
        }

        // An out-of-range selection, such as the initial -1 or 5 with three tabs, is not an error:
        // it falls back to the first tab below.
        if (currOptionTabPos >= 0 && currOptionTabPos < mOriginData.itemList.size()) {
            return mOriginData.itemList.get(currOptionTabPos);
        }

        return mOriginData.itemList.get(0);
    }

    @Override
    public ArrayList<VideoData> getOptionVideoList() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5444, (short) 7);
        if (redirector != null) {
            return (ArrayList) redirector.redirect((short) 7, this);
        }

        VideoNavigationItem navigationData = getCurrVideoNavItem();

        // Options are the videos of the selected tab only, not all tabs; the result is null when
        // there is no tab.
        return navigationData != null ? navigationData.videoList : null;
    }

    @Override
    public VideoData getVideoDataByThisVid(String vid) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5444, (short) 6);
        if (redirector != null) {
            return (VideoData) redirector.redirect((short) 6, this, vid);
        }
        // Without origin data there is nothing to search; otherwise the lookup runs across the
        // tabs, with this model passed as the navigation provider.
        if (mOriginData == null)
            return null;
        return VideoDataUtils.getVideoByVidInNav(vid, this);
    }

    /** 内层列表的 DataKey 也算在内 */
    @Override
    public boolean isContainDataKey(String dataKey) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5444, (short) 4);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 4, this, dataKey);
        }
        // A key matches if any tab carries it or if it equals the block's own dataKey; the tab
        // check runs first.
        if (VideoDataUtils.containsDataKey(dataKey, mOriginData.itemList)) {
            return true;
        }

        return TextUtils.equals(dataKey, mOriginData.dataKey);
    }

    @Override
    @Nullable
    public VideoListResult getPlayListWrapper() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5444, (short) 5);
        if (redirector != null) {
            return (VideoListResult) redirector.redirect((short) 5, this);
        }
        VideoListResult wrapper = new VideoListResult();
        wrapper.model = this;
        wrapper.videos = getAllVideoData(); // 全部数据，而非选项卡数据

        // The left title text is only a fallback: a non-empty playerTitle set below overwrites it,
        // and if neither is present the key stays unset.
        if (mOriginData.title != null && mOriginData.title.leftTitleInfo != null) {
            wrapper.key = mOriginData.title.leftTitleInfo.text;
        }

        if (!TextUtils.isEmpty(mOriginData.playerTitle)) {
            wrapper.key = mOriginData.playerTitle;
        }

        VideoNavigationItem navigationData = getCurrVideoNavItem();
        if (navigationData != null) {
            // Paging and cursor come from the selected tab, so the next page loads for that tab
            // while the videos cover all tabs; with no tab, both stay unset.
            wrapper.paging = PagingCopier.copy(navigationData.paging);
            wrapper.nextCursor = navigationData.dataKey;
        }
        return wrapper;
    }


    //切换tab时保存视频列表的参数信息
    public int currShowingTabPos;
    /**
     * Selected tab index read by getCurrVideoNavItem; currShowingTabPos is kept beside it but is
     * not read in this class.
     */
    public int currOptionTabPos;

    //RecyclerView列表中正在播放视频
    public int playingRecyclerViewPos;

    @Override
    public void syncVideoDataFromHalfPage(@Nullable PagedVideoList data) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5444, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this, data);
            return ;
        }
        if (mOriginData.itemList == null || mOriginData.itemList.size() == 0)
            return;
        // Only the first tab whose dataKey equals data.name is updated, by appending the videos
        // and then copying the paging; if no tab matches, nothing changes.
        for (VideoNavigationItem navigation : mOriginData.itemList) {
            if (TextUtils.equals(navigation.dataKey, data.name)) {
                // 先把最新的给了再说
                VideoDataUtils.appendVideos(data, navigation.videoList);
                VideoDataUtils.copyPaging(data, navigation.paging);
                return;
            }
        }
    }

    @Override
    @Nullable
    public String getDataKey() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5444, (short) 3);
        if (redirector != null) {
            return (String) redirector.redirect((short) 3, this);
        }
        VideoNavigationItem item = getCurrVideoNavItem();

        // The current tab's key wins; the block's own key is used only when there are no tabs.
        return item == null ? mOriginData.dataKey : item.dataKey;
    }

}
