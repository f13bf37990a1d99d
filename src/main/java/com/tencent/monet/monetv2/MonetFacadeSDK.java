/*
 * Static facade over native SDK entry points: each public method forwards to its native_
 * counterpart and turns an UnsatisfiedLinkError into an error logged through MonetLogger, so an
 * unloaded native library does not crash the caller. initSDK reports that case as false, while the
 * void wrappers give callers no sign of failure. addMonetConfig maps two known config names to
 * native integer codes. The class is abstract with only static members, so it is used without
 * instances.
 */
package com.tencent.monet.monetv2;

import android.content.Context;

import com.tencent.monet.api.IMonetLogListener;
import com.tencent.monet.api.config.MonetConfig;

import util.monet.logging.internal.MonetLogger;

public abstract class MonetFacadeSDK {

    public static native void native_setExternalLibPath(String s);

    public static native void native_addMonetConfig(int s, MonetConfig config);

    public static native void native_setLogListener(IMonetLogListener logListener);

    public static native void native_enableDebug(boolean isDebug);

    public static native boolean native_initSDK(Context context);

    public static void setLogListener(IMonetLogListener l) {
        try {
            native_setLogListener(l);
        } catch (UnsatisfiedLinkError e) {
            MonetLogger.error("MonetFacadeSDK", "failed to setLogListener,  message:" + e.getMessage());
        }
    }

    public static void setExternalLibPath(String s) {
        try {
            native_setExternalLibPath(s);
        } catch (UnsatisfiedLinkError e) {
            MonetLogger.error("MonetFacadeSDK", "failed to setExternalLibPath,  message:" + e.getMessage());
        }
    }

    /**
     * Only UnsatisfiedLinkError is caught here; any other error from native code still reaches the
     * caller.
     */
    public static void addMonetConfig(String name, MonetConfig c) {
        // Matching is exact and case-sensitive: "CROP_INFO_CONFIG" goes to code 0 and
        // "TVM_SHARED_TEXTURE_CONFIG" to code 1. A null or unknown name makes no native call and
        // logs nothing, because equals is invoked on the literal.
        if ("CROP_INFO_CONFIG".equals(name)) {
            try {
                native_addMonetConfig(0, c);
            } catch (UnsatisfiedLinkError e) {
                MonetLogger.error("MonetFacadeSDK", "failed to addMonetConfig,  message:" + e.getMessage());
            }
        } else if ("TVM_SHARED_TEXTURE_CONFIG".equals(name)) {
            try {
                native_addMonetConfig(1, c);
            } catch (UnsatisfiedLinkError e) {
                MonetLogger.error("MonetFacadeSDK", "failed to addMonetConfig,  message:" + e.getMessage());
            }
        }
    }

    public static void enableDebug(boolean isDebug) {
        try {
            native_enableDebug(isDebug);
        } catch (UnsatisfiedLinkError e) {
            MonetLogger.error("MonetFacadeSDK", "failed to enableDebug,  message:" + e.getMessage());
        }
    }

    public static boolean initSDK(Context context) {
        try {
            return native_initSDK(context);
        } catch (UnsatisfiedLinkError e) {
            MonetLogger.error("MonetFacadeSDK", "failed to initSDK,  message:" + e.getMessage());
            // False here means the native method could not be linked, not that native
            // initialization itself reported failure.
            return false;
        }

    }
}
