// Stand-in for VMTReflectCreatePluginException of the player/view module SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.modules.vb.vmtplayer.impl.plugin;

public class VMTReflectCreatePluginException extends java.lang.RuntimeException {
    public VMTReflectCreatePluginException(java.lang.Class a0, java.lang.Exception a1) { }
    protected VMTReflectCreatePluginException() { }
}
