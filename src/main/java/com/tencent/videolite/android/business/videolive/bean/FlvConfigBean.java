/*
 * Serializable holder for two integer reconnection settings, read through getters that first ask
 * PatchRedirectCenter for a redirector and return its result when one is present. No setters
 * exist, so the public fields are assigned directly and default to 0.
 */
package com.tencent.videolite.android.business.videolive.bean;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.Serializable;

public class FlvConfigBean implements Serializable {

    public int app_background_time; //切到后台多久后重连
    public int network_status_change_enable; //网络变化是否重连

    public FlvConfigBean() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6540, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    public int getApp_background_time() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6540, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        return app_background_time;
    }

    /**
     * Kept as an int, not a boolean; nothing here decides which values mean enabled.
     */
    public int getNetwork_status_change_enable() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6540, (short) 3);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 3, this);
        }
        return network_status_change_enable;
    }
}
