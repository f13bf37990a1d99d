/*
 * Names the login tasks and loggers as string constants and keeps two mutable flags. The static
 * initializer sets both flags to false only when no patch redirector is registered under class id
 * 16816.
 */
package app.zalvetia.login;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class LoginTaskNames {

    /**
     * Unlike the name constants, these flags are read at run time and can be changed after class
     * setup.
     */
    public static boolean LOGGING_ENABLED;
    public static boolean TASK_ENABLED;

    public static final String EXCEPTION_LOGIN_TASK = "ExceptionLoginTask";
    public static final String ACTIVITY_LIFECYCLE_LOGIN_TASK = "ActivityLifecycleLoginTask";
    public static final String PROCESS_LOGIN_LOGGER = "ProcessLoginLogger";
    public static final String NETWORK_LOGIN_LOGGER = "NetworkLoginLogger";
    public static final String CHECK_PERMISSION_LOGIN_TASK = "CheckPermissionLoginTask";
    public static final String CHECK_AUTH_ENABLE_LOGIN_TASK = "CheckAuthEnableLoginTask";
    public static final String PRE_FETCH_DNS_LOGIN_TASK = "PreFetchDnsLoginTask";
    public static final String LOG_INFO_LOGIN_TASK = "LogInfoLoginTask";
    public static final String UI_LOGIN_TASK = "UILoginTask";

    public LoginTaskNames() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14816, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    static {
        // 存在补丁时交由补丁处理，否则使用默认值
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14816, (short) 2);
        // When a redirector exists, the defaults are not written here. Java's zero value for
        // boolean fields still leaves both false until something assigns them.
        if (redirector != null) {
            redirector.redirect((short) 2);
        } else {
            LOGGING_ENABLED = false;
            TASK_ENABLED = false;
        }
    }
}
