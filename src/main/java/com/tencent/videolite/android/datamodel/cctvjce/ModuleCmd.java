/*
 * Acts as a hand-built enumeration of four command codes. The static block allocates the shared
 * __values array and then builds one instance per code. Each constructor stores itself at its own
 * index, so the array must exist before any instance is made. The two convert methods search that
 * array by numeric value or by name, and value and toString expose the stored pair. Each method,
 * and the static block, defers to a redirector from PatchRedirectCenter when one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.Serializable;

public final class ModuleCmd implements Serializable {
    /**
     * These raw codes match the values given to the instances built in the static block.
     */
    public static final int _CMD_GET_TICKET = 60788;
    public static final int _CMD_NEW_LOGIN = 59986;
    public static final int _CMD_NEW_LOGOUT = 59988;
    public static final int _CMD_NEW_REFRESH = 59987;
    /**
     * True when assertions are disabled for this class. It decides whether a failed convert
     * returns null or throws.
     */
    private static boolean assertionsOff;
    public static ModuleCmd CMD_GET_TICKET;
    public static ModuleCmd CMD_NEW_LOGIN;
    public static ModuleCmd CMD_NEW_LOGOUT;
    public static ModuleCmd CMD_NEW_REFRESH;
    public static ModuleCmd[] __values;
    public String __T;
    public int __value;

    static {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12147, (short) 6);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 6);
        } else {
            assertionsOff = !ModuleCmd.class.desiredAssertionStatus();
            __values = new ModuleCmd[4];
            CMD_NEW_LOGIN = new ModuleCmd(0, 59986, "CMD_NEW_LOGIN");
            CMD_NEW_REFRESH = new ModuleCmd(1, 59987, "CMD_NEW_REFRESH");
            CMD_NEW_LOGOUT = new ModuleCmd(2, 59988, "CMD_NEW_LOGOUT");
            CMD_GET_TICKET = new ModuleCmd(3, 60788, "CMD_GET_TICKET");
        }
    }

    /**
     * Linear scan over the four entries by numeric value; e.g. convert(59987) returns
     * CMD_NEW_REFRESH. An unknown value returns null when assertions are off and throws
     * AssertionError otherwise.
     */
    public static ModuleCmd convert(int value) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12147, (short) 1);
        if (iPatchRedirector != null) {
            return (ModuleCmd) iPatchRedirector.redirect((short) 1, value);
        }
        for (int index = 0; index < __values.length; index++) {
            if (__values[index].value() == value) {
                return __values[index];
            }
        }
        if (assertionsOff) {
            return null;
        }
        throw new AssertionError();
    }

    public String toString() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12147, (short) 4);
        if (iPatchRedirector != null) {
            return (String) iPatchRedirector.redirect((short) 4, this);
        }
        return this.__T;
    }

    public int value() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12147, (short) 3);
        if (iPatchRedirector != null) {
            return ((Integer) iPatchRedirector.redirect((short) 3, this)).intValue();
        }
        return this.__value;
    }

    /**
     * Matches the name returned by toString with equals, so the lookup is exact and
     * case-sensitive; e.g. convert("CMD_GET_TICKET") yields the instance whose value is 60788. An
     * unmatched name follows the same null-or-throw rule as the int overload.
     */
    public static ModuleCmd convert(String name) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12147, (short) 2);
        if (iPatchRedirector != null) {
            return (ModuleCmd) iPatchRedirector.redirect((short) 2, name);
        }
        for (int index = 0; index < __values.length; index++) {
            if (__values[index].toString().equals(name)) {
                return __values[index];
            }
        }
        if (assertionsOff) {
            return null;
        }
        throw new AssertionError();
    }

    /**
     * index must lie in 0..3, the bounds of __values. A repeated index overwrites the earlier
     * entry in that slot, and the convert methods would no longer find the earlier instance.
     */
    public ModuleCmd(int index, int value, String name) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12147, (short) 5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 5, this, index, value, name);
            return;
        }
        this.__T = new String();
        this.__T = name;
        this.__value = value;
        __values[index] = this;
    }
}
