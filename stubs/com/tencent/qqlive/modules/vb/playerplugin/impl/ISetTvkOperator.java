// Stand-in for ISetTvkOperator of the player/view module SDK, which is not served: a plugin that takes the player's video view operator.
package com.tencent.qqlive.modules.vb.playerplugin.impl;

public interface ISetTvkOperator {
    void setIVMTTVKOperator(IVMTTVKOperator tvkOperator);
}
