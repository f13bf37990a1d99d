// Stand-in for TPDownloadProxyHelper of the player core SDK, which is not served: keeps the native library loader; no download proxy library is present, so no version and no cache is found.
package com.tencent.thumbplayer.core.downloadproxy.api;

public class TPDownloadProxyHelper {
    public interface NativeLibLoader {
        boolean loadLibrary(String module, String version);
    }

    private static NativeLibLoader sNativeLibLoader;

    public static java.lang.String getNativeLibVersion() { return null; }

    public static void setNativeLibLoader(NativeLibLoader loader) {
        sNativeLibLoader = loader;
    }

    public static long verifyOfflineCacheSync(java.lang.String path, int downloadType, java.lang.String fileId, java.lang.String fileKey) { return 0; }
}
