/*
 * Holds fixed build flags and identifiers as constants; only BUILD_TAG is set at class load, after
 * the patch redirector under class id 9985 has had a chance to run.
 */
package app.album;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class BuildInfo {
    /**
     * Java inlines compile-time constants like this into the code that reads them, so a changed
     * value reaches only code rebuilt against it; BUILD_TAG, set in the static block, is not
     * inlined.
     */
    public static final boolean IS_DEBUG = false;
    public static final String PACKAGE_NAME = "com.tencent.videolite.android.basiccomponent";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 301090;
    public static final String VERSION_NAME = "3.1.9.25908";
    public static final String COMMIT_HASH = "0fdc6d8b3dcad044514a558d2c0d79ad07c911af";
    public static final String BUILD_TIME = "2025-09-08,10:00:00";
    public static final boolean IS_OFFICIAL = true;
    public static final String BUILD_TAG;

    public static final boolean IS_LOG_ENABLED = false;
    public static final boolean IS_TEST_MODE = false;
    public static final boolean IS_MOCK_ENABLED = false;


    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9985, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2);
        }
        // Runs whether or not a redirector exists, because a final static field must be assigned
        // exactly once during class initialization; it is left null.
        BUILD_TAG = null;
    }

    public BuildInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9985, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
