/*
 * Holds an int whose check-and-replace runs under the instance lock. For example, with value 3,
 * compareUnequalAndSet(5, 7) stores 7 and returns true, while compareUnequalAndSet(7, 9) keeps 7
 * and returns false.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.core;

public class SynchronizedInteger {
    public int mValue;

    public SynchronizedInteger(int initialValue) {
        set(initialValue);
    }

    public synchronized boolean compareUnequalAndSet(int unequalTest, int newValue) {
        if (this.mValue != unequalTest) {
            this.mValue = newValue;
            return true;
        }
        return false;
    }

    public synchronized void set(int value) {
        this.mValue = value;
    }
}
