/*
 * Carries the class of a plugin that has finished installing, set once when the event is created.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.impl.event;

import com.tencent.qqlive.modules.vb.vmtplayer.impl.plugin.VMTBasePlugin;

/**
 * 插件安装完毕
 */
public class OnVMTPluginInstalledEvent {


    /** 安装的插件类型 **/
    public final Class<? extends VMTBasePlugin> mInstalledPluginType;

    public OnVMTPluginInstalledEvent(Class<? extends VMTBasePlugin> installedPluginType) {
        mInstalledPluginType = installedPluginType;
    }
}
