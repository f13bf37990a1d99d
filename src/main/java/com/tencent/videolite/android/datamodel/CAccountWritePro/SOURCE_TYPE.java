/*
 * Enum-like set of four source types, each pairing an int value with its name string. The static
 * initializer allocates __values and the constructor stores each instance at its index, so convert
 * can scan that array by value or by name. Every method asks PatchRedirectCenter first and skips
 * its own body when a redirector is returned. On no match, convert returns null when assertions
 * are disabled for this class and throws AssertionError when they are enabled.
 */
package com.tencent.videolite.android.datamodel.CAccountWritePro;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.Serializable;

public final class SOURCE_TYPE implements Serializable {
    public static final int _ST_PHONE = 4;
    public static final int _ST_WEIBO = 3;
    public static final int _ST_QQ = 2;
    public static final int _ST_WEIXIN = 1;
    public static final SOURCE_TYPE ST_PHONE;
    public static final SOURCE_TYPE ST_WEIBO;
    public static final SOURCE_TYPE ST_QQ;
    public static final SOURCE_TYPE ST_WEIXIN;
    private static final boolean $assertionsOff;
    public static SOURCE_TYPE[] __values;
    public int __value;
    public String __T;

    public static SOURCE_TYPE convert(int value) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11760, (short)1);
        if (redirector != null) {
            return (SOURCE_TYPE)redirector.redirect((short)1, new Object[]{Integer.valueOf(value)});
        } else {
            // Linear scan through value(), so a redirected value() also changes matching; for
            // example convert(3) returns ST_WEIBO, while convert(5) matches nothing.
            for(int i = 0; i < __values.length; ++i) {
                if (__values[i].value() == value) {
                    return __values[i];
                }
            }

            if ($assertionsOff) {
                return null;
            } else {
                throw new AssertionError();
            }
        }
    }

    public String toString() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11760, (short)4);
        return redirector != null ? (String)redirector.redirect((short)4, (Object)this) : this.__T;
    }

    public int value() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11760, (short)3);
        return redirector != null ? (Integer)redirector.redirect((short)3, (Object)this) : this.__value;
    }

    public static SOURCE_TYPE convert(String val) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11760, (short)2);
        if (redirector != null) {
            return (SOURCE_TYPE)redirector.redirect((short)2, val);
        } else {
            for(int i = 0; i < __values.length; ++i) {
                // Matches the exact, case-sensitive name stored in __T, such as "ST_QQ"; "st_qq"
                // finds nothing.
                if (__values[i].toString().equals(val)) {
                    return __values[i];
                }
            }

            if ($assertionsOff) {
                return null;
            } else {
                throw new AssertionError();
            }
        }
    }

    public SOURCE_TYPE(int index, int value, String val) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11760, (short)5);
        if (redirector != null) {
            redirector.redirect((short)5, new Object[]{this, Integer.valueOf(index), Integer.valueOf(value), val});
        } else {
            // The new String is replaced on the next line, so __T ends up being exactly the name
            // passed in.
            this.__T = new String();
            this.__T = val;
            this.__value = value;
            // Self-registration: index must lie inside the array allocated by the static block (0
            // to 3), or the store throws ArrayIndexOutOfBoundsException.
            __values[index] = this;

        }
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11760, (short)6);
        if (redirector != null) {
            redirector.redirect((short) 6);
            // patched initializer runs instead; finals keep their default values
            $assertionsOff = false;
            ST_WEIXIN = null;
            ST_QQ = null;
            ST_WEIBO = null;
            ST_PHONE = null;
        } else {
            $assertionsOff = !SOURCE_TYPE.class.desiredAssertionStatus();
            // __values must exist before the constructors below run, since each one writes itself
            // into it.
            __values = new SOURCE_TYPE[4];
            ST_WEIXIN = new SOURCE_TYPE(0, 1, "ST_WEIXIN");
            ST_QQ = new SOURCE_TYPE(1, 2, "ST_QQ");
            ST_WEIBO = new SOURCE_TYPE(2, 3, "ST_WEIBO");
            ST_PHONE = new SOURCE_TYPE(3, 4, "ST_PHONE");
        }
    }
}
