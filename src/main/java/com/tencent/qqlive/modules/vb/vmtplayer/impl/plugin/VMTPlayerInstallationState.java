/*
 * Tracks the plugin install or uninstall under way and whether the player itself is installing,
 * and posts an event on the player's EventBus when each step finishes. Each will method records
 * state that its matching did method posts and clears.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.impl.plugin;

import com.tencent.qqlive.modules.vb.vmtplayer.impl.IVMTPlayerContext;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.event.OnVMTPlayerInstalledEvent;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.event.OnVMTPluginInstalledEvent;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.event.OnVMTPluginUninstalledEvent;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.utils.VMTPlayerLogger;

import org.greenrobot.eventbus.EventBus;

public class VMTPlayerInstallationState extends VMTBasePluginInfo {
    public static final String TAG = "VMTPlayerState";
    public final IVMTPlayerContext mPlayerContext;
    public final EventBus mEventBus;
    /**
     * Three states: true while installing mPlugin, false while uninstalling it, null when neither
     * is under way.
     */
    public Boolean mIsOnInstall = null;
    public Class<? extends VMTBasePlugin> mPlugin;
    public Boolean mIsInstallingPlayer = null;

    public VMTPlayerInstallationState(IVMTPlayerContext playerContext, EventBus eventBus) {
        mPlayerContext = playerContext;
        mEventBus = eventBus;
    }

    public void willInstallPlugin(Class<? extends VMTBasePlugin> plugin) {
        VMTPlayerLogger.i(TAG, "VMTPluginManager.installPlugin start: plugin=" + plugin.getSimpleName(), mPlayerContext);
        mIsOnInstall = true;
        mPlugin = plugin;
    }

    public void didInstallPlugin() {
        VMTPlayerLogger.d(TAG, "VMTPluginManager.installPlugin end", mPlayerContext);
        // The event is posted before the fields are cleared, so subscribers run during the post
        // still see the plugin as installing; a did call with no will call before it posts a null
        // plugin class.
        mEventBus.post(new OnVMTPluginInstalledEvent(mPlugin));
        mIsOnInstall = null;
        mPlugin = null;
    }

    public void willUninstallPlugin(Class<? extends VMTBasePlugin> plugin) {
        VMTPlayerLogger.i(TAG, "VMTPluginManager.uninstallPlugin start: plugin=" + plugin.getSimpleName(), mPlayerContext);
        mIsOnInstall = false;
        mPlugin = plugin;
    }

    public void didUninstallPlugin() {
        VMTPlayerLogger.d(TAG, "VMTPluginManager.uninstallPlugin end", mPlayerContext);
        mEventBus.post(new OnVMTPluginUninstalledEvent(mPlugin));
        mIsOnInstall = null;
        mPlugin = null;
    }

    public void willPlayerInstall() {
        VMTPlayerLogger.i(TAG, "VMTPluginManager.installPlayer start", mPlayerContext);
        mIsInstallingPlayer = true;
    }

    public void didPlayerInstall() {
        VMTPlayerLogger.i(TAG, "VMTPluginManager.installPlayer end", mPlayerContext);
        // Unlike the plugin path, the flag is cleared before posting, so subscribers see the
        // player as no longer installing.
        mIsInstallingPlayer = null;
        mEventBus.post(new OnVMTPlayerInstalledEvent());
    }

    public Boolean isInstallingPlugin() {
        return mIsOnInstall;
    }

    public Boolean isInstallingPlayer() {
        return mIsInstallingPlayer;
    }

    public Class<?> getPluginType() {
        return mPlugin;
    }
}
