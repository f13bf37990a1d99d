package com.tencent.videolite.android.datamodel.cctvjce;

import java.io.Serializable;

/**
 * Enum-like set of the video protocol's commands, in the same generated form as ModuleCmd: each
 * instance pairs a wire value with its name and registers itself in __values at its index. The
 * command table itself belongs to the server's protocol and is not part of this tree, so the
 * table holds no commands and convert finds none.
 */
public final class QQVideoJCECmd implements Serializable {
    private static boolean assertionsOff = !QQVideoJCECmd.class.desiredAssertionStatus();
    public static QQVideoJCECmd[] __values = new QQVideoJCECmd[0];
    public String __T;
    public int __value;

    public static QQVideoJCECmd convert(int value) {
        for (int index = 0; index < __values.length; index++) {
            if (__values[index].value() == value) {
                return __values[index];
            }
        }
        if (assertionsOff) {
            return null;
        }
        throw new AssertionError();
    }

    public static QQVideoJCECmd convert(String name) {
        for (int index = 0; index < __values.length; index++) {
            if (__values[index].toString().equals(name)) {
                return __values[index];
            }
        }
        if (assertionsOff) {
            return null;
        }
        throw new AssertionError();
    }

    public String toString() {
        return this.__T;
    }

    public int value() {
        return this.__value;
    }

    public QQVideoJCECmd(int index, int value, String name) {
        this.__T = name;
        this.__value = value;
        __values[index] = this;
    }
}
