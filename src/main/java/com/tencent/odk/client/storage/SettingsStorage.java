/*
 * Reads the ID string for a type from the system settings table through DeviceInfoHook.getString.
 * This store is used only below API 23, and only when the WRITE_SETTINGS permission check passes.
 */
package com.tencent.odk.client.storage;

import android.content.Context;
import android.os.Build;

import com.tencent.odk.client.utils.OdkLogger;
import com.tencent.videolite.android.aop.DeviceInfoHook;

public class SettingsStorage extends BaseStorage {

    public SettingsStorage(Context context) {
        super(context);
    }

    @Override
    public boolean isAvailable() {
        // From API 23 on, the store always reports unavailable, so readRecord never reaches
        // readId.
        if (Build.VERSION.SDK_INT >= 23) {
            return false;
        }
        return com.tencent.odk.client.repository.DeviceInfoCollector.checkPermission2(context, "android.permission.WRITE_SETTINGS");
    }

    @Override
    public String readId(int type){
        OdkLogger.logDebug("read mid type "+ type +"  from Settings.System");
        String value = "";
        // Any thrown error is swallowed and "" is returned; otherwise whatever getString returns
        // is passed through.
        try {
            value = DeviceInfoHook.getString(context.getContentResolver(), getKeyName(type));
        } catch (Throwable ignored) {
        }
        return value;
    }
}
