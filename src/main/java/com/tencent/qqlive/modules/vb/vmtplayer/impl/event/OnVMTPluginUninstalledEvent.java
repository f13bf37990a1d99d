/*
 * Carries the class of a plugin that has just been uninstalled, set once when the event is
 * created.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.impl.event;

import com.tencent.qqlive.modules.vb.vmtplayer.impl.plugin.VMTBasePlugin;

/**
 * 插件卸载完毕的事件
 */
public final class OnVMTPluginUninstalledEvent {

    /** 卸载的插件类型 **/
    public final Class<? extends VMTBasePlugin> mUninstalledPluginType;

    public OnVMTPluginUninstalledEvent(Class<? extends VMTBasePlugin> uninstalledPluginType) {
        mUninstalledPluginType = uninstalledPluginType;
    }
}
