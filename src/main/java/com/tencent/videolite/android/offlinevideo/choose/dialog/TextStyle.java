/*
 * Two text weights, each carrying the integer code that getValue returns.
 */
package com.tencent.videolite.android.offlinevideo.choose.dialog;

public enum TextStyle {
    NORMAL(0), BOLD(1);

    private int value;

    TextStyle(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
