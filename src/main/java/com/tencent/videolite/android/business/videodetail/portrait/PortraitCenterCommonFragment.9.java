package com.tencent.videolite.android.business.videodetail.portrait;

import android.text.TextUtils;
import android.view.View;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;
import com.tencent.videolite.android.business.videodetail.portrait.data.PortraitVideoDataObserver;
import com.tencent.videolite.android.business.videodetail.portrait.view.PortraitView;
import com.tencent.videolite.android.business.videodetail.portrait.widget.PortraitLayoutManager;
import com.tencent.videolite.android.business.videodetail.tab.icc.CoCreationIcc;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.component.player.DlnaPlayMgr;
import com.tencent.videolite.android.component.player.common.event.playerevents.PlayNextSwitchChangeEvent;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.refreshmanager.datarefresh.RefreshManager;
import com.tencent.videolite.android.datamodel.cctvjce.PortraitVideoListRequest;
import com.tencent.videolite.android.datamodel.model.WatchRecord;
import java.util.List;
import java.util.Map;
import app.account.AccountManager;
import portrait.player.PortraitPlayerHelper;
import app.video.preload.PortraitPreloadListener;
import login.callback.LoginCallback;
import app.pagelist.state.DataParser;
import app.watchrecord.WatchRecordFactory;
import app.touch.ToggleListener;
import n.z.h0.a.watchrecord.WatchRecordLogic;
import n.z.h0.a.watchrecord.WatchRecordManager;

public class PortraitCenterCommonFragment extends CommonFragment implements PortraitVideoDataObserver.Listener,
        CoCreationIcc {

    public RefreshManager mRefreshManager;
    public PortraitLayoutManager portraitLayoutManager;
    public byte hasPrePage;
    public PortraitView currentPortraitView;
    public boolean isFirstFeedVideoShow;
    public String mBundleCid;
    public String mBundleLid;
    public String mBundleVid;
    public String requestServerFrom;
    public Map<String, String> mExpansionMap;
    public int mPlayableCardType = -1;
    public String refreshContext = "";
    public String pageContext = "";
    public boolean isFirstFlag = true;
    public boolean isLoginChange = false;

    public boolean isLoadSuccess = false;
    public int scrollToPos = -1;
    public int requestPosition = 0;

    /**
     * No-op when the view or its play context is missing; the long position is narrowed to int for
     * seekToAccuratePos.
     */
    public void synchronousSeekToPosition(PortraitView viewHolder, long seekPosition) {
        if (viewHolder != null && viewHolder.getPlayContext() != null) {
            viewHolder.getPlayContext().getMediaPlayerApi().seekToAccuratePos((int) seekPosition);
        }
    }

    public boolean firstScrollToOtherPos = false;
    public boolean needUpdateVideoInfo = false;
    public String initDataKey = "";
    public boolean canLoopPlay = false;

    public boolean leftScrollEnable = true;
    public boolean requestMoreFail = false;

    public boolean needReload = false;
    public boolean needHideQuickPortrait = false;


    public int getLayoutResourceId() {

        return 0;
    }


    public View getLoadingView() {
        return null;
    }

    public void initComplete(View view, int position) {

    }

    @Override
    public boolean isViewPageFragment() {
        return true;
    }

    public void tryPlayVideoOnPageVisible() {
        if (isFirstFeedVideoShow) {
            PlayerContext playerContext = getPlayerContext();
            // This path needs a non-VIP-layer player that reports casting and has both player info
            // and video info.
            if (playerContext != null && !playerContext.isVipLayer() && playerContext.isCasting() && playerContext.getPlayerInfo() != null
                && playerContext.getVideoInfo() != null) {
                // Reload locally only when DLNA is not casting, or when it is casting a different
                // non-empty vid than this player's vid; otherwise the cast session keeps the
                // video.
                if (!DlnaPlayMgr.getInstance().isCasting() || (DlnaPlayMgr.getInstance().isCasting() && DlnaPlayMgr.getInstance().getCurVideoInfo() != null && !TextUtils.isEmpty(DlnaPlayMgr.getInstance().getCurVideoInfo().getVid()) && !DlnaPlayMgr.getInstance().getCurVideoInfo().getVid().equals(playerContext.getVid()))) {
                    playerContext.getMediaPlayerApi().switchVideoMediaPlayer();
                    // lastUpdateTime is a shared static resume point used once: it is copied into
                    // the video info before loadVideo and reset to 0 so a later load does not seek
                    // to it again.
                    if (PortraitPlayerHelper.lastUpdateTime > 0) {
                        playerContext.getVideoInfo().setCurrentPosition(PortraitPlayerHelper.lastUpdateTime);
                        PortraitPlayerHelper.lastUpdateTime = 0;
                    }
                    playerContext.getMediaPlayerApi().loadVideo(playerContext.getVideoInfo());
                    // Loop state is refreshed between load and start so the new media player gets
                    // the current play-next setting.
                    updateLoopState();
                    playerContext.getMediaPlayerApi().startPlay();
                }
            }
        } else {
            if (currentPortraitView != null && !isFirstFeedVideoShow
                    && !isShowingCutImage(currentPortraitView.getPlayContext())
                    && !isShowingCutVideo(currentPortraitView.getPlayContext())) {
                if (isLoginChange && currentPortraitView.isVipVideo2()) {
                    // After a login change, VIP videos wait 1000 ms before resuming so the VIP
                    // layer can react to the new account state.
                    HandlerUtils.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The view may be cleared during the delay, so it is checked again
                            // when the runnable runs.
                            if (currentPortraitView == null) {
                                return;
                            }
                            // 需要在延迟的时候判断一下vip状态
                            if ((AccountManager.getInstance() != null && AccountManager.getInstance().isVip()) || !currentPortraitView.isVipLayerShowing()) {
                                currentPortraitView.onFragmentVisible();
                            }

                        }
                    }, 1000);
                } else {
                    // Switch players only when no VIP layer covers the view and player info
                    // exists.
                    if (!currentPortraitView.isVipLayerShowing() && currentPortraitView.getPlayContext() != null && currentPortraitView.getPlayContext().getPlayerInfo() != null) {
                        switchMediaPlayer();
                    }
                }
            }
        }
    }

    @Override
    public void updateLoopState() {
        // Only the fragment currently shown posts loop events, so hidden fragments do not change
        // the shared player.
        if (!isCurrentFragment()) {
            return;
        }
        if (isFirstFeedVideoShow) {
            if (getPlayerContext() != null) {
                getPlayerContext().getGlobalEventBus().post(new PlayNextSwitchChangeEvent());
                // While any float view or dialog is open, loopback is forced on; this method never
                // turns it off.
                if (getFloatViewAndDialogCount() > 0) {
                    getPlayerContext().setLoopback(true);
                }
            }
            return;
        }
        if (currentPortraitView != null && currentPortraitView.getPlayContext() != null) {
            currentPortraitView.getPlayContext().getGlobalEventBus().post(new PlayNextSwitchChangeEvent());
        }
    }

    /**
     * While the seek bar holds the touch, vertical paging and pull-to-refresh are both disabled.
     * mRefreshManager must be set before this fires.
     */
    public ToggleListener seekBarInterceptListener = new ToggleListener(
        ) {
        @Override
        public void onEnabledChanged(boolean enabled) {
            if (portraitLayoutManager != null) {
                portraitLayoutManager.setCanVerticalScroll(!enabled);
            }
            if (enabled) {
                mRefreshManager.getRefreshLayout().setRefreshEnabled(false);
            } else {
                // On release, pull-to-refresh comes back only when hasPrePage is 1.
                mRefreshManager.getRefreshLayout().setRefreshEnabled(hasPrePage == 1 ? true : false);
            }

        }
    };

    public LoginCallback mLoginCallback = new LoginCallback() {
        @Override
        public void onLogin(LoginType loginType, int retCode, String retMsg) {
            // Only retCode 0 marks a login change; the flag is not cleared here.
            if (retCode == 0) {
                isLoginChange = true;
            }
        }

        @Override
        public void onLogout(LoginType loginType, int retCode) {

        }
    };

    public boolean doParseForNetWork(final int loadType, final Object obj, List mUIPageList, DataParser.ParseResult result, int versionType) {
        return false;

    }

    public void loadMoreSuccess() {

    }

    public boolean interceptByCustomRequest() {
            return false;
    }

    public PortraitVideoListRequest createFeedListRequest() {
        PortraitVideoListRequest portraitVideoListRequest = new PortraitVideoListRequest();
        portraitVideoListRequest.vid = mBundleVid;
        portraitVideoListRequest.cid = mBundleCid;
        portraitVideoListRequest.lid = mBundleLid;
        // historyVid stays "" when there is no watch record manager or no cached record.
        portraitVideoListRequest.historyVid = "";
        WatchRecordLogic watchRecordLogic = WatchRecordManager.getManager();
        if (watchRecordLogic != null) {
            WatchRecord tempRecord = (WatchRecord) watchRecordLogic.getCachedRecord(
                WatchRecordFactory.buildCidFirstKey(mBundleLid, mBundleCid, mBundleVid, ""));
            if (tempRecord != null) {
                portraitVideoListRequest.historyVid = tempRecord.getWatchRecordV1().vid;
            } else {
                portraitVideoListRequest.historyVid = "";
            }
        }
        portraitVideoListRequest.serverFrom = requestServerFrom;
        portraitVideoListRequest.expansionMap = mExpansionMap;
        return portraitVideoListRequest;
    }

    public PortraitPreloadListener onPageScrollListener = new PortraitPreloadListener() {
        @Override
        public void onItemSelected(final int position) {
            // needReload is set before scrolling so the selected page loads its video.
            needReload = true;
            scrollToPos(position);
        }


        @Override
        public void onReset() {
            if (getPlayerContext() != null && getPlayerContext().getPlayerInfo() != null) {
                // The drag flag is raised on reset and cleared in onRelease; updateLoopState runs
                // after each change so the event reflects the drag state.
                getPlayerContext().getPlayerInfo().setPortraitScrollDragging(true);
            }
            updateLoopState();
        }

        @Override
        public void onItemAttached(int position, View itemView) {

            pageRelease(position, itemView);
        }

        @Override
        public void onItemDetached(int position, final View itemView) {

            samePageSelected(position, itemView);
        }

        @Override
        public void onRelease() {
            // Cleared only if it was set, so a release without a reset posts no loop event.
            if (getPlayerContext() != null && getPlayerContext().getPlayerInfo() != null && getPlayerContext().getPlayerInfo().isPortraitScrollDragging()) {
                getPlayerContext().getPlayerInfo().setPortraitScrollDragging(false);
                updateLoopState();
            }
        }

        @Override
        public void onItemClick(View v, int position) {
            initComplete(v, position);

        }

        @Override
        public void onItemFocusChanged(int position, boolean hasFocus, View view) {
            pageSelected(position, hasFocus, view);
        }
    };


    public void setPreloadListener() {
    }

    public void handlePortraitData(final int pos, boolean issuccess) {

    }

    public CommonFragment getFragment() {
        return this;
    }

    public void getQuickVideoPosition(){

    }

    public void hideQuickPortraitView(boolean isSkipKeyFrame) {

    }

    public void scrollToPos() {

    }



    public void scrollToPos(int pos) {

    }

    public void scrollToPosAndLoadVideo() {

    }

    public void smoothScrollToPosition(int position) {

    }
}
