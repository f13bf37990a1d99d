/*
 * Keeps id strings in the system settings table, as storage type 1, keyed by getFileName for each
 * type. Reads go through DeviceInfoHook.getString on the content resolver, and writes go through
 * Settings.System.putString; both synchronize on the instance. The backend reports itself
 * unavailable from API 23 on.
 */
package alverex.storage;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.tencent.videolite.android.aop.DeviceInfoHook;

import alverex.sdk.core.util.CommonUtils;
import alverex.sdk.core.util.Log2;
import telemetry.env.OmgId;

/**
 * 使用 系统 {@link Settings.System} 存储
 *
 */
public class SettingsStorage extends StorageBase {

    @Override
    public int getStorageType() {
        return 1;
    }

    @Override
    public String readValue(int type) {
        synchronized (this) {
            // Returns whatever DeviceInfoHook gives for that key; the log only says whether it was
            // empty.
            String id = DeviceInfoHook.getString(context.getContentResolver(), getFileName(type));
            Log2.debug("read " + getTypeName(type) + "  from Settings.System , id is  " + (TextUtils.isEmpty(id)?"empty":"not empty"));
            return id;
        }
    }

    @Override
    public void writeValue(String value) {
        synchronized (this) {
            // The setting name comes from the type parsed out of the value, and the value is
            // stored unchanged. No exception is caught, so a failing putString reaches the caller.
            int type = OmgId.parse(CommonUtils.normalize(value)).getType();
            Log2.debug("write " + getTypeName(type) + " to Settings.System");
            Settings.System.putString(context.getContentResolver(), getFileName(type), value);
        }
    }

    @Override
    public boolean isAvailable() {
        // android 6.0 及以上不使用
        return Build.VERSION.SDK_INT < 23;
    }

    @Override
    public boolean needsPermission() {
        try {
            // From API 23 this returns false without checking. Below that, it is true only when
            // WRITE_SETTINGS is granted, and a failed check also gives false.
            if (Build.VERSION.SDK_INT >= 23) {
                return false;
            }

            return CommonUtils.hasPermission(context, "android.permission.WRITE_SETTINGS");

        } catch (Exception e) {
            Log2.error("setting check permission", e);
        }
        return false;
    }

    public SettingsStorage(Context context) {
        super(context);
    }
}
