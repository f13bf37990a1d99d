/*
 * Defines five game entrance kinds, each pairing an integer code with a name, in the style of a
 * hand-written enum. The static initializer builds each constant through the constructor, and the
 * constructor stores it in __values at its given index. convert(int) and convert(String) then scan
 * that array in order for a constant whose value() or toString() matches. Every method and the
 * initializer first ask PatchRedirectCenter for a redirector under class id 11989; when one is
 * returned, they hand the call to it and skip their own body.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.Serializable;

public final class GameEntranceType implements Serializable {
    /**
     * The integer codes are 1, 2, 3, 4 and 6, not 0 to 4, so a code cannot be used as an index
     * into __values; look constants up with convert(int).
     */
    public static final int _EnumCannotJump = 6;
    public static final GameEntranceType EnumCannotJump;
    public static final int _EnumJump = 2;
    public static final GameEntranceType EnumJump;
    public static final int _EnumLiving = 1;
    public static final GameEntranceType EnumLiving;
    public static final int _EnumNoSubscribe = 3;
    public static final GameEntranceType EnumNoSubscribe;
    public static final int _EnumSubscribed = 4;
    public static final GameEntranceType EnumSubscribed;
    /**
     * True when assertions are disabled for this class, in which case convert returns null on no
     * match instead of throwing AssertionError.
     */
    private static final boolean assertionsOff;
    /**
     * Filled slot by slot by the constructor; its length of 5 must match the number of constants
     * the static initializer creates.
     */
    public static GameEntranceType[] __values;
    public String __T;
    public int __value;

    public static GameEntranceType convert(int value) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11989, (short) 1);
        if (redirector != null) {
            return (GameEntranceType) redirector.redirect((short) 1, new Object[]{Integer.valueOf(value)});
        }
        int i = 0;
        // Linear scan. For example, convert(6) checks slots 0 to 3 and returns EnumCannotJump from
        // slot 4, while convert(5) matches nothing.
        while (i < __values.length) {
            if (__values[i].value() != value) {
                i++;
            } else {
                return __values[i];
            }
        }
        // For an unknown value, this throws AssertionError when assertions are enabled; otherwise
        // the caller gets null and must handle it.
        if (!assertionsOff) {
            throw new AssertionError();
        }
        return null;
    }

    public String toString() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11989, (short) 4);
        if (redirector != null) {
            return (String) redirector.redirect((short) 4, this);
        }
        return this.__T;
    }

    public int value() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11989, (short) 3);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 3, this);
        }
        return this.__value;
    }

    public static GameEntranceType convert(String name) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11989, (short) 2);
        if (redirector != null) {
            return (GameEntranceType) redirector.redirect((short) 2, name);
        }
        int i = 0;
        while (i < __values.length) {
            // Matching is exact and case-sensitive on the constant's name, so "enumjump" does not
            // match EnumJump.
            if (!__values[i].toString().equals(name)) {
                i++;
            } else {
                return __values[i];
            }
        }
        if (!assertionsOff) {
            throw new AssertionError();
        }
        return null;
    }

    public GameEntranceType(int index, int value, String name) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11989, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, new Object[]{this, Integer.valueOf(index), Integer.valueOf(value), name});
            return;
        }
        this.__T = new String();
        this.__T = name;
        this.__value = value;
        // Registration writes to the shared array. An index already in use replaces the earlier
        // constant, and an index of 5 or more throws ArrayIndexOutOfBoundsException.
        __values[index] = this;
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11989, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6);
            // when patched, the constants keep their default values
            assertionsOff = false;
            EnumLiving = null;
            EnumJump = null;
            EnumNoSubscribe = null;
            EnumSubscribed = null;
            EnumCannotJump = null;
        } else {
            assertionsOff = !GameEntranceType.class.desiredAssertionStatus();
            // Must be allocated before the constructors below run, because each of them stores
            // itself into this array.
            __values = new GameEntranceType[5];
            EnumLiving = new GameEntranceType(0, 1, "EnumLiving");
            EnumJump = new GameEntranceType(1, 2, "EnumJump");
            EnumNoSubscribe = new GameEntranceType(2, 3, "EnumNoSubscribe");
            EnumSubscribed = new GameEntranceType(3, 4, "EnumSubscribed");
            EnumCannotJump = new GameEntranceType(4, 6, "EnumCannotJump");
        }
    }
}
