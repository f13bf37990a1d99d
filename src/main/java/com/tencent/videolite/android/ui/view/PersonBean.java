/*
 * Serializable holder for one user's identity and the client environment: OS, device, app version,
 * network, browser, screen resolution, a timestamp and customer info. The constructor fills the
 * identity and environment fields. Login name, VIP flag, login type, guid and bound phone number
 * stay null until their setters are called.
 */
package com.tencent.videolite.android.ui.view;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PersonBean implements Serializable {

    public String userId;
    /**
     * Gson reads and writes this field under the JSON key sys_id instead of its Java name.
     */
    @SerializedName("sys_id")
    public String sysId;
    public String userName;
    public String uid;
    public String loginName;
    public String isVip;
    public String loginType;
    public String guid;
    public String bindPhoneNumber;
    public String os;
    public String device;
    public String appVersion;
    public String network;
    public String browser;
    public String resolution;
    public long timestamp;
    public String customerInfo;

    /**
     * The version argument is stored in appVersion. The fields this constructor leaves out are
     * filled later through the setters below.
     */
    public PersonBean(String userId, String sysId, String userName, String uid, String customerInfo, long timestamp, String browser,
                      String network, String version, String os, String device, String resolution) {
        this.userId = userId;
        this.sysId = sysId;
        this.userName = userName;
        this.uid = uid;
        this.customerInfo = customerInfo;
        this.timestamp = timestamp;
        this.browser = browser;
        this.network = network;
        this.appVersion = version;
        this.os = os;
        this.device = device;
        this.resolution = resolution;
    }

    public void setBindPhoneNumber(String bindPhoneNumber) {
        this.bindPhoneNumber = bindPhoneNumber;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public void setIsVip(String isVip) {
        this.isVip = isVip;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }
}
