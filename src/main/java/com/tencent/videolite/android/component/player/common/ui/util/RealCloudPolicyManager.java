/*
 * Supplies the cloud-casting policy to CloudPolicyManagerProxy. init hands the proxy a policy
 * object whose four methods delegate to the static members here. Each device keeps a JSON list of
 * cast timestamps in a key-value entry whose key is the device id itself. A separate boolean entry
 * records whether the last cast went to a cloud device.
 */
package com.tencent.videolite.android.component.player.common.ui.util;

import com.google.gson.reflect.TypeToken;
import com.tencent.qqlive.module.cloud.CloudPolicyManagerProxy;

import java.util.ArrayList;
import java.util.List;

import app.common.GsonUtil;
import app.obmetec.typed.KvBoolean;
import app.obmetec.typed.KvString;

public class RealCloudPolicyManager {
    /**
     * Reads false until updateLastCastIsCloud first writes it. Its key string is the same as
     * LAST_CAST_IS_CLOUD_DEVICE.
     */
    public static final KvBoolean lastCastCloudDeviceKV = new KvBoolean("last_cast_is_cloud_device", Boolean.FALSE);
    public static final String LAST_CAST_IS_CLOUD_DEVICE = "last_cast_is_cloud_device";
    public static boolean isAppLaunchFromCold = true;

    /**
     * Returns null for a null entry, and also for a stored value that Gson cannot parse, because
     * the exception is swallowed.
     */
    public static List<String> getDeviceCastTimeList(KvString recordKv) {
        if (null == recordKv) {
            return null;
        }
        String cacheData = (String) recordKv.getValue();
        List<String> recordList = null;
        try {
            recordList = GsonUtil.getGson().fromJson(cacheData, (new TypeToken<ArrayList<String>>() {
            }).getType());
        } catch (Exception err) {
        }
        return recordList;
    }

    public static void init() {
        CloudPolicyManagerProxy.registerPolicy(new CloudPolicyManagerProxy.RealCloudPolicy() {
            @Override
            public List<String> getDeviceCastTimeList(String deviceId) {
                return RealCloudPolicyManager.realGetDeviceCastTimeList(deviceId);
            }

            @Override
            public void recordDeviceCastTime(String deviceId) {
                RealCloudPolicyManager.realRecordDeviceCast(deviceId);
            }

            @Override
            public void updateLastCastIsCloud(boolean isCloud) {

                RealCloudPolicyManager.lastCastCloudDeviceKV.writeBoolean(isCloud);
            }

            @Override
            public boolean isLastCastCloudDevice() {
                return (Boolean) RealCloudPolicyManager.lastCastCloudDeviceKV.getValue();
            }
        });
    }

    public static List<String> realGetDeviceCastTimeList(String deviceId) {
        // The device id is used directly as the storage key, with a null default.
        KvString recordKv = new KvString(deviceId, (String) null);
        return getDeviceCastTimeList(recordKv);
    }

    public static void realRecordDeviceCast(String deviceId) {
        KvString recordKv = new KvString(deviceId, (String) null);
        List<String> recordList = getDeviceCastTimeList(recordKv);
        if (recordList == null) {
            recordList = new ArrayList<>();
        }

        // Appends the current time in epoch milliseconds as a string. For example, a stored
        // ["1000"] recorded again at time 2000 becomes ["1000","2000"]. No entry is removed here.
        recordList.add(String.valueOf(System.currentTimeMillis()));
        storageDeviceCastTimeList(recordKv, recordList);
    }

    public static void storageDeviceCastTimeList(KvString recordKv, List<String> recordList) {
        if (null == recordKv) {
            return;
        }
        // A null or empty list is stored as an empty string rather than as a JSON array.
        if (null != recordList && recordList.size() != 0) {
            String recordListStr = GsonUtil.getGson().toJson(recordList);
            recordKv.writeString(recordListStr);
        } else {
            recordKv.writeString("");
        }
    }
}
