/*
 * Defines seventeen fixed token-key kinds in a class-based enum style, each pairing an integer
 * wire value with a name. The static initializer first allocates the shared __values table and
 * then creates every constant. Each constructor call stores its instance in that table at its own
 * index. Both convert methods scan __values linearly, one by value() and one by toString(), so
 * they rely on the static initializer having finished. Every method first asks PatchRedirectCenter
 * for a redirector; when one is returned, the call is handed to it and the method's own body is
 * skipped.
 */
package com.tencent.videolite.android.datamodel.CLogicComm;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.Serializable;

public final class ETokenKeyType implements Serializable {
    /**
     * True when the JVM runs this class without assertions. It decides whether a failed convert
     * lookup throws AssertionError or returns null.
     */
    private static boolean assertionsDisabled;
    /**
     * Registry of every constant, indexed by construction index 0 to 16 rather than by wire value;
     * for example, E_WX_CODE sits at index 6 but has value 101.
     */
    public static ETokenKeyType[] __values;
    /**
     * Each _E_ int constant is the wire value of the instance field with the same name minus the
     * leading underscore, and it must equal the value passed to that field's constructor in the
     * static block.
     */
    public static final int _E_APPLE_CODE = 120;
    public static ETokenKeyType E_APPLE_CODE;
    public static final int _E_APPLE_LOGOUT = 122;
    public static ETokenKeyType E_APPLE_LOGOUT;
    public static final int _E_APPLE_TOKEN = 121;
    public static ETokenKeyType E_APPLE_TOKEN;
    public static final int _E_INNER_TOKEN = 9;
    public static ETokenKeyType E_INNER_TOKEN;
    public static final int _E_QQ_CODE = 11;
    public static ETokenKeyType E_QQ_CODE;
    public static final int _E_QQ_LOGOUT = 12;
    public static ETokenKeyType E_QQ_LOGOUT;
    public static final int _E_QQ_TOKEN = 10;
    public static ETokenKeyType E_QQ_TOKEN;
    public static final int _E_TELPHONE = 104;
    public static ETokenKeyType E_TELPHONE;
    public static final int _E_TELPHONE_LOGOUT = 105;
    public static ETokenKeyType E_TELPHONE_LOGOUT;
    public static final int _E_TELPHONE_TICKET = 103;
    public static ETokenKeyType E_TELPHONE_TICKET;
    public static final int _E_TOKEN_NULL = 0;
    public static ETokenKeyType E_TOKEN_NULL;
    public static final int _E_WEIBO_CODE = 111;
    public static ETokenKeyType E_WEIBO_CODE;
    public static final int _E_WEIBO_LOGOUT = 112;
    public static ETokenKeyType E_WEIBO_LOGOUT;
    public static final int _E_WEIBO_TOKEN = 110;
    public static ETokenKeyType E_WEIBO_TOKEN;
    public static final int _E_WX_CODE = 101;
    public static ETokenKeyType E_WX_CODE;
    public static final int _E_WX_LOGOUT = 102;
    public static ETokenKeyType E_WX_LOGOUT;
    public static final int _E_WX_TOKEN = 100;
    public static ETokenKeyType E_WX_TOKEN;
    /**
     * Wire value returned by value(); it is set once, in the constructor.
     */
    public int __value;
    /**
     * Name returned by toString() and matched by convert(String).
     */
    public String __T;

    /**
     * Maps a wire value back to its constant; for example, convert(101) walks indexes 0 to 6 and
     * returns E_WX_CODE at index 6.
     */
    public static ETokenKeyType convert(int value) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11766, (short) 1);
        if (redirector != null) {
            return (ETokenKeyType) redirector.redirect((short) 1, new Object[]{Integer.valueOf(value)});
        }
        // Compares through value() rather than the field, so a redirected value() also changes
        // what this lookup matches.
        for (int i = 0; i < __values.length; i++) {
            if (__values[i].value() == value) {
                return __values[i];
            }
        }
        // Reached when no constant has the value, e.g. convert(5): with assertions enabled this
        // throws AssertionError, otherwise the caller gets null and must check for it.
        if (!assertionsDisabled) {
            throw new AssertionError();
        }
        return null;
    }

    public String toString() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11766, (short) 4);
        if (redirector != null) {
            return (String) redirector.redirect((short) 4, this);
        }
        return this.__T;
    }

    /**
     * Both convert methods call this or toString() on every element, so a redirected result here
     * changes their lookups as well.
     */
    public int value() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11766, (short) 3);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 3, this);
        }
        return this.__value;
    }

    /**
     * Matches by exact, case-sensitive String.equals against toString(), so convert("E_QQ_CODE")
     * returns the constant at index 3. A null name never matches, because equals(null) is false,
     * and ends in the same assertion-or-null outcome as an unknown name.
     */
    public static ETokenKeyType convert(String name) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11766, (short) 2);
        if (redirector != null) {
            return (ETokenKeyType) redirector.redirect((short) 2, name);
        }
        for (int i = 0; i < __values.length; i++) {
            if (__values[i].toString().equals(name)) {
                return __values[i];
            }
        }
        if (!assertionsDisabled) {
            throw new AssertionError();
        }
        return null;
    }

    /**
     * Stores the new instance in __values at index, so __values must already be allocated and
     * index must be below 17. Reusing an index overwrites the earlier constant and hides it from
     * convert.
     */
    public ETokenKeyType(int index, int value, String name) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11766, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, new Object[]{this, Integer.valueOf(index), Integer.valueOf(value), name});
            return;
        }
        this.__T = new String();
        this.__T = name;
        this.__value = value;
        __values[index] = this;
    }

    static {
        // When a hot-fix patch is installed it takes over the whole static initialization.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11766, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6);
        } else {
            boolean disabled = false;
            // desiredAssertionStatus reports whether assertions would be enabled for this class;
            // the flag stores its inverse.
            if (!ETokenKeyType.class.desiredAssertionStatus()) {
                disabled = true;
            }
            assertionsDisabled = disabled;
            // Allocated before any constructor runs, because each constructor writes into it; its
            // length must match the number of constants created below.
            __values = new ETokenKeyType[17];
            // Construction order fixes each constant's slot in __values. Indexes run 0 to 16 with
            // no gaps, so convert never meets a null slot.
            E_TOKEN_NULL = new ETokenKeyType(0, 0, "E_TOKEN_NULL");
            E_INNER_TOKEN = new ETokenKeyType(1, 9, "E_INNER_TOKEN");
            E_QQ_TOKEN = new ETokenKeyType(2, 10, "E_QQ_TOKEN");
            E_QQ_CODE = new ETokenKeyType(3, 11, "E_QQ_CODE");
            E_QQ_LOGOUT = new ETokenKeyType(4, 12, "E_QQ_LOGOUT");
            E_WX_TOKEN = new ETokenKeyType(5, 100, "E_WX_TOKEN");
            E_WX_CODE = new ETokenKeyType(6, 101, "E_WX_CODE");
            E_WX_LOGOUT = new ETokenKeyType(7, 102, "E_WX_LOGOUT");
            E_TELPHONE_TICKET = new ETokenKeyType(8, 103, "E_TELPHONE_TICKET");
            E_TELPHONE = new ETokenKeyType(9, 104, "E_TELPHONE");
            E_TELPHONE_LOGOUT = new ETokenKeyType(10, 105, "E_TELPHONE_LOGOUT");
            E_WEIBO_TOKEN = new ETokenKeyType(11, 110, "E_WEIBO_TOKEN");
            E_WEIBO_CODE = new ETokenKeyType(12, 111, "E_WEIBO_CODE");
            E_WEIBO_LOGOUT = new ETokenKeyType(13, 112, "E_WEIBO_LOGOUT");
            E_APPLE_CODE = new ETokenKeyType(14, 120, "E_APPLE_CODE");
            E_APPLE_TOKEN = new ETokenKeyType(15, 121, "E_APPLE_TOKEN");
            E_APPLE_LOGOUT = new ETokenKeyType(16, 122, "E_APPLE_LOGOUT");
        }
    }
}
