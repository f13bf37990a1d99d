/*
 * Base for plugin views that take part in split-screen layout. They are fixed to the floating
 * layer, report true from showInSplitLayer, and must supply split animation parameters for a given
 * player size.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.impl.view;

import android.util.Size;

import androidx.annotation.NonNull;

import com.tencent.qqlive.modules.vb.vmtplayer.export.view.VMTLayerEnum;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.plugin.VMTBasePlugin;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.view.splitlayout.SplitAnimationParams;

public abstract class VMTBaseSplitPluginViewModel extends VMTBasePluginViewModel {

    @Override
    public final VMTLayerEnum getLayer() {
        return VMTLayerEnum.FLOATING_LAYER;
    }

    @Override
    public final boolean showInSplitLayer(){
        return true;
    }

    public abstract SplitAnimationParams getSplitAnimationParams(@NonNull Size playerSize);

    /**
     * Defaults to false; subclasses may override it.
     */
    public boolean useCustomProgress(){
        return false;
    }
    public VMTBaseSplitPluginViewModel(VMTBasePlugin<?, ?, ?> plugin) {
        super(plugin);
    }
}
