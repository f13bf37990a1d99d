/*
 * Reads the ID string for a type from SharedPreferences. The app's default preferences are checked
 * first, then a per-process file chosen at construction, so a value in either file is found.
 */
package com.tencent.odk.client.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.tencent.odk.client.repository.DeviceInfoCollector;
import com.tencent.odk.client.utils.OdkLogger;

public class PreferenceStorage extends BaseStorage {
    public SharedPreferences prefs = null;

    @Override
    public boolean isAvailable() {
        return true;
    }

    /**
     * A secondary process, whose name differs from the package name, gets its own file
     * "pre_alverex_<process>". The main process, or a failed lookup, uses the default preferences.
     */
    public PreferenceStorage(Context context) {
        super(context);
        String str;
        try {
            String packageName = context.getPackageName();
            str = DeviceInfoCollector.getProcessName(context);
            // A null package name skips the per-process file and falls through to the default
            // preferences below.
            if (packageName != null) {
                if (!packageName.equals(str)) {
                    this.prefs = context.getSharedPreferences("pre_alverex_" + str, 0);
                    return;
                }
            }
        } catch (Exception e) {
            // A failed process-name lookup is only logged; construction still completes with the
            // default preferences.
            OdkLogger.logWarnWithThrowable("initPreference error", e);
        }
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    @Override
    public String readId(int i) {
        // The default preferences win when they hold a non-empty value, while an empty string
        // falls through to prefs. In the main process, prefs is the default file, so the second
        // lookup reads the same file again.
        String string = PreferenceManager.getDefaultSharedPreferences(this.context).getString(getKeyName(i), null);
        if (!TextUtils.isEmpty(string)) {
            return string;
        }
        // Returns null when neither file holds the key.
        return this.prefs.getString(getKeyName(i), null);
    }
}
