/*
 * Event carrying the LiveStreamInfo of the selected camera. It uses the redirector check under id
 * 7631 (constructor 1, getter 2).
 */
package com.tencent.videolite.android.component.player.liveplayer.event;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.cctvjce.LiveStreamInfo;

public class UpdateSelectCameraEvent {
    public LiveStreamInfo liveStreamInfo;

    public LiveStreamInfo getLiveStreamInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7631, (short) 2);
        if (redirector != null) {
            return (LiveStreamInfo) redirector.redirect((short) 2, this);
        }
        // When no redirector is registered, this returns the reference passed to the constructor,
        // which may be null.
        return liveStreamInfo;
    }

    public UpdateSelectCameraEvent(LiveStreamInfo liveStreamInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7631, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, liveStreamInfo);
            // The early return means liveStreamInfo is only set on the path without a redirector.
            return;
        }
        this.liveStreamInfo = liveStreamInfo;
    }
}
