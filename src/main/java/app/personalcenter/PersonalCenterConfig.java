/*
 * Holds build metadata, a debug switch, feature flags and a channel value as static constants. All
 * but CHANNEL are compile-time constants. CHANNEL is set in the static initializer, after an
 * optional redirect call for class id 150.
 */
package app.personalcenter;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * 个人中心配置
 */
public final class PersonalCenterConfig {

    /** 基础配置 */
    public static final String PACKAGE_NAME = "com.tencent.videolite.android.business.personalcenter";
    public static final int VERSION_CODE = 301090;
    public static final String VERSION_NAME = "3.1.9.25908";
    public static final String BUILD_TYPE = "release";
    public static final String COMMIT_HASH = "0fdc6d8b3dcad044514a558d2c0d79ad07c911af";
    public static final String BUILD_TIME = "2025-09-08,10:00:00";
    
    /** 环境配置 */
    public static final boolean DEBUG_ENABLED = false;

    /** 功能开关配置 */
    public static final boolean ENABLE_FEATURE_ONE = true;
    /**
     * javac inlines primitive and String finals that have constant initializers into the calling
     * classes, so after changing one of these the callers must be recompiled.
     */
    public static final boolean ENABLE_FEATURE_TWO = false;
    public static final boolean ENABLE_FEATURE_THREE = false;
    public static final boolean ENABLE_FEATURE_FOUR = false;

    /** 渠道配置 */
    public static final String CHANNEL;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(150, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2);
        }
        // A blank static final must be assigned exactly once, so this assignment runs whether or
        // not a redirector was found.
        CHANNEL = null;
    }

    public PersonalCenterConfig() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(150, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
