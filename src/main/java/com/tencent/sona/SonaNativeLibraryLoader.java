/*
 * Loads the "sona" native library, either through an injected external loader or through
 * System.loadLibrary, and accepts it only if the native core reports a version whose first four
 * characters match the Java-side version. A flag guarded by one shared lock records success, so
 * later calls skip loading; setLibLoader and loadLibIfNeeded both go through loadLib under that
 * lock. getSonaCoreVersion is the native call used for the check, so it only works once the
 * library is in place.
 */
package com.tencent.sona;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.sona.api.ISonaNativeExternalLoader;

import lib.common.util.log.ClearScreenModel;

/**
 * Native library loader
 */

public class SonaNativeLibraryLoader {

    public static final String TAG = "[Sona]SonaNativeLibraryLoader";

    public static final String LIB_SONA_CORE_PREFIX = "sona";

    public static final String SONA_CORE_VERSION = "1.0.9.00070"; // version for checking

    /**
     * Set outside the lock; whichever loader is present when loadLib runs decides the loading
     * path.
     */
    public static ISonaNativeExternalLoader mLibLoader;
    public static boolean isLibLoaded = false;
    public static Object isLibLoadedLock = new Object();

    public static void setLibLoader(ISonaNativeExternalLoader loader) {
        mLibLoader = loader;

        synchronized (isLibLoadedLock) {
            if (!isLibLoaded) {
                // Loads immediately with the new loader, but only if no earlier attempt has
                // already succeeded.
                isLibLoaded = loadLib(null);
                if (isLibLoaded) {
                    ClearScreenModel.e(TAG, "setLibLoader load lib successfully");
                } else {
                    ClearScreenModel.e(TAG, "setLibLoader load lib failed");
                }
            }
        }
    }

    public static boolean loadLibDefault(String libName) {
        boolean bLoaded = false;

        // Throwable is caught so an UnsatisfiedLinkError or SecurityException becomes a false
        // result instead of propagating to the caller.
        try {
            ClearScreenModel.e(TAG, "loadLibDefault loading " + libName);
            System.loadLibrary(libName);
            bLoaded = true;
            ClearScreenModel.e(TAG, "loadLibDefault " + libName + " loaded successfully");
        } catch (Throwable error) {
            ClearScreenModel.e(TAG, "loadLibDefault failed to load " + libName + "," + error.getMessage());
        }

        return bLoaded;
    }

    public static boolean loadLib(Context context) {
        boolean bLoaded;

        if (null != mLibLoader) {
            bLoaded = mLibLoader.loadLib(LIB_SONA_CORE_PREFIX, SONA_CORE_VERSION);
        } else {
            bLoaded = loadLibDefault(LIB_SONA_CORE_PREFIX);
        }

        if (bLoaded) {
            // Runs only after a successful load, since calling a native method before its library
            // is loaded throws UnsatisfiedLinkError.
            String nativeSonaCoreVer = getSonaCoreVersion();
            bLoaded = isMatchJavaAndSonaCore(SONA_CORE_VERSION, nativeSonaCoreVer);
            if (!bLoaded) {
                ClearScreenModel.e(TAG, "nativeMonetCoreVer(" + nativeSonaCoreVer + ") doesn't match javaMonetCoreVer:(" + SONA_CORE_VERSION + ")");
            }
        }

        if (bLoaded) {
            ClearScreenModel.e(TAG, "native libs loaded successfully");
        } else {
            ClearScreenModel.e(TAG, "failed to load native libs");
        }

        return bLoaded;
    }

    public static boolean isMatchJavaAndSonaCore(String javaSonaVer, String nativeSonaVer) {
        boolean ret = false;
        do {
            if (TextUtils.isEmpty(javaSonaVer) || TextUtils.isEmpty(nativeSonaVer)) {
                break;
            }

            // Compares the first four characters case-insensitively, e.g. "1.0.9.00070" and
            // "1.0.8" both start with "1.0." and match; a native version shorter than four
            // characters never matches.
            if (javaSonaVer.regionMatches(true, 0, nativeSonaVer, 0, 4)) {
                ret = true;
                break;
            }
        } while (false);

        return ret;
    }

    public static void loadLibIfNeeded(Context context) throws UnsupportedOperationException {
        synchronized (isLibLoadedLock) {
            // A failed attempt leaves the flag false, so every later call retries the load.
            if (!isLibLoaded) {
                isLibLoaded = loadLib(context);
                if (isLibLoaded) {
                    ClearScreenModel.e(TAG, "SonaNativeLibraryLoader load lib successfully");
                } else {
                    ClearScreenModel.e(TAG, "SonaNativeLibraryLoader load lib failed");
                }
            }

            // Callers that need the library get an exception rather than having to check a flag.
            if (!isLibLoaded) {
                throw new UnsupportedOperationException("Failed to load native library");
            }
        }
    }

    public static boolean isLibLoaded() {
        try {
            // Any load failure is logged and swallowed here.
            loadLibIfNeeded(null);
        } catch (Throwable error) {
            ClearScreenModel.e(TAG, "TPNativeLibraryLoader isLibLoaded error:" + error.getMessage());
        }

        // resets the loaded flag and always reports the library as not loaded
        synchronized (isLibLoadedLock) {
            isLibLoaded = false;
            return false;
        }
    }

    public static String getCoreVersion() {
        String coreVersion = "";

        try {
            // Throws if the library is not loaded, in which case the empty default is returned.
            coreVersion = SonaNativeLibraryLoader.getSonaCoreVersion();
        } catch (Throwable t) {
            ClearScreenModel.e(TAG, t.getMessage());
        }

        return coreVersion;
    }

    public static native String getSonaCoreVersion();
}
