package com.tencent.videolite.android.business.videodetail.tab.ui;

import android.text.TextUtils;
import android.view.View;

import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingDialog;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.business.framework.utils.ShareUtils;
import com.tencent.videolite.android.business.videodetail.DetailFeedFloatFragment;
import com.tencent.videolite.android.business.videodetail.comment.ui.DetailCommentView;
import com.tencent.videolite.android.business.videodetail.data.VideoDetailDataCenter;
import com.tencent.videolite.android.business.videodetail.data.VideoDetailDataObserver;
import com.tencent.videolite.android.business.videodetail.feed.item.DetailsIntroductionItem;
import com.tencent.videolite.android.business.videodetail.feed.item.VideoEpisodeListItem;
import com.tencent.videolite.android.business.videodetail.feed.model.DetailsIntroductionModel;
import com.tencent.videolite.android.business.videodetail.followguide.FollowGuideMgr;
import com.tencent.videolite.android.business.videodetail.play.DetailPlaySchedule;
import com.tencent.videolite.android.business.videodetail.tab.icc.CoCreationIcc;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.player.meta.VideoInfoBuilder;
import com.tencent.videolite.android.component.refreshmanager.datarefresh.RefreshManager;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.datamodel.cctvjce.CommentIconInfo;
import com.tencent.videolite.android.datamodel.cctvjce.Impression;
import com.tencent.videolite.android.datamodel.cctvjce.ONADetailsIntroduction;
import com.tencent.videolite.android.datamodel.cctvjce.VideoData;
import com.tencent.videolite.android.datamodel.cctvjce.VideoDetailsResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ai.digest.markdown.IndexedIdList;
import app.ai.digest.markdown.PageIdProvider;
import app.impression.report.ImpressionHelper;
import app.videodetail.model.CidVidProvider;
import app.videodetail.recycler.RecyclerRefreshListener;
import app.feed.model.ActionPayload;
import app.feed.model.ItemListProvider;
import app.feed.model.SimpleItem;
import n.z.h0.a.v2.report.ParamCache;
import n.z.h0.a.v2.report.ReportCenter;

public class DetailFeedBaseFragment extends CommonFragment
        implements CidVidProvider, RecyclerRefreshListener, VideoDetailDataObserver.DataObserverListener,
        VideoDetailDataObserver.VideoUpdateListener, CoCreationIcc {

    public static final String eventName;

    public boolean isFloatFragment;

    public LoadingDialog loadingDialog;
    public VideoDetailsResponse detailResponse;
    public RefreshManager mRefreshManager;

    public View commentShade;
    public DetailCommentView commentView;
    public DetailPlaySchedule mDetailPlaySchedule;
    public ImpressionRecyclerView swipeTarget;
    /**
     * 视频详情页数据中心
     */
    public VideoDetailDataCenter mVideoDetailDataCenter;
    /**
     * These are written only when selectCurrentItem finds the current video.
     */
    public int lastPos;
    public int lastSubPos;

    private void scrollTopIfNeed(int changedPosition) {
        // The scroll to the top happens only for this change code on a related item. It is posted
        // so that it runs after the current call returns.
        if (changedPosition == 1004 && isRelatedItem()) {
            HandlerUtils.post(new Runnable() {
                @Override
                public void run() {
                    swipeTarget.scrollToPosition(0);
                }
            });
        }
    }

    private void refreshMoreFail() {
        // A float fragment also hides the attach layer of the previous page's player when loading
        // more fails.
        if (isFloatFragment && this instanceof DetailFeedFloatFragment) {
            DetailFeedFloatFragment fragment = (DetailFeedFloatFragment) this;
            if (fragment.mPrePageZalreZoApi != null
                    && fragment.mPrePageZalreZoApi.getAttachLayer() != null) {
                fragment.mPrePageZalreZoApi.getAttachLayer().setVisible(false);
            }
        }
        // The dialog is dismissed and the current video reset only while the dialog is showing and
        // the host activity is still alive. If the dialog is not showing, the data center is left
        // unchanged.
        if (loadingDialog != null && loadingDialog.isShowing() && getHostActivity() != null
                && !getHostActivity().isFinishing() && !getHostActivity().isDestroyed()) {
            mVideoDetailDataCenter.resetCurrentVideo();
            loadingDialog.dismiss();
        }
    }

    private boolean selectCurrentItem(
            ItemListProvider objectCodec, int pos, int subPos, VideoData videoData) {
        // An item counts as current only when its vid equals the data center's current vid. On a
        // match the positions are remembered. Otherwise the sub-item is deselected.
        if (videoData != null && videoData.vid.equals(mVideoDetailDataCenter.getCurrentVid())) {
            if (objectCodec instanceof VideoEpisodeListItem) {
                ((VideoEpisodeListItem) objectCodec).setSubPos(subPos);
            }
            selectSubItem(objectCodec, pos, subPos, true);
            this.lastPos = pos;
            this.lastSubPos = subPos;
            return true;
        }
        selectSubItem(objectCodec, pos, subPos, false);
        return false;
    }

    private <T extends ItemListProvider> void selectSubItem(
            T objectCodec, int pos, int subPos, boolean state) {
        // A subPos of -1 means there is no sub-item to select.
        if (subPos == -1) return;
        if (objectCodec == null) return;
        if (swipeTarget == null) return;
        ArrayList<SimpleItem> items = objectCodec.getItems();
        // An empty list or an out-of-range subPos is ignored instead of throwing.
        if (!Utils.isEmpty(items) && subPos < items.size()) {
            SimpleItem item = items.get(subPos);
            // The adapter is notified only when the selection actually changes. The payload
            // carries pos, 0 and subPos so the row can rebind just that sub-item.
            if (item.isSelected() != state) {
                item.setSelected(state);
                ActionPayload actionPayload = ActionPayload.create(pos, 0, subPos);
                if (swipeTarget.getAdapter() != null) {
                    swipeTarget.getAdapter().notifyItemChanged(pos, actionPayload);
                }
            }
        }
    }

    private void reportVolumeSclient() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page_id", PageIdProvider.getPageId());
        map.put("cancel_mute_method", 3);
        ReportCenter.getReportProvider().reportEvent("cancel_mute_status", map);
    }

    final void reportFreeAds() {
        Map<String, Object> reportMap = new HashMap<>();
        Map<String, Object> udfKv = new HashMap<>();
        udfKv.put("eid", "toast_vip");
        udfKv.put("scene", "0");
        Map<String, Object> curPg = new HashMap<>();
        Map<String, Object> refPg = new HashMap<>();
        // ref_pg sits inside cur_pg, and cur_pg sits inside udf_kv.
        refPg.put("pgid", ReportCenter.getPrePageId());
        curPg.put("ref_pg", refPg);
        // The page depth is sent as a string, for example 3 becomes "3".
        curPg.put("pg_stp", ReportCenter.getPageDepth() + "");
        curPg.put("pgid", PageIdProvider.getPageId());
        udfKv.put("cur_pg", curPg);
        reportMap.put("udf_kv", udfKv);
        // The default params are added last, so they replace any key of the same name, including
        // udf_kv.
        reportMap.putAll(ReportCenter.getReportProvider().getDefaultParams());
        MTAReport.reportWithKeyValues("imp", reportMap, "");
    }

    private Map<String, String> reportShareClick(View v) {
        Map<String, String> reportMap = new HashMap<>();
        reportMap.put("item_type", "1");
        reportMap.put("cid", ParamCache.getParam(1, "cid"));
        reportMap.put("page_id_back", ParamCache.getParam(1, "page_id_back"));
        reportMap.put("video_id", ParamCache.getParam(1, "video_id"));

        // item_id is added only when the data center has a current video. The map is also returned
        // to the caller.
        if (mVideoDetailDataCenter != null && mVideoDetailDataCenter.getCurrentVideo() != null) {
            reportMap.put("item_id", mVideoDetailDataCenter.getCurrentVideo().getVid());
        }
        reportMap.put("scene", "2");
        ReportCenter.getReportProvider().setElementParams(v, reportMap);
        return reportMap;
    }

    /**
     * 上报收藏点击
     */
    private void reportFavoriteClick(View v, byte state) {
        HashMap<String, Object> mapParams = new HashMap<>();
        mapParams.put("page_id_back", ParamCache.getParam(1, "page_id_back"));
        mapParams.put("video_id", ParamCache.getParam(1, "video_id"));
        mapParams.put("cid", ParamCache.getParam(1, "cid"));
        // A state of 0 is reported as 1, and any other value as 2.
        mapParams.put("state", state == 0 ? 1 : 2);
        ReportCenter.getReportProvider().setElementParams(v, mapParams);
    }

    private void setCommentView(CommentIconInfo commentIconInfo, boolean isFloatFragment) {
        if (commentIconInfo != null && !TextUtils.isEmpty(commentIconInfo.targetId)) {
            // The show runs after 100 ms, but the hide in the else branch is posted without delay.
            // A hide issued just after a show can therefore run first and then be undone by the
            // pending show.
            HandlerUtils.postDelayed(
                    new Runnable() {
                        @Override
                        public void run() {
                            if (commentView != null) {
                                commentView.setVisibility(View.VISIBLE);
                            }
                            if (commentShade != null) {
                                commentShade.setVisibility(View.VISIBLE);
                            }
                        }
                    },
                    100);
            VideoData videoData = mVideoDetailDataCenter.getCurrentVideoDataByVid();
            // The float fragment takes its video from its own response rather than from the data
            // center.
            if (isFloatFragment && detailResponse != null) {
                videoData = detailResponse.videoData;
            }
            if (commentView != null) {
                commentView.updateCommentVisibility(videoData);
                commentView.requestCommentNum(commentIconInfo.targetId, videoData);
            }
        } else {
            HandlerUtils.post(
                    new Runnable() {
                        @Override
                        public void run() {
                            if (commentView != null) {
                                commentView.setVisibility(View.GONE);
                            }
                            if (commentShade != null) {
                                commentShade.setVisibility(View.GONE);
                            }
                        }
                    });
        }
    }

    private void reportData() {
        VideoData videoData = detailResponse.videoData;
        // page_id_back is cleared on every call. video_id is set only when there is video data,
        // and cid only when it is non-empty, so otherwise the earlier values stay cached.
        ParamCache.putParam(1, "page_id_back", "");
        if (videoData != null) {
            FollowGuideMgr.getInstance().setStateFlag(videoData.videoType);
            ParamCache.putParam(1, "video_id", videoData.vid);
        }
        if (!TextUtils.isEmpty(mVideoDetailDataCenter.getCurrentCid())) {
            ParamCache.putParam(1, "cid", mVideoDetailDataCenter.getCurrentCid());
        }

        Impression impression = detailResponse.impression;
        if (impression != null) {
            Map<String, Object> mapParams =
                    ImpressionHelper.parseReportParamsAsObjects(impression.reportParams);
            // The impression is reported only when its params parse to a map. The eid from
            // reportKey then replaces any eid already in that map.
            if (mapParams != null) {
                mapParams.put("eid", impression.reportKey);
                ReportCenter.getReportProvider().reportEvent("imp", mapParams);
            }
        }
    }

    private void setFollowGuideFirstVideo() {
        if (detailResponse != null) {
            VideoData videoData = detailResponse.videoData;
            if (videoData != null) {
                VideoInfo videoInfo = VideoInfoBuilder.makeVideoInfo(videoData);
                FollowGuideMgr.getInstance().setVideoInfo(videoInfo);
            }
        }
    }

    /**
     * Both branches set the same extra params and differ only in the page id string.
     */
    private void setPageIdAndParams(boolean isRecommendTab) {
        if (isRecommendTab) {
            ReportCenter.getReportProvider().setPageId(getView(), "page_videoplay_long");
            ReportCenter.getReportProvider().setExtraParams(getView(), getExtraParams());
            PageIdProvider.setCurrentPageId("page_videoplay_long");
        } else {
            ReportCenter.getReportProvider().setPageId(getView(), "page_videoplay");
            ReportCenter.getReportProvider().setExtraParams(getView(), getExtraParams());
            PageIdProvider.setCurrentPageId("page_videoplay");
        }
    }

    private void setDataToDataCenter() {
        // The play key list and server tag are set before the current video is taken from the
        // response. The page index and position are then reset to 0, and the next video title is
        // updated last, once the data center holds the new state.
        mVideoDetailDataCenter.setPlayKeyList(detailResponse.sequentPlayKeys);
        mVideoDetailDataCenter.setServerTag(detailResponse.pastCoverDataKey);
        mVideoDetailDataCenter.setCurrentVideoFromResponse(detailResponse);
        mVideoDetailDataCenter.setPageIndex(0);
        mVideoDetailDataCenter.notifyPositionChanged(0);
        if (null != mDetailPlaySchedule) {
            mDetailPlaySchedule.updateNextVideoTitle();
        }
    }

    private void refreshDetailIntroItemByCurrentVideo() {
        LogTools.dispatchVerboseEvent("SimpleTracer", eventName, "", "refreshDetailIntroItemByCurrentVideo() ");
        if (mVideoDetailDataCenter == null) {
            return;
        }
        if (mRefreshManager != null && mRefreshManager.getDataBuilder() != null) {
            List<SimpleItem> itemList = mRefreshManager.getDataBuilder().getItems();
            if (itemList == null) {
                return;
            }
            final int size = itemList.size();
            for (int index = 0; index < size; index++) {
                SimpleItem item = itemList.get(index);
                if (item instanceof DetailsIntroductionItem) {
                    DetailsIntroductionModel detailsIntroductionModel =
                            ((DetailsIntroductionItem) item).getModel();

                    VideoData videoData = mVideoDetailDataCenter.getCurrentVideoDataByVid();
                    // The vid lookup can return null, in which case each field falls back to
                    // getCurrentVideoData.
                    if (videoData != null && videoData.favoriteItem != null) {
                        detailsIntroductionModel.favoriteItem = videoData.favoriteItem;
                    }
                    if (detailsIntroductionModel.favoriteItem == null) {
                        detailsIntroductionModel.favoriteItem =
                                mVideoDetailDataCenter.getCurrentVideoData().favoriteItem;
                    }

                    if (videoData != null && videoData.shareItem != null) {
                        detailsIntroductionModel.shareItem = videoData.shareItem;
                    }
                    if (detailsIntroductionModel.shareItem == null) {
                        detailsIntroductionModel.shareItem =
                                mVideoDetailDataCenter.getCurrentVideoData().shareItem;
                    }

                    if (videoData != null && videoData.likeItem != null) {
                        ((ONADetailsIntroduction) detailsIntroductionModel.mOriginData).likeItem =
                                videoData.likeItem;
                    }
                    // The like item on mOriginData keeps the value from the vid lookup when there
                    // is one and falls back to the current video data only while it is still null.
                    // The favorite and share fallbacks above follow the same order.
                    if (((ONADetailsIntroduction) detailsIntroductionModel.mOriginData).likeItem == null) {
                        ((ONADetailsIntroduction) detailsIntroductionModel.mOriginData).likeItem =
                                mVideoDetailDataCenter.getCurrentVideoData().likeItem;
                    }

                    if (videoData != null) {
                        // Unlike the fallbacks above, the model's own likeItem is overwritten as
                        // is, even with null, whenever the vid lookup returned data.
                        detailsIntroductionModel.likeItem = videoData.likeItem;
                        detailsIntroductionModel.subTitle = videoData.subTitle;
                        detailsIntroductionModel.subtitleList = videoData.subtitleList;
                        detailsIntroductionModel.briefInfo = videoData.briefInfo;
                        detailsIntroductionModel.shareSwitch =
                                ShareUtils.canShareItem(videoData.shareItem)
                                        || isCanForward(videoData.forwardItem);
                        detailsIntroductionModel.topicEntryItems = videoData.topicEntryItemList;
                        detailsIntroductionModel.vid = videoData.vid;
                    }

                    // The loop index from the data builder's list is used as the adapter position,
                    // so both lists must stay in the same order.
                    mRefreshManager.getListProxy().getAdapter().notifyItemChanged(index);
                    // Only the first DetailsIntroductionItem in the list is refreshed.
                    break;
                }
            }
        }
    }

    private void refreshDetailsIntroFavorite(
            int index, SimpleItem simpleItem, IndexedIdList indexedIdList) {
        if (simpleItem != null && simpleItem.getModel() instanceof DetailsIntroductionModel) {
            DetailsIntroductionModel detailsIntroductionModel =
                    ((DetailsIntroductionModel) simpleItem.getModel());

            // The favorite count is updated, and the click flag set, only when
            // needPrecessFavoriteEvent accepts this id list for the model.
            if (needPrecessFavoriteEvent(indexedIdList.ids, detailsIntroductionModel)) {
                detailsIntroductionModel.updateFavoriteNumByRecordKey(
                        indexedIdList.index);

                detailsIntroductionModel.isClickFav = true;
                notifySwipeTargetItemChanged(index);
            }
        }
    }

    private void releaseFollowListener() {
        // Any exception during release is swallowed, so tearing down the fragment never fails
        // here.
        try {
            if (mRefreshManager != null
                    && mRefreshManager.getListProxy() != null) {
                SimpleAdapter adapter = (SimpleAdapter) mRefreshManager.getListProxy()
                        .getAdapter();

                if (adapter != null && adapter.getDataBuilder() != null
                        && !Utils.isEmpty(adapter.getDataBuilder().getItems())) {
                    for (SimpleItem simpleItem : adapter.getDataBuilder().getItems()) {
                        if (simpleItem instanceof DetailsIntroductionItem) {
                            ((DetailsIntroductionItem) simpleItem).onDestroy();
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }
}
