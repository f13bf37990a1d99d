package com.tencent.videolite.android.business.videodetail.portrait;
import android.content.DialogInterface;
import android.text.TextUtils;
import androidx.annotation.Nullable;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.PlayerScreenStyleObserver;
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.business.videodetail.cp.CoCreationActorsDialog;
import com.tencent.videolite.android.business.videodetail.portrait.data.PortraitVideoDataObserver;
import com.tencent.videolite.android.business.videodetail.portrait.model.PortraitModel;
import com.tencent.videolite.android.business.videodetail.portrait.view.PortraitView;
import com.tencent.videolite.android.business.videodetail.tab.icc.CoCreationIcc;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.common.event.playerevents.NewContinueCastBeginEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.PortraitChangeCastDeviceEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.ResumeCastVideoModeEvent;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerStyle;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.player.meta.VideoViewScaleType;
import com.tencent.videolite.android.component.player.portraitplayer.event.ShowPortrait724NewsListDialogEvent;
import com.tencent.videolite.android.component.player.portraitplayer.ui.NewPortraitDetail724NewsListDialog;
import com.tencent.videolite.android.component.player.portraitplayer.ui.PortraitDetailVideoListDialog;
import com.tencent.videolite.android.component.refreshmanager.datarefresh.RefreshManager;
import com.tencent.videolite.android.datamodel.cctvjce.CPCidData;
import com.tencent.videolite.android.datamodel.cctvjce.FollowActorItem;
import com.tencent.videolite.android.datamodel.cctvjce.NavItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONAPortraitItem;
import com.tencent.videolite.android.datamodel.cctvjce.Paging;
import com.tencent.videolite.android.datamodel.cctvjce.PortraitDialogData;
import com.tencent.videolite.android.datamodel.cctvjce.TemplateItem;
import com.tencent.videolite.android.datamodel.model.PortraitBundleBean;
import videodetail.portrait.item.PortraitVideoItem;
import portrait.player.PortraitPlayerHelper;
import app.config.flags.RemoteConfig;
import app.zalrezo.model.SelectableItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import app.feed.model.SimpleItem;

/**
 * Portrait detail fragment that takes paged video data from PortraitVideoDataObserver and opens
 * the list, cast, 724 news and co-creation dialogs. Each data callback is ignored unless its hash
 * code matches this page's.
 */
public class PortraitCenterCommonFragment extends CommonFragment implements PortraitVideoDataObserver.VideoDataListener, CoCreationIcc {

    public static String TAG;
    public boolean canLoopPlay;
    public boolean leftScrollEnable = false;

    public PortraitView currentPortraitView;

    public PortraitDetailVideoListDialog portraitDetailVideoListDialog;

    public byte hasPrePage;
    public byte hasNextPage;
    public int currentMode;
    public RefreshManager mRefreshManager;
    public List<NavItem> navItemList;
    public String currentPlayingVid;
    public String showMoreVideoList;
    public PortraitBundleBean portraitBundleBean;
    public String mVideoTraceId;
    public String mBundleVid;
    public boolean isVisible;
    public ImpressionRecyclerView recyclerView;
    public int scrollToPos;

    public NewPortraitDetail724NewsListDialog portraitDetail724NewsListDialog;

    public void sendReportFlag(PortraitView portraitView, boolean canLoop, int curPlayType, boolean scrollDir) {
        reportPlayerVertical();
        String vid = portraitView.getCurrentVideoInfo().getVid();
        SelectableItem selectableItem = new SelectableItem();
        selectableItem.title = vid;
        // selected is always the inverse of leftScrollEnable.
        selectableItem.selected = !leftScrollEnable;
        if (portraitView != null && portraitView.getPlayContext() != null && portraitView.getPlayContext().getGlobalEventBus() != null) {
            portraitView.getPlayContext().getGlobalEventBus().post(selectableItem);
        }
    }

    public void showSeriesMoreVideoList(VideoInfo videoInfo) {
        // Posted through HandlerUtils, so the list opens in a later message instead of inside the
        // current call.
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                showMoreVideoList(videoInfo);
            }
        });
    }

    public void showMoreVideoList(VideoInfo videoInfo) {
        // Nothing is shown while the fragment is detached or being removed, when no request is
        // pending, or when videoInfo is null.
        if (isDetached() || isRemoving() || TextUtils.isEmpty(showMoreVideoList) || videoInfo == null) {
            return;
        }
        String playingVid = currentPlayingVid;
        // The bundle vid takes precedence over currentPlayingVid, and the video's own vid is used
        // only when both are empty.
        if (!TextUtils.isEmpty(mBundleVid)) {
            playingVid = mBundleVid;
        }
        if (TextUtils.isEmpty(playingVid)) {
            playingVid = videoInfo.getVid();
        }
        if (isFullList(videoInfo)) {
            showNavVideoListDialog(videoInfo.getPortraitDialogData(), videoInfo.getCpCidData(), videoInfo.getCid(), playingVid, false);
        } else if (isNavAIList(videoInfo)) {
            navItemList = videoInfo.getCpCidData().itemList;
            showAIListDialog(videoInfo.getCpCidData(), videoInfo.getCid(), playingVid, videoInfo.getmSid());
        } else {
            // This branch passes the video's own vid, not the resolved playingVid.
            showMoreVideoListDialog(videoInfo.getCpCidData(), videoInfo.getCid(), videoInfo.getVid(), false);
        }
        // showMoreVideoList acts as a one-shot request: it is cleared after a dialog is opened, so
        // later calls return at the empty check until it is set again.
        showMoreVideoList = "";
    }

    public void setPlayerScaleType() {
        if (currentPortraitView != null && currentPortraitView.getPlayContext() != null
                && currentPortraitView.getPlayContext().getVideoView() != null) {
            // Scale type is changed only for a portrait-style player on a portrait screen with
            // video info present; otherwise the current scale type stays.
            if (currentPortraitView.getPlayContext().getVideoInfo() != null
                    && currentPortraitView.getPlayContext().getPlayerStyle() == PlayerStyle.PORTRAIT_VIDEO
                    && PlayerScreenStyleObserver.isPortraitScreen()) {
                // Remote stream-ratio threshold, default 0.5. A threshold of 0 always keeps the
                // original ratio. Otherwise a stream ratio below the threshold fills the screen
                // and anything else keeps the original ratio. For example, with 0.5, a ratio of
                // 0.4 fills and 0.6 does not.
                final float threshold = RemoteConfig.getFloat("portrait_stretch_threshold", "ratio", 0.5f);
                if (threshold != 0
                        && currentPortraitView.getPlayContext().getVideoInfo().getStreamRatio() < threshold) {
                    currentPortraitView.getPlayContext().getVideoView().setScaleType(VideoViewScaleType.PLAYER_SCALE_ORIGINAL_FULLSCREEN);
                } else {
                    currentPortraitView.getPlayContext().getVideoView().setScaleType(VideoViewScaleType.PLAYER_SCALE_ORIGINAL_RATIO);
                }
            }
        }
    }

    public void showAIListDialog(CPCidData cpCidData, String cidId, String playingVid, String sid) {
        int hashCode = getPortraitDetailFrgHashCode();
        // A hash of -1 stops here before any dialog is built.
        if (hashCode == -1) {
            return;
        }
        if (isCurrentFragment() && !isRemoving() && !isDetached()) {
            showAINavAIDialog(hashCode, cpCidData, cidId, playingVid, sid);
        }
    }

    public void showProjectTvDialog() {
        if (!isCurrentFragment()) {
            return;
        }
        PlayerContext playerContext = getPlayerContext();
        if (null == playerContext) {
            return;
        }
        if (null == playerContext.getHost()) {
            return;
        }
        // The host fragment is passed only when it is a CommonFragment; otherwise null is sent.
        playerContext.getGlobalEventBus().post(new PortraitChangeCastDeviceEvent(getActivity(), playerContext.getHost().getFragment() instanceof CommonFragment ? (CommonFragment) playerContext.getHost().getFragment() : null, getFloatViewContainer(4)));
    }

    public void setSchemaPositionIfNeeded(VideoInfo videoInfo) {
        if (portraitBundleBean != null && videoInfo != null
                && Objects.equals(videoInfo.getVid(), portraitBundleBean.vid)
                && portraitBundleBean.seek != null) {
            videoInfo.setAllowSeekToSchemaPosition(true);
            // The seek value is multiplied by 1000 into a long, e.g. 90 becomes 90000. This
            // applies only when the video's vid equals the bundle vid and a seek value is present.
            videoInfo.setSchemaPosition(portraitBundleBean.seek * 1000L);
        }
    }

    public void startPlay() {
        if (currentPortraitView != null) {
            currentPortraitView.playVideoWithFlag(false, true);
        }
    }

    public void switchPlayerToDlna(PlayerContext playerContext) {
        if (playerContext != null) {
            // Resume-cast (false) is posted before continue-cast begin (true) on the same global
            // bus.
            playerContext.getGlobalEventBus().post(new ResumeCastVideoModeEvent(false));
            playerContext.getGlobalEventBus().post(new NewContinueCastBeginEvent(true));
        }
    }

    public void showNavVideoListDialog(PortraitDialogData portraitDialogData, CPCidData cpCidData, String cidId, String playingVId, boolean fromEvent) {
        int hashCode = getPortraitDetailFrgHashCode();
        if (hashCode == -1) {
            return;
        }
        if (isCurrentFragment() && !isRemoving() && !isDetached()) {
            // Only item list types 1 and 2 open the full nav dialog; any other type shows nothing.
            if (portraitDialogData.itemListType == 1 || portraitDialogData.itemListType == 2) {
                showFullNavDialog(hashCode, portraitDialogData, cpCidData, cidId, playingVId, fromEvent);
            }
        }
    }

    public void showMoreVideoListDialog(CPCidData data, String cid, String playingVId, boolean fromEvent) {
        int hashCode = getPortraitDetailFrgHashCode();
        if (hashCode == -1) {
            return;
        }
        if (isCurrentFragment() && !isRemoving() && !isDetached()) {
            portraitDetailVideoListDialog = new PortraitDetailVideoListDialog(
                    getActivity(),
                    getFloatViewContainer(1),
                    hashCode,
                    fromEvent,
                    canLoopPlay,
                    getPortraitDialogViewListener()
            );
            portraitDetailVideoListDialog.setCid(cid);
            portraitDetailVideoListDialog.setCidData(data);
            portraitDetailVideoListDialog.setCurrentPlayVid(playingVId);
            portraitDetailVideoListDialog.setTopView(getPortraitTopContainer(1));
            portraitDetailVideoListDialog.show();
        }
    }

    @Override
    public void syncVideoData(int hashCode, int pageType, List<ONAPortraitItem> items, Paging paging) {
        // Callbacks carry the hash code of the page that requested the data. A value that differs
        // from getPortraitDetailFrgHashCode() belongs to another detail page, so it is logged and
        // dropped before any list is touched.
        if (getPortraitDetailFrgHashCode() != hashCode) {
            LogTools.logInfo2(TAG, "syncVideoData hashCode not equal hashcode = " + hashCode);
            return;
        }
        List list = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            ONAPortraitItem onaPortraitItem = items.get(i);
            if (onaPortraitItem == null) {
                continue;
            }
            VideoInfo videoInfo = PortraitPlayerHelper.toVideoInfo(onaPortraitItem);
            if (videoInfo == null) {
                continue;
            }
            videoInfo.setHasNext(PortraitVideoDataCenter.getInstance().isAutoPlayNext(getPortraitDetailFrgHashCode()));
            videoInfo.addPlayerReportParam("unique_id", mVideoTraceId);
            // Only the last item of a final page (hasNextPage == 0) is forced to
            // setHasNext(false). For example, with 5 items and no next page, index 4 gets false
            // while indexes 0 to 3 keep the value from isAutoPlayNext.
            if (paging != null && paging.hasNextPage == 0 && i == items.size() - 1) {
                videoInfo.setHasNext(false);
            }
            // Each item is given this fragment as host and a reference to its own model under
            // "tag_wrapper".
            list.add(new PortraitModel(videoInfo) {
                @Override
                public SimpleItem createItem() {
                    PortraitVideoItem item = (PortraitVideoItem) super.createItem();
                    item.setHostFragment(PortraitCenterCommonFragment.this.getFragment());
                    item.setExtra("tag_wrapper", this);
                    return item;
                }
            });
        }
        // New models are appended after the existing ones, then the adapter is notified before
        // paging is updated and the page data is handled.
        mRefreshManager.getDataHolder().getModelList().addModels(list);
        recyclerView.getAdapter().notifyDataSetChanged();
        updatePaging(paging);
        handlePortraitData(pageType, true);
    }

    @Override
    public void syncPaging(int hashCode, int currentMode, Paging paging) {
        if (getPortraitDetailFrgHashCode() != hashCode) {
            LogTools.logInfo2(TAG, "syncPaging hashCode not equal hashcode = " + hashCode);
            return;
        }
        this.currentMode = currentMode;
        updatePaging(paging);
        // When paging is null, hasPrePage keeps its previous value, and the pre-page loader's
        // hasMore still follows it (1 means more).
        if (paging != null) {
            hasPrePage = paging.hasPrePage;
        }
        if (mRefreshManager != null && mRefreshManager.getContentProxy() != null) {
            mRefreshManager.getPrePageLoader().setHasMore(hasPrePage == 1);
            // Mode 1001 leaves load-more untouched; any other mode enables load-more only when
            // paging.hasNextPage == 1.
            if (paging != null && currentMode != 1001) {
                LogTools.logVerbose2(TAG, "setDataHasMore doParseForNetWork syncPaging" + (paging.hasNextPage == 1));
                mRefreshManager.setLoadMoreEnabled(paging.hasNextPage == 1);
            }
        }
    }

    @Override
    public void syncLastPageVideoData(int hashCode, List<TemplateItem> items) {
        if (getPortraitDetailFrgHashCode() != hashCode) {
            LogTools.logInfo2(TAG, "syncLastPageVideoData hashCode not equal hashcode = " + hashCode);
            return;
        }
        if (mRefreshManager == null) {
            return;
        }
        List list = new ArrayList<>();
        for (TemplateItem templateItem : items) {
            VideoInfo videoInfo = PortraitPlayerHelper.templateToVideoInfo(templateItem);
            if (videoInfo == null) {
                continue;
            }
            videoInfo.setHasNext(PortraitVideoDataCenter.getInstance().isAutoPlayNext(getPortraitDetailFrgHashCode()));
            videoInfo.addPlayerReportParam("unique_id", mVideoTraceId);
            list.add(new PortraitModel(videoInfo) {
                @Override
                public SimpleItem createItem() {
                    PortraitVideoItem item = (PortraitVideoItem) super.createItem();
                    item.setHostFragment(PortraitCenterCommonFragment.this.getFragment());
                    item.setExtra("tag_wrapper", this);
                    return item;
                }
            });
        }
        // Earlier-page items are inserted at index 0, ahead of the current content. scrollToPos is
        // then set to their count, which is the new position of the previously first item; for
        // example, 3 inserted items move it to position 3.
        mRefreshManager.getDataHolder().addItems(0, list);
        if (recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
        scrollToPos = list.size();
        if (needScroll()) {
            scrollToPos();
        }
    }


    /**
     * CoCreationIcc
     *
     * @param list
     */
    @Override
    public void showCoCreationDialog(@Nullable List<FollowActorItem> list) {
        CoCreationActorsDialog.Builder.newBuilder()
                .setHeight(AppUIUtils.dip2px(200.0F))
                .setActivity(getActivity())
                .setDialogViewListener(getPortraitDialogViewListener())
                .setActorList(list)
                .show();
    }

    /**
     * 展示724新闻列表弹窗
     *
     * @param videoInfo
     */
    public void show724NewsListDialog(ShowPortrait724NewsListDialogEvent videoInfo) {
        if (!isCurrentFragment()) {
            return;
        }
        int hashCode = getPortraitDetailFrgHashCode();
        if (hashCode == -1) {
            return;
        }

        // While a 724 dialog is visible, no second one is created.
        if (portraitDetail724NewsListDialog != null && portraitDetail724NewsListDialog.isVisible()) {
            return;
        }

        portraitDetail724NewsListDialog = new NewPortraitDetail724NewsListDialog(hashCode, videoInfo.newsData,
                videoInfo.curVid, getPortraitDialogViewListener());
        // The dialog is shown only when an activity exists and is not finishing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            portraitDetail724NewsListDialog.show(getFragmentManager(), "724NewsListDialog");
        }

        portraitDetail724NewsListDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Clearing the field on dismiss lets the next call build a new dialog.
                portraitDetail724NewsListDialog = null;
            }
        });
    }

}
