/*
 * Holds the id of the device whose unbinding triggers the quit; the constructor stores it unless
 * PatchRedirectCenter supplies a redirector, in which case deviceId stays null.
 */
package com.tencent.videolite.android.component.player.common.event.playerevents;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class QuitByUnbindCloudDeviceEvent {

    public String deviceId;

    public QuitByUnbindCloudDeviceEvent(String deviceId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6746, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, deviceId);
            return;
        }
        this.deviceId = deviceId;
    }
}
