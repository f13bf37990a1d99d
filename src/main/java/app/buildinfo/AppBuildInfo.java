/*
 * Compile-time constants describing the app build: identifiers, build type, version data and four
 * feature switches, all read statically by callers. Only EXTRA_INFO is assigned at class load.
 * Class load and construction each first hand control to a PatchRedirectCenter redirector under
 * class id 16591 when one exists.
 */
package app.buildinfo;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * 构建信息类
 * 提供应用构建时的关键信息
 */
public final class AppBuildInfo {
    // 构建类型标识
    public static final boolean IS_DEBUG = false;
    /**
     * As constant expressions these values are inlined into callers when they are compiled, so
     * changing one means rebuilding those callers.
     */
    public static final boolean IS_RELEASE_FLAG = false;

    // 应用标识
    public static final String APPLICATION_ID = "com.pelvania.yangshipin.app.androidp";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR_SUFFIX = "_default"; // 产品风味后缀

    // 版本信息
    public static final int VERSION_CODE = 301090;
    public static final String VERSION_NAME = "3.1.9.25908";
    public static final String COMMIT_HASH = "0fdc6d8b3dcad044514a558d2c0d79ad07c911af";
    public static final String BUILD_TIME = "2025-09-08,10:00:00";

    // 功能开关
    public static final boolean FEATURE_A_ENABLED = true;
    public static final boolean FEATURE_B_ENABLED = false;
    public static final boolean FEATURE_C_ENABLED = false;
    public static final boolean FEATURE_D_ENABLED = false;

    // 额外信息
    public static final String EXTRA_INFO;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16591, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2);
        }
        // This runs whether or not a redirector was returned, so EXTRA_INFO ends up null once
        // class initialization finishes.
        EXTRA_INFO = null;
    }

    public AppBuildInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16591, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
