/*
 * Stores id strings and a last-time stamp in SharedPreferences, as storage type 0. The preferences
 * file is chosen once in the constructor: a process whose name differs from the package name gets
 * its own file, and the main process uses the default preferences. Ids are keyed by getFileName
 * for their type, and the last time by the app id plus "_last_time". Reads and writes synchronize
 * on the instance, and every write commits at once.
 */
package alverex.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import app.alverex.AlveRexManager;
import alverex.sdk.core.util.CommonUtils;
import alverex.sdk.core.util.Log2;
import telemetry.env.OmgId;

/**
 * 自定义 {@link android.content.SharedPreferences} storage.
 */
public class PreferenceStorage extends StorageBase {
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;

    /**
     * If getting the process name throws, the default preferences are used, as in the main
     * process.
     */
    private void initPreferences(Context context) {
        try {
            String packageName = context.getPackageName();
            String currentProcName = CommonUtils.getProcessName(context);
            // A null package name also falls through to the default file.
            if (packageName != null && !packageName.equals(currentProcName)) {
                // 非主进程使用独立的 preferences 文件
                String name = "pre_alverex_" + currentProcName;
                prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
                return;
            }
        }catch (Exception e){
            Log2.error("initPreference error", e);
        }
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    @Override
    public int getStorageType() {
        return 0;
    }

    @Override
    public String readValue(int type) {
        synchronized (this) {
            // Returns null, not "", when no id of that type has been stored.
            String id = prefs.getString(getFileName(type), null);
            Log2.debug("read " + getTypeName(type) + " from sharedPreferences , id is  " + (TextUtils.isEmpty(id)?"empty":"not empty"));
            return id;
        }
    }

    @Override
    public void writeValue(String value) {
        synchronized (this) {
            // The key is chosen by parsing the value to find its type, but the value is stored as
            // given, not normalized.
            int type = OmgId.parse(CommonUtils.normalize(value)).getType();
            Log2.debug("write " + getTypeName(type) + "  to sharedPreferences");
            editor.putString(getFileName(type), value);
            editor.commit();
        }
    }

    @Override
    public String readLastTime() {
        synchronized (this) {
            // A missing stamp reads as "", unlike readValue, which gives null.
            return prefs.getString(AlveRexManager.appId + "_last_time", "");
        }
    }

    @Override
    public void writeLastTime(String now) {
        synchronized (this) {
            editor.putString(AlveRexManager.appId + "_last_time", now);
            editor.commit();
        }
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public boolean needsPermission() {
        return true;
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    /**
     * Unlike writeValue, this is not synchronized, though it also commits immediately.
     */
    public void putString(String key, String value) {
        editor.putString(key, value).commit();
    }

    /**
     * initPreferences must run before prefs.edit(), because it is what sets prefs. One editor is
     * kept for the life of the object.
     */
    public PreferenceStorage(Context context) {
        super(context);
        initPreferences(context);
        editor = prefs.edit();
    }

}
