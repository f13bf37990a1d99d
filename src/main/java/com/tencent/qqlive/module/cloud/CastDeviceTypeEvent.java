/*
 * Event value that carries one int cast device type, normally NONE, DLNA or CLOUD_TV, with a
 * factory and a null-tolerant test for each. Every constructor and method first asks
 * PatchRedirectCenter for a redirector under its own index. When one is returned, the call is
 * handed to it and its result is returned, so the local body is skipped.
 */
package com.tencent.qqlive.module.cloud;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class CastDeviceTypeEvent {
    public static final int NONE = 0;       // 未处于投技状态
    public static final int DLNA = 1;
    public static final int CLOUD_TV = 2;

    /**
     * Not validated: any int is accepted, and for values other than the three constants every
     * predicate returns false.
     */
    public int type;

    public CastDeviceTypeEvent(int type) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10716, (short) 1);
        if (redirector != null) {
            // The constructor returns without assigning, so type keeps its default 0, which equals
            // NONE, unless the redirector sets it.
            redirector.redirect((short) 1, this, type);
            return;
        }
        this.type = type;
    }

    public static CastDeviceTypeEvent createCastNoneEvent() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10716, (short) 2);
        if (redirector != null) {
            return (CastDeviceTypeEvent) redirector.redirect((short) 2);
        }
        return new CastDeviceTypeEvent(NONE);
    }

    public static CastDeviceTypeEvent createCastDlnaDeviceEvent() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10716, (short) 3);
        if (redirector != null) {
            return (CastDeviceTypeEvent) redirector.redirect((short) 3);
        }
        return new CastDeviceTypeEvent(DLNA);
    }

    public static CastDeviceTypeEvent createCastCloudTvDeviceEvent() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10716, (short) 4);
        if (redirector != null) {
            return (CastDeviceTypeEvent) redirector.redirect((short) 4);
        }
        return new CastDeviceTypeEvent(CLOUD_TV);
    }

    public static boolean isNoneDevice(CastDeviceTypeEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10716, (short) 5);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 5, event);
        }
        // A null event gives false instead of throwing. Example:
        // isNoneDevice(createCastDlnaDeviceEvent()) is false, because 1 is not 0.
        return event != null && event.type == NONE;
    }

    public static boolean isDlnaDevice(CastDeviceTypeEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10716, (short) 6);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 6, event);
        }
        // Compares only the int field, so a hand-built new CastDeviceTypeEvent(1) also counts as
        // DLNA.
        return event != null && event.type == DLNA;
    }

    public static boolean isCloudTvDevice(CastDeviceTypeEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10716, (short) 7);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 7, event);
        }
        return event != null && event.type == CLOUD_TV;
    }
}
