/*
 * Event carrying one LiveStreamInfo, stored by reference in a public field and also returned by
 * getLiveStreamInfo.
 */
package com.tencent.videolite.android.component.player.liveplayer.event;

import com.tencent.videolite.android.datamodel.cctvjce.LiveStreamInfo;

public class SelectCameraEvent {
    public LiveStreamInfo liveStreamInfo;

    public SelectCameraEvent(LiveStreamInfo liveStreamInfo) {
        this.liveStreamInfo = liveStreamInfo;
    }

    public LiveStreamInfo getLiveStreamInfo() {
        return liveStreamInfo;
    }
}
