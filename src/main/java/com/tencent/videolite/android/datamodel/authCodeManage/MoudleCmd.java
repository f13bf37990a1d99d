/*
 * Defines two command objects, CMD_GET_CODE with value 24680 and CMD_CHECK_CODE with value 24681,
 * and looks them up by int value or by name. The static initialiser allocates __values and then
 * builds both objects, each constructor storing itself at its index, and both lookups scan that
 * array in index order. A failed lookup returns null when assertions are disabled and throws
 * AssertionError when they are enabled. Like the JCE types, every member first defers to a
 * PatchRedirectCenter redirector under id 11776 when one exists.
 */
package com.tencent.videolite.android.datamodel.authCodeManage;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.Serializable;

public final class MoudleCmd implements Serializable {
    private static final boolean $assertionsDisabled;
    public static final int _CMD_CHECK_CODE = 24681;
    public static final int _CMD_GET_CODE = 24680;
    public static final MoudleCmd CMD_CHECK_CODE;
    public static final MoudleCmd CMD_GET_CODE;
    public static MoudleCmd[] __values;
    public String __T;
    public int __value;

    public static MoudleCmd convert(int cmdValue) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11776, (short) 1);
        if (redirector != null) {
            return (MoudleCmd) redirector.redirect((short) 1, new Object[]{Integer.valueOf(cmdValue)});
        }
        // This is a linear scan comparing value(). For example, convert(24681) skips index 0
        // (value 24680) and returns index 1, CMD_CHECK_CODE.
        int index = 0;
        while (true) {
            MoudleCmd[] cmds = __values;
            if (index >= cmds.length) {
                if ($assertionsDisabled) {
                    return null;
                }
                throw new AssertionError();
            } else if (cmds[index].value() == cmdValue) {
                return __values[index];
            } else {
                index++;
            }
        }
    }

    @Override
    public String toString() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11776, (short) 4);
        return redirector != null ? (String) redirector.redirect((short) 4, this) : this.__T;
    }

    public int value() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11776, (short) 3);
        return redirector != null ? ((Integer) redirector.redirect((short) 3, this)).intValue() : this.__value;
    }

    public static MoudleCmd convert(String name) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11776, (short) 2);
        if (redirector != null) {
            return (MoudleCmd) redirector.redirect((short) 2, name);
        }
        // Names are matched case-sensitively through toString(), which returns __T, so
        // convert("CMD_GET_CODE") returns the object at index 0.
        int index = 0;
        while (true) {
            MoudleCmd[] cmds = __values;
            if (index >= cmds.length) {
                if ($assertionsDisabled) {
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

    public MoudleCmd(int index, int value, String name) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11776, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, new Object[]{this, Integer.valueOf(index), Integer.valueOf(value), name});
            return;
        }
        this.__T = new String();
        this.__T = name;
        this.__value = value;
        // The constructor registers the new object in the shared array, so __values must already
        // be allocated and index must be within its length of 2.
        __values[index] = this;
    }

    static {
        // When patched, the redirector takes over and the fields keep their default values.
        boolean assertionsDisabled = false;
        MoudleCmd getCode = null;
        MoudleCmd checkCode = null;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11776, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6);
        } else {
            // desiredAssertionStatus decides whether a failed lookup in either convert method
            // throws or returns null.
            assertionsDisabled = !MoudleCmd.class.desiredAssertionStatus();
            // The size of 2 matches the two constructor calls below, which use indexes 0 and 1;
            // the array must exist before they run because each constructor writes itself into it.
            __values = new MoudleCmd[2];
            getCode = new MoudleCmd(0, _CMD_GET_CODE, "CMD_GET_CODE");
            checkCode = new MoudleCmd(1, _CMD_CHECK_CODE, "CMD_CHECK_CODE");
        }
        $assertionsDisabled = assertionsDisabled;
        CMD_GET_CODE = getCode;
        CMD_CHECK_CODE = checkCode;
    }
}
