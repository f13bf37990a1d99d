/*
 * Holds loosely typed player settings in one HashMap keyed by string, with chainable put methods
 * and typed getters that fall back to a default. Every put method writes into the same map, so a
 * later put with the same key replaces an earlier value of any type. The typed getters read the
 * raw Object and cast it. A missing key or a value of another type returns the default instead of
 * throwing. isEqual compares two configs entry by entry through compareMapByKeySet.
 */
package com.tencent.videolite.android.component.player.meta;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public class Config {
    public static final String TAG = "Config";
    /**
     * Public and also returned by getConfigMap, so outside code can change entries without going
     * through the put methods.
     */
    public HashMap<String, Object> mConfigMap;

    public Config() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7764, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        mConfigMap = new HashMap<>();
    }

    /**
     * Returns true only when both maps have the same size and every key of map1 is in map2 with an
     * equal value. Two nulls count as equal; a single null does not. Equal sizes plus all of
     * map1's keys being present in map2 mean the key sets match. For example, {a=1,b=null} against
     * {a=1,b=null} is true, while {a=1} against {a=1L} is false because Integer.equals rejects a
     * Long. Two empty maps give true, and a null map throws NullPointerException at size().
     */
    public static boolean compareMapByKeySet(Map<String, Object> map1, Map<String, Object> map2) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7764, (short) 21);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 21, map1, map2);
        }
        if (map1.size() != map2.size()) {
            return false;
        }
        for (String key : map1.keySet()) {

            if (!(map2.containsKey(key))) {
                return false;
            }

            Object value1 = map1.get(key);
            Object value2 = map2.get(key);
            // A mismatch means both values are non-null and unequal, or exactly one of them is
            // null.
            if (((value1 != null) && (value2 != null) && !(value1.equals(value2))) || ((value1 != null) && (value2 == null)) || ((value1 == null)
                    && (value2 != null))) {
                return false;
            }
        }
        return true;
    }

    public Config putConfig(String key, Object value) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7764, (short) 2);
        if (redirector != null) {
            return (Config) redirector.redirect((short) 2, this, key, value);
        }
        // Returns this so put calls can be chained.
        mConfigMap.put(key, value);
        return this;
    }

    /**
     * The cast to T is unchecked, so a value of another type throws ClassCastException only where
     * the caller uses the result. Returns null when the key is absent.
     */
    public <T> T removeConfig(String key) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7764, (short) 16);
        if (redirector != null) {
            return (T) redirector.redirect((short) 16, this, key);
        }
        return (T) mConfigMap.remove(key);
    }

    public Object getConfig(String key) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7764, (short) 15);
        if (redirector != null) {
            return redirector.redirect((short) 15, this, key);
        }
        return mConfigMap.get(key);
    }

    /**
     * Entries from the sub map overwrite existing keys of the same name; an empty sub map leaves
     * this config unchanged.
     */
    public Config addConfigMap(Map<String, Object> mSubConfigMap) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7764, (short) 18);
        if (redirector != null) {
            return (Config) redirector.redirect((short) 18, this, mSubConfigMap);
        }
        if (!Utils.isEmpty(mSubConfigMap)) {
            mConfigMap.putAll(mSubConfigMap);
        }

        return this;
    }

    public Map<String, Object> getConfigMap() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7764, (short) 17);
        if (redirector != null) {
            return (Map<String, Object>) redirector.redirect((short) 17, this);
        }
        // Returns the live backing map, not a copy, so changes through it show up in every getter.
        return mConfigMap;
    }

    /**
     * Unlike getConfig, this tells a key mapped to null apart from an absent key.
     */
    public boolean hasConfig(String key) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7764, (short) 19);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 19, this, key);
        }
        return mConfigMap.containsKey(key);
    }

    public boolean isEqual(Config anotherConfig) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7764, (short) 20);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 20, this, anotherConfig);
        }
        // A null argument is treated as unequal rather than as an error.
        if (anotherConfig == null) return false;
        return compareMapByKeySet(mConfigMap, anotherConfig.mConfigMap);
    }

    public Config putBoolean(String key, boolean value) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7764, (short) 6);
        if (redirector != null) {
            return (Config) redirector.redirect((short) 6, this, key, Boolean.valueOf(value));
        }
        // The boolean is autoboxed to Boolean, which is the type getBoolean later unboxes.
        mConfigMap.put(key, value);
        return this;
    }

    public Config putLong(String key, long value) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7764, (short) 3);
        if (redirector != null) {
            return (Config) redirector.redirect((short) 3, this, key, Long.valueOf(value));
        }
        mConfigMap.put(key, value);
        return this;
    }

    public Config putString(String key, String value) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7764, (short) 9);
        if (redirector != null) {
            return (Config) redirector.redirect((short) 9, this, key, value);
        }
        mConfigMap.put(key, value);
        return this;
    }

    public Config putInt(String key, int value) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7764, (short) 12);
        if (redirector != null) {
            return (Config) redirector.redirect((short) 12, this, key, value);
        }
        mConfigMap.put(key, value);
        return this;
    }

    /**
     * Defaults to false when the key is missing or holds a non-Boolean value.
     */
    public boolean getBoolean(String key) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7764, (short) 7);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 7, this, key);
        }
        return getBoolean(key, false);
    }

    /**
     * Defaults to 0 when the key is missing or holds a value that is not a Long.
     */
    public long getLong(String key) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7764, (short) 4);
        if (redirector != null) {
            return (Long) redirector.redirect((short) 4, this, key);
        }
        return getLong(key, 0L);
    }

    public String getString(String key) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7764, (short) 10);
        if (redirector != null) {
            return (String) redirector.redirect((short) 10, this, key);
        }
        return getString(key, null);
    }

    public int getInt(String key) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7764, (short) 13);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 13, this, key);
        }
        return getInt(key, 0);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7764, (short) 8);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 8, this, key, Boolean.valueOf(defaultValue));
        }
        Object boolObj = mConfigMap.get(key);
        if (boolObj == null) return defaultValue;
        try {
            // Casting an Object to boolean first casts it to Boolean. A stored String such as
            // "true" therefore throws ClassCastException and falls back to the default.
            return (boolean) boolObj;
        } catch (ClassCastException e) {
            typeWarning(key, boolObj, "Boolean", false, e);
            return defaultValue;
        }
    }

    public int getInt(String key, int defaultValue) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7764, (short) 14);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 14, this, key, defaultValue);
        }
        Object intObj = mConfigMap.get(key);
        if (intObj == null) return defaultValue;
        try {
            // The cast requires an Integer. A value stored with putLong, such as 5L, fails the
            // cast, so getInt returns defaultValue (0 for the one-argument form) rather than 5.
            return (int) intObj;
        } catch (ClassCastException e) {
            typeWarning(key, intObj, "Integer", defaultValue, e);
            return defaultValue;
        }
    }

    public long getLong(String key, long defaultValue) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7764, (short) 5);
        if (redirector != null) {
            return (Long) redirector.redirect((short) 5, this, key, Long.valueOf(defaultValue));
        }
        Object longObj = mConfigMap.get(key);
        if (longObj == null) return defaultValue;
        try {
            // An Integer stored by putInt is not widened; the cast to Long fails and defaultValue
            // is returned.
            return (long) longObj;
        } catch (ClassCastException e) {
            typeWarning(key, longObj, "Long", defaultValue, e);
            return defaultValue;
        }
    }

    public String getString(String key, String defaultValue) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7764, (short) 11);
        if (redirector != null) {
            return (String) redirector.redirect((short) 11, this, key, defaultValue);
        }
        Object stringObj = mConfigMap.get(key);
        if (stringObj == null) return defaultValue;
        try {
            // Any non-String value, such as an Integer, falls back to defaultValue rather than
            // being converted with toString.
            return (String) stringObj;
        } catch (ClassCastException e) {
            typeWarning(key, stringObj, "String", defaultValue, e);
            return defaultValue;
        }
    }

    /**
     * Builds a message naming the key, the expected type, the actual class and the default
     * returned. value is non-null for every caller in this class, because each one returns early
     * on null.
     */
    public void typeWarning(String key, Object value, String className, Object defaultValue, ClassCastException e) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7764, (short) 22);
        if (redirector != null) {
            redirector.redirect((short) 22, this, key, value, className, defaultValue, e);
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("Key ").append(key).append(" expected ");
        sb.append(className);
        sb.append(" but value was a ").append(value.getClass().getName()).append(".  The default value ").append(defaultValue).append(" was returned.");


    }
}
