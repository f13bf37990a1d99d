/*
 * Intercepts refreshPlayer on the asset player and restarts playback without the caller seeing a
 * fresh start. This only happens when the input is an asset play and the player is PREPARED,
 * STARTED or PAUSED. A refresh stops and resets the player, then requests video info again for the
 * current definition. While it runs, getCurrentPosition, start, pause and onPrepared are taken
 * over and sent to the inherited handlers. When the new player is prepared, an info message is
 * sent, and onPrepared is forwarded only if the state is below PREPARED. No notifications are
 * consumed.
 */
package com.tencent.qqlive.tvkplayer.qqliveasset.trigger.function.universal;

import androidx.annotation.NonNull;

import com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo;
import com.tencent.qqlive.tvkplayer.api.TVKPlayerVideoInfo;
import com.tencent.qqlive.tvkplayer.qqliveasset.context.TVKPlayerContext;
import com.tencent.qqlive.tvkplayer.qqliveasset.player.TVKQQLiveAssetPlayer;
import com.tencent.qqlive.tvkplayer.qqliveasset.state.ITVKPlayerState;
import com.tencent.qqlive.tvkplayer.qqliveasset.trigger.ITVKArgsMatcher;
import com.tencent.qqlive.tvkplayer.qqliveasset.trigger.ITVKStateMatcher;
import com.tencent.qqlive.tvkplayer.qqliveasset.trigger.TVKMethodMatcher;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TVKUniversalRefreshPlayerFunction extends TVKBaseUniversalInterruptFunction {

    public static final String MODULE_NAME = "RefreshPlayerFunction";
    /**
     * Resolved once by reflection in the static block, so renaming refreshPlayer on the player
     * makes class initialization fail instead of silently never matching.
     */
    public static final Method sTriggerMethodRefreshPlayer;
    public static final List<TVKMethodMatcher> sTriggerMethodMatcherList = new ArrayList<>();
    /**
     * Each instance returns these same static lists. The take-over entries are registered with
     * neither an argument matcher nor a state matcher.
     */
    public static final List<TVKMethodMatcher> sTakeOverMethodMatcherList = new ArrayList<>();

    static {
        try {
            sTriggerMethodRefreshPlayer = TVKQQLiveAssetPlayer.class.getMethod("refreshPlayer");

            // The call arguments are ignored. The match depends only on the input video info, and
            // a null video info never matches.
            ITVKArgsMatcher argsMatcher = (context, args) -> {
                TVKPlayerVideoInfo playerVideoInfo = context.getInputParam().getPlayerVideoInfo();
                return playerVideoInfo != null && playerVideoInfo.isQQLiveAssetPlay();
            };

            // Restricts triggering to these three states. For example, a refreshPlayer call before
            // PREPARED is not matched, so it is not intercepted by this function.
            ITVKStateMatcher stateMatcher = state -> state.is(ITVKPlayerState.STATE.PREPARED,
                    ITVKPlayerState.STATE.STARTED, ITVKPlayerState.STATE.PAUSED);
            sTriggerMethodMatcherList.add(new TVKMethodMatcher(sTriggerMethodRefreshPlayer, argsMatcher, stateMatcher));


            // 劫持方法：获取当前播放位置
            sTakeOverMethodMatcherList.add(new TVKMethodMatcher(sTakeOverMethodGetCurrentPosition, null, null));
            // 劫持方法：start
            sTakeOverMethodMatcherList.add(new TVKMethodMatcher(sTakeOverMethodStart, null, null));
            // 劫持方法：pause
            sTakeOverMethodMatcherList.add(new TVKMethodMatcher(sTakeOverMethodPause, null, null));
            // 劫持方法: onPrepared
            sTakeOverMethodMatcherList.add(new TVKMethodMatcher(sTakeOverMethodOnPrepared, null, null));

        } catch (NoSuchMethodException e) {
            // Wraps the checked lookup failure so it surfaces as a class initialization error.
            throw new RuntimeException("no such method, please fix this problem(rename method)", e);
        }
    }


    public TVKUniversalRefreshPlayerFunction(@NonNull TVKPlayerContext playerContext) {
        super(playerContext, MODULE_NAME);
    }

    /**
     * The buffer-start notice and info message go out before the player is torn down. The
     * definition prefers the current definition from fetched video info and falls back to the
     * input definition when nothing has been fetched yet.
     */
    private void refreshPlayer() {
        notifyBufferStart();
        notifyInfoMsg(528, 0L, 0L, null);
        mPlayerContext.getPlayerSharedOperator().stopAndResetPlayer();
        TVKNetVideoInfo netVideoInfo = mPlayerContext.getRuntimeParam().getNetVideoInfo();
        String definition;
        if (null != netVideoInfo) {
            definition = netVideoInfo.getCurDefinition().getDefn();
        } else {
            definition = mPlayerContext.getInputParam().getDefinition();
        }

        requestNetVideoInfoToRebootPlayer(definition);
    }

    @Override
    public Object execute(
            @NonNull TVKPlayerContext playerContext,
            @NonNull Method currentTriggerMethod,
            Object... currentTriggerArgArray) throws Exception {
        // The trigger method and its arguments are stored in inherited fields before the refresh
        // starts.
        mCurrentTriggerMethod = currentTriggerMethod;
        mCurrentTriggerArgArray = currentTriggerArgArray;

        refreshPlayer();

        return null;
    }

    @Override
    public boolean consumeNotification(@NonNull Method notificationMethod, Object... args) {
        // Never consumes a notification, matching the empty notification matcher list below.
        return false;
    }

    @NonNull
    @Override
    public List<TVKMethodMatcher> getNotificationMatcherList() {
        return Collections.emptyList();
    }

    @NonNull
    @Override
    public List<TVKMethodMatcher> getTakeOverMethodMatcherList() {
        return sTakeOverMethodMatcherList;
    }


    @NonNull
    @Override
    public List<TVKMethodMatcher> getTriggerMatcherList() throws IllegalStateException {
        return sTriggerMethodMatcherList;
    }

    @Override
    public void processWhenPlayerPrepareAsync() {
    }

    @Override
    public void processWhenPlayerOnPrepared() {
        // Sent before the state check, so it goes out on every prepare completion.
        notifyInfoMsg(529, 0L, 0L, null);
        // If the state is already PREPARED or later, the caller's listener does not receive a
        // second onPrepared.
        if (mPlayerContext.getState().less(ITVKPlayerState.STATE.PREPARED)) {
            notifyOnPrepared();
        }
    }

    @Override
    public Object takeOverMethod(@NonNull Method oldMethod, Object... oldArgArray) {
        // Dispatches by reflective method identity against the four registered take-over methods.
        if (TVKMethodMatcher.isSameMethod(sTakeOverMethodOnPrepared, oldMethod)) {
            onPrepared();
            return null;
        } else if (TVKMethodMatcher.isSameMethod(sTakeOverMethodGetCurrentPosition, oldMethod)) {
            return getCurrentPosition();
        } else if (TVKMethodMatcher.isSameMethod(sTakeOverMethodStart, oldMethod)) {
            start();
            return null;
        } else if (TVKMethodMatcher.isSameMethod(sTakeOverMethodPause, oldMethod)) {
            pause();
            return null;
        }
        // Any other taken-over method falls through to this warning and returns null.
        mLogger.warn(
                new StringBuilder()
                        .append("takeOverMethod unhandled!, method name=")
                        .append(oldMethod.getName())
                        .toString()
        );

        return null;
    }
}
