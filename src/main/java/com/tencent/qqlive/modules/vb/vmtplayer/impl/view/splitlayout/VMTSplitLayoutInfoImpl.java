/*
 * Holds the split-layout state that the plugin writes and other components read: whether split
 * mode is on, whether the move is animating, and its progress, each as observable data, plus the
 * latest animation parameters and custom-progress flag as plain fields. The observable values
 * start at false, false and 0.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.impl.view.splitlayout;

import com.tencent.qqlive.modules.vb.vmtplayer.impl.infocenter.AbsObservableData;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.utils.VMTObservableData;

public class VMTSplitLayoutInfoImpl extends IVMTSplitLayoutInfo {

    public final VMTObservableData<Boolean> mIsInSplitLayout = new VMTObservableData<>(false);
    public final VMTObservableData<Boolean> mIsAnimating = new VMTObservableData<>(false);
    public final VMTObservableData<Float> mProgress = new VMTObservableData<>(0f);
    /**
     * Plain field, null until setSplitAnimationParams is called; changing it or mUseCustomProgress
     * sends no notification, so readers see the new value only when they next read it.
     */
    public SplitAnimationParams mSplitAnimationParams;
    public boolean mUseCustomProgress;

    @Override
    public AbsObservableData<Boolean> isInSplitLayout() {
        return mIsInSplitLayout;
    }

    @Override
    public AbsObservableData<Boolean> isAnimating() {
        return mIsAnimating;
    }

    @Override
    public AbsObservableData<Float> progress() {
        return mProgress;
    }

    @Override
    public SplitAnimationParams getSplitAnimationParams() {
        return mSplitAnimationParams;
    }

    @Override
    public boolean useCustomProgress() {
        return mUseCustomProgress;
    }

    public void setAnimating(boolean isAnimating) {
        mIsAnimating.set(isAnimating);
    }

    public void setIsInSplitLayout(boolean isInSplitLayout) {
        mIsInSplitLayout.set(isInSplitLayout);
    }

    public void setProgress(float progress) {
        mProgress.set(progress);
    }

    public void setSplitAnimationParams(SplitAnimationParams splitAnimationParams) {
        mSplitAnimationParams = splitAnimationParams;
    }

    public void setUseCustomProgress(boolean useCustomProgress) {
        mUseCustomProgress = useCustomProgress;
    }
}
