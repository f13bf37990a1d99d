// Stand-in for IVMTTVKOperator of the player/view module SDK, which is not served: lends out and takes back the player's video view and container.
package com.tencent.qqlive.modules.vb.playerplugin.impl;

public interface IVMTTVKOperator {
    com.tencent.qqlive.tvkplayer.api.ITVKVideoViewBase acquireVideoView();

    void addVideoContainerView(android.view.ViewGroup viewGroup);

    android.view.ViewGroup removeVideoContainerView();

    boolean restoreVideoView(java.lang.Object videoView);
}
