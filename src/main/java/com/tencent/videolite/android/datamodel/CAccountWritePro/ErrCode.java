/*
 * Emulates an enum of five result codes with fixed int values and string names, held in the shared
 * __values table. The static initializer allocates that table and then creates each constant. Each
 * constructor call writes itself into the slot given by its index, so the table must exist before
 * any constant is built. convert maps an int or a name back to the matching constant by a linear
 * scan; value and toString expose the two keys that scan compares.
 */
package com.tencent.videolite.android.datamodel.CAccountWritePro;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.Serializable;

public final class ErrCode implements Serializable {
    public static final int _ERR_CREATE_VUSER = 1101;
    public static final int _ERR_GET_UNIONID = 1100;
    public static final int _ERR_WRITE_UIN = 1102;
    public static final int _FAIL = 1;
    public static final int _SUCC = 0;
    /**
     * True when assertions are disabled for this class. It decides whether a failed convert
     * returns null or throws.
     */
    private static boolean assertionsOff;
    public static final ErrCode ERR_CREATE_VUSER;
    public static final ErrCode ERR_GET_UNIONID;
    public static final ErrCode ERR_WRITE_UIN;
    public static final ErrCode FAIL;
    public static final ErrCode SUCC;
    public static ErrCode[] __values;

    public String __T;
    public int __value;

    public static ErrCode convert(int value) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11755, (short) 1);
        if (iPatchRedirector != null) {
            return (ErrCode) iPatchRedirector.redirect((short) 1, new Object[]{Integer.valueOf(value)});
        }
        // Linear scan over __values comparing value(); for example, convert(1100) stops at index 2
        // and returns ERR_GET_UNIONID. An unknown int returns null with assertions off and throws
        // AssertionError with them on.
        int index = 0;
        while (true) {
            ErrCode[] codes = __values;
            if (index >= codes.length) {
                if (assertionsOff) {
                    return null;
                }
                throw new AssertionError();
            } else if (codes[index].value() == value) {
                return __values[index];
            } else {
                index++;
            }
        }
    }

    @Override
    public String toString() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11755, (short) 4);
        if (iPatchRedirector != null) {
            return (String) iPatchRedirector.redirect((short) 4, this);
        }
        return this.__T;
    }

    public int value() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11755, (short) 3);
        if (iPatchRedirector != null) {
            return ((Integer) iPatchRedirector.redirect((short) 3, this)).intValue();
        }
        return this.__value;
    }

    public static ErrCode convert(java.lang.String name) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11755, (short) 2);
        if (iPatchRedirector != null) {
            return (ErrCode) iPatchRedirector.redirect((short) 2, name);
        }
        int index = 0;
        while (true) {
            ErrCode[] codes = __values;
            if (index >= codes.length) {
                if (assertionsOff) {
                    return null;
                }
                throw new AssertionError();
            } else if (codes[index].toString().equals(name)) {
                return __values[index];
            } else {
                index++;
            }
        }
    }

    public ErrCode(int index, int value, java.lang.String name) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11755, (short) 5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 5, new Object[]{this, Integer.valueOf(index), Integer.valueOf(value), name});
            return;
        }
        this.__T = new String();
        this.__T = name;
        this.__value = value;
        // The index argument picks the slot, independent of value: SUCC goes to slot 0 with value
        // 0, but ERR_WRITE_UIN goes to slot 4 with value 1102.
        __values[index] = this;
    }

    static {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11755, (short) 6);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 6);
            // blank finals must be assigned on this path too
            SUCC = null;
            FAIL = null;
            ERR_GET_UNIONID = null;
            ERR_CREATE_VUSER = null;
            ERR_WRITE_UIN = null;
        } else {
            // Order matters: __values is allocated before the constructors below store into it.
            assertionsOff = !ErrCode.class.desiredAssertionStatus();
            __values = new ErrCode[5];
            SUCC = new ErrCode(0, 0, "SUCC");
            FAIL = new ErrCode(1, 1, "FAIL");
            ERR_GET_UNIONID = new ErrCode(2, 1100, "ERR_GET_UNIONID");
            ERR_CREATE_VUSER = new ErrCode(3, 1101, "ERR_CREATE_VUSER");
            ERR_WRITE_UIN = new ErrCode(4, 1102, "ERR_WRITE_UIN");
        }
    }
}
