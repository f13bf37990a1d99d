package com.tencent.qqlive.modules.vb.vmtplayer.impl.plugin;

/**
 * VMTBasePlugin 所提供共享的Info父类
 */
public abstract class VMTBasePluginInfo {
}
