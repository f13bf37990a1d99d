package com.tencent.videolite.android.business.videodetail.tab.ui;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.PlayerScreenStyleObserver;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingDialog;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.business.videodetail.DetailCoverDialog;
import com.tencent.videolite.android.business.videodetail.DetailVideoEpisodeListDialog;
import com.tencent.videolite.android.business.videodetail.PlayerContainerView;
import com.tencent.videolite.android.business.videodetail.VideoDetailFragment;
import com.tencent.videolite.android.business.videodetail.ad.DetailAdView;
import com.tencent.videolite.android.business.videodetail.comment.ui.DetailCommentView;
import com.tencent.videolite.android.business.videodetail.cp.CoCreationActorsDialog;
import com.tencent.videolite.android.business.videodetail.data.VideoDetailDataCenter;
import com.tencent.videolite.android.business.videodetail.data.VideoDetailDataObserver;
import com.tencent.videolite.android.business.videodetail.feed.item.TopTabTopPicHorizonListItem;
import com.tencent.videolite.android.business.videodetail.feed.model.TopTabTopPicHorizonListModel;
import com.tencent.videolite.android.business.videodetail.feed.option.BaseVideoListModel;
import com.tencent.videolite.android.business.videodetail.followguide.FloatOutsideView;
import com.tencent.videolite.android.business.videodetail.followguide.FollowGuideMgr;
import com.tencent.videolite.android.business.videodetail.play.DetailPlaySchedule;
import com.tencent.videolite.android.business.videodetail.tab.icc.CoCreationIcc;
import com.tencent.videolite.android.comment_on.ui.VideoCommentDialog;
import com.tencent.videolite.android.comment_on.util.CommentRecordHelper;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.refreshmanager.datarefresh.RefreshManager;
import com.tencent.videolite.android.datamodel.cctvjce.FollowActorItem;
import com.tencent.videolite.android.datamodel.cctvjce.VideoDetailsResponse;
import com.tencent.videolite.android.datamodel.model.VideoBean;
import com.tencent.videolite.android.datamodel.model.VideoDetailBundleBean;
import com.tencent.videolite.android.util.FullScreens;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import app.welsaren.WelsaRenOperatePresenter;
import app.welsaren.BoolHolder;
import app.welsaren.Placeholder;
import app.player.videoinfo.SpotlightDetailDialog;
import app.player.videoinfo.DetailTopTabFloatView;
import app.player.videoinfo.TopPicListDialog;
import app.player.videoinfo.MixTopPicListDialog;
import app.feed.model.SimpleItem;
import app.route.SchemeRouter;
import ads.toast.FreeAdsManager;
import app.albedor.AlbeDorHelper;
import app.videodetail.model.CidVidProvider;
import app.videodetail.model.IndexedTag;
import app.videodetail.model.NamedCount;
import app.videodetail.model.PagedVideoList;
import app.videodetail.holder.VideoListEvent;
import app.video.datamodel.VideoPlayListSource;
import app.videodetail.recycler.RecyclerRefreshListener;

/**
 * Base for detail feed tabs. It keeps the play schedule, the dialogs and the refresh list in step
 * with the current video in VideoDetailDataCenter, and it handles EventBus events for video
 * clicks, sync listen and avatar updates.
 */
public class DetailFeedBaseFragment extends CommonFragment implements CidVidProvider, RecyclerRefreshListener, VideoDetailDataObserver.DataObserverListener, VideoDetailDataObserver.VideoUpdateListener, CoCreationIcc {

    public static final String eventName;
    public Boolean isLongVideoTypePage;
    public VideoDetailsResponse detailResponse;
    public int playerHeight;
    public VideoDetailDataCenter mVideoDetailDataCenter;
    public DetailPlaySchedule mDetailPlaySchedule;
    public DetailVideoEpisodeListDialog detailVideoEpisodeListDialog;
    public DetailCoverDialog detailCoverDialog;
    public MixTopPicListDialog detailVideoLeftPicMixEpisodeListDialog;
    public TopPicListDialog detailVideoLeftPicListDialog;
    public DetailTopTabFloatView topTabLeftPicListDialog;
    public SpotlightDetailDialog detailSpotLightListDialog;
    public VideoCommentDialog videoCommentNewDialog;
    public CoCreationActorsDialog coCreationActorsDialog;
    public DetailCommentView commentView;
    public RefreshManager mRefreshManager;
    public boolean isFloatFragment;
    public ViewGroup followFloatContainer;
    public FloatOutsideView followGuideParentView;
    public DetailAdView detailAdView;
    public int lastPos;
    public int lastSubPos;
    public PlayerContainerView playerContainer;
    public ImpressionRecyclerView swipeTarget;
    public LoadingDialog loadingDialog;
    public boolean isRefreshMoreSuccess;
    public boolean needUpdateVideo;
    public int mType;

    public WelsaRenOperatePresenter mWelsaRenViewHelper;
    public PlayerScreenStyleObserver.PlayerScreenStyleListener playerScreenStyleListener;

    @Override
    public void onStop() {
        super.onStop();
        if (mDetailPlaySchedule != null) {
            mDetailPlaySchedule.setCastVideoList();
        }
    }

    @Subscribe
    public void onWelsaRenMuteChangeEvent(Placeholder event) {
        if (mWelsaRenViewHelper != null) {
            mWelsaRenViewHelper.updateContent();
        }
    }

    @Subscribe
    public void onWelsaRenStateChangeEvent(BoolHolder holder) {
        if (mWelsaRenViewHelper != null) {
            // onPlayStarted runs before the requested visibility is applied.
            mWelsaRenViewHelper.onPlayStarted();
            mWelsaRenViewHelper.setRequestedVisible(holder.flag);
        }
    }

    @Subscribe
    public void onUpdateAvatarEvent(AlbeDorHelper event) {
        // Delayed by 500 ms, and commentView is read only when the runnable runs, because release
        // may have set it to null in the meantime.
        HandlerUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (DetailFeedBaseFragment.this.commentView != null) {
                    DetailFeedBaseFragment.this.commentView.loadAvatar();
                }
            }
        }, 500);
    }

    @Override
    public void onUpdateVideoData(VideoBean videoBean) {
        refreshDetailIntroItemByCurrentVideo();
        getCommentInfoFromCurrentVideo();
        updatePlayingFollowItem();
        if (mVideoDetailDataCenter != null && mVideoDetailDataCenter.getCurrentVideoDataByVid() != null) {
            // The TV guide item is passed up only when the parent is VideoDetailFragment and the
            // data center has data for the current video.
            if (getParentFragment() instanceof VideoDetailFragment) {
                ((VideoDetailFragment) getParentFragment()).setTvGuideItem(detailResponse.lid, mVideoDetailDataCenter.getCurrentVideoDataByVid().tvGuideItem);
            }
        }

    }

    @Subscribe
    public void onVideoItemClick(VideoListEvent event) {
        // Only the topmost detail fragment in an active activity handles the click, so stacked
        // detail pages do not all switch video.
        if (!isTopDetailFragment()) {
            return;
        }
        if (isActiveActivity()) {
            if (VideoListEvent.hasVideoEvent(event)) {
                // The comment record and ads are cleared first, and the play key is updated before
                // the click action runs so that the click uses the new source.
                CommentRecordHelper.Companion.getLazyInstance().clearComment();
                FreeAdsManager.getInstance().requestHide();
                //重新设置 DetailPlayKey 切换当前视频来源
                updatePlayKey(event.listModel);
                executeVideoDataClickAction(event);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The follow guide is shown only while the activity is alive.
        if (getActivity() != null && !getActivity().isFinishing()) {
            FollowGuideMgr.getInstance().showVodGuide(getActivity(), followFloatContainer, followGuideParentView);
        }
    }

    public VideoDetailBundleBean parseVideoDetailBundleBean(String jumpParam) {
        Intent intent = SchemeRouter.createJumpIntent(getContext(), jumpParam);
        return SchemeRouter.parseIntent(intent, VideoDetailBundleBean.class);
    }

    @Override
    public String provideCid() {
        // Requires mVideoDetailDataCenter to be non-null; there is no check here.
        return mVideoDetailDataCenter.getCurrentCid();
    }

    @Override
    public String provideVid() {
        return mVideoDetailDataCenter.getCurrentVid();
    }

    public void refreshCurrentVideo(VideoDetailBundleBean bundle) {
        // A null bundle or an empty vid only logs, and the current video stays as it was.
        if (mVideoDetailDataCenter != null && bundle != null && !TextUtils.isEmpty(bundle.vid)) {
            onReportGenerateExtraParams();
            // An empty cid falls back to the current one, so a bundle with only a vid keeps the
            // current cid.
            if (TextUtils.isEmpty(bundle.cid)) {
                bundle.cid = mVideoDetailDataCenter.getCurrentCid();
            }
            LogTools.reportd("PlayerTracer", "PlayerTrace_HostPlaySchedule_DetailFragment",
                    mVideoDetailDataCenter.getCurrentVid(),
                    "call setCurrentVideo onNewIntent");

            // The first trace logs the vid before the switch and the second logs the vid after it.
            mVideoDetailDataCenter.setCurrentVideoFromBundle(bundle);
            highlightPlayingVideo();

            LogTools.reportd("PlayerTracer", "PlayerTrace_HostPlaySchedule_DetailFragment",
                    mVideoDetailDataCenter.getCurrentVid(),
                    "call start onNewIntent");
            // Cleared so the flag only reflects a refresh that completes after this switch.
            isRefreshMoreSuccess = false;
            // A running ad is stopped before startPlayWithAd starts the new video.
            if (isAdShowing()) {
                stopAdPlayer();
            }
            mDetailPlaySchedule.startPlayWithAd(mVideoDetailDataCenter);
        } else {
            LogTools.reportd("PlayerTracer", "PlayerTrace_HostPlaySchedule_DetailFragment",
                    "",
                    "refreshCurrentVideo error : " + bundle);
        }

    }

    public void refreshMoreSuccess(List<SimpleItem> list) {
        isRefreshMoreSuccess = true;

        if (isFloatFragment) {
            // needUpdateVideo works once: the first response after it is set takes the full path
            // and clears it, and later responses take the quick path.
            if (needUpdateVideo) {
                mDetailPlaySchedule.onGetVideoDetailResponse(mVideoDetailDataCenter);
                needUpdateVideo = false;
            } else {
                mDetailPlaySchedule.onGetVideoDetailResponseQuick(mVideoDetailDataCenter);
            }
        } else {
            // When an ad is showing and no ad view is needed, this returns with
            // isRefreshMoreSuccess already true. It skips the shopping entrance, the highlight
            // scan, initModelLogic and the lastPos reset.
            if (!needShowAdView() && isAdShowing()) {
                return;
            }
            mDetailPlaySchedule.onGetVideoDetailResponse(mVideoDetailDataCenter);
        }

        updateShoppingEntrance();

        int position = 0;
        // Every item is scanned with its index, so the highlight position is searched across the
        // whole list.
        for (SimpleItem item : mRefreshManager.getDataHolder().getDataList()) {
            findCurrentHighlightPos(position, item);
            position += 1;
        }
        initModelLogic();

        LogTools.reportd("SimpleTracer", eventName, "", "refreshMoreSuccess()  list : " + list);
        // -1 means no remembered position. It is reset only after the highlight positions have
        // been recomputed.
        lastPos = -1;
        lastSubPos = -1;
    }

    @Override
    public void refreshRecycler() {
        if (getActivity() == null || getActivity().isFinishing() || mRefreshManager == null) {
            return;
        }
        // Off the main thread the call posts itself again, so the activity and manager checks run
        // a second time on the main thread before notifyDataHolder touches the list.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            HandlerUtils.post(new Runnable() {
                @Override
                public void run() {
                    refreshRecycler();
                }
            });
        } else {
            mRefreshManager.notifyDataHolder(mRefreshManager.getDataHolder());
        }

    }

    /**
     * 注销监听,播放组件资源释放,弹窗销毁
     */
    public void release() {
        LogTools.i(eventName, "release" + this.hashCode());
        VideoDetailDataObserver.getDataObserver().unregisterObserver(this);
        VideoDetailDataObserver.getVideoObserver().unregisterObserver(this);
        releaseFollowListener();
        if (null != mDetailPlaySchedule) {
            // A float fragment frees only its player. Otherwise releaseAll frees the whole
            // schedule.
            if (isFloatFragment) {
                mDetailPlaySchedule.releasePlayer();
            } else {
                mDetailPlaySchedule.releaseAll();
            }
        }
        if (null != detailVideoEpisodeListDialog) {
            detailVideoEpisodeListDialog.onDestroy();
        }
        if (null != detailVideoLeftPicListDialog) {
            detailVideoLeftPicListDialog.onDestroy();
        }
        if (null != detailVideoLeftPicMixEpisodeListDialog) {
            detailVideoLeftPicMixEpisodeListDialog.onDestroy();
        }
        if (null != detailSpotLightListDialog) {
            detailSpotLightListDialog.onDestroy();
        }
        if (null != detailCoverDialog) {
            detailCoverDialog.onDestroy();
        }
        if (null != topTabLeftPicListDialog) {
            topTabLeftPicListDialog.onDestroy();
        }

        if (videoCommentNewDialog != null) {
            // Listeners are detached before destroy, so no callback reaches this fragment after
            // release.
            videoCommentNewDialog.setPublishCommentDialogShowListener(null);
            videoCommentNewDialog.onDestroy();
        }

        if (commentView != null) {
            commentView.setDetailCommentListener(null);
            commentView.reset();
            // Setting this to null makes the delayed avatar load in onUpdateAvatarEvent do nothing
            // after release.
            commentView = null;
        }

        if (detailAdView != null) {
            detailAdView.setDetailAdListener(null);
            detailAdView.release();
        }
        PlayerScreenStyleObserver.getInstance().unregisterListener(playerScreenStyleListener);
        swipeTarget.setAdapter(null);
        if (null != mRefreshManager) {
            mRefreshManager.cancelRequest();
        }
        loadingDialog = null;

    }

    public void setLongVideoPage(boolean isLongVideoTypePage) {
        // Without a player container nothing changes, including isLongVideoTypePage and the page
        // id.
        if (playerContainer == null) {
            return;
        }
        if (isLongVideoTypePage) {
            // mType is 1 for the long-video page and 2 otherwise. Only the non-long page turns on
            // portrait scroll observing.
            mType = 1;
            playerContainer.setPortraitScrollObserver(false);
            playerContainer.attachObserver();
        } else {
            mType = 2;
            playerContainer.setPortraitScrollObserver(true);
            playerContainer.attachObserver();
        }
        this.isLongVideoTypePage = isLongVideoTypePage;
        setPageIdAndParams(isLongVideoTypePage);
        reportVolumeSclient();
    }

    public void setPlayerHideMode(boolean visible) {
        mDetailPlaySchedule.setPlayerHideMode(visible);
    }

    @Override
    public void showCoCreationDialog(@Nullable List<FollowActorItem> actorList) {
        int height = playerHeight;
        // In full screen inside a float fragment the status bar is subtracted, e.g. a playerHeight
        // of 600 with a 72 px bar gives 528.
        if (FullScreens.isEnabled() && isFloatFragment) {
            height = playerHeight - UIHelper.getStatusBarHeight(getContext());
        }
        coCreationActorsDialog = CoCreationActorsDialog.Builder.newBuilder()
                .setHeight(height)
                .setActivity(getActivity())
                .setActorList(actorList)
                .setOption(false)
                .setOnDismissListener(dialog -> {
                    // release does not touch this dialog, so dropping the reference on dismiss is
                    // its only cleanup.
                    coCreationActorsDialog = null;
                }).build();
    }

    /**
     * 置顶tab 同步当前播放位置到对应的数据
     */
    @Override
    public void syncPlayingPosChange(IndexedTag indexedTag) {
        BaseVideoListModel listModel = mVideoDetailDataCenter.getVideoListModel(indexedTag.tag);
        if (listModel instanceof TopTabTopPicHorizonListModel) {
            TopTabTopPicHorizonListModel horizonListModel = (TopTabTopPicHorizonListModel) listModel;
            // The tag's start becomes the option tab position and its end the playing position in
            // the horizontal list. Other model types are ignored.
            horizonListModel.currOptionTabPos = indexedTag.start;
            horizonListModel.playingRecyclerViewPos = indexedTag.end;
        }
    }

    @Override
    public void syncTopTabSelectedChange(NamedCount param) {
        ArrayList<SimpleItem> simpleItems = mRefreshManager.getDataHolder().getDataList();
        if (simpleItems == null) {
            return;
        }

        if ((mVideoDetailDataCenter.getVideoListModel(param.name) instanceof TopTabTopPicHorizonListModel)) {
            for (SimpleItem item : simpleItems) {
                // Items of view type 119 are cast to TopTabTopPicHorizonListItem, so any other
                // class reporting that type would throw ClassCastException.
                if (item.getViewType() == 119) {
                    ((TopTabTopPicHorizonListItem) item).onTabPosChanged(param);
                }
            }

        }

    }

    @Override
    public void syncVideoData(PagedVideoList pagedVideoList) {
        VideoPlayListSource videoListModel = mVideoDetailDataCenter.getVideoListModel(pagedVideoList.name);
        // Data for a name the model does not hold is dropped, and listeners are notified only
        // after the model has been updated.
        if (videoListModel == null || !videoListModel.isContainDataKey(pagedVideoList.name)) {
            return;
        }
        videoListModel.syncVideoDataFromHalfPage(pagedVideoList);
        notifyModelVideoDataListChange(pagedVideoList);
    }

}
