package com.tencent.videolite.android.business.videodetail.tab.ui;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.inject.fragment.FragmentCollector;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.PlayerScreenStyleObserver;
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.business.framework.utils.ShareUtils;
import com.tencent.videolite.android.business.videodetail.DetailFeedFloatFragment;
import com.tencent.videolite.android.business.videodetail.PlayerContainerView;
import com.tencent.videolite.android.business.videodetail.VideoDetailCastView;
import com.tencent.videolite.android.business.videodetail.VideoDetailFragment;
import com.tencent.videolite.android.business.videodetail.ad.DetailAdView;
import com.tencent.videolite.android.business.videodetail.data.VideoDetailDataCenter;
import com.tencent.videolite.android.business.videodetail.data.VideoDetailDataObserver;
import com.tencent.videolite.android.business.videodetail.feed.model.DetailsIntroductionModel;
import com.tencent.videolite.android.business.videodetail.followguide.FollowGuideMgr;
import com.tencent.videolite.android.business.videodetail.play.DetailPlaySchedule;
import com.tencent.videolite.android.business.videodetail.tab.icc.CoCreationIcc;
import com.tencent.videolite.android.comment_on.ui.PublishCommentViewFragment;
import com.tencent.videolite.android.comment_on.ui.VideoCommentDialog;
import com.tencent.videolite.android.comment_on.util.CommentRecordHelper;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.DlnaDeviceRenameEvent;
import com.tencent.videolite.android.component.player.common.ui.EditDlnaDeviceNameDialog;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.player.utils.PictureInPictureModeObserver;
import com.tencent.videolite.android.component.player.utils.PipControllerUtils;
import com.tencent.videolite.android.component.refreshmanager.datarefresh.RefreshManager;
import com.tencent.videolite.android.datamodel.cctvjce.FavoriteItem;
import com.tencent.videolite.android.datamodel.cctvjce.VideoData;
import com.tencent.videolite.android.datamodel.cctvjce.VideoDetailsResponse;
import com.tencent.videolite.android.datamodel.model.VideoDetailBundleBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.eventbus.index.FavoriteManager;
import ads.toast.FreeAdsManager;
import app.config.flags.KvConfig;
import app.player.videoinfo.ActionPosition;
import app.lib.common.base.business.detail.feed.DetailFeedCallback;
import app.videodetail.recycler.RecyclerRefreshListener;
import app.videodetail.holder.ListModelEvent;
import app.ai.digest.markdown.IndexedIdList;
import app.feed.model.ActionPayload;
import app.feed.model.SimpleItem;
import login.callback.LoginCallback;
import model.Shaker;
import app.touch.PlaybackDispatcher;
import app.touch.PlaybackListener;
import app.touch.PlayerDispatcher;
import app.touch.PlayerListener;
import app.touch.PositionDispatcher;
import app.touch.PositionListener;
import n.z.h0.a.v2.report.ReportCenter;
import app.lib.common.base.welsaren.WelsaRenViewHelper;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Base fragment for the video detail feed tab. It reacts to detail data changes, EventBus events
 * and player dispatchers. A DetailFeedFloatFragment subclass runs as the float variant.
 */
public class DetailFeedBaseFragment extends CommonFragment implements RecyclerRefreshListener, DetailFeedCallback,
        VideoDetailDataObserver.DataObserverListener,
        VideoDetailDataObserver.VideoUpdateListener,
        CoCreationIcc {
    public boolean isLandscape4UserRequest;
    public DetailPlaySchedule mDetailPlaySchedule;
    public VideoDetailDataCenter mVideoDetailDataCenter;
    public View view;
    public Fragment host;
    public PlayerContainerView playerContainer;

    public boolean isFloatFragment;
    public List<VideoInfo> mDetailFeedVideoList;
    public volatile boolean mIsFragmentVisibility;

    public Boolean isLongVideoTypePage;
    public DetailAdView detailAdView;
    // 是否需要加载广告
    public boolean needLoadAd = false;

    public RefreshManager mRefreshManager;
    public Map<String, String> playerReportMap;
    public boolean isPause;

    public VideoDetailCastView mVideoDetailCastView;

    public LoginCallback loginCallback;
    public boolean hasSyncToCast = false;

    public VideoCommentDialog videoCommentNewDialog;
    public PublishCommentViewFragment publishCommentPopupWindow;
    public volatile boolean isFirstVisible;

    public ImpressionRecyclerView swipeTarget;

    public boolean needCallFavoriteAfterLoginAndFetchFavIds = false;
    public FavoriteItem favoriteItemAfterLoginAndFetchFavIds = null;
    public EditDlnaDeviceNameDialog editDlnaDeviceNameDialog;

    public VideoDetailsResponse detailResponse;
    public WelsaRenViewHelper mWelsaRenViewHelper;
    public VideoDetailBundleBean mVideoDetailBundleBean;
    public PlayerScreenStyleObserver.ScreenStyleListener playerScreenStyleListener;
    public PlaybackListener iPortraitScreenListener;
    public PositionListener iScrollListener;
    public PlayerListener iPlayerStatusNotifyListener;

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The feed and the sync-listen view redraw for the new configuration before the
        // orientation-specific handling.
        if (mRefreshManager != null) {
            mRefreshManager.onConfigurationChanged();
        }
        if (mWelsaRenViewHelper != null) {
            mWelsaRenViewHelper.refresh();
        }

        // Exceptions while closing the comment UI are swallowed so a rotation never crashes.
        // isLandscape4UserRequest is assigned first, so it is updated even then.
        try {
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // 横屏
                isLandscape4UserRequest = true;
                if (videoCommentNewDialog != null) {
                    videoCommentNewDialog.hide();
                    videoCommentNewDialog = null;
                }
                if (publishCommentPopupWindow != null) {
                    // The state-loss variant avoids an IllegalStateException when the rotation
                    // arrives after state has been saved. References are dropped so the dialogs
                    // are not reused after rotation.
                    publishCommentPopupWindow.dismissAllowingStateLoss();
                    publishCommentPopupWindow = null;
                }
            } else {
                // 竖屏
                isLandscape4UserRequest = false;
            }
        } catch (Exception e) {

        }

    }

    public static final String eventName;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        generateExtraParams();
        initPlayerReportMap();
        LogTools.traceStart("PlayerTracer", "PlayerTrace_Main_HostPageRender");

        // This flag is set before super.onCreate and initData run, so those already see it;
        // generateExtraParams and initPlayerReportMap run earlier and must not read it.
        isFloatFragment = (this instanceof DetailFeedFloatFragment);

        super.onCreate(savedInstanceState);
        initData();
        initWelsaRenView();
        initCastView();
        VideoDetailDataObserver.getDataObserver().registerObserver(this);
        VideoDetailDataObserver.getVideoObserver().registerObserver(this);
        EventBus.getDefault().register(this);

        // Null when this fragment is not nested in a parent fragment.
        host = this.getParentFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.videodetail_feed_tab_fragment, container, false);
        registerIcc(view);
        findViews();
        initView();
        getGlobalSwitch();
        LogTools.dispatchEvent("PlayerTracer", "PlayerTrace_Main_HostPageRender");

        PlayerScreenStyleObserver.getInstance().registerListener(playerScreenStyleListener);
        PlaybackDispatcher.getInstance().registerObserver(iPortraitScreenListener);

        FragmentCollector.onAndroidXFragmentViewCreated(this, view);
        return view;

    }

    @Override
    public void onCurrentPlayDataChanged() {
        onReportGenerateExtraParams();
        highlightPlayingVideo();
        refreshDetailIntroItemByCurrentVideo();
    }

    @Override
    public void onDestroy() {
        LogTools.logInfo2(eventName, "onDestroy" + hashCode());
        super.onDestroy();
        hasSyncToCast = false;
        // The list is emptied before updateFeedVideoPos, so positions are recomputed from an empty
        // list.
        mDetailFeedVideoList.clear();
        updateFeedVideoPos();
        ViewGroup content_vew = getHostActivity().findViewById(android.R.id.content);
        content_vew.removeView(mVideoDetailCastView);

        FollowGuideMgr.getInstance().destroy();
        LoginServer.getInstance().unregisterObserver2(loginCallback);

        // A page opened from cache hands the player back in PORTRAIT_SW style before it goes away.
        // The controller and its context may be null by now.
        if (mVideoDetailBundleBean.fromCache) {
            if (mDetailPlaySchedule.getPlayerController() != null && mDetailPlaySchedule.getPlayerController().getPlayerContext() != null) {
                mDetailPlaySchedule.getPlayerController().getPlayerContext().postPlayerScreenStyle(PlayerScreenStyle.PORTRAIT_SW);
            }
        }
        KvConfig.scratchFlag = false;

        CommentRecordHelper.Companion.getLazyInstance().clearComment();
        release();
        if (mWelsaRenViewHelper != null) {
            mWelsaRenViewHelper.release();
        }
    }

    @Override
    public void onDestroyView() {

        LogTools.logInfo2(eventName, "onDestroyView" + hashCode());
        super.onDestroyView();
        // Undoes the EventBus registration made in onCreate, so the @Subscribe handlers stop
        // receiving once the view is destroyed.
        EventBus.getDefault().unregister(this);
        if (playerContainer != null) {
            playerContainer.detachObserver();
        }

        // Detaches the view-level listeners. The playback listener was registered in onCreateView.
        PlaybackDispatcher.getInstance().unregisterObserver(iPortraitScreenListener);
        PositionDispatcher.getInstance().unregisterObserver(iScrollListener);
        PlayerDispatcher.getInstance().unregisterObserver(iPlayerStatusNotifyListener);
    }

    @Subscribe
    public void onDetailCoverItemClickEvent(ActionPosition ap) {
        // Several detail fragments can be stacked and all receive the same EventBus events. Only
        // the top one acts.
        if (!isTopDetailFragment()) {
            return;
        }
        this.onDetailCoverItemClick(ap.getAction(), ap.getPosition());
    }

    @Subscribe
    public void onCommentReplyPublishClick(ActionPayload lightActionPayload) {
        // Reply input is not opened while the activity is in picture-in-picture.
        if (PipControllerUtils.isInPip(getHostActivity())) {
            return;
        }
        if (!isTopDetailFragment()) {
            return;
        }
        onClickPublishReplyCommentExpand(lightActionPayload.getTarget());
    }

    @Override
    public void onPause() {
        super.onPause();
        isFirstVisible = false;
        // Cleared together with the list's visibility, so impression logic sees the page as hidden
        // while paused.
        mIsFragmentVisibility = false;
        if (this.swipeTarget != null) {
            this.swipeTarget.setIsVisibility(false);
        }
        if (detailAdView != null) {
            detailAdView.pauseAd();
        }
        isPause = true;
        // Drops any free-ads request still waiting, so it cannot appear over another page.
        FreeAdsManager.getInstance().cancelPending();
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode);
        // Cast controls are hidden while in picture-in-picture and shown again on leaving it.
        if (mVideoDetailCastView != null) {
            mVideoDetailCastView.setCastHidden(isInPictureInPictureMode);
        }
    }

    public void onPlayerHeightChange() {
        updateFloatTopMargin();
    }

    @Override
    public void onReportGenerateExtraParams() {
        VideoData currentVideoData = mVideoDetailDataCenter.getCurrentVideoDataByVid();
        if (currentVideoData == null) {
            return;
        }
        // The early return means the map always holds video_id. cid and lid are added only once a
        // detail response exists and the value is non-empty.
        Map<String, String> reportParam = new HashMap();
        if (currentVideoData != null) {
            reportParam.put("video_id", currentVideoData.vid);
        }
        if (detailResponse != null) {
            if(!TextUtils.isEmpty(mVideoDetailDataCenter.getCurrentCid())) {
                reportParam.put("cid", mVideoDetailDataCenter.getCurrentCid());
            }
            if(!TextUtils.isEmpty(mVideoDetailDataCenter.getCurrentLid())) {
                reportParam.put("lid", mVideoDetailDataCenter.getCurrentLid());
            }
        }
        ReportCenter.getReportProvider().setPageParams(getView(), reportParam);

    }

    @Override
    public void onResume() {
        super.onResume();
        // isFirstVisible is cleared in onPause, so the display time is recorded only on a resume
        // before any pause. It is stored as elapsed milliseconds in text form, e.g. "123456".
        if (isFirstVisible) {
            playerReportMap.put("detail_page_displayed", SystemClock.elapsedRealtime() + "");
        }
        mIsFragmentVisibility = true;//当前fragment可见
        isPause = false;//当前页面展示
        if (this.swipeTarget != null) {
            this.swipeTarget.setIsVisibility(true);
        }
        if (detailAdView != null) {
            detailAdView.onResume();
        }

        if (needLoadAd) {
            loadAd();
        }

        if (isLongVideoTypePage != null) {
            setPageIdAndParams(isLongVideoTypePage);
        }
        // Assumes detailResponse is set whenever current video data exists, since its lid is read
        // without a check.
        if (mVideoDetailDataCenter != null && mVideoDetailDataCenter.getCurrentVideoDataByVid() != null) {
            if (getParentFragment() instanceof VideoDetailFragment) {
                ((VideoDetailFragment) getParentFragment()).setTvGuideItem(detailResponse.lid, mVideoDetailDataCenter.getCurrentVideoDataByVid().tvGuideItem);
            }
        }


    }


    @Subscribe
    public void onSharedResultEvent(ShareUtils.ShareResultEvent shareResult) {
        if (shareResult == null || shareResult.shareItem == null) {
            return;
        }

        if (!isActiveActivity() || !isActiveFragment()) {
            return;
        }
        // 遍历刷新分享数
        ArrayList<SimpleItem> items = mRefreshManager.getAdapter().getItems();
        if (items != null && items.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                SimpleItem item = items.get(i);
                if (item.getModel() instanceof DetailsIntroductionModel) {
                    DetailsIntroductionModel model = (DetailsIntroductionModel) item.getModel();
                    if (this.needPrecessShareEvent(shareResult, model)) {
                        model.updateShareNum(shareResult.shareItem.shareNum);
                    }

                    // Every introduction item is redrawn, whether or not its share count changed.
                    this.notifySwipeTargetItemChanged(i);
                }
            }
        }
    }

    @Subscribe
    public void onFavoriteResultEvent(IndexedIdList recordIdsInfo) {

        if (!isActiveActivity() || !isActiveFragment()) {
            return;
        }
        // 遍历刷新收藏状态
        if (recordIdsInfo == null || Utils.isEmpty(recordIdsInfo.ids)) {
            return;
        }
        ArrayList<SimpleItem> items = mRefreshManager.getAdapter().getItems();
        if (Utils.isEmpty(items)) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            SimpleItem item = items.get(i);
            this.refreshDetailsIntroFavorite(i, item, recordIdsInfo);
        }
    }

    @Subscribe
    public void onFetchFavoriteIdsAndRefresh(FavoriteManager.FavoriteListEvent recordIdsInfo) {
        if (recordIdsInfo == null) {
            return;
        }
        // Only forced refreshes complete a favorite that was pending on login. Any early return
        // keeps the pending item, so a later forced event can still finish it.
        if (recordIdsInfo.forceRefresh) {

            if (!isActiveActivity() || !isActiveFragment() || !isTopDetailFragment()) {
                return;
            }
            if (!needCallFavoriteAfterLoginAndFetchFavIds) {
                return;
            }
            if (favoriteItemAfterLoginAndFetchFavIds == null || TextUtils.isEmpty(favoriteItemAfterLoginAndFetchFavIds.recordId)) {
                return;
            }

            // If the item is already a favorite after login, only the intro cards are redrawn;
            // otherwise the favorite call is made now. In both cases the pending state is then
            // cleared, so this runs once.
            if (FavoriteManager.getInstance().containsFavorite(favoriteItemAfterLoginAndFetchFavIds.recordId)) {
                refreshAllIntroductionItem();
            } else {
                updateFavorite(favoriteItemAfterLoginAndFetchFavIds);
            }
            needCallFavoriteAfterLoginAndFetchFavIds = false;
            favoriteItemAfterLoginAndFetchFavIds = null;
        }
    }

    @Subscribe
    public void onExpandVideoModelListDialog(ListModelEvent ev) {
        if (!isTopDetailFragment()) {
            return;
        }
        if (isActiveActivity() && ListModelEvent.hasListModel(ev)) {
            // Hides the free-ads prompt before the list dialog opens over it.
            FreeAdsManager.getInstance().requestHide();
            this.expandVideoModelListDialog(ev.listModel);
        }
    }

    // 收到离开事件时暂停正在播放的点播
    @Subscribe
    public void onLeaveStopVodEvent(Shaker sharker) {
        // Pauses only a video that is playing, not already in a pausing state, and not in
        // picture-in-picture. PAUSING_BY_HOST records that the host asked for the pause.
        if (mDetailPlaySchedule != null
                && mDetailPlaySchedule.getPlayerController() != null
                && mDetailPlaySchedule.getPlayerController().isPlaying()
                && mDetailPlaySchedule.getPlayerController().getPlayerContext() != null
                && mDetailPlaySchedule.getPlayerController().getPlayerContext().getPlayerInfo() != null
                && !PlayerState.isPausingState(mDetailPlaySchedule.getPlayerController().getPlayerContext().getPlayerInfo().getState())
                && !PictureInPictureModeObserver.isInPictureInPictureMode()) {
            mDetailPlaySchedule.getPlayerController().pause(PlayerState.PAUSING_BY_HOST);
        }
    }

    @Subscribe
    public void onShowInputDialogEvent(DlnaDeviceRenameEvent ev) {
        // A rename result or a null event only drops the dialog reference.
        if (ev == null || ev.isRename) {
            editDlnaDeviceNameDialog = null;
            return;
        }
        // The dialog is kept in the field even when the activity is finishing or has no fragment
        // manager and it is never shown.
        this.editDlnaDeviceNameDialog = new EditDlnaDeviceNameDialog(ev.deviceUdn, ev.oldName, ev.isCloudDevice, null);
        if (getHostActivity() != null && !getHostActivity().isFinishing()) {
            FragmentManager fragmentManager = getFragmentManager();
            if (fragmentManager == null) {
                return;
            }
            this.editDlnaDeviceNameDialog.show(fragmentManager, "editDlnaDeviceNameDialog");
        }
    }

}
