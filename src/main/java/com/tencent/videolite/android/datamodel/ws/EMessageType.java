/*
 * Defines four message-type codes, HEARTBEAT, Group, BUSINESS and CHECKCONN, as singleton objects
 * that each carry an int code and a name. Conversion works in both directions over the static
 * __values table. The static block builds the table by running the constructor once per constant,
 * and both convert methods scan the table from slot 0 upward. Every method checks
 * PatchRedirectCenter for a redirector under its own short id first, and uses the redirector's
 * result in place of the local code when one is present.
 */
package com.tencent.videolite.android.datamodel.ws;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.Serializable;

/**
 * 消息分类
 */
public final class EMessageType implements Serializable {
    public static final int _HEARTBEAT = 0;
    public static final int _Group = 1;                //消息发往Group
    public static final int _BUSINESS = 2;
    public static final int _CHECKCONN = 3;             //探测一下网络连接
    public static EMessageType[] __values;
    public static final EMessageType HEARTBEAT;
    public static final EMessageType Group;
    public static final EMessageType BUSINESS;
    public static final EMessageType CHECKCONN;
    /**
     * Set from the class's desired assertion status; false means assertions are on, so an
     * unmatched convert throws AssertionError rather than returning null.
     */
    private static final boolean assertionsOff;
    public String __T;
    public int __value;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14131, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6);
            assertionsOff = false;
            HEARTBEAT = null;
            Group = null;
            BUSINESS = null;
            CHECKCONN = null;
        } else {
            assertionsOff = !EMessageType.class.desiredAssertionStatus();
            // Sized to four to match the four constants; it must be allocated before they are
            // built, since their constructors write into it.
            __values = new EMessageType[4];
            HEARTBEAT = new EMessageType(0, 0, "HEARTBEAT");
            Group = new EMessageType(1, 1, "Group");
            BUSINESS = new EMessageType(2, 2, "BUSINESS");
            CHECKCONN = new EMessageType(3, 3, "CHECKCONN");
        }
    }

    /**
     * Returns the first entry whose value() equals the argument: convert(3) passes slots 0 to 2
     * and returns CHECKCONN, while convert(-1) matches nothing.
     */
    public static EMessageType convert(int value) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14131, (short) 1);
        if (redirector != null) {
            return (EMessageType) redirector.redirect((short) 1, new Object[]{Integer.valueOf(value)});
        }
        for (int i = 0; i < __values.length; i++) {
            if (__values[i].value() == value) {
                return __values[i];
            }
        }
        if (assertionsOff) {
            return null;
        }
        throw new AssertionError();
    }

    /**
     * Compares against each constant's name through toString(); "Group" matches, but "GROUP" does
     * not.
     */
    public static EMessageType convert(String string) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14131, (short) 2);
        if (redirector != null) {
            return (EMessageType) redirector.redirect((short) 2, string);
        }
        for (int i = 0; i < __values.length; i++) {
            if (__values[i].toString().equals(string)) {
                return __values[i];
            }
        }
        if (assertionsOff) {
            return null;
        }
        throw new AssertionError();
    }

    @Override
    public String toString() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14131, (short) 4);
        if (redirector != null) {
            return (String) redirector.redirect((short) 4, this);
        }
        return this.__T;
    }

    public int value() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14131, (short) 3);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 3, this);
        }
        return this.__value;
    }

    /**
     * Registers the new object in __values at index, so the constant order in the static block
     * fixes the lookup order. An index outside 0 to 3 throws ArrayIndexOutOfBoundsException.
     */
    public EMessageType(int index, int value, String name) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14131, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, new Object[]{this, Integer.valueOf(index), Integer.valueOf(value), name});
            return;
        }
        this.__T = new String();
        this.__T = name;
        this.__value = value;
        __values[index] = this;
    }
}
