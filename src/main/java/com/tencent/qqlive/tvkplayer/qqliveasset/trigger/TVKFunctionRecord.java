/*
 * Captures one call made on an ITVKFunction: the function, its player context, the reflected
 * Method and its arguments, all fixed at construction. The four-argument constructor takes these
 * explicitly. The two-argument one reads the method and arguments from the function's current
 * trigger state, so it must be built while that state still describes the call to record.
 */
package com.tencent.qqlive.tvkplayer.qqliveasset.trigger;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.qqlive.tvkplayer.qqliveasset.context.TVKPlayerContext;
import com.tencent.qqlive.tvkplayer.qqliveasset.trigger.function.ITVKFunction;

import java.lang.reflect.Method;

public class TVKFunctionRecord {
    @NonNull
    public final ITVKFunction mFunction;
    @NonNull
    public final Method mMethod;
    /**
     * May be null; getArgs returns it as is, so readers must check.
     */
    @Nullable
    public final Object[] mArgs;
    @NonNull
    public final TVKPlayerContext mPlayerContext;

    public TVKFunctionRecord(@NonNull ITVKFunction function,
                             @NonNull TVKPlayerContext playerContext,
                             @NonNull Method method,
                             @Nullable Object[] args) {
        mPlayerContext = playerContext;
        mFunction = function;
        mMethod   = method;
        mArgs     = args;
    }

    /**
     * 构造记录
     *
     * @param function      ITVKFunction 的扩展
     * @param playerContext 对应播放context
     */
    public TVKFunctionRecord(@NonNull ITVKFunction function,
                             @NonNull TVKPlayerContext playerContext) {
        mPlayerContext = playerContext;
        mFunction = function;
        // Read once here; a later change of the function's current trigger does not alter this
        // record's method or argument references.
        mMethod   = function.getCurrentTriggerMethod();
        mArgs     = function.getCurrentTriggerArgs();
    }

    @NonNull
    public ITVKFunction getFunction() {
        return mFunction;
    }

    @NonNull
    public Method getMethod() {
        return mMethod;
    }

    @Nullable
    public Object[] getArgs() {
        return mArgs;
    }

    @NonNull
    public TVKPlayerContext getPlayerContext() {
        return mPlayerContext;
    }
}
