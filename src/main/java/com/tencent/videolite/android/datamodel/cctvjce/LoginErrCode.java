/*
 * Defines a fixed set of 24 login result codes, each an instance that pairs an integer code with
 * its name string, plus matching int constants for use where only the raw number is handled. The
 * static initializer builds every instance, and each constructor registers itself in the shared
 * __values array at the slot it is given. The two convert methods map a code or a name back to its
 * instance by scanning that array. Every method first asks PatchRedirectCenter for a redirector,
 * and when one is returned the call is handed to it and the local body is skipped.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.Serializable;

public final class LoginErrCode implements Serializable {
    /**
     * Decides how convert reacts to an unknown input: when true it returns null, otherwise it
     * throws AssertionError.
     */
    private final static boolean $assertionsDisabled;
    /**
     * Registry of all instances, filled by the constructor at the index it is passed and scanned
     * in index order by both convert methods.
     */
    public static LoginErrCode[] __values;
    /**
     * These int codes equal the value() of the same-named instances below, e.g. _ERR_CHECK_PTLOGIN
     * is 1020 and ERR_CHECK_PTLOGIN.value() is also 1020.
     */
    public static final int _ERR_CHECK_PTLOGIN = 1020;
    public static final int _ERR_CHECK_PTLOGIN_TIMEOUT = 1021;
    public static final int _ERR_CHECK_VIDEOTOKEN = 1015;
    public static final int _ERR_CHECK_VIDEOTOKEN_TIMEOUT = 1016;
    public static final int _ERR_CREATE_VUSER = 1004;
    public static final int _ERR_GET_VIDEOTOKEN = 1013;
    public static final int _ERR_GET_VIDEOTOKEN_TIMEOUT = 1014;
    public static final int _ERR_GET_WXQQ = 1017;
    public static final int _ERR_INVALID_WXTOKEN = 1003;
    public static final int _ERR_M2UREAD = 1011;
    public static final int _ERR_OVERLOAD = 1007;
    public static final int _ERR_READ_PROFILE = 1019;
    public static final int _ERR_READ_PROFILE_TIMEOUT = 1018;
    public static final int _ERR_READ_QQ_PROFILE = 1022;
    public static final int _ERR_REQ_PACKAGE = 1001;
    public static final int _ERR_SNS_UPDATE = 1008;
    public static final int _ERR_TIMEOUT_M2UREAD = 1009;
    public static final int _ERR_TIMEOUT_WXPROXY = 1002;
    public static final int _ERR_UPDATE_ID = 1005;
    public static final int _ERR_UPDATE_PROFILE = 1006;
    public static final int _ERR_WRITE_UIN = 1012;
    public static final int _ERR_WXPROXY = 1010;
    public static final int _FAIL = 1;
    public static final int _SUCC = 0;
    public static final LoginErrCode ERR_CHECK_PTLOGIN;
    public static final LoginErrCode ERR_CHECK_PTLOGIN_TIMEOUT;
    public static final LoginErrCode ERR_CHECK_VIDEOTOKEN;
    public static final LoginErrCode ERR_CHECK_VIDEOTOKEN_TIMEOUT;
    public static final LoginErrCode ERR_CREATE_VUSER;
    public static final LoginErrCode ERR_GET_VIDEOTOKEN;
    public static final LoginErrCode ERR_GET_VIDEOTOKEN_TIMEOUT;
    public static final LoginErrCode ERR_GET_WXQQ;
    public static final LoginErrCode ERR_INVALID_WXTOKEN;
    public static final LoginErrCode ERR_M2UREAD;
    public static final LoginErrCode ERR_OVERLOAD;
    public static final LoginErrCode ERR_READ_PROFILE;
    public static final LoginErrCode ERR_READ_PROFILE_TIMEOUT;
    public static final LoginErrCode ERR_READ_QQ_PROFILE;
    public static final LoginErrCode ERR_REQ_PACKAGE;
    public static final LoginErrCode ERR_SNS_UPDATE;
    public static final LoginErrCode ERR_TIMEOUT_M2UREAD;
    public static final LoginErrCode ERR_TIMEOUT_WXPROXY;
    public static final LoginErrCode ERR_UPDATE_ID;
    public static final LoginErrCode ERR_UPDATE_PROFILE;
    public static final LoginErrCode ERR_WRITE_UIN;
    public static final LoginErrCode ERR_WXPROXY;
    public static final LoginErrCode FAIL;
    public static final LoginErrCode SUCC;
    /**
     * Name string returned by toString and matched by convert(String).
     */
    public String __T;
    /**
     * Numeric code returned by value() and matched by convert(int).
     */
    public int __value;

    static {
        // A non-null redirector means a patch handles class setup, so the branch below leaves
        // every field at its default.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12117, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6);
            // The patched initializer takes over; all fields keep their default values here.
            $assertionsDisabled = false;
            __values = null;
            SUCC = null;
            FAIL = null;
            ERR_REQ_PACKAGE = null;
            ERR_TIMEOUT_WXPROXY = null;
            ERR_INVALID_WXTOKEN = null;
            ERR_CREATE_VUSER = null;
            ERR_UPDATE_ID = null;
            ERR_UPDATE_PROFILE = null;
            ERR_OVERLOAD = null;
            ERR_SNS_UPDATE = null;
            ERR_TIMEOUT_M2UREAD = null;
            ERR_WXPROXY = null;
            ERR_M2UREAD = null;
            ERR_WRITE_UIN = null;
            ERR_GET_VIDEOTOKEN = null;
            ERR_GET_VIDEOTOKEN_TIMEOUT = null;
            ERR_CHECK_VIDEOTOKEN = null;
            ERR_CHECK_VIDEOTOKEN_TIMEOUT = null;
            ERR_GET_WXQQ = null;
            ERR_READ_PROFILE_TIMEOUT = null;
            ERR_READ_PROFILE = null;
            ERR_CHECK_PTLOGIN = null;
            ERR_CHECK_PTLOGIN_TIMEOUT = null;
            ERR_READ_QQ_PROFILE = null;
        } else {
            $assertionsDisabled = !LoginErrCode.class.desiredAssertionStatus();
            // The array has to exist before the first constructor call, because each constructor
            // stores itself into it; its 24 slots match indexes 0 to 23 below.
            __values = new LoginErrCode[24];
            // The index is the array slot and the value is the code; they are equal only for SUCC
            // and FAIL, e.g. ERR_REQ_PACKAGE sits at slot 2 with code 1001.
            SUCC = new LoginErrCode(0, 0, "SUCC");
            FAIL = new LoginErrCode(1, 1, "FAIL");
            ERR_REQ_PACKAGE = new LoginErrCode(2, 1001, "ERR_REQ_PACKAGE");
            ERR_TIMEOUT_WXPROXY = new LoginErrCode(3, 1002, "ERR_TIMEOUT_WXPROXY");
            ERR_INVALID_WXTOKEN = new LoginErrCode(4, 1003, "ERR_INVALID_WXTOKEN");
            ERR_CREATE_VUSER = new LoginErrCode(5, 1004, "ERR_CREATE_VUSER");
            ERR_UPDATE_ID = new LoginErrCode(6, 1005, "ERR_UPDATE_ID");
            ERR_UPDATE_PROFILE = new LoginErrCode(7, 1006, "ERR_UPDATE_PROFILE");
            ERR_OVERLOAD = new LoginErrCode(8, 1007, "ERR_OVERLOAD");
            ERR_SNS_UPDATE = new LoginErrCode(9, 1008, "ERR_SNS_UPDATE");
            ERR_TIMEOUT_M2UREAD = new LoginErrCode(10, 1009, "ERR_TIMEOUT_M2UREAD");
            ERR_WXPROXY = new LoginErrCode(11, 1010, "ERR_WXPROXY");
            ERR_M2UREAD = new LoginErrCode(12, 1011, "ERR_M2UREAD");
            ERR_WRITE_UIN = new LoginErrCode(13, 1012, "ERR_WRITE_UIN");
            ERR_GET_VIDEOTOKEN = new LoginErrCode(14, 1013, "ERR_GET_VIDEOTOKEN");
            ERR_GET_VIDEOTOKEN_TIMEOUT = new LoginErrCode(15, 1014, "ERR_GET_VIDEOTOKEN_TIMEOUT");
            ERR_CHECK_VIDEOTOKEN = new LoginErrCode(16, 1015, "ERR_CHECK_VIDEOTOKEN");
            ERR_CHECK_VIDEOTOKEN_TIMEOUT = new LoginErrCode(17, 1016, "ERR_CHECK_VIDEOTOKEN_TIMEOUT");
            ERR_GET_WXQQ = new LoginErrCode(18, 1017, "ERR_GET_WXQQ");
            ERR_READ_PROFILE_TIMEOUT = new LoginErrCode(19, 1018, "ERR_READ_PROFILE_TIMEOUT");
            ERR_READ_PROFILE = new LoginErrCode(20, 1019, "ERR_READ_PROFILE");
            ERR_CHECK_PTLOGIN = new LoginErrCode(21, 1020, "ERR_CHECK_PTLOGIN");
            ERR_CHECK_PTLOGIN_TIMEOUT = new LoginErrCode(22, 1021, "ERR_CHECK_PTLOGIN_TIMEOUT");
            ERR_READ_QQ_PROFILE = new LoginErrCode(23, 1022, "ERR_READ_QQ_PROFILE");
        }
    }

    /**
     * Finds the instance whose code equals value; with a redirector present, the patched result is
     * returned unchanged.
     */
    public static LoginErrCode convert(int value) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12117, (short) 1);
        if (redirector != null) {
            return (LoginErrCode) redirector.redirect((short) 1, new Object[]{Integer.valueOf(value)});
        }
        // Linear scan from slot 0, so convert(1005) checks slots 0 to 6 and returns ERR_UPDATE_ID
        // from slot 6.
        for (int index = 0; index < __values.length; index++) {
            if (__values[index].value() == value) {
                return __values[index];
            }
        }
        // No code matched: null is returned only when assertions are disabled, otherwise
        // AssertionError is thrown.
        if ($assertionsDisabled) {
            return null;
        }
        throw new AssertionError();
    }

    /**
     * Finds the instance whose name equals name exactly, case-sensitively; a null name matches no
     * entry and falls through to the same null-or-AssertionError outcome.
     */
    public static LoginErrCode convert(String name) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12117, (short) 2);
        if (redirector != null) {
            return (LoginErrCode) redirector.redirect((short) 2, name);
        }
        for (int index = 0; index < __values.length; index++) {
            if (__values[index].toString().equals(name)) {
                return __values[index];
            }
        }
        if ($assertionsDisabled) {
            return null;
        }
        throw new AssertionError();
    }

    /**
     * index must be within 0 to 23 or the store below throws ArrayIndexOutOfBoundsException; a
     * later instance built with an index already in use replaces that slot, and convert then
     * returns the newer one.
     */
    public LoginErrCode(int index, int value, String name) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12117, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, new Object[]{this, Integer.valueOf(index), Integer.valueOf(value), name});
            return;
        }
        this.__T = new String();
        // The empty string from the previous line is replaced right away, so a null name is kept
        // as null.
        this.__T = name;
        this.__value = value;
        __values[index] = this;
    }

    @Override
    public String toString() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12117, (short) 4);
        if (redirector != null) {
            return (String) redirector.redirect((short) 4, this);
        }
        return this.__T;
    }

    public int value() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12117, (short) 3);
        if (redirector != null) {
            // The patched result is unboxed to int, so a null return would throw
            // NullPointerException.
            return (Integer) redirector.redirect((short) 3, this);
        }
        return this.__value;
    }
}
