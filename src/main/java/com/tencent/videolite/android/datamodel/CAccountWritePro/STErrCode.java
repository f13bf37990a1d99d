/*
 * Enum-like set of five error codes, each pairing an int value with its name, built the same way
 * as SOURCE_TYPE: the static initializer allocates __values and each constructor registers itself
 * at its index for convert to search. The int values are not the indexes: SUCC and FAIL map to 0
 * and 1, while the three ERR_ codes use 1100 to 1102 at indexes 2 to 4. Every method defers to a
 * PatchRedirectCenter redirector when one is returned.
 */
package com.tencent.videolite.android.datamodel.CAccountWritePro;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.Serializable;

public final class STErrCode implements Serializable {
    public static final int _FAIL = 1;
    public static final int _SUCC = 0;
    public static final int _ERR_CREATE_VUSER = 1101;
    public static final int _ERR_WRITE_UIN = 1102;
    public static final int _ERR_GET_UNIONID = 1100;
    public static final STErrCode SUCC;
    public static final STErrCode FAIL;
    public static final STErrCode ERR_CREATE_VUSER;
    public static final STErrCode ERR_WRITE_UIN;
    public static final STErrCode ERR_GET_UNIONID;
    private static final boolean $assertionsOff;
    public static STErrCode[] __values;
    public int __value;
    public String __T;

    public static STErrCode convert(int value) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11761, (short)1);
        if (redirector != null) {
            return (STErrCode)redirector.redirect((short)1, new Object[]{Integer.valueOf(value)});
        } else {
            for(int i = 0; i < __values.length; ++i) {
                // Compares against the value, not the index, so convert(1101) walks to index 3 and
                // returns ERR_CREATE_VUSER; convert(2) matches nothing and then returns null or
                // throws AssertionError, depending on whether assertions are enabled for this
                // class.
                if (__values[i].value() == value) {
                    return __values[i];
                }
            }

            if ($assertionsOff) {
                return null;
            } else {
                throw new AssertionError();
            }
        }
    }

    public String toString() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11761, (short)4);
        return redirector != null ? (String)redirector.redirect((short)4, (Object)this) : this.__T;
    }

    public int value() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11761, (short)3);
        return redirector != null ? (Integer)redirector.redirect((short)3, (Object)this) : this.__value;
    }

    public static STErrCode convert(String val) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11761, (short)2);
        if (redirector != null) {
            return (STErrCode)redirector.redirect((short)2, val);
        } else {
            for(int i = 0; i < __values.length; ++i) {
                // Exact, case-sensitive match against the stored name; for example "FAIL" returns
                // the entry at index 1.
                if (__values[i].toString().equals(val)) {
                    return __values[i];
                }
            }

            if ($assertionsOff) {
                return null;
            } else {
                throw new AssertionError();
            }
        }
    }

    public STErrCode(int index, int value, String val) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11761, (short)5);
        if (redirector != null) {
            redirector.redirect((short)5, new Object[]{this, Integer.valueOf(index), Integer.valueOf(value), val});

        } else {
            this.__T = new String();
            this.__T = val;
            this.__value = value;
            // index must be 0 to 4 to fit the array from the static block; reusing an index would
            // replace the earlier entry in convert's lookups.
            __values[index] = this;
        }
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11761, (short)6);
        if (redirector != null) {
            redirector.redirect((short) 6);
            // patched initializer runs instead; finals keep their default values
            $assertionsOff = false;
            SUCC = null;
            FAIL = null;
            ERR_GET_UNIONID = null;
            ERR_CREATE_VUSER = null;
            ERR_WRITE_UIN = null;
        } else {
            // Computed before any constructor runs and fixed for the life of the class, so
            // convert's behaviour on a miss depends on whether assertions were enabled when the
            // class was loaded.
            $assertionsOff = !STErrCode.class.desiredAssertionStatus();
            __values = new STErrCode[5];
            SUCC = new STErrCode(0, 0, "SUCC");
            FAIL = new STErrCode(1, 1, "FAIL");
            ERR_GET_UNIONID = new STErrCode(2, 1100, "ERR_GET_UNIONID");
            ERR_CREATE_VUSER = new STErrCode(3, 1101, "ERR_CREATE_VUSER");
            ERR_WRITE_UIN = new STErrCode(4, 1102, "ERR_WRITE_UIN");
        }
    }
}
