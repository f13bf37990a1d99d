// Stand-in for VMTTvkSubLayoutViewModel of the player/view module SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.modules.vb.playerplugin.impl;

public class VMTTvkSubLayoutViewModel {
    public VMTTvkSubLayoutViewModel(com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.DefaultVMTPlayerPlugin a0) { }
    protected VMTTvkSubLayoutViewModel() { }
    public int setVisibility(int a0) { return 0; }
}
