// Stand-in for the hot-fix SDK's settings (not served): the values the app hands in, read back.
package com.tencent.rfix.lib;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class RFixParams {

    private final String appId;
    private final String appKey;
    private String deviceId;
    private String deviceManufacturer;
    private String deviceModel;
    private String userId;
    private final Map<String, String> customProperties = new HashMap<>();

    public RFixParams(String appId, String appKey) {
        this.appId = appId;
        this.appKey = appKey;
    }

    public RFixParams setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    public RFixParams setDeviceManufacturer(String deviceManufacturer) {
        this.deviceManufacturer = deviceManufacturer;
        return this;
    }

    public RFixParams setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
        return this;
    }

    public RFixParams setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public String getDeviceManufacturer() {
        return deviceManufacturer;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public Set<String> getCustomProperties() {
        return customProperties.keySet();
    }

    public String getCustomProperty(String key) {
        return customProperties.get(key);
    }
}
