/*
 * Models a fixed set of three task states, NotStart, InProgress and End, each pairing an int code
 * with a name, and looks states up by either one. The static initializer allocates the three-slot
 * __values table and then builds the constants, and the constructor stores each constant at its
 * given index. Both lookups scan that table. A lookup that finds nothing returns null when
 * assertions are disabled for the class and throws AssertionError when they are enabled. Each
 * method first offers the call to a PatchRedirectCenter redirector and skips its own body if one
 * is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.Serializable;

public final class TaskStatus implements Serializable {
    public static final int _End = 3;
    public static final int _InProgress = 2;
    public static final int _NotStart = 1;
    /**
     * True when assertions are disabled for this class; it is set once from desiredAssertionStatus
     * in the static initializer.
     */
    private static final boolean $assertionsOff;
    /**
     * Indexed by the constructor's index argument, not by the code: NotStart sits at slot 0 but
     * has code 1.
     */
    public static TaskStatus[] __values;
    public static final TaskStatus NotStart;
    public static final TaskStatus InProgress;
    public static final TaskStatus End;
    public String __T;
    public int __value;

    public static TaskStatus convert(int val) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14000, (short) 1);
        if (redirector != null) {
            return (TaskStatus) redirector.redirect((short) 1, new Object[]{Integer.valueOf(val)});
        }
        // Scans the table in slot order. For val 2 it checks NotStart (code 1) first, then returns
        // InProgress from slot 1.
        int i = 0;
        while (true) {
            TaskStatus[] taskStatusArr = __values;
            if (i >= taskStatusArr.length) {
                break;
            } else if (taskStatusArr[i].value() == val) {
                return __values[i];
            } else {
                i++;
            }
        }
        // Reached only when no state matched, for example val 0 or 4.
        if ($assertionsOff) {
            return null;
        }
        throw new AssertionError();
    }

    public static TaskStatus convert(String val) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14000, (short) 2);
        if (redirector != null) {
            return (TaskStatus) redirector.redirect((short) 2, val);
        }
        int i = 0;
        while (true) {
            TaskStatus[] taskStatusArr = __values;
            if (i >= taskStatusArr.length) {
                break;
            } else if (taskStatusArr[i].toString().equals(val)) {
                return __values[i];
            } else {
                i++;
            }
        }
        if ($assertionsOff) {
            return null;
        }
        throw new AssertionError();
    }

    public TaskStatus(int index, int val, String s) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14000, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, new Object[]{this, Integer.valueOf(index), Integer.valueOf(val), s});
            return;
        }
        this.__T = new String();
        this.__T = s;
        this.__value = val;
        // Registers the new instance in the shared table. This needs __values to be allocated
        // already and index to lie in 0 to 2; otherwise the store throws.
        __values[index] = this;
    }

    public String toString() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14000, (short) 4);
        if (redirector != null) {
            return (String) redirector.redirect((short) 4, this);
        }
        return this.__T;
    }

    public int value() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14000, (short) 3);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 3, this);
        }
        return this.__value;
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14000, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6);
            // Final fields must be assigned; these are their default values.
            $assertionsOff = false;
            NotStart = null;
            InProgress = null;
            End = null;
        } else {
            // Order matters here: the table must exist before the three constructor calls below
            // write into it.
            $assertionsOff = !TaskStatus.class.desiredAssertionStatus();
            __values = new TaskStatus[3];
            NotStart = new TaskStatus(0, 1, "NotStart");
            InProgress = new TaskStatus(1, 2, "InProgress");
            End = new TaskStatus(2, 3, "End");
        }
    }
}
