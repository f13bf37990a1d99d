/*
 * Works like an enumeration of five badge states, each a shared instance that pairs an int code
 * from 1 to 5 with its name. The static block creates the __values table and then the constants,
 * which register themselves in it. convert(int) and convert(String) look instances up in that
 * table by code or by name. Every member and the static block first ask PatchRedirectCenter for a
 * redirector keyed by 14042 and an index, and defer to it when one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.Serializable;

public final class UserBadgeStatus implements Serializable {

    public static final int _NotStart = 1; //未开始
    public static final UserBadgeStatus NotStart;
    public static final int _InProgress = 2; //进行中
    public static final UserBadgeStatus InProgress;
    public static final int _CannotSupplement = 3; //不可补授
    public static final UserBadgeStatus CannotSupplement;
    public static final int _WaitingSupplement = 4; //待补授
    public static final UserBadgeStatus WaitingSupplement;
    public static final int _CanSupplement = 5; //可补授
    public static final UserBadgeStatus CanSupplement;

    public int value() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14042, (short) 3);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 3, this);
        }
        return __value;
    }

    public static UserBadgeStatus convert(int val) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14042, (short) 1);
        if (redirector != null) {
            return (UserBadgeStatus) redirector.redirect((short) 1, new Object[]{Integer.valueOf(val)});
        }
        // This is a linear scan in slot order; for example, convert(4) reaches WaitingSupplement
        // at slot 3 and returns it.
        for (int __i = 0; __i < __values.length; __i++) {
            if (__values[__i].value() == val) {
                return __values[__i];
            }
        }
        // An unknown code such as 0 or 6 throws AssertionError when assertions are enabled for
        // this class and otherwise returns null, so callers must handle null.
        if (!assertionsOff) {
            throw new AssertionError();
        }
        return null;
    }

    @Override
    public String toString() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14042, (short) 4);
        if (redirector != null) {
            return (String) redirector.redirect((short) 4, this);
        }
        return __T;
    }

    public static UserBadgeStatus convert(String val) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14042, (short) 2);
        if (redirector != null) {
            return (UserBadgeStatus) redirector.redirect((short) 2, val);
        }
        for (int __i = 0; __i < __values.length; __i++) {
            // Matching is exact and case-sensitive against the names passed in the static block,
            // so "InProgress" matches but "inprogress" and null fall through to the miss handling
            // below.
            if (__values[__i].toString().equals(val)) {
                return __values[__i];
            }
        }
        if (!assertionsOff) {
            throw new AssertionError();
        }
        return null;
    }

    public UserBadgeStatus(int index, int val, String s) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14042, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, new Object[]{this, Integer.valueOf(index), Integer.valueOf(val), s});
            return;
        }
        __T = new String();
        __T = s;
        __value = val;
        // The instance registers itself in the shared table, so the table must already exist and
        // index must be below its length of 5.
        __values[index] = this;
    }

    private static final boolean assertionsOff;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14042, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6);
            // the patched initializer leaves the constants unset
            assertionsOff = false;
            NotStart = null;
            InProgress = null;
            CannotSupplement = null;
            WaitingSupplement = null;
            CanSupplement = null;
        } else {
            // This is true when the class was loaded without assertions enabled, and it decides
            // whether a failed convert throws or returns null.
            assertionsOff = !UserBadgeStatus.class.desiredAssertionStatus();
            // The table has to exist before the constants are built, because each constructor
            // writes into it; slots 0 to 4 line up with codes 1 to 5.
            __values = new UserBadgeStatus[5];
            NotStart = new UserBadgeStatus(0, _NotStart, "NotStart");
            InProgress = new UserBadgeStatus(1, _InProgress, "InProgress");
            CannotSupplement = new UserBadgeStatus(2, _CannotSupplement, "CannotSupplement");
            WaitingSupplement = new UserBadgeStatus(3, _WaitingSupplement, "WaitingSupplement");
            CanSupplement = new UserBadgeStatus(4, _CanSupplement, "CanSupplement");
        }
    }

    public String __T;

    public int __value;

    /**
     * Only the constructor fills this table, and both convert methods read it.
     */
    public static UserBadgeStatus[] __values;
}
