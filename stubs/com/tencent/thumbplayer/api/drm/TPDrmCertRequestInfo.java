// Stand-in for TPDrmCertRequestInfo of the player core SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.thumbplayer.api.drm;

public class TPDrmCertRequestInfo {
    public void setCertSavePath(java.lang.Object a0) {}
    public void setDeviceId(java.lang.Object a0) {}
    public void setProvisionUrl(java.lang.String a0) {}
}
