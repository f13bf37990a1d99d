/*
 * Keeps SDK parameters in a thread-safe map under string keys, with typed put methods and get
 * methods that fall back to a caller default. Two fixed keys, "logBean" and "current_config", hold
 * the log bean and the active configuration. Every method first asks the patch redirect center for
 * a handler under its own method index; if one is returned, its result is used and the local body
 * is skipped. Null keys are never stored, and null values are dropped rather than passed to the
 * map.
 */
package com.cmic.gen.sdk;

import com.cmic.gen.sdk.bean.UmcLogBean;
import com.cmic.gen.sdk.config.UmcConfigBean;
import com.cmic.gen.sdk.util.UmcLog;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.concurrent.ConcurrentHashMap;

public class SdkParamStore {

    /**
     * Shared by every accessor below; values are stored boxed, so each typed getter casts back and
     * expects the key to have been written by the matching put method.
     */
    public ConcurrentHashMap<String, Object> values;

    /**
     * The size is passed to the map as its initial capacity, not as a limit on entries.
     */
    public SdkParamStore(int size) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14674, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, size);
            return;
        }
        values = new ConcurrentHashMap<String, Object>(size);
    }

    /**
     * When no bean is stored, a fresh UmcLogBean is returned but not put into the map, so changes
     * to it are kept only if the caller later passes it to setLogBean.
     */
    public UmcLogBean getLogBean() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14674, (short) 15);
        if (redirector != null) {
            return (UmcLogBean) redirector.redirect((short) 15, this);
        }
        UmcLogBean logBean = (UmcLogBean) values.get("logBean");
        if (logBean == null) {
            logBean = new UmcLogBean();
        }
        return logBean;
    }

    public void setLogBean(UmcLogBean logBean) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14674, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, this, logBean);
            return;
        }
        // A null bean is ignored and any bean already stored stays in place.
        if (logBean != null) {
            values.put("logBean", logBean);
        }
    }

    public void putInt(String key, int value) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14674, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, key, value);
            return;
        }
        // The null check matters because ConcurrentHashMap rejects null keys with a
        // NullPointerException; a null key makes the put a silent no-op.
        if (key != null) {
            values.put(key, value);
        }

    }

    public void putLong(String key, long value) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14674, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, new Object[]{this, key, Long.valueOf(value)});
            return;
        }
        if (key != null) {
            values.put(key, value);
        }
    }

    public void putString(String key, String value) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14674, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, key, value);
            return;
        }
        // ConcurrentHashMap also rejects null values, so a null value leaves any earlier entry for
        // the key unchanged instead of clearing it.
        if (key != null) {
            if (value != null) {
                values.put(key, value);
            }
        }
    }

    public void putBoolean(String key, boolean value) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14674, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, new Object[]{this, key, Boolean.valueOf(value)});
            return;
        }
        if (key != null) {
            values.put(key, value);
        }

    }

    public void putBytes(String key, byte[] value) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14674, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, key, value);
            return;
        }
        if (key != null) {
            if (value != null) {
                values.put(key, value);
            }
        }
    }

    public byte[] getBytes(String key) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14674, (short) 3);
        if (redirector != null) {
            return (byte[]) redirector.redirect((short) 3, this, key);
        }
        // Returns null both for a null key and for a key that was never stored.
        if (key != null) {
            return (byte[]) values.get(key);
        }
        return null;
    }

    public int getIntOr(String key, int value) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14674, (short) 11);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 11, this, key, value);
        }
        if (key != null) {
            // containsKey would throw on a null key, hence the outer check. A present key must
            // hold an Integer; for example, a value written with putLong under that key makes the
            // cast throw ClassCastException.
            if (values.containsKey(key)) {
                return (int) values.get(key);
            }
        }
        return value;
    }

    public long getLongOr(String key, long value) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14674, (short) 13);
        if (redirector != null) {
            return (Long) redirector.redirect((short) 13, new Object[]{this, key, Long.valueOf(value)});
        }
        if (key != null) {
            // The stored value must be a Long, so a key written by putInt cannot be read here:
            // putInt("t", 5) followed by getLongOr("t", 0) throws ClassCastException rather than
            // returning 5.
            if (values.containsKey(key)) {
                return (long) values.get(key);
            }
        }
        return value;
    }

    public UmcConfigBean getCurrentConfig() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14674, (short) 17);
        if (redirector != null) {
            return (UmcConfigBean) redirector.redirect((short) 17, this);
        }
        // The configuration is expected to have been stored through setCurrentConfig before this
        // is read.
        UmcConfigBean configBean = (UmcConfigBean) values.get("current_config");
        if (configBean != null) {
            return configBean;
        }

        // With nothing stored, an error is logged and a newly built default config is returned; it
        // is not stored, so each such call builds a new one.
        UmcLog.e("UmcConfigBean为空", "请核查");
        return new UmcConfigBean.UmcConfigBuilder().build();
    }

    public void setCurrentConfig(UmcConfigBean umcConfigBean) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14674, (short) 16);
        if (redirector != null) {
            redirector.redirect((short) 16, this, umcConfigBean);
            return;
        }
        if (umcConfigBean != null) {
            values.put("current_config", umcConfigBean);
        }
    }

    public String getString(String key) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14674, (short) 5);
        if (redirector != null) {
            return (String) redirector.redirect((short) 5, this, key);
        }
        // Missing or null keys yield the empty string rather than null.
        return getStringOr(key, "");
    }

    public String getStringOr(String key, String value) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14674, (short) 6);
        if (redirector != null) {
            return (String) redirector.redirect((short) 6, this, key, value);
        }
        if (key != null) {
            // A present key whose value is not a String, such as a byte array from putBytes, makes
            // the cast throw ClassCastException.
            if (values.containsKey(key)) {
                return (String) values.get(key);
            }
        }
        return value;
    }

    public boolean getBooleanOr(String key, boolean value) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14674, (short) 8);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 8, new Object[]{this, key, Boolean.valueOf(value)});
        }
        if (key != null) {
            if (values.containsKey(key)) {
                // The stored value must be a Boolean; a missing key or a null key returns the
                // caller's default.
                return (boolean) values.get(key);
            }
        }
        return value;
    }

    public int getInt(String key) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14674, (short) 10);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 10, this, key);
        }
        // Missing or null keys yield 0, so a stored 0 cannot be told apart from an absent key.
        return getIntOr(key, 0);
    }
}
