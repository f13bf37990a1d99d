/*
 * Gathers the SDK's fixed build settings, hosts, base URLs, app key and public key as compile-time
 * constants. Only the constructor runs code, and it hands control to a patch redirector when one
 * is registered.
 */
package app.zalvetia;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * SDK 配置参数
 */
public final class SdkConfig {

    public static final boolean DEBUG = false;
    public static final String PACKAGE_NAME = "com.zalvetia.sdk";

    @Deprecated
    public static final String PACKAGE_NAME_LEGACY = "com.zalvetia.sdk";

    public static final String BUILD_TYPE = "release";
    public static final String EMPTY_SUFFIX = "";
    public static final int VERSION_CODE = 2366;
    public static final String VERSION_NAME = "2.3.6.6";

    /**
     * SDK 的 HOST 配置信息。
     */
    public static final String HOST = "yun.tim.qq.com";
    /**
     * All four host constants hold the same literal, so editing one leaves the other three
     * unchanged.
     */
    public static final String FALLBACK_HOST = "yun.tim.qq.com";
    public static final String AUTH_HOST = "yun.tim.qq.com";
    public static final String LOG_HOST = "yun.tim.qq.com";
    public static final String APP_KEY = "YOUR_APP_KEY";

    /**
     * SDK 的 BaseUrl 配置信息。
     */
    public static final String BASE_URL = "https://yun.tim.qq.com/";

    public static final String EXTRA_URL = "";

    public static final String HTTPS_SCHEME = "https://";

    public static final String BASE_URL_ALT = "https://yun.tim.qq.com/";

    public static final String PUBLIC_KEY = "0MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBAJaqWkyQhbQ6EbYBFaxhfblDc3wmzSV27D/CncV6b1dG9DW/9rPqKLP9TvpcxA8OTgQR/WZ1YKwtcHJurR83spkCAwEAAQ==";


    public SdkConfig() {
        // Looks up a redirector under class id 14812 with method index 1. When one exists, the new
        // instance is passed to it; otherwise construction does nothing more.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14812, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
