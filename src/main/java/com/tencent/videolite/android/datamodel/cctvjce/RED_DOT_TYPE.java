/*
 * Follows the same enum-like pattern for four red dot types, with values 1 to 4 held in slots 0 to
 * 3. Constants are looked up through convert by value or by name, and convert returns null when
 * nothing matches.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import java.io.Serializable;

public final class RED_DOT_TYPE implements Serializable {

    public static RED_DOT_TYPE[] __values = new RED_DOT_TYPE[4];

    public static final int _RED_DOT_NORMAL = 1;
    public static final RED_DOT_TYPE RED_DOT_NORMAL = new RED_DOT_TYPE(0, _RED_DOT_NORMAL, "RED_DOT_NORMAL");

    public static final int _RED_DOT_NUMBER = 2;
    public static final RED_DOT_TYPE RED_DOT_NUMBER = new RED_DOT_TYPE(1, _RED_DOT_NUMBER, "RED_DOT_NUMBER");

    public static final int _RED_DOT_TEXT = 3;
    public static final RED_DOT_TYPE RED_DOT_TEXT = new RED_DOT_TYPE(2, _RED_DOT_TEXT, "RED_DOT_TEXT");

    public static final int _RED_DOT_MARK = 4;
    public static final RED_DOT_TYPE RED_DOT_MARK = new RED_DOT_TYPE(3, _RED_DOT_MARK, "RED_DOT_MARK");

    /**
     * Each value equals its slot plus one, but the lookup still scans. For example, convert(3)
     * checks slots 0, 1 and 2 and returns RED_DOT_TEXT.
     */
    public static RED_DOT_TYPE convert(int value) {
        for (int i = 0; i < __values.length; i++) {
            if (__values[i].value() == value) {
                return __values[i];
            }
        }
        return null;
    }

    public static RED_DOT_TYPE convert(String name) {
        for (int i = 0; i < __values.length; i++) {
            if (__values[i].toString().equals(name)) {
                return __values[i];
            }
        }
        return null;
    }

    public int __value;
    public String __T = new String();

    /**
     * Registration happens as each static constant is built, so __values is fully filled only once
     * class initialization reaches RED_DOT_MARK.
     */
    public RED_DOT_TYPE(int index, int value, String __T) {
        this.__T = __T;
        this.__value = value;
        __values[index] = this;
    }

    public int value() {
        return __value;
    }

    public String toString() {
        return this.__T;
    }

}
