// Stand-in for IVMTSplitLayoutInfo of the player/view module SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.modules.vb.vmtplayer.impl.view.splitlayout;

public class IVMTSplitLayoutInfo {
    public com.tencent.qqlive.modules.vb.vmtplayer.impl.view.splitlayout.SplitAnimationParams getSplitAnimationParams() { return null; }
    public com.tencent.qqlive.modules.vb.vmtplayer.impl.infocenter.AbsObservableData<java.lang.Boolean> isAnimating() { return null; }
    public com.tencent.qqlive.modules.vb.vmtplayer.impl.infocenter.AbsObservableData<java.lang.Boolean> isInSplitLayout() { return null; }
    public com.tencent.qqlive.modules.vb.vmtplayer.impl.infocenter.AbsObservableData<java.lang.Float> progress() { return null; }
    public boolean useCustomProgress() { return false; }
}
