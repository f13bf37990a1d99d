/*
 * A Runnable that checks the p3 throwing key first, then its "_N" corruption variant.
 */
package com.tencent.rfix.loader.safemode;

public final class CrashMakerP3Task implements Runnable {

    @Override
    public void run() {
        CrashMaker.testCrash("key_safe_mode_p3", "key_safe_mode_p3_N");
    }
}
