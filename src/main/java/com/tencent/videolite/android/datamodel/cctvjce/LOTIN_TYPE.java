/*
 * Emulates an enumeration of twelve login, logout and refresh constants for the WX, QQ, WEIBO and
 * TELPHONE names, each pairing a name with an int value. The static initializer allocates the
 * twelve-slot __values array first and then builds each constant; the constructor stores the
 * constant at the slot it is given. convert(int) and convert(String) scan that array linearly by
 * value or by name. Values group by tens: logins 0 to 3, logouts 10 to 13 and refreshes 20 to 23,
 * in the same name order in each group.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.Serializable;

public final class LOTIN_TYPE implements Serializable {
    /**
     * True unless assertions are enabled for this class; it decides whether a failed convert
     * lookup throws or returns null.
     */
    private static final boolean $assertionsDisabled;
    /**
     * Each _E_ int constant equals the value given to the matching object constant, so code can
     * compare value() against these ints.
     */
    public static final int _E_QQ_LOGIN = 1;
    public static final int _E_QQ_LOGOUT = 11;
    public static final int _E_QQ_REFRESH = 21;
    public static final int _E_TELPHONE_LOGIN = 3;
    public static final int _E_TELPHONE_LOGOUT = 13;
    public static final int _E_TELPHONE_REFRESH = 23;
    public static final int _E_WEIBO_LOGIN = 2;
    public static final int _E_WEIBO_LOGOUT = 12;
    public static final int _E_WEIBO_REFRESH = 22;
    public static final int _E_WX_LOGIN = 0;
    public static final int _E_WX_LOGOUT = 10;
    public static final int _E_WX_REFRESH = 20;
    public static final LOTIN_TYPE E_QQ_LOGIN;
    public static final LOTIN_TYPE E_QQ_LOGOUT;
    public static final LOTIN_TYPE E_QQ_REFRESH;
    public static final LOTIN_TYPE E_TELPHONE_LOGIN;
    public static final LOTIN_TYPE E_TELPHONE_LOGOUT;
    public static final LOTIN_TYPE E_TELPHONE_REFRESH;
    public static final LOTIN_TYPE E_WEIBO_LOGIN;
    public static final LOTIN_TYPE E_WEIBO_LOGOUT;
    public static final LOTIN_TYPE E_WEIBO_REFRESH;
    public static final LOTIN_TYPE E_WX_LOGIN;
    public static final LOTIN_TYPE E_WX_LOGOUT;
    public static final LOTIN_TYPE E_WX_REFRESH;
    /**
     * Indexed by the constructor's index argument, not by value; E_WX_LOGOUT sits at slot 4 with
     * value 10.
     */
    public static LOTIN_TYPE[] __values;
    public String __T;
    public int __value;

    /**
     * Walks __values from slot 0 and returns the first constant whose value() matches; convert(21)
     * stops at slot 9 and returns E_QQ_REFRESH. A value with no match, such as 4, throws
     * AssertionError when assertions are enabled and returns null otherwise.
     */
    public static LOTIN_TYPE convert(int value) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12068, (short) 1);
        int index = 0;
        if (redirector != null) {
            return (LOTIN_TYPE) redirector.redirect((short) 1, new Object[]{Integer.valueOf(value)});
        }
        while (true) {
            LOTIN_TYPE[] types = __values;
            if (index >= types.length) {
                if (!$assertionsDisabled) {
                    throw new AssertionError();
                }
                return null;
            } else if (types[index].value() == value) {
                return __values[index];
            } else {
                index++;
            }
        }
    }

    public String toString() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12068, (short) 4);
        if (redirector != null) {
            return (String) redirector.redirect((short) 4, this);
        }
        return this.__T;
    }

    public int value() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12068, (short) 3);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 3, this);
        }
        return this.__value;
    }

    /**
     * Runs the same scan keyed on toString(), which returns the name given to the constructor, so
     * convert("E_WEIBO_LOGOUT") returns the constant at slot 6; String.equals makes the match
     * case-sensitive.
     */
    public static LOTIN_TYPE convert(String name) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12068, (short) 2);
        if (redirector != null) {
            return (LOTIN_TYPE) redirector.redirect((short) 2, name);
        }
        int index = 0;
        while (true) {
            LOTIN_TYPE[] types = __values;
            if (index >= types.length) {
                if (!$assertionsDisabled) {
                    throw new AssertionError();
                }
                return null;
            } else if (types[index].toString().equals(name)) {
                return __values[index];
            } else {
                index++;
            }
        }
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12068, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6);
            // The patch does the initialization; the constants keep their default values here.
            $assertionsDisabled = false;
            E_QQ_LOGIN = null;
            E_QQ_LOGOUT = null;
            E_QQ_REFRESH = null;
            E_TELPHONE_LOGIN = null;
            E_TELPHONE_LOGOUT = null;
            E_TELPHONE_REFRESH = null;
            E_WEIBO_LOGIN = null;
            E_WEIBO_LOGOUT = null;
            E_WEIBO_REFRESH = null;
            E_WX_LOGIN = null;
            E_WX_LOGOUT = null;
            E_WX_REFRESH = null;
        } else {
            boolean z = true;
            // desiredAssertionStatus is true when assertions are enabled for this class, which
            // turns the flag to false.
            if (LOTIN_TYPE.class.desiredAssertionStatus()) {
                z = false;
            }
            $assertionsDisabled = z;
            // Must be allocated before any constructor runs, because each constructor writes
            // itself into this array.
            __values = new LOTIN_TYPE[12];
            E_WX_LOGIN = new LOTIN_TYPE(0, 0, "E_WX_LOGIN");
            E_QQ_LOGIN = new LOTIN_TYPE(1, 1, "E_QQ_LOGIN");
            E_WEIBO_LOGIN = new LOTIN_TYPE(2, 2, "E_WEIBO_LOGIN");
            E_TELPHONE_LOGIN = new LOTIN_TYPE(3, 3, "E_TELPHONE_LOGIN");
            E_WX_LOGOUT = new LOTIN_TYPE(4, 10, "E_WX_LOGOUT");
            E_QQ_LOGOUT = new LOTIN_TYPE(5, 11, "E_QQ_LOGOUT");
            E_WEIBO_LOGOUT = new LOTIN_TYPE(6, 12, "E_WEIBO_LOGOUT");
            E_TELPHONE_LOGOUT = new LOTIN_TYPE(7, 13, "E_TELPHONE_LOGOUT");
            E_WX_REFRESH = new LOTIN_TYPE(8, 20, "E_WX_REFRESH");
            E_QQ_REFRESH = new LOTIN_TYPE(9, 21, "E_QQ_REFRESH");
            E_WEIBO_REFRESH = new LOTIN_TYPE(10, 22, "E_WEIBO_REFRESH");
            E_TELPHONE_REFRESH = new LOTIN_TYPE(11, 23, "E_TELPHONE_REFRESH");
        }
    }

    /**
     * index must lie in 0 to 11 and be distinct per constant; a repeated index would overwrite an
     * earlier constant's slot.
     */
    public LOTIN_TYPE(int index, int value, String name) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12068, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, new Object[]{this, Integer.valueOf(index), Integer.valueOf(value), name});
            return;
        }
        // The empty String is replaced at once by name, so __T ends up holding the given name.
        this.__T = new String();
        this.__T = name;
        this.__value = value;
        LOTIN_TYPE[] types = __values;
        types[index] = this;
    }
}
