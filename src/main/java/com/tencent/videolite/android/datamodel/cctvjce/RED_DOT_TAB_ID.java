/*
 * Emulates an enum of nine tab ids. Each constant pairs a slot index with an int value and a name,
 * and registers itself in __values from its constructor; convert then looks a constant up by value
 * or by name. __values must be declared above the constants because static fields initialize in
 * textual order. A constant built before the array existed would write into a null array.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import java.io.Serializable;

public final class RED_DOT_TAB_ID implements Serializable {

    public static RED_DOT_TAB_ID[] __values = new RED_DOT_TAB_ID[9];

    public static final int _TAB_ID_MY_ALL = 1000;
    public static final RED_DOT_TAB_ID TAB_ID_MY_ALL = new RED_DOT_TAB_ID(0, _TAB_ID_MY_ALL, "TAB_ID_MY_ALL");

    public static final int _TAB_ID_MY_LOTTERY = 1001;
    public static final RED_DOT_TAB_ID TAB_ID_MY_LOTTERY = new RED_DOT_TAB_ID(1, _TAB_ID_MY_LOTTERY, "TAB_ID_MY_LOTTERY");

    public static final int _TAB_ID_MY_VIP = 1002;
    public static final RED_DOT_TAB_ID TAB_ID_MY_VIP = new RED_DOT_TAB_ID(2, _TAB_ID_MY_VIP, "TAB_ID_MY_VIP");

    public static final int _TAB_ID_MY_FEEDBACK = 1003;
    public static final RED_DOT_TAB_ID TAB_ID_MY_FEEDBACK = new RED_DOT_TAB_ID(3, _TAB_ID_MY_FEEDBACK, "TAB_ID_MY_FEEDBACK");

    public static final int _TAB_ID_MY_ENTER = 1004;
    public static final RED_DOT_TAB_ID TAB_ID_MY_ENTER = new RED_DOT_TAB_ID(4, _TAB_ID_MY_ENTER, "TAB_ID_MY_ENTER");

    public static final int _TAB_ID_MY_CONFIG = 1005;
    public static final RED_DOT_TAB_ID TAB_ID_MY_CONFIG = new RED_DOT_TAB_ID(5, _TAB_ID_MY_CONFIG, "TAB_ID_MY_CONFIG");

    public static final int _TAB_ID_MAIN = 2000;
    public static final RED_DOT_TAB_ID TAB_ID_MAIN = new RED_DOT_TAB_ID(6, _TAB_ID_MAIN, "TAB_ID_MAIN");

    public static final int _TAB_ID_TV = 3000;
    public static final RED_DOT_TAB_ID TAB_ID_TV = new RED_DOT_TAB_ID(7, _TAB_ID_TV, "TAB_ID_TV");

    public static final int _TAB_ID_LIVE = 4000;
    public static final RED_DOT_TAB_ID TAB_ID_LIVE = new RED_DOT_TAB_ID(8, _TAB_ID_LIVE, "TAB_ID_LIVE");

    /**
     * Performs a linear scan over the nine slots. For example, convert(3000) stops at slot 7 and
     * returns TAB_ID_TV, while an unlisted value such as 1006 returns null.
     */
    public static RED_DOT_TAB_ID convert(int value) {
        for (int i = 0; i < __values.length; i++) {
            if (__values[i].value() == value) {
                return __values[i];
            }
        }
        return null;
    }

    public static RED_DOT_TAB_ID convert(String name) {
        for (int i = 0; i < __values.length; i++) {
            // A null name never matches because equals(null) is false, so convert(null) returns
            // null.
            if (__values[i].toString().equals(name)) {
                return __values[i];
            }
        }
        return null;
    }

    public int __value;
    public String __T = new String();

    /**
     * The index must be between 0 and 8. A higher index throws ArrayIndexOutOfBoundsException, and
     * reusing an index replaces the constant already stored there.
     */
    public RED_DOT_TAB_ID(int index, int value, String __T) {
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
