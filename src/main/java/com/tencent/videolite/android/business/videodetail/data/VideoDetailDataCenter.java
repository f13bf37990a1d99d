/*
 * Holds the state of one video detail page: the current video, the video to preload after it,
 * episode list models and cover list models, cover item maps, the latest details response and an
 * offline data source. The current video is set from a launch bundle or a details response, and
 * each of those paths then recomputes preloadVideo through findNextVideo. Next and previous
 * lookups first search the list model that contains the current play key, then step through
 * playKeyList to neighbouring keys, with cover lists as a fallback. fillVideoInfo merges this
 * state into a player VideoInfo. The offline path runs downloadVideo, then a VIP check, then
 * prepareOfflineVideo, and reports the outcome to a presenter through onEnter or onExit.
 */
package com.tencent.videolite.android.business.videodetail.data;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.business.framework.model.TVDetailsCoverModel;
import com.tencent.videolite.android.business.videodetail.feed.item.TVDetailsCoverListItemModel;
import com.tencent.videolite.android.business.videodetail.feed.model.CoverDataLeftPicModel;
import com.tencent.videolite.android.business.videodetail.feed.model.DetailsPastCoverListModel;
import com.tencent.videolite.android.business.videodetail.feed.model.HalfScrVideoLeftPicModel;
import com.tencent.videolite.android.business.videodetail.feed.option.BaseCoverListModel;
import com.tencent.videolite.android.business.videodetail.feed.option.BaseVideoListModel;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.player.utils.PipControllerUtils;
import com.tencent.videolite.android.datamodel.cctvjce.AdItem;
import com.tencent.videolite.android.datamodel.cctvjce.VideoData;
import com.tencent.videolite.android.datamodel.cctvjce.VideoDetailsResponse;
import com.tencent.videolite.android.datamodel.model.CoverBean;
import com.tencent.videolite.android.datamodel.model.DefinitionBean;
import com.tencent.videolite.android.datamodel.model.VideoBean;
import com.tencent.videolite.android.datamodel.model.VideoDetailBundleBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.player.videoinfo.VideoInfoHelper2;
import app.video.datamodel.CoverBeanProvider;
import app.videodetail.model.AbstractVideoPresenter;
import app.videodetail.model.VideoListResult;
import app.videodetail.recycler.RecyclerRefreshListener;
import app.net.util.NetworkUtil;
import app.eventbus.index.ObservableBase;

/**
 * 视频详情页数据中心
 */
public class VideoDetailDataCenter {

    /**
     * 上下文，用于判断画中画状态
     */
    public Context context;

    /**
     * Refreshed by putCoverListItem and putPastCoverListModel when their needUpdate flag is true;
     * when it is null, those puts store data without any refresh.
     */
    public RecyclerRefreshListener recyclerHost;

    public VideoDetailBundleBean bundleBean;

    /**
     * Assigned from response.videoData in setCurrentVideoFromResponse; findVideoData falls back to
     * it when no list model holds the requested vid.
     */
    public VideoData currentVideoData;

    /**
     * 是否展示底部提示
     */
    public boolean showBottomToast;

    /**
     * 清晰度会员图标地址
     */
    public String vipUrl;

    /**
     * Created once in the constructor; the download, VIP check, offline lookup and episode
     * selector methods all go through it, and clearCurrentData unregisters its listener.
     */
    public OfflineVideoDataSource offlineDataSource;

    /**
     * 是否仅播放音频
     */
    public boolean audioOnly;

    /**
     * Copied from the bundle in setCurrentVideoFromBundle; nothing else in this class reads it.
     */
    public int uiType;

    /**
     * Registered through addPositionListener; notifyPositionChanged delivers each call through a
     * handler post, not synchronously on the caller's stack.
     */
    public interface PositionListener {

        void onPositionChanged(int position);

    }

    public String getSourceId() {
        return sourceId;
    }

    public String getServerFrom() {
        return serverFrom;
    }

    public void setServerFrom(String serverFrom) {
        this.serverFrom = serverFrom;
    }

    /**
     * Set from the bundle, which also copies it into currentVideo; setServerFrom changes only this
     * field and leaves currentVideo's copy as it was.
     */
    public String serverFrom;

    public String serverTag;

    public String getServerTag() {
        return serverTag;
    }

    public void setServerTag(String serverTag) {
        this.serverTag = serverTag;
    }

    /**
     * Copied from bundle.sourceId in setCurrentVideoFromBundle.
     */
    public String sourceId;

    /**
     * 唯一id
     */
    public String uniqueId;

    public String getUniqueId() {
        return uniqueId;
    }

    /**
     * Written by setPageIndex; nothing else in this class reads it.
     */
    public int pageIndex;

    /**
     * Copied from bundle.needEnterPip in setCurrentVideoFromBundle.
     */
    public boolean needEnterPip;

    public boolean isNeedEnterPip() {
        return needEnterPip;
    }

    public void setNeedEnterPip(boolean needEnterPip) {
        this.needEnterPip = needEnterPip;
    }



    /**
     * Drops the context and unregisters the offline listener. currentVideo, preloadVideo,
     * detailsResponse and all list maps are left untouched.
     */
    public void clearCurrentData(){
        context = null;
        offlineDataSource.unregisterListener();
    }

    /**
     * Order of episode lists used to step across lists. findNextAvailableVideo scans forward from
     * the current key's index and findPrevAvailableVideo scans backward. When null, no cross-list
     * step happens. setPlayKeyList stores it by reference.
     */
    public ArrayList<String> playKeyList;

    /**
     * Starts as an empty bean. Bundle and response setters mutate it in place, while
     * moveToNextVideo and moveToPrevVideo replace it with a new bean.
     */
    public VideoBean currentVideo;

    /**
     * The video expected to play after currentVideo. It is null when findNextVideo finds nothing,
     * and fillVideoInfo uses it for the next vid and cid.
     */
    public VideoBean preloadVideo;

    /**
     * Tries the previous entry in the list model that holds the current play key, then the nearest
     * earlier key in playKeyList that resolves to a video. A null bean gives empty strings;
     * getVideoListModel returns null for an empty key, so both steps find nothing unless
     * playKeyList contains an empty string.
     */
    private VideoBean findPrevVideo(VideoBean videoBean) {
        /*  先找当前剧集 */
        String empty = videoBean == null ? "" : videoBean.getPlayKey();
        String feedId = videoBean == null ? "" : videoBean.getVid();
        VideoBean resultInFeedId = getPreVideoBean(empty, feedId);
        if (resultInFeedId == null) {
            /*  若当前剧集找不到，则去上一个剧集列表查 */
            resultInFeedId = findPrevAvailableVideo(empty);
        }

        return resultInFeedId;
    }

    /**
     * Asks the offline source for the video after the current vid and cid. It may return null,
     * which findNextVideo passes straight back.
     */
    @Nullable
    private VideoBean getOfflineCurrentVideo() {
        return offlineDataSource.getNextVideo(getCurrentVid(), getCurrentCid());
    }

    /**
     * Wraps the next CoverBean of the cover list model that contains the play key. While the
     * context reports picture-in-picture, coverBean stays null and the method returns null.
     */
    private VideoBean getNextCoverVideo(String currentPlayKey) {
        CoverBean coverBean = null;
        CoverBeanProvider coverListModel = getCoverListModel(currentPlayKey);
        if (coverListModel != null && !PipControllerUtils.isInPip(context)) {
            coverBean = coverListModel.getNextCoverBean();
        }

        return buildCoverVideoBean(coverBean, currentPlayKey);
    }

    /**
     * Builds a bean stamped with the given play key. The cid comes from detailsResponse when one
     * is stored, otherwise from videoData.parentId. The title uses videoTitle unless it is empty,
     * then title. A null videoData returns null, which callers treat as not found.
     */
    private VideoBean buildVideoBean(@NonNull VideoData videoData, String playKey) {
        if (videoData != null) {
            VideoBean videoBean = new VideoBean();
            videoBean.setVid(videoData.vid);
            videoBean.setCid(detailsResponse != null ? detailsResponse.cid : videoData.parentId);
            videoBean.setShouldStoreHistory(Utils.isTrue(videoData.shouldStoreHistory));
            videoBean.setPayStatus(videoData.payStatus);
            videoBean.setTitle(TextUtils.isEmpty(videoData.videoTitle) ? videoData.title : videoData.videoTitle);
            videoBean.setPlayKey(playKey);
            return videoBean;
        }
        return null;
    }

    /**
     * Sets the title from coverData.poster.poster.firstLine.text, and that whole chain is
     * dereferenced, so it must be non-null. A null coverBean returns null.
     */
    private VideoBean buildCoverVideoBean(@NonNull CoverBean coverBean, String playKey) {
        if (coverBean != null) {
            VideoBean videoBean = new VideoBean();
            videoBean.setCoverBean(coverBean);
            videoBean.setPlayKey(playKey);
            videoBean.setTitle(coverBean.getCoverData().poster.poster.firstLine.text);
            return videoBean;
        }
        return null;
    }


    /**
     * Example: with playKeyList [A, B, C] and playKey A, it tries B and then C, and returns the
     * first one that resolves, with its play key overwritten by that list key. An absent key gives
     * pos -1, so the scan starts at index 0 and covers the whole list.
     */
    private VideoBean findNextAvailableVideo(String playKey) {
        if (playKeyList != null) {
            int pos = playKeyList.indexOf(playKey);
            for (int i = pos + 1; i < playKeyList.size(); i++) {
                String currentPlayKey = playKeyList.get(i);
                VideoBean videoBean = getVideoForKey(currentPlayKey);
                if (videoBean != null) {
                    videoBean.setPlayKey(currentPlayKey);
                    return videoBean;
                }
            }
        }
        return null;
    }

    /**
     * With [A, B, C] and C, it tries B and then A. When the key is absent, pos is -1, so i starts
     * at -2 and the loop body never runs. The forward scan would instead start at index 0.
     */
    private VideoBean findPrevAvailableVideo(String playKey) {
        if (playKeyList != null) {
            int pos = playKeyList.indexOf(playKey);
            for (int i = pos - 1; i >= 0 && i < playKeyList.size(); i--) {
                String currentPlayKey = playKeyList.get(i);
                VideoBean videoBean = getVideoForKey(currentPlayKey);
                if (videoBean != null) {
                    videoBean.setPlayKey(currentPlayKey);
                    return videoBean;
                }
            }
        }
        return null;
    }

    /**
     * Prefers the first video of the list model containing the key, built with that model's
     * getDataKey as its play key. Both scanners then overwrite that play key with the list key. If
     * no list model matches, it falls back to the next cover.
     */
    private VideoBean getVideoForKey(String playKey) {

        BaseVideoListModel videoListModel = getVideoListModel(playKey);
        if (videoListModel != null) {
            VideoData firstVideoData = videoListModel.getFirstVideoData();
            return buildVideoBean(firstVideoData, videoListModel.getDataKey());
        }

        VideoBean nextCoverVideo = getNextCoverVideo(playKey);
        if (nextCoverVideo != null) {
            return nextCoverVideo;
        }
        return null;
    }

    /**
     * 在剧集列表内找到当前剧集的下一个剧集，网络条件不满足时取离线视频
     *
     * @param currentVideoBean 当前剧集
     */
    private VideoBean findNextVideo(VideoBean currentVideoBean) {
        // When NetworkUtil reports no mobile data connection, the result is the offline episode
        // after the current vid/cid, and the episode lists are not consulted at all.
        if (!NetworkUtil.isMobileDataConnected()) {
            return getOfflineCurrentVideo();
        }
        // A null bean yields empty key and vid, and getNextVideoInList then returns null because
        // getVideoListModel rejects empty keys.
        String playKey = currentVideoBean == null ? "" : currentVideoBean.getPlayKey();
        String vid = currentVideoBean == null ? "" : currentVideoBean.getVid();
        VideoBean resultInFeedId = getNextVideoInList(playKey, vid);
        if (resultInFeedId == null) {
            // Only reached when the current list has no next entry, or no list contains the play
            // key.
            resultInFeedId = findNextAvailableVideo(playKey);
        }
        return resultInFeedId;
    }

    /**
     * 在对应的剧集列表内找当前剧集的下一个
     *
     * @param currentPlayKey 当前剧集的playKey
     * @param currentVid     当前剧集的vid
     * @return 找到的剧集，null表示没找到
     */
    private VideoBean getNextVideoInList(@NonNull String currentPlayKey, @NonNull String currentVid) {
        VideoBean resultInCurrentModel = null;
        // The model is found by containment of the play key, not by its map key, so any model that
        // reports the key matches.
        BaseVideoListModel videoListModel = getVideoListModel(currentPlayKey);
        if (videoListModel != null) {
            // Null when currentVid is the last entry or is absent; buildVideoBean then returns
            // null and the caller falls back to playKeyList.
            VideoData nextVideoData = videoListModel.getNextVideoByThisVid(currentVid);
            VideoBean videoBean = buildVideoBean(nextVideoData, currentPlayKey);
            resultInCurrentModel = videoBean;
        }
        return resultInCurrentModel;
    }

    /**
     * 返回预加载的视频数据
     */
    public VideoBean getPreloadVideo() {
        return preloadVideo;
    }

    /**
     * 在当前剧集列表内找当前剧集的上一个
     */
    private VideoBean getPreVideoBean(@NonNull String currentPlayKey, @NonNull String currentVid) {
        VideoBean resultInCurrentModel = null;
        // Same containment search as getNextVideoInList. The variable below holds the previous
        // entry, despite its name.
        BaseVideoListModel videoListModel = getVideoListModel(currentPlayKey);
        if (videoListModel != null) {
            VideoData nextVideoData = videoListModel.getPreVideoByThisVid(currentVid);
            VideoBean videoBean = buildVideoBean(nextVideoData, currentPlayKey);
            resultInCurrentModel = videoBean;
        }
        return resultInCurrentModel;
    }

    /**
     * Mutates currentVideo in place without recomputing preloadVideo. downloadVideo relies on this
     * before prepareOfflineVideo queries currentVideo.
     */
    public void setCurrentVid(String vid) {
        currentVideo.setVid(vid);
    }

    /**
     * Created lazily by addPositionListener; while null, notifyPositionChanged only sets the flag.
     */
    public ObservableBase<PositionListener> observers;

    /**
     * 播放位置是否已变化
     */
    public boolean positionChanged;

    public int posiotn;

    /**
     * Sets the flag even when no listener is registered. Each observer gets its own posted
     * Runnable carrying the final position, so callbacks run later on the handler's thread, in
     * notification order.
     */
    public void notifyPositionChanged(final int position) {
        positionChanged = true;
        if (observers != null) {
            observers.startNotify(new ObservableBase.ObserverCallback<PositionListener>() {
                @Override
                public void onNotify(PositionListener observer) {
                    dispatch(observer);
                }

                private void dispatch(final PositionListener listener) {
                    HandlerUtils.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onPositionChanged(position);
                        }
                    });
                }
            });
        }
    }

    /**
     * 准备离线视频播放
     */
    public void prepareOfflineVideo(AbstractVideoPresenter presenter) {
        // Queries offline info for currentVideo. On success it marks the bean returned by
        // getCurrentVideo at callback time, which may differ from the queried one if the current
        // video moved meanwhile, and then calls onEnter. On failure it calls onExit. A null
        // presenter is skipped in both cases.
        offlineDataSource.queryVInfo(currentVideo, new OfflineVideoDataSource.PlaybackCallback() {

            @Override
            public void onFailed() {
                if (presenter != null) {
                    presenter.onExit();
                }
            }

            @Override
            public void onSuccess() {
                if (getCurrentVideo() != null) {
                    // This path writes 1, while the denial path in downloadVideo writes 2.
                    getCurrentVideo().setIsOffline(1);
                }
                if (presenter != null) {
                    presenter.onEnter();
                }
            }

        });
    }

    /**
     * Stored by setCurrentVideoFromResponse. It supplies the cid used by buildVideoBean and is
     * replayed by resetCurrentVideo.
     */
    public VideoDetailsResponse detailsResponse;

    /**
     * Plain HashMap with exact-key lookup, unlike the list models, which are searched by
     * containment.
     */
    public HashMap<String, TVDetailsCoverListItemModel> coverListItems;

    /**
     * Exact-key map like coverListItems, read by getPastCoverListModel and getPastCoverDataList.
     */
    public HashMap<String, DetailsPastCoverListModel> pastCoverListModels;

    /**
     * Stored under the put key but searched with isContainDataKey, so a play key can find a model
     * stored under another key. ConcurrentHashMap iteration order is unspecified, so when two
     * models contain the same key, which one wins is not fixed.
     */
    public ConcurrentHashMap<String, BaseVideoListModel> videoListModels;

    /**
     * Searched by containment like videoListModels; getNextCoverVideo reaches it through
     * getCoverListModel.
     */
    public ConcurrentHashMap<String, BaseCoverListModel> coverListModels;

    /**
     * Creates empty beans, maps and the offline source. playKeyList, observers and detailsResponse
     * stay null until they are set.
     */
    public VideoDetailDataCenter(RecyclerRefreshListener recyclerHost, Context context) {
        currentVideo = new VideoBean();
        preloadVideo = new VideoBean();
        coverListItems = new HashMap<>();
        pastCoverListModels = new HashMap<>();
        videoListModels = new ConcurrentHashMap<>();
        coverListModels = new ConcurrentHashMap<>();
        showBottomToast = false;
        vipUrl = "";
        positionChanged = false;
        this.recyclerHost = recyclerHost;
        this.context = context;
        this.offlineDataSource = new OfflineVideoDataSource();
    }

    /**
     * 设置页面位置
     */
    public void setPageIndex(int index){
        this.pageIndex = index;
    }

    /**
     * 使用缓存的详情响应重置当前视频
     */
    public void resetCurrentVideo(){
        // Replays the stored response, which overwrites vid, cid, lid and play key and recomputes
        // preloadVideo. It does nothing when no response is stored.
        if(detailsResponse != null){
            setCurrentVideoFromResponse(detailsResponse);
        }
    }

    /**
     * 初始化内部视频数据
     */
    public void setCurrentVideoFromBundle(@NonNull VideoDetailBundleBean bundle) {
        // Resets skip and watch-record starts before copying. Because the bean is mutated rather
        // than replaced, fields not set here, such as the share item, keep their earlier values.
        this.currentVideo.setSkipStart(0);
        this.currentVideo.setWatchRecordStart(0);
        this.currentVideo.setVid(bundle.vid);
        this.currentVideo.setCid(bundle.cid);
        this.currentVideo.setLid(bundle.lid);
        this.currentVideo.setPlayKey(bundle.playKey);
        this.currentVideo.setExpansion(bundle.mExpansion);
        this.currentVideo.setFullScreenStatus(bundle.isFullScreen);
        this.currentVideo.setQuickVid(bundle.quickVid);

        // Runs after the play key and vid are set, since findNextVideo searches by them. The
        // fields assigned below do not affect the lookup.
        preloadVideo = findNextVideo(currentVideo);

        this.serverFrom = bundle.serverFrom;
        this.currentVideo.setServerFrom(serverFrom);

        this.sourceId = bundle.sourceId;
        this.uniqueId = bundle.unique_id;
        this.uiType = bundle.uiType;
        setNeedEnterPip(bundle.needEnterPip);
        LogTools.dispatchAction("PlayerTracer", "PlayerTrace_HostPlaySchedule_DetailDataCenter", bundle.vid, "setCurrentVideo from bean : "
                + "current video : " + currentVideo + ", " + "preload video : " + preloadVideo);
    }


    /**
     * Unlike the bundle path, this does not reset the watch-record start. It dereferences
     * response.videoData, so that field must be non-null.
     */
    public void setCurrentVideoFromResponse(@NonNull VideoDetailsResponse response) {
        this.currentVideo.setSkipStart(0);
        this.currentVideo.setVid(response.vid);
        this.currentVideo.setCid(response.cid);
        this.currentVideo.setLid(response.lid);
        this.currentVideo.setPlayKey(response.defaultPlayKey);
        this.currentVideo.setShareItem(response.videoData.shareItem);
        this.currentVideo.setVideoFlag(response.videoData.videoFlag);
        this.currentVideo.setEncrypt(response.videoData.encrypt);
        // Computed before detailsResponse is reassigned, so buildVideoBean still takes its cid
        // from the previous response, or from parentId on the first call.
        preloadVideo = findNextVideo(currentVideo);
        detailsResponse = response;
        // Only overwrites vipUrl and showBottomToast when vipPowerItem exists; otherwise the
        // earlier values remain.
        if (response != null && response.vipPowerItem != null) {
            setVipUrl(response.vipPowerItem.definitionVipIconUrl);
            setShowBottomToast(detailsResponse.vipPowerItem.isShowBottomToast);
        }
        currentVideoData = response.videoData;
        LogTools.dispatchAction("PlayerTracer", "PlayerTrace_HostPlaySchedule_DetailDataCenter", response.vid, "setCurrentVideo from bean : "
                + "current video : " + currentVideo + ", " + "preload video : " + preloadVideo);
    }

    public VideoData getCurrentVideoData() {
        return currentVideoData;
    }

    /**
     * 转到下一个视频
     *
     * @return 如果没有下一个了就返回false
     */
    public boolean moveToNextVideo() {
        // When there is no next video, state is unchanged and false is returned. Example: lists
        // hold e1, e2, e3 and current is e1; the current video becomes e2 and preload becomes e3.
        final VideoBean nextVideoBean = findNextVideo(currentVideo);
        if (nextVideoBean == null) {
            LogTools.dispatchAction("PlayerTracer", "PlayerTrace_HostPlaySchedule_DetailDataCenter", currentVideo == null ? "" : currentVideo.getVid(),
                    "moveToNextVideo, no next video");
            return false;
        }

        currentVideo = nextVideoBean;
        preloadVideo = findNextVideo(currentVideo);
        LogTools.dispatchAction("PlayerTracer", "PlayerTrace_HostPlaySchedule_DetailDataCenter", currentVideo == null ? "" : currentVideo.getVid(),
                "moveToNextVideo : " + "current video : " + currentVideo + ", " + "preload video : " + preloadVideo);
        return true;
    }

    /**
     * The previous video becomes current and the old current becomes preload, with no new lookup.
     * Moving back from e2 to e1 leaves e2 as the preload.
     */
    public boolean moveToPrevVideo() {
        final VideoBean prevVideoBean = findPrevVideo(currentVideo);
        if (prevVideoBean == null) {
            LogTools.dispatchAction("PlayerTracer", "PlayerTrace_HostPlaySchedule_DetailDataCenter", currentVideo == null ? "" : currentVideo.getVid(),
                    "moveToNextVideo, no next video");
            return false;
        }
        preloadVideo = currentVideo;
        currentVideo = prevVideoBean;
        LogTools.dispatchAction("PlayerTracer", "PlayerTrace_HostPlaySchedule_DetailDataCenter", currentVideo == null ? "" : currentVideo.getVid(),
                "moveToNextVideo : " + "current video : " + currentVideo + ", " + "preload video : " + preloadVideo);
        return true;
    }

    /**
     * Changes only the play key; preloadVideo is not recomputed.
     */
    public void setCurrentPlayKey(String playKey) {
        if (currentVideo != null) {
            currentVideo.setPlayKey(playKey);
        }
    }

    public void setPlayKeyList(ArrayList<String> playKeyList) {
        this.playKeyList = playKeyList;
    }

    //<editor-fold desc="内部提供的数据">

    public String getCurrentVid() {
        return currentVideo.getVid();
    }

    public String getPreloadVid() {
        // Returns an empty string when there is no preload video, as does getPreloadCid.
        return preloadVideo == null ? "" : preloadVideo.getVid();
    }

    public String getCurrentCid() {
        return currentVideo.getCid();
    }

    public String getPreloadCid() {
        return preloadVideo == null ? "" : preloadVideo.getCid();
    }

    public String getCurrentLid() {
        return currentVideo.getLid();
    }
    public VideoBean getCurrentVideo(){
        return currentVideo;
    }
    //</editor-fold>

    /**
     * 获取根据当前视频的vid一致为现在的vid而新查询到的数据
     */
    public VideoData getCurrentVideoDataByVid() {
        // Searches list models only; unlike findVideoData, it does not fall back to
        // currentVideoData.
        return getVideoDataByVid(getCurrentVid());
    }

    /**
     * 根据vid查找视频数据，找不到时回退到当前视频数据
     */
    public VideoData findVideoData(String vid) {
        // Returns the list model's data first, and the stored currentVideoData only when its vid
        // equals the argument.
        VideoData videoData = getVideoDataByVid(vid);
        if (videoData == null) {
            if (currentVideoData != null && vid.equals(currentVideoData.vid)) {
                videoData = currentVideoData;
            }
        }
        return videoData;
    }

    /**
     * Linear scan that returns the first model whose isContainDataKey accepts the key. A null or
     * empty key returns null without scanning.
     */
    public BaseVideoListModel getVideoListModel(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        for (Map.Entry<String, BaseVideoListModel> model : videoListModels.entrySet()) {
            BaseVideoListModel videoListModel = model.getValue();
            if (videoListModel.isContainDataKey(key)) {
                return videoListModel;
            }
        }
        return null;
    }

    public <T extends BaseVideoListModel> T getVideoListModelAs(String key, Class<T> type) {
        BaseVideoListModel model = getVideoListModel(key);
        // Requires an exact class match rather than instanceof, so a model that is a subclass of
        // type returns null.
        if (model != null && model.getClass().equals(type)) {
            return (T) model;
        }
        return null;
    }

    /**
     * 根据vid获取对应的视频信息
     */
    public VideoBean getVideoBeanByVid(String vid) {
        // The returned bean's play key is the data key of the first model that holds the vid.
        if (TextUtils.isEmpty(vid)) {
            LogTools.dispatchAction("PlayerTracer", "PlayerTrace_HostPlaySchedule_DetailDataCenter", vid, "getVideoDataByVid vid is null");
            return null;
        }

        for (Map.Entry<String, BaseVideoListModel> entry : videoListModels.entrySet()) {
            BaseVideoListModel model = entry.getValue();
            if (model != null) {
                VideoData videoData = model.getVideoDataByThisVid(vid);
                if (videoData != null) {
                    return buildVideoBean(videoData, model.getDataKey());
                }
            }
        }

        LogTools.dispatchAction("PlayerTracer", "PlayerTrace_HostPlaySchedule_DetailDataCenter", vid, "not found video data");
        return null;
    }

    /**
     * 根据vid获取对应的视频信息
     */
    public VideoData getVideoDataByVid(String vid) {
        // Same search as getVideoBeanByVid but returns the raw data. Both the empty-vid case and
        // the not-found case are logged.
        if (TextUtils.isEmpty(vid)) {
            LogTools.dispatchAction("PlayerTracer", "PlayerTrace_HostPlaySchedule_DetailDataCenter", vid, "getVideoDataByVid vid is null");
            return null;
        }

        for (Map.Entry<String, BaseVideoListModel> entry : videoListModels.entrySet()) {
            BaseVideoListModel model = entry.getValue();
            if (model != null) {
                VideoData videoData = model.getVideoDataByThisVid(vid);
                if (videoData != null) {
                    return videoData;
                }
            }
        }

        LogTools.dispatchAction("PlayerTracer", "PlayerTrace_HostPlaySchedule_DetailDataCenter", vid, "not found video data");
        return null;
    }


    /**
     * 获取key对应剧集列表中的所有分集
     */
    public List<HalfScrVideoLeftPicModel> getHDVideoLeftPicModelList(String key) {
        // Wraps each entry in a new display model. Returns null when no model matches or its data
        // is null, and an empty list when the data is empty.
        BaseVideoListModel model = getVideoListModel(key);
        if (model != null) {
            List<VideoData> allVideoData = model.getAllVideoData();
            if (allVideoData != null) {
                List<HalfScrVideoLeftPicModel> resultList = new ArrayList<>();
                for (VideoData videoData : allVideoData) {
                    resultList.add(new HalfScrVideoLeftPicModel(videoData));
                }
                return resultList;
            }
        }
        return null;
    }

    /**
     * 获取在当前视频之后的所有分集
     */
    public List<VideoData> getLastVideosAfterCurrent() {
        // Appends each model's result for the current vid in map iteration order and skips null
        // results. When nothing is found, it returns an empty list, not null.
        if (currentVideo == null) {
            return null;
        }

        List<VideoData> resultList = new ArrayList<>();
        for (Map.Entry<String, BaseVideoListModel> entry : videoListModels.entrySet()) {
            BaseVideoListModel model = entry.getValue();
            if (model != null) {
                List<VideoData> lastVideosAfterThisVid = model.getLastVideosAfterThisVid(currentVideo.getVid());
                if (lastVideosAfterThisVid != null) {
                    resultList.addAll(lastVideosAfterThisVid);
                }
            }
        }
        return resultList;
    }

    /**
     * Empty keys are ignored, and an existing key is replaced. ConcurrentHashMap rejects a null
     * model with NullPointerException.
     */
    public void putVideoListModel(String key, BaseVideoListModel model) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        videoListModels.put(key, model);
    }

    /**
     * Same containment scan as getVideoListModel, applied to the cover lists.
     */
    public BaseCoverListModel getCoverListModel(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }

        for (Map.Entry<String, BaseCoverListModel> model : coverListModels.entrySet()) {
            BaseCoverListModel videoListModel = model.getValue();
            if (videoListModel.isContainDataKey(key)) {
                return videoListModel;
            }
        }
        return null;
    }

    /**
     * Empty keys are ignored and an existing key is replaced, as in putVideoListModel.
     */
    public void putCoverListModel(String key, BaseCoverListModel model) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        coverListModels.put(key, model);
    }


    public TVDetailsCoverListItemModel getCoverListItem(String key) {
        return coverListItems.get(key);
    }

    /**
     * Stores the item first, then refreshes only when needUpdate is true and a host exists;
     * passing false leaves the refresh to a later call.
     */
    public void putCoverListItem(String key, TVDetailsCoverListItemModel model, boolean needUpdate) {
        coverListItems.put(key, model);
        if (recyclerHost != null && needUpdate) {
            recyclerHost.refreshRecycler();
        }
    }

    public void setVipUrl(String vipUrl) {
        this.vipUrl = vipUrl;
    }

    public boolean isShowBottomToast() {
        return showBottomToast;
    }

    public void setShowBottomToast(boolean showBottomToast) {
        this.showBottomToast = showBottomToast;
    }

    /**
     * Builds a new wrapper for each cover. mOriginData and its coverList must be non-null once the
     * key is found.
     */
    public List<TVDetailsCoverModel> getCoverDataList(String key) {
        TVDetailsCoverListItemModel model = coverListItems.get(key);
        if (model == null) {
            return null;
        }
        List<TVDetailsCoverModel> result = new ArrayList<>();
        for (int i = 0; i < model.mOriginData.coverList.size(); i++) {
            result.add(new TVDetailsCoverModel(model.mOriginData.coverList.get(i)));
        }
        return result;
    }

    public DetailsPastCoverListModel getPastCoverListModel(String key) {
        return pastCoverListModels.get(key);
    }

    /**
     * Same store-then-optional-refresh order as putCoverListItem.
     */
    public void putPastCoverListModel(String key, DetailsPastCoverListModel model, boolean needUpdate) {
        pastCoverListModels.put(key, model);
        if (recyclerHost != null && needUpdate) {
            recyclerHost.refreshRecycler();
        }
    }

    /**
     * Same conversion as getCoverDataList, producing left-picture models from the past-cover
     * entries.
     */
    public List<CoverDataLeftPicModel> getPastCoverDataList(String key) {
        DetailsPastCoverListModel model = pastCoverListModels.get(key);
        if (model == null) {
            return null;
        }
        List<CoverDataLeftPicModel> result = new ArrayList<>();
        for (int i = 0; i < model.mOriginData.coverList.size(); i++) {
            result.add(new CoverDataLeftPicModel(model.mOriginData.coverList.get(i)));
        }
        return result;
    }


    /**
     * Creates the observer set on first registration; the check and creation are not synchronized.
     */
    public void addPositionListener(PositionListener listener) {
        if (observers == null) {
            observers = new ObservableBase<>();
        }
        observers.registerObserver(listener);
    }

    public void removePositionListener(PositionListener listener) {
        if (observers != null) {
            observers.unregisterObserver(listener);
        }
    }

    /**
     * 填充VideoInfo信息。主要是剧集和常规视频的split信息
     * 填充完毕后VideoInfo就可以传给播放器进行初始化了。
     */
    public void fillVideoInfo(VideoInfo videoInfo, VideoData videoData, boolean isAudioOnly) {
        // A null videoData leaves videoInfo untouched. Text fields are filled only when empty and
        // objects only when null, so caller-supplied values win there. Share, forward, skip times,
        // DRM list, flag, stream ratio and audio fields are always overwritten.
        if (videoData == null) {
            return;
        }
        /*   用点播数据补全videoInfo中缺失的信息 */
        VideoInfo vodVideoInfo = VideoInfoHelper2.buildVodInfo(videoData);

        if (TextUtils.isEmpty(videoInfo.getTitle())) {
            videoInfo.setTitle(vodVideoInfo.getTitle());
        }
        if (TextUtils.isEmpty(videoInfo.getVideoTitle())) {
            videoInfo.setVideoTitle(vodVideoInfo.getVideoTitle());
        }
        videoInfo.setShareItem(vodVideoInfo.getShareItem());
        videoInfo.setForwardItem(vodVideoInfo.getForwardItem());
        if (videoInfo.getFollowActorItem() == null) {
            videoInfo.setFollowActorItem(vodVideoInfo.getFollowActorItem());
        }

        videoInfo.setShouldStoreHistory(vodVideoInfo.isShouldStoreHistory());
        if (TextUtils.isEmpty(videoInfo.getPosterUrl())) {
            videoInfo.setPosterUrl(vodVideoInfo.getPosterUrl());
        }

        if (videoInfo.getFavoriteItem() == null) {
            videoInfo.setFavoriteItem(vodVideoInfo.getFavoriteItem());
        }
        if (videoInfo.getReportItem() == null) {
            videoInfo.setReportItem(vodVideoInfo.getReportItem());
        }

        // Skip start and end always come from the VOD data, replacing any value already present.
        videoInfo.setVideoSkipStart(vodVideoInfo.getVideoSkipStart());
        videoInfo.setVideoSkipEnd(vodVideoInfo.getVideoSkipEnd());
        if (TextUtils.isEmpty(videoInfo.getHighBitrateId())) {
            videoInfo.setHighBitrateId(vodVideoInfo.getHighBitrateId());
        }

        videoInfo.setDrmDlnaDefinitionList(vodVideoInfo.getDrmDlnaDefinitionList());
        videoInfo.setVideoFlag(vodVideoInfo.getVideoFlag());

        videoInfo.setStreamRatio(vodVideoInfo.getStreamRatio());
        if (videoInfo.getTopicPlayerItem() == null) {
            videoInfo.setTopicPlayerItem(vodVideoInfo.getTopicPlayerItem());
        }
        if (videoInfo.getPosterInfo() == null) {
            videoInfo.setPosterInfo(vodVideoInfo.getPosterInfo());
        }
        if (TextUtils.isEmpty(videoInfo.getSubTitle())) {
            videoInfo.setSubTitle(vodVideoInfo.getSubTitle());
        }
        if (TextUtils.isEmpty(videoInfo.getMaterialProvider())) {
            videoInfo.setMaterialProvider(vodVideoInfo.getMaterialProvider());
        }
        if (videoInfo.getCommentInfo() == null) {
            videoInfo.setCommentInfo(vodVideoInfo.getCommentInfo());
        }
        if (videoInfo.getLikeItem() == null) {
            videoInfo.setLikeItem(vodVideoInfo.getLikeItem());
        }
        videoInfo.setAudioOn(vodVideoInfo.isAudioOn());
        videoInfo.setAudioLimitIcon(vodVideoInfo.getAudioLimitIcon());
        videoInfo.setAudioPosterUrl(vodVideoInfo.getAudioPosterUrl());
        // Set only when a preload video exists; otherwise hasNext and the next ids keep whatever
        // videoInfo already held.
        if (getPreloadVideo() != null) {
            videoInfo.setHasNext(true);
            videoInfo.setNextVid(getPreloadVideo().getVid());
            videoInfo.setNextCid(getPreloadVideo().getCid());
        }

        // The audio definition applies only when both the audioOnly field and the argument are
        // true.
        if (audioOnly && isAudioOnly) {
            videoInfo.setCurrentDefinition(DefinitionBean.AUDIO);
        }

        //观看记录
        if (videoInfo.getWatchRecordItem() == null) {
            videoInfo.setWatchRecordItem(vodVideoInfo.getWatchRecordItem());
        }

        videoInfo.setPortraitAction(videoData.portraitAction);
        videoInfo.setShowBottomPop(isShowBottomToast());
        videoInfo.setVipUrl(getVipUrl());

        videoInfo.setVodVideoClipSwitch(videoData.vodVideoClipSwitch);
        videoInfo.setVodScreenshotSwitch(videoData.vodScreenshotSwitch);
        videoInfo.setVodHighQuality(videoData.isVodHighQuality);
        videoInfo.setClarityList(videoData.clarityList);
        videoInfo.setDefinitionNameKey(videoData.definitionName);

        // 填充暂停广告
        Map<String, ArrayList<AdItem>> type2Ads = videoData.type2Ads;
        if (type2Ads != null) {
            // Only the first item under the map key "4" is used, and an empty list leaves the
            // pause ad unset.
            ArrayList<AdItem> adItems = type2Ads.get("4");
            if (adItems != null && adItems.size() > 0) {
                videoInfo.setPauseAdItemInfo(adItems.get(0));
            }
        }
        //填充顶部title信息
        VideoInfoHelper2.applyEpisodeInfo(videoInfo, this);
    }

    public String getVipUrl() {
        return vipUrl;
    }

    public void downloadCurrentVideo(AbstractVideoPresenter presenter) {
        // Uses the current vid and cid, so it follows whatever currentVideo holds at call time.
        downloadVideo(getCurrentCid(), getCurrentVid(), presenter);
    }

    public void downloadVideo(final String cid, final String vid, final AbstractVideoPresenter presenter) {
        // In audio-only mode with the network ready, it exits at once and skips the VIP check.
        if (audioOnly && NetworkUtil.isNetworkReady()){
            if (presenter != null) {
                presenter.onExit();
            }
            return;
        }
        // On onAllowed, it first points currentVideo at the requested vid, because
        // prepareOfflineVideo queries currentVideo rather than the vid argument. On onDenied, it
        // marks the current bean with 2 and exits.
        offlineDataSource.checkVip(cid, vid, new OfflineVideoDataSource.VipCheckCallback() {
            @Override

            public void onAllowed() {
                setCurrentVid(vid);
                prepareOfflineVideo(presenter);
            }

            @Override
            public void onDenied() {
                if (getCurrentVideo() != null) {
                    getCurrentVideo().setIsOffline(2);
                }
                if (presenter != null) {
                    presenter.onExit();
                }
            }
        });
    }

    /**
     * 是否存在离线缓存记录
     *
     * @return 是否存在
     */
    public boolean hasOfflineRecord(String cid, String vid) {
        // True when the offline source has any record for the cid and vid pair.
        return offlineDataSource.findRecord(cid, vid) != null;
    }

    public VideoListResult createEpisodeSelector() {
        // Built entirely from offline data. The total field receives the display mode value, and
        // the key is a fixed label.
        VideoListResult result = new VideoListResult();
        result.videos = offlineDataSource.toVideoDataList();
        result.total = offlineDataSource.getDisplayMode();
        result.key = "选集";
        return result;
    }

    /**
     * 当前弹出框的剧集列表内容
     * @param vid 当前弹出框剧集列表内容对应的vid
     */
    public VideoListResult getPlayListByKey(String vid){
        // The argument is matched with isContainDataKey like any play key. Returns null when no
        // list model contains it.
        BaseVideoListModel targetModel = getVideoListModel(vid);
        return targetModel != null ? targetModel.getPlayListWrapper() : null;
    }

    @Override
    public String toString() {
        // Dereferences getCurrentVideo, so currentVideo must be non-null when this is called.
        return "[VideoDetailDataCenter : vid=" + getCurrentVid() + ", cid=" + getCurrentCid() + ", lid=" + getCurrentLid()
                + ", playKey=" + getCurrentVideo().getPlayKey() + "]";
    }

}
