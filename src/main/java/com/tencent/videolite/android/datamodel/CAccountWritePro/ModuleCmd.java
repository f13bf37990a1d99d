/*
 * Emulates an enum with a single command constant, CMD_BIND_CELLPHONE, whose int value is 24736.
 * The constructor registers each constant in the shared __values table at the given index, so the
 * static initializer allocates a one-slot table before building the constant. convert looks a
 * constant up by int value or by name through a linear scan of that table. value and toString
 * return the two keys it compares.
 */
package com.tencent.videolite.android.datamodel.CAccountWritePro;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.Serializable;

public final class ModuleCmd implements Serializable {
    public static final int _CMD_BIND_CELLPHONE = 24736;
    /**
     * Holds the inverse of desiredAssertionStatus for this class, captured once in the static
     * initializer. convert consults it when no entry matches.
     */
    private static boolean assertionsOff;
    public static final ModuleCmd CMD_BIND_CELLPHONE;
    public static ModuleCmd[] __values;

    public String __T;
    public int __value;

    public static ModuleCmd convert(int value) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11757, (short) 1);
        if (iPatchRedirector != null) {
            return (ModuleCmd) iPatchRedirector.redirect((short) 1, new Object[]{Integer.valueOf(value)});
        }
        // With one entry, convert(24736) returns CMD_BIND_CELLPHONE on the first pass. Any other
        // int reaches the end of the table and returns null or throws AssertionError, depending on
        // assertionsOff.
        int index = 0;
        while (true) {
            ModuleCmd[] cmds = __values;
            if (index >= cmds.length) {
                if (assertionsOff) {
                    return null;
                }
                throw new AssertionError();
            } else if (cmds[index].value() == value) {
                return __values[index];
            } else {
                index++;
            }
        }
    }

    @Override
    public String toString() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11757, (short) 4);
        if (iPatchRedirector != null) {
            return (String) iPatchRedirector.redirect((short) 4, this);
        }
        return this.__T;
    }

    public int value() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11757, (short) 3);
        if (iPatchRedirector != null) {
            return ((Integer) iPatchRedirector.redirect((short) 3, this)).intValue();
        }
        return this.__value;
    }

    public static ModuleCmd convert(java.lang.String name) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11757, (short) 2);
        if (iPatchRedirector != null) {
            return (ModuleCmd) iPatchRedirector.redirect((short) 2, name);
        }
        int index = 0;
        while (true) {
            ModuleCmd[] cmds = __values;
            if (index >= cmds.length) {
                if (assertionsOff) {
                    return null;
                }
                throw new AssertionError();
            } else if (cmds[index].toString().equals(name)) {
                return __values[index];
            } else {
                index++;
            }
        }
    }

    public ModuleCmd(int index, int value, java.lang.String name) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11757, (short) 5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 5, new Object[]{this, Integer.valueOf(index), Integer.valueOf(value), name});
            return;
        }
        this.__T = new String();
        this.__T = name;
        this.__value = value;
        // Each constant registers itself here. An index past the table length would throw
        // ArrayIndexOutOfBoundsException, so __values must be sized to the number of constants.
        __values[index] = this;
    }

    static {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11757, (short) 6);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 6);
            // blank finals must be assigned on this path too
            CMD_BIND_CELLPHONE = null;
        } else {
            assertionsOff = !ModuleCmd.class.desiredAssertionStatus();
            __values = new ModuleCmd[1];
            CMD_BIND_CELLPHONE = new ModuleCmd(0, 24736, "CMD_BIND_CELLPHONE");
        }
    }
}
