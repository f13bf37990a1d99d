/*
 * Lists three return codes, Success, OldPolling and ExitGroupFailed, as singleton objects with
 * lookups by int and by name. Unlike the enum classes beside it, it has no redirector hooks and no
 * assertion check: an unknown code or name simply returns null.
 */
package com.tencent.videolite.android.datamodel.ws;

import java.io.Serializable;

/**
 * 返回码
 */

public final class RetCode implements Serializable {
    public static final int _Success = 0;
    public static final int _OldPolling = 1;
    public static final int _ExitGroupFailed = 2;
    /**
     * Declared before the three constants so that it exists when their initializers run; static
     * fields initialise in textual order, and each constructor stores itself into this array.
     */
    public static RetCode[] __values = new RetCode[3];
    public static final RetCode Success = new RetCode(0, 0, "Success");
    public static final RetCode OldPolling = new RetCode(1, 1, "OldPolling");
    public static final RetCode ExitGroupFailed = new RetCode(2, 2, "ExitGroupFailed");
    public String __T = new String();
    public int __value;

    public RetCode(int index, int value, String name) {
        this.__T = name;
        this.__value = value;
        __values[index] = this;
    }

    /**
     * convert(1) returns OldPolling from slot 1, while convert(7) scans all three slots and
     * returns null.
     */
    public static RetCode convert(int value) {
        for (int i = 0; i < __values.length; i++) {
            if (__values[i].value() == value) {
                return __values[i];
            }
        }
        return null;
    }

    /**
     * Matches the name exactly through toString(); "success" in lower case returns null.
     */
    public static RetCode convert(String string) {
        for (int i = 0; i < __values.length; i++) {
            if (__values[i].toString().equals(string)) {
                return __values[i];
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return this.__T;
    }

    public int value() {
        return this.__value;
    }
}
