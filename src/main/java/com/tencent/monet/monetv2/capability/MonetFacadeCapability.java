/*
 * Static queries asking native code whether an alpha separate mode is supported for a format and
 * whether a TVM super-resolution type is supported. Each public method calls its native
 * counterpart and, when that method cannot be linked, logs an error and returns false, so callers
 * cannot tell an unsupported feature from an unavailable native library.
 */
package com.tencent.monet.monetv2.capability;

import util.monet.logging.internal.MonetLogger;

public abstract class MonetFacadeCapability {

    public static native boolean native_isAlphaSeparateModeSupported(int format);

    public static native boolean native_isTVMSuperResolutionTypeSupported(int superResolutionType);

    public static boolean isAlphaSeparateModeSupported(int format) {
        try {
            return native_isAlphaSeparateModeSupported(format);
        } catch (UnsatisfiedLinkError e) {
            MonetLogger.error("MonetFacadeCapability", "failed to isAlphaSeparateModeSupported,  message:"
                    + e.getMessage());
            return false;
        }
    }

    public static boolean isTVMSuperResolutionTypeSupported(int superResolutionType) {
        try {
            return native_isTVMSuperResolutionTypeSupported(superResolutionType);
        } catch (UnsatisfiedLinkError e) {
            MonetLogger.error("MonetFacadeCapability", "failed to isTVMSuperResolutionTypeSupported,  message:"
                    + e.getMessage());
            return false;
        }
    }

}
