// Stand-in for TVKBaseAccompanyFunction of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.qqliveasset.trigger.function;

public class TVKBaseAccompanyFunction {
    public void cancel() {}
    public boolean consumeNotification(java.lang.reflect.Method a0, java.lang.Object[] a1) { return false; }
    public java.lang.Object execute(com.tencent.qqlive.tvkplayer.qqliveasset.context.TVKPlayerContext a0, java.lang.reflect.Method a1, java.lang.Object[] a2) { return null; }
    public java.lang.Object[] getCurrentTriggerArgs() { return null; }
    public java.lang.reflect.Method getCurrentTriggerMethod() { return null; }
    public java.util.List<com.tencent.qqlive.tvkplayer.qqliveasset.trigger.TVKMethodMatcher> getNotificationMatcherList() { return null; }
    public java.util.List<com.tencent.qqlive.tvkplayer.qqliveasset.trigger.TVKMethodMatcher> getTakeOverMethodMatcherList() { return null; }
    public int getTargetAssetType() { return 0; }
    public java.util.List<com.tencent.qqlive.tvkplayer.qqliveasset.trigger.TVKMethodMatcher> getTriggerMatcherList() { return null; }
    public void setOnCompleteListener(com.tencent.qqlive.tvkplayer.qqliveasset.trigger.function.ITVKOnFunctionCompleteListener a0) {}
    public java.lang.Object takeOverMethod(java.lang.reflect.Method a0, java.lang.Object[] a1) { return null; }
}
