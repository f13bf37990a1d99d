// Stand-in for IVMTReceiverContext of the player/view module SDK, which is not served: the context a plugin receiver sees, the same as a plugin's.
package com.tencent.qqlive.modules.vb.vmtplayer.impl;

public interface IVMTReceiverContext extends IVMTPluginContext {
}
