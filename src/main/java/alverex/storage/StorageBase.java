package alverex.storage;

import android.content.Context;

/**
 * One place an id can be kept: each id type (0 ALVEREX, 1 BIZID) under its own name.
 */
public abstract class StorageBase {
    public Context context;

    public StorageBase(Context context) {
        this.context = context;
    }

    /** 0 preferences, 1 Settings.System, 2 sdcard, 3 private sdcard. */
    public abstract int getStorageType();

    public abstract String readValue(int type);

    public abstract void writeValue(String value);

    /** Only the preferences storage keeps the last check time; the others hold none. */
    public String readLastTime() {
        return "";
    }

    public void writeLastTime(String now) {
    }

    /** Whether the id can be read from here. */
    public abstract boolean isAvailable();

    /** Whether the app holds what writing here needs. */
    public abstract boolean needsPermission();

    public String getFileName(int type) {
        return type == 1 ? ".alverex_bizid" : ".alverex_id";
    }

    public String getTypeName(int type) {
        return type == 1 ? "BIZID" : "ALVEREX";
    }
}
