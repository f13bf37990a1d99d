// Stand-in for the native bitmap-memory hook library's JNI entry points (libnative_hook, not served): no native code is loaded, so startHook reports failure and no hook is installed.
package com.example.native_hook.shadowhook;

public class NativeHandler {

    public static void init() {
    }

    public static int startHook() {
        return 0;
    }

    public static int nativeHookJavaPixelRef(int sdkInt) {
        return -1;
    }

    public static int nativeHookNewNonMovableArray(int sdkInt) {
        return -1;
    }

    public static int nativeHookAddressOf(int sdkInt) {
        return -1;
    }

    public static int nativeHookDeleteWeakGlobalRef(int sdkInt) {
        return -1;
    }

    public static void nativeUnHook() {
    }

    public static void onAppExit() {
    }
}
