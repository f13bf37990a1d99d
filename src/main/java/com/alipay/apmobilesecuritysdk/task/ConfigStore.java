/*
 * Stores configuration strings encrypted with CipherUtils, either under a key in SharedPreferences
 * or as a field of a JSON object tied to a variable name. readConfig and writeConfig form one pair
 * built on SharedPrefsHelper. readConfigValue and saveConfigValue form the other pair, built on
 * SystemConfigPath, and both lock on the class so they do not interleave. Every method swallows
 * failures, so the readers return null and the writers do nothing when input is blank or anything
 * throws.
 */
package com.alipay.apmobilesecuritysdk.task;

import android.content.Context;
import android.os.Environment;

import com.alipay.security.mobile.module.storage.SdCardUtils;
import com.alipay.security.mobile.module.storage.SharedPrefsHelper;
import com.alipay.security.mobile.module.storage.SystemConfigPath;
import com.alipay.security.mobile.module.util.StringUtils2;
import com.alipay.security.mobile.module.util.crypto.CipherUtils;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ConfigStore {
    public ConfigStore() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12930, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    /**
     * Returns the decrypted value, or null for a null context, a blank name or key, a missing or
     * blank stored value, or a failed decryption.
     */
    public static String readConfig(Context context, String prefName, String prefKey) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12930, (short) 2);
        if (redirector != null) {
            return (String) redirector.redirect((short) 2, context, prefName, prefKey);
        }
        String result = null;
        if (context != null && !StringUtils2.isBlank(prefName) && !StringUtils2.isBlank(prefKey)) {
            try {
                String sec = SharedPrefsHelper.getValue(context, prefName, prefKey, "");
                if (!StringUtils2.isBlank(sec)) {
                    result = CipherUtils.decrypt(CipherUtils.getKey(), sec);
                }
            } catch (Throwable t) {
            }
        }

        return result;
    }

    public static String readConfigValue(String varName, String field) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12930, (short) 5);
        if (redirector != null) {
            return (String) redirector.redirect((short) 5, varName, field);
        }
        synchronized (ConfigStore.class) {
            if (!StringUtils2.isBlank(varName) && !StringUtils2.isBlank(field)) {
                try {
                    // The resolved string is parsed directly as JSON object text, not opened as a
                    // file.
                    String path = SystemConfigPath.resolveConfigPath(varName);

                    if (StringUtils2.isBlank(path)) {
                        return null;
                    }

                    JSONObject conf = new JSONObject(path);
                    // getString throws when the field is absent, and the catch below turns that
                    // into a null result.
                    String value = conf.getString(field);

                    if (!StringUtils2.isBlank(value)) {
                        return CipherUtils.decrypt(CipherUtils.getKey(), value);
                    }
                } catch (Throwable t) {
                }
            }
        }

        return null;
    }

    /**
     * Encrypts the value and writes it as a single entry. Nothing happens for a null context or a
     * blank name or key, and errors are dropped.
     */
    public static void writeConfig(Context context, String prefName, String prefKey, String value) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12930, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, context, prefName, prefKey, value);
            return;
        }
        if (!StringUtils2.isBlank(prefName) && !StringUtils2.isBlank(prefKey) && context != null) {
            try {
                String str = CipherUtils.encrypt(CipherUtils.getKey(), value);
                Map<String, String> tmp = new HashMap();
                tmp.put(prefKey, str);
                SharedPrefsHelper.putValues(context, prefName, tmp);
            } catch (Throwable t) {
            }
        }
    }

    public static void saveConfigValue(String varName, String field, String value) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12930, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, varName, field, value);
            return;
        }
        synchronized (ConfigStore.class) {
            if (!StringUtils2.isBlank(varName) && !StringUtils2.isBlank(field)) {
                try {
                    String path = SystemConfigPath.resolveConfigPath(varName);
                    JSONObject conf = new JSONObject();
                    // If the resolved text is blank or is not valid JSON, the object starts empty
                    // and holds none of the earlier fields.
                    if (StringUtils2.isNotBlank(path)) {
                        try {
                            conf = new JSONObject(path);
                        } catch (Exception e) {
                            conf = new JSONObject();
                        }
                    }
                    // Only this field is replaced; any other fields parsed from the resolved text
                    // stay in the object.
                    conf.put(field, CipherUtils.encrypt(CipherUtils.getKey(), value));
                    path = conf.toString();

                    // The serialized config is not stored; the property and the SD card copy are removed.
                    try {
                        // Removing the system property named by varName may throw, for example a
                        // SecurityException. That is ignored so the file deletion below still
                        // runs.
                        System.clearProperty(varName);
                    } catch (Throwable e2) {
                    }

                    if (SdCardUtils.isSdCardAvailable()) {
                        // The copy lives at .SystemConfig/<varName> under external storage. Only a
                        // regular file is deleted, and a directory of that name is left in place.
                        String fileName = (new StringBuilder()).append(".SystemConfig").append(File.separator).append(varName).toString();
                        try {
                            if(SdCardUtils.isSdCardAvailable()) {
                                File itemFile = new File(Environment.getExternalStorageDirectory(), fileName);
                                if (itemFile.exists() && itemFile.isFile()) {
                                    itemFile.delete();
                                }
                            }
                        } catch (Exception e) {
                        }
                    }

                } catch (Throwable t) {
                }
            }
        }
    }
}
