/*
 * Public facade for one player: each call forwards to a VMTPlayerShadow created in the
 * constructor, with logging around installing, attaching, detaching and releasing. The shadow is
 * given the shared static set of EventBus indexes at construction. Plugin listing, page plugin
 * access and replacement go through the shadow's plugin manager. Most lifecycle calls are
 * annotated for the main thread, and updateConfig simply runs installPlayer again.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.impl;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.qqlive.modules.vb.pageplugin.impl.VMTBasePagePlugin;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.config.VMTPluginConfig;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.config.VMTPluginItem;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.utils.VMTPlayerLogger;

import java.util.HashSet;
import java.util.Set;

import org.greenrobot.eventbus.meta.SubscriberInfoIndex;

/**
 * VMT播放器作为最外层，主要职责/功能:
 * 1、对外提供API功能
 * 2、组件管理(通过PluginManager)
 * 3、生命周期管理
 * 4、数据源托管
 * 5、绑定Activity
 */
public class VMTPlayer {
    public static final String TAG = "VMTPlayer";

    /**
     * Shared by every player; as a HashSet, it keeps a single entry when the same index object is
     * added twice.
     */
    public static final Set<SubscriberInfoIndex> sEventBusIndex = new HashSet<>();

    public final VMTPlayerShadow mPlayerImpl;

    /**
     * 按具体业务，添加动态生成的索引类
     */
    public static void addEventBusIndex(SubscriberInfoIndex indexClass) {
        sEventBusIndex.add(indexClass);
    }

    public VMTPlayer(@NonNull Context appContext, String protocolName) {
        this(appContext, protocolName, false);
    }

    /**
     * disableMainThreadAssert is passed to the shadow; the two-argument constructor passes false.
     */
    public VMTPlayer(@NonNull Context appContext, String protocolName, boolean disableMainThreadAssert) {
        VMTPlayerLogger.i(TAG, "VMTPlayer create start");
        mPlayerImpl = new VMTPlayerShadow(appContext, protocolName, disableMainThreadAssert, sEventBusIndex);
        VMTPlayerLogger.i(TAG, "VMTPlayer create end", mPlayerImpl);
    }

    public void disableMainThreadAssert(boolean disable) {
        mPlayerImpl.disableMainThreadAssert(disable);
    }

    // 安装创建Plugin，创建page。
    @MainThread
    public void installPlayer(VMTPluginConfig config) {
        VMTPlayerLogger.d(TAG, "VMTPlayer.installPlayer start", mPlayerImpl);
        mPlayerImpl.installPlayer(config);
        // printPlugins runs even when debug logging is off, because the message string is built
        // before the call.
        VMTPlayerLogger.d(TAG, "VMTPlayer.installPlayer end, plugins = \n" + printPlugins(), mPlayerImpl);
    }

    /**
     * Reads the plugin manager's listing; installPlayer's end log also uses it.
     */
    public String printPlugins() {
        return mPlayerImpl.getPluginManager().printPlugins();
    }

    @MainThread
    public void addPlugin(@NonNull VMTPluginItem pluginItem) {
        mPlayerImpl.addPlugin(pluginItem);
    }

    @MainThread
    public void removePlugin(@NonNull Class<?> pluginClassType) {
        mPlayerImpl.removePlugin(pluginClassType);
    }

    public void setPluginDataSourceProvider(VMTDataSourceProvider dsp) {
        mPlayerImpl.setPluginDataSourceProvider(dsp);
    }

    @Nullable
    public VMTBasePagePlugin getPagePlugin() {
        return mPlayerImpl.getPluginManager().getPagePlugin();
    }

    /**
     * Accepts null, which is passed straight to the plugin manager.
     */
    public void replacePagePlugin(@Nullable VMTBasePagePlugin pagePlugin) {
        mPlayerImpl.getPluginManager().replacePagePlugin(pagePlugin);
    }

    @MainThread
    public void updateConfig(VMTPluginConfig config) {
        // Same as installPlayer, so the same logging and main-thread expectation apply.
        installPlayer(config);
    }

    @MainThread
    public void setActivity(Activity activity) {
        mPlayerImpl.setActivity(activity);
    }

    /**
     * 绑定Page
     */
    @MainThread
    public void attachToPage(@NonNull ViewGroup container) {
        mPlayerImpl.attachToPage(container);
        VMTPlayerLogger.i(TAG, "VMTPlayer.attachToPage end", mPlayerImpl);
    }

    @MainThread
    public void detachFromPage() {
        // Uses false for dismissLoading.
        detachFromPage(false);
    }

    // 解除当前Page的绑定
    @MainThread
    public void detachFromPage(boolean dismissLoading) {
        mPlayerImpl.detachFromPage(dismissLoading);
        VMTPlayerLogger.i(TAG, "VMTPlayer.detachFromPage end", mPlayerImpl);
    }

    @MainThread
    public void release() {
        VMTPlayerLogger.d(TAG, "VMTPlayer.release start", mPlayerImpl);
        // The end of release is logged at info level, while its start is logged at debug level.
        mPlayerImpl.release();
        VMTPlayerLogger.i(TAG, "VMTPlayer.release end", mPlayerImpl);
    }
}
