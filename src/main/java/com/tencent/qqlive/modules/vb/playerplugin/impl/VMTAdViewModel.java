/*
 * Supplies the ad plugin view model to the player framework. It names VMTPlayerPluginAdView as the
 * view class to build and places that view on the control-bar layer. The parent plugin goes
 * straight to the base view model.
 */
package com.tencent.qqlive.modules.vb.playerplugin.impl;

import androidx.annotation.NonNull;

import com.tencent.qqlive.modules.vb.vmtplayer.export.view.VMTLayerEnum;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.plugin.VMTBasePlugin;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.view.VMTBasePluginViewModel;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.view.VMTBaseView;

public class VMTAdViewModel extends VMTBasePluginViewModel {

    @Override
    public Class<? extends VMTBaseView<? extends VMTBasePluginViewModel>> getDefaultViewType() {
        return VMTPlayerPluginAdView.class;
    }

    @NonNull
    @Override
    public VMTLayerEnum getLayer() {
        return VMTLayerEnum.CONTROL_BAR_LAYER;
    }

    public VMTAdViewModel(VMTBasePlugin<?, ?, ?> parentPlugin) {
        super(parentPlugin);
    }
}
