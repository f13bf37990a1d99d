/*
 * Works like an enumeration of three task states, each a shared instance that pairs an int code
 * from 1 to 3 with its name. The static block creates the __values table, then the constants,
 * which put themselves into it. The two convert methods search that table by code or by name.
 * Every member and the static block first consult PatchRedirectCenter with key 14050 and an index,
 * and hand the work over when a redirector is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.Serializable;

public final class UserTaskStatus implements Serializable {

    /**
     * 用户任务状态：
     * 1,任务未完成，当前Badge可以补授
     * 2,任务未完成，当前Badge不可以补授
     * 3,任务已经完成
     */
    public static final int _NotCompletedAndBadgeCanObtain = 1;
    public static final UserTaskStatus NotCompletedAndBadgeCanObtain;
    public static final int _NotCompletedAndBadgeCannotObtain = 2;
    public static final UserTaskStatus NotCompletedAndBadgeCannotObtain;
    public static final int _Completed = 3;
    public static final UserTaskStatus Completed;

    public int value() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14050, (short) 3);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 3, this);
        }
        return __value;
    }

    public static UserTaskStatus convert(int val) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14050, (short) 1);
        if (redirector != null) {
            return (UserTaskStatus) redirector.redirect((short) 1, new Object[]{Integer.valueOf(val)});
        }
        for (int __i = 0; __i < __values.length; __i++) {
            // The scan runs in slot order; for example, convert(3) reaches Completed at slot 2 and
            // returns it.
            if (__values[__i].value() == val) {
                return __values[__i];
            }
        }
        // A code outside 1 to 3 throws AssertionError when assertions are enabled for this class,
        // and otherwise returns null, which callers must check.
        if (!assertionsOff) {
            throw new AssertionError();
        }
        return null;
    }

    @Override
    public String toString() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14050, (short) 4);
        if (redirector != null) {
            return (String) redirector.redirect((short) 4, this);
        }
        return __T;
    }

    public static UserTaskStatus convert(String val) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14050, (short) 2);
        if (redirector != null) {
            return (UserTaskStatus) redirector.redirect((short) 2, val);
        }
        for (int __i = 0; __i < __values.length; __i++) {
            // Names are compared exactly and case-sensitively, so "Completed" matches, while
            // "completed" or null leads to the miss handling below.
            if (__values[__i].toString().equals(val)) {
                return __values[__i];
            }
        }
        if (!assertionsOff) {
            throw new AssertionError();
        }
        return null;
    }

    public UserTaskStatus(int index, int val, String s) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14050, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, new Object[]{this, Integer.valueOf(index), Integer.valueOf(val), s});
            return;
        }
        __T = new String();
        __T = s;
        __value = val;
        // The instance stores itself at the given slot, which must be 0, 1 or 2 for the
        // three-element table.
        __values[index] = this;
    }

    private static final boolean assertionsOff;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14050, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6);
            // the patched initializer leaves the constants unset
            assertionsOff = false;
            NotCompletedAndBadgeCanObtain = null;
            NotCompletedAndBadgeCannotObtain = null;
            Completed = null;
        } else {
            // This is true when assertions are disabled for this class, in which case the convert
            // methods return null instead of throwing.
            assertionsOff = !UserTaskStatus.class.desiredAssertionStatus();
            // The table is created first because each constructor call below writes into it.
            __values = new UserTaskStatus[3];
            NotCompletedAndBadgeCanObtain = new UserTaskStatus(0, _NotCompletedAndBadgeCanObtain, "NotCompletedAndBadgeCanObtain");
            NotCompletedAndBadgeCannotObtain = new UserTaskStatus(1, _NotCompletedAndBadgeCannotObtain, "NotCompletedAndBadgeCannotObtain");
            Completed = new UserTaskStatus(2, _Completed, "Completed");
        }
    }

    public String __T;

    public int __value;

    public static UserTaskStatus[] __values;
}
