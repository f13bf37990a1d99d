// Stand-in for TVKMethodMatcher of the player SDK, which is not served: a method plus optional argument and state checks.
package com.tencent.qqlive.tvkplayer.qqliveasset.trigger;

import com.tencent.qqlive.tvkplayer.qqliveasset.context.TVKPlayerContext;
import com.tencent.qqlive.tvkplayer.qqliveasset.state.ITVKPlayerState;

import java.lang.reflect.Method;

public class TVKMethodMatcher {
    public final Method mMethod;
    public final ITVKArgsMatcher mArgsMatcher;
    public final ITVKStateMatcher mStateMatcher;

    public TVKMethodMatcher(Method method, ITVKArgsMatcher argsMatcher, ITVKStateMatcher stateMatcher) {
        mMethod = method;
        mArgsMatcher = argsMatcher;
        mStateMatcher = stateMatcher;
    }

    public boolean isMatch(TVKPlayerContext context, ITVKPlayerState state, Method method, Object[] args) {
        return isSameMethod(mMethod, method)
                && (mArgsMatcher == null || mArgsMatcher.isMatch(context, args))
                && (mStateMatcher == null || mStateMatcher.isMatch(state));
    }

    public static boolean isSameMethod(Method a, Method b) {
        return a != null && a.equals(b);
    }
}
