/*
 * Defines three content-type codes, RAW, JSON and JCE, as singleton objects that each pair an int
 * code with a name. Lookups go from either the code or the name back to the object. The static
 * block fills the shared __values table through the constructor, and both convert methods scan
 * that table in index order. Each method first asks PatchRedirectCenter for a redirector under its
 * own short id; when one is returned, the call is handed to it and the local body is skipped.
 */
package com.tencent.videolite.android.datamodel.ws;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.Serializable;

/**
 * ContentType 用来表示消息的编码格式
 */
public final class EContentType implements Serializable {
    public static final int _RAW = 0;
    public static final int _JSON = 1;
    public static final int _JCE = 2;
    public static EContentType[] __values;
    public static final EContentType RAW;
    public static final EContentType JSON;
    public static final EContentType JCE;
    /**
     * True when assertions are disabled for this class; then a failed lookup returns null instead
     * of throwing AssertionError.
     */
    private static final boolean assertionsOff;
    public String __T;
    public int __value;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14130, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6);
            assertionsOff = false;
            RAW = null;
            JSON = null;
            JCE = null;
        } else {
            assertionsOff = !EContentType.class.desiredAssertionStatus();
            // Must exist before the three constructors run, because each constructor stores itself
            // into this array by index.
            __values = new EContentType[3];
            RAW = new EContentType(0, 0, "RAW");
            JSON = new EContentType(1, 1, "JSON");
            JCE = new EContentType(2, 2, "JCE");
        }
    }

    /**
     * Linear search by code: convert(2) checks slots 0 and 1, then returns JCE from slot 2. An
     * unknown code such as 5 falls through to the null-or-AssertionError rule.
     */
    public static EContentType convert(int value) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14130, (short) 1);
        if (redirector != null) {
            return (EContentType) redirector.redirect((short) 1, new Object[]{Integer.valueOf(value)});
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
     * Matching goes through toString(), so it is case-sensitive: "JSON" finds JSON, but "json"
     * finds nothing.
     */
    public static EContentType convert(String string) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14130, (short) 2);
        if (redirector != null) {
            return (EContentType) redirector.redirect((short) 2, string);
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
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14130, (short) 4);
        if (redirector != null) {
            return (String) redirector.redirect((short) 4, this);
        }
        return this.__T;
    }

    public int value() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14130, (short) 3);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 3, this);
        }
        return this.__value;
    }

    /**
     * index picks the slot in __values, and value is the code that value() reports; the two are
     * equal for every constant. An index of 3 or more throws ArrayIndexOutOfBoundsException, and
     * reusing an index replaces the entry that lookups would find.
     */
    public EContentType(int index, int value, String name) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14130, (short) 5);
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
