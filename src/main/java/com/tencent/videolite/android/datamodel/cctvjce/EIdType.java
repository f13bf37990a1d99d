/*
 * Enum-like class with two fixed constants, each pairing an int code with a name. The static block
 * creates them in order, and each constructor call registers itself in __values at its own index.
 * Both convert methods search __values in order, one by code through value() and one by name
 * through toString(). A lookup that matches nothing throws AssertionError when assertions are
 * enabled for this class, and returns null otherwise.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.Serializable;

public final class EIdType implements Serializable {

    /**
     * Raw int codes of the constants; they equal the value arguments passed to the constructors in
     * the static block.
     */
    public static final int _EWxAppId = 0;
    public static final int _ETelephone = 1;

    public static final EIdType EWxAppId;
    public static final EIdType ETelephone;
    public static EIdType[] __values;
    /**
     * True when assertions are disabled for this class; it decides whether a failed convert throws
     * or returns null.
     */
    private static final boolean assertionsOff;

    public static EIdType convert(int value) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11952, (short) 1);
        if (redirector != null) {
            return (EIdType) redirector.redirect((short) 1, new Object[]{Integer.valueOf(value)});
        }
        // For example, convert(1) passes index 0, matches at index 1 and returns ETelephone, while
        // convert(2) matches nothing and falls through to the assertion check.
        for (int index = 0; index < __values.length; ++index) {
            if (__values[index].value() == value) {
                return __values[index];
            }
        }

        if (!assertionsOff) {
            throw new AssertionError();
        } else {
            return null;
        }
    }

    public String toString() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11952, (short) 4);
        if (redirector != null) {
            return (String) redirector.redirect((short) 4, this);
        }
        return this.__T;
    }

    public int value() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11952, (short) 3);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 3, this);
        }
        return this.__value;
    }

    public static EIdType convert(String name) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11952, (short) 2);
        if (redirector != null) {
            return (EIdType) redirector.redirect((short) 2, name);
        }
        for (int index = 0; index < __values.length; ++index) {
            // The match is exact and case-sensitive through String.equals, so "etelephone" finds
            // nothing, and a null name matches nothing.
            if (__values[index].toString().equals(name)) {
                return __values[index];
            }
        }

        if (!assertionsOff) {
            throw new AssertionError();
        } else {
            return null;
        }
    }

    public EIdType(int index, int value, String name) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11952, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, new Object[]{this, Integer.valueOf(index), Integer.valueOf(value), name});
            return;
        }
        this.__T = new String();
        this.__T = name;
        this.__value = value;
        // __values must already be allocated; the static block does this before it creates the
        // constants. index must be 0 or 1, and any other value throws
        // ArrayIndexOutOfBoundsException.
        __values[index] = this;
    }

    public String __T;
    public int __value;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11952, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6);
            // a redirected initializer leaves the constants at their defaults
            assertionsOff = false;
            EWxAppId = null;
            ETelephone = null;
        } else {
            // This is set before the constants are built, so every convert call sees the final
            // setting.
            assertionsOff = !EIdType.class.desiredAssertionStatus();
            __values = new EIdType[2];
            EWxAppId = new EIdType(0, 0, "EWxAppId");
            ETelephone = new EIdType(1, 1, "ETelephone");
        }
    }
}
