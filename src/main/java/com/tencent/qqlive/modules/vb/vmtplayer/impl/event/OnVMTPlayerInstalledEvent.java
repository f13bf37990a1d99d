package com.tencent.qqlive.modules.vb.vmtplayer.impl.event;

/**
 * vmtplayer 逻辑已安装完毕
 */
public final class OnVMTPlayerInstalledEvent {
}
