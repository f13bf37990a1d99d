/*
 * Holds fixed build metadata as public static final values. The static initializer and the
 * constructor each ask PatchRedirectCenter for a redirector first, and call it when one is
 * returned.
 */
package app.route;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class BuildInfo {
    public static final String APPLICATION_ID = "com.tencent.videolite.android.component.literoute";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 301090;
    public static final String VERSION_NAME = "3.1.9.25908";
    public static final String BUILD_TIME = "2025-09-08,10:00:00";
    public static final String GIT_COMMIT = "0fdc6d8b3dcad044514a558d2c0d79ad07c911af";
    public static final boolean IS_STABLE = true;
    public static final boolean IS_TEST_ENV = false;
    public static final boolean IS_DEBUG = false;
    public static final boolean IS_DEBUGGABLE = false;
    public static final boolean IS_PLUGIN_ENABLED = false;
    public static final String EXTRA_INFO;

    static {
        // The redirector call for index 2 runs before EXTRA_INFO is assigned.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10538, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2);
        }
        // Because this is assigned in a static block, EXTRA_INFO is not a compile-time constant.
        // Callers therefore read it at run time, while the literal fields above are inlined into
        // them.
        EXTRA_INFO = null;
    }

    public BuildInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10538, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
