/*
 * Collects device, app and player identity into one TVKProperties map for reporting. Values are
 * read fresh on each call from DeviceInfoUtils, PlayerBaseInfo, TVKCommParams and the Android
 * build info.
 */
package com.tencent.qqlive.tvkplayer.report.device;

import android.os.Build;

import com.tencent.qqlive.tvkplayer.api.TVKProperties;
import com.tencent.qqlive.tvkplayer.tools.baseinfo.PlayerBaseInfo;
import com.tencent.qqlive.tvkplayer.tools.baseinfo.TVKCommParams;
import com.tencent.qqlive.tvkplayer.tools.utils.DeviceInfoUtils;

/**
 * description: 构造设备信息数据
 */
public class DeviceInfoProperties {
    /**
     * 开始构造设备信息
     */
    public static TVKProperties buildDeviceProperties() {
        final TVKProperties properties = new TVKProperties();
        // Mcc and mnc are stored as strings via String.valueOf, while os_ver_int and current_time
        // below are put unconverted.
        properties.put("mcc", String.valueOf(DeviceInfoUtils.getMcc(TVKCommParams.getApplicationContext())));
        properties.put("mnc", String.valueOf(DeviceInfoUtils.getMnc(TVKCommParams.getApplicationContext())));
        properties.put("app_ver", DeviceInfoUtils.getAppVersion(TVKCommParams.getApplicationContext()));
        properties.put("play_ver", PlayerBaseInfo.getPlayerVersion());
        properties.put("biz_type", PlayerBaseInfo.getBizType());
        properties.put("qq", TVKCommParams.getQQ());
        // devtype is always the fixed value 2, whatever the device.
        properties.put("devtype", 2);
        properties.put("os_ver", DeviceInfoUtils.getOsVersion());
        properties.put("os_ver_int", Build.VERSION.SDK_INT);
        // Wall clock in milliseconds when the map is built, so each call gives a new value.
        properties.put("current_time", System.currentTimeMillis());
        properties.put("guid", TVKCommParams.getStaGuid());
        properties.put("app_package", DeviceInfoUtils.getAppPackageName());
        return properties;
    }
}
