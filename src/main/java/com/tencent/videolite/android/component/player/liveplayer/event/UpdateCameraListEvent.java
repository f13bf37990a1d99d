/*
 * Event that delivers the live camera list together with an overlook page URL and a flag for that
 * overlook view. Each getter and the constructor look up a redirector under id 7625 (constructor
 * 1, getters 2 to 4). When a redirector is found, its result replaces the field value, and the
 * constructor leaves every field at its default.
 */
package com.tencent.videolite.android.component.player.liveplayer.event;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.cctvjce.LiveCameraInfo;

import java.util.ArrayList;

public class UpdateCameraListEvent {
    public ArrayList<LiveCameraInfo> cameraInfoList;
    public String liveOverLookPageUrl;
    public boolean liveOverLookFlag;

    /**
     * The redirector returns Object, so the cast to the generic list type cannot be checked at
     * runtime and the warning is suppressed.
     */
    @SuppressWarnings("unchecked")
    public ArrayList<LiveCameraInfo> getCameraInfoList() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7625, (short) 2);
        if (redirector != null) {
            return (ArrayList<LiveCameraInfo>) redirector.redirect((short) 2, this);
        }
        return cameraInfoList;
    }

    public String getLiveOverLookPageUrl() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7625, (short) 3);
        if (redirector != null) {
            return (String) redirector.redirect((short) 3, this);
        }
        return liveOverLookPageUrl;
    }

    public boolean isLiveOverLookFlag() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7625, (short) 4);
        if (redirector != null) {
            // The redirector has to return a non-null Boolean, because the value is unboxed to
            // boolean.
            return (Boolean) redirector.redirect((short) 4, this);
        }
        return liveOverLookFlag;
    }

    public UpdateCameraListEvent(ArrayList<LiveCameraInfo> cameraInfos, String liveOverLookPageUrl, boolean liveOverLookFlag) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7625, (short) 1);
        if (redirector != null) {
            // Three arguments plus this are packed into an Object array, with the flag boxed
            // through Boolean.valueOf.
            redirector.redirect((short) 1,
                    new Object[]{this, cameraInfos, liveOverLookPageUrl, Boolean.valueOf(liveOverLookFlag)});
            return;
        }
        // The parameter cameraInfos is stored as cameraInfoList by reference, so later changes to
        // the caller's list show through the event.
        this.cameraInfoList = cameraInfos;
        this.liveOverLookPageUrl = liveOverLookPageUrl;
        this.liveOverLookFlag = liveOverLookFlag;
    }
}
