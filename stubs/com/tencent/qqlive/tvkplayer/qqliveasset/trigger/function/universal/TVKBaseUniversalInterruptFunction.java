// Stand-in for TVKBaseUniversalInterruptFunction of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.qqliveasset.trigger.function.universal;

public class TVKBaseUniversalInterruptFunction {
    public static final java.lang.reflect.Method sTakeOverMethodPause = null;
    public static final java.lang.reflect.Method sTakeOverMethodStart = null;
    public TVKBaseUniversalInterruptFunction(com.tencent.qqlive.tvkplayer.qqliveasset.context.TVKPlayerContext a0, java.lang.String a1) { }
    protected TVKBaseUniversalInterruptFunction() { }
    public boolean consumeNotification(java.lang.reflect.Method a0, java.lang.Object[] a1) { return false; }
    public java.lang.Object execute(com.tencent.qqlive.tvkplayer.qqliveasset.context.TVKPlayerContext a0, java.lang.reflect.Method a1, java.lang.Object[] a2) { return null; }
    public java.util.List<com.tencent.qqlive.tvkplayer.qqliveasset.trigger.TVKMethodMatcher> getNotificationMatcherList() { return null; }
    public java.util.List<com.tencent.qqlive.tvkplayer.qqliveasset.trigger.TVKMethodMatcher> getTakeOverMethodMatcherList() { return null; }
    public java.util.List<com.tencent.qqlive.tvkplayer.qqliveasset.trigger.TVKMethodMatcher> getTriggerMatcherList() { return null; }
    public void onPrepared() {}
    public void processWhenPlayerOnPrepared() {}
    public void processWhenPlayerPrepareAsync() {}
    public java.lang.Object takeOverMethod(java.lang.reflect.Method a0, java.lang.Object[] a1) { return null; }
}
