/*
 * Holds three mutable static settings for login caching. The static initializer applies their
 * defaults only when no patch redirector is registered under class id 14815.
 */
package app.zalvetia.login;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class LoginCacheConfig {

    /**
     * This field is not final, so other code can change it at run time, and readers see whatever
     * value was last written.
     */
    public static long CACHE_EXPIRE_SECONDS;

    public static int LOGIN_MODE;
    public static int LOGIN_STATUS;

    public LoginCacheConfig() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14815, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    static {
        // 存在补丁时交由补丁处理，否则使用默认值
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14815, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2);
        } else {
            // 43200 seconds is 12 hours (43200 / 3600).
            CACHE_EXPIRE_SECONDS = 43200L;
            LOGIN_MODE = 0;
            LOGIN_STATUS = 1;
        }
    }
}
