/*
 * Reacts to a startUpdateLiveVkey(long) call on the live asset player by requesting fresh net
 * video info and rebooting the player with it. Two static matcher lists decide when it fires and
 * which player methods it intercepts meanwhile: getCurrentPosition, start, pause and onPrepared.
 * It fires only when the live info is valid, the proxy cannot update the TP video info itself, and
 * the state is PREPARED, STARTED or PAUSED. When the rebooted player reports onPrepared, the
 * function restores the state machine and tells its completion listener.
 */
package com.tencent.qqlive.tvkplayer.qqliveasset.trigger.function.universal;

import androidx.annotation.NonNull;

import com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo;
import com.tencent.qqlive.tvkplayer.api.vinfo.TVKLiveVideoInfo;
import com.tencent.qqlive.tvkplayer.qqliveasset.context.TVKPlayerContext;
import com.tencent.qqlive.tvkplayer.qqliveasset.player.TVKPlayerParamHelper;
import com.tencent.qqlive.tvkplayer.qqliveasset.player.TVKQQLiveAssetPlayer;
import com.tencent.qqlive.tvkplayer.qqliveasset.state.ITVKPlayerState;
import com.tencent.qqlive.tvkplayer.qqliveasset.state.TVKPlayerState;
import com.tencent.qqlive.tvkplayer.qqliveasset.trigger.ITVKArgsMatcher;
import com.tencent.qqlive.tvkplayer.qqliveasset.trigger.ITVKStateMatcher;
import com.tencent.qqlive.tvkplayer.qqliveasset.trigger.TVKMethodMatcher;
import com.tencent.qqlive.tvkplayer.tools.model.TimestampUtils;
import com.tencent.qqlive.tvkplayer.tools.utils.ErrorCodes;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * player function, updates the live vkey
 */
public class TVKUniversalLiveUpdateVkeyFunction extends TVKBaseUniversalInterruptFunction {

    public static final String MODULE_NAME = "TVKUniversalLiveUpdateVkeyFunction";

    // 触发此Function的列表
    public static final List<TVKMethodMatcher> sTriggerMethodMatcherList = new ArrayList<>();
    // 接管player列表
    public static final List<TVKMethodMatcher> sTakeOverMethodMatcherList = new ArrayList<>();

    /*************
     * trigger method
     *************/
    public static final Method sTriggerMethodLiveUpdateVkey;

    static {
        try {
            // getMethod only finds public methods, so renaming or narrowing startUpdateLiveVkey
            // makes this throw during class initialisation.
            sTriggerMethodLiveUpdateVkey = TVKQQLiveAssetPlayer.class.getMethod("startUpdateLiveVkey",
                    long.class);

            /*************
             * trigger method
             *************/
            do {
                // default argsMatcher and stateMatcher:
                ITVKArgsMatcher argsMatcher = (playerContext, triggerArgArray) ->
                        !TVKPlayerParamHelper.isInvalidLiveInfo(playerContext) &&
                        !TVKPlayerParamHelper.isSupportProxyUpdateTpVideoInfo(playerContext.getRuntimeParam());
                // Calls made in any other state, such as before prepare or after stop, do not
                // trigger a vkey update.
                ITVKStateMatcher stateMatcher = state -> state.is(ITVKPlayerState.STATE.PREPARED,
                        ITVKPlayerState.STATE.STARTED, ITVKPlayerState.STATE.PAUSED);

                // startUpdateVkey:
                sTriggerMethodMatcherList.add(new TVKMethodMatcher(sTriggerMethodLiveUpdateVkey,
                        argsMatcher, stateMatcher));
            } while (false);


            /*************
             * take over method
             *************/
            do {
                // getCurrentPosition:
                sTakeOverMethodMatcherList.add(new TVKMethodMatcher(sTakeOverMethodGetCurrentPosition,
                        null, null));

                // start:
                sTakeOverMethodMatcherList.add(new TVKMethodMatcher(sTakeOverMethodStart,
                        null, null));

                // pause:
                sTakeOverMethodMatcherList.add(new TVKMethodMatcher(sTakeOverMethodPause,
                        null, null));
                // onPrepared:
                sTakeOverMethodMatcherList.add(new TVKMethodMatcher(sTakeOverMethodOnPrepared,
                        null, null));

            } while (false);

        } catch (NoSuchMethodException e) {
            // Rethrown unchecked because a static initialiser cannot throw checked exceptions, so
            // a bad method name fails class loading at once.
            throw new RuntimeException("no such method, please fix this problem(rename method)", e);
        }
    }


    public TVKUniversalLiveUpdateVkeyFunction(@NonNull TVKPlayerContext playerContext) {
        // MODULE_NAME is handed to the base class as this function's module name.
        super(playerContext, MODULE_NAME);
    }

    @NonNull
    @Override
    public List<TVKMethodMatcher> getTriggerMatcherList() throws IllegalStateException {
        // Returns the static list, so every instance shares the same matchers.
        return sTriggerMethodMatcherList;
    }

    @NonNull
    @Override
    public List<TVKMethodMatcher> getTakeOverMethodMatcherList() {
        return sTakeOverMethodMatcherList;
    }

    @Override
    public List<TVKMethodMatcher> getNotificationMatcherList() {
        // Subscribes to no notifications.
        return Collections.emptyList();
    }

    @Override
    public boolean consumeNotification(@NonNull Method mCurrentTriggerMethod,
                                       Object... args) {
        return false;  // don't consume any notification
    }

    @Override
    public Object execute(@NonNull TVKPlayerContext playerContext,
                          @NonNull Method mCurrentTriggerMethod, Object... mCurrentTriggerArgArray)
            throws Exception {
        // Kept on the base class so later steps know which call started this function.
        this.mCurrentTriggerMethod = mCurrentTriggerMethod;
        this.mCurrentTriggerArgArray = mCurrentTriggerArgArray;

        // The cast assumes live playback; a net video info of another subclass would throw
        // ClassCastException here.
        TVKLiveVideoInfo liveVideoInfo = (TVKLiveVideoInfo) playerContext.getRuntimeParam().getNetVideoInfo();
        // Without video info there is nothing to refresh, so the function completes at once and
        // sends no request.
        if (null == liveVideoInfo) {
            mLogger.error("api call: liveVideoInfo null");
            // 发生错误，就调用 onComplete
            mOnFunctionCompleteListener.onComplete(this);
            return null;
        }

        // Only the single registered trigger is handled; any other method returns null and leaves
        // the function running.
        if (TVKMethodMatcher.isSameMethod(sTriggerMethodLiveUpdateVkey, mCurrentTriggerMethod)) {
            // The argument is unboxed and divided by 1000 with integer division, so 5000 becomes 5
            // and 1999 becomes 1.
            long second = (Long) mCurrentTriggerArgArray[0] / 1000L;
            handleRequestVkey(second);
        }

        return null;
    }

    @Override
    public void processWhenPlayerOnPrepared() {
        // do nothing
    }

    @Override
    public void processWhenPlayerPrepareAsync() {
        // do nothing
    }

    @Override
    public Object takeOverMethod(@NonNull Method method, Object... args) {
        mLogger.info("takeOverMethod, method:" + method.getName());

        // The intercepted onPrepared comes from the rebooted player and is handled here instead of
        // by the player.
        if (TVKMethodMatcher.isSameMethod(sTakeOverMethodOnPrepared, method)) {
            // onPrepared, control by self
            handleOnPrepared();
            return null;

        } else if (TVKMethodMatcher.isSameMethod(sTakeOverMethodGetCurrentPosition, method)) {
            // While rebooting, the position is answered by the base implementation rather than the
            // player being torn down.
            return getCurrentPosition();

        } else if (TVKMethodMatcher.isSameMethod(TVKBaseUniversalInterruptFunction.sTakeOverMethodStart, method)) {
            // start and pause during the reboot are routed to the base class versions.
            start();
            return null;

        } else if (TVKMethodMatcher.isSameMethod(TVKBaseUniversalInterruptFunction.sTakeOverMethodPause, method)) {
            pause();
            return null;
        }

        // Any other intercepted method is swallowed and yields null.
        return null;
    }

    @Override
    public void onPrepared() {
        mLogger.info("onPrepared!");
        // A request id of -1 means no vkey request is in flight, so there is no state to restore.
        if (mRequestId == -1) {
            // no pending request, just finish
            mOnFunctionCompleteListener.onComplete(this);
            return;
        }
        // Shared preparation runs before the state machine is touched so that the state change
        // below sees a prepared player.
        mPlayerContext.getPlayerSharedOperator().preprocessWhenPlayerPrepared();

        // state machine
        TVKPlayerState playerState = mPlayerContext.getState();
        // A state below PREPARED is lifted to PREPARED; the player is not started.
        if (playerState.less(ITVKPlayerState.STATE.PREPARED)) {
            playerState.changeState(ITVKPlayerState.STATE.PREPARED);
        } else if (playerState.is(ITVKPlayerState.STATE.STARTED)) {
            try {
                mLogger.info("onPrepared, call player.start");
                // The user had started playback before the reboot, so the new player is started to
                // keep it playing.
                mPlayerContext.getPlayer().start();
            } catch (IllegalStateException e) {
                mLogger.logException(e);
                // A start failure is reported with error code 111003 and ends the function through
                // the base error path.
                processPlayerErrorAndFinishFunction(ErrorCodes.TVKPlayerErrorTypeCode.NPF_CALL_PLAYER_START_ERROR_TYPE,
                        111003,
                        "getPlayer().start() has a IllegalStateException");
                return;
            }
        } else if (playerState.is(ITVKPlayerState.STATE.PAUSED)) {
            // do nothing
        } else {
            mLogger.warn("unhandled state in onPrepared, state=" + playerState.state());
        }
    }

    private void handleOnPrepared() {
        TVKPlayerState playerState = mPlayerContext.getState();
        boolean proxyIsRunning = mPlayerContext.getRuntimeParam().getProxyIsRuning();
        // Proxy not running while paused means the user paused before this prepare finished.
        if (!proxyIsRunning && playerState.is(ITVKPlayerState.STATE.PAUSED)) {
            onPrepared();
            // paused before prepared, keep the player paused
            mPlayerContext.getPlayer().pause();
            mPlayerContext.getRuntimeParam().setProxyIsRuning(false);
            mOnFunctionCompleteListener.onComplete(this);
            return;
        }
        // In every other case the state is restored and the function completes without an extra
        // pause.
        onPrepared();
        mOnFunctionCompleteListener.onComplete(this);
    }

    private void handleRequestVkey(long second) {
        boolean isBack = mPlayerContext.getRuntimeParam().isLiveBackPlay();
        mLogger.info("[LiveVkey] handleRequestVkey" + second);
        if (isBack) {
            // The requested seconds are added to the normalised back-play start: a start of 1000
            // and a second of 5 give 1005, which is stored back for the new request.
            long time = TimestampUtils.normalizeTimestamp(mPlayerContext.getInputParam().getLiveBackPlayTimeSec()) + second;
            mLogger.info("[LiveVkey] setLiveBackPlayTimeSec " + time);
            mPlayerContext.getInputParam().setLiveBackPlayTimeSec(time);
        }
        TVKNetVideoInfo netVideoInfo = mPlayerContext.getRuntimeParam().getNetVideoInfo();
        // Requests at the definition currently playing, or at the input definition when no net
        // video info is present.
        requestNetVideoInfoToRebootPlayer((null == netVideoInfo) ?
                mPlayerContext.getInputParam().getDefinition() : netVideoInfo.getCurDefinition().getDefn());
    }
}
