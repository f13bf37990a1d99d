// Stand-in for TVKMethodMatcher of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.qqliveasset.trigger;

public class TVKMethodMatcher {
    public TVKMethodMatcher(java.lang.reflect.Method a0, java.lang.Object a1, java.lang.Object a2) { }
    public TVKMethodMatcher(java.lang.reflect.Method a0, com.tencent.qqlive.tvkplayer.qqliveasset.trigger.ITVKArgsMatcher a1, com.tencent.qqlive.tvkplayer.qqliveasset.trigger.ITVKStateMatcher a2) { }
    public TVKMethodMatcher(java.lang.reflect.Method a0, java.lang.Object a1) { }
    protected TVKMethodMatcher() { }
    public static boolean isSameMethod(java.lang.reflect.Method a0, java.lang.reflect.Method a1) { return false; }
}
