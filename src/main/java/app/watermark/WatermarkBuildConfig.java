/*
 * Compile-time build constants for the watermark module: identifier, channel, version data,
 * feature switches and a debug switch, all inlined into callers when they are compiled. EXTRA_INFO
 * alone is set at class load. Both class load and construction first consult a PatchRedirectCenter
 * redirector under class id 9973.
 */
package app.watermark;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * 构建时生成的配置常量
 */
public final class WatermarkBuildConfig {
    // 应用标识
    public static final String APP_ID = "com.pelvania.watermark";

    // 构建类型
    public static final String BUILD_CHANNEL = "release";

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

    // 调试开关
    public static final boolean DEBUG_ENABLED = false;

    // 额外信息（可选）
    public static final String EXTRA_INFO;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9973, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2);
        }
        // This is assigned after the redirector call whether or not one was returned, so
        // EXTRA_INFO ends up null.
        EXTRA_INFO = null;
    }

    public WatermarkBuildConfig() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9973, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
