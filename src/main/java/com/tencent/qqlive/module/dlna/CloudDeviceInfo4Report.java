/*
 * Pairs a device's friendly name and UDN for reporting, with moduleName set to CloudDisplay unless
 * reassigned.
 */
package com.tencent.qqlive.module.dlna;

import java.io.Serializable;

public class CloudDeviceInfo4Report implements Serializable {
    public String FriendlyName;
    public String UDN;
    public String moduleName = "CloudDisplay";

    public CloudDeviceInfo4Report(String friendlyName, String udn) {
        this.FriendlyName = friendlyName;
        this.UDN = udn;
    }
}
