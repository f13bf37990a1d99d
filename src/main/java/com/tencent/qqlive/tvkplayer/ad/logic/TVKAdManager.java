/*
 * Bridges the player and an IQAdManager ad engine, keeping both sides informed of each other's
 * state. Player events arrive through onEvent: they are handled at once against messageHandlers
 * and then translated and forwarded to the ad manager. Ad engine callbacks arrive on AdMgrListener
 * and are turned into Messages, which AdHandler delivers later on its Looper through the same
 * messageHandlers map; the handlers then update adStates and notify adCallback. The
 * AdPlaybackControl methods let the host query or drive the current ad, and each one goes through
 * whichever adManager is current. Shared state includes playerState, adVideoParams, adStates,
 * sessionId and the waitingAdTimeout flag.
 */
package com.tencent.qqlive.tvkplayer.ad.logic;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.tencent.qqlive.mediaad.data.QAdSeekParams;
import com.tencent.qqlive.playerinterface.IQAdManager;
import com.tencent.qqlive.playerinterface.IQAdMgrListener;
import com.tencent.qqlive.playerinterface.QAdCommonInfo;
import com.tencent.qqlive.playerinterface.QAdErrorInfo;
import com.tencent.qqlive.playerinterface.QAdExtraInfo;
import com.tencent.qqlive.playerinterface.QAdHLSItem;
import com.tencent.qqlive.playerinterface.QAdManagerFactory;
import com.tencent.qqlive.playerinterface.QAdStatus;
import com.tencent.qqlive.playerinterface.QAdVideoInfo;
import com.tencent.qqlive.playerinterface.QAdVideoItem;
import com.tencent.qqlive.tvkplayer.ad.api.AdEvents;
import com.tencent.qqlive.tvkplayer.ad.api.AdPlaybackControl;
import com.tencent.qqlive.tvkplayer.ad.api.AdPlayerController;
import com.tencent.qqlive.tvkplayer.ad.player.AdCallbackRegistry;
import com.tencent.qqlive.tvkplayer.ad.player.PluginAdConverter;
import com.tencent.qqlive.tvkplayer.api.ITVKVideoViewBase;
import com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo;
import com.tencent.qqlive.tvkplayer.api.TVKPlayerVideoInfo;
import com.tencent.qqlive.tvkplayer.api.TVKUserInfo;
import com.tencent.qqlive.tvkplayer.api.asset.ITVKAsset;
import com.tencent.qqlive.tvkplayer.api.asset.TVKOfflineVodVidAsset;
import com.tencent.qqlive.tvkplayer.api.asset.TVKUrlAsset;
import com.tencent.qqlive.tvkplayer.api.vinfo.TVKLiveVideoInfo;
import com.tencent.qqlive.tvkplayer.api.vinfo.TVKVodVideoInfo;
import com.tencent.qqlive.tvkplayer.context.PlayerContext2;
import com.tencent.qqlive.tvkplayer.event.PlayerEventListener;
import com.tencent.qqlive.tvkplayer.event.PlayerEvents;
import com.tencent.qqlive.tvkplayer.tools.config.TVKMediaPlayerConfig;
import com.tencent.qqlive.tvkplayer.tools.log.TVKLogger;
import com.tencent.qqlive.tvkplayer.tools.log.TagLogger;
import com.tencent.qqlive.tvkplayer.tools.utils.CommonUtils;
import com.tencent.thumbplayer.core.datatransport.api.TPDataTransportMgr;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 广告管理
 */
public class TVKAdManager implements AdPlaybackControl, PlayerEventListener {

    /**
     * Tag logger bound to the player context, used for every debug and warn line, including inside
     * the nullAdManager proxy.
     */
    public final TVKLogger logger;

    /**
     * Receiver of every translated ad event; the handlers only reach it after the ad type maps to
     * a valid code and, for most events, after updateAdState accepts the new state.
     */
    @NonNull
    public final AdPlayerController adCallback;

    /**
     * Supplies the Android Context used to build the ad manager and the event listener that
     * receives the timing events 10350 to 10355.
     */
    public final PlayerContext2 playerContext;

    /**
     * Tracks the main player's flow state, play position and the definition-switch and reopen
     * flags; onGetPlayerPosition reads the position from here for the ad engine.
     */
    public final AdInfoConverter.PlayerStateTracker playerState;
    /**
     * Delivers queued commands from sendMessage on the Looper given to the constructor;
     * pausePlayback clears its whole queue.
     */
    public final AdHandler handler;
    /**
     * Per-open video parameters (video and user info, asset, definition, start and end positions,
     * flow id, net info); updateVideoInfo sends them to the ad manager each time they change.
     */
    public final AdInfoConverter.AdSessionInfo adVideoParams;
    /**
     * One state pair per ad type 1, 2 and 3, all created at state 1; updateAdState mutates these
     * pairs in place, and getAdState reads them.
     */
    public final AdInfoConverter.AdPlayStatePair[] adStates;

    /**
     * Ad session id taken from VOD net video info in onVideoInfo; updateVideoInfo stamps it on
     * every QAdVideoInfo, and pausePlayback clears it.
     */
    public String sessionId;
    /**
     * Current view; when it implements AdCallbackRegistry, viewListener is registered on it, and
     * the view is moved from one registry to the other in setVideoView.
     */
    public ITVKVideoViewBase playerView;
    /**
     * Set once the delayed pre-ad timeout (4296) is scheduled; while it is set, getVideoWidth
     * reports 2 instead of 1 for ad type 1. pausePlayback clears it.
     */
    public boolean waitingAdTimeout = false;

    /**
     * Either nullAdManager or a real manager built in handleOpenMedia; pausePlayback swaps back to
     * nullAdManager, so callers never need a null check.
     */
    @NonNull
    public IQAdManager adManager;
    // stand-in used while no real ad manager exists: logs the call and returns default values
    public final IQAdManager nullAdManager = (IQAdManager) Proxy.newProxyInstance(
            IQAdManager.class.getClassLoader(),
            new Class[]{IQAdManager.class},
            new InvocationHandler() {
                // Plain Object whose public methods stand in for the proxy's equals, hashCode and
                // toString.
                public final Object placeholder = new Object();

                // Public methods of Object; Method.equals compares the declaring class, name and
                // parameters, so Object-level calls routed through the proxy match entries here.
                public final List<Method> placeholderMethods = new ArrayList<>(
                        Arrays.asList(placeholder.getClass().getMethods()));

                // Handles every IQAdManager call: logs it, delegates Object methods to
                // placeholder, and otherwise returns a default chosen by return type.
                @Override
                public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                    logger.debug("invalid IQADManager method called: " + method.getName() + ", args: " + Arrays.toString(args));
                    // Without this, calls such as hashCode would get a null return, and unboxing
                    // that null to int would throw.
                    if (placeholderMethods.contains(method)) {
                        return method.invoke(placeholder, args);
                    }
                    // Returns a fresh QAdStatus, so callers like getController get a status object
                    // and not null; boolean gives false, and each numeric primitive gives its
                    // zero.
                    Class<?> returnType = method.getReturnType();
                    if (returnType.equals(QAdStatus.class)) {
                        return new QAdStatus();
                    } else if (returnType.equals(boolean.class)) {
                        return Boolean.FALSE;
                    } else if (returnType.equals(int.class)) {
                        return 0;
                    } else if (returnType.equals(long.class)) {
                        return 0L;
                    } else if (returnType.equals(float.class)) {
                        return 0f;
                    } else if (returnType.equals(double.class)) {
                        return 0d;
                    }
                    // Reached by void methods and any other reference type; for example,
                    // getRemainTime would get 0L, while an object-returning call gets null.
                    return null;
                }
            });

    /**
     * Labels for command ids used only in log lines by describeCommand; 4199, 4200 and 4220 have
     * handlers but no label, so they log as unknown.
     */
    public static final Map<Integer, String> commandNames = new HashMap<>();

    static {
        commandNames.put(4221, "[ad] -> ad open");
        commandNames.put(4196, "[ad] -> cgi start");
        commandNames.put(4222, "[ad] -> send cgi request");
        commandNames.put(4223, "[ad] -> ad cgi load finish");
        commandNames.put(4197, "[ad] -> cgi end");
        commandNames.put(4224, "[ad] -> ad call player open");
        commandNames.put(4198, "[ad] -> prepared");
        commandNames.put(4201, "[ad] -> complete");
        commandNames.put(4202, "[ad] -> downloaded");
        commandNames.put(4203, "[ad] -> error");
        commandNames.put(4204, "[ad] -> click skip");
        commandNames.put(4205, "[ad] -> return click");
        commandNames.put(4206, "[ad] -> full screen");
        commandNames.put(4207, "[ad] -> exit full screen");
        commandNames.put(4208, "[ad] -> warner tip click");
        commandNames.put(4209, "[ad] -> landing view show");
        commandNames.put(4210, "[ad] -> landing close");
        commandNames.put(4211, "[ad] -> pause applied");
        commandNames.put(4212, "[ad] -> resume applied");
        commandNames.put(4213, "[ad] -> mid count start");
        commandNames.put(4214, "[ad] -> mid counting");
        commandNames.put(4215, "[ad] ->  mid count done");
        commandNames.put(4216, "[ad] -> finish scroll");
        commandNames.put(4217, "[ad] -> switch scroll");
        commandNames.put(4296, "[ad inner] -> wait pre timeout");
        commandNames.put(4219, "[ad] -> detail info");
    }

    /**
     * Shares one id space: 42xx commands and 4296 are posted through sendMessage, while the 10xxx
     * and 16000 player event ids are dispatched synchronously from postEvent.
     */
    public final Map<Integer, MessageHandler> messageHandlers = new HashMap<>();

    /**
     * Must run before any message is dispatched; a missing entry makes dispatchMessage silently
     * drop that id.
     */
    private void registerMessageHandlers() {
        messageHandlers.put(4221, new MessageHandler() {
            @Override
            public void handle(Message message) {
                onAdOpen(message.arg1, (QAdExtraInfo) message.obj);
            }
        });

        // Commands with more than two values carry a holder object in obj; sendMessage rejects
        // null holders for these ids, so the cast and field reads here see a holder.
        messageHandlers.put(4196, new MessageHandler() {
            @Override
            public void handle(Message message) {
                AdInfoConverter.AdExtraHolder extra = (AdInfoConverter.AdExtraHolder) message.obj;
                onAdStartRequest(extra.type, extra.name, extra.extraInfo);
            }
        });

        messageHandlers.put(4222, new MessageHandler() {
            @Override
            public void handle(Message message) {
                onAdSendCgiRequest(message.arg1, (QAdExtraInfo) message.obj);
            }
        });

        messageHandlers.put(4223, new MessageHandler() {
            @Override
            public void handle(Message message) {
                onAdLoadFinish(message.arg1, (QAdExtraInfo) message.obj);
            }
        });

        // The holder's count field carries the ad type, so onAdReceived receives the type first.
        messageHandlers.put(4197, new MessageHandler() {
            @Override
            public void handle(Message message) {
                AdInfoConverter.AdVideoItemsInfo info = (AdInfoConverter.AdVideoItemsInfo) message.obj;
                onAdReceived(info.count, info.duration, info.items, info.extraInfo);
            }
        });

        messageHandlers.put(4224, new MessageHandler() {
            @Override
            public void handle(Message message) {
                onAdCallPlayerOpen(message.arg1, (QAdExtraInfo) message.obj);
            }
        });

        messageHandlers.put(4198, new MessageHandler() {
            @Override
            public void handle(Message message) {
                onAdPrepared(message.arg1, message.arg2, (QAdExtraInfo) message.obj);
            }
        });

        // Playing, pause and completion carry the ad type in arg1 and the played time, narrowed to
        // int, in arg2.
        messageHandlers.put(4199, new MessageHandler() {
            @Override
            public void handle(Message message) {
                onAdPlaying2(message.arg1, message.arg2);
            }
        });

        messageHandlers.put(4200, new MessageHandler() {
            @Override
            public void handle(Message message) {
                onAdPaused(message.arg1, message.arg2);
            }
        });

        messageHandlers.put(4201, new MessageHandler() {
            @Override
            public void handle(Message message) {
                onAdCompletion2(message.arg1, message.arg2);
            }
        });

        messageHandlers.put(4202, new MessageHandler() {
            @Override
            public void handle(Message message) {
                onAdDownloaded2(message.arg1);
            }
        });

        // Player-path errors (4203) end in startAdItem, and interface-path errors (4220, below)
        // end in stopAdItem, both through reportAdError.
        messageHandlers.put(4203, new MessageHandler() {
            @Override
            public void handle(Message message) {
                AdInfoConverter.AdErrorHolder info = (AdInfoConverter.AdErrorHolder) message.obj;
                onAdErrorFromPlayer(info.errorType, info.errorCode, info.errorSubCode, info.errorInfo);
            }
        });

        messageHandlers.put(4220, new MessageHandler() {
            @Override
            public void handle(Message message) {
                AdInfoConverter.AdErrorHolder info = (AdInfoConverter.AdErrorHolder) message.obj;
                onAdErrorFromInterface(info.errorType, info.errorCode, info.errorSubCode, info.errorInfo);
            }
        });

        messageHandlers.put(4219, new MessageHandler() {
            @Override
            public void handle(Message message) {
                AdInfoConverter.AdTagHolder info = (AdInfoConverter.AdTagHolder) message.obj;
                onAdSwitchRequest(info.tag, info.tagValue);
            }
        });

        // Flags come back in the order they were packed: isPlaying holds the isTimeout value and
        // isPaused holds isDialog.
        messageHandlers.put(4204, new MessageHandler() {
            @Override
            public void handle(Message message) {
                AdInfoConverter.AdFlags info = (AdInfoConverter.AdFlags) message.obj;
                onClickAdSkip(info.kind, info.position, info.isPlaying, info.isPaused, info.level);
            }
        });

        messageHandlers.put(4205, new MessageHandler() {
            @Override
            public void handle(Message message) {
                onAdReturn(message.arg1, message.arg2);
            }
        });

        messageHandlers.put(4206, new MessageHandler() {
            @Override
            public void handle(Message message) {
                onAdFullScreen(message.arg1);
            }
        });

        messageHandlers.put(4207, new MessageHandler() {
            @Override
            public void handle(Message message) {
                onAdSmallScreen(message.arg1);
            }
        });

        messageHandlers.put(4208, new MessageHandler() {
            @Override
            public void handle(Message message) {
                onAdWarnerTip(message.arg1);
            }
        });

        messageHandlers.put(4209, new MessageHandler() {
            @Override
            public void handle(Message message) {
                onLandingViewPresent(message.arg1);
            }
        });

        messageHandlers.put(4210, new MessageHandler() {
            @Override
            public void handle(Message message) {
                onLandingViewClose(message.arg1);
            }
        });

        messageHandlers.put(4211, new MessageHandler() {
            @Override
            public void handle(Message message) {
                onRequestPauseMainVideo(message.arg1);
            }
        });

        messageHandlers.put(4212, new MessageHandler() {
            @Override
            public void handle(Message message) {
                onRequestResumeMainVideo(message.arg1);
            }
        });

        messageHandlers.put(4213, new MessageHandler() {
            @Override
            public void handle(Message message) {
                AdInfoConverter.ProgressInfo info = (AdInfoConverter.ProgressInfo) message.obj;
                onMidAdStartCount(info.mode, info.startTime, info.endTime);
            }
        });

        messageHandlers.put(4214, new MessageHandler() {
            @Override
            public void handle(Message message) {
                AdInfoConverter.ProgressInfo info = (AdInfoConverter.ProgressInfo) message.obj;
                onMidAdCount(info.mode, info.startTime, info.endTime);
            }
        });

        messageHandlers.put(4215, new MessageHandler() {
            @Override
            public void handle(Message message) {
                onMidAdCountCompletion(message.arg1);
            }
        });

        messageHandlers.put(4216, new MessageHandler() {
            @Override
            public void handle(Message message) {
                onAdFinish(message.arg1);
            }
        });

        messageHandlers.put(4217, new MessageHandler() {
            @Override
            public void handle(Message message) {
                AdInfoConverter.AdResultHolder info = (AdInfoConverter.AdResultHolder) message.obj;
                onAdSwitch(info.code, info.count, info.payload, info.extra);
            }
        });

        // Fires only if no type 1 load-finish, prepared, playing, completion or error callback
        // removed the delayed 4296 first.
        messageHandlers.put(4296, new MessageHandler() {
            @Override
            public void handle(Message message) {
                onPreAdTimeout();
            }
        });

        // Player event ids read only message.obj, because postEvent builds these Messages with
        // what and obj set but arg1 and arg2 left at 0.
        messageHandlers.put(10005, new MessageHandler() {
            @Override
            public void handle(Message message) {
                onPlayerOpenAd((PlayerEvents.OpenEvent) message.obj);
            }
        });

        messageHandlers.put(10006, new MessageHandler() {
            @Override
            public void handle(Message message) {
                onPlayerCgiStart();
            }
        });

        messageHandlers.put(10007, new MessageHandler() {
            @Override
            public void handle(Message message) {
                onPlayerCgiEnd();
            }
        });

        messageHandlers.put(10201, new MessageHandler() {
            @Override
            public void handle(Message message) {
                onVideoInfo((PlayerEvents.VideoInfoEvent) message.obj);
            }
        });

        messageHandlers.put(10100, new MessageHandler() {
            @Override
            public void handle(Message message) {
                onPlayerPreparing();
            }
        });

        messageHandlers.put(10102, new MessageHandler() {
            @Override
            public void handle(Message message) {
                onPrepared((PlayerEvents.FlowEvent) message.obj);
            }
        });

        messageHandlers.put(10103, new MessageHandler() {
            @Override
            public void handle(Message message) {
                onPlayerPlaying();
            }
        });

        messageHandlers.put(10800, new MessageHandler() {
            @Override
            public void handle(Message message) {
                onDefinitionSwitchStart();
            }
        });

        messageHandlers.put(10802, new MessageHandler() {
            @Override
            public void handle(Message message) {
                onDefinitionSwitchDone();
            }
        });

        // Expects a boxed Long in obj, which is unboxed into the tracked play position.
        messageHandlers.put(16000, new MessageHandler() {
            @Override
            public void handle(Message message) {
                updatePlayTime((long) message.obj);
            }
        });

        // The definition-switch flag is cleared before onPlayerStop reads it.
        messageHandlers.put(10107, new MessageHandler() {
            @Override
            public void handle(Message message) {
                playerState.switching4Definition(false);
                onPlayerStop();
            }
        });

        messageHandlers.put(10113, new MessageHandler() {
            @Override
            public void handle(Message message) {
                onPlayerCompletion();
            }
        });

        messageHandlers.put(10108, new MessageHandler() {
            @Override
            public void handle(Message message) {
                onPlayerError((PlayerEvents.ErrorEvent2) message.obj);
            }
        });

        messageHandlers.put(10114, new MessageHandler() {
            @Override
            public void handle(Message message) {
                onReopenStart();
            }
        });

        messageHandlers.put(10115, new MessageHandler() {
            @Override
            public void handle(Message message) {
                onReopenEnd();
            }
        });
    }

    /**
     * Empty AdCallbackRegistry callback, kept in a field so that the same instance can be added to
     * and removed from the view.
     */
    public final AdCallbackRegistry.AdCallback viewListener = new AdCallbackRegistry.AdCallback() {
    };

    /**
     * Wires the state, handler and view callback, then starts adManager as nullAdManager until a
     * media open creates a real one.
     */
    public TVKAdManager(@NonNull PlayerContext2 playerContext,
            @NonNull ITVKVideoViewBase playerView,
            @NonNull AdPlayerController adCallback,
            @NonNull Looper looper) {

        this.playerContext = playerContext;
        logger = new TagLogger(playerContext, "TVKAdManager");
        this.playerView = playerView;
        this.adCallback = adCallback;
        adVideoParams = new AdInfoConverter.AdSessionInfo();
        playerState = new AdInfoConverter.PlayerStateTracker();
        // Starts the tracker at state 0 and position 0, before any open event moves it to 1.
        playerState.moveForewardTo(0);
        playerState.playPos(0L);
        // Each ad type begins at play state 1; getLongOption reports -1000 for that state.
        adStates = new AdInfoConverter.AdPlayStatePair[]{
                new AdInfoConverter.AdPlayStatePair(1, 1),
                new AdInfoConverter.AdPlayStatePair(2, 1),
                new AdInfoConverter.AdPlayStatePair(3, 1)
        };
        handler = new AdHandler(looper);
        adManager = nullAdManager;
        if (this.playerView instanceof AdCallbackRegistry) {
            ((AdCallbackRegistry) (this.playerView)).addCallback(viewListener);
        }
        // messageHandlers is already built by its field initializer, so it can be filled here.
        registerMessageHandlers();
    }

    /**
     * Left empty; setup happens in the constructor.
     */
    @Override
    public void onAttach(@NonNull PlayerContext2 playerContext) {

    }

    // PlayerEventListener
    @Override
    public void onEvent(int param1, int param2, int param3, String param4, Object param5) {
        // Runs on the caller's thread: synchronous handlers first, then the forward to the ad
        // manager.
        postEvent(param1, param2, param3, param4, param5);
    }

    /**
     * Records the open time in milliseconds since the epoch and hands it to adCallback before the
     * ad manager is rebuilt.
     */
    private void onPlayerOpenAd(PlayerEvents.OpenEvent openEvent) {
        AdEvents.AdInfo adInfo = new AdEvents.AdInfo();
        adInfo.timeSince1970Ms = System.currentTimeMillis();
        logger.debug("onPlayerOpenAd TimeSince1970Ms=" + adInfo.timeSince1970Ms);
        adCallback.addListener(adInfo);
        handleOpenMedia(openEvent);
    }

    /**
     * Each open replaces adManager with a new one from the factory, so updates sent before this
     * call reach the previous manager.
     */
    private void handleOpenMedia(PlayerEvents.OpenEvent openEvent) {
        logger.debug("player event : Open Media");
        // Clears the previous open's parameters before the new event's values are copied in.
        adVideoParams.reset();
        // Fails with ClassCastException if playerView is not a ViewGroup.
        adManager = createAdManager(playerContext.getContext(), (ViewGroup) playerView);
        if (openEvent != null) {
            adVideoParams.videoInfo = openEvent.videoInfo;
            adVideoParams.userInfo = openEvent.userInfo;
            // The definition from the open event is stored in vid, which updateDefinition sends
            // on.
            adVideoParams.vid = openEvent.definition;
            adVideoParams.startPosition = openEvent.skipEndPositionMs;
            // A null flow id becomes an empty string, so QAdVideoInfo never gets a null flow id.
            adVideoParams.requestKey = openEvent.flowId == null ? "" : openEvent.flowId;
        }
        logger.debug("player event : open media");
        // For asset type 2 the end position comes from getOfflineDuration; that value is 0 unless
        // the proxy option is on.
        if (adVideoParams.asset != null && adVideoParams.asset.getAssetType() == 2) {
            adVideoParams.endPosition = getOfflineDuration(adVideoParams.asset, adVideoParams.vid);
            logger.debug("player event : : open media | offline , duration from p2p is : " + adVideoParams.endPosition);
        }

        // Pushes video info, user info, definition, frame view and common config to the new
        // manager in that order, then resets the player tracker.
        updateVideoInfo();
        applyUserInfo(adVideoParams.userInfo);
        updateDefinition(adVideoParams.vid);
        updateFrameAdView(adVideoParams.videoInfo);
        updateConfig(AdInfoConverter.buildQAdCommonInfo());
        // The true flag resets the tracker first, so the sequence starts again at state 1 with
        // position 0.
        changePlayerState(1, 0L, true);
    }

    /**
     * Skips the stop handling while the tracker reports a definition switch in progress.
     */
    private void onPlayerStop() {
        if (!playerState.switching4Definition()) {
            handleStop();
        }
    }

    /**
     * Moves to state 7 unconditionally, which the guards in the other player handlers treat as
     * complete.
     */
    private void onPlayerCompletion() {
        logger.debug("player event : completion");
        changePlayerState(7, 0L, false);
    }

    /**
     * Runs when the delayed 4296 fires: closes the ad, marks type 1 finished (state 8), tells the
     * player with event 10355, and reports error type 4, code 10000.
     */
    private void onPreAdTimeout() {
        logger.warn("ad event : pre ad internal timeout");
        // 0 is passed straight through here, not mapped with toBinaryFlagCode as setWindowMode
        // does.
        adManager.closeAd(0);
        updateAdState(1, 8);
        // Goes through the player's own listener, not back into onEvent.
        playerContext.getEventListener().onEvent(10355, 0, 0, "", null);
        AdEvents.AdErrorInfo info = new AdEvents.AdErrorInfo();
        info.adType = 1;
        info.errorType = 4;
        info.errorCode = 10000;
        info.errorMsg = "time out";
        info.isNoAd = false;
        info.isNoAdForStrategy = false;
        info.playTime = 0L;
        // No pre-ad result arrived in time, so isNoAd is false and the play time is 0.
        adCallback.stopAdItem(1, 4, 10000, info);
    }

    /**
     * Once the tracker is at state 7, cgi start, cgi end, preparing, prepared and playing are all
     * ignored, so late events cannot reopen the flow.
     */
    private void onPlayerCgiStart() {
        if (playerState.playerState() == 7) {
            logger.debug("player event : cgi start , but player is complete. ignore");
            return;
        }
        logger.debug("player event : cgi start");
        changePlayerState(2, 0L, false);
    }

    private void onPlayerCgiEnd() {
        if (playerState.playerState() == 7) {
            logger.debug("player event : cgi end , but player is complete. ignore");
            return;
        }
        logger.debug("player event : cgi end");
        changePlayerState(3, 0L, false);
    }

    /**
     * Moves the tracker to 4, unless the flow is already at the completed state 7.
     */
    private void onPlayerPreparing() {
        if (playerState.playerState() == 7) {
            logger.debug("player event : preparing , but player is complete. ignore");
            return;
        }
        logger.debug("player event : preparing");
        changePlayerState(4, 0L, false);
    }

    /**
     * Also records the main video duration as the end position and resends video info; for
     * example, durationMs 120000 gives setVideoDuration(120000).
     */
    private void onPrepared(PlayerEvents.FlowEvent flowEvent) {
        if (playerState.playerState() == 7) {
            logger.debug("player event : prepared , but player is complete. ignore");
            return;
        }
        logger.debug("player event : prepared, param.durationMs=" + flowEvent.durationMs);
        changePlayerState(5, 0L, false);
        // Set after the state change, and read by updateVideoInfo on the next line.
        adVideoParams.endPosition = flowEvent.durationMs;
        updateVideoInfo();
    }

    /**
     * If an ad of type 1 is still reported when the main video starts, it is closed with reason 0.
     */
    private void onPlayerPlaying() {
        if (playerState.playerState() == 7) {
            logger.debug("player event : playing , but player is complete. ignore");
            return;
        }
        // On nullAdManager, getAdStatus returns a fresh QAdStatus, so this check runs without a
        // null test.
        if (adManager.getAdStatus().getAdType() == 1) {
            adManager.closeAd(0);
        }
        logger.debug("player event : playing");
        // A time of -1 keeps the current play position while the state moves to 6.
        changePlayerState(6, -1L, false);
    }

    /**
     * Any player error ends the flow at state 7, the same as completion.
     */
    private void onPlayerError(PlayerEvents.ErrorEvent2 errorEvent2) {
        logger.warn("player event : error");
        changePlayerState(7, 0L, false);
    }

    /**
     * Sets the flag that onPlayerStop reads to skip stop handling during a definition switch.
     */
    private void onDefinitionSwitchStart() {
        logger.debug("player event : definition switch start");
        playerState.switching4Definition(true);
    }

    private void onDefinitionSwitchDone() {
        logger.debug("player event : definition switch done");
        playerState.switching4Definition(false);
    }

    /**
     * While this flag is true, shouldForwardEvent blocks every forward to the ad manager.
     */
    private void onReopenStart() {
        logger.debug("player event : reopen  start");
        playerState.switching4Reopen(true);
    }

    private void onReopenEnd() {
        logger.debug("player event : reopen end");
        playerState.switching4Reopen(false);
    }

    /**
     * Keeps the current state and only updates the position; negative values are ignored by
     * changePlayerState.
     */
    private void updatePlayTime(long duration) {
        changePlayerState(playerState.playerState(), duration, false);
    }

    /**
     * A second stop after completion is ignored, and otherwise it ends the flow at state 7.
     */
    private void handleStop() {
        if (playerState.playerState() == 7) {
            logger.debug("player event : stop , but player is complete");
            return;
        }
        logger.debug("player event : stop");
        changePlayerState(7, 0L, false);
    }

    /**
     * A null format leaves the stored definition unchanged and sends nothing to the ad manager.
     */
    private void updateDefinition(String format) {
        if (format != null && adVideoParams != null) {
            adVideoParams.vid = format;
        }
        if (format != null && adVideoParams != null) {
            logger.debug("inner event : update definition");
            adManager.updateDefinition(adVideoParams.vid);
        }
    }

    /**
     * Stores and forwards the user info only when it is non-null; both setUserInfo and
     * handleOpenMedia go through here.
     */
    private void applyUserInfo(TVKUserInfo loginParams) {
        if (adVideoParams != null && loginParams != null) {
            adVideoParams.userInfo = loginParams;
        }
        if (adVideoParams != null && loginParams != null) {
            logger.debug("inner event : update userInfo");
            adManager.updateUserInfo(AdInfoConverter.buildQAdUserInfo(adVideoParams.userInfo));
        }
    }

    /**
     * Only a ViewGroup stored as the video info's extra object is sent as the frame ad container;
     * anything else is ignored.
     */
    private void updateFrameAdView(TVKPlayerVideoInfo playerVideoInfo) {
        ViewGroup viewGroup = null;
        if (playerVideoInfo != null && playerVideoInfo.getExtraObject() != null) {
            if (playerVideoInfo.getExtraObject() instanceof ViewGroup) {
                viewGroup = (ViewGroup) playerVideoInfo.getExtraObject();
            }
        }

        if (adVideoParams != null && viewGroup != null) {
            logger.debug("inner event : update frame ad view");
            adManager.updateFrameAdViewGroup(viewGroup);
        }
    }

    /**
     * A null config is skipped, so the manager keeps the config it had before.
     */
    private void updateConfig(QAdCommonInfo qAdCommonInfo) {
        if (qAdCommonInfo != null) {
            adManager.setConfigInfo(qAdCommonInfo);
        }
    }

    /**
     * A null map is skipped; setOption(5) only calls this with a Map.
     */
    private void updateRealTimeStrategy(Map<String, Object> options) {
        if (options != null) {
            adManager.setRealTimeStrategy(options);
        }
    }

    private void setEnableClick(boolean enable) {
        adManager.setEnableClick(enable);
    }

    /**
     * Synchronized with sendMessage, so cancelling a pending command cannot interleave with
     * posting one from another thread.
     */
    private synchronized void removeMessages(int tagId) {
        if (handler != null) {
            logger.debug("mHandler.removeMessages, what=" + tagId);
            handler.removeMessages(tagId);
        }
    }

    /**
     * Builds a fresh QAdVideoInfo from the current params on every call, so the ad manager always
     * gets the full latest set and not a difference.
     */
    private void updateVideoInfo() {
        logger.debug("inner event : update video info");
        QAdVideoInfo adVideoInfo = AdInfoConverter.buildQAdVideoInfo(adVideoParams.videoInfo, adVideoParams.asset);
        adVideoInfo.setSessionId(sessionId);
        adVideoInfo.setSkipEndMilsec(adVideoParams.startPosition);
        adVideoInfo.setVideoDuration(adVideoParams.endPosition);
        adVideoInfo.setFlowId(adVideoParams.requestKey);
        adManager.updateVideoInfo(adVideoInfo);
    }

    /**
     * Tears everything down: it unhooks the manager's listener before releaseAd, resets the params
     * and tracker, and detaches from the view.
     */
    @Override
    public void resumePlayback() {
        logger.debug("api action : release");
        // Clearing the listener first stops further AdMgrListener callbacks from posting messages
        // during and after release.
        adManager.setQAdMgrListener(null);
        adManager.releaseAd();
        adVideoParams.reset();
        playerState.playstateReset();
        if (this.playerView instanceof AdCallbackRegistry) {
            ((AdCallbackRegistry) (this.playerView)).removeCallback(viewListener);
        }
        // After this, setVideoView must run before the view is used again, because createAdManager
        // casts playerView.
        playerView = null;
    }

    /**
     * Asks the ad manager to skip ad type 1 and returns whether it accepted.
     */
    @Override
    public boolean isPlaying() {
        logger.debug("api call : skip ad");
        return adManager.skipAd(1);
    }

    /**
     * Reads the ad position from the manager; on nullAdManager this returns 0.
     */
    @Override
    public long getPositionMs() {
        return adManager.getAdCurrentPosition();
    }

    /**
     * Pauses the current ad and returns the manager's result; on nullAdManager this is false.
     */
    @Override
    public boolean isLoopPlay() {
        logger.debug("api call : pause ad");
        return adManager.pauseAd();
    }

    /**
     * True only when the ad player status maps to code 6; a null status gives false.
     */
    @Override
    public boolean isReleased() {
        QAdStatus status = adManager.getAdStatus();
        if (status == null) {
            return false;
        }
        return AdInfoConverter.toPlayerStateCode(status.getQAdPlayerStatus()) == 6;
    }

    /**
     * Returns the mapped ad player state, with 1 for a null status; for example, mapped state 1 on
     * ad type 1 while the pre-ad timeout is pending returns 2.
     */
    @Override
    public int getVideoWidth() {
        QAdStatus status = adManager.getAdStatus();
        if (status == null) {
            return 1;
        }

        int playerState = AdInfoConverter.toPlayerStateCode(status.getQAdPlayerStatus());
        // All three conditions must hold for the override; after pausePlayback clears
        // waitingAdTimeout, 1 is returned as is.
        if (playerState == 1
                && status.getAdType() == 1
                && waitingAdTimeout) {

            return 2;
        }
        return playerState;
    }

    /**
     * Returns the mapped ad type from the status, or -1 when there is no status.
     */
    @Override
    public int getVideoHeight() {
        QAdStatus status = adManager.getAdStatus();
        if (status == null) {
            return -1;
        }
        return AdInfoConverter.toPlayStateCode(status.getAdType());
    }

    /**
     * True only when the ad player status maps to code 7; a null status gives false.
     */
    @Override
    public boolean isMuted() {
        QAdStatus status = adManager.getAdStatus();
        if (status == null) {
            return false;
        }
        return AdInfoConverter.toPlayerStateCode(status.getQAdPlayerStatus()) == 7;
    }

    /**
     * Moves viewListener from the old view to the new one, and gives the new view to the ad
     * manager in between.
     */
    @Override
    public void setVideoView(ITVKVideoViewBase videoView) {
        if (this.playerView instanceof AdCallbackRegistry) {
            ((AdCallbackRegistry) (this.playerView)).removeCallback(viewListener);
        }
        this.playerView = videoView;
        logger.debug("inner event : update view: " + videoView);
        adManager.updatePlayerView((ViewGroup) this.playerView);
        if (this.playerView instanceof AdCallbackRegistry) {
            ((AdCallbackRegistry) (this.playerView)).addCallback(viewListener);
        }
    }

    /**
     * Returns to the idle setup: releases the ad, restores nullAdManager, drops every queued
     * message, including a pending 4296, and resets the session.
     */
    @Override
    public void pausePlayback() {
        logger.debug("api call: reset");
        adManager.releaseAd();
        adManager = nullAdManager;
        // Passing null removes all callbacks and messages, so commands queued from the released
        // manager are never handled.
        handler.removeCallbacksAndMessages(null);
        sessionId = null;
        waitingAdTimeout = false;
        // Resetting to 1 always succeeds, because canTransition accepts state 1 from any state.
        updateAdState(1, 1);
        updateAdState(2, 1);
        updateAdState(3, 1);
    }

    /**
     * Remaining ad time by state: 1 or 8 gives -1000, 2 to 5 gives 0, and 6 or 7 asks the manager;
     * an unknown type reads as state 1 and gives -1000.
     */
    @Override
    public long getLongOption(int infoId) {
        int playState = getAdState(infoId);
        switch (playState) {
            case 1:
            case 8:
                return -1000;
            case 2:
            case 3:
            case 4:
            case 5:
                logger.debug("api action : p2p get ad remain time , not running , return 0 ");
                return 0;
            case 6:
            case 7:
                return adManager.getRemainTime();
        }
        return 0L;
    }

    /**
     * Linear search over the three pairs; an unknown ad type reports state 1, not an error.
     */
    private int getAdState(int adType) {
        for (AdInfoConverter.AdPlayStatePair info : adStates) {
            if (info.adType == adType) {
                return info.playState;
            }
        }
        return 1;
    }

    @Override
    public void setAudioGain(float gain) {
        adManager.setAudioGainRatio(gain);
    }

    @Override
    public void setOutputMute(boolean isMute) {
        adManager.setOutputMute(isMute);
    }

    /**
     * Closes the ad with the flag mapped from the given value, unlike onPreAdTimeout, which passes
     * 0 directly.
     */
    @Override
    public void setWindowMode(int retryFlag) {
        logger.debug("api call : close ad, reason=" + retryFlag);
        adManager.closeAd(AdInfoConverter.toBinaryFlagCode(retryFlag));
    }

    /**
     * Option 3 adds ad request params, 4 toggles ad click with a Boolean, and 5 passes a real-time
     * strategy Map; other ids and values of the wrong type are only logged or ignored.
     */
    @Override
    public void setOption(int infoId, Object params) {
        logger.debug("api call : onRealTimeInfoChange : " + infoId);
        switch (infoId) {
            case 3:
                addAdRequestParams(params);
                break;
            case 4:
                if (params instanceof Boolean) {
                    setEnableClick((Boolean) params);
                } else {
                    logger.warn("value is null or not Boolean");
                }
                break;
            case 5:
                if (params instanceof Map) {
                    updateRealTimeStrategy((Map<String, Object>) params);
                } else {
                    logger.warn("value is null or not Map");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void setUserInfo(TVKUserInfo params) {
        applyUserInfo(params);
    }

    /**
     * Touch and key events go to the current manager; with nullAdManager both return false, so the
     * event is not consumed.
     */
    @Override
    public boolean dispatchTouchEvent(View view, MotionEvent motionEvent) {
        return adManager.onTouchEvent(view, motionEvent);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        return adManager.onKeyEvent(keyEvent);
    }

    /**
     * Starts the current ad if it is ready: 6 means it is already running and reports started, 5
     * or 7 calls startAd, and any other state reports not started.
     */
    @Override
    public AdEvents.AdStartResult getController() {
        AdEvents.AdStartResult result = new AdEvents.AdStartResult();
        QAdStatus status = adManager.getAdStatus();
        if (status == null) {
            logger.warn("api action : start ad , ad status null");
            result.adType = -1;
            result.started = false;
            return result;
        }
        if (AdInfoConverter.toPlayStateCode(status.getAdType()) == -1) {
            logger.warn("api action : start ad , ad type none");
            result.adType = -1;
            result.started = false;
            return result;
        }
        // Syncs the tracked state with the manager's live status first, subject to updateAdState's
        // rules, so the decision uses the freshest accepted state.
        updateAdState(AdInfoConverter.toPlayStateCode(status.getAdType()), AdInfoConverter.toPlayerStateCode(status.getQAdPlayerStatus()));
        int type = AdInfoConverter.toPlayStateCode(status.getAdType());
        int state = getAdState(AdInfoConverter.toPlayStateCode(status.getAdType()));

        // A running ad is reported as started without calling startAd again.
        if (state == 6) {
            logger.warn("api action : start ad , return coz ad is running , state : "
                    + AdInfoConverter.AdPlayStatePair.playStateName(state));
            result.adType = type;
            result.started = true;
            return result;
        }

        // Both 5 and 7 count as ready, so an ad at state 7 is started again through startAd.
        boolean isAdPrepared = false;
        if (state == 5) {
            isAdPrepared = true;
        } else if (state == 7) {
            isAdPrepared = true;
        }

        if (!isAdPrepared) {
            logger.warn("api action : start ad , ad status not ready , state : " + AdInfoConverter.AdPlayStatePair
                    .playStateName(state));
            result.adType = type;
            result.started = false;
            return result;
        }

        // A false from startAd keeps the type but reports started false.
        if (!adManager.startAd()) {
            logger.warn("api action : start ad , ad status is ready , but start failed.");
            result.adType = type;
            result.started = false;
            return result;
        }
        logger.debug("api called : start ad , " + AdInfoConverter.AdPlayStatePair.qadTypeName(type)
                + " - " + AdInfoConverter.AdPlayStatePair.playStateName(state) + " start");
        result.adType = type;
        result.started = true;
        return result;
    }

    // AdMgrListener
    public class AdMgrListener implements IQAdMgrListener {
        /**
         * Ad engine callbacks only log, send timing events and post commands; state changes happen
         * later, when AdHandler delivers the command.
         */
        @Override
        public void onAdSendCgiRequest(int type, QAdExtraInfo extraInfo) {
            logger.debug("onAdSendCgiRequest, " + AdInfoConverter.AdTypeLabel.label(type)
                    + ", currentTime=" + extraInfo.getCurrentTime());
            // For ad type 1 the player gets event 10350 with the engine's elapsed realtime; load
            // finish, player open, prepared and error send 10351 to 10354 the same way.
            if (type == 1) {
                PlayerEvents.TimingEvent timingEvent = new PlayerEvents.TimingEvent();
                timingEvent.elapsedRealtime = extraInfo.getElapsedRealtime();
                playerContext.getEventListener().onEvent(
                        10350, 0, 0, "", timingEvent);
            }
            sendMessage(4222, type, 0, extraInfo, true, false, 0L);
        }

        /**
         * Posted with removeOld set, so only the latest scroll switch waits in the queue.
         */
        @Override
        public void onSwitchScrollAd(int scrollCount, Object param1, Object param2) {
            logger.debug("onSwitchScrollAd, " + AdInfoConverter.AdTypeLabel.label(scrollCount));
            AdInfoConverter.AdResultHolder msgObj = new AdInfoConverter.AdResultHolder();
            msgObj.code = scrollCount;
            msgObj.payload = param1;
            msgObj.extra = param2;
            // The holder has no count set, so it keeps its field default when onAdSwitch receives
            // it.
            sendMessage(4217, 0, 0, msgObj, true, true, 0L);
        }

        /**
         * Posted with no object, so the objParam check is off and null is fine here.
         */
        @Override
        public void onFinishAd(int type) {
            logger.debug("onFinishAd, " + AdInfoConverter.AdTypeLabel.label(type));
            sendMessage(4216, type, 0, null, false, false, 0L);
        }

        /**
         * Posts the tag and value unconverted; onAdSwitchRequest maps the tag later.
         */
        @Override
        public void onDetailInfo(int tag, Object value) {
            AdInfoConverter.AdTagHolder msgObj = new AdInfoConverter.AdTagHolder();
            msgObj.tag = tag;
            msgObj.tagValue = value;
            sendMessage(4219, 0, 0, msgObj, true, false, 0L);
        }

        /**
         * For type 1, a load finish cancels the pending pre-ad timeout before posting, so
         * onPreAdTimeout will not fire for this open.
         */
        @Override
        public void onAdLoadFinish(int type, QAdExtraInfo extraInfo) {
            logger.debug("onAdLoadFinish, " + AdInfoConverter.AdTypeLabel.label(type)
                    + ", currentTime=" + extraInfo.getCurrentTime());
            if (type == 1) {
                logger.debug("onAdLoadFinish, type :" + AdInfoConverter.AdPlayStatePair.qadTypeName(type)
                        + " removeMessage ID_PRE_AD_PREPARED_TIMEOUT_SINCE_OPEN_AD");
                // Synchronized, so this removal cannot interleave with a concurrent sendMessage
                // for 4296.
                removeMessages(4296);
                PlayerEvents.TimingEvent timingEvent = new PlayerEvents.TimingEvent();
                timingEvent.elapsedRealtime = extraInfo.getElapsedRealtime();
                playerContext.getEventListener().onEvent(
                        10351, 0, 0, "", timingEvent);

            }
            sendMessage(4223, type, 0, extraInfo, true, false, 0L);
        }

        /**
         * The request URL travels in the holder's name field, and onAdStartRequest passes it on to
         * loadUrl.
         */
        @Override
        public void onAdRequestBegin(int type, String url, QAdExtraInfo extraInfo) {
            logger.debug("onAdRequestBegin, " + AdInfoConverter.AdTypeLabel.label(type)
                    + ", currentTime=" + extraInfo.getCurrentTime());
            AdInfoConverter.AdExtraHolder msgObj = new AdInfoConverter.AdExtraHolder();
            msgObj.type = type;
            msgObj.name = url;
            msgObj.extraInfo = extraInfo;
            sendMessage(4196, 0, 0, msgObj, true, false, 0L);
        }

        /**
         * Ad items are posted as the received list; onAdReceived copies them into string maps on
         * the handler thread.
         */
        @Override
        public void onAdReceived(int type, long duration, List<QAdVideoItem> list, QAdExtraInfo extraInfo) {
            logger.debug("onAdReceived, " + AdInfoConverter.AdTypeLabel.label(type)
                    + ", currentTime=" + extraInfo.getCurrentTime());

            AdInfoConverter.AdVideoItemsInfo msgObj = new AdInfoConverter.AdVideoItemsInfo();
            // The type is stored in count, and the 4197 handler reads it back as the first
            // argument.
            msgObj.count = type;
            msgObj.duration = duration;
            msgObj.items = list;
            msgObj.extraInfo = extraInfo;

            sendMessage(4197, 0, 0, msgObj, true, false, 0L);
        }

        /**
         * For type 1, sends timing event 10352, then posts 4224 with the type in arg1.
         */
        @Override
        public void onAdCallPlayerOpen(int type, QAdExtraInfo extraInfo) {
            logger.debug("onAdCallPlayerOpen, " + AdInfoConverter.AdTypeLabel.label(type)
                    + ", currentTime=" + extraInfo.getCurrentTime());
            if (type == 1) {
                PlayerEvents.TimingEvent timingEvent = new PlayerEvents.TimingEvent();
                timingEvent.elapsedRealtime = extraInfo.getElapsedRealtime();
                playerContext.getEventListener().onEvent(
                        10352, 0, 0, "", timingEvent);
            }
            sendMessage(4224, type, 0, extraInfo, true, false, 0L);
        }

        /**
         * Only logs and posts; the type and extra info reach adCallback.registerListener later.
         */
        @Override
        public void onAdOpen(int type, QAdExtraInfo extraInfo) {
            logger.debug("onAdOpen, " + AdInfoConverter.AdTypeLabel.label(type)
                    + ", currentTime=" + extraInfo.getCurrentTime());
            sendMessage(4221, type, 0, extraInfo, true, false, 0L);
        }

        /**
         * Unlike the other extra-info posts, objParam is false here, so a null extra info is still
         * posted.
         */
        @Override
        public void onAdPrepared(int type, long time, QAdExtraInfo extraInfo) {
            logger.debug("onAdPrepared, " + AdInfoConverter.AdTypeLabel.label(type)
                    + ", currentTime=" + extraInfo.getCurrentTime());
            if (type == 1) {
                logger.debug("onAdPrepared, type :" + AdInfoConverter.AdPlayStatePair.qadTypeName(type)
                        + " removeMessage ID_PRE_AD_PREPARED_TIMEOUT_SINCE_OPEN_AD");
                removeMessages(4296);
                PlayerEvents.TimingEvent timingEvent = new PlayerEvents.TimingEvent();
                timingEvent.elapsedRealtime = extraInfo.getElapsedRealtime();
                playerContext.getEventListener().onEvent(
                        10353, 0, 0, "", timingEvent);
            }

            // The long time is narrowed to int for arg2, so values above Integer.MAX_VALUE wrap.
            sendMessage(4198, type, (int) time, extraInfo, false, false, 0L);
        }

        /**
         * Posts 4202 with the type in arg1; the handler passes the mapped type to
         * adCallback.setPlayMode.
         */
        @Override
        public void onAdDownloaded(int type) {
            logger.debug("onAdDownloaded, " + AdInfoConverter.AdTypeLabel.label(type));
            sendMessage(4202, type, 0, null, false, false, 0L);
        }

        /**
         * Playing, completion and both error callbacks also cancel the type 1 timeout, so every
         * path out of waiting stops it.
         */
        @Override
        public void onAdPlaying(int type, long time) {
            logger.debug("onAdPlaying, " + AdInfoConverter.AdTypeLabel.label(type));
            if (type == 1) {
                logger.debug("onAdPlaying, type :" + AdInfoConverter.AdPlayStatePair.qadTypeName(type)
                        + " removeMessage ID_PRE_AD_PREPARED_TIMEOUT_SINCE_OPEN_AD");
                removeMessages(4296);
            }
            sendMessage(4199, type, (int) time, null, false, false, 0L);
        }

        /**
         * The played time is narrowed to int for arg2, the same as for playing and completion.
         */
        @Override
        public void onAdPause(int type, long playedTime) {
            logger.debug("onAdPause, " + AdInfoConverter.AdTypeLabel.label(type));
            sendMessage(4200, type, (int) playedTime, null, false, false, 0L);
        }

        /**
         * The delay travels in arg2 and reaches adCallback.setDelay, unless the type is already at
         * state 8.
         */
        @Override
        public void onAdCompletion(int type, long delay) {
            logger.debug("onAdCompletion, " + AdInfoConverter.AdTypeLabel.label(type));
            if (type == 1) {
                logger.debug("onAdCompletion, type :" + AdInfoConverter.AdPlayStatePair.qadTypeName(type)
                        + " removeMessage ID_PRE_AD_PREPARED_TIMEOUT_SINCE_OPEN_AD");
                removeMessages(4296);
            }
            sendMessage(4201, type, (int) delay, null, false, false, 0L);
        }

        /**
         * The three codes are shifted into the holder: errorType holds the ad type, errorCode the
         * error type and errorSubCode the code; the 4203 handler passes them back in the original
         * order.
         */
        @Override
        public void onAdError(int type, int errorType, int errorCode, QAdErrorInfo qAdErrorInfo) {
            logger.debug("onAdError, " + AdInfoConverter.AdTypeLabel.label(type)
                    + ", currentTime=" + qAdErrorInfo.getCurrentTime());
            if (type == 1) {
                logger.debug("onAdError, remove message ID_PRE_AD_PREPARED_TIMEOUT_SINCE_OPEN_AD");
                removeMessages(4296);
                PlayerEvents.TimingEvent timingEvent = new PlayerEvents.TimingEvent();
                timingEvent.elapsedRealtime = qAdErrorInfo.getElapsedRealtime();
                playerContext.getEventListener().onEvent(
                        10354, 0, 0, "", timingEvent);
            }

            // These go to the player path, which reportAdError ends with startAdItem.
            AdInfoConverter.AdErrorHolder msgObj = new AdInfoConverter.AdErrorHolder();
            msgObj.errorType = type;
            msgObj.errorCode = errorType;
            msgObj.errorSubCode = errorCode;
            msgObj.errorInfo = qAdErrorInfo;
            sendMessage(4203, 0, 0, msgObj, true, false, 0L);
        }

        /**
         * Same packing as onAdError, but posted as 4220, so it takes the interface path and ends
         * in stopAdItem; no timing event is sent here.
         */
        @Override
        public void onAdPlayError(int type, int errorType, int errorCode, QAdErrorInfo qAdErrorInfo) {
            logger.debug("onAdPlayError, " + AdInfoConverter.AdTypeLabel.label(type)
                    + ", currentTime=" + qAdErrorInfo.getCurrentTime());
            if (type == 1) {
                logger.debug("onAdPlayError, remove message ID_PRE_AD_PREPARED_TIMEOUT_SINCE_OPEN_AD");
                removeMessages(4296);
            }

            AdInfoConverter.AdErrorHolder msgObj = new AdInfoConverter.AdErrorHolder();
            msgObj.errorType = type;
            msgObj.errorCode = errorType;
            msgObj.errorSubCode = errorCode;
            msgObj.errorInfo = qAdErrorInfo;

            sendMessage(4220, 0, 0, msgObj, true, false, 0L);
        }

        /**
         * The played time is narrowed to int, and the post replaces any queued skip click.
         */
        @Override
        public void onClickSkip(int type, long playedTime, boolean isTimeout, boolean isDialog, int status) {
            logger.debug("onClickSkip, " + AdInfoConverter.AdTypeLabel.label(type));
            AdInfoConverter.AdFlags msgObj = new AdInfoConverter.AdFlags();
            msgObj.kind = type;
            msgObj.position = (int) playedTime;
            // The isTimeout and isDialog values are kept in the isPlaying and isPaused slots, and
            // the 4204 handler reads them back in order.
            msgObj.isPlaying = isTimeout;
            msgObj.isPaused = isDialog;
            msgObj.level = status;
            sendMessage(4204, 0, 0, msgObj, true, true, 0L);
        }

        /**
         * Answered on the calling thread without a handler post, because the engine needs the
         * return value right away.
         */
        @Override
        public Object onCustomCommand(int type, String command, Object value) {
            return adCallback.getOption(command, value);
        }

        /**
         * Gives the engine the player position last stored by changePlayerState, in the unit the
         * player events supplied.
         */
        @Override
        public long onGetPlayerPosition() {
            if (playerState == null) {
                return 0L;
            }
            return playerState.playPos();
        }

        /**
         * The mode goes in both arg1 and the holder; the handler reads the holder's mode, start
         * and end.
         */
        @Override
        public void onMidAdCountDownStart(int mode, long startTime, long endTime) {
            AdInfoConverter.ProgressInfo msgObj = new AdInfoConverter.ProgressInfo();
            msgObj.mode = mode;
            msgObj.startTime = startTime;
            msgObj.endTime = endTime;

            sendMessage(4213, mode, 0, msgObj, true, false, 0L);
        }

        @Override
        public void onMidAdCountDown(int mode, long startTime, long endTime) {
            AdInfoConverter.ProgressInfo msgObj = new AdInfoConverter.ProgressInfo();
            msgObj.mode = mode;
            msgObj.startTime = startTime;
            msgObj.endTime = endTime;
            sendMessage(4214, mode, 0, msgObj, true, false, 0L);
        }

        /**
         * Posts 4215 with the mode in arg1, and the handler maps it before calling
         * onMidAdCountDone.
         */
        @Override
        public void onMidAdCountDownCompletion(int mode) {
            logger.debug("onMidAdCountDownCompletion, " + AdInfoConverter.AdTypeLabel.label(mode));
            sendMessage(4215, mode, 0, null, false, false, 0L);
        }

        /**
         * The click posts (full screen, exit, warner tip, landing view, return, pause and resume
         * applied) all set removeOld, so a repeated click replaces a queued one.
         */
        @Override
        public void onFullScreenClick(int type) {
            logger.debug("onFullScreenClick, " + AdInfoConverter.AdTypeLabel.label(type));
            sendMessage(4206, type, 0, null, false, true, 0L);
        }

        @Override
        public void onExitFullScreenClick(int type) {
            logger.debug("onExitFullScreenClick, " + AdInfoConverter.AdTypeLabel.label(type));
            sendMessage(4207, type, 0, null, false, true, 0L);
        }

        @Override
        public void onWarnerTipClick(int type) {
            logger.debug("onWarnerTipClick, " + AdInfoConverter.AdTypeLabel.label(type));
            sendMessage(4208, type, 0, null, false, true, 0L);
        }

        @Override
        public void onLandingViewWillPresent(int type) {
            logger.debug("onLandingViewWillPresent, " + AdInfoConverter.AdTypeLabel.label(type));
            sendMessage(4209, type, 0, null, false, true, 0L);
        }

        @Override
        public void onLandingViewClosed(int type) {
            logger.debug("onLandingViewClosed, " + AdInfoConverter.AdTypeLabel.label(type));
            sendMessage(4210, type, 0, null, false, true, 0L);
        }

        /**
         * The played time is narrowed into arg2 and reaches adCallback.setVideoSize.
         */
        @Override
        public void onReturnClick(int type, long playedTime) {
            logger.debug("onReturnClick, " + AdInfoConverter.AdTypeLabel.label(type));
            sendMessage(4205, type, (int) playedTime, null, false, true, 0L);
        }

        @Override
        public void onPauseAdApplied(int type) {
            logger.debug("onPauseAdApplied, " + AdInfoConverter.AdTypeLabel.label(type));
            sendMessage(4211, type, 0, null, false, true, 0L);
        }

        @Override
        public void onResumeAdApplied(int type) {
            logger.debug("onResumeAdApplied, " + AdInfoConverter.AdTypeLabel.label(type));
            sendMessage(4212, type, 0, null, false, true, 0L);
        }

        /**
         * Private, so only this outer class creates listeners, one per createAdManager call.
         */
        private AdMgrListener() {
        }

        /**
         * Progress updates are ignored; nothing is posted for them.
         */
        @Override
        public void onAdProgressUpdate(int type, long time, long duration) {
        }
    }

    /**
     * For the event mapped to 1, a StartEvent whose playFromStart is false is changed to 3;
     * anything else keeps the mapped type.
     */
    private int resolveAdType(int eventType, Object param5) {
        if (param5 instanceof PlayerEvents.StartEvent) {
            PlayerEvents.StartEvent startEvent = (PlayerEvents.StartEvent) param5;
            if (!startEvent.playFromStart) {
                return 3;
            }
        }
        return eventType;
    }

    /**
     * Takes the session id, video info and asset from the event, resends the video info, and then
     * rebuilds the manager's HLS ad list.
     */
    private void onVideoInfo(PlayerEvents.VideoInfoEvent videoInfo) {
        logger.debug("player event : video info");
        if (videoInfo == null || videoInfo.netVideoInfo == null) {
            return;
        }

        // Only VOD net info supplies an ad session id; for other types the previous sessionId
        // stays.
        if (videoInfo.netVideoInfo instanceof TVKVodVideoInfo) {
            sessionId = ((TVKVodVideoInfo) videoInfo.netVideoInfo).getAdsid();
        }

        // updateVideoInfo runs before netVideoInfo is stored, because only videoInfo, the asset
        // and sessionId feed it.
        if (adVideoParams != null) {
            adVideoParams.videoInfo = videoInfo.playerVideoInfo;
            adVideoParams.asset = videoInfo.asset;
            updateVideoInfo();

            adVideoParams.netVideoInfo = videoInfo.netVideoInfo;
        }

        // Plugin ads that fail to convert to a QAdHLSItem are dropped; with no plugin ad info,
        // null is sent so the manager clears its list.
        if (videoInfo.netVideoInfo.getAdInfo() != null && videoInfo.netVideoInfo.getAdInfo().getPluginAdInfos() != null) {
            List<QAdHLSItem> itemList = new ArrayList<>();
            List<TVKNetVideoInfo.PluginAdInfo> adInfoList = videoInfo.netVideoInfo.getAdInfo().getPluginAdInfos();
            for (TVKNetVideoInfo.PluginAdInfo info : adInfoList) {
                QAdHLSItem item = PluginAdConverter.toAdHlsItem(info);
                if (item != null) {
                    itemList.add(item);
                }
            }
            adManager.updateHLSAdList(itemList);
        } else {
            adManager.updateHLSAdList(null);
        }
    }

    /**
     * True only for a preview whose limit is zero or less: the preview duration in seconds for
     * VOD, or the play time for live. Non-preview media gives false.
     */
    private boolean isPreviewOver() {
        if (adVideoParams != null && adVideoParams.netVideoInfo != null && adVideoParams.netVideoInfo.isPreview()) {
            long endTime = 0;
            if (adVideoParams.netVideoInfo instanceof TVKVodVideoInfo) {
                endTime = adVideoParams.netVideoInfo.getPreviewDurationSec();
            } else if (adVideoParams.netVideoInfo instanceof TVKLiveVideoInfo) {
                endTime = adVideoParams.netVideoInfo.getPlayTime();
            } else {
                logger.error("is there a video type other than vod/live right now? "
                        + "Cannot handle it, fix me!");
                return false;
            }

            // For example, a VOD preview with a limit of 0 seconds counts as over, so
            // dispatchPlayerEvent withholds the complete event.
            if (endTime <= 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Looks up the log label for a command id, or builds an "unknown" label with the id.
     */
    private String describeCommand(int commandId) {
        if (commandNames.containsKey(commandId)) {
            return commandNames.get(commandId);
        }
        return "command unknown, id:" + commandId;
    }

    /**
     * Logs all pairs in one line, in the form "ad states [ a | b | c ]"; updateAdState calls it
     * only after a forward state change.
     */
    private void logAdStates() {
        StringBuilder builder = new StringBuilder("ad states ");
        builder.append("[ ");
        if (adStates != null) {
            for (int i = 0; i < adStates.length; i++) {
                builder.append(adStates[i].toString());
                builder.append(i < adStates.length - 1 ? " | " : "");
            }
            builder.append(" ]");
        } else {
            builder.append("]");
        }
        logger.debug(builder.toString());
    }

    /**
     * Accepted only as a non-empty Map, and only when video info exists; the params are added to
     * that video info and the manager gets the refreshed video info.
     */
    private void addAdRequestParams(Object params) {
        if (params instanceof Map) {
            Map<String, String> adParams = (Map<String, String>) params;
            if (adParams.size() > 0) {
                TVKPlayerVideoInfo videoInfo = adVideoParams.videoInfo;
                if (videoInfo != null) {
                    videoInfo.addAdRequestParamMap(adParams);
                    updateVideoInfo();
                }
            }
        } else {
            logger.warn("value is null or not Map<String, String>");
        }
    }


    /**
     * Asks the data transport layer for the recorded duration of an offline VOD asset (type 2),
     * but only while the ad proxy option is on; otherwise it returns 0.
     */
    private long getOfflineDuration(ITVKAsset asset, String definition) {
        if (asset == null) {
            return 0;
        }

        if (!TVKMediaPlayerConfig.PlayerConfig.ad_use_proxy.getValue().booleanValue()) {
            return 0;
        }

        if (asset.getAssetType() == 2) {
            TVKOfflineVodVidAsset offlineAsset = (TVKOfflineVodVidAsset) asset;
            return TPDataTransportMgr.getRecordDuration(offlineAsset.getVid(), definition);
        }
        return 0;
    }

    /**
     * Picks the pre-ad timeout in seconds: the offline value for types 2 and 7, external or
     * offline for URL type 6 depending on the URL, and the default for null or other types.
     */
    private long getAdTimeoutSec(ITVKAsset asset) {
        if (asset == null) {
            return TVKMediaPlayerConfig.PlayerConfig.get_ad_timeout_sec
                    .getValue();
        }

        if (asset.getAssetType() == 2
                || asset.getAssetType() == 7) {
            return TVKMediaPlayerConfig.PlayerConfig.offline_get_ad_timeout_sec
                    .getValue();
        }

        if (asset.getAssetType() == 6) {
            TVKUrlAsset urlAsset = (TVKUrlAsset) asset;
            if (CommonUtils.isExternalUrl(urlAsset.getUrl())) {
                return TVKMediaPlayerConfig.PlayerConfig.external_url_get_ad_timeout_sec
                        .getValue();
            }

            return TVKMediaPlayerConfig.PlayerConfig.offline_get_ad_timeout_sec
                    .getValue();
        }

        return TVKMediaPlayerConfig.PlayerConfig.get_ad_timeout_sec
                .getValue();
    }

    /**
     * The ad event handlers share one pattern: map the engine type, drop -1 with a warning, then
     * call adCallback with the mapped type and converted extra info.
     */
    private void onAdOpen(int type, QAdExtraInfo extraInfo) {
        int playType = AdInfoConverter.toPlayStateCode(type);
        if (playType == -1) {
            logger.warn("qad event : ad open , invalid type");
            return;
        }
        logger.debug("qad event : ad open , type :" + AdInfoConverter.AdPlayStatePair.qadTypeName(playType));
        adCallback.registerListener(playType, AdInfoConverter.toExtraInfo(extraInfo));
    }

    /**
     * Marks the type as state 2 before loadUrl, without checking the result.
     */
    private void onAdStartRequest(int type, String url, QAdExtraInfo extraInfo) {
        int playType = AdInfoConverter.toPlayStateCode(type);
        if (playType == -1) {
            logger.warn("qad event : ad start request , invalid type");
            return;
        }
        logger.debug("qad event : ad start request , type :" + AdInfoConverter.AdPlayStatePair.qadTypeName(playType));
        updateAdState(AdInfoConverter.toPlayStateCode(type), 2);
        adCallback.loadUrl(playType, url, AdInfoConverter.toExtraInfo(extraInfo));
    }

    private void onAdSendCgiRequest(int type, QAdExtraInfo extraInfo) {
        int playType = AdInfoConverter.toPlayStateCode(type);
        if (playType == -1) {
            logger.warn("qad event : ad send cgi request , invalid type");
            return;
        }
        logger.debug("qad event : ad send cgi request , type :" + AdInfoConverter.AdPlayStatePair.qadTypeName(playType));
        adCallback.removeListener(playType, AdInfoConverter.toExtraInfo(extraInfo));
    }

    private void onAdLoadFinish(int type, QAdExtraInfo extraInfo) {
        int playType = AdInfoConverter.toPlayStateCode(type);
        if (playType == -1) {
            logger.warn("qad event : ad load finish , invalid type, qAdType=" + type);
            return;
        }
        logger.debug("qad event : ad load finish , type :" + AdInfoConverter.AdPlayStatePair.qadTypeName(playType));
        adCallback.setListener(playType, AdInfoConverter.toExtraInfo(extraInfo));
    }

    /**
     * Converts each non-null item to a string map keyed by its list index; skipped nulls leave
     * gaps in the keys, for example items [a, null, b] give keys 0 and 2.
     */
    private void onAdReceived(int count, long duration, List<QAdVideoItem> items, QAdExtraInfo extraInfo) {
        int type = AdInfoConverter.toPlayStateCode(count);
        if (type == -1) {
            logger.warn("qad event : ad received , invalid type");
            return;
        }
        // Every value is stored with String.valueOf, so a null vid becomes the text "null".
        HashMap<Integer, Object> itemList = new HashMap<>();
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                QAdVideoItem item = items.get(i);
                if (item == null) {
                    continue;
                }
                Map<String, String> videoParams = new HashMap<>();
                videoParams.put("format", String.valueOf(item.getEncodeFormat()));
                videoParams.put("vid", String.valueOf(item.getVid()));
                videoParams.put("duration", String.valueOf(item.getDuration()));
                videoParams.put("isMaxView", String.valueOf(item.isMaxView()));
                videoParams.put("maxViewDuration", String.valueOf(item.getMaxViewDuration()));

                itemList.put(i, videoParams);
            }
        }
        logger.debug("qad event : ad received , type :" + AdInfoConverter.AdPlayStatePair.qadTypeName(type));
        // Notifies openWithParams only if the move to state 3 is accepted, so a type already past
        // 3 is not reopened.
        if (updateAdState(type, 3)) {
            adCallback.openWithParams(type, duration, itemList, AdInfoConverter.toExtraInfo(extraInfo));
        }
    }

    private void onAdCallPlayerOpen(int type, QAdExtraInfo extraInfo) {
        int playType = AdInfoConverter.toPlayStateCode(type);
        if (playType == -1) {
            logger.warn("qad event : ad call player open , invalid type");
            return;
        }
        logger.debug("qad event : ad call player open , type :" + AdInfoConverter.AdPlayStatePair.qadTypeName(playType));
        adCallback.attachListener(playType, AdInfoConverter.toExtraInfo(extraInfo));
    }

    /**
     * Notifies seekWithCallback only when the move to state 5 is accepted; a repeated prepared at
     * state 5 is ignored.
     */
    private void onAdPrepared(int type, long maxDuration, QAdExtraInfo extraInfo) {
        int playType = AdInfoConverter.toPlayStateCode(type);
        if (playType == -1) {
            logger.warn("qad event : ad prepared , invalid type");
            return;
        }
        logger.debug("qad event : ad prepared , type :" + AdInfoConverter.AdPlayStatePair.qadTypeName(playType)
                + ", allDuration :" + maxDuration);
        if (updateAdState(playType, 5)) {
            adCallback.seekWithCallback(playType, maxDuration, AdInfoConverter.toExtraInfo(extraInfo));
        }
    }

    /**
     * The move to 6 succeeds from lower states and from paused state 7, so resume after pause
     * notifies setStartTime again.
     */
    private void onAdPlaying2(int type, int duration) {
        int playType = AdInfoConverter.toPlayStateCode(type);
        if (playType == -1) {
            logger.warn("qad event :  ad playing , invalid type");
            return;
        }
        logger.debug("qad event : ad playing , type :" + AdInfoConverter.AdPlayStatePair.qadTypeName(playType)
                + ", played : " + duration);
        if (updateAdState(playType, 6)) {
            adCallback.setStartTime(playType, (long) duration);
        }
    }

    /**
     * State 7 is always accepted by canTransition, so every pause event reaches setEndTime.
     */
    private void onAdPaused(int type, int playedTime) {
        int playType = AdInfoConverter.toPlayStateCode(type);
        if (playType == -1) {
            logger.warn("qad event :  ad paused , invalid type");
            return;
        }
        logger.debug("qad event : ad paused , type :" + AdInfoConverter.AdPlayStatePair.qadTypeName(playType)
                + ", played : " + playedTime);
        if (updateAdState(playType, 7)) {
            adCallback.setEndTime(playType, playedTime);
        }
    }

    /**
     * The count mode is mapped like an ad type, and adCallback.setRepeatMode gets the mapped code.
     */
    private void onAdFinish(int countMode) {
        int countModeCode = AdInfoConverter.toPlayStateCode(countMode);
        if (countModeCode == -1) {
            logger.warn("ad finish , type :" + AdInfoConverter.AdPlayStatePair.qadTypeName(countModeCode)
                    + ", dirty call back");
            return;
        }
        logger.debug("qad event : ad finish , type :" + AdInfoConverter.AdPlayStatePair.qadTypeName(countModeCode));
        adCallback.setRepeatMode(countModeCode);
    }

    private void onAdFullScreen(int type) {
        int playType = AdInfoConverter.toPlayStateCode(type);
        if (playType == -1) {
            logger.warn("qad event : ad full screen , invalid type");
            return;
        }
        logger.debug("qad event : ad full screen , type :" + AdInfoConverter.AdPlayStatePair.qadTypeName(playType));
        adCallback.selectTrack(playType);
    }

    private void onAdSmallScreen(int type) {
        int playType = AdInfoConverter.toPlayStateCode(type);
        if (playType == -1) {
            logger.warn("qad event : ad small screen , invalid type");
            return;
        }
        logger.debug("qad event : ad small screen , type :" + AdInfoConverter.AdPlayStatePair.qadTypeName(playType));
        adCallback.enableFeature(playType);
    }

    private void onAdWarnerTip(int type) {
        int playType = AdInfoConverter.toPlayStateCode(type);
        if (playType == -1) {
            logger.warn("qad event : ad warnerTip , invalid type");
            return;
        }
        logger.debug("qad event : ad warnerTip , type :" + AdInfoConverter.AdPlayStatePair.qadTypeName(playType));
        adCallback.setVolumeLevel(playType);
    }

    private void onLandingViewPresent(int type) {
        int playType = AdInfoConverter.toPlayStateCode(type);
        if (playType == -1) {
            logger.warn("qad event : landing view present , invalid type");
            return;
        }
        logger.debug("qad event : landing view present , type :" + AdInfoConverter.AdPlayStatePair.qadTypeName(playType));
        adCallback.setSpeed(playType);
    }

    private void onLandingViewClose(int type) {
        int playType = AdInfoConverter.toPlayStateCode(type);
        if (playType == -1) {
            logger.warn("qad event : landing view close , invalid type");
            return;
        }
        logger.debug("qad event : landing view close , type :" + AdInfoConverter.AdPlayStatePair.qadTypeName(playType));
        adCallback.setDisplayMode(playType);
    }

    private void onAdReturn(int type, int playedTime) {
        int playType = AdInfoConverter.toPlayStateCode(type);
        if (playType == -1) {
            logger.warn("qad event : ad return , invalid type");
            return;
        }
        logger.debug("qad event : ad return , type :" + AdInfoConverter.AdPlayStatePair.qadTypeName(playType)
                + ", playTime: " + playedTime);
        adCallback.setVideoSize(playType, playedTime);
    }

    /**
     * Logged at warn level on every call, and passes all five values through to configureRender.
     */
    private void onClickAdSkip(int type, int playedTime, boolean isTimeout, boolean isDialog, int status) {
        int playType = AdInfoConverter.toPlayStateCode(type);
        if (playType == -1) {
            logger.warn("qad event : click ad skip , invalid type");
            return;
        }
        logger.warn("qad event : click ad skip , notify app");
        adCallback.configureRender(playType, playedTime, isTimeout, isDialog, status);
    }

    private void onAdDownloaded2(int type) {
        int playType = AdInfoConverter.toPlayStateCode(type);
        if (playType == -1) {
            logger.warn("qad event : ad downloaded , invalid type");
            return;
        }
        logger.debug("qad event : ad downloaded , type :" + AdInfoConverter.AdPlayStatePair.qadTypeName(playType));
        adCallback.setPlayMode(playType);
    }

    /**
     * Returns early if the type is already finished (8); otherwise the move to 8 is always
     * accepted, so each type reports completion once until it is reset.
     */
    private void onAdCompletion2(int type, int delay) {
        int playType = AdInfoConverter.toPlayStateCode(type);
        if (playType == -1) {
            logger.warn("qad event : ad completion , invalid type");
            return;
        }
        // Because canTransition accepts 8 from any state, this check is what stops a repeated
        // completion.
        if (getAdState(playType) == 8) {
            logger.debug("qad event : ad completion , type :" + AdInfoConverter.AdPlayStatePair.qadTypeName(playType)
                    + " , but done");
            return;
        }
        logger.debug("qad event : ad completion , type :" + AdInfoConverter.AdPlayStatePair.qadTypeName(playType));
        if (updateAdState(playType, 8)) {
            adCallback.setDelay(playType, delay);
        }
    }

    /**
     * Interface-path errors map the error type with toRetryFlagCode before reporting.
     */
    private void onAdErrorFromInterface(int type, int errorType, int errorCode, QAdErrorInfo extraInfo) {
        reportAdError(2, type, AdInfoConverter.toRetryFlagCode(errorType), errorCode, extraInfo);
    }

    /**
     * Player-path errors map the error type with toSwitchFlagCode before reporting.
     */
    private void onAdErrorFromPlayer(int type, int errorType, int errorCode, QAdErrorInfo extraInfo) {
        reportAdError(1, type, AdInfoConverter.toSwitchFlagCode(errorType), errorCode, extraInfo);
    }

    /**
     * Reports an error once per ad type: it is sent only if the move to state 8 is accepted, which
     * also covers an unmapped type of -1, since no pair matches it.
     */
    private void reportAdError(int sourceType, int type, int errorType, int errorCode, QAdErrorInfo extraInfo) {
        int playType = AdInfoConverter.toPlayStateCode(type);
        // Moving to 8 is always allowed, so a second error for the same type also reports, unless
        // a reset happened between.
        if (updateAdState(playType, 8)) {
            AdEvents.AdErrorInfo info = new AdEvents.AdErrorInfo();
            info.adType = playType;
            info.errorType = errorType;
            info.errorCode = errorCode;
            info.errorMsg = extraInfo.getErrorMsg();
            info.playTime = extraInfo.getPlayTime();
            // An error code of 200 is flagged as no ad, so adCallback can tell it apart from a
            // failure.
            info.isNoAd = errorCode == 200;
            info.isNoAdForStrategy = extraInfo.isIsNoAdForStrategy();
            info.currentTime = extraInfo.getCurrentTime();
            if (sourceType == 1) {
                adCallback.startAdItem(playType, errorType, errorCode, info);
            } else if (sourceType == 2) {
                adCallback.stopAdItem(playType, errorType, errorCode, info);
            } else {
                logger.warn("qad event : ad error , interfaceType undefine");
            }
        }
    }

    /**
     * Unlike the other handlers, this one does not drop a mapped type of -1, and passes it to
     * setParam as is.
     */
    private void onAdSwitchRequest(int tag, Object tagValue) {
        int playType = AdInfoConverter.toPlayStateCode(tag);
        adCallback.setParam(playType, tagValue);
    }

    /**
     * Passes the mapped type, subtype and both objects to notifyEvent; an unmapped type is dropped
     * without a log line.
     */
    private void onAdSwitch(int type, int subType, Object extra, Object obj) {
        int playType = AdInfoConverter.toPlayStateCode(type);
        if (playType == -1) {
            return;
        }
        logger.debug("qad event : ad switch");
        adCallback.notifyEvent(playType, subType, extra, obj);
    }

    /**
     * The end time from the countdown start is passed as the offset argument of setRange.
     */
    private void onMidAdStartCount(int type, long startTime, long offset) {
        int playType = AdInfoConverter.toPlayStateCode(type);
        if (playType == -1) {
            logger.warn("qad event : mid ad start count , invalid type");
            return;
        }
        logger.debug("qad event : mid ad start count , type :" + AdInfoConverter.AdPlayStatePair.qadTypeName(playType));
        adCallback.setRange(playType, startTime, offset);
    }

    private void onMidAdCount(int type, long startTime, long offset) {
        int playType = AdInfoConverter.toPlayStateCode(type);
        if (playType == -1) {
            logger.warn("qad event : mid ad count , invalid type");
            return;
        }
        logger.debug("qad event : mid ad count " + startTime + " - " + offset);
        adCallback.setWindow(playType, startTime, offset);
    }

    private void onMidAdCountCompletion(int type) {
        int playType = AdInfoConverter.toPlayStateCode(type);
        if (playType == -1) {
            logger.warn("qad event : mid ad count completion , invalid type");
            return;
        }
        logger.debug("qad event : mid count complete");
        adCallback.onMidAdCountDone(playType);
    }

    private void onRequestPauseMainVideo(int type) {
        int playType = AdInfoConverter.toPlayStateCode(type);
        if (playType == -1) {
            logger.warn("qad event : onAdRequestPauseMainVideo, invalid type");
            return;
        }
        logger.debug("qad event : onAdRequestPauseMainVideo, type :" + AdInfoConverter.AdPlayStatePair.qadTypeName(playType));
        adCallback.onAdRequestPauseMainVideo(playType);
    }

    private void onRequestResumeMainVideo(int type) {
        int playType = AdInfoConverter.toPlayStateCode(type);
        if (playType == -1) {
            logger.warn("qad event : onAdRequestResumeMainVideo, invalid type");
            return;
        }
        logger.debug("qad event : onAdRequestResumeMainVideo, type :" + AdInfoConverter.AdPlayStatePair.qadTypeName(playType));
        adCallback.onAdRequestResumeMainVideo(playType);
    }

    /**
     * Wraps seek data for the ad engine: event 7 with a SeekEvent from 1000 to 5000 gives
     * QAdSeekParams(1000, 5000), and event 15 with Long 3000 gives (0, 3000). Anything else passes
     * through unchanged.
     */
    private Object convertSeekParams(int eventType, Object param5) {
        Object result = param5;
        if (eventType == 7) {
            if (param5 instanceof PlayerEvents.SeekEvent) {
                PlayerEvents.SeekEvent seekEvent = (PlayerEvents.SeekEvent) param5;
                result = new QAdSeekParams(seekEvent.fromPositionMs, seekEvent.toPositionMs);
            }
        } else if (eventType == 15) {

            if (param5 instanceof Long) {
                result = new QAdSeekParams(0L, (Long) param5);
            }
        }
        return result;
    }

    /**
     * Forwards every mapped event except 0, and nothing at all while a reopen is in progress.
     */
    private boolean shouldForwardEvent(int resolvedType, int eventType) {
        return resolvedType != 0 && !playerState.switching4Reopen();
    }

    /**
     * Sends the mapped event to the current manager; player event 10104 with a positive arg1 also
     * sends event 9 with the same payload.
     */
    private void forwardPlayerEvent(int resolvedType, int eventType, int arg1, int arg2, String arg3, Object param5) {
        if (shouldForwardEvent(resolvedType, eventType)) {
            adManager.onPlayerEvent(resolvedType, arg1, arg2, arg3, param5);
            // The check uses the raw player id, so it applies whatever 10104 maps to.
            if (eventType == 10104 && arg1 > 0) {
                adManager.onPlayerEvent(9, 0, 0, "", param5);
            }
        }
    }

    /**
     * Maps the player event id, adjusts it for a few cases, and forwards it; the preview-over
     * complete event is the only case that returns without forwarding.
     */
    private void dispatchPlayerEvent(int eventType, int param2, int param3, String msg, Object param5) {
        Object eventParam = param5;
        int resolvedType = AdInfoConverter.toQAdPlayerEvent(eventType);
        switch (resolvedType) {
            case 1:
                resolvedType = resolveAdType(resolvedType, param5);
                break;
            case 11:
                PlayerEvents.VideoInfoEvent videoInfoEvent = (PlayerEvents.VideoInfoEvent) param5;
                break;
            // A complete event is withheld from the ad engine when a preview ended at once.
            case 5:
                if (isPreviewOver()) {
                    logger.debug("preview over immediately. Do not send complete event to QAD manager");
                    return;
                }
                break;
            case 6:
                PlayerEvents.ErrorEvent2 error = (PlayerEvents.ErrorEvent2) param5;
                break;
            case 7:
            case 15:
                eventParam = convertSeekParams(resolvedType, param5);
                break;
            // For example, a configured timeout of 5 seconds posts 4296 with a 5000 ms delay;
            // removeOld keeps only one pending timeout.
            case 16:
                long prepareDuration = getAdTimeoutSec(adVideoParams.asset) * 1000L;
                logger.debug("player event : open media player , wait ad time out , time :"
                        + prepareDuration);
                sendMessage(4296, 0, 0, null, false, true, prepareDuration);
                waitingAdTimeout = true;
                break;
            default:
                break;
        }
        forwardPlayerEvent(resolvedType, eventType, param2, param3, msg, eventParam);
    }

    /**
     * The Message built here is not obtained from the handler and carries no args, so only
     * obj-based handlers can use it.
     */
    private void postEvent(int eventType, int param2, int param3, String msg, Object param5) {
        Message message = new Message();
        message.what = eventType;
        message.obj = param5;
        dispatchMessage(message);
        dispatchPlayerEvent(eventType, param2, param3, msg, param5);
    }

    /**
     * Posts a command to the handler after the given delay; it is dropped if the handler is
     * missing, or if it needs an object and gets null.
     */
    private synchronized void sendMessage(int command, int arg1, int arg2,
            Object param5, boolean objParam, boolean removeOld, long delay) {
        if (handler == null) {
            logger.debug(describeCommand(command) + " , send failed , handler null");
            return;
        }
        // Commands whose handlers unpack obj set objParam, so a null holder is rejected here and
        // never reaches a cast in the handler.
        if (objParam && param5 == null) {
            logger.debug(describeCommand(command) + ", send failed , params null");
            return;
        }
        // Removing queued copies first keeps at most one pending message of this id.
        if (removeOld) {
            handler.removeMessages(command);
        }

        Message message = handler.obtainMessage();
        message.what = command;
        message.arg1 = arg1;
        message.arg2 = arg2;
        message.obj = param5;
        logger.debug("inner event : send cmd " + describeCommand(command));
        // A delay of 0 sends the message to the back of the queue; it is never handled inline.
        handler.sendMessageDelayed(message, delay);
    }

    /**
     * Ids with no registered handler are ignored; both the synchronous player path and AdHandler
     * end here.
     */
    private void dispatchMessage(Message message) {
        MessageHandler messageHandler = messageHandlers.get(message.what);
        if (messageHandler != null) {
            messageHandler.handle(message);
        }
    }

    /**
     * Applies a state change for one ad type and returns whether it was accepted; callers notify
     * adCallback only on true, and an unknown type gives false.
     */
    private boolean updateAdState(int adType, int playState) {
        AdInfoConverter.AdPlayStatePair statePair = null;
        // There is no break, so the last match wins; adStates holds one pair per type, so that
        // match is unique.
        for (AdInfoConverter.AdPlayStatePair item : adStates) {
            if (item.adType == adType) {
                statePair = item;
            }
        }

        if (statePair == null) {
            return false;
        }

        // States 8, 1 and 7, and any move out of 7, are always accepted, even backwards or from 8
        // to 8.
        if (canTransition(statePair, playState)) {
            logger.debug("ad state update : " + AdInfoConverter.AdPlayStatePair.qadTypeName(statePair.adType)
                    + " [ " + AdInfoConverter.AdPlayStatePair.playStateName(statePair.playState)
                    + " -> " + AdInfoConverter.AdPlayStatePair.playStateName(playState) + " ]");
            statePair.playState = playState;
            return true;
        }

        // Type 2 accepts any move, even backwards; for example, 6 to 3 is applied.
        if (adType == 2) {
            logger.debug("ad state update : " + AdInfoConverter.AdPlayStatePair.qadTypeName(statePair.adType)
                    + " [ " + AdInfoConverter.AdPlayStatePair.playStateName(statePair.playState)
                    + " -> " + AdInfoConverter.AdPlayStatePair.playStateName(playState) + " ]");
            statePair.playState = playState;
            return true;
        }

        // Other types cannot go backwards: type 1 at 6 asked for 5 fails here.
        if (statePair.playState > playState) {
            logger.warn("ad state update : " + AdInfoConverter.AdPlayStatePair.qadTypeName(statePair.adType)
                    + " [ " + AdInfoConverter.AdPlayStatePair.playStateName(statePair.playState)
                    + " -> " + AdInfoConverter.AdPlayStatePair.playStateName(playState)
                    + " ] , failed , cause state less");
            return false;
        }

        // Forward moves are applied, for example type 3 from 3 to 5; the same state returns false,
        // so a repeated event triggers no callback.
        if (statePair.playState != playState) {
            logger.debug("ad state update : " + AdInfoConverter.AdPlayStatePair.qadTypeName(statePair.adType)
                    + " [ " + AdInfoConverter.AdPlayStatePair.playStateName(statePair.playState)
                    + " -> " + AdInfoConverter.AdPlayStatePair.playStateName(playState) + " ]");
            statePair.playState = playState;
            logAdStates();
            return true;
        }
        return false;
    }

    /**
     * True when the target is 8, 1 or 7, or when the pair is currently at 7.
     */
    private boolean canTransition(AdInfoConverter.AdPlayStatePair statePair, int newState) {
        return newState == 8 || newState == 1 || newState == 7
                || statePair.playState == 7;
    }

    /**
     * Optionally resets the tracker, advances it to newState, and stores time as the position only
     * when it is 0 or greater.
     */
    private void changePlayerState(int newState, long time, boolean resetted) {
        if (resetted) {
            playerState.playstateReset();
        }
        playerState.moveForewardTo(newState);
        if (time >= 0) {
            playerState.playPos(time);
        }
    }

    /**
     * Each manager gets its own new AdMgrListener, so callbacks from it reach this instance
     * through the handler.
     */
    @NonNull
    private IQAdManager createAdManager(Context context, ViewGroup viewGroup) {
        IQAdManager admanager = QAdManagerFactory.createAdManager(context, viewGroup);
        admanager.setQAdMgrListener(new AdMgrListener());
        return admanager;
    }

    /**
     * One entry in messageHandlers, handling a Message by unpacking its args or obj.
     */
    public interface MessageHandler {

        void handle(Message message);
    }

    /**
     * Runs queued commands on the Looper given to the constructor, through the same dispatch table
     * as the synchronous path.
     */
    public class AdHandler extends Handler {

        public AdHandler(Looper looper) {
            super(looper);
        }

        /**
         * Handled on the Looper's thread, so the engine callbacks that posted the message do not
         * wait for it.
         */
        @Override
        public void handleMessage(Message msg) {
            TVKAdManager.this.dispatchMessage(msg);
        }
    }
}
