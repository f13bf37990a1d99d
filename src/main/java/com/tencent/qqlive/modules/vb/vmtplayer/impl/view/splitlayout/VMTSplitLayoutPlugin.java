/*
 * Plugin that receives split-layout events through the service interface and stores each one in a
 * single VMTSplitLayoutInfoImpl, which it also hands out as its shared info. Every callback is a
 * direct write to that object, with no checks or transforms applied.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.impl.view.splitlayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.qqlive.modules.vb.vmtplayer.export.plugin.IVMTPluginDataSource;
import com.tencent.qqlive.modules.vb.vmtplayer.export.plugin.VMTPluginReuseLevel;
import com.tencent.qqlive.modules.vb.vmtplayer.export.view.VMTBasePluginViewConfig;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.plugin.VMTBasePlugin;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.plugin.VMTBasePluginReceiver;

public class VMTSplitLayoutPlugin extends VMTBasePlugin<IVMTPluginDataSource, IVMTSplitLayoutInfo, VMTBasePluginViewConfig>
    implements IVMTSplitLayoutService {

    public final VMTSplitLayoutInfoImpl mSplitLayoutInfo = new VMTSplitLayoutInfoImpl();

    @Override
    @NonNull
    public VMTPluginReuseLevel getReuseLevel() {
        return VMTPluginReuseLevel.DISABLE;
    }

    @Override
    public void onSplitModeChanged(boolean isInSplitMode) {
        mSplitLayoutInfo.setIsInSplitLayout(isInSplitMode);
    }

    @Override
    public void onAnimationStateChanged(boolean isAnimation) {
        mSplitLayoutInfo.setAnimating(isAnimation);
    }

    @Override
    public void onUpdateSplitAnimation(SplitAnimationParams animationConfig,
            boolean useCustomProgress) {
        // Both values are plain fields, so neither write notifies observers; readers pick up the
        // pair on their next read.
        mSplitLayoutInfo.setUseCustomProgress(useCustomProgress);
        mSplitLayoutInfo.setSplitAnimationParams(animationConfig);
    }

    @Override
    public void setProgress(float progress) {
        mSplitLayoutInfo.setProgress(progress);
    }

    @Override
    public Class<? extends VMTBasePluginReceiver<? extends VMTBasePlugin<?, ?, ?>>> getDefaultReceiverType() {
        return null;
    }

    @Nullable
    @Override
    public IVMTSplitLayoutInfo getSharedInfo() {
        // Returns the same instance every time, so observers registered on its data keep receiving
        // this plugin's updates.
        return mSplitLayoutInfo;
    }
}
