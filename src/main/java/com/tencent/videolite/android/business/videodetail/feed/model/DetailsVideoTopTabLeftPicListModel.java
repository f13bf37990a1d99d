/*
 * Wraps a tabbed video list. itemList holds one navigation item per tab, and each tab has its own
 * videoList, dataKey and paging. currOptionTabPos picks the tab and playingRecyclerViewPos picks
 * the video inside it. Both start at -1, so getCurrVideoNavItem falls back to the first tab and
 * getCurrVideoData returns null until a caller sets a valid position. getDataKey,
 * getOptionVideoList, getPlayListWrapper and getCurrVideoData all resolve the tab through
 * getCurrVideoNavItem, so changing the tab position changes what each of them returns. Every
 * method first asks PatchRedirectCenter for a redirector and, if one exists, hands the call to it
 * and skips its own body.
 */
package com.tencent.videolite.android.business.videodetail.feed.model;

import android.text.TextUtils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.videodetail.feed.item.DetailsVideoTopTabLeftPicListItem;
import com.tencent.videolite.android.business.videodetail.feed.option.BaseVideoListModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONADetailsVideoTopTabLeftPicListItem;
import com.tencent.videolite.android.datamodel.cctvjce.VideoData;
import com.tencent.videolite.android.datamodel.cctvjce.VideoNavigationItem;

import java.util.ArrayList;

import app.feed.model.SimpleItem;
import app.config.flags.PagingCopier;
import app.videodetail.model.PagedVideoList;
import app.videodetail.model.VideoListResult;
import app.video.datamodel.VideoNavigationProvider;
import app.video.datamodel.VideoDataUtils;

import org.jetbrains.annotations.Nullable;

public class DetailsVideoTopTabLeftPicListModel extends BaseVideoListModel<ONADetailsVideoTopTabLeftPicListItem> implements VideoNavigationProvider {
    /**
     * Index of the played video in the current tab's videoList. -1 means none, and any value
     * outside 0..size-1 makes getCurrVideoData return null.
     */
    public int playingRecyclerViewPos;
    /**
     * Index of the selected tab in mOriginData.itemList. -1 or any out-of-range value falls back
     * to tab 0.
     */
    public int currOptionTabPos;

    public DetailsVideoTopTabLeftPicListModel(ONADetailsVideoTopTabLeftPicListItem mOriginData) {
        super(mOriginData);
        // When a redirector takes the call, the two positions below are not assigned and keep
        // Java's default of 0.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5429, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, mOriginData);
            return;
        }
        // Both start at -1, so no tab or video is marked as selected until a caller assigns them.
        currOptionTabPos = -1;
        playingRecyclerViewPos = -1;
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5429, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        return new DetailsVideoTopTabLeftPicListItem(this);
    }

    /**
     * 当前正在展示的视频数据
     */
    public VideoData getCurrVideoData() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5429, (short) 10);
        if (redirector != null) {
            return (VideoData) redirector.redirect((short) 10, this);
        }
        // Resolves the tab first, then indexes its videoList by playingRecyclerViewPos. For
        // example, with 3 videos, positions 0..2 return a video, while -1 or 3 return null. A null
        // or empty list also gives null.
        VideoNavigationItem navigationItem = getCurrVideoNavItem();

        if (navigationItem != null) {
            if (navigationItem.videoList == null || navigationItem.videoList.size() == 0) {
                return null;
            }
            if (playingRecyclerViewPos >= 0 && playingRecyclerViewPos < navigationItem.videoList.size()) {
                return navigationItem.videoList.get(playingRecyclerViewPos);
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * 当前正在展示的 tab 对应的navigation item
     */
    public VideoNavigationItem getCurrVideoNavItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5429, (short) 9);
        if (redirector != null) {
            return (VideoNavigationItem) redirector.redirect((short) 9, this);
        }
        // Null is returned only when the payload or its tab list is missing or empty. Otherwise
        // some tab is always returned.
        if (mOriginData == null || mOriginData.itemList == null || mOriginData.itemList.size() == 0) {
            return null;
        }

        if (currOptionTabPos >= 0 && currOptionTabPos < mOriginData.itemList.size()) {
            return mOriginData.itemList.get(currOptionTabPos);
        } else {
            // An out-of-range position selects the first tab rather than returning null. For
            // example, -1 with 4 tabs gives tab 0.
            return mOriginData.itemList.get(0);
        }
    }

    @Nullable
    @Override
    public String getDataKey() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5429, (short) 3);
        if (redirector != null) {
            return (String) redirector.redirect((short) 3, this);
        }
        VideoNavigationItem navigationItem = getCurrVideoNavItem();
        // Prefers the selected tab's dataKey. The payload-level dataKey is used only when there is
        // no tab at all.
        return navigationItem == null ? mOriginData.dataKey : navigationItem.dataKey;
    }

    @Override
    public ArrayList<VideoData> getOptionVideoList() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5429, (short) 7);
        if (redirector != null) {
            return (ArrayList) redirector.redirect((short) 7, this);
        }
        VideoNavigationItem videoNavItem = getCurrVideoNavItem();
        // Returns the tab's own list field, so additions made through syncVideoDataFromHalfPage
        // show up here.
        return videoNavItem == null ? null : videoNavItem.videoList;
    }

    @Nullable
    @Override
    public VideoListResult getPlayListWrapper() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5429, (short) 5);
        if (redirector != null) {
            return (VideoListResult) redirector.redirect((short) 5, this);
        }
        VideoListResult playListWrapper = new VideoListResult();
        playListWrapper.model = this;
        playListWrapper.videos = getAllVideoData();
        // The key is set in two steps: the left-title text first, then playerTitle overwrites it
        // when non-empty. So playerTitle wins when both exist.
        if (mOriginData.title != null && mOriginData.title.leftTitleInfo != null) {
            playListWrapper.key = mOriginData.title.leftTitleInfo.text;
        }

        if (!TextUtils.isEmpty(mOriginData.playerTitle)) {
            playListWrapper.key = mOriginData.playerTitle;
        }

        VideoNavigationItem videoNavItem = getCurrVideoNavItem();
        if (videoNavItem != null) {
            // Paging comes from the selected tab through PagingCopier, and the tab's dataKey
            // becomes nextCursor, so the wrapper continues within that tab only.
            playListWrapper.paging = PagingCopier.copy(videoNavItem.paging);
            playListWrapper.nextCursor = videoNavItem.dataKey;
        }
        return playListWrapper;
    }

    @Override
    public VideoData getVideoDataByThisVid(String vid) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5429, (short) 6);
        if (redirector != null) {
            return (VideoData) redirector.redirect((short) 6, this, vid);
        }
        // The vid lookup is delegated to VideoDataUtils, with this model passed as the navigation
        // provider.
        return VideoDataUtils.getVideoByVidInNav(vid, this);
    }

    @Override
    public ArrayList<VideoNavigationItem> getVideoNavList() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5429, (short) 8);
        if (redirector != null) {
            return (ArrayList) redirector.redirect((short) 8, this);
        }
        // Returns the raw tab list, which may be null.
        return mOriginData.itemList;
    }

    @Override
    public boolean isContainDataKey(String dataKey) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5429, (short) 4);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 4, this, dataKey);
        }
        // The whole tab list is passed, not only the selected tab.
        return VideoDataUtils.containsDataKey(dataKey, mOriginData.itemList);
    }

    @Override
    public void syncVideoDataFromHalfPage(@Nullable PagedVideoList pageVideoList) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5429, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this, pageVideoList);
            return;
        }
        // There is nothing to merge into when there are no tabs.
        if (mOriginData.itemList == null || mOriginData.itemList.size() == 0) {
            return;
        }

        // Only the first tab whose dataKey equals the page's name receives the appended videos and
        // paging. The break stops any later matching tab from being updated.
        for (VideoNavigationItem navigationItem : mOriginData.itemList) {
            if (!TextUtils.equals(navigationItem.dataKey, pageVideoList.name)) {
                continue;
            }
            VideoDataUtils.appendVideos(pageVideoList, navigationItem.videoList);
            VideoDataUtils.copyPaging(pageVideoList, navigationItem.paging);
            break;
        }
    }
}
