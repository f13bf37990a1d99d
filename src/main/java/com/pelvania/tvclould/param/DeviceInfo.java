/*
 * Mutable holder for a TV device's ID, name and int state, exposed both as public fields and as
 * getter/setter pairs. Each of the seven members first asks PatchRedirectCenter for a redirector
 * keyed by 14607 and its own index from 1 to 7. A non-null redirector handles the call, and the
 * field is then neither read nor written.
 */
package com.pelvania.tvclould.param;

import androidx.annotation.Keep;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

@Keep
public class DeviceInfo {

    public String TVDeviceID;

    public String TVDeviceName;

    public int TVDeviceState;

    public DeviceInfo() {
        // Without a redirector the fields keep their defaults: both strings null and the state
        // zero.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14607, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    public String getTVDeviceID() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14607, (short) 2);
        if (redirector != null) {
            return (String) redirector.redirect((short) 2, this);
        }
        return TVDeviceID;
    }

    /**
     * Setters return right after a redirect, so a redirected set leaves TVDeviceID unchanged here;
     * the same holds for the name and state setters.
     */
    public void setTVDeviceID(String TVDeviceID) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14607, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, TVDeviceID);
            return;
        }
        this.TVDeviceID = TVDeviceID;
    }

    public String getTVDeviceName() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14607, (short) 4);
        if (redirector != null) {
            return (String) redirector.redirect((short) 4, this);
        }
        return TVDeviceName;
    }

    public void setTVDeviceName(String TVDeviceName) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14607, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, TVDeviceName);
            return;
        }
        this.TVDeviceName = TVDeviceName;
    }

    public int getTVDeviceState() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14607, (short) 6);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 6, this);
        }
        return TVDeviceState;
    }

    public void setTVDeviceState(int TVDeviceState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14607, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, TVDeviceState);
            return;
        }
        this.TVDeviceState = TVDeviceState;
    }
}
