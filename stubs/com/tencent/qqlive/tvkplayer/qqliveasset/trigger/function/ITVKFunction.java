// Stand-in for ITVKFunction of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.qqliveasset.trigger.function;

public class ITVKFunction {
    public java.lang.Object[] getCurrentTriggerArgs() { return null; }
    public java.lang.reflect.Method getCurrentTriggerMethod() { return null; }
}
