package com.tencent.videolite.android.business.videodetail.tab.ui;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;
import com.tencent.videolite.android.business.framework.model.item.DetailFollowActorItem;
import com.tencent.videolite.android.business.framework.utils.MoreUtils;
import com.tencent.videolite.android.business.videodetail.DetailFeedFloatFragment;
import com.tencent.videolite.android.business.videodetail.VideoDetailFragment;
import com.tencent.videolite.android.business.videodetail.ad.DetailAdView;
import com.tencent.videolite.android.business.videodetail.data.VideoDetailDataCenter;
import com.tencent.videolite.android.business.videodetail.data.VideoDetailDataObserver;
import com.tencent.videolite.android.business.videodetail.feed.item.DetailsIntroductionItem;
import com.tencent.videolite.android.business.videodetail.feed.item.DetailsVideoTopTabLeftPicListItem;
import com.tencent.videolite.android.business.videodetail.feed.item.TopTabTopPicHorizonListItem;
import com.tencent.videolite.android.business.videodetail.feed.model.DetailFollowActorModel;
import com.tencent.videolite.android.business.videodetail.feed.model.DetailsIntroductionModel;
import com.tencent.videolite.android.business.videodetail.feed.model.DetailsSpotLightListModel;
import com.tencent.videolite.android.business.videodetail.feed.model.DetailsVideoMixTopPicListModel;
import com.tencent.videolite.android.business.videodetail.feed.model.DetailsVideoTopPicListModel;
import com.tencent.videolite.android.business.videodetail.feed.model.TVVideoEpisodeListModel;
import com.tencent.videolite.android.business.videodetail.feed.option.BaseVideoListModel;
import com.tencent.videolite.android.business.videodetail.play.DetailPlaySchedule;
import com.tencent.videolite.android.business.videodetail.tab.icc.CoCreationIcc;
import com.tencent.videolite.android.comment_on.ui.PublishCommentViewFragment;
import com.tencent.videolite.android.component.player.MediaPlayerApi;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.refreshmanager.datarefresh.RefreshManager;
import com.tencent.videolite.android.datamodel.cctvjce.FavoriteItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONADetailFollowActorItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONADetailsSpotlightListItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONADetailsVideoMixTopPicListItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONADetailsVideoTopPicListItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONATVDetailsVideoSquareListItem;
import com.tencent.videolite.android.datamodel.cctvjce.VideoData;
import com.tencent.videolite.android.datamodel.cctvjce.VideoDetailsResponse;
import com.tencent.videolite.android.datamodel.model.VideoDetailBundleBean;
import com.tencent.videolite.android.feedplayerapi.playerlogic.PlayerInfoBean;
import com.tencent.videolite.android.util.FullScreens;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.eventbus.index.FavoriteManager;
import app.threading.ThreadDispatcher;
import app.player.videoinfo.VisibleTitleTips;
import app.videodetail.model.CidVidProvider;
import app.videodetail.recycler.RecyclerRefreshListener;
import app.feed.model.SimpleItem;
import app.component.simple.item.VideoListItem;
import app.zalrezo.model.PlayerInfoHolder;
import event.bus.EventCenter;

public class DetailFeedBaseFragment extends CommonFragment implements CidVidProvider,
        RecyclerRefreshListener, VideoDetailDataObserver.DataObserverListener, VideoDetailDataObserver.VideoUpdateListener,
        CoCreationIcc {

    public VideoDetailDataCenter mVideoDetailDataCenter;
    public RefreshManager mRefreshManager;
    public int lastPos;
    public int lastSubPos;
    public boolean hasSyncToCast;
    public boolean isFloatFragment;
    public LinearLayoutManager linearLayoutManager;
    public PublishCommentViewFragment publishCommentPopupWindow;
    public DetailAdView detailAdView;
    public VideoDetailsResponse detailResponse;
    public ViewGroup mFloatViewContainer;
    public int playerHeight;
    public VideoDetailBundleBean mVideoDetailBundleBean;
    public DetailPlaySchedule mDetailPlaySchedule;


    private void setPublishCommentDismissedListener() {
        if (publishCommentPopupWindow == null) {
            return;
        }
        // Clearing the field on dismissal means later checks see null instead of a popup that is
        // already closed.
        publishCommentPopupWindow.setDismissListener(new PublishCommentViewFragment.DismissListener() {
            @Override
            public void onDismissed() {
                publishCommentPopupWindow = null;
            }
        });
    }

    final void showVideoTitleCompleteTip() {
        VisibleTitleTips.showVisibleTitleTips(linearLayoutManager, mRefreshManager);
    }


    private void stopAdPlayer() {
        if (detailAdView == null) {
            return;
        }
        // The listener is cleared before unregistering, so no ad callback reaches this fragment
        // afterwards. Hiding the view makes isAdShowing return false from here on.
        detailAdView.setDetailAdListener(null);
        detailAdView.unregisterListeners();
        detailAdView.setVisibility(View.GONE);
    }


    private void updateFavorite(FavoriteItem favoriteItem) {
        if (favoriteItem != null) {
            // The state flag is 1 when FavoriteManager already holds this recordId and 0
            // otherwise. A null item is ignored.
            MoreUtils.updateFavorite(favoriteItem, FavoriteManager.getInstance().containsFavorite(favoriteItem.recordId) ? (byte) 1 : (byte) 0);
        }
    }


    /**
     * 保存当前播放视频的进度
     */
    private void updateFeedVideoPos() {
        if (mDetailPlaySchedule == null || mDetailPlaySchedule.getPlayerController() == null || mDetailPlaySchedule.getPlayerController().getPlayerContext() == null) {
            return;
        }
        PlayerContext playerContext = mDetailPlaySchedule.getPlayerController().getPlayerContext();
        // Progress is posted only when a vid is present, so listeners of PlayerInfoHolder never
        // receive a record without a vid.
        if (!TextUtils.isEmpty(playerContext.getVid())) {
            MediaPlayerApi mediaPlayerApi = playerContext.getMediaPlayerApi();
            PlayerInfoBean playerInfoBean = new PlayerInfoBean();
            playerInfoBean.position = mediaPlayerApi.getCurrentPosition();
            playerInfoBean.duration = mediaPlayerApi.getDuration();
            playerInfoBean.vid = playerContext.getVid();
            EventCenter.getInstance().post(new PlayerInfoHolder(playerInfoBean));
        }
    }

    /**
     * 更新浮层顶部的边距
     */
    private void updateFloatTopMargin() {
        if (mFloatViewContainer == null) {
            return;
        }
        // The container's layout params must be FrameLayout params or the cast fails. With
        // playerHeight 600 and a status bar of 72 in full screen, topMargin becomes 672. Otherwise
        // it is 600.
        FrameLayout.LayoutParams headerLayoutParams = (FrameLayout.LayoutParams) mFloatViewContainer.getLayoutParams();
        headerLayoutParams.topMargin = playerHeight;

        if (FullScreens.isEnabled()) {
            headerLayoutParams.topMargin += UIHelper.getStatusBarHeight(getContext());
        }

        mFloatViewContainer.setLayoutParams(headerLayoutParams);
    }

    private void updateFragmentBoxViewNeedConsumeTouchEvent() {
        // Applies only when this instance is the float fragment. It stops the previous page's
        // attach layer from consuming touch events.
        if (isFloatFragment && this instanceof DetailFeedFloatFragment) {
            DetailFeedFloatFragment detailFeedFloatFragment = (DetailFeedFloatFragment) this;

            if (detailFeedFloatFragment.mPrePageZalreZoApi != null
                    && detailFeedFloatFragment.mPrePageZalreZoApi.getAttachLayer() != null) {
                detailFeedFloatFragment.mPrePageZalreZoApi.getAttachLayer().setNeedConsumeTouchEvent(false);
            }
        }

    }


    private void updateLastPos(int pos, int sudPos) {
        lastPos = pos;
        lastSubPos = sudPos;
    }

    private void updateLoadingMoreModel() {
        // The loading-more state is refreshed only for a long video page that has no recommend
        // item.
        if (isLongVideoDetailPage() && !hasRecommendItem()) {
            if (mRefreshManager != null && mRefreshManager.getRecyclerHelper() != null) {
                mRefreshManager.getRecyclerHelper().updateLoadingMore();
            }
        }
    }

    private void updatePlayKey(BaseVideoListModel baseVideoListModel) {
        // mVideoDetailDataCenter and the given model must both be non-null here.
        mVideoDetailDataCenter.setCurrentPlayKey(baseVideoListModel.getDataKey());
    }




    /**
     * 更新当前播放的视频的关注列表的item
     */
    private void updatePlayingFollowItem() {
        if (mVideoDetailDataCenter == null) {
            return;
        }
        if (mRefreshManager == null || mRefreshManager.getDataHolder() == null) {
            return;
        }
        List<SimpleItem> items = mRefreshManager.getDataHolder().getItemList();
        if (items == null) {
            return;
        }
        int size = items.size();
        int index;
        // Only the first follow or introduction item is updated, because the loop breaks right
        // after it. notifyItemChanged still runs when the current video data or the model is null,
        // so that row is rebound with its old data.
        for (index = 0; index < size; index++) {
            SimpleItem item = items.get(index);
            // 关注列表
            if (item instanceof DetailFollowActorItem) {
                DetailFollowActorModel mDetailFollowActorModel = ((DetailFollowActorItem) item).getModel();
                VideoData mCurrentVideoData = mVideoDetailDataCenter.getCurrentVideoDataByVid();
                if (mCurrentVideoData != null && mDetailFollowActorModel != null) {
                    ((ONADetailFollowActorItem) mDetailFollowActorModel.mOriginData).followActorItem = mCurrentVideoData.detailFollowItem;
                    ((ONADetailFollowActorItem) mDetailFollowActorModel.mOriginData).detailFollowItemHide = mCurrentVideoData.detailFollowItemHide;
                    mDetailFollowActorModel.vid = mCurrentVideoData.vid;
                }
                mRefreshManager.getRecyclerHelper().getAdapter().notifyItemChanged(index);
                break;
            }
            if (item instanceof DetailsIntroductionItem) {
                DetailsIntroductionModel mDetailsIntroductionModel = ((DetailsIntroductionItem) item).getModel();
                VideoData mCurrentVideoData = mVideoDetailDataCenter.getCurrentVideoDataByVid();
                if (mCurrentVideoData != null && mDetailsIntroductionModel != null) {
                    mDetailsIntroductionModel.followActorItem = mCurrentVideoData.detailFollowItem;
                    mDetailsIntroductionModel.followActorItems = mCurrentVideoData.followActorList;
                    mDetailsIntroductionModel.detailFollowItemHide = mCurrentVideoData.detailFollowItemHide;
                    mDetailsIntroductionModel.tvGuideItem = mCurrentVideoData.tvGuideItem;
                }
                mRefreshManager.getRecyclerHelper().getAdapter().notifyItemChanged(index);
                break;
            }
        }
    }

    private void updateShoppingEntrance() {
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof VideoDetailFragment) {
            String shoppingTabUrl = ((VideoDetailFragment) parentFragment).getShoppingTabUrl();
            // An empty or null shopping URL hides the entrance. Nothing is updated unless the
            // parent is a VideoDetailFragment.
            boolean showShoppingEntrance = !TextUtils.isEmpty(shoppingTabUrl);
            mDetailPlaySchedule.updateShoppingEntrance(showShoppingEntrance, shoppingTabUrl);
        }
    }

    private void updateVideoBundle() {
        // The bundle keeps its cid when no detail response has arrived. mVideoDetailBundleBean
        // must already be set.
        if (detailResponse != null) {
            mVideoDetailBundleBean.cid = detailResponse.cid;
        }
    }

    @Override
    public boolean canScrollUp() {
        // Scrolling up is allowed only while playback is paused or ended, the player is not in
        // hide mode and no ad is visible. Any null in the controller chain blocks it.
        // mDetailPlaySchedule itself must already be set.
        return mDetailPlaySchedule.isPausedOrEnded()
                && mDetailPlaySchedule.getPlayerController() != null
                && mDetailPlaySchedule.getPlayerController().getPlayerContext() != null
                && mDetailPlaySchedule.getPlayerController().getPlayerContext().getPlayerInfo() != null
                && !mDetailPlaySchedule.getPlayerController().getPlayerContext().getPlayerInfo().isHideMode()
                && !isAdShowing();
    }



    public void fillDetailFeedVideoList(final RefreshManager refreshManager) {
        // Nothing is scheduled once the feed has been synced to cast.
        if (hasSyncToCast) {
            return;
        }
        ThreadDispatcher.getInstance().runOnIoThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    /**
     * 为每个包含视频数据的item设置需要的数据
     */
    public void highlightPlayingVideo() {
        // 每个item都设置一下是否是当前播放的vid
        ArrayList<SimpleItem> list = mRefreshManager.getDataHolder().getItemList();
        // Iterates over a snapshot so that changes made to the adapter list during the scan,
        // including by selectCurrentItem, cannot disturb the loop. The index i is the item's
        // position in that snapshot.
        CopyOnWriteArrayList<SimpleItem> listCopy = new CopyOnWriteArrayList<>(list);
        int i = 0;
        for (SimpleItem item : listCopy) {
            // Each view type is cast straight to its own model class, so an item whose type and
            // model do not match throws ClassCastException. j is the video's index inside the
            // item's videoList.
            if (item.getViewType() == 36) {
                // 所有关联视频
                int j = 0;
                ONATVDetailsVideoSquareListItem model = (ONATVDetailsVideoSquareListItem) ((TVVideoEpisodeListModel) item.getModel()).mOriginData;
                for (VideoData videoData : model.videoList) {
                    selectCurrentItem((VideoListItem) item, i, j, videoData);
                    j++;
                }
            }
            if (item.getViewType() == 37) {
                // 所有关联视频
                int j = 0;
                ONADetailsVideoTopPicListItem model = (ONADetailsVideoTopPicListItem) ((DetailsVideoTopPicListModel) item.getModel()).mOriginData;
                for (VideoData videoData : model.videoList) {
                    selectCurrentItem((VideoListItem) item, i, j, videoData);
                    j++;
                }
            }
            if (item.getViewType() == 54) {
                // 所有关联视频
                int j = 0;
                ONADetailsVideoMixTopPicListItem model = (ONADetailsVideoMixTopPicListItem) ((DetailsVideoMixTopPicListModel) item.getModel()).mOriginData;
                for (VideoData videoData : model.videoList) {
                    selectCurrentItem((VideoListItem) item, i, j, videoData);
                    j++;
                }
            }
            if (item.getViewType() == 66) {
                // 所有关联视频
                int j = 0;
                DetailsSpotLightListModel model = (DetailsSpotLightListModel) item.getModel();
                ONADetailsSpotlightListItem data = (ONADetailsSpotlightListItem) model.mOriginData;
                for (VideoData videoData : data.videoList) {
                    selectCurrentItem((VideoListItem) item, i, j, videoData);
                    j++;
                }
            }
            if (item.getViewType() == 116) {
                // indexOfVid gives -1 when the current vid is not in this item. If several items
                // match, the last one scanned sets lastPos and lastSubPos.
                int j = ((DetailsVideoTopTabLeftPicListItem) item).indexOfVid(mVideoDetailDataCenter.getCurrentVid());
                if (j > -1) {
                    lastPos = i;
                    lastSubPos = j;
                }
            }
            if (item.getViewType() == 119) {
                int j = ((TopTabTopPicHorizonListItem) item).indexOfVid(mVideoDetailDataCenter.getCurrentVid());
                if (j > -1) {
                    lastPos = i;
                    lastSubPos = j;
                }
            }
            i++;
        }
        // Runs only after every item has been scanned, so it sees the final lastPos and
        // lastSubPos.
        loadMoreWhenOffThreshold();
    }

    /**
     * 判断广告视图是否正在显示
     */
    public boolean isAdShowing() {
        return null != detailAdView && (View.VISIBLE == detailAdView.getVisibility());
    }

    /**
     * 判断bundle中的cid是否和mVideoDetailDataCenter中的cid不一致
     */
    public boolean isCidChanged(final VideoDetailBundleBean mVideoDetailBundleBean) {
        // Returns false when either side is missing. An empty bundle cid also counts as unchanged,
        // so only a non-empty cid that differs from the data center's cid reports a change. The
        // parameter hides the field of the same name.
        if (mVideoDetailBundleBean == null || mVideoDetailDataCenter == null) {
            return false;
        }
        String cid = mVideoDetailBundleBean.cid;
        String currentCid = mVideoDetailDataCenter.getCurrentCid();
        return (!TextUtils.isEmpty(cid) && !TextUtils.equals(cid, currentCid));
    }

    public boolean isHideMode() {
        // Returns false whenever the schedule, controller or player context is missing.
        if (mDetailPlaySchedule != null && mDetailPlaySchedule.getPlayerController() != null && mDetailPlaySchedule.getPlayerController().getPlayerContext() != null) {
            return mDetailPlaySchedule.getPlayerController().getPlayerContext().getPlayerInfo().isHideMode();
        }
        return false;
    }

    @Override
    public boolean isLongVideoDetailPage() {
        // A detail response with a non-empty cid or lid marks a long video page. A null response
        // means it is not one.
        return detailResponse != null && (!TextUtils.isEmpty(detailResponse.cid) || !TextUtils.isEmpty(detailResponse.lid));
    }



}
