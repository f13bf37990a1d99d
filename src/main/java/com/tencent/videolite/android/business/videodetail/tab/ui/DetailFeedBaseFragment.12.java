package com.tencent.videolite.android.business.videodetail.tab.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.videolite.android.basicapi.PlayerScreenStyleObserver;
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.business.videodetail.PlayerContainerView;
import com.tencent.videolite.android.business.videodetail.ad.DetailAdView;
import com.tencent.videolite.android.business.videodetail.comment.ui.DetailCommentView;
import com.tencent.videolite.android.business.videodetail.data.VideoDetailDataObserver;
import com.tencent.videolite.android.business.videodetail.play.DetailPlaySchedule;
import com.tencent.videolite.android.business.videodetail.portrait.PortraitDetailFragment;
import com.tencent.videolite.android.business.videodetail.tab.icc.CoCreationIcc;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.component.player.common.event.playeruievents.CloseHostEvent;
import com.tencent.videolite.android.component.player.converter.VideoInfoWrapperConverter;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.datamodel.cctvjce.VideoDetailsRequest;
import com.tencent.videolite.android.feedplayerapi.widget.PortraitBoxView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import login.callback.LoginCallback;
import app.videodetail.model.CidVidProvider;
import app.videodetail.recycler.RecyclerRefreshListener;
import app.touch.PlaybackListener;
import app.touch.PlayerDispatcher;
import app.touch.PlayerListener;
import app.touch.PositionDispatcher;
import app.touch.PositionListener;
import app.ui.util.ActivityTracker;

public class DetailFeedBaseFragment extends CommonFragment implements CidVidProvider, RecyclerRefreshListener, VideoDetailDataObserver.DataObserverListener, VideoDetailDataObserver.VideoUpdateListener, CoCreationIcc {

    public PlayerContainerView playerContainer;

    public DetailPlaySchedule mDetailPlaySchedule;

    public PortraitBoxView boxView;
    public ImpressionRecyclerView swipeTarget;

    public VideoDetailsRequest mVideoDetailsRequest = new VideoDetailsRequest();

    /**
     * Empty strings rather than null, so these fields can be used without a null check.
     */
    public String refreshContext = "";
    public String pageContext = "";

    public Map<String, String> mExpansionMap = new HashMap<>();

    /**
     * volatile, so a write from one thread is seen by reads on other threads.
     */
    public volatile boolean mIsFragmentVisibility;
    public volatile boolean isFirstVisible = true;

    //播放器相关数据
    public Map<String,String> playerReportMap = new HashMap<>();

    public boolean isNeedShowToast = true;
    // 登录成功后是否需要重新进行用户收藏请求
    public boolean needCallFavoriteAfterLoginAndFetchFavIds = false;

    /**
     * The list is shown only in the SW portrait style. LW portrait and landscape hide it.
     */
    public PlayerScreenStyleObserver.PlayerScreenStyleListener playerScreenStyleListener = new PlayerScreenStyleObserver.PlayerScreenStyleListener() {
        @Override
        public void enterPortraitSW(Context context) {
            if (swipeTarget != null) {
                swipeTarget.setIsVisibility(true);
            }
        }

        @Override
        public void enterPortraitLW(Context context) {
            if (swipeTarget != null) {
                swipeTarget.setIsVisibility(false);
            }
        }

        @Override
        public void enterLandscapeLW(Context context) {
            if (swipeTarget != null) {
                swipeTarget.setIsVisibility(false);
            }
        }

    };

    public List feedList = new ArrayList();

    /**
     * -1 means no position has been recorded yet.
     */
    public int lastPos = -1;
    public int lastSubPos = -1;
    public boolean hasSyncToCast = false;

    public List<VideoInfo> mDetailFeedVideoList = new ArrayList<>();
    public VideoInfoWrapperConverter mVideoInfoWrapperConverter = new VideoInfoWrapperConverter();

    // 屏幕切换监听
    public PlaybackListener iPortraitScreenListener = new PlaybackListener() {
        @Override
        public void onStart() {
            if (playerContainer != null) {
                playerContainer.setPortraitScrollObserver(false);
                playerContainer.exitPortraitMode();

                // Reset to the origin so an offset applied by iScrollListener in portrait mode
                // does not carry over.
                playerContainer.scrollTo(0,0);
                playerContainer.setVisibility(View.VISIBLE);
            }
            // 移除小屏
            if (getActivity() != null && portraitFragment != null) {
                // commitAllowingStateLoss lets the removal run even after state is saved, but it
                // may be lost on restore. Nulling the field makes onEnd build a fresh fragment.
                getActivity().getSupportFragmentManager().beginTransaction().remove(portraitFragment).commitAllowingStateLoss();
                portraitFragment = null;
            }
            // boxView must already be assigned here and in onEnd, because neither call checks it
            // for null.
            boxView.setVisibility(View.GONE);
            // 继续播放
            if (mDetailPlaySchedule != null) {
                if (mDetailPlaySchedule.getPlayerController() != null) {
                    mDetailPlaySchedule.getPlayerController().resume();
                }
            }

            // This undoes the registration made in onEnd, so scroll and player events stop
            // reaching this fragment outside portrait mode.
            PositionDispatcher.getInstance().unregisterObserver(iScrollListener);
            PlayerDispatcher.getInstance().unregisterObserver(iPlayerStatusNotifyListener);
        }

        @Override
        public void onEnd() {
            // Return before touching anything when detached, so no observers get registered.
            if (getActivity() == null) {
                return;
            }
            // An existing fragment is reused, so its arguments keep the display mode that was read
            // when it was first created.
            if (portraitFragment == null) {
                portraitFragment = new PortraitDetailFragment();
                Bundle bundle = new Bundle();
                bundle.putBoolean("return_page_color_black", true);
                // true only for mode 1; modes 2, -1 and any other give false.
                bundle.putBoolean("is_long_video_type", (getDisPlayModeType() == 1));
                portraitFragment.setArguments(bundle);
            }

            if (playerContainer != null) {
                // Mode 2 turns the portrait scroll observer on and modes 1 and -1 turn it off. Any
                // other mode leaves the previous setting in place.
                if (getDisPlayModeType() == 2) {
                    playerContainer.setPortraitScrollObserver(true);
                }else if (getDisPlayModeType() == 1 || getDisPlayModeType() == -1) {
                    playerContainer.setPortraitScrollObserver(false);
                }
                playerContainer.enterPortraitMode();
            }
            // These two registrations pair with the unregistrations in onStart. Keep them
            // balanced, or listeners stay attached or are registered twice.
            PositionDispatcher.getInstance().registerObserver(iScrollListener);
            PlayerDispatcher.getInstance().registerObserver(iPlayerStatusNotifyListener);

            // The current page is recorded only when the whole controller/context chain exists.
            // The vid is stored in the type field.
            if (mDetailPlaySchedule != null && mDetailPlaySchedule.getPlayerController() != null&&mDetailPlaySchedule.getPlayerController().getPlayerContext()!=null) {
                PlayerContext playerContext = mDetailPlaySchedule.getPlayerController().getPlayerContext();

                // 记录当前视频所在页面
                ActivityTracker.ActivityInfo activityInfo = new ActivityTracker.ActivityInfo();
                activityInfo.type = playerContext.getVid();
                activityInfo.path = ActivityTracker.OLD_VIDEO_ACTIVITY;
                ActivityTracker.setCurrentActivity(activityInfo);
            }

            boxView.setVisibility(View.VISIBLE);
            boxView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            // The tag lets the fragment be found in the manager later. replace drops whatever
            // fragment was already in portrait_view.
            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.portrait_view, portraitFragment, "VideoDetailActivity").commitAllowingStateLoss();

        }
    };

    public PositionListener iScrollListener = new PositionListener() {
        @Override
        public void onPositionChanged(int sourceId, float offsetX, float offsetY, boolean isVertical) {
            // 滚动动作
            if (playerContainer != null) {
                // Only position events whose source id equals this container's identity hash move
                // it. Events from other sources, and all events while playerContainer is null, are
                // ignored.
                if (sourceId != playerContainer.hashCode()) {
                    return;
                }
                if (isVertical) {
                    // Only one axis moves per event, and the other is reset to 0. The float offset
                    // is cut to an int, so 12.7f scrolls 12 px.
                    playerContainer.scrollTo(0, (int) offsetY);
                } else {
                    playerContainer.scrollTo((int) offsetX, 0);
                }
            }


        }
    };

    // 播放器状态监听
    public boolean isPause = false;
    public PlayerListener iPlayerStatusNotifyListener = new PlayerListener() {
        @Override
        public void onPrepared() {
            if (mDetailPlaySchedule != null && mDetailPlaySchedule.getPlayerController() != null && mDetailPlaySchedule.getPlayerController().getPlayerContext() != null && mDetailPlaySchedule.getPlayerController().getPlayerContext().getMediaPlayerApi() != null) {
                // Every newly prepared video starts back at normal 1x speed.
                mDetailPlaySchedule.getPlayerController().getPlayerContext().getMediaPlayerApi().setPlaySpeedRatio(1f);
            }
        }

        @Override
        public void onPlaying() {
            if (mDetailPlaySchedule != null && mDetailPlaySchedule.getPlayerController() != null) {
                // Resume only while the container is shown, so a hidden or invisible player stays
                // paused.
                if (playerContainer.getVisibility() == View.VISIBLE) {
                    mDetailPlaySchedule.getPlayerController().resume();
                }
            }
        }

        @Override
        public void onPaused() {
        }

        @Override
        public void onData(Object o) {

        }

        @Override
        public void onFullscreenChanged(boolean isFullscreen, boolean isDoingAnimation) {
            // Any fullscreen change pauses a playing video, and marks the host as the cause of the
            // pause.
            if (mDetailPlaySchedule != null && mDetailPlaySchedule.getPlayerController() != null) {
                if (mDetailPlaySchedule.getPlayerController().isPlaying()) {
                    mDetailPlaySchedule.getPlayerController().pause(PlayerState.PAUSING_BY_HOST);
                }
            }
            if (playerContainer != null) {
                // The container becomes visible when entering fullscreen starts, and invisible
                // once leaving fullscreen has finished. The other two flag combinations leave it
                // unchanged.
                if (isFullscreen && isDoingAnimation) {
                    playerContainer.setVisibility(View.VISIBLE);
                }else if (!isFullscreen && !isDoingAnimation) {
                    playerContainer.setVisibility(View.INVISIBLE);
                }
            }
        }

        @Override
        public Object getPlayer() {
            // Callers get null when no schedule exists.
            if (mDetailPlaySchedule != null) {
                return mDetailPlaySchedule.getPlayerController();
            }
            return null;
        }
    };

    // comment listener
    public DetailCommentView.DetailCommentListener detailCommentListener = new DetailCommentView.DetailCommentListener() {
        @Override
        public void onCommentIconClick() {
            onCommentShow(null);
        }

        @Override
        public void onAddCommentClick() {
            onAddComment();
        }
    };

    // ad listener

    public DetailAdView.DetailAdListener detailAdListener = new DetailAdView.DetailAdListener() {

        @Override
        public void onLoadVideo() {
            if (mDetailPlaySchedule == null) {
                return;
            }
            // When showDetailPageAd(false) is true, the already loaded player is just started.
            // Otherwise the detail is loaded and played from scratch.
            if (showDetailPageAd(false)) {
                if (mDetailPlaySchedule.getPlayerController() != null && mDetailPlaySchedule.getPlayerController().getPlayerContext() != null && mDetailPlaySchedule.getPlayerController().getPlayerContext().getMediaPlayerApi() != null) {
                    mDetailPlaySchedule.getPlayerController().getPlayerContext().getMediaPlayerApi().startPlay();
                }
            } else {
                mDetailPlaySchedule.loadDetailAndPlay();
            }
        }

        @Override
        public void onAdLoading() {

            if (mDetailPlaySchedule != null) {
                // The current video is stopped and cleared while the ad loads.
                mDetailPlaySchedule.stopAndClearVideo();
            }
        }

        @Override
        public void onAdShown() {
            if (mDetailPlaySchedule != null) {
                mDetailPlaySchedule.setPlayerHideMode(false);
            }
        }

        @Override
        public void onAdDismissed() {
            // Milliseconds since boot, stored as a string. The value is monotonic and is not
            // wall-clock time.
            playerReportMap.put("detail_ad_end", "" + SystemClock.elapsedRealtime());
            hasWatchFullAd = true;
        }

        @Override
        public void onHideModeChanged(boolean isHidePlayerView) {
            if (mDetailPlaySchedule != null && mDetailPlaySchedule.getPlayerController() != null && mDetailPlaySchedule.getPlayerController().getPlayerContext() != null && mDetailPlaySchedule.getPlayerController().getPlayerContext().getPlayerInfo() != null) {
                mDetailPlaySchedule.getPlayerController().getPlayerContext().getPlayerInfo().setHideMode(isHidePlayerView);
                onPlayerHideModeChange(isHidePlayerView);

            }
        }

        @Override
        public void onError() {
            // The error is recorded in the report map as ad state "3".
            playerReportMap.put("ad_state", "3");
        }

        @Override
        public void onVerticalAdDismissed() {

        }

        @Override
        public void onBack() {

            if (mDetailPlaySchedule != null && mDetailPlaySchedule.getPlayerController() != null) {
                CloseHostEvent closeHostEvent = new CloseHostEvent();
                mDetailPlaySchedule.getPlayerController().sendHostEvent(closeHostEvent);
            }
        }
    };

    public int myFavritePostion = 0;

    public LoginCallback loginCallback = new LoginCallback() {

        @Override
        public void onLogin(LoginType type, int loginState, String uin) {
            super.onLogin(type, loginState, uin);
            // The callback removes itself after a login, or when the login screen is destroyed.
            // Each registration therefore fires only until one of these happens.
            LoginServer.getInstance().unregisterObserver2(this);

        }

        @Override
        public void onLoginActivityDestroy() {
            super.onLoginActivityDestroy();
            LoginServer.getInstance().unregisterObserver2(this);

        }
    };

    public boolean hasWatchFullAd;
    public String toastContent = "";
    public String vidToast = "";
    public String definitionToast = "";

    /**
     * null means not yet set, as distinct from true or false.
     */
    public Boolean isLongVideoTypePage = null;
}
