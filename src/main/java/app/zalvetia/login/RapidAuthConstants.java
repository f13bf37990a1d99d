/*
 * Collects the URLs, request parameter names, JSON field names and short key strings for a
 * rapid-auth and account-init flow. Final constants are fixed at compile time. The non-final
 * statics, including the two init URLs built from BASE_URL, get their defaults in the static
 * initializer only when no patch redirector is registered under class id 14817. When a redirector
 * exists, the static initializer calls it with index 2 and assigns none of those fields itself.
 */
package app.zalvetia.login;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class RapidAuthConstants {

    public static final int CODE_SUCCESS = 0;

    public static final String BASE_URL = "https://yun.tim.qq.com/";
    /**
     * BASE_URL is a compile-time constant, so BASE_URL_BACKUP is one too and always equals it.
     */
    public static final String BASE_URL_BACKUP = BASE_URL;
    /**
     * The query string ends in "sdkappid=" with no value attached.
     */
    public static final String PATH_RAPID_AUTH_INIT = "/v5/rapidauth/init?sdkappid=";
    public static final String PATH_ACCOUNT_INIT = "/flash/accountInit/v4";

    public static final String PARAM_CLIENT = "client";
    public static final String PARAM_VERSION = "version";
    public static final String PARAM_DEVICE = "device";
    public static final String PARAM_PACKAGE_NAME = "packageName";
    public static final String PARAM_PACKAGE_SIGN = "packageSign";
    public static final String PARAM_R1 = "r1";
    public static final String PARAM_R3 = "r3";
    public static final String PARAM_R4 = "r4";
    public static final String PARAM_R5 = "r5";
    /**
     * PARAM_R5_ALT holds the same "r5" as PARAM_R5, so both name one parameter.
     */
    public static final String PARAM_R5_ALT = "r5";
    public static final String PARAM_R6 = "r6";
    public static final String PARAM_R7 = "r7";
    public static final String PARAM_R8 = "r8";
    public static final String PARAM_R9 = "r9";
    public static final String PARAM_RA = "ra";
    public static final String PARAM_RB = "rb";
    public static final String PARAM_RC = "rc";
    public static final String PARAM_RD = "rd";
    public static final String PARAM_RH = "rh";
    public static final String PARAM_RI = "ri";
    public static final String PARAM_RJ = "rj";
    public static final String PARAM_RK = "rk";
    public static final String PARAM_RM = "rm";
    public static final String PARAM_RN = "rn";
    public static final String PARAM_RO = "ro";
    public static final String PARAM_RP = "rp";
    public static final String PARAM_RQ = "rq";
    public static final String PARAM_RS = "rs";
    public static final String PARAM_RT = "rt";
    public static final String PARAM_RU = "ru";
    public static final String PARAM_RW = "rw";
    public static final String PARAM_RX = "rx";
    public static final String PARAM_RY = "ry";
    public static final String PARAM_RZ = "rz";
    public static final String PARAM_SC = "sc";
    public static final String PARAM_S1 = "s1";
    public static final String PARAM_I1 = "i1";
    public static final String PARAM_S2 = "s2";
    public static final String PARAM_APP_ID = "appId";
    public static final String PARAM_I2 = "i2";
    public static final String PARAM_RANDOMS = "randoms";
    public static final String PARAM_I3 = "i3";
    public static final String PARAM_I5 = "i5";
    public static final String PARAM_I6 = "i6";
    public static final String PARAM_I7 = "i7";
    public static final String PARAM_I8 = "i8";
    public static final String PARAM_I9 = "i9";
    public static final String PARAM_A7 = "a7";
    public static final String PARAM_A8 = "a8";
    public static final String PARAM_AB = "ab";
    public static final String PARAM_AC = "ac";
    public static final String PARAM_A5 = "a5";


    /**
     * RAPID_AUTH_INIT_URL: 初始化接口地址
     * <p>
     * ACCOUNT_INIT_URL：账户初始化接口地址
     */
    public static String RAPID_AUTH_INIT_URL;
    /**
     * This field is assigned only in the static initializer, so on the redirect branch it is null
     * unless the redirect sets it.
     */
    public static String ACCOUNT_INIT_URL;

    /**
     * Like the other non-final JSON names, these stay null on the redirect branch unless set
     * there, and any lookup using them would then pass a null key.
     */
    public static String JSON_TOKEN;
    public static String JSON_RESULT_CODE;
    public static String JSON_DESC;

    // 日志接口地址
    public static final String URL_RAPID_AUTH_LOG = BASE_URL + "v5/rapidauth/log?sdkappid=";

    // json 字段名
    public static String JSON_TRACE_ID;
    public static String JSON_INNER_CODE;
    public static String JSON_INNER_DESC;
    public static String JSON_MESSAGE;

    public static String JSON_RESULT;
    public static String JSON_MSG;
    public static String JSON_DATA;
    public static String JSON_ACCESS_CODE;
    public static String JSON_FAKE_MOBILE;
    public static String JSON_GW_AUTH;

    /**
     * PREFIX_U, PREFIX_T and PREFIX_M each default to one letter followed by a comma, for example
     * "u,", while SUFFIX_A defaults to "A".
     */
    public static String PREFIX_U;
    public static String PREFIX_T;
    public static String PREFIX_M;
    public static String SUFFIX_A;
    /**
     * The KEY_ fields default to short lowercase strings of two or three letters, such as "ap" and
     * "nlt".
     */
    public static String KEY_AP;
    public static String KEY_TK;
    public static String KEY_AU;
    public static String KEY_DD;
    public static String KEY_UD;
    public static String KEY_VS;
    public static String KEY_TP;
    public static String KEY_NLT;

    public RapidAuthConstants() {
        // Class id 14817 with index 1 sends construction to the redirector; without one, the
        // constructor has no effect.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14817, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    static {
        // 存在补丁时交由补丁处理，否则使用默认值
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14817, (short) 2);
        // The redirect receives only the index, since no instance exists during static setup.
        if (redirector != null) {
            redirector.redirect((short) 2);
        } else {
            // Concatenation runs at class initialization, so each URL is BASE_URL followed
            // directly by its path constant, with no separator added or removed.
            RAPID_AUTH_INIT_URL = BASE_URL + PATH_RAPID_AUTH_INIT;
            ACCOUNT_INIT_URL = BASE_URL + PATH_ACCOUNT_INIT;
            JSON_TOKEN = "token";
            JSON_RESULT_CODE = "resultCode";
            JSON_DESC = "desc";
            JSON_TRACE_ID = "traceId";
            JSON_INNER_CODE = "innerCode";
            JSON_INNER_DESC = "innerDesc";
            JSON_MESSAGE = "message";
            JSON_RESULT = "result";
            JSON_MSG = "msg";
            JSON_DATA = "data";
            JSON_ACCESS_CODE = "accessCode";
            JSON_FAKE_MOBILE = "fakeMobile";
            JSON_GW_AUTH = "gwAuth";
            PREFIX_U = "u,";
            PREFIX_T = "t,";
            PREFIX_M = "m,";
            SUFFIX_A = "A";
            KEY_AP = "ap";
            KEY_TK = "tk";
            KEY_AU = "au";
            KEY_DD = "dd";
            KEY_UD = "ud";
            KEY_VS = "vs";
            KEY_TP = "tp";
            KEY_NLT = "nlt";
        }
    }
}
