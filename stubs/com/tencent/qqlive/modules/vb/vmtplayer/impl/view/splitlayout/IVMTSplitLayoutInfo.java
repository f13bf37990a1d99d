// Stand-in for IVMTSplitLayoutInfo of the player/view module SDK, which is not served: the shared split-layout state.
package com.tencent.qqlive.modules.vb.vmtplayer.impl.view.splitlayout;

import com.tencent.qqlive.modules.vb.vmtplayer.impl.infocenter.AbsObservableData;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.plugin.VMTBasePluginInfo;

public abstract class IVMTSplitLayoutInfo extends VMTBasePluginInfo {
    public abstract SplitAnimationParams getSplitAnimationParams();

    public abstract AbsObservableData<Boolean> isAnimating();

    public abstract AbsObservableData<Boolean> isInSplitLayout();

    public abstract AbsObservableData<Float> progress();

    public abstract boolean useCustomProgress();
}
