/*
 * Callbacks through which split-screen mode, animation state, animation parameters and progress
 * are pushed into the player layer.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.impl.view.splitlayout;

public interface IVMTSplitLayoutService {

    void onSplitModeChanged(boolean isInSplitMode);

    void onAnimationStateChanged(boolean isAnimation);

    void onUpdateSplitAnimation(SplitAnimationParams animationConfig, boolean useCustomProgress);

    void setProgress(float progress);

}
