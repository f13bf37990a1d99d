/*
 * Acts as an enum of three badge kinds, Task, Integral and Token, with numeric values 1, 2 and 3.
 * The static initializer allocates __values first and then builds the three constants. This order
 * is required because the constructor stores each constant into __values at its index. convert
 * maps an int value or a name back to a constant by a linear scan of __values, and value and
 * toString expose the two keys it compares. Every member first defers to a PatchRedirectCenter
 * redirector for class id 13174.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.Serializable;

public final class BadgeType implements Serializable {
    public static final int _Integral = 2;
    public static final int _Task = 1;
    public static final int _Token = 3;
    public static final BadgeType Integral;
    public static final BadgeType Task;
    public static final BadgeType Token;
    /**
     * This flag is true when assertions are off for this class. In that case convert returns null
     * on a miss; otherwise it throws AssertionError.
     */
    private static final boolean assertionsDisabled;
    public static BadgeType[] __values;
    public int __value;
    public String __T;

    public static BadgeType convert(int val) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13174, (short) 1);
        if (redirector != null) {
            return (BadgeType) redirector.redirect((short) 1, new Object[]{Integer.valueOf(val)});
        }
        // Example: convert(2) checks Task (1), then Integral (2), and returns Integral. convert(7)
        // matches nothing and falls to the null-or-AssertionError branch below.
        for (int i = 0; i < __values.length; i++) {
            if (__values[i].value() == val) {
                return __values[i];
            }
        }
        if (assertionsDisabled) {
            return null;
        }
        throw new AssertionError();
    }

    @Override
    public String toString() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13174, (short) 4);
        if (redirector != null) {
            return (String) redirector.redirect((short) 4, (Object) this);
        }
        return this.__T;
    }

    public int value() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13174, (short) 3);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 3, (Object) this)).intValue();
        }
        return this.__value;
    }

    public static BadgeType convert(String val) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13174, (short) 2);
        if (redirector != null) {
            return (BadgeType) redirector.redirect((short) 2, (Object) val);
        }
        // Matching uses equals on the name, so it is exact and case-sensitive. convert("Token")
        // returns Token, while convert("token") or convert(null) finds nothing.
        for (int i = 0; i < __values.length; i++) {
            if (__values[i].toString().equals(val)) {
                return __values[i];
            }
        }
        if (assertionsDisabled) {
            return null;
        }
        throw new AssertionError();
    }

    public BadgeType(int index, int val, String s) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13174, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, new Object[]{this, Integer.valueOf(index), Integer.valueOf(val), s});
            return;
        }
        // The index, not the value, picks the slot in __values. An index outside 0 to 2 throws
        // ArrayIndexOutOfBoundsException, and a repeated index replaces the earlier constant in
        // later lookups.
        this.__T = new String();
        this.__T = s;
        this.__value = val;
        __values[index] = this;
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13174, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6);
            // Fields keep their default values when the initializer is redirected.
            assertionsDisabled = false;
            Task = null;
            Integral = null;
            Token = null;
        } else {
            // desiredAssertionStatus is inverted here, so the stored flag reads true exactly when
            // assertions are disabled.
            boolean z = true;
            if (BadgeType.class.desiredAssertionStatus()) {
                z = false;
            }
            assertionsDisabled = z;
            __values = new BadgeType[3];
            Task = new BadgeType(0, 1, "Task");
            Integral = new BadgeType(1, 2, "Integral");
            Token = new BadgeType(2, 3, "Token");
        }
    }
}
