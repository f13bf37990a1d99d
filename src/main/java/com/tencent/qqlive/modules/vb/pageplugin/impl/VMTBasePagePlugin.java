/*
 * Page-level plugin that turns preload and stop calls into request events posted to the player,
 * and lets subclasses react to errors through onError. It shares no info and is not reused. By
 * default it is paired with DefaultReceiver, which watches the player state and calls onError when
 * that state is ERROR.
 */
package com.tencent.qqlive.modules.vb.pageplugin.impl;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.qqlive.modules.vb.playerplugin.impl.event.core.intent.RequestChangePreloadStateEvent;
import com.tencent.qqlive.modules.vb.playerplugin.impl.event.core.intent.RequestStopEvent;
import com.tencent.qqlive.modules.vb.playerplugin.impl.event.error.ErrorInfo;
import com.tencent.qqlive.modules.vb.vmtplayer.export.plugin.IVMTPluginDataSource;
import com.tencent.qqlive.modules.vb.vmtplayer.export.plugin.VMTPluginReuseLevel;
import com.tencent.qqlive.modules.vb.vmtplayer.export.view.VMTBasePluginViewConfig;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.plugin.VMTBasePlugin;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.plugin.VMTBasePluginInfo;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.utils.VMTPlayerLogger;

public class VMTBasePagePlugin extends VMTBasePlugin<IVMTPluginDataSource, VMTBasePluginInfo, VMTBasePluginViewConfig> {
    public static final String TAG = "VMTBasePagePlugin";

    @Override
    public Class<? extends VMTBasePagePluginReceiver<? extends VMTBasePagePlugin>> getDefaultReceiverType() {
        return DefaultReceiver.class;
    }

    /**
     * Only posts a RequestChangePreloadStateEvent carrying the flag. The change itself happens in
     * whatever handles that event.
     */
    public void setPreload(boolean preload) {
        VMTPlayerLogger.i(TAG, "setPreload isPreload:" + preload, mPlayerContext);
        RequestChangePreloadStateEvent requestChangeBufferStateEvent = new RequestChangePreloadStateEvent(preload);
        postEvent(requestChangeBufferStateEvent);
    }

    /**
     * Only posts a RequestStopEvent; no state changes in this plugin.
     */
    public void stop() {
        VMTPlayerLogger.i(TAG, "stop", mPlayerContext);
        RequestStopEvent requestStopEvent = new RequestStopEvent();
        postEvent(requestStopEvent);
    }

    @Nullable
    @Override
    public VMTBasePluginInfo getSharedInfo() {
        // Returning null means this plugin publishes no shared info.
        return null;
    }

    @NonNull
    @Override
    public VMTPluginReuseLevel getReuseLevel() {
        return VMTPluginReuseLevel.DISABLE;
    }

    /**
     * Hook that VMTBasePagePluginReceiver calls when the player state is ERROR. It is empty here,
     * so subclasses override it to react.
     */
    public void onError(ErrorInfo errorInfo) {

    }


    /**
     * Adds nothing to VMTBasePagePluginReceiver. It is the default when a page plugin needs no
     * extra event handling.
     */
    public static class DefaultReceiver extends VMTBasePagePluginReceiver<VMTBasePagePlugin> {

    }
}
