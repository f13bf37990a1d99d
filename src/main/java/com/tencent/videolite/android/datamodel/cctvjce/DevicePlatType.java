/*
 * Models four device platform types as an enum-style class, where each instance pairs a name with
 * an int code and is stored in the shared __values array at its index. The two convert methods
 * search that array linearly, one by code and one by name, while value and toString expose the
 * stored pair. The static block must allocate __values before creating the constants, because each
 * constructor writes itself into the array. Every member checks PatchRedirectCenter first and
 * returns the redirector's result when one exists.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.Serializable;

public final class DevicePlatType implements Serializable {
    public static final int _DEV_PLAT_APAD = 6;
    public static final int _DEV_PLAT_APHONE = 8;
    public static final int _DEV_PLAT_IPAD = 5;
    public static final int _DEV_PLAT_IPHONE = 7;
    /**
     * True when assertions are disabled for this class. It decides whether a failed convert
     * returns null or throws.
     */
    private static final boolean assertionsOff;
    /**
     * The array is indexed by the constructor's first argument, not by the code. For example,
     * DEV_PLAT_IPAD sits at index 0 with code 5.
     */
    public static DevicePlatType[] __values;
    public static final DevicePlatType DEV_PLAT_IPAD;
    public static final DevicePlatType DEV_PLAT_APAD;
    public static final DevicePlatType DEV_PLAT_IPHONE;
    public static final DevicePlatType DEV_PLAT_APHONE;
    public String __T;
    public int __value;

    public static DevicePlatType convert(int value) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11943, (short) 1);
        if (redirector != null) {
            return (DevicePlatType) redirector.redirect((short) 1, new Object[]{Integer.valueOf(value)});
        }
        // Scans in index order. For example, convert(7) passes codes 5 and 6 at indices 0 and 1
        // and returns the entry at index 2, which is DEV_PLAT_IPHONE.
        int index = 0;
        while (true) {
            DevicePlatType[] types = __values;
            if (index >= types.length) {
                // A code that matches no entry, such as 4, runs off the end of the array. It
                // yields null when assertions are off and an AssertionError when they are on.
                if (assertionsOff) {
                    return null;
                }
                throw new AssertionError();
            } else if (types[index].value() == value) {
                return __values[index];
            } else {
                index++;
            }
        }
    }

    @Override
    public String toString() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11943, (short) 4);
        if (redirector != null) {
            return (String) redirector.redirect((short) 4, this);
        }
        return this.__T;
    }

    public int value() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11943, (short) 3);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 3, this);
        }
        return this.__value;
    }

    public static DevicePlatType convert(String name) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11943, (short) 2);
        if (redirector != null) {
            return (DevicePlatType) redirector.redirect((short) 2, name);
        }
        int index = 0;
        while (true) {
            DevicePlatType[] types = __values;
            if (index >= types.length) {
                if (assertionsOff) {
                    return null;
                }
                throw new AssertionError();
            } else if (types[index].toString().equals(name)) {
                return __values[index];
            } else {
                index++;
            }
        }
    }

    public DevicePlatType(int index, int value, String name) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11943, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, new Object[]{this, Integer.valueOf(index), Integer.valueOf(value), name});
            return;
        }
        this.__T = "";
        this.__T = name;
        this.__value = value;
        // Registers the instance at the given index in the four-slot array, which is why __values
        // must already exist.
        __values[index] = this;
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11943, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6);
            // leave the constants at their default values
            assertionsOff = false;
            DEV_PLAT_IPAD = null;
            DEV_PLAT_APAD = null;
            DEV_PLAT_IPHONE = null;
            DEV_PLAT_APHONE = null;
        } else {
            // desiredAssertionStatus reports whether assertions would be enabled for this class,
            // so the flag stores its negation.
            assertionsOff = !DevicePlatType.class.desiredAssertionStatus();
            // This allocation must come before the four constructor calls below, which store into
            // the array.
            __values = new DevicePlatType[4];
            DEV_PLAT_IPAD = new DevicePlatType(0, 5, "DEV_PLAT_IPAD");
            DEV_PLAT_APAD = new DevicePlatType(1, 6, "DEV_PLAT_APAD");
            DEV_PLAT_IPHONE = new DevicePlatType(2, 7, "DEV_PLAT_IPHONE");
            DEV_PLAT_APHONE = new DevicePlatType(3, 8, "DEV_PLAT_APHONE");
        }
    }
}
