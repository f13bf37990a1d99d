/*
 * Holds build metadata as static constants. The String, int and boolean fields set from literals
 * are compile-time constants, so Java copies their values into readers such as
 * HomeActivityStateImpl, and those readers must be rebuilt when a value changes. OPTIONAL_TAG is
 * the one field set in the static block and read at run time.
 */
package app.eventbus.index;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * 构建元数据配置。
 */
public final class AppBuildConfig {
    public AppBuildConfig() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11721, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    public static final String PACKAGE_NAME = "com.tencent.videolite.android";
    public static final int    VERSION_CODE = 301090;
    public static final String VERSION_NAME = "3.1.9.25908";
    public static final String BUILD_TYPE   = "release";
    public static final boolean DEBUG       = false;

    public static final String COMMIT_HASH = "0fdc6d8b3dcad044514a558d2c0d79ad07c911af";
    public static final String BUILD_TIME  = "2025-09-08,10:00:00";

    /**
     * Java needs a static final field assigned exactly once on every path, so both branches of the
     * static block assign it, each to null.
     */
    public static final String OPTIONAL_TAG;

    public static final boolean FEATURE_ENABLED = true;
    public static final boolean DEV_MODE        = false;
    public static final boolean LOG_ENABLED     = false;
    public static final boolean STRICT_MODE     = false;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11721, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2);
            OPTIONAL_TAG = null;
        } else {
            OPTIONAL_TAG = null;
        }
    }
}
