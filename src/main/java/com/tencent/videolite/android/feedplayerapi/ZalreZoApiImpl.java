/*
 * Drives a single feed video player, zalreZo, which is built on the first successful
 * playWithParams and then moved between playable cards by attachLayer, while a PlayableCardManager
 * supplies the current, next, previous and last cards. playWithParams binds a card and registers
 * the PiP, configuration and activity callbacks. stopPlay unbinds the card but keeps the player,
 * onDestroy releases the player and nulls it, and release also removes the scroll, fragment and
 * EventBus registrations. Scroll states from the card manager pass through a Handler that delays
 * auto-play by a configurable time. While fullScreenActive is true, stop and destroy wait for
 * player event 102 before tearing down. Activity show and hide callbacks, held through a weak
 * reference, switch full-screen state and adjust the player view around orientation changes.
 */
package com.tencent.videolite.android.feedplayerapi;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.collection.LruCache;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.zalnetia.ysp.split.AESplitConfigurator;
import com.tencent.qqlive.tvkplayer.api.ITVKVideoViewBase;
import com.tencent.qqlive.tvkplayer.api.TVKSDKMgr;
import com.tencent.qqlive.tvkplayer.bridge.ITVKProxyFactory;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basiccomponent.fragment.api.CommonFragmentIcc;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.AESplitPlayers;
import com.tencent.videolite.android.component.player.Player;
import com.tencent.videolite.android.component.player.common.event.playerevents.PlayNextSwitchChangeEvent;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.utils.PictureInPictureModeObserver;
import com.tencent.videolite.android.component.player.utils.PipControllerUtils;
import com.tencent.videolite.android.component.player.utils.PlayerScreenObserver;
import com.tencent.videolite.android.feedplayerapi.attachlogic.AttachLayerLiteImpl;
import com.tencent.videolite.android.feedplayerapi.attachlogic.BaseAttachLayer;
import com.tencent.videolite.android.feedplayerapi.attachlogic.DetailSmoothAttachLayerImpl;
import com.tencent.videolite.android.feedplayerapi.playerlogic.PlayerInfoBean;
import com.tencent.videolite.android.feedplayerapi.playerlogic.SmoothPlayerPageType;
import com.tencent.videolite.android.util.FullScreens;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import app.icc.IccProvider;
import app.fold.base.FoldPostureHelper;
import app.fold.FoldTransitionGuard;
import app.split.SplitScreenHelper;
import app.activity.util.ActivityMonitor;
import app.config.flags.KvConfig;
import app.config.flags.RemoteConfig;
import app.feed.model2.FooterModel2;
import app.feed.model2.LoadingModel;
import app.common.AppInitializer;
import model.AnimationEndListener;
import app.ui.util.DeviceUtils;
import app.net.util.NetworkUtil;
import app.touch.VisibilityDispatcher;
import app.touch.VisibilityListener;
import app.gesture.MagicWindowHelper;
import app.configchange.DefaultFragmentConfigListener;
import app.configchange.FragmentConfigListener;
import app.config.flags.AppContextHolder;
import app.feed.player.detail.ZalreZoApi;
import app.feed.player.detail.ZalreZoApiBuilder;
import app.feed.player.detail.ZalreZoRegistry;
import app.feed.player.detail.FirstPagePlayerHost;
import app.feed.player.detail.PlayerCondition;
import app.feed.player.detail.PortraitPlayerHost;
import app.feed.player.detail.VideoLayoutDispatcher;
import app.player.playable.PlayStateListener;
import app.player.playable.PlayableCard;
import app.player.playable.PlayableCardInfo;
import app.player.playable.PlayableCardManager;
import app.zalrezo.model.PlayerInfoHolder;
import app.player.lifecycle.ActivityLifecycleRegistry;
import app.player.lifecycle.ConfigurationChangeRegistry;
import app.player.core.Player2;
import app.player.core.PlayerCommand;
import app.player.core.PlayerConfig;
import app.player.core.PlayerEvent;
import app.player.core.PlayerEventCardListener;
import app.player.core.PlayerEventListener;
import app.player.core.PlayerStateController;
import n.z.h0.a.t0.preload.FeedPreloader;
import n.z.h0.a.t0.report.FeedReportProvider;
import n.z.h0.a.t0.report.ReportBean;
import n.z.h0.a.t0.report.ReportInfo;
import app.zalrezo.view.PlayerStateListener;
import app.zalrezo.util.PlayerScreenUtils2;
import app.home.cache.FullScreenHelper;
import app.jalmerex.TrafficToastHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Feed-page implementation of ZalreZoApi. It owns one lazily built Player2 (zalreZo) and
 * moves it between feed cards through attachLayer. currentItem is the card that player is bound
 * to; it is null whenever nothing is bound.
 */
public class ZalreZoApiImpl implements ZalreZoApi {

    /**
     * Log tag for the logInfo2 and logDebug2 calls in this class.
     */
    public static final String TAG = "ZalreZoApiImpl";

    /**
     * resumePlayback compares the string flags read from KvConfig against this value; auto-play
     * counts as switched on only when a flag equals it exactly.
     */
    public static final String ENABLED_FLAG = "1";
    public static final String DEFAULT_FLAG = "1";

    /**
     * Created by reflection on each onAttach call, and set back to null in hideCover once the
     * layout-restored notice has been sent.
     */
    public PortraitPlayerHost prePagePortraitApi;
    /**
     * Created lazily by getFragment through createPrePageApi, and cleared in onDetach after its
     * fragment has been detached.
     */
    public FirstPagePlayerHost prePageApi;
    /**
     * Written only through setFullScreenState. While it is true, scroll hides are ignored,
     * rebinding is skipped, and stopPlay and onDestroy defer their teardown until the player
     * reports event 102.
     */
    public boolean fullScreenActive;
    /**
     * Built once in setupAttachLayer. Its implementation class depends on useDetailSmooth, which
     * the constructor fixes before this field is set.
     */
    public BaseAttachLayer attachLayer;
    /**
     * Card manager taken from ZalreZoRegistry. It reports scroll and index changes to
     * scrollListener and answers the current, next, previous and last card queries.
     */
    public PlayableCardManager playbackController;
    /**
     * Kept after the build so a later playWithParams can compare its full-screen setting with the
     * is_tv_live flag of the new request.
     */
    public PlayerConfig playerBuilder;
    public Player2 zalreZo;
    /**
     * isPlaying() returns true exactly when this field is non-null, whatever state the player
     * itself is in.
     */
    public PlayableCard currentItem;
    /**
     * Set at the start of playWithParams to the card that is about to be replaced. It is null when
     * nothing was bound.
     */
    public PlayableCard previousItem;
    /**
     * Position of the bound card, taken when play starts. replayCurrentPosition uses it to look
     * the card up again through the card manager.
     */
    public int currentPos;
    /**
     * A single slot rather than a list: defaultEventCallback forwards every player event here, and
     * setting a new handler replaces the old one.
     */
    public PlayerEventCardListener eventHandler;
    /**
     * Single-slot receiver of the events that fullScreenEventCallback sees, paired with the card
     * bound at that moment.
     */
    public PlayerEventCardListener secondaryEventHandler;
    /**
     * Time in milliseconds of the last scroll-start message. A scroll stop that arrives within the
     * auto-play delay of this time cancels the pending message 3 and resets the value to 0.
     */
    public long lastScrollTime;
    /**
     * Written by activityStateListener and setMuteState, and read only through isPageVisibleNow.
     */
    public boolean pageVisible = true;
    public boolean pipBack;
    /**
     * Shared player-info cache keyed by vid, holding at most 20 entries and evicting the least
     * recently used one. Each new player receives it through setPlayerInfoCache, and
     * cachePlayerInfo fills it.
     */
    public LruCache<String, PlayerInfoBean> mPlayerInfoCache = new LruCache<>(20);
    /**
     * Handler message codes. The handler uses code 3 as a literal for the delayed auto-play check,
     * so neither of these fields may be set to 3.
     */
    public int scrollStartMsg = 1;
    public int scrollStopMsg = 2;
    /**
     * Set by the FooterModel2 event. onDetach posts a LoadingModel if the flag is set and then
     * clears it.
     */
    public boolean feedPositionUpdated = false;

    public ViewGroup feedView;
    public ViewGroup playerContainer;
    /**
     * When non-null, this container becomes the container view of a newly built player, ahead of
     * the view pager and the feed view.
     */
    public ViewGroup fallbackContainer;
    public boolean autoPlayNext;
    public boolean scrollReportEnabled;
    /**
     * Starts equal to autoPlayNext and is changed by setVisible and updateInitParams. isCompleted
     * returns this value.
     */
    public boolean landscapeEnabled;
    public int videoType;
    /**
     * restorePortrait treats any host that is not an Activity as a Fragment, so only those two
     * types may be stored here.
     */
    public Object hostObject;// 用于接收外部的Activity 或者 Fragment
    public String pageTag;
    /**
     * When canPlay() returns true, onPageSelected stops playback and resumePlayback returns
     * without auto-playing.
     */
    public PlayerCondition pageStateChecker;
    public ViewPager viewPager;
    /**
     * Taken from builder.minDuration and passed to PlayerConfig.setPosition when the player is
     * built.
     */
    public int sourceType;
    public int sceneType;
    /**
     * Taken from builder.position. It sets the preloader's size and the number of cards fetched
     * around the bound card on event type 1.
     */
    public int maxPreloadNum;
    public FeedPreloader preloadManager;

    /**
     * Kept as one instance so that schedulePlayerAttach posts the same runnable each time.
     */
    public Runnable delayedPlayRunnable = () -> reattachPlayerView();

    /**
     * The callback holds this object only through a WeakReference, so registering it with the
     * app-wide lifecycle registry does not by itself keep this instance alive.
     */
    public ZalreZoApiOrientationCallback orientationCallback = new ZalreZoApiOrientationCallback(this);

    /**
     * Registered on each successful playWithParams and unregistered on the immediate path of
     * onDestroy. Only the PiP mode change does any work.
     */
    public PictureInPictureModeObserver.IOnPictureInPictureListener pipListener =
            new PictureInPictureModeObserver.IOnPictureInPictureListener() {
                @Override
                public void onPipModeChanged(boolean isInPip, Activity activity) {
                    // Short-circuit matters: getPageType() only reports Detail when zalreZo is
                    // non-null, so the zalreZo call below cannot see null.
                    if (getPageType() == SmoothPlayerPageType.Detail
                            && PipControllerUtils.isCurrentActivity(zalreZo.getPlayerContext(), activity)) {
                        attachLayer.updateScreenMode(isInPip, currentItem);
                    }
                }

                @Override
                public void onUserLeaveHint(Activity activity) {
                }

                @Override
                public void pausePipPlay() {
                }
            };

    /**
     * The resize is deferred with HandlerUtils.post instead of running inside the configuration
     * callback itself.
     */
    public ConfigurationChangeRegistry.ConfigurationChangeListener orientationListener =
            (configuration, activity, oldOrientation, newOrientation) ->
                    HandlerUtils.post(() -> modifyPlayerContainerSizeIfNeed(oldOrientation, newOrientation));

    /**
     * Index 0 and index 2 both go to onScrollStateChanged, but only 0 pauses playback. When scroll
     * reporting is on, 0 also queues a start message and 1 queues a stop message.
     */
    public PlayStateListener scrollListener = new PlayStateListener() {
        @Override
        public void onPlayStateChanged(int startPos, int endPos, boolean scroll) {
            attachLayer.setPlaybackRange(currentItem, startPos, endPos, scroll);
        }

        @Override
        public void onPlayIndexChanged(int index) {
            if (index == 0) {
                ZalreZoApiImpl.this.onScrollStateChanged(index);
                if (scrollReportEnabled) {
                    Message message = Message.obtain();
                    message.what = scrollStartMsg;
                    Bundle bundle = new Bundle();
                    // The time travels as a string in the Bundle and is parsed back in the
                    // handler. A parse failure there leaves lastScrollTime unchanged.
                    bundle.putString("ScrollListener_IDEA", "" + System.currentTimeMillis());
                    message.setData(bundle);
                    ZalreZoApiImpl.this.handler.sendMessage(message);
                }
            } else if (index == 1) {
                if (scrollReportEnabled) {
                    Message message = Message.obtain();
                    message.what = scrollStopMsg;
                    ZalreZoApiImpl.this.handler.sendMessage(message);
                }
            } else if (index == 2) {
                ZalreZoApiImpl.this.onScrollStateChanged(index);
            }
        }
    };

    public FragmentConfigListener fragmentListener = new DefaultFragmentConfigListener() {
        @Override
        public void onFragmentConfigChanged(@NonNull Fragment fragment, @NonNull Configuration newConfig) {
            onFragmentConfigurationChanged(fragment, newConfig);
        }
    };

    /**
     * Handler(Callback) binds to the Looper of the thread that constructs this object, so the
     * object must be created on a thread that has one.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // The delay is read again for every message. A missing or non-numeric value falls back
            // to 500 ms. Example with "800": a start at t=1000 queues message 3 for about t=1800.
            // A stop at t=1500 has a gap of 500, which is within 800, so the check is cancelled. A
            // stop at t=1900 comes after the check has already run.
            String autoPlayDelay = (String) KvConfig.autoPlayDelayMs.get();
            long autoPlayDelayL;
            try {
                autoPlayDelayL = Long.parseLong(autoPlayDelay);
            } catch (Exception e) {
                e.printStackTrace();
                autoPlayDelayL = 500L;
            }

            if (msg.what == scrollStartMsg) {
                String str = msg.getData().getString("ScrollListener_IDEA");
                if (str != null) {
                    try {
                        if (!TextUtils.isEmpty(str)) {
                            lastScrollTime = Long.parseLong(str);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // message 3 triggers the auto play check after the delay
                handler.sendEmptyMessageDelayed(3, autoPlayDelayL);
            } else if (msg.what == scrollStopMsg) {
                // If no start was recorded, lastScrollTime is 0, the difference is huge and
                // nothing is cancelled.
                if (System.currentTimeMillis() - lastScrollTime <= autoPlayDelayL) {
                    handler.removeMessages(3);
                    lastScrollTime = 0L;
                }
            } else if (msg.what == 3) {
                ZalreZoApiImpl.this.resumePlayback();
            }
            // Returning false lets the Handler's own handleMessage run as well.
            return false;
        }
    });

    /**
     * Passed to attachLayer.bindViewContainers. It reacts when the bound card's play view leaves
     * or re-enters the screen.
     */
    public PlayerStateListener scrollStateListener = new PlayerStateListener() {
        @Override
        public void onHide() {
            LogTools.dispatchAction("SimpleTracer", "ZalreZo_ApiImpl", "",
                    "播放的View滑动出了屏幕外 FullScreen:" + fullScreenActive);
            // In full screen, the card's view leaving the feed does not stop playback.
            if (fullScreenActive) {
                return;
            }
            if (zalreZo != null && currentItem != null) {
                // A card that can play out of view gets command 6 and keeps playing. onShow sends
                // such cards command 7 when they return.
                if (isOutViewPlayable(currentItem)) {
                    ZalreZoApiImpl.this.setFeedCallback(PlayerCommand.obtain(6, null));
                    return;
                }
                // The info is cached before stopPlay so that the next player can find the position
                // in the shared cache.
                if (zalreZo.isPausing() || zalreZo.isPlaying()) {
                    cachePlayerInfo(zalreZo.getPlayerInfo());
                }
                LogTools.dispatchAction("SimpleTracer", "ZalreZo_ApiImpl", "", "播放的View滑动出了屏幕外，停止播放");
                ZalreZoApiImpl.this.stopPlay();
            }
        }

        @Override
        public void onShow() {
            if (zalreZo != null && currentItem != null) {
                if (isOutViewPlayable(currentItem)) {
                    LogTools.dispatchAction("SimpleTracer", "ZalreZo_ApiImpl", "", "播放的View滑动come in 屏幕");
                    ZalreZoApiImpl.this.setFeedCallback(PlayerCommand.obtain(7, null));
                }
            }
        }
    };

    public boolean pendingSeek = false;
    public int pendingSeekPos = -1;

    /**
     * Forwards every player event together with the card bound at that moment, which is null after
     * stopPlay or onDestroy2. A started video preloads the cards after it; a finished one plays the
     * next playable card when auto-play-next is on.
     */
    public PlayerEventListener defaultEventCallback = new PlayerEventListener() {
        @Override
        public void onPlayerEvent(PlayerEvent event) {
            if (eventHandler != null) {
                eventHandler.onPlayerEvent(event, currentItem);
            }
            if (event.getType() == 1) {
                // The surrounding cards are always fetched, but preloading is requested only when
                // KvConfig.scratchFlagThree is set.
                List<PlayableCard> list = playbackController.getPlayableCardsAround(currentItem, maxPreloadNum);
                if (KvConfig.scratchFlagThree) {
                    preloadManager.requestPreload(list);
                }
            } else if (event.getType() == 4) {
                // The finished video's info is cached while the player still holds it, before any
                // stop or next-card switch.
                if (zalreZo != null) {
                    cachePlayerInfo(zalreZo.getPlayerInfo());
                }
                // Without auto-play-next, playback stops only outside full screen.
                if (!autoPlayNext) {
                    if (!fullScreenActive) {
                        stopPlay();
                    }
                    return;
                }
                // playNext falls back to stopPlay when the next card is missing or not playable.
                playNext(currentItem);
            }
        }
    };

    /**
     * Type 104 clears the player from the attach layer and posts PlayNextSwitchChangeEvent on the
     * player's global bus. Type 105 tells the attach layer that the video switched, and turns
     * looping off unless the bound card's type is 3.
     */
    public PlayerEventListener fullScreenEventCallback = new PlayerEventListener() {
        @Override
        public void onPlayerEvent(PlayerEvent event) {
            if (secondaryEventHandler != null) {
                secondaryEventHandler.onPlayerEvent(event, currentItem);
            }
            int type = event.getType();
            if (type == 104) {
                if (attachLayer != null) {
                    attachLayer.clearPlayer();
                    zalreZo.getPlayerContext().getGlobalEventBus().post(new PlayNextSwitchChangeEvent());
                }
            } else if (type == 105 && attachLayer != null) {
                attachLayer.onVideoSwitched(currentItem);
                if (currentItem != null && currentItem.getPlayableCardType() != 3) {
                    zalreZo.setLoopback(false);
                }
            }
        }
    };

    /**
     * Passed to AppUtils.switchScreenStyle in the posted second step of restorePortrait.
     */
    public boolean forceScreenStyle = false;

    /**
     * 尝试使用Detail详情页的联播
     */
    public boolean useDetailSmooth = false;

    /**
     * setAttachLayerCallback appends to this list, so duplicates are kept. setLayerCallback
     * removes every entry identical to its argument, and release clears the whole list.
     */
    public List<PlayerStateController> lifecycleListeners = new ArrayList<>();

    /**
     * Handed to attachFragment and detachFragment. It sets the page type on attachLayer and
     * zalreZo, then fans each call out to lifecycleListeners.
     */
    public PlayerStateController lifecycleListener = new PlayerStateController() {
        // The page type is set on attachLayer and zalreZo before listeners run, so listeners
        // querying getPageType() already get Detail.
        @Override
        public void stop() {
            if (attachLayer != null) {
                attachLayer.setPageType(SmoothPlayerPageType.Detail);
            }
            if (zalreZo != null) {
                zalreZo.setSmoothPageType(SmoothPlayerPageType.Detail);
            }
            for (PlayerStateController listener : lifecycleListeners) {
                if (listener != null) {
                    listener.stop();
                }
            }
        }

        @Override
        public void start() {
            for (PlayerStateController listener : lifecycleListeners) {
                if (listener != null) {
                    listener.start();
                }
            }
        }

        @Override
        public void resume() {
            // Returning to the feed also clears the attach layer's in-detail flag, which stop()
            // never sets.
            if (attachLayer != null) {
                attachLayer.setPageType(SmoothPlayerPageType.Feed);
                attachLayer.setInDetail(false);
            }
            if (zalreZo != null) {
                zalreZo.setSmoothPageType(SmoothPlayerPageType.Feed);
            }
            for (PlayerStateController listener : lifecycleListeners) {
                if (listener != null) {
                    listener.resume();
                }
            }
        }

        @Override
        public void pause() {
            for (PlayerStateController listener : lifecycleListeners) {
                if (listener != null) {
                    listener.pause();
                }
            }
        }

        @Override
        public boolean isReady() {
            // True as soon as any listener is ready; an empty list gives false.
            for (PlayerStateController listener : lifecycleListeners) {
                if (listener.isReady()) {
                    return true;
                }
            }
            return false;
        }
    };

    /**
     * Registered in onAttach and unregistered in hideCover. Changes are ignored once release has
     * set hostObject to null.
     */
    public VisibilityListener activityStateListener = new VisibilityListener() {
        @Override
        public void onVisibilityChanged(boolean visible) {
            if (hostObject != null) {
                if (!visible) {
                    pageVisible = false;
                } else {
                    pageVisible = true;
                }
            }
        }
    };

    /**
     * Order matters: hostObject must be non-null before the useDetailSmooth check calls getClass
     * on it, useDetailSmooth must be set before setupAttachLayer chooses a layer, and
     * maxPreloadNum must be set before the preloader is sized.
     */
    public ZalreZoApiImpl(ZalreZoApiBuilder builder) {
        feedView = builder.parentContainer;
        playerContainer = builder.fullscreenContainer;
        fallbackContainer = builder.floatContainer;

        autoPlayNext = builder.autoPlay;
        scrollReportEnabled = builder.needReport;
        landscapeEnabled = autoPlayNext;
        videoType = builder.layoutMode;
        hostObject = builder.tag;
        pageTag = builder.reportPageId;
        // The class check uses ==, so a subclass of the first-page class does not match.
        // builder.muted alone also selects the detail-smooth layer.
        useDetailSmooth = hostObject.getClass() == ZalreZoRegistry.getFirstPageClass() || builder.muted;
        pageStateChecker = builder.callback;
        viewPager = builder.viewPager;
        sourceType = builder.minDuration;
        sceneType = builder.maxDuration;

        maxPreloadNum = builder.position;
        preloadManager = new FeedPreloader(maxPreloadNum);

        // greenrobot EventBus throws at registration if the class has no @Subscribe methods; this
        // class has two. release unregisters it.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        LogTools.dispatchMetric("PlayerTracer", "ZalreZo_Init", "", "初始化当前播");
        setupAttachLayer();
        createPlaybackController();
        registerFragmentListener();
        LogTools.dispatchEventWithId("SimpleTracer", "ZalreZo_Init", "", "初始化当前播" + this);
    }

    /**
     * Reacts to activity show and hide by switching full-screen state. Each step of the chain
     * returns early, and getHost() yields null once the owner has been garbage collected.
     */
    public static class ZalreZoApiOrientationCallback implements ActivityLifecycleRegistry.ActivityLifecycleListener {

        public WeakReference<ZalreZoApiImpl> hostRef;

        public ZalreZoApiOrientationCallback(ZalreZoApiImpl host) {
            hostRef = new WeakReference<>(host);
        }

        @Override
        public void onActivityShow(Activity activity) {
            if (getHost() == null) {
                return;
            }

            // Skips activities that do not host the feed, both on split-capable fold devices and
            // when the feed's activity is split.
            if (shouldSkipOrientation(activity)) {
                return;
            }

            // In this case isHostTopActivity is true when the host activity exists and is not the
            // top activity, so events are dropped while the host is covered, as long as
            // isPipBugfixEnabled holds.
            if (!getHost().isTabletContext() && getHost().isHostTopActivity() && isPipBugfixEnabled()) {
                return;
            }

            // On foldable screens the event goes ahead only if FoldTransitionGuard consumes a
            // pending collapse flag; other devices never consume the flag.
            if (FoldPostureHelper.isFoldableScreen(activity) && !FoldTransitionGuard.consumeCollapseFlag(activity)) {
                return;
            }

            // Full-screen state is set right away, and enterLandscape sets it again after the
            // post.
            if (getHost().isPageVisibleNow() && getHost().feedView != null) {
                getHost().setFullScreenState(true);
            }

            HandlerUtils.post(this::enterLandscape);
        }

        @Override
        public void onActivityHide(Activity activity) {
            if (getHost() == null) {
                return;
            }

            if (shouldSkipOrientation(activity)) {
                return;
            }

            if (!getHost().isTabletContext() && getHost().isHostTopActivity() && isPipBugfixEnabled()) {
                return;
            }

            if (FoldPostureHelper.isFoldableScreen(activity) && !FoldTransitionGuard.consumeExpandFlag(activity)) {
                return;
            }

            // With the portrait LW style, a hide leaves full-screen state unchanged.
            if (isLwPortraitStyle2()) {
                LogTools.dispatchAction("SimpleTracer", "ZalreZo_ApiImpl", "", "onSwitchToPortrait() isLwPortraitStyle()");
                return;
            }

            if (getHost().isPageVisibleNow() && getHost().feedView != null) {
                getHost().setFullScreenState(false);
            }

            HandlerUtils.post(this::enterPortrait);
        }

        /**
         * Adds a one-shot pre-draw listener that dismisses the player from the attach layer just
         * before the next frame. It removes itself and returns true so the frame still draws.
         */
        private void enterLandscape() {
            if (getHost() == null) {
                return;
            }
            if (getHost().isPageVisibleNow() && getHost().feedView != null) {
                getHost().setFullScreenState(true);
                getHost().feedView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        if (getHost() == null) {
                            return true;
                        }
                        if (getHost().attachLayer != null && getHost().zalreZo != null) {
                            getHost().attachLayer.dismissPlayer();
                        }
                        getHost().feedView.getViewTreeObserver().removeOnPreDrawListener(this);
                        return true;
                    }
                });
            }
        }

        /**
         * Only clears full-screen state. Its pre-draw listener does nothing but remove itself on
         * the first frame.
         */
        private void enterPortrait() {
            if (getHost() == null) {
                return;
            }
            if (getHost().isPageVisibleNow() && getHost().feedView != null) {
                getHost().setFullScreenState(false);
                getHost().feedView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        if (getHost() == null) {
                            return true;
                        }
                        getHost().feedView.getViewTreeObserver().removeOnPreDrawListener(this);
                        return true;
                    }
                });
                return;
            }
            LogTools.logInfo2(TAG, "enterPortrait isPageVisible() false || getZalreZoApiImpl().mFeedView == null");
        }

        private ZalreZoApiImpl getHost() {
            return hostRef.get();
        }

        /**
         * Callers check getHost() for null first, because this method dereferences it unguarded.
         */
        private boolean shouldSkipOrientation(Activity activity) {
            if (DeviceUtils.isFoldDevice()
                    && SplitScreenHelper.isSplitSupported(activity)
                    && !getHost().isActivityHostingPlayer(activity)) {
                return true;
            }
            return getHost().isTabletContext() && !getHost().isActivityHostingPlayer(activity);
        }

        /**
         * In split mode the answer comes from AESplitPlayers for the context's activity. Otherwise
         * it is true only when the session's player is a Player whose screen style is PORTRAIT_LW.
         */
        private boolean isLwPortraitStyle2() {
            boolean result = false;
            if (getHost() == null || getHost().getPlaySession() == null) {
                return false;
            }
            PlayerContext context = getHost().getPlayerContext();
            if (context != null && SplitScreenHelper.isInSplitMode(context.getActivity())) {
                return AESplitPlayers.isPortraitLW(context.getActivity());
            }
            if (getHost().getPlaySession().getPlayer() instanceof Player) {
                Player player = (Player) getHost().getPlaySession().getPlayer();
                if (player != null && player.getPlayerContext() != null
                        && player.getPlayerContext().getPlayerInfo() != null
                        && player.getPlayerContext().getPlayerInfo().getPlayerScreenStyle() == PlayerScreenStyle.PORTRAIT_LW) {
                    result = true;
                }
            }
            return result;
        }

        /**
         * The remote value defaults to 1, so the check counts as enabled when the config has no
         * entry.
         */
        private boolean isPipBugfixEnabled() {
            return RemoteConfig.getInt("pip_bugfix_105635709", "enable", 1) == 1;
        }
    }

    /**
     * Null containers and a null tag keep their old values, but the auto-play and layout settings
     * are always overwritten. Both auto-play fields receive the same value.
     */
    public void updateInitParams(ZalreZoApiBuilder builder) {
        if (builder.parentContainer != null) {
            feedView = builder.parentContainer;
        }
        if (builder.fullscreenContainer != null) {
            playerContainer = builder.fullscreenContainer;
        }
        landscapeEnabled = autoPlayNext = builder.autoPlay;
        videoType = builder.layoutMode;
        Object tag = builder.tag;
        if (tag != null) {
            hostObject = tag;
        }
        // The fragment listener is registered again on whatever feedView is current after the
        // update.
        registerFragmentListener();
    }

    private void registerFragmentListener() {
        // Looks up the CommonFragmentIcc bound to feedView and adds the listener when the binder
        // runs. unregisterFragmentListener mirrors this, so it must see the same feedView.
        IccProvider.getInstance().binderFor(feedView, CommonFragmentIcc.class).onEvent(simpleFragmentIcc -> {
            simpleFragmentIcc.addFragmentEventListener(fragmentListener);
        }).run();
    }

    private void unregisterFragmentListener() {
        IccProvider.getInstance().binderFor(feedView, CommonFragmentIcc.class).onEvent(simpleFragmentIcc -> {
            simpleFragmentIcc.removeFragmentEventListener(fragmentListener);
        }).run();
    }

    private void onFragmentConfigurationChanged(Fragment fragment, Configuration configuration) {
    }

    /**
     * Only state 0 pauses, through the attach layer, and nothing happens in full screen.
     */
    public void onScrollStateChanged(int state) {
        if (fullScreenActive) {
            return;
        }
        if (state == 0) {
            if (attachLayer != null) {
                attachLayer.pausePlayback();
            }
        }
    }

    @Override
    public boolean playWithParams(PlayableCard d, HashMap<String, Object> params) {
        if (getPageType() == SmoothPlayerPageType.Detail) {
            return false;
        }
        if (d == null || attachLayer == null) {
            return false;
        }

        LogTools.dispatchAction("SimpleTracer", "ZalreZo_ApiImpl", "", "调用了播放Api NewItem: " + d + ", CurItem: " + currentItem + " isPageVisible():" + isPageVisibleNow());
        if (!isPageVisibleNow()) {
            LogTools.dispatchAction("SimpleTracer", "ZalreZo_ApiImpl", "", "调用了播放Api page not visible");
            return false;
        }

        boolean isTvLive = false;
        if (params != null && params.get("is_tv_live") != null) {
            // The value must be a Boolean; it picks both the full-screen config and the kind of
            // video view.
            isTvLive = (Boolean) params.get("is_tv_live");
        }

        // When a card is bound, zalreZo is assumed non-null here, as set by an earlier
        // successful play.
        previousItem = currentItem;
        if (previousItem != null) {
            LogTools.dispatchAction("SimpleTracer", "ZalreZo_ApiImpl", "", "有播放中的Item，通知Item切到播放前 : " + previousItem);
            cachePlayerInfo(zalreZo.getPlayerInfo());
            // A different player style needs a new player. If the player is ready, onDestroy2
            // releases it and nulls zalreZo, so a fresh one is built below.
            if (!PlayerScreenUtils2.isSamePlayerStyle(previousItem, d)) {
                if (zalreZo.isPlayerReady()) {
                    onDestroy();
                } else {
                    stopPlay();
                }
            } else {
                // In this branch currentItem still equals previousItem, so event 3 carries the
                // previous card itself.
                if (!zalreZo.isPlayerReady()) {
                    if (zalreZo != null) {
                        zalreZo.stopPlay();
                    }
                    previousItem.onPlayEvent(PlayerEvent.obtain(3, currentItem));
                }
            }
        }

        // The attach layer's playback is paused first, unless in full screen or when the page is
        // hidden.
        showCover();

        ViewGroup container;
        // play_act_source must be an Integer when present; -1 is used when it is absent.
        if (params == null) {
            container = attachLayer.getContainer(d, -1);
        } else {
            if (params.get("play_act_source") != null) {
                container = attachLayer.getContainer(d, ((Integer) params.get("play_act_source")).intValue());
            } else {
                container = attachLayer.getContainer(d, -1);
            }
        }

        if (zalreZo == null) {
            // Container view fallback for a new player: the float container, then the view pager,
            // then the feed view.
            ViewGroup bindContainer = fallbackContainer;
            if (bindContainer == null) {
                if (viewPager != null) {
                    bindContainer = viewPager;
                } else {
                    bindContainer = feedView;
                }
            }

            playerBuilder = PlayerConfig.create();
            zalreZo = playerBuilder
                    .setCardType(videoType)
                    .setFullScreen(isTvLive)
                    .setExtraData(hostObject)
                    .setPosition(sourceType)
                    .setParentView(container)
                    .setContainerView(bindContainer)
                    .build();
            // Both listeners and the shared cache are attached once per built player; onDestroy
            // detaches the listeners on its immediate path.
            zalreZo.addPlayerEventListener(defaultEventCallback);
            zalreZo.addPlayerEventListener(fullScreenEventCallback);
            zalreZo.setPlayerInfoCache(mPlayerInfoCache);
        } else if (playerBuilder != null && playerBuilder.isFullScreen() != isTvLive) {
            // An existing player switches its video view when is_tv_live differs from its config.
            // If the proxy factory is null, the config is left unchanged, so the next call tries
            // again.
            ITVKProxyFactory proxyFactory = TVKSDKMgr.getProxyFactory();
            if (proxyFactory != null) {
                // is_tv_live true asks for createVideoView, and false asks for
                // createVideoView_Scroll.
                ITVKVideoViewBase videoViewBase = isTvLive ?
                        proxyFactory.createVideoView(AppInitializer.getContext().getApplicationContext())
                        : proxyFactory.createVideoView_Scroll(AppInitializer.getContext().getApplicationContext());
                playerBuilder.setFullScreen(isTvLive);
                updatePlayerVideoView(videoViewBase);
            }
        }

        attachLayer.setController(zalreZo);

        currentItem = d;
        currentPos = d.getPos();
        zalreZo.setActive(true);
        // Report info comes from REPORT_BEAN when present, otherwise from the card if it is a
        // FeedReportProvider, and is copied into ReportBean.obtain(). With null params, an empty
        // map is passed to startPlayCard.
        if (params == null) {
            params = new HashMap<>();
            if (d instanceof FeedReportProvider) {
                ReportInfo reportInfo = ((FeedReportProvider) d).getFeedReportInfo();
                ReportBean.obtain().copyFrom(reportInfo);
            }
        } else {
            ReportInfo reportInfo = (ReportInfo) params.get("REPORT_BEAN");
            if (reportInfo == null) {
                if (d instanceof FeedReportProvider) {
                    reportInfo = ((FeedReportProvider) d).getFeedReportInfo();
                    ReportBean.obtain().copyFrom(reportInfo);
                }
            } else {
                ReportBean.obtain().copyFrom(reportInfo);
            }
        }
        zalreZo.startPlayCard(currentItem, params);
        // These three registrations happen on every successful play. stopPlay undoes only the
        // first one, and onDestroy's immediate path undoes all three.
        ZalreZoRegistry.getFeedCallback().addActivityLifecycleListener(orientationCallback);
        ZalreZoRegistry.getLayerCallback().addConfigurationListener(orientationListener);
        PictureInPictureModeObserver.register(pipListener);
        return true;
    }

    /**
     * Posts delayedPlayRunnable on the bound card's play view after a delay from
     * AESplitConfigurator, if the card and its view exist.
     */
    private void schedulePlayerAttach() {
        if (feedView == null || currentItem == null) {
            return;
        }
        View playerView = currentItem.getPlayView(feedView);
        if (playerView == null) {
            return;
        }
        playerView.postDelayed(delayedPlayRunnable, AESplitConfigurator.getDelayMillis(feedView.getContext()));
    }

    /**
     * Rebinds the bound card's view after pausing the attach layer, unless the activity is in PiP
     * or the screen style is one of the two LW styles.
     */
    private void reattachPlayerView() {
        if (attachLayer == null) {
            return;
        }
        if (feedView == null) {
            return;
        }
        Context context = feedView.getContext();
        if (!(context instanceof Activity)) {
            return;
        }
        if (PipControllerUtils.isInPip((Activity) context)) {
            return;
        }
        PlayerScreenStyle screenStyle = PlayerScreenObserver.getInstance().getCurrentPlayerScreenStyle(context);
        if (screenStyle == PlayerScreenStyle.LANDSCAPE_LW || screenStyle == PlayerScreenStyle.PORTRAIT_LW) {
            return;
        }
        attachLayer.pausePlayback();
        attachLayer.bindPlayer(currentItem, false);
    }

    /**
     * Creates the attach layer once, then binds the view containers. If feedView has not been laid
     * out yet (width 0), binding waits for the first pre-draw of the content view, or of the root
     * view.
     */
    private void setupAttachLayer() {
        if (attachLayer == null) {
            if (useDetailSmooth) {
                attachLayer = new DetailSmoothAttachLayerImpl(feedView, playerContainer);
            } else {
                attachLayer = new AttachLayerLiteImpl(feedView, playerContainer);
            }
            attachLayer.setPlayerApi(this);
        }
        // feedView must be non-null here; the constructor reaches this method before any null
        // handling.
        if (feedView.getWidth() != 0) {
            attachLayer.bindViewContainers(feedView, playerContainer, scrollStateListener);
        } else {
            Context context = feedView.getContext();
            View targetView = null;
            if (context instanceof Activity) {
                targetView = ((Activity) context).findViewById(android.R.id.content);
            }
            if (targetView == null) {
                targetView = feedView.getRootView();
            }
            if (targetView != null) {
                final View target = targetView;
                target.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    private boolean pending = true;

                    @Override
                    public boolean onPreDraw() {
                        // pending makes sure the binding happens once even if onPreDraw runs again
                        // before the removal takes effect.
                        if (pending) {
                            attachLayer.bindViewContainers(feedView, playerContainer, scrollStateListener);
                            pending = false;
                        }
                        target.getViewTreeObserver().removeOnPreDrawListener(this);
                        return true;
                    }
                });
            }
        }
    }

    /**
     * The card manager reports scroll state to scrollListener; release removes that listener.
     */
    private void createPlaybackController() {
        playbackController = ZalreZoRegistry.getViewHolder().createCardManager(feedView, playerContainer, viewPager);
        playbackController.addPlayStateListener(scrollListener);
    }

    /**
     * Matches by simple class name only, so a subclass with another name does not match.
     */
    private boolean isTvBigLiveItem() {
        return currentItem != null && currentItem.getClass() != null
                && !TextUtils.isEmpty(currentItem.getClass().getSimpleName())
                && currentItem.getClass().getSimpleName().equals("TVBigLiveItem");
    }

    /**
     * Exits full screen and requests portrait on the host's activity. On HomeActivity with a
     * transparent status bar outside full screen, it returns without changes. When not direct, it
     * switches the screen style, requests portrait, then posts a second style switch that runs
     * only if still not full screen.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    private void restorePortrait(boolean directly) {
        Object host = hostObject;
        if (host == null) {
            return;
        }
        Activity hostActivity;
        if (host instanceof Activity) {
            hostActivity = (Activity) host;
        } else {
            hostActivity = ((Fragment) host).getActivity();
        }
        if (hostActivity != null && !hostActivity.isFinishing()) {
            if (hostActivity.getClass() != null && !TextUtils.isEmpty(hostActivity.getClass().getName())
                    && hostActivity.getClass().getName().contains("HomeActivity")
                    && FullScreenHelper.getInstance().isTransparentStatusBar()
                    && !FullScreens.isFullScreen()) {
                return;
            }
            if (FullScreens.isFullScreen()) {
                FullScreens.exitFullScreen(hostActivity);
            }
            if (directly) {
                // 1 is ActivityInfo.SCREEN_ORIENTATION_PORTRAIT.
                hostActivity.setRequestedOrientation(1);
            } else {
                AppUtils.switchScreenStyle(hostActivity, true, true);
                hostActivity.setRequestedOrientation(1);
                Activity activity = hostActivity;
                HandlerUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        if (activity != null && !activity.isFinishing() && !FullScreens.isFullScreen()) {
                            AppUtils.switchScreenStyle(activity, false, forceScreenStyle);
                        }
                    }
                });
            }
        }
    }

    /**
     * Full-screen state and attach-layer muting always change together here.
     */
    private void setFullScreenState(boolean fullScreen) {
        fullScreenActive = fullScreen;
        if (attachLayer != null) {
            attachLayer.setMuted(fullScreen);
        }
    }

    /**
     * Rebinds with the true flag only on fold or tablet screens, for a bound card, outside full
     * screen, while the page is visible.
     */
    private void modifyPlayerContainerSizeIfNeed(int oldOrientation, int newOrientation) {
        LogTools.dispatchAction("SimpleTracer", "ZalreZo_ApiImpl", "",
                "modifyPlayerContainerSizeIfNeed oldOrientation = " + oldOrientation + ",newOrientation = " + newOrientation);
        if ((DeviceUtils.isFoldDevice() || DeviceUtils.isTabletScreen()) && attachLayer != null && currentItem != null
                && !fullScreenActive && isPageVisibleNow()) {
            attachLayer.pausePlayback();
            attachLayer.bindPlayer(currentItem, true);
        }
    }

    /**
     * This method will automatically trigger once the item views are ready.
     */
    @Override
    public void prepareView() {
        if (zalreZo != null) {
            zalreZo.initPlayer();
        }
    }

    /**
     * Returns false when no player exists, otherwise the player's own sendCommand result.
     */
    @Override
    public boolean setFeedCallback(PlayerCommand event) {
        if (zalreZo == null) {
            return false;
        }
        boolean ret = zalreZo.sendCommand(event);
        LogTools.dispatchAction("SimpleTracer", "ZalreZo_ApiImpl", "", "分发宿主的事件, event=" + event.getType() + ", ret=" + ret);
        return ret;
    }

    @Override
    public Fragment getFragment() {
        if (prePageApi == null) {
            createPrePageApi();
        }
        return prePageApi.getFragment();
    }

    /**
     * newInstance needs a public no-argument constructor. Any failure is only printed, leaving
     * prePageApi null.
     */
    private void createPrePageApi() {
        try {
            prePageApi = (FirstPagePlayerHost) ZalreZoRegistry.getFirstPageClass().newInstance();
            prePageApi.setPrePageZalreZoApi(this);
            prePageApi.setFirstZalreZoApi(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Exits PiP, sends command 4 with 0.0F, then attaches the first-page fragment with
     * lifecycleListener for the bound card.
     */
    public void onAttachDetail() {
        PipControllerUtils.exitPip();
        if (attachLayer != null && prePageApi != null) {
            setFeedCallback(PlayerCommand.obtain(4, 0.0F));
            attachLayer.attachFragment(prePageApi.getFragment(), lifecycleListener, currentItem);
        }
    }

    /**
     * Registers for visibility changes, creates a new portrait page, and starts its fragment only
     * when the player has player info. It then sends a layout-changed notice keyed by the page's
     * and activity's hash codes, which hideCover later matches with a layout-restored notice.
     */
    @Override
    public void onAttach() {
        PipControllerUtils.exitPip();
        VisibilityDispatcher.getInstance().registerObserver(activityStateListener);
        try {
            prePagePortraitApi = (PortraitPlayerHost) ZalreZoRegistry.getPortraitPageClass().newInstance();
            prePagePortraitApi.setPrePagePortraitZalreZoApi(this);
            if (attachLayer != null && prePagePortraitApi != null && prePagePortraitApi.getFragment() != null) {
                if (zalreZo != null && zalreZo.getPlayerInfo() != null) {
                    attachLayer.startPlayerFragment(prePagePortraitApi.getFragment(), zalreZo.getPlayKey(), zalreZo.getPlayerInfo());
                }
            }

            if (zalreZo != null && zalreZo.getPlayerContext() != null
                    && zalreZo.getPlayerContext().getActivity() != null) {
                VideoLayoutDispatcher.dispatchLayoutChanged(prePagePortraitApi.hashCode(), zalreZo.getPlayerContext().getActivity().hashCode());
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }
    }

    /**
     * Compares identities: true only when feedView's context is that exact Activity object.
     */
    public boolean isActivityHostingPlayer(Activity activity) {
        return feedView != null && feedView.getContext() == activity;
    }

    public boolean isTabletContext() {
        return feedView != null && SplitScreenHelper.isActivitySplit(feedView.getContext());
    }

    @Override
    public BaseAttachLayer getAttachLayer() {
        return attachLayer;
    }

    /**
     * Returns false for registered split activities. Otherwise it is true when the host activity
     * exists and differs from ActivityMonitor's top activity. Example: host A under top B gives
     * true, and host A on top gives false.
     */
    public boolean isHostTopActivity() {
        Activity activity = null;
        if (hostObject instanceof Activity) {
            activity = (Activity) hostObject;
        } else if (hostObject instanceof Fragment) {
            activity = ((Fragment) hostObject).getActivity();
        }
        if (SplitScreenHelper.isSplitSupported(activity) && SplitScreenHelper.isRegisteredSplitActivity(activity)) {
            return false;
        }
        boolean isTopActivity = activity != null && activity != ActivityMonitor.getTopActivity();
        LogTools.logInfo2(TAG, "isTopActivity =" + isTopActivity + "," + activity + "," + ActivityMonitor.getTopActivity());
        return isTopActivity;
    }

    /**
     * Syncs the player and shows the cover again. It then stops playback in playable-card mode or
     * when the page checker allows play, and otherwise reactivates and initialises the player.
     */
    @Override
    public void onPageSelected() {
        if (zalreZo == null) {
            return;
        }
        zalreZo.syncPlayerState();
        hideCover();
        if (isPlayableCardMode() || (pageStateChecker != null && pageStateChecker.canPlay())) {
            this.stopPlay();
        } else {
            if (zalreZo != null) {
                zalreZo.setActive(true);
            }
            this.prepareView();
        }
    }

    @Override
    public void onPageUnselected() {
        // Rebinds the bound card's view with the false flag, outside full screen and only while
        // the page is visible.
        if (attachLayer != null && currentItem != null && !fullScreenActive && isPageVisibleNow()) {
            attachLayer.bindPlayer(currentItem, false);
        }
    }

    /**
     * Re-runs the container binding, since setupAttachLayer builds the layer only once, and then
     * rebinds the current card.
     */
    public void reattach() {
        setupAttachLayer();
        onPageUnselected();
    }

    @Override
    public void setAttachLayerCallback(PlayerStateController controller) {
        lifecycleListeners.add(controller);
    }

    @Override
    public void setLayerCallback(PlayerStateController controller) {
        // Removes every entry identical to the argument, so duplicates added earlier all go.
        Iterator<PlayerStateController> iterator = lifecycleListeners.iterator();
        while (iterator.hasNext()) {
            if (iterator.next() == controller) {
                iterator.remove();
            }
        }
    }

    @Override
    public SmoothPlayerPageType getPageType() {
        // Without a player the page type is always Feed.
        if (zalreZo == null) {
            return SmoothPlayerPageType.Feed;
        }
        return zalreZo.getSmoothPlayerPageType();
    }

    @Override
    public boolean isSameSource(PlayableCard d) {
        // True for the very same card, or when both are PlayableCardInfo with equal non-null play
        // keys. Example: two card objects that both report key "k" count as the same source.
        boolean same = currentItem == d;
        if (!same) {
            if (currentItem instanceof PlayableCardInfo && d instanceof PlayableCardInfo) {
                String playKey = ((PlayableCardInfo) currentItem).getPlayKey();
                String otherPlayKey = ((PlayableCardInfo) d).getPlayKey();
                if (playKey != null && playKey.equals(otherPlayKey)) {
                    return true;
                }
            }
        }
        return same;
    }

    @Override
    public boolean isPlaying() {
        return currentItem != null;
    }

    @Override
    public void setScrollable(boolean scrollable) {
        if (attachLayer != null && currentItem != null) {
            attachLayer.setPlaybackRange(currentItem, 0, 0, scrollable);
        }
    }

    @Override
    public boolean isPaused() {
        // Returns false when the page is hidden. Without a current card, it plays the previous
        // card, sends it event 8 and returns true. Otherwise it sends event 8 to the current card
        // and returns false.
        PlayableCard d = playbackController.getCurrentCard();
        if (!isPageVisibleNow()) {
            return false;
        }
        if (d == null) {
            PlayableCard finalItem = playbackController.getPreviousCard();
            if (finalItem != null) {
                playbackController.playCard(finalItem, new Runnable() {
                    @Override
                    public void run() {
                        finalItem.onPlayEvent(PlayerEvent.obtain(8, null));
                    }
                });
            }
            return true;
        }
        d.onPlayEvent(PlayerEvent.obtain(8, null));
        return false;
    }

    @Override
    public boolean canAutoPlay() {
        // Sends event 8 to the last card and returns true, but only when such a card exists and
        // the page is visible.
        PlayableCard d = playbackController.getLastCard();
        if (d == null) {
            return false;
        }

        if (!isPageVisibleNow()) {
            return false;
        }

        d.onPlayEvent(PlayerEvent.obtain(8, null));
        return true;
    }

    public boolean replayCurrentPosition() {
        HashMap<String, Object> params = new HashMap<>();
        // Marks the replay as not started by the user or by an expand action, with source 1. It
        // goes through the full playWithParams checks.
        params.put("play_act_source", 1);
        params.put("play_from_user", Boolean.FALSE);
        params.put("play_from_expand", Boolean.FALSE);
        return playWithParams(playbackController.getCardAt(currentPos), params);
    }

    /**
     * A card of type -1 or 5, or no card at all, ends playback. Otherwise the current playback is
     * stopped without unbinding, and the card manager plays the next card and then sends it event
     * 8.
     */
    public void playNext(PlayableCard item) {
        PlayableCard next = playbackController.getNextCard(item);
        if (!isPlayableItem(next)) {
            stopPlay();
            return;
        }
        attachLayer.stopPlayback();
        if (zalreZo != null) {
            zalreZo.stopPlay();
        }
        playbackController.playCard(next, new Runnable() {
            @Override
            public void run() {
                next.onPlayEvent(PlayerEvent.obtain(8, null));
            }
        });
    }

    public void setEventHandler(PlayerEventCardListener handler) {
        this.eventHandler = handler;
    }

    public void setSecondaryEventHandler(PlayerEventCardListener handler) {
        this.secondaryEventHandler = handler;
    }

    public void setPlayerActive(boolean active) {
        if (zalreZo != null) {
            zalreZo.setActive(active);
        }
    }

    /**
     * Unlike updateInitParams, this leaves landscapeEnabled unchanged.
     */
    public void setAutoPlayNext(boolean autoPlayNext) {
        this.autoPlayNext = autoPlayNext;
    }

    @Override
    public void addStateListener(PlayerEventCardListener listener) {
        // Replaces any handler already set, and removeStateListener clears the slot only when
        // given that same handler.
        setEventHandler(listener);
    }

    @Override
    public void removeStateListener(PlayerEventCardListener listener) {
        if (eventHandler == listener) {
            setEventHandler(null);
        }
    }

    @Override
    public void setVisible(boolean visible) {
        landscapeEnabled = visible;
    }

    @Override
    public boolean isFullScreen() {
        return fullScreenActive;
    }

    @Override
    public void setFullScreen(boolean isFullScreen) {
        setFullScreenState(isFullScreen);
    }

    @Override
    public void setPlayData(PlayableCard feedData2) {
        currentItem = feedData2;
    }

    @Override
    public void resetPlayer() {
        if (zalreZo != null) {
            zalreZo.resetPlayer();
        }
    }

    @Override
    public void clearPlayerView() {
        if (zalreZo != null) {
            zalreZo.clearPlayerView();
        }
    }

    @Override
    public void pausePlay() {
        if (zalreZo != null) {
            zalreZo.pausePlay();
        }
    }

    @Override
    public void pausePlay(PlayerState pausingByHost) {
        if (zalreZo != null) {
            // The enum's ordinal is passed on, so reordering PlayerState constants changes the
            // value sent.
            zalreZo.setPlayerIndex(pausingByHost.ordinal());
        }
    }

    @Override
    public void restartPlay() {
        if (zalreZo != null) {
            zalreZo.restartPlay();
        }
    }

    @Override
    public void resumePlayback() {
        // Auto-play needs the flag, no permission from the page checker, and no bound card. The
        // flag test below parses as (feed flag "1" and not defaultLoop) or (live flag "1" and
        // defaultLoop). With defaultLoop false, only the feed flag counts. If the live JSON fails
        // to parse, its flag stays "1".
        if (!KvConfig.scratchFlagThree) {
            return;
        }
        if (pageStateChecker != null && pageStateChecker.canPlay() && playbackController != null) {
            return;
        }
        if (isPlaying()) {
            return;
        }
        String androidFeedsAutoPlay = (String) KvConfig.androidFeedsAutoPlay.get();
        JSONObject object;
        String isAutoPlayOpen = "1";
        try {
            object = new JSONObject((String) KvConfig.liveFeedsAutoPlay.get());
            isAutoPlayOpen = object.getString("android_enable");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(androidFeedsAutoPlay)
                && ENABLED_FLAG.equals(androidFeedsAutoPlay)
                && !KvConfig.defaultLoop
                || (!TextUtils.isEmpty(isAutoPlayOpen)
                && ENABLED_FLAG.equals(isAutoPlayOpen)
                && KvConfig.defaultLoop)) {
            // On mobile networks with the operator switch off, auto-play is skipped.
            if (shouldUseSmallWindow()) {
                return;
            }
            PlayableCard d = playbackController.getCurrentCard();
            if (d != null) {
                // Event 106 goes only to a current card that is not already bound, while the page
                // is visible, and not to type 5 cards.
                if (d != currentItem) {
                    if (!isPageVisibleNow()) {
                        return;
                    }
                    if (d.getPlayableCardType() == 5) {
                        return;
                    }
                    d.onPlayEvent(PlayerEvent.obtain(106, null));
                }
            }
        }
    }

    @Override
    public void seekTo(int position) {
        // Reports a list change at the given position to the card manager and runs resumePlayback
        // when its animation ends.
        if (playbackController != null) {
            AnimationEndListener endListener = new AnimationEndListener() {
                @Override
                public void onAnimationEnd() {
                    ZalreZoApiImpl.this.resumePlayback();
                }
            };
            playbackController.onListChanged(position, endListener);
        }
    }

    @Override
    public void setMuteState(boolean pageVisible) {
        // Writes the page-visible flag that isPageVisibleNow reads.
        this.pageVisible = pageVisible;
    }

    @Override
    public PlayerContext getPlayerContext() {
        return zalreZo == null ? null : zalreZo.getPlayerContext();
    }

    @Override
    public boolean hasNext() {
        // True only when a player exists and reports that it is playing.
        return zalreZo != null && zalreZo.isPlaying();
    }

    @Override
    public Player2 getPlaySession() {
        return zalreZo;
    }

    @Override
    public void updatePlayerVideoView(ITVKVideoViewBase videoView) {
        if (zalreZo == null) {
            return;
        }
        zalreZo.updatePlayerVideoView(videoView);
    }

    @Override
    public void setPlayList(List<PlayableCard> list) {
        // Preloading needs KvConfig.scratchFlagThree, the same flag that gates auto-play.
        if (!KvConfig.scratchFlagThree) {
            return;
        }
        if (preloadManager != null) {
            preloadManager.requestPreload(list);
        }
    }

    @Override
    public boolean isCompleted() {
        // Returns landscapeEnabled, which setVisible and the auto-play settings write.
        return landscapeEnabled;
    }

    @Override
    public boolean isLoading() {
        // Mirrors fullScreenActive once an attach layer exists.
        if (attachLayer == null) {
            return false;
        }
        return fullScreenActive;
    }

    @Override
    public boolean isAttached() {
        if (attachLayer == null) {
            return false;
        }
        if (currentItem != null) {
            View view = currentItem.getPlayView(feedView);
            if (view != null) {
                // getLocalVisibleRect is true when any part of the play view is visible on screen.
                return view.getLocalVisibleRect(new Rect());
            }
        }
        return false;
    }

    @Override
    public void updateReportParam(String key, String value) {
        if (zalreZo != null) {
            zalreZo.updateReportParam(key, value);
        }
    }

    @Override
    public boolean isReleased() {
        // True when the visible page's last card equals the bound card.
        PlayableCard d = playbackController.getLastCard();
        if (d == null) {
            return false;
        }

        if (!isPageVisibleNow()) {
            return false;
        }

        return currentItem != null && currentItem.equals(d);
    }

    /**
     * Keeps zalreZo for reuse, unlike onDestroy2. attachLayer and preloadManager are used below
     * without null checks.
     */
    @Override
    public void stopPlay() {
        LogTools.dispatchAction("SimpleTracer", "ZalreZo_ApiImpl", "", "停止当前播 isFullScreen:" + fullScreenActive);
        // In full screen the teardown waits for event 102. The one-time listener is added before
        // command 3 is sent, so it is in place even if 102 arrives while the command is handled.
        if (fullScreenActive) {
            Player2 player = getPlaySession();
            if (player != null) {
                player.addPlayerEventListener(new PlayerEventListener() {
                    @Override
                    public void onPlayerEvent(PlayerEvent event) {
                        // 102: the full screen player has been closed
                        if (event.getType() == 102) {
                            if (player != null) {
                                player.removePlayerEventListener(this);

                                if (attachLayer != null && preloadManager != null) {
                                    if (currentItem != null) {
                                        attachLayer.onVideoSwitched(currentItem);
                                    }
                                    if (zalreZo != null) {
                                        if (currentItem != null) {
                                            // Event 5 goes through defaultEventCallback while
                                            // currentItem is still set, so eventHandler receives
                                            // it with the bound card.
                                            defaultEventCallback.onPlayerEvent(PlayerEvent.obtain(5, null));
                                        }
                                        zalreZo.setActive(false);
                                        zalreZo.stopPlay();
                                    }

                                    attachLayer.stopPlayback();
                                    preloadManager.requestStopPreload();
                                    currentItem = null;
                                }

                                ZalreZoRegistry.getFeedCallback().removeActivityLifecycleListener(orientationCallback);
                            }
                        }
                    }
                });
                setFeedCallback(PlayerCommand.obtain(3, null));
            }
            return;
        }
        if (zalreZo != null) {
            if (currentItem != null) {
                defaultEventCallback.onPlayerEvent(PlayerEvent.obtain(5, null));
            }
            zalreZo.setActive(false);
            zalreZo.stopPlay();
        }
        attachLayer.stopPlayback();
        preloadManager.requestStopPreload();
        // Cleared only after the callbacks above have used it.
        currentItem = null;
        ZalreZoRegistry.getFeedCallback().removeActivityLifecycleListener(orientationCallback);
    }

    @Override
    public void showCover() {
        if (attachLayer == null) {
            return;
        }
        // Pausing the attach layer is skipped in full screen or when the page is hidden.
        if (!fullScreenActive && isPageVisibleNow()) {
            attachLayer.pausePlayback();
        }
    }

    @Override
    public void hideCover() {
        // Stops listening for visibility changes, resumes the attach layer and sends the
        // layout-restored notice matching onAttach, then drops the portrait page.
        VisibilityDispatcher.getInstance().unregisterObserver(activityStateListener);
        if (attachLayer != null) {
            attachLayer.resumePlayback();
        }

        if (prePagePortraitApi != null) {
            if (zalreZo != null && zalreZo.getPlayerContext() != null
                    && zalreZo.getPlayerContext().getActivity() != null) {
                VideoLayoutDispatcher.dispatchLayoutRestored(prePagePortraitApi.hashCode(), zalreZo.getPlayerContext().getActivity().hashCode());
            }
        }
        prePagePortraitApi = null;
    }

    /**
     * True only when the operator auto-play status is off, isJalmeRex is false, the network is
     * mobile, and the bound card's type is 3 or 4.
     */
    private boolean isPlayableCardMode() {
        boolean isMobile = (Boolean) KvConfig.operatorAutoPlayStatus.get();
        boolean isJalmeRex = TrafficToastHelper.isJalmeRex();
        boolean isMobileNet = NetworkUtil.isMobileNetworkType(feedView.getContext());
        if (!isMobile && !isJalmeRex && isMobileNet) {
            if (currentItem != null && (currentItem.getPlayableCardType() == 3 || currentItem.getPlayableCardType() == 4)) {
                return true;
            }
        }
        return false;
    }

    private boolean isPlayableItem(PlayableCard d) {
        if (d == null) {
            return false;
        }
        int playableCardType = d.getPlayableCardType();
        // Type -1 and type 5 cards are never played as the next card.
        return playableCardType != -1 && playableCardType != 5;
    }

    private boolean shouldUseSmallWindow() {
        boolean isSwitchOpen = (Boolean) KvConfig.operatorAutoPlayStatus.get();
        return NetworkUtil.isMobileNetworkType(feedView.getContext()) && !isSwitchOpen;
    }

    private boolean isOutViewPlayable(PlayableCard d) {
        if (d instanceof PlayableCardInfo) {
            return ((PlayableCardInfo) d).canOutViewPlay();
        }
        return false;
    }

    @Override
    public void release() {
        LogTools.dispatchAction("SimpleTracer", "ZalreZo_ApiImpl", "", "释放当前播");
        // The handler is cleared before teardown so that a queued message 3 cannot start auto-play
        // afterwards. Clearing hostObject later makes activityStateListener ignore further
        // changes.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        hideCover();
        // In full screen, onDestroy only defers its teardown, and release carries on with the rest
        // regardless.
        onDestroy();
        playbackController.removePlayStateListener(scrollListener);
        unregisterFragmentListener();
        preloadManager.requestStopPreload();
        preloadManager.release();
        currentItem = null;
        hostObject = null;
        attachLayer.release();
        lifecycleListeners.clear();
    }

    @Override
    public void onDetach() {
        if (attachLayer != null && prePageApi != null) {
            // Detaches with the same lifecycleListener that onAttachDetail used, then posts
            // LoadingModel if a FooterModel2 arrived meanwhile.
            attachLayer.detachFragment(prePageApi.getFragment(), lifecycleListener, currentItem);
            if (feedPositionUpdated) {
                org.greenrobot.eventbus.EventBus.getDefault().post(new LoadingModel());
            }
        }
        feedPositionUpdated = false;
        this.prePageApi = null;
    }

    /**
     * Releases and nulls zalreZo, so the next play builds a new one. It also removes the PiP
     * and configuration listeners that playWithParams added.
     */
    @Override
    public void onDestroy() {
        // In full screen, command 3 is sent and the one-time 102 listener then releases the player
        // and clears the card. That path removes only the activity lifecycle listener, while the
        // immediate path also unregisters the PiP and configuration listeners.
        LogTools.dispatchAction("SimpleTracer", "ZalreZo_ApiImpl", "", "停止当前播 isFullScreen:" + fullScreenActive);
        if (this.zalreZo != null) {
            cachePlayerInfo(zalreZo.getPlayerInfo());
        }
        if (fullScreenActive) {
            this.setFeedCallback(PlayerCommand.obtain(3, null));
            Player2 player2 = getPlaySession();
            if (player2 != null) {
                player2.addPlayerEventListener(new PlayerEventListener() {
                    @Override
                    public void onPlayerEvent(PlayerEvent event) {
                        // 102: the full screen player has been closed
                        if (event.getType() == 102) {
                            if (player2 != null) {
                                player2.removePlayerEventListener(this);

                                if (attachLayer != null && preloadManager != null) {
                                    if (currentItem != null) {
                                        attachLayer.onVideoSwitched(currentItem);
                                    }
                                    if (zalreZo != null) {
                                        if (currentItem != null) {
                                            defaultEventCallback.onPlayerEvent(PlayerEvent.obtain(5, null));
                                        }
                                        zalreZo.setActive(false);
                                        zalreZo.release();
                                        zalreZo.removePlayerEventListener(defaultEventCallback);
                                        zalreZo = null;
                                    }

                                    attachLayer.stopPlayback();
                                    preloadManager.requestStopPreload();
                                    currentItem = null;
                                }

                                ZalreZoRegistry.getFeedCallback().removeActivityLifecycleListener(orientationCallback);
                            }
                        }
                    }
                });
            }
            return;
        }
        if (zalreZo != null) {
            if (currentItem != null) {
                defaultEventCallback.onPlayerEvent(PlayerEvent.obtain(5, null));
            }
            zalreZo.setActive(false);
            zalreZo.release();
            zalreZo.removePlayerEventListener(fullScreenEventCallback);
            zalreZo.removePlayerEventListener(defaultEventCallback);
            zalreZo = null;
        }
        attachLayer.stopPlayback();
        preloadManager.requestStopPreload();
        currentItem = null;
        ZalreZoRegistry.getFeedCallback().removeActivityLifecycleListener(orientationCallback);
        PictureInPictureModeObserver.unRegister(pipListener);
        ZalreZoRegistry.getLayerCallback().removeConfigurationListener(orientationListener);
    }

    @org.greenrobot.eventbus.Subscribe
    public void onUpdateZalreZoVideoPosEvent(PlayerInfoHolder holder) {
        cachePlayerInfo(holder.playerInfo);
        if (zalreZo != null && zalreZo.getPlayerContext().getPlayerInfo().getState() != PlayerState.PAUSING_BY_USER) {
            PlayerInfoBean playerInfo = zalreZo.getPlayerInfo();
            if (playerInfo != null && !TextUtils.isEmpty(playerInfo.vid)) {
                if (playerInfo.vid.equals(holder.playerInfo.vid)) {
                    if (zalreZo.isPlaying()) {
                        zalreZo.seekTo((int) holder.playerInfo.position);
                    } else {
                        pendingSeek = true;
                        pendingSeekPos = (int) holder.playerInfo.position;
                    }
                }
            }
        }
    }

    /**
     * -1 means no pending seek. Both fields are reset after use, so one update seeks at most once.
     * zalreZo must be non-null here.
     */
    private void restoreSeekPosition() {
        if (pendingSeek && pendingSeekPos != -1) {
            zalreZo.seekTo(pendingSeekPos);
            // The video info's position is also set, so later reads of it agree with the seek.
            if (zalreZo.getPlayerContext().getVideoInfo() != null) {
                zalreZo.getPlayerContext().getVideoInfo().setCurrentPosition(pendingSeekPos);
            }
            LogTools.logDebug2(TAG, "doSeekHistoryPos: " + pendingSeekPos);
            pendingSeek = false;
            pendingSeekPos = -1;
        }
    }

    /**
     * Entries without a vid are skipped, and a second entry with the same vid replaces the first.
     */
    private void cachePlayerInfo(PlayerInfoBean playerInfo) {
        if (playerInfo != null && !TextUtils.isEmpty(playerInfo.vid)) {
            mPlayerInfoCache.put(playerInfo.vid, playerInfo);
        }
    }

    public boolean isPageVisibleNow() {
        Object host = hostObject;
        if (host != null) {
            host.getClass();
        }
        // in magic window mode the page always counts as visible
        if (MagicWindowHelper.isMagicWindow(AppContextHolder.get())) {
            return true;
        }
        return pageVisible;
    }

    @org.greenrobot.eventbus.Subscribe
    public void onUpdateFeedPositionEvent(FooterModel2 event) {
        feedPositionUpdated = true;
    }

    @Override
    public void playNext() {
        playNext(currentItem);
    }

    @Override
    public void setPipBack(boolean pipBack) {
        this.pipBack = pipBack;
    }

    @Override
    public void releasePipState() {
        pipBack = false;
        if (attachLayer != null && currentItem != null) {
            attachLayer.updateScreenMode(false, currentItem);
        }
    }

    /**
     * Passes no end listener, so unlike seekTo no resumePlayback follows.
     */
    @Override
    public void removeCard(int index) {
        playbackController.onListChanged(index, null);
    }

    @Override
    public void move(int duration, int leftMargin) {
        // Animates the player view's translationX to leftMargin pixels over duration milliseconds,
        // and hide moves it back to 0.
        View playerView = attachLayer == null ? null : attachLayer.getPlayerView();
        if (playerView != null) {
            playerView.animate().translationX(leftMargin).setDuration(duration).start();
        }
    }

    @Override
    public void hide(int duration) {
        move(duration, 0);
    }

    @Override
    public void onParentRefreshSuccess() {
        updateTopMargin();
    }

    @Override
    public void updateTopMargin() {
        // Rebinding the bound card lets the attach layer place the player again after the parent
        // layout changed.
        if (attachLayer != null && currentItem != null) {
            attachLayer.bindPlayer(currentItem, false);
        }
    }

    @Override
    public String toString() {
        return "ZalreZoApiImpl{mAutoPlayNext=" + autoPlayNext + ", mVideoType=" + videoType + ", mMaxPreloadNum=" + maxPreloadNum + "}";
    }

}
