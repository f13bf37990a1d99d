/*
 * Reply to a multi-camera query, encoded at JCE tags 0 to 4. It holds an error code, a refresh
 * interval, a list of LiveCameraInfo, an aerial-view flag and an aerial-view string. Only errCode
 * is required when decoding. The list is rebuilt using the static one-element template. writeTo
 * always sends the three primitives and skips null reference fields. Every method checks
 * PatchRedirectCenter first and returns early if a redirector handles the call.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class LiveMultiCameraInfoResponse
        extends JceStruct {
    /**
     * Shared template for tag 2, filled in the static block and never changed by instances.
     */
    public static ArrayList<LiveCameraInfo> cache_cameraInfos;

    public int errCode;

    public int refreshInterval;

    public ArrayList<LiveCameraInfo> cameraInfos;

    public boolean aerialViewFlag;

    public String aerialViewH5;

    public LiveMultiCameraInfoResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12101, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.errCode = 0;
        // This default matters on decode because readFrom passes it as the fallback. If a reply
        // without tag 1 is decoded into a fresh instance, refreshInterval ends at 5; if the reply
        // carries 30, it ends at 30.
        this.refreshInterval = 5;
        this.cameraInfos = null;
        this.aerialViewFlag = false;
        this.aerialViewH5 = "";
    }

    public LiveMultiCameraInfoResponse(int errCode, int refreshInterval, ArrayList<LiveCameraInfo> cameraInfos, boolean aerialViewFlag, String aerialViewH5) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12101, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Integer.valueOf(errCode), Integer.valueOf(refreshInterval),
                    cameraInfos, Boolean.valueOf(aerialViewFlag), aerialViewH5);
            return;
        }
        this.errCode = errCode;
        this.refreshInterval = refreshInterval;
        this.cameraInfos = cameraInfos;
        this.aerialViewFlag = aerialViewFlag;
        this.aerialViewH5 = aerialViewH5;
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12101, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            // The one LiveCameraInfo element tells the decoder which element type the camera list
            // holds.
            cache_cameraInfos = new ArrayList<>();
            LiveCameraInfo localLiveCameraInfo = new LiveCameraInfo();
            cache_cameraInfos.add(localLiveCameraInfo);
        }
    }

    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12101, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, stream);
            return;
        }
        // errCode is the only required tag here, so a stream lacking tag 0 fails to decode. Tags 1
        // to 4 fall back to the current field values.
        this.errCode = stream.read(this.errCode, 0, true);
        this.refreshInterval = stream.read(this.refreshInterval, 1, false);
        this.cameraInfos = ((ArrayList) stream.read(cache_cameraInfos, 2, false));
        this.aerialViewFlag = stream.read(this.aerialViewFlag, 3, false);
        this.aerialViewH5 = stream.readString(4, false);
    }

    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12101, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, stream);
            return;
        }
        stream.write(this.errCode, 0);
        stream.write(this.refreshInterval, 1);
        // cameraInfos and aerialViewH5 are omitted when null. errCode, refreshInterval and
        // aerialViewFlag are always written.
        if (this.cameraInfos != null) {
            stream.write(this.cameraInfos, 2);
        }
        stream.write(this.aerialViewFlag, 3);
        if (this.aerialViewH5 != null) {
            stream.write(this.aerialViewH5, 4);
        }
    }
}
