/*
 * Holds build constants for the download module, such as debug switches, build type and version
 * numbers. Fields set from literals are compile-time constants in Java, so code that reads them
 * keeps the old value until that code is rebuilt.
 */
package app.download;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class DownloadBuildConfig {
    /**
     * Unlike the other fields, this one is not a compile-time constant. It is assigned in the
     * static block, and both branches of that block set it to null.
     */
    public static final String BUILD_SIGNATURE;
    public static final boolean DEBUG = false;
    public static final boolean IS_DEBUG_LOG = false;
    public static final boolean IS_OFFICIAL = true;
    public static final boolean IS_PROFILING = false;
    public static final boolean IS_TEST_MODE = false;
    public static final String PACKAGE_NAME = "com.tencent.videolite.android.download";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 301090;
    public static final String VERSION_NAME = "3.1.9.25908";
    public static final String COMMIT_HASH = "0fdc6d8b3dcad044514a558d2c0d79ad07c911af";
    public static final String BUILD_TIME = "2025-09-08,10:00:00";


    static {
        // When a redirector is registered for this class, its static hook runs first. Because the
        // field is final, each branch must still assign it exactly once.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10417, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2);
            BUILD_SIGNATURE = null;
        } else {
            BUILD_SIGNATURE = null;
        }
    }

    public DownloadBuildConfig() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10417, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
