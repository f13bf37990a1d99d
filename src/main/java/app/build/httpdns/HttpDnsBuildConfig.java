/*
 * Holds fixed build metadata for one app variant: application id, build type, version fields and
 * feature flags. It also holds a PATCH_INFO field set when the class loads. Both the static
 * initializer and the constructor first look up a patch redirector, and they call it when one is
 * registered.
 */
package app.build.httpdns;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class HttpDnsBuildConfig {
    public static final String APPLICATION_ID = "com.example.tvapp.app.androidp.httpdns";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    /**
     * This field is assigned in the static block, not inline, so it is not a compile-time constant
     * and callers read it at run time. It ends up null on both branches.
     */
    public static final String PATCH_INFO;
    public static final int VERSION_CODE = 301090;
    public static final String VERSION_NAME = "3.1.9.25908";
    public static final String GIT_COMMIT_HASH = "0fdc6d8b3dcad044514a558d2c0d79ad07c911af";
    public static final String BUILD_DATE = "2025-09-08,10:00:00";
    public static final boolean ENABLE_TRACING = true;
    public static final boolean ENABLE_CRASH_REPORT = false;
    public static final boolean ENABLE_DEBUG_LOGS = false;
    public static final boolean ENABLE_STRICT_MODE = false;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10507, (short) 2);
        // Each branch must assign the final field so that it is definitely assigned on every path.
        // The redirector branch only adds the call before that assignment.
        if (redirector != null) {
            redirector.redirect((short) 2);
            PATCH_INFO = null;
        } else {
            PATCH_INFO = null;
        }
    }

    public HttpDnsBuildConfig() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10507, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, (Object) this);
        }
    }
}
