// Stand-in for ITVKSwitchDispatcher of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.qqliveasset.strategy;

public class ITVKSwitchDispatcher {
    public com.tencent.qqlive.tvkplayer.qqliveasset.strategy.ITVKSwitchDispatcher.Ret addTask(com.tencent.qqlive.tvkplayer.qqliveasset.strategy.ITVKSwitchDispatcher.SwitchInfo a0) { return null; }
    public void clear() {}
    public com.tencent.qqlive.tvkplayer.qqliveasset.strategy.ITVKSwitchDispatcher.Ret driveTaskWhenCGIFailed(long a0) { return null; }
    public com.tencent.qqlive.tvkplayer.qqliveasset.strategy.ITVKSwitchDispatcher.Ret driveTaskWhenCGISuccess(long a0) { return null; }
    public com.tencent.qqlive.tvkplayer.qqliveasset.strategy.ITVKSwitchDispatcher.Ret driveTaskWhenPlayerFailed(long a0) { return null; }
    public com.tencent.qqlive.tvkplayer.qqliveasset.strategy.ITVKSwitchDispatcher.Ret driveTaskWhenPlayerSuccess(long a0) { return null; }
    public com.tencent.qqlive.tvkplayer.qqliveasset.strategy.ITVKSwitchDispatcher.Ret queryTaskByTaskId(long a0) { return null; }
    public static class Ret {
        public java.util.List<android.graphics.PointF> info;
        public boolean retCode;
        public long taskId;
        public java.lang.Object type;
    }
    public static class SwitchInfo {
        public static class Builder {
        }
    }
}
