/*
 * Maps the wire codes 0, 1 and 2 to named flags and back.
 */
package com.tencent.videolite.android.business.protocol.jce;

public enum AutoFlag {
    Unknown(0),
    Manual(1),
    Auto(2);

    public final int value;

    private AutoFlag(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    private static final AutoFlag[] values = values();

    /**
     * Scans the cached array; any other code, such as 5, gives Unknown rather than an error.
     */
    public static AutoFlag valueOf(int value) {
        for (AutoFlag e : values) {
            if (e.value == value)
                return e;
        }
        return Unknown;
    }
}
