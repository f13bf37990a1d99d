/*
 * Builds a key-value set of report fields on top of java.util.Properties and exports it as a
 * String map or as JSON text. The int, long and float overloads of put store the value's String
 * form. String values are stored as-is, with null turned into "", and Properties or JSONObject
 * values are stored as objects. Every put ignores a null key. Each method first checks
 * PatchRedirectCenter and forwards to a redirector when one exists.
 */
package com.tencent.qqlive.offlinedownloader.report;

import android.text.TextUtils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.json.JSONObject;

/**
 * 属性集
 */
public class TDProperties implements ITDProperties {

    public static final String TAG = "TDProperties";

    /**
     * This field is public and mutable, and getProperties returns this same instance, so changes
     * made by callers appear in later maps and JSON output.
     */
    public Properties properties;

    public TDProperties() {
        IPatchRedirector redirector = PatchRedirectCenter
                .getRedirector(14542, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        } else {
            // The set is created only when the constructor is not redirected.
            this.properties = new Properties();
        }
    }

    @Override
    public Properties getProperties() {
        IPatchRedirector redirector = PatchRedirectCenter
                .getRedirector(14542, (short) 10);
        if (redirector != null) {
            return (Properties) redirector.redirect((short) 10, this);
        } else {
            return this.properties;
        }
    }

    /**
     * 是否含有指定Key
     *
     * @param key 关键字
     * @return 是否含有
     */
    public boolean has(String key) {
        IPatchRedirector redirector = PatchRedirectCenter
                .getRedirector(14542, (short) 9);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 9, this, key);
        } else {
            // A null key returns false rather than being passed to Hashtable.get, which would
            // throw.
            if (null == key) {
                return false;
            }

            // Hashtable stores no null values, so this is true exactly when the key is present.
            return properties.get(key) != null;
        }
    }

    /**
     * 转换成Map结构
     *
     * @return Map
     */
    @Override
    public Map<String, String> propertiesToMap() {
        IPatchRedirector redirector = PatchRedirectCenter
                .getRedirector(14542, (short) 6);
        if (redirector != null) {
            return (Map) redirector.redirect((short) 6, this);
        } else {
            Map<String, String> map = new HashMap<>();
            // Iterates every entry, including nested Properties or JSONObject values, which are
            // flattened to text with their toString.
            for (Map.Entry<Object, Object> entry : properties.entrySet()) {
                Object key = entry.getKey();
                Object val = entry.getValue();
                if (val == null) {
                    map.put(key.toString(), "");
                } else {
                    map.put(key.toString(), val.toString());
                }
            }
            return map;
        }
    }

    /**
     * 放入一个int型数据
     *
     * @param key 关键字
     * @param val int值
     */
    @Override
    public void put(String key, int val) {
        IPatchRedirector redirector = PatchRedirectCenter
                .getRedirector(14542, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, key, val);
        } else {
            if (null == key) {
                return;
            }

            // Stored as decimal text; for example, 42 becomes "42", so getProperty and the
            // exported map both see strings.
            properties.put(key, String.valueOf(val));
        }
    }

    /**
     * 放入一个long型数据
     *
     * @param key 关键字
     * @param val long值
     */
    @Override
    public void put(String key, long val) {
        IPatchRedirector redirector = PatchRedirectCenter
                .getRedirector(14542, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{this, key, Long.valueOf(val)});
        } else {
            if (null == key) {
                return;
            }

            properties.put(key, String.valueOf(val));
        }
    }

    /**
     * 放入一个float型数据
     *
     * @param key 关键字
     * @param val float值
     */
    @Override
    public void put(String key, float val) {
        IPatchRedirector redirector = PatchRedirectCenter
                .getRedirector(14542, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, new Object[]{this, key, Float.valueOf(val)});
        } else {
            if (null == key) {
                return;
            }

            // Float text follows String.valueOf; for example, 1.5f becomes "1.5", and small values
            // use exponent form, such as "1.0E-5".
            properties.put(key, String.valueOf(val));
        }
    }

    /**
     * 放入一个String型数据
     *
     * @param key 关键字
     * @param val String值
     */
    @Override
    public void put(String key, String val) {
        IPatchRedirector redirector = PatchRedirectCenter
                .getRedirector(14542, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, key, val);
        } else {
            if (null == key) {
                return;
            }

            // TextUtils.isEmpty is true for both null and "", so a null value is stored as "" and
            // never reaches Hashtable.put, which throws on null.
            if (!TextUtils.isEmpty(val)) {
                properties.put(key, val);
            } else {
                properties.put(key, "");
            }
        }
    }

    /**
     * 放入一个Properties型数据
     *
     * @param key 关键字
     * @param val Properties值
     */
    public void put(String key, Properties val) {
        IPatchRedirector redirector = PatchRedirectCenter
                .getRedirector(14542, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, key, val);
        } else {
            if (null == key) {
                return;
            }

            // Stored as an object, not text, so getProperty returns null for this key. A null
            // value is passed straight to Hashtable.put, which throws NullPointerException.
            properties.put(key, val);
        }
    }

    /**
     * 放入一个JSONObject型数据
     *
     * @param key 关键字
     * @param val json数据
     */
    public void put(String key, JSONObject val) {
        IPatchRedirector redirector = PatchRedirectCenter
                .getRedirector(14542, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, key, val);
        } else {
            if (null == key) {
                return;
            }

            // Kept as a JSONObject, so propertiesToMap yields its JSON text and toString nests it
            // as an object.
            properties.put(key, val);
        }
    }

    @Override
    public String toString() {
        IPatchRedirector redirector = PatchRedirectCenter
                .getRedirector(14542, (short) 11);
        if (redirector != null) {
            return (String) redirector.redirect((short) 11, this);
        } else {
            // Builds a JSONObject from the set, so stored numbers appear as JSON strings; for
            // example, put("a", 42) gives {"a":"42"}.
            return new JSONObject(properties).toString();
        }
    }
}
