/*
 * Stands in for a plugin or receiver context after a plugin has been detached, so late calls get
 * harmless defaults instead of a null context. Most methods first call sendWarning, which throws
 * in debug builds and only logs an error otherwise, then return null, false, or an observable
 * wrapper or result that registers nothing. One shared instance is handed out through getInstance,
 * and its two fields are reused across all callers. getPluginInfo, observable, getPluginData and
 * getPlayerName return without any warning.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.impl.nullsafety;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.qqlive.modules.vb.playerplugin.impl.VMTPlayerInfo;
import com.tencent.qqlive.modules.vb.vmtplayer.export.event.IVMTIntentEvent;
import com.tencent.qqlive.modules.vb.vmtplayer.export.event.IVMTStateEvent;
import com.tencent.qqlive.modules.vb.vmtplayer.export.interceptor.IVMTIntentInterceptor;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.IVMTPluginContext;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.IVMTReceiverContext;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.VMTInitConfig;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.infocenter.AbsObservableData;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.infocenter.ObservePluginResult;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.infocenter.PluginObservableWrapper;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.observable.Function;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.plugin.VMTBasePlugin;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.plugin.VMTBasePluginInfo;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.utils.OnDataChangedObserver;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.utils.VMTPlayerLogger;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.view.VMTViewObservable;
import com.tencent.qqlive.utils.UtilsConfig;

/**
 * 插件脱离时，使用的假的Context，做防空处理
 */
public class DetachedContext implements IVMTPluginContext, IVMTReceiverContext {

    public static final String TAG = "DetachedPluginContext";
    public static final String WARNING_MSG = "Invalid Call After Detached!!";

    /**
     * Built with null arguments, and both observe overloads return the wrapper itself without
     * registering anything, so chained observe calls are accepted and silently ignored.
     */
    public final PluginObservableWrapper<VMTPlayerInfo> mObservableWrapper = new PluginObservableWrapper<VMTPlayerInfo>(null, null, null) {
        @Override
        public <R> PluginObservableWrapper<VMTPlayerInfo> observe(@NonNull Function<VMTPlayerInfo, R> getDataFunction) {
            return this;
        }

        @Override
        public <R extends AbsObservableData<D>, D> PluginObservableWrapper<VMTPlayerInfo> observe(@NonNull Function<VMTPlayerInfo, R> getDataFunction, @NonNull OnDataChangedObserver<D> observer) {
            return this;
        }
    };

    /**
     * Shared empty result handed to every observePlayerInfoData caller rather than creating one
     * per call.
     */
    public final ObservePluginResult<VMTPlayerInfo> mPluginResult = new ObservePluginResult<>(null, null);

    /**
     * INSTANCE is created when the holder class is first initialized, which happens on the first
     * getInstance call, and is then reused.
     */
    public static class DetachedPluginContextHolder {
        public static final DetachedContext INSTANCE = new DetachedContext();
    }

    public static DetachedContext getInstance() {
        return DetachedPluginContextHolder.INSTANCE;
    }

    /**
     * Debug builds fail fast so a call after detach shows up during development; other builds only
     * log the message and let the caller continue with the default value.
     */
    private void sendWarning() {
        if (VMTInitConfig.getIsDebug()) {
            throw new IllegalStateException(WARNING_MSG);
        } else {
            VMTPlayerLogger.e(TAG, WARNING_MSG);
        }
    }

    @Override
    public <T> T getPluginInfo(Class<T> pluginInfoClazz) {
        return null;
    }

    @Override
    public VMTViewObservable observeRootView() {
        sendWarning();
        return null;
    }

    @Override
    public <T extends IVMTIntentEvent> void addInterceptor(@NonNull VMTBasePlugin creatorPlugin, @NonNull IVMTIntentInterceptor<T> interceptor) {
        sendWarning();
    }

    @Override
    public <T extends IVMTIntentEvent> void removeInterceptor(@NonNull Class<T> eventClazz, @NonNull IVMTIntentInterceptor<T> interceptor) {
        sendWarning();
    }

    @Override
    public <T extends IVMTIntentEvent> void addInterceptor(@NonNull VMTBasePlugin creatorPlugin, @NonNull Class<T> eventClazz, @NonNull IVMTIntentInterceptor<T> interceptor) {
        sendWarning();
    }

    @Override
    public void removeInterceptor(IVMTIntentInterceptor interceptor) {
        sendWarning();
    }

    @NonNull
    @Override
    public <T extends VMTBasePluginInfo> PluginObservableWrapper<T> observable(@NonNull Object owner, @NonNull Class<T> pluginInfoClass) {
        return new PluginObservableWrapper<T>(null, null, null) {
            @Override
            public <R> PluginObservableWrapper<T> observe(@NonNull Function<T, R> getDataFunction) {
                return this;
            }

            @Override
            public <R extends AbsObservableData<D>, D> PluginObservableWrapper<T> observe(@NonNull Function<T, R> getDataFunction, @NonNull OnDataChangedObserver<D> observer) {
                return this;
            }
        };
    }

    @NonNull
    @Override
    public PluginObservableWrapper<VMTPlayerInfo> playerInfoObservable(@NonNull Object owner) {
        sendWarning();
        return mObservableWrapper;
    }

    @NonNull
    @Override
    public <T extends VMTBasePluginInfo, R extends AbsObservableData<D>, D> ObservePluginResult<T> observe(@NonNull Object owner,
                                                                                                            @NonNull Class<T> clazz,
                                                                                                            boolean runNow,
                                                                                                            @NonNull Function<T, R> getData,
                                                                                                            @NonNull OnDataChangedObserver<D> observer) {
        sendWarning();
        return new ObservePluginResult<>(null, null);
    }

    @Nullable
    @Override
    public <T extends VMTBasePluginInfo, R> R getPluginData(@NonNull Class<T> clazz, @NonNull Function<T, R> getData) {
        return null;
    }

    @NonNull
    @Override
    public <T extends VMTBasePluginInfo, R> ObservePluginResult<T> observe(@NonNull Object owner, @NonNull Class<T> clazz, @NonNull Function<T, R> getData) {
        sendWarning();
        return new ObservePluginResult<>(null, null);
    }

    @NonNull
    @Override
    public <R extends AbsObservableData<D>, D> ObservePluginResult<VMTPlayerInfo> observePlayerInfoData(@NonNull Object owner,
                                                                                                        boolean runNow,
                                                                                                        @NonNull Function<VMTPlayerInfo, R> getData,
                                                                                                        @NonNull OnDataChangedObserver<D> observer) {
        // Returns the shared mPluginResult instead of a new result.
        sendWarning();
        return mPluginResult;
    }

    @Override
    public <T extends IVMTIntentEvent> boolean postEvent(@NonNull T event) {
        sendWarning();
        return false;
    }

    @Override
    public boolean postEvent(@NonNull Object event) {
        sendWarning();
        return false;
    }

    @Override
    public boolean postEvent(@NonNull VMTBasePlugin<?, ?, ?> creatorPlugin, @NonNull IVMTStateEvent event) {
        sendWarning();
        return false;
    }

    @Override
    public <T extends IVMTIntentEvent> boolean resumeEvent(@NonNull VMTBasePlugin<?, ?, ?> creatorPlugin, @NonNull T event) {
        sendWarning();
        return false;
    }

    @Override
    public void cancelEventDelivery(@NonNull VMTBasePlugin<?, ?, ?> creatorPlugin, @NonNull IVMTStateEvent event) {
        sendWarning();
    }

    @Override
    public void removeObservers(@NonNull Object owner) {
        sendWarning();
    }

    @Override
    public Context getAppContext() {
        // Unlike most methods, this still returns a real application context from UtilsConfig
        // after the warning, so release callers that need a Context keep working.
        sendWarning();
        return UtilsConfig.getAppContext();
    }

    @Override
    public String getPlayerName() {
        // Returns TAG without warning, so logs from a detached plugin show this name.
        return TAG;
    }

    @Deprecated
    @Override
    public Activity getActivityContext() {
        sendWarning();
        return null;
    }

    @Nullable
    @Override
    public <R> R syncActivityAction(@NonNull Function<Activity, R> action) {
        sendWarning();
        return null;
    }

    @Nullable
    @Override
    public void syncActivityAction(@NonNull Function.VoidF<Activity> action) {
        sendWarning();
    }

    @Override
    public Object getPlayerService(String serviceName) {
        sendWarning();
        return null;
    }

    @Override
    public boolean isAttachedToPage() {
        // Reports false after the warning, so callers checking attachment see the plugin as
        // detached.
        sendWarning();
        return false;
    }

    @Override
    public View getRootView() {
        sendWarning();
        return null;
    }

    @Override
    public VMTPlayerInfo getPlayerInfo() {
        // Hands back the DetachedPlayerInfo singleton; its getInstance also logs an error, so a
        // release build logs twice per call here.
        sendWarning();
        return DetachedPlayerInfo.getInstance();
    }

    @Override
    public void assertMainThread(String caller) {
        // Only warns; the caller's thread is not checked.
        sendWarning();
    }
}
