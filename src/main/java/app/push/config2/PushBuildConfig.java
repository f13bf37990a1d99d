/*
 * Holds build constants for the push module as static finals; those with literal initializers are
 * compile-time constants that Java inlines into any class reading them, so a changed value reaches
 * callers only once they are recompiled. SIGNATURE alone is set during class initialization, after
 * an optional patch-redirect call, and it ends up null.
 */
package app.push.config2;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class PushBuildConfig {

    /**
     * 构建调试标志
     */
    public static final boolean DEBUG = false;

    /**
     * 应用包名
     */
    public static final String PACKAGE_NAME = "com.tencent.videolite.android.business.push";

    /**
     * 构建类型
     */
    public static final String BUILD_TYPE = "release";

    /**
     * 版本代码
     */
    public static final int VERSION_CODE = 301090;

    /**
     * 版本名称
     */
    public static final String VERSION_NAME = "3.1.9.25908";

    /**
     * Git 提交哈希
     */
    public static final String GIT_COMMIT = "0fdc6d8b3dcad044514a558d2c0d79ad07c911af";

    /**
     * 构建时间
     */
    public static final String BUILD_TIME = "2025-09-08,10:00:00";

    /**
     * 签名
     */
    public static final String SIGNATURE;

    static {
        // The redirector's return value is not used here, so SIGNATURE below is assigned null on
        // both paths.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(726, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2);
        }
        SIGNATURE = null;
    }

    /**
     * 构建特性标志
     */
    public static final boolean ENABLE_FEATURE = true;

    /**
     * 构建追踪标志
     */
    public static final boolean ENABLE_TRACE = false;

    /**
     * 构建严格模式标志
     */
    public static final boolean ENABLE_STRICT_MODE = false;

    /**
     * 构建调试工具标志
     */
    public static final boolean ENABLE_DEBUG_TOOLS = false;

    public PushBuildConfig() {
        // Offers construction to redirector id 726/1 and does nothing else; every member is
        // static, so an instance holds no state.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(726, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
