/*
 * A player plugin that turns host lifecycle decisions into player events: requestPlay,
 * requestRestartPlay and requestPause each post at most one event onto the plugin's event path.
 * getDefaultReceiverType names PureHostLifecyclePluginReceiver as its receiver, and that receiver
 * calls these request methods back from fragment pause and resume. The plugin offers no shared
 * info and reports a high reuse level. Every method first asks PatchRedirectCenter for a
 * redirector and, if one is returned, hands the whole call to it and skips its own body.
 */
package com.tencent.videolite.android.component.player.pureplayer.plugin;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.modules.vb.playerplugin.impl.VMTRequestLoadVideoEvent;
import com.tencent.qqlive.modules.vb.playerplugin.impl.VMTVideoInfo;
import com.tencent.qqlive.modules.vb.playerplugin.impl.event.core.intent.RequestPauseEvent;
import com.tencent.qqlive.modules.vb.playerplugin.impl.event.core.intent.RequestPlayEvent;
import com.tencent.qqlive.modules.vb.vmtplayer.export.plugin.IVMTPluginDataSource;
import com.tencent.qqlive.modules.vb.vmtplayer.export.plugin.VMTPluginReuseLevel;
import com.tencent.qqlive.modules.vb.vmtplayer.export.view.VMTBasePluginViewConfig;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.plugin.VMTBasePlugin;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.plugin.VMTBasePluginInfo;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.plugin.VMTBasePluginReceiver;

public class PureHostLifecyclePlugin
        extends VMTBasePlugin<IVMTPluginDataSource, VMTBasePluginInfo, VMTBasePluginViewConfig> {
    public static final String TAG = "PureHostLifecyclePlugin";

    @Override
    public Class<? extends VMTBasePluginReceiver<? extends VMTBasePlugin<?, ?, ?>>> getDefaultReceiverType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8016, (short) 4);
        if (redirector != null) {
            return (Class) redirector.redirect((short) 4, this);
        }
        // The receiver named here is the class that handles lifecycle callbacks for this plugin;
        // it reaches this plugin as its typed mAttachedPlugin.
        return PureHostLifecyclePluginReceiver.class;
    }

    @Nullable
    @Override
    public VMTBasePluginInfo getSharedInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8016, (short) 2);
        if (redirector != null) {
            return (VMTBasePluginInfo) redirector.redirect((short) 2, this);
        }
        // Null means this plugin offers no shared info object to other plugins.
        return null;
    }

    @NonNull
    @Override
    public VMTPluginReuseLevel getReuseLevel() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8016, (short) 3);
        if (redirector != null) {
            return (VMTPluginReuseLevel) redirector.redirect((short) 3, this);
        }
        // Returns HIGH whenever no redirector takes the call.
        return VMTPluginReuseLevel.HIGH;
    }

    public void requestPlay() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8016, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        // Resuming only posts a play request for the already loaded video; it does not reload
        // anything.
        postEvent(new RequestPlayEvent(true));
    }

    public void requestRestartPlay() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8016, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }
        // Restarting reloads the current video from its VMTVideoInfo rather than resuming it.
        VMTVideoInfo videoInfo = getVideoInfo();
        // With no video info there is nothing to reload, so the call does nothing and posts no
        // event.
        if (videoInfo != null) {
            postEvent(new VMTRequestLoadVideoEvent(videoInfo));
        }
    }

    /**
     * @param reason see {@link com.tencent.videolite.android.component.player.meta.PlayerState}
     */
    public void requestPause(String reason) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8016, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, reason);
            return;
        }
        // The reason string is passed on unchanged; the receiver sends the name of
        // PlayerState.PAUSING_BY_HOST.
        postEvent(new RequestPauseEvent(reason));
    }

    public PureHostLifecyclePlugin() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8016, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
