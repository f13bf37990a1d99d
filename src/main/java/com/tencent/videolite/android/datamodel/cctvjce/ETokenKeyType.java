/*
 * Enum-like class with eight fixed constants, each pairing a name with an int code. Each
 * constant's array slot (0 to 7) is separate from its code. The static block allocates __values,
 * then creates the constants, and each constructor call stores itself at its slot. convert(int)
 * searches by code through value() and convert(String) searches by name through toString(), both
 * in slot order. When nothing matches, they throw AssertionError if assertions are enabled for
 * this class, and return null otherwise.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.Serializable;

public final class ETokenKeyType implements Serializable {
    /**
     * The wire codes are not contiguous: 9 to 11, then 100, 101, 104, 110 and 111. They match the
     * value arguments in the static block, not the slot indices.
     */
    public static final int _EnumVuserkey = 9;
    public static final int _EnumQq = 10;
    public static final int _EnumQqCode = 11;
    public static final int _EnumAccessToken = 100;
    public static final int _EnumWxCode = 101;
    public static final int _EnumTelphone = 104;
    public static final int _EnumWb = 110;
    public static final int _EnumWbCode = 111;

    public static final ETokenKeyType EnumVuserkey;
    public static final ETokenKeyType EnumQq;
    public static final ETokenKeyType EnumQqCode;
    public static final ETokenKeyType EnumAccessToken;
    public static final ETokenKeyType EnumWxCode;
    public static final ETokenKeyType EnumTelphone;
    public static final ETokenKeyType EnumWb;
    public static final ETokenKeyType EnumWbCode;

    public static ETokenKeyType[] __values;
    /**
     * Read once from desiredAssertionStatus in the static block. false means a failed lookup
     * throws.
     */
    private static final boolean assertionsOff;

    public static ETokenKeyType convert(int value) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11954, (short) 1);
        if (redirector != null) {
            return (ETokenKeyType) redirector.redirect((short) 1, new Object[]{Integer.valueOf(value)});
        }
        // For example, convert(104) checks slots 0 to 4, matches EnumTelphone at slot 5 and
        // returns it. convert(5) matches no code, because 5 is only a slot index, and falls
        // through.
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

    /**
     * Returns the name given at construction, which is the string convert(String) compares
     * against.
     */
    public String toString() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11954, (short) 4);
        if (redirector != null) {
            return (String) redirector.redirect((short) 4, this);
        }
        return this.__T;
    }

    public int value() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11954, (short) 3);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 3, this);
        }
        return this.__value;
    }

    public static ETokenKeyType convert(String name) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11954, (short) 2);
        if (redirector != null) {
            return (ETokenKeyType) redirector.redirect((short) 2, name);
        }
        for (int index = 0; index < __values.length; ++index) {
            // Comparison uses String.equals, so it is exact and case-sensitive; "EnumWb" finds
            // slot 6, but "enumwb" or null finds nothing.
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

    public ETokenKeyType(int index, int value, String name) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11954, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, new Object[]{this, Integer.valueOf(index), Integer.valueOf(value), name});
            return;
        }
        this.__T = new String();
        this.__T = name;
        this.__value = value;
        // Valid only after __values exists. An index outside 0 to 7 throws
        // ArrayIndexOutOfBoundsException, and a second construction with the same index replaces
        // the entry that convert finds.
        __values[index] = this;
    }

    public String __T;
    public int __value;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11954, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6);
            // a redirected initializer leaves the constants at their defaults
            assertionsOff = false;
            EnumVuserkey = null;
            EnumQq = null;
            EnumQqCode = null;
            EnumAccessToken = null;
            EnumWxCode = null;
            EnumTelphone = null;
            EnumWb = null;
            EnumWbCode = null;
        } else {
            assertionsOff = !ETokenKeyType.class.desiredAssertionStatus();
            // The length of 8 matches the eight constructor calls below, which use slots 0 to 7 in
            // declaration order.
            __values = new ETokenKeyType[8];
            EnumVuserkey = new ETokenKeyType(0, 9, "EnumVuserkey");
            EnumQq = new ETokenKeyType(1, 10, "EnumQq");
            EnumQqCode = new ETokenKeyType(2, 11, "EnumQqCode");
            EnumAccessToken = new ETokenKeyType(3, 100, "EnumAccessToken");
            EnumWxCode = new ETokenKeyType(4, 101, "EnumWxCode");
            EnumTelphone = new ETokenKeyType(5, 104, "EnumTelphone");
            EnumWb = new ETokenKeyType(6, 110, "EnumWb");
            EnumWbCode = new ETokenKeyType(7, 111, "EnumWbCode");
        }
    }
}
