/*
 * Handles seekForLive calls on live video: when a live-play input in the PREPARED, STARTED or
 * PAUSED state calls seekForLive, execute checks the position, stores it in the input parameters,
 * stops and resets the player, and then requests video info again with the current definition to
 * reboot playback. While that reboot runs, getCurrentPosition, start, pause and onPrepared are
 * routed through takeOverMethod to the base-class handlers. The lifecycle hooks then report
 * preparing and prepared to the outer listener. No notifications are listened for.
 */
package com.tencent.qqlive.tvkplayer.qqliveasset.trigger.function.universal;

import androidx.annotation.NonNull;

import com.tencent.qqlive.tvkplayer.api.TVKPlayerVideoInfo;
import com.tencent.qqlive.tvkplayer.qqliveasset.api.ITVKQQLiveAssetPlayer;
import com.tencent.qqlive.tvkplayer.qqliveasset.context.TVKPlayerContext;
import com.tencent.qqlive.tvkplayer.qqliveasset.player.TVKQQLiveAssetPlayer;
import com.tencent.qqlive.tvkplayer.qqliveasset.state.ITVKPlayerState;
import com.tencent.qqlive.tvkplayer.qqliveasset.trigger.ITVKArgsMatcher;
import com.tencent.qqlive.tvkplayer.qqliveasset.trigger.ITVKStateMatcher;
import com.tencent.qqlive.tvkplayer.qqliveasset.trigger.TVKMethodMatcher;
import com.tencent.qqlive.tvkplayer.tools.model.TimestampUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 功能：直播回看时seek功能
 *
 */
public class TVKUniversalYSPSeekLiveFunction extends TVKBaseUniversalInterruptFunction {
    public static final String MODULE_NAME = "TVKUniversalYSPSeekLiveFunction";

    /**
     * Calls that start this function; the list after it holds the calls intercepted while the
     * function runs.
     */
    public static final List<TVKMethodMatcher> sTriggerMethodMatcherList = new ArrayList<>();
    public static final List<TVKMethodMatcher> sTakeOverMethodMatcherList = new ArrayList<>();
    /**
     * Resolved once in the static block; if the method is missing, class loading fails with a
     * RuntimeException.
     */
    public static final Method sTriggerMethodSeekForLive;

    static {
        try {
            sTriggerMethodSeekForLive = TVKQQLiveAssetPlayer.class.getMethod("seekForLive", long.class);
            // Rejects the call when the video info is null or not live play, so seekForLive on
            // on-demand content is not handled here.
            ITVKArgsMatcher argsMatcher = (context, args) -> {
                TVKPlayerVideoInfo playerVideoInfo = context.getInputParam().getPlayerVideoInfo();
                return playerVideoInfo != null && playerVideoInfo.isLivePlay();
            };
            ITVKStateMatcher stateMatcher = state -> state.is(ITVKPlayerState.STATE.PREPARED, ITVKPlayerState.STATE.STARTED,
                    ITVKPlayerState.STATE.PAUSED);

            sTriggerMethodMatcherList.add(new TVKMethodMatcher(sTriggerMethodSeekForLive, argsMatcher, stateMatcher));

            // The four take-over methods are static fields from the base class, registered without
            // argument or state matchers.
            sTakeOverMethodMatcherList.add(new TVKMethodMatcher(sTakeOverMethodGetCurrentPosition, null, null));
            sTakeOverMethodMatcherList.add(new TVKMethodMatcher(sTakeOverMethodStart, null, null));
            sTakeOverMethodMatcherList.add(new TVKMethodMatcher(sTakeOverMethodPause, null, null));
            sTakeOverMethodMatcherList.add(new TVKMethodMatcher(sTakeOverMethodOnPrepared, null, null));
        } catch (NoSuchMethodException e) {
            throw new RuntimeException("no such method, please fix this problem(rename method)", e);
        }
    }

    public TVKUniversalYSPSeekLiveFunction(@NonNull TVKPlayerContext context) {
        super(context, MODULE_NAME);
    }

    @Override
    public Object execute(@NonNull TVKPlayerContext context, @NonNull Method method,
                          Object... args) throws Exception {
        // Kept on the instance for the base class, which shares this state.
        mCurrentTriggerMethod = method;
        mCurrentTriggerArgArray = args;

        // The unboxing cast relies on the matcher, which only accepts seekForLive(long), so
        // args[0] is always a Long.
        long positionMs = (long) args[0];

        // A zero position finishes the function at once, without touching the player.
        if (positionMs == 0L) {
            mLogger.warn("api call: seekForLive, positionMs == 0L, should not seekForLive");
            mOnFunctionCompleteListener.onComplete(this);
            return null;
        }

        seekForLive(positionMs);
        return null;
    }

    private void seekForLive(long positionMs) {

        mLogger.info("api call: seekForLive, positionMs=" + positionMs);

        long normalizedPositionMs = TimestampUtils.normalizeTimestamp(positionMs);
        boolean isLiveBackPlay = mPlayerContext.getRuntimeParam().isLiveBackPlay();
        // A normalized value of -1 means "return to normal live" and is only valid while already
        // in live back play. Any other value means "enter back play". For example, -1 while not in
        // back play makes both flags false, so the error branch below runs.
        boolean isLivePlayBackToNormal = normalizedPositionMs == -1 && isLiveBackPlay;
        boolean isNormalToLivePlayBack = normalizedPositionMs != -1;
        if (!isLivePlayBackToNormal && !isNormalToLivePlayBack) {
            mLogger.error("api call: seekForLive , error state or error params");
            // Completing here ends the function without stopping the player, so the current
            // playback continues.
            mOnFunctionCompleteListener.onComplete(this);
            return;
        }

        mLogger.info("api call: seekForLive, isLivePlayBackToNormal:" + isLivePlayBackToNormal + ", isNormalToLivePlayBack:" + isNormalToLivePlayBack);

        // The normalized value, including -1, is written before the reset. The order is: store the
        // position, stop the player, then request video info.
        mPlayerContext.getInputParam().setLiveBackPlayTimeSec(normalizedPositionMs);
        mPlayerContext.getPlayerSharedOperator().stopAndResetPlayer();

        //清晰度需要横向继承
        requestNetVideoInfoToRebootPlayer(mPlayerContext.getInputParam().getDefinition());
    }


    @NonNull
    @Override
    public List<TVKMethodMatcher> getTriggerMatcherList() throws IllegalStateException {
        return sTriggerMethodMatcherList;
    }

    @NonNull
    @Override
    public List<TVKMethodMatcher> getTakeOverMethodMatcherList() {
        return sTakeOverMethodMatcherList;
    }

    @NonNull
    @Override
    public List<TVKMethodMatcher> getNotificationMatcherList() {
        return Collections.emptyList();
    }

    @Override
    public boolean consumeNotification(@NonNull Method method, Object... args) {
        // Always false, which matches the empty notification list above.
        return false;
    }

    @Override
    public Object takeOverMethod(@NonNull Method method, Object... args) {
        mLogger.info("takeOverMethod, method:" + method.getName());

        // 处理onPrepared
        if (TVKMethodMatcher.isSameMethod(sTakeOverMethodOnPrepared, method)) {
            onPrepared();
            return null;
        }

        if (TVKMethodMatcher.isSameMethod(sTakeOverMethodGetCurrentPosition, method)) {
            return getCurrentPosition();
        }

        if (TVKMethodMatcher.isSameMethod(sTakeOverMethodStart, method)) {
            start();
            return null;
        }

        if (TVKMethodMatcher.isSameMethod(sTakeOverMethodPause, method)) {
            pause();
            return null;
        }

        // Any unmatched method falls through and returns null.
        return null;
    }

    @Override
    public void processWhenPlayerOnPrepared() {
        // Once the rebooted player is prepared, this hands off to the base class to report
        // onPrepared.
        notifyOnPrepared();
    }

    @Override
    public void processWhenPlayerPrepareAsync() {
        // A missing listener only logs a warning, so onVideoPreparing is skipped and no exception
        // is thrown.
        ITVKQQLiveAssetPlayer.ITVKQQLiveAssetPlayerListener wrapperListener = mPlayerContext.getAssetPlayerListener();
        if (wrapperListener == null) {
            mLogger.warn("wrapperListener == null, cannot notify onPrepared");
            return;
        }
        wrapperListener.onVideoPreparing();
    }
}
