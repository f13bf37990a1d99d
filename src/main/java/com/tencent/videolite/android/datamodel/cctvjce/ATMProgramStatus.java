/*
 * Defines a closed set of four program-status constants, each pairing an int value with a name, as
 * a class with public static instances rather than a Java enum. Each constructor call stores its
 * instance in the shared __values array at the given index. The convert methods scan that array to
 * turn an int or a name back into an instance. Every method first hands the call to the patch
 * redirector when one is registered.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.Serializable;

public final class ATMProgramStatus implements Serializable {
    public static final int _Empty = 0;
    public static final int _NotStart = 1;
    public static final int _Playing = 2;
    public static final int _End = 3;
    /**
     * Lookup table filled by the constructor; its length caps how many constants can be
     * registered.
     */
    public static ATMProgramStatus[] __values;
    public static final ATMProgramStatus Empty;
    public static final ATMProgramStatus NotStart;
    public static final ATMProgramStatus Playing;
    public static final ATMProgramStatus End;
    public int __value;
    public String __T;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11800, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6);
            // Constants stay unset when a patch takes over initialization
            Empty = null;
            NotStart = null;
            Playing = null;
            End = null;
        } else {
            // The array has to be allocated before the constants, because each constructor writes
            // itself into it. Index and value coincide for all four, so __values[3] is End with
            // value 3.
            __values = new ATMProgramStatus[4];
            Empty = new ATMProgramStatus(0, 0, "Empty");
            NotStart = new ATMProgramStatus(1, 1, "NotStart");
            Playing = new ATMProgramStatus(2, 2, "Playing");
            End = new ATMProgramStatus(3, 3, "End");
        }
    }

    public ATMProgramStatus(int index, int value, String text) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11800, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, new Object[]{this, Integer.valueOf(index), Integer.valueOf(value), text});
            return;
        }
        this.__T = new String();
        this.__T = text;
        this.__value = value;
        // An index outside 0 to 3 throws ArrayIndexOutOfBoundsException here, and reusing an index
        // replaces the earlier instance in lookups.
        __values[index] = this;
    }

    public static ATMProgramStatus convert(int value) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11800, (short) 1);
        if (redirector != null) {
            return (ATMProgramStatus) redirector.redirect((short) 1, new Object[]{Integer.valueOf(value)});
        }
        // Linear scan by value: convert(1) returns NotStart. An unknown value such as 5 returns
        // null, unless assertions are enabled, in which case the assert fails first.
        for (int i = 0; i < __values.length; i++) {
            if (__values[i].value() == value) {
                return __values[i];
            }
        }
        assert false;
        return null;
    }

    public String toString() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11800, (short) 4);
        if (redirector != null) {
            return (String) redirector.redirect((short) 4, this);
        }
        return this.__T;
    }

    public int value() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11800, (short) 3);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 3, this);
        }
        return this.__value;
    }

    public static ATMProgramStatus convert(String text) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11800, (short) 2);
        if (redirector != null) {
            return (ATMProgramStatus) redirector.redirect((short) 2, text);
        }
        // Names are compared with equals, so "Playing" matches but "playing" returns null, as does
        // a null text.
        for (int i = 0; i < __values.length; i++) {
            if (__values[i].toString().equals(text)) {
                return __values[i];
            }
        }
        assert false;
        return null;
    }
}
