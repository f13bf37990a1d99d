/*
 * Abstract base for player plugins that fixes VMTPlayerInfo as the shared-info type and
 * VMTBasePluginViewConfig as the view config of VMTBasePlugin. It supplies default bodies for
 * IPlayerPlugin and IVMTTVKOperator: getters return null, false or 0, and logging, event, open and
 * notify calls do nothing. A static flag, shared by all instances, records whether TVK stop should
 * run on a worker thread. A tab toggle decides auto-play.
 */
package com.tencent.qqlive.modules.vb.playerplugin.impl;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.qqlive.modules.vb.playerplugin.impl.base.BasePlayerIntentEvent;
import com.tencent.qqlive.modules.vb.playerplugin.impl.base.BasePlayerStateEvent;
import com.tencent.qqlive.modules.vb.playerplugin.impl.base.IPlayerPlugin;
import com.tencent.qqlive.modules.vb.vmtplayer.export.plugin.IVMTPluginDataSource;
import com.tencent.qqlive.modules.vb.vmtplayer.export.plugin.VMTPluginReuseLevel;
import com.tencent.qqlive.modules.vb.vmtplayer.export.view.VMTBasePluginViewConfig;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.IVMTPlayerContext;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.plugin.VMTBasePlugin;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.plugin.VMTBasePluginReceiver;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.tab.VMTTab;

public abstract class VMTPlayerPlugin2<DataSource extends IVMTPluginDataSource> extends VMTBasePlugin<DataSource, VMTPlayerInfo, VMTBasePluginViewConfig> implements IPlayerPlugin, IVMTTVKOperator {

    /**
     * Static and public, so it is one process-wide value that can be written either directly or
     * through the setter.
     */
    public static boolean sInvokeStopInWorkerThread = false;//TVK stop 是否在工作线程中调用

    public static boolean isInvokeStopInWorkerThread() {
        return sInvokeStopInWorkerThread;
    }

    public static void setInvokeStopInWorkerThread(boolean invokeStopInWorkerThread) {
        sInvokeStopInWorkerThread = invokeStopInWorkerThread;
    }

    /**
     * Reads the toggle on every call and returns true when the "disable_auto_play_when_prepared"
     * toggle is off, so turning that toggle on disables auto-play.
     */
    public static boolean isAutoPlayWhenPrepared() {
        return VMTTab.isToggleOff("disable_auto_play_when_prepared");
    }

    @Override
    public boolean canPlayWhenPrepared() {
        return false;
    }

    @Nullable
    @Override
    public VMTPlayerInfo getSharedInfo() {
        return null;
    }

    @NonNull
    @Override
    public VMTPluginReuseLevel getReuseLevel() {
        return null;
    }

    @Override
    public View getRootView() {
        return null;
    }

    @Override
    public Class<? extends VMTBasePluginReceiver<? extends VMTBasePlugin<?,?,?>>> getDefaultReceiverType() {
        return null;
    }

    @Override
    public void info(String s, String s1) {

    }

    @Override
    public void debug(String s, String s1) {

    }

    @Override
    public void warn(String s, String s1) {

    }

    @Override
    public void error(String s, String s1, Throwable throwable) {

    }

    @Override
    public void sendEvent(BasePlayerIntentEvent basePlayerIntentEvent) {

    }

    @Override
    public void sendEvent(BasePlayerStateEvent basePlayerStateEvent) {

    }


    @Override
    public long getFinalSkipStartMs(long videoDuration, long videoPlayedDuration) {
        return 0;
    }

    @Override
    public long getFinalSkipEndMs(long videoDuration, long videoPlayedDuration) {
        return 0;
    }



    @Override
    public void open(VMTVideoInfo vmtVideoInfo, long skipStartMs, long skipEndMs) {

    }


    @Override
    public IVMTPlayerContext getPlayerContext() {
        return null;
    }
    @Override
    public void notifyPlayerState(@NonNull VMTPlayerState state) {

    }
    /**
     * Instance-level setters that accept the value and do not store it, unlike the static
     * stop-thread flag above.
     */
    public void setUseSurfaceView(boolean useSurfaceView) {

    }
    public void setInvokeTVKInWorkerThread(boolean invokeTVKInWorkerThread) {

    }

}
