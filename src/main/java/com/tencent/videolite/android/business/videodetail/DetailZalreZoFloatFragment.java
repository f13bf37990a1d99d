/*
 * Hosts a floating video-detail page whose feed items play through a ZalreZoApi, and coordinates
 * that feed playback with the detail player driven by mDetailPlaySchedule. initZalreZo builds the
 * API and wraps it in ZalreZoApiProxy, and the refresh manager hands that proxy to every
 * PlayFollowable item view. Item play requests therefore come back through onFeedPlayItem, which
 * may pause or hide the detail player before the real delegate plays. The lifecycle methods switch
 * page activity on and off, and onDestroyView records which player was in use and hands that state
 * to mFirstZalreZoApi's attach layer. onDestroy releases the proxy and sets it to null, so every
 * delayed task re-checks it before use.
 */
package com.tencent.videolite.android.business.videodetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.tencent.qqlive.module.videoreport.inject.fragment.FragmentCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;
import com.tencent.videolite.android.business.videodetail.play.DetailPlaySchedule;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.common.event.playeruievents.MainControllerVisibilityEvent;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.datamodel.model.LongPlayerZoomEvent;
import com.tencent.videolite.android.datamodel.model.VideoSoundBean;
import com.tencent.videolite.android.feedplayerapi.attachlogic.AttachLayerLiteImpl;
import com.tencent.videolite.android.feedplayerapi.attachlogic.BaseAttachLayer;

import java.util.HashMap;
import java.util.List;

import app.player.videoinfo.TextHolder;
import app.player.videoinfo.DelegatingVideoPlayer;
import app.ai.digest.markdown.PlayerFlags;
import app.ai.digest.markdown.PageIdProvider;
import app.player.callback.PlayFollowable;
import app.feed.player.detail.PlayerCondition;
import app.feed.player.detail.ZalreZoApi;
import app.feed.player.detail.ZalreZoApiBuilder;
import app.zalrezo.model.PlayerEventHolder;
import app.player.core.PlayerStateController;
import app.player.core.PlayerCommand;
import app.player.core.PlayerEvent;
import app.player.core.PlayerEventCardListener;
import app.player.playable.PlayableCard;
import n.z.h0.a.v2.report.ReportCenter;

public class DetailZalreZoFloatFragment extends DetailFeedFloatFragment {
    public static final int CLICK_TIME = 200;
    public static final int PLAY_NEXT_DELAY_TIME = 500;
    public static final int PRELOAD_VIDEO_NUM = 3;
    public static final String TAG = "DetailFeedFloatFrag";
    /**
     * The API built in initZalreZo; playNext on the detail list's end and the rebuild after
     * loading more act on it directly rather than through the proxy.
     */
    public ZalreZoApi mRealPlayerApi;
    /**
     * Wraps mRealPlayerApi and is what item views receive; it is null before onCreateView and
     * after onDestroy.
     */
    public ZalreZoApiProxy mZalreZoApiProxy;
    public CommonActivity.BackPressListener mBackPressProxy;
    /**
     * Result of useFeedView, captured at the start of onDestroyView so that getBackData can read
     * it.
     */
    public int useFeedViewFlag;
    /**
     * Last item passed to ZalreZoApiProxy.playWithParams; onChangeAttachLayerPositionEvent
     * compares the proxy's source against it.
     */
    public PlayableCard playableItem;

    /**
     * Given to the proxy in initZalreZo and again in onDestroy just before release; only stop does
     * anything here.
     */
    public PlayerStateController detailFragmentEventListener = new PlayerStateController() {
        @Override
        public boolean isReady() {
            return false;
        }

        @Override
        public void start() {
        }

        // Deactivates the detail player's controller, and hides the cast view only when it is
        // currently visible.
        @Override
        public void stop() {
            mDetailPlaySchedule.getPlayerController().setActive(false);
            if (mVideoDetailCastView != null &&  mVideoDetailCastView.getVisibility() == View.VISIBLE) {
                mVideoDetailCastView.setVisibility(View.GONE);
            }
        }

        @Override
        public void pause() {
        }

        @Override
        public void resume() {
        }
    };

    /**
     * Ignores type 1 and any type other than 6 and 102; type 6 data is cast to VideoSoundBean
     * without a type check.
     */
    public PlayerEventCardListener mPlayerEventCallback = new PlayerEventCardListener() {
        @Override
        public void onPlayerEvent(PlayerEvent event, PlayableCard playable) {
            if (event.getType() != 1) {
                if (event.getType() == 6) {
                    VideoSoundBean videoSoundBean = (VideoSoundBean) event.getData();
                    if (videoSoundBean.soundState == 0) {
                        PlayerFlags.setAutoPlayEnabled(false);
                    }
                } else if (event.getType() == 102) {
                    // The delay is a literal 500 ms, and the proxy is re-checked inside the task
                    // because onDestroy may have set it to null in the meantime.
                    HandlerUtils.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mZalreZoApiProxy != null) {
                                mZalreZoApiProxy.playNext();
                            }
                        }
                    }, 500L);
                }
            }
        }
    };

    /**
     * Walks up from container to the nearest ancestor ViewPager; a null container or a chain
     * without one passes null to setViewPager.
     */
    private void initZalreZo(@Nullable ViewGroup container) {
        ViewPager parentViewPager = null;
        ViewGroup viewGroup = container;
        // The loop stops at the first ViewPager or at the first node whose parent is not a
        // ViewGroup, so the cast in the update step never fails.
        for (; viewGroup != null; viewGroup = (ViewGroup) viewGroup.getParent()) {
            if (viewGroup instanceof ViewPager) {
                parentViewPager = (ViewPager) viewGroup;
                break;
            }
            if (!(viewGroup.getParent() instanceof ViewGroup)) {
                break;
            }
        }
        // The same swipeToLoadLayout serves as both the fullscreen and the float container, and
        // the three class constants are passed as the min duration, max duration and position
        // values.
        mRealPlayerApi = ZalreZoApiBuilder.create()
                .setTag(host)
                .setViewPager(parentViewPager)
                .setParentContainer(swipeTarget)
                .setFullscreenContainer(swipeToLoadLayout)
                .setFloatContainer(swipeToLoadLayout)
                .setAutoPlay(true)
                .setMinDuration(CLICK_TIME)
                .setMaxDuration(PLAY_NEXT_DELAY_TIME)
                .setPosition(PRELOAD_VIDEO_NUM)
                .setFloatMode(true)
                .setCallback(new PlayerCondition() {
                    // Allows play only while the previous page's current player exists and is
                    // playing; if there is no previous API or no current player, the answer is
                    // false.
                    @Override
                    public boolean canPlay() {
                        if (mPrePageZalreZoApi == null || mPrePageZalreZoApi.getCurrentPlayer() == null) {
                            return false;
                        }
                        return mPrePageZalreZoApi.getCurrentPlayer().isPlaying();
                    }
                })
                .setNeedReport(true)
                .build();

        // The proxy captures the API built at this moment, so the callbacks registered next are
        // attached through the proxy.
        ZalreZoApi zalreZoApi = mRealPlayerApi;
        mZalreZoApiProxy = new ZalreZoApiProxy(zalreZoApi);
        mZalreZoApiProxy.setPlayerEventCallback(mPlayerEventCallback);
        mZalreZoApiProxy.setDetailFragmentEventListener(detailFragmentEventListener);
    }

    /**
     * The listener reads mZalreZoApiProxy each time a view holder is created, so holders made
     * after initZalreZo receive the live proxy rather than the value at registration.
     */
    @Override
    public void onRefreshManagerCreate() {
        super.onRefreshManagerCreate();
        ((SimpleAdapter) mRefreshManager.getListView().getAdapter()).addOnViewHolderListener(new SimpleAdapter.ViewHolderListener() {
            @Override
            public void onViewCreated(RecyclerView.ViewHolder vh, int viewType) {
                View itemView = vh.itemView;
                if (itemView instanceof PlayFollowable) {
                    ((PlayFollowable) itemView).setPlayerApi(mZalreZoApiProxy);
                }
            }

            @Override
            public void onViewBound(RecyclerView.ViewHolder vh, int position) {
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The order matters: super builds the view first, then the player API is created, the
        // unmute report is sent and the back-press proxy is registered, each time the view is
        // created.
        View root = super.onCreateView(inflater, container, savedInstanceState);
        initZalreZo(container);
        reportVolumeSclient();
        registerBackPress();
        FragmentCollector.onAndroidXFragmentViewCreated(this, root);
        return root;
    }

    /**
     * Sends a cancel_mute_status event carrying the current page id and a fixed method value of 3.
     */
    private void reportVolumeSclient() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page_id", PageIdProvider.getCurrentPageId());
        map.put("cancel_mute_method", 3);
        ReportCenter.getReportProvider().reportSimpleEvent("cancel_mute_status", map);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Page activity follows the fragment's pause and resume, but only once the proxy exists.
        if (mZalreZoApiProxy != null) {
            mZalreZoApiProxy.setPageActive(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mZalreZoApiProxy != null) {
            mZalreZoApiProxy.setPageActive(true);
            // The cover is shown 300 ms after resume, and the null re-check covers the case where
            // the fragment is destroyed before the task runs.
            HandlerUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mZalreZoApiProxy != null) {
                        mZalreZoApiProxy.showCover();
                    }
                }
            }, 300);
        }
    }

    @Override
    public void onDestroyView() {
        // This must run before pausePlayer, because useFeedView reads isPlaying on the previous
        // page's API, and pausing first could turn a 1 into a 0.
        useFeedViewFlag = useFeedView();

        // Copies the state into the first API's attach layer while the proxy's player view is
        // still attached, so its screen location is still valid.
        getBackData();

        // Clearing the schedule callback after pausing keeps later schedule events from reaching
        // this fragment while it is being torn down.
        pausePlayer();
        if (mDetailPlaySchedule != null) {
            mDetailPlaySchedule.setScheduleCallback(null);
        }

        removeDetailFragment();

        // Runs before super.onDestroyView, and only when the arguments ask for it.
        releaseUselessPlayer();
        super.onDestroyView();
    }

    /**
     * Applies only when the first API's attach layer is an AttachLayerLiteImpl; fields already set
     * there are never overwritten.
     */
    private void getBackData() {
        if (mFirstZalreZoApi != null && mFirstZalreZoApi.getAttachLayer() != null) {
            BaseAttachLayer layeFormer = mFirstZalreZoApi.getAttachLayer();
            if (layeFormer instanceof AttachLayerLiteImpl) {
                AttachLayerLiteImpl layer1 = (AttachLayerLiteImpl) layeFormer;
                // animState of -1 is treated as unset, so the first fragment to be destroyed
                // writes its useFeedViewFlag and later ones leave it alone.
                if (layer1.animState == -1) {
                    layer1.animState = useFeedViewFlag;
                }
                if (mZalreZoApiProxy != null && mZalreZoApiProxy.getAttachLayer() != null) {
                    View view = mZalreZoApiProxy.getAttachLayer().getPlayerView();
                    // With flag 2, offsetY takes the proxy player view's on-screen y coordinate.
                    // For example, a view at y = 420 sets offsetY to 420, but only if offsetY is
                    // still 0.
                    if (useFeedViewFlag == 2 && view != null) {
                        int[] location = new int[2];
                        view.getLocationOnScreen(location);
                        if (layer1.offsetY == 0) layer1.offsetY = location[1];
                    }
                }
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The layer callback is set before release, and the field is set to null afterwards so
        // that pending delayed tasks, back presses and event handlers become no-ops.
        if (mZalreZoApiProxy != null) {
            mZalreZoApiProxy.setLayerCallback(detailFragmentEventListener);
            mZalreZoApiProxy.release();
            mZalreZoApiProxy = null;
        }
        unregisterBackPress();
    }

    /**
     * Pauses the previous page's player as paused by host, unless that player reports that it
     * should keep playing, and then posts a visibility event to the detail player's global bus
     * when the whole chain is non-null.
     */
    private void pausePlayer() {
        if (mPrePageZalreZoApi != null && mPrePageZalreZoApi.isPlaying() && mPrePageZalreZoApi.getCurrentPlayer() != null && !mPrePageZalreZoApi.getCurrentPlayer().shouldKeepPlaying()) {
            mPrePageZalreZoApi.pausePlay(PlayerState.PAUSING_BY_HOST);
        }

        if (mDetailPlaySchedule != null && mDetailPlaySchedule.getPlayerController() != null && mDetailPlaySchedule.getPlayerController().getPlayerContext() != null
                && mDetailPlaySchedule.getPlayerController().getPlayerContext().getGlobalEventBus() != null) {
            mDetailPlaySchedule.getPlayerController().getPlayerContext().getGlobalEventBus().post(new MainControllerVisibilityEvent(2));
        }
    }

    /**
     * Returns true only when it has just paused the detail player and switched it into hide mode;
     * it returns false if the player is already hidden or any link in the chain is null.
     */
    private boolean checkHideDetailPlayer() {
        if (mDetailPlaySchedule != null && mDetailPlaySchedule.getPlayerController() != null && mDetailPlaySchedule.getPlayerController().getPlayerContext() != null &&
                mDetailPlaySchedule.getPlayerController().getPlayerContext().getPlayerInfo() != null && !mDetailPlaySchedule.getPlayerController().getPlayerContext().getPlayerInfo().isHideMode()) {
            mDetailPlaySchedule.getPlayerController().pause();
            mDetailPlaySchedule.setPlayerHideMode(true);
            return true;
        }
        return false;
    }

    /**
     * With no arguments, a missing key or a false value, nothing is released; only a true
     * isRemoveUseless releases the detail player's controller.
     */
    private void releaseUselessPlayer() {
        LogTools.logInfo2(TAG, "releaseUselessPlayer");
        Bundle args = getArguments();
        if (args == null || !args.containsKey("isRemoveUseless") || !args.getBoolean("isRemoveUseless")) {
            return;
        }

        if (mDetailPlaySchedule != null && mDetailPlaySchedule.getPlayerController() != null) {
            LogTools.logInfo2(TAG, "release");
            mDetailPlaySchedule.getPlayerController().release();
        }
    }

    /**
     * Leaving hide mode stops feed playback; in both cases the cover is shown and full screen is
     * set to the opposite of the hide flag.
     */
    @Override
    public void onPlayerHideModeChange(boolean isHideMode) {
        if (mZalreZoApiProxy == null) return;
        if (!isHideMode) {
            mZalreZoApiProxy.stopPlay();
        }
        mZalreZoApiProxy.showCover();
        mZalreZoApiProxy.setFullScreen(!isHideMode);
    }

    /**
     * Any PlayerEventHolder event triggers playLastPlayableItem, which acts only for the fragment
     * tagged FLOAT_DETAIL_FIRST_FRAGMENT.
     */
    @org.greenrobot.eventbus.Subscribe
    public void onPopOtherDetailFragmentEvent(PlayerEventHolder event) {
        playLastPlayableItem();
    }

    /**
     * Only the top detail fragment reacts, and only when the proxy and the whole global-bus chain
     * exist.
     */
    @org.greenrobot.eventbus.Subscribe
    public void onLongPlayerZoomEvent(LongPlayerZoomEvent event) {
        if (!isTopDetailFragment()) {
            return;
        }
        if (mZalreZoApiProxy != null && mDetailPlaySchedule != null && mDetailPlaySchedule.getPlayerController() != null
                && mDetailPlaySchedule.getPlayerController().getPlayerContext() != null
                && mDetailPlaySchedule.getPlayerController().getPlayerContext().getGlobalEventBus() != null) {
            mDetailPlaySchedule.getPlayerController().getPlayerContext().getGlobalEventBus().post(new MainControllerVisibilityEvent(1));
            mZalreZoApiProxy.showCover();
        }
    }

    /**
     * Scrolling is re-enabled only if the proxy is still playing the same source as the last item
     * routed through playWithParams.
     */
    @org.greenrobot.eventbus.Subscribe
    public void onChangeAttachLayerPositionEvent(TextHolder changeEvent) {
        if (!isTopDetailFragment()) {
            return;
        }
        if (mZalreZoApiProxy != null && changeEvent != null) {
            if (mZalreZoApiProxy.isSameSource(playableItem)) {
                mZalreZoApiProxy.setScrollable(true);
            }
        }
    }

    /**
     * Reactivates both the previous page's API and this page's proxy, then queries full-screen
     * state 50 ms later without using the result.
     */
    private void playLastPlayableItem() {
        if ("FLOAT_DETAIL_FIRST_FRAGMENT".equals(getTag())) {
            if (mPrePageZalreZoApi != null) {
                mPrePageZalreZoApi.setPageActive(true);
            }
            if (mZalreZoApiProxy != null) {
                mZalreZoApiProxy.setPageActive(true);
                mZalreZoApiProxy.onPageSelected();
                HandlerUtils.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mZalreZoApiProxy != null) {
                            mZalreZoApiProxy.isFullScreen();
                        }
                    }
                }, 50);
            }
        }
    }

    /**
     * The branches are checked in order, so the previous page's history wins over this page's: for
     * example, if both have played before, the result is 1.
     */
    private int useFeedView() {
        //0 都不播
        //1 使用之前页面播放
        //2 此页面播放
        int isPlayInFeedView = 0;

        if (mPrePageZalreZoApi != null && mPrePageZalreZoApi.hasPlayedBefore()) {
            isPlayInFeedView = 1;
        } else if (mZalreZoApiProxy != null && mZalreZoApiProxy.hasPlayedBefore()) {
            isPlayInFeedView = 2;
        } else if (mZalreZoApiProxy != null && mZalreZoApiProxy.isPlaying()) {
            isPlayInFeedView = 2;
        } else if (mPrePageZalreZoApi != null && mPrePageZalreZoApi.isPlaying() && mPrePageZalreZoApi.getAttachLayer() != null && mPrePageZalreZoApi.getAttachLayer().getPlayerView() != null) {
            // Returns 1 only when the previous player view is taller than 80 dp in pixels. At 3x
            // density the threshold is 240 px, so a 200 px view leaves the result at 0.
            if (mPrePageZalreZoApi.getAttachLayer().getPlayerView().getHeight() > AppUIUtils.dpToPx(getContext(), 80)) {
                isPlayInFeedView = 1;
            }
        }
        return isPlayInFeedView;
    }

    /**
     * 手动控制自动播放时候的重新构建播放器   下拉刷新更多的时候 重新配置
     */
    private void rebuildZalreZoApi() {
        // Does nothing if the API was never built; otherwise the builder's result replaces
        // mRealPlayerApi.
        if (mRealPlayerApi != null) {
            mRealPlayerApi = ZalreZoApiBuilder.create().setAutoPlay(true).buildOrReuse(mRealPlayerApi);
        }
    }

    @Override
    public void onVideoDetailListPlayEnd() {
        super.onVideoDetailListPlayEnd();
        // getUserVisibleHint stops a fragment that is not visible from advancing playback.
        if (mRealPlayerApi != null && this.getUserVisibleHint()) {       //feedRecycler 播放结束 准备播放下一个
            mRealPlayerApi.playNext();
        }
    }

    /**
     * Each successful load of more items reapplies auto-play by rebuilding or reusing the API.
     */
    @Override
    public void refreshMoreSuccess(List playableList) {
        super.refreshMoreSuccess(playableList);
        rebuildZalreZoApi();
    }

    @Override
    public String getPageId() {
        return super.getPageId();
    }

    /**
     * Removes the same listener instance that registerBackPress added.
     */
    private void unregisterBackPress() {
        if (getActivity() instanceof CommonActivity) {
            ((CommonActivity) getActivity()).unregisterBackPressProxy(mBackPressProxy);
        }
    }

    private void registerBackPress() {
        if (getActivity() instanceof CommonActivity) {
            CommonActivity commonActivity = (CommonActivity) getActivity();
            // The listener is created once and reused, so a view that is created again registers
            // the same object that onDestroy unregisters.
            if (mBackPressProxy == null) {
                mBackPressProxy = new CommonActivity.BackPressListener() {
                    @Override
                    public boolean onBack() {
                        if (mZalreZoApiProxy == null) {
                            return false;
                        }
                        // While the attach layer is animating, or after the proxy has been
                        // released, the press is not claimed here; otherwise the return value of
                        // setFeedCallback with command 3 decides.
                        if (AttachLayerLiteImpl.isAnimating) {
                            return false;
                        }
                        return mZalreZoApiProxy.setFeedCallback(PlayerCommand.obtain(3, null));
                    }
                };
            }
            commonActivity.registerBackPressProxy(mBackPressProxy);
        }
    }

    /**
     * This is reached from ZalreZoApiProxy.playWithParams, so every item play request passes
     * through here before the real delegate plays it.
     */
    public void onFeedPlayItem(PlayableCard playableItem, HashMap<String, Object> params) {
        if (mZalreZoApiProxy == null) {
            return;
        }

        // 展开全文连播时直接暂停详情播放器并播放
        if (params != null) {
            // Only a Boolean true under play_from_expand takes this path; a missing key, a
            // non-Boolean value or false falls through to the hide-mode check.
            Object isFromExpandObj = params.get("play_from_expand");
            if (isFromExpandObj instanceof Boolean) {
                boolean isFromExpand = (boolean) isFromExpandObj;
                if (isFromExpand) {
                    if (mDetailPlaySchedule != null && mDetailPlaySchedule.getPlayerController() != null) {
                        mDetailPlaySchedule.getPlayerController().pause(PlayerState.PAUSING_BY_HOST);
                    }
                    mZalreZoApiProxy.playFeedItem(playableItem, params);
                    return;
                }
            }
        }

        // If the detail player was already hidden, play starts at once. If this call just hid it,
        // the task 300 ms later calls the check again, which now finds hide mode and returns
        // false, so the item plays then.
        if (!checkHideDetailPlayer()) {
            mZalreZoApiProxy.playFeedItem(playableItem, params);
        } else {
            HandlerUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!checkHideDetailPlayer() && mZalreZoApiProxy != null) {
                        mZalreZoApiProxy.playFeedItem(playableItem, params);
                    }
                }
            }, 300);
        }
    }


    /**
     * Overrides playWithParams so that item views holding the proxy go through onFeedPlayItem,
     * while playFeedItem calls the delegate directly to avoid looping back.
     */
    public class ZalreZoApiProxy extends DelegatingVideoPlayer {
        public ZalreZoApiProxy(ZalreZoApi delegate) {
            super(delegate);
        }

        /**
         * Bypasses the override below and plays on the wrapped delegate.
         */
        public void playFeedItem(PlayableCard playableItem, HashMap<String, Object> params) {
            delegate.playWithParams(playableItem, params);
        }

        /**
         * Records the item on the fragment before routing, and reports true whether or not play
         * actually starts.
         */
        @Override
        public boolean playWithParams(PlayableCard playableItem, HashMap<String, Object> params) {
            DetailZalreZoFloatFragment.this.playableItem = playableItem;
            onFeedPlayItem(playableItem, params);
            return true;
        }
    }


}
