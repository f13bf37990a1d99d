/*
 * Keeps a map from cloud device id to a user-given device name, stored as one JSON string under a
 * single KvConfig key. Reads parse the whole string into a HashMap. Writes read that map, change
 * one entry and serialize the whole map back, so getDeviceRename and setDeviceRename share that
 * one stored value. Every method first asks PatchRedirectCenter for a redirector and, if one is
 * returned, returns its result instead of running the body.
 */
package com.tencent.videolite.android.component.player.common.ui.util;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.HashMap;

import app.config.flags.KvConfig;
import app.common.GsonUtil;

public class CloudDeviceNameUtil {

    /**
     * Returns null when nothing is stored or when the stored text fails to parse, so callers must
     * handle null rather than an empty map. Each call parses the stored string again.
     */
    public static HashMap<String, String> getDeviceIdNameMap() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7440, (short) 4);
        if (redirector != null) {
            return (HashMap) redirector.redirect((short) 4);
        }
        String cacheData = (String) KvConfig.cloudDeviceName.getValue();
        if (TextUtils.isEmpty(cacheData)) {
            return null;
        }
        try {
            // The anonymous TypeToken subclass carries the HashMap<String, String> generic type to
            // Gson at runtime. Its instance initializer only consults the redirector.
            return GsonUtil.getGson().fromJson(cacheData, new TypeToken<HashMap<String, String>>() {
                {
                    IPatchRedirector typeRedirector = PatchRedirectCenter.getRedirector(7439, (short) 1);
                    if (typeRedirector != null) {
                        typeRedirector.redirect((short) 1, (Object) this);
                    }
                }
            }.getType());
        } catch (Exception err) {
            return null;
        }
    }

    /**
     *  通过设备id获取设备重命名的名字
     */
    public static String getDeviceRename(String cloudDeviceId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7440, (short) 2);
        if (redirector != null) {
            return (String) redirector.redirect((short) 2, (Object) cloudDeviceId);
        }
        HashMap<String, String> deviceIdNameMap = getDeviceIdNameMap();
        // A missing or empty map gives null, and so does an id that has no entry in a non-empty
        // map.
        if (null != deviceIdNameMap && deviceIdNameMap.size() > 0) {
            return deviceIdNameMap.get(cloudDeviceId);
        }
        return null;
    }

    /**
     * 向缓存保存设备的命名
     */
    public static void setDeviceRename(String cloudDeviceId, String cloudDeviceName) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7440, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, (Object) cloudDeviceId, (Object) cloudDeviceName);
            return;
        }
        // Read-modify-write: starting from the stored map keeps the names of other devices, and
        // putting an id that already exists replaces its old name.
        HashMap<String, String> deviceIdNameMap = getDeviceIdNameMap();
        if (deviceIdNameMap == null) {
            deviceIdNameMap = new HashMap<>();
        }
        deviceIdNameMap.put(cloudDeviceId, cloudDeviceName);
        storageDeviceIdNameMap(deviceIdNameMap);
    }


    /**
     * 保存云端设备的id与对应的命名
     */
    public static void storageDeviceIdNameMap(HashMap<String, String> nameMap) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7440, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, (Object) nameMap);
            return;
        }
        // A null or empty map writes nothing, so the previously stored JSON stays as it was.
        if (null == nameMap || nameMap.size() == 0) {
            return;
        }
        String nameMapStr = GsonUtil.getGson().toJson(nameMap);
        KvConfig.cloudDeviceName.writeString(nameMapStr);
    }

    public CloudDeviceNameUtil() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7440, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, (Object) this);
        }
    }
}
