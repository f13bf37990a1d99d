// Stand-in for TVKBaseUniversalInterruptFunction of the player SDK, which is not served: base of the functions that interrupt
// playback to fetch video info again; it keeps the shared state and forwards to the asset player's listener, no engine behind it.
package com.tencent.qqlive.tvkplayer.qqliveasset.trigger.function.universal;

import com.tencent.qqlive.tvkplayer.qqliveasset.context.TVKPlayerContext;
import com.tencent.qqlive.tvkplayer.qqliveasset.player.TVKQQLiveAssetPlayer;
import com.tencent.qqlive.tvkplayer.qqliveasset.state.ITVKPlayerState;
import com.tencent.qqlive.tvkplayer.qqliveasset.trigger.TVKMethodMatcher;
import com.tencent.qqlive.tvkplayer.qqliveasset.trigger.function.ITVKFunction;
import com.tencent.qqlive.tvkplayer.qqliveasset.trigger.function.ITVKOnFunctionCompleteListener;
import com.tencent.qqlive.tvkplayer.tools.log.TVKLogger;
import com.tencent.qqlive.tvkplayer.tools.log.TagLogger;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;

public abstract class TVKBaseUniversalInterruptFunction implements ITVKFunction {
    public static final Method sTakeOverMethodGetCurrentPosition = findMethod("getCurrentPosition");
    public static final Method sTakeOverMethodStart = findMethod("start");
    public static final Method sTakeOverMethodPause = findMethod("pause");
    public static final Method sTakeOverMethodOnPrepared = findMethod("onPrepared");

    protected final TVKPlayerContext mPlayerContext;
    protected final TVKLogger mLogger;
    protected ITVKOnFunctionCompleteListener mOnFunctionCompleteListener;
    protected Method mCurrentTriggerMethod;
    protected Object[] mCurrentTriggerArgArray;
    protected volatile int mRequestId = -1;

    public TVKBaseUniversalInterruptFunction(TVKPlayerContext playerContext, String moduleName) {
        mPlayerContext = playerContext;
        mLogger = new TagLogger(playerContext.getTVKContext(), moduleName);
    }

    private static Method findMethod(String name) {
        for (Method method : TVKQQLiveAssetPlayer.class.getMethods()) {
            if (method.getName().equals(name)) {
                return method;
            }
        }
        return null;
    }

    @Override
    public List<TVKMethodMatcher> getNotificationMatcherList() {
        return Collections.emptyList();
    }

    @Override
    public boolean consumeNotification(Method method, Object... args) {
        return false;
    }

    @Override
    public Method getCurrentTriggerMethod() {
        return mCurrentTriggerMethod;
    }

    @Override
    public Object[] getCurrentTriggerArgs() {
        return mCurrentTriggerArgArray;
    }

    @Override
    public void setOnCompleteListener(ITVKOnFunctionCompleteListener listener) {
        mOnFunctionCompleteListener = listener;
    }

    @Override
    public void cancel() {
        mRequestId = -1;
    }

    public abstract void processWhenPlayerPrepareAsync();

    public abstract void processWhenPlayerOnPrepared();

    public void onPrepared() {
        processWhenPlayerOnPrepared();
    }

    protected long getCurrentPosition() {
        return mPlayerContext.getRuntimeParam().getLastPositionMs();
    }

    protected void start() {
        mPlayerContext.getState().changeState(ITVKPlayerState.STATE.STARTED);
    }

    protected void pause() {
        mPlayerContext.getState().changeState(ITVKPlayerState.STATE.PAUSED);
    }

    protected void notifyBufferStart() {
        mLogger.info("buffer start");
    }

    protected void notifyInfoMsg(int what, long arg1, long arg2, Object extra) {
        if (mPlayerContext.getAssetPlayerListener() != null) {
            mPlayerContext.getAssetPlayerListener().onInfo(what, arg1, arg2, extra);
        }
    }

    protected void notifyOnPrepared() {
        mPlayerContext.getState().changeState(ITVKPlayerState.STATE.PREPARED);
    }

    protected void processPlayerErrorAndFinishFunction(int errorType, int errorCode, String message) {
        if (mPlayerContext.getPlayerSharedOperator() != null) {
            mPlayerContext.getPlayerSharedOperator().processPlayerError(errorType, errorCode, message);
        }
        if (mOnFunctionCompleteListener != null) {
            mOnFunctionCompleteListener.onComplete(this);
        }
    }

    protected void requestNetVideoInfoToRebootPlayer(String definition) {
        mPlayerContext.getInputParam().setDefinition(definition);
        processPlayerErrorAndFinishFunction(0, 0, "no video info requester");
    }
}
