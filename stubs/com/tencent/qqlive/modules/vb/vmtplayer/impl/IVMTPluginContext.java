// Stand-in for IVMTPluginContext of the player/view module SDK, which is not served: what a plugin may ask of its player (events, interceptors, plugin info).
package com.tencent.qqlive.modules.vb.vmtplayer.impl;

import com.tencent.qqlive.modules.vb.playerplugin.impl.VMTPlayerInfo;
import com.tencent.qqlive.modules.vb.vmtplayer.export.event.IVMTIntentEvent;
import com.tencent.qqlive.modules.vb.vmtplayer.export.event.IVMTStateEvent;
import com.tencent.qqlive.modules.vb.vmtplayer.export.interceptor.IVMTIntentInterceptor;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.infocenter.AbsObservableData;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.infocenter.ObservePluginResult;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.infocenter.PluginObservableWrapper;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.observable.Function;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.plugin.VMTBasePlugin;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.plugin.VMTBasePluginInfo;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.utils.OnDataChangedObserver;

public interface IVMTPluginContext extends IVMTPlayerContext {
    <T extends IVMTIntentEvent> void addInterceptor(VMTBasePlugin creatorPlugin, IVMTIntentInterceptor<T> interceptor);

    <T extends IVMTIntentEvent> void addInterceptor(VMTBasePlugin creatorPlugin, Class<T> eventClazz, IVMTIntentInterceptor<T> interceptor);

    <T extends IVMTIntentEvent> void removeInterceptor(Class<T> eventClazz, IVMTIntentInterceptor<T> interceptor);

    void removeInterceptor(IVMTIntentInterceptor interceptor);

    <T> T getPluginInfo(Class<T> pluginInfoClazz);

    <T extends VMTBasePluginInfo, R> R getPluginData(Class<T> clazz, Function<T, R> getData);

    <T extends VMTBasePluginInfo> PluginObservableWrapper<T> observable(Object owner, Class<T> pluginInfoClass);

    PluginObservableWrapper<VMTPlayerInfo> playerInfoObservable(Object owner);

    <T extends VMTBasePluginInfo, R extends AbsObservableData<D>, D> ObservePluginResult<T> observe(Object owner, Class<T> clazz, boolean runNow, Function<T, R> getData, OnDataChangedObserver<D> observer);

    <T extends VMTBasePluginInfo, R> ObservePluginResult<T> observe(Object owner, Class<T> clazz, Function<T, R> getData);

    <R extends AbsObservableData<D>, D> ObservePluginResult<VMTPlayerInfo> observePlayerInfoData(Object owner, boolean runNow, Function<VMTPlayerInfo, R> getData, OnDataChangedObserver<D> observer);

    <T extends IVMTIntentEvent> boolean postEvent(T event);

    boolean postEvent(Object event);

    boolean postEvent(VMTBasePlugin<?, ?, ?> creatorPlugin, IVMTStateEvent event);

    <T extends IVMTIntentEvent> boolean resumeEvent(VMTBasePlugin<?, ?, ?> creatorPlugin, T event);

    void cancelEventDelivery(VMTBasePlugin<?, ?, ?> creatorPlugin, IVMTStateEvent event);

    void removeObservers(Object owner);
}
