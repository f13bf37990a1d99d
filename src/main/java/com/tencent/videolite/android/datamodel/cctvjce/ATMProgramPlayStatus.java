/*
 * Defines a closed set of five play-status constants, each pairing an int value with a name, as a
 * class with public static instances rather than a Java enum. Each constructor call registers its
 * instance in the shared __values array at the given index. The two convert methods scan that
 * array to map an int or a name back to an instance. Every method first hands the call to the
 * patch redirector when one is registered.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.Serializable;

public final class ATMProgramPlayStatus implements Serializable {
    public static final int _Empty = 0;
    public static final int _Review = 1;
    public static final int _Living = 2;
    public static final int _NoSubscribe = 3;
    public static final int _Subscribed = 4;
    /**
     * Lookup table filled by the constructor; its length caps how many constants can be
     * registered.
     */
    public static ATMProgramPlayStatus[] __values;
    public static final ATMProgramPlayStatus Empty;
    public static final ATMProgramPlayStatus Review;
    public static final ATMProgramPlayStatus Living;
    public static final ATMProgramPlayStatus NoSubscribe;
    public static final ATMProgramPlayStatus Subscribed;
    public int __value;
    public String __T;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11796, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6);
            // Constants stay unset when a patch takes over initialization
            Empty = null;
            Review = null;
            Living = null;
            NoSubscribe = null;
            Subscribed = null;
        } else {
            // The array has to exist before any constant is built, because each constructor stores
            // itself into it. For every constant the index equals the value, so
            // __values[i].value() is i.
            __values = new ATMProgramPlayStatus[5];
            Empty = new ATMProgramPlayStatus(0, 0, "Empty");
            Review = new ATMProgramPlayStatus(1, 1, "Review");
            Living = new ATMProgramPlayStatus(2, 2, "Living");
            NoSubscribe =
                    new ATMProgramPlayStatus(3, 3, "NoSubscribe");
            Subscribed =
                    new ATMProgramPlayStatus(4, 4, "Subscribed");
        }
    }

    public ATMProgramPlayStatus(int index, int value, String text) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11796, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, new Object[]{this, Integer.valueOf(index), Integer.valueOf(value), text});
            return;
        }
        this.__T = new String();
        this.__T = text;
        this.__value = value;
        // An index outside 0 to 4 throws ArrayIndexOutOfBoundsException here, and reusing an index
        // replaces the earlier instance in later lookups.
        __values[index] = this;
    }

    public static ATMProgramPlayStatus convert(int value) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11796, (short) 1);
        if (redirector != null) {
            return (ATMProgramPlayStatus) redirector.redirect((short) 1, new Object[]{Integer.valueOf(value)});
        }
        // Linear scan by value: convert(2) returns Living. A value with no match, such as 7, falls
        // through to null, unless assertions are enabled, in which case the assert fails first.
        for (int i = 0; i < __values.length; i++) {
            if (__values[i].value() == value) {
                return __values[i];
            }
        }
        assert false;
        return null;
    }

    public String toString() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11796, (short) 4);
        if (redirector != null) {
            return (String) redirector.redirect((short) 4, this);
        }
        return this.__T;
    }

    public int value() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11796, (short) 3);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 3, this);
        }
        return this.__value;
    }

    public static ATMProgramPlayStatus convert(String text) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11796, (short) 2);
        if (redirector != null) {
            return (ATMProgramPlayStatus) redirector.redirect((short) 2, text);
        }
        for (int i = 0; i < __values.length; i++) {
            // Names are compared with equals, so matching is case-sensitive: "Living" finds the
            // constant but "living" yields null. A null text matches nothing and also yields null.
            if (__values[i].toString().equals(text)) {
                return __values[i];
            }
        }
        assert false;
        return null;
    }
}
