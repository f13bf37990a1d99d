// Stand-in for IVMTGetPluginInfo of the player/view module SDK, which is not served: reading and observing plugin info by class.
package com.tencent.qqlive.modules.vb.vmtplayer.impl;

import com.tencent.qqlive.modules.vb.vmtplayer.impl.infocenter.AbsObservableData;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.infocenter.ObservePluginResult;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.infocenter.PluginObservableWrapper;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.observable.Function;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.plugin.VMTBasePluginInfo;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.utils.OnDataChangedObserver;

public interface IVMTGetPluginInfo {
    <T extends VMTBasePluginInfo, R> R getPluginData(Class<T> clazz, Function<T, R> getData);

    <T> T getPluginInfo(Class<T> clazz);

    <T extends VMTBasePluginInfo> PluginObservableWrapper<T> observable(Object owner, Class<T> pluginInfoClass);

    <T extends VMTBasePluginInfo, R extends AbsObservableData<D>, D> ObservePluginResult<T> observe(Object owner, Class<T> clazz, boolean runNow, Function<T, R> getData, OnDataChangedObserver<D> observer);

    <T extends VMTBasePluginInfo, R> ObservePluginResult<T> observe(Object owner, Class<T> clazz, Function<T, R> getData);

    void removeObservers(Object owner);
}
