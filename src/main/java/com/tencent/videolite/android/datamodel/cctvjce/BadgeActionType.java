/*
 * Hand-written enum with two constants: Wear, value 1, and Unwear, value 2, each carrying an int
 * value and a name. Each constructor call stores its instance in __values at the given index, so
 * the static block must create that array before building the constants. convert finds a constant
 * by value or by name by scanning __values. On no match it throws AssertionError when assertions
 * are enabled for this class, and otherwise returns null.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.Serializable;

public final class BadgeActionType implements Serializable {

    private static final boolean $assertionsOff;
    public static BadgeActionType[] __values;
    public static final int _Wear = 1;
    public static final BadgeActionType Wear;
    public static final int _Unwear = 2;
    public static final BadgeActionType Unwear;
    public int __value;
    public String __T;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13164, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6);
            // The patch takes over initialization; the finals keep their default values.
            $assertionsOff = false;
            Wear = null;
            Unwear = null;
        } else {
            // desiredAssertionStatus is true only when assertions are enabled, so by default
            // $assertionsOff is true and convert returns null instead of throwing.
            $assertionsOff = !BadgeActionType.class.desiredAssertionStatus();
            __values = new BadgeActionType[2];
            // Index and value differ: Wear sits at index 0 with value 1, Unwear at index 1 with
            // value 2.
            Wear = new BadgeActionType(0, 1, "Wear");
            Unwear = new BadgeActionType(1, 2, "Unwear");
        }
    }

    public static BadgeActionType convert(int val) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13164, (short) 1);
        if (redirector != null) {
            return (BadgeActionType) redirector.redirect((short) 1, new Object[]{Integer.valueOf(val)});
        }
        // Linear scan. For example, convert(2) skips Wear, value 1, at i = 0 and returns Unwear at
        // i = 1, while convert(3) matches nothing and falls through.
        for (int i = 0; i < __values.length; i++) {
            if (__values[i].value() == val) {
                return __values[i];
            }
        }
        if (!$assertionsOff) {
            throw new AssertionError();
        } else {
            return null;
        }
    }

    public static BadgeActionType convert(String val) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13164, (short) 2);
        if (redirector != null) {
            return (BadgeActionType) redirector.redirect((short) 2, val);
        }
        for (int i = 0; i < __values.length; i++) {
            // This compares against toString, that is __T, with String.equals, so "Wear" matches
            // but "wear" does not.
            if (__values[i].toString().equals(val)) {
                return __values[i];
            }
        }
        if (!$assertionsOff) {
            throw new AssertionError();
        } else {
            return null;
        }
    }

    @Override
    public String toString() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13164, (short) 4);
        if (redirector != null) {
            return (String) redirector.redirect((short) 4, this);
        }
        return this.__T;
    }

    public int value() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13164, (short) 3);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 3, this);
        }
        return this.__value;
    }

    public BadgeActionType(int index, int val, String s) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13164, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, new Object[]{this, Integer.valueOf(index), Integer.valueOf(val), s});
            return;
        }
        this.__T = new String();
        this.__T = s;
        this.__value = val;
        // Self-registration overwrites whatever that slot held, so two constants given the same
        // index would leave only the later one reachable by convert.
        __values[index] = this;
    }
}
