/*
 * Defines the string keys used as client key names, each "cl_jm_" followed by a letter and a
 * digit, plus a file key and a phone key. Every key is a compile-time constant except KEY_A1,
 * which the static initializer sets to "cl_jm_a1" only when no patch redirector is registered for
 * the class. The constructor and the static initializer both ask PatchRedirectCenter for a
 * redirector under class id 14818. They use index 1 for construction and index 2 for static setup,
 * and they delegate to the redirector when one is present.
 */
package app.zalvetia.login;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class ClientKeyConstants {

    /**
     * These are final literals, so Java inlines them into the classes that use them at compile
     * time, and changing a value means recompiling those users.
     */
    public static final String CLIENT_KEY_A2 = "cl_jm_a2";
    public static final String CLIENT_KEY_A3 = "cl_jm_a3";
    public static final String CLIENT_KEY_A4 = "cl_jm_a4";
    public static final String CLIENT_KEY_A5 = "cl_jm_a5";
    public static final String CLIENT_KEY_A6 = "cl_jm_a6";
    public static final String CLIENT_KEY_A7 = "cl_jm_a7";
    public static final String CLIENT_KEY_A8 = "cl_jm_a8";
    public static final String CLIENT_KEY_A9 = "cl_jm_a9";
    public static final String CLIENT_KEY_B1 = "cl_jm_b1";
    public static final String CLIENT_KEY_B2 = "cl_jm_b2";
    public static final String CLIENT_KEY_B3 = "cl_jm_b3";
    public static final String CLIENT_KEY_B4 = "cl_jm_b4";
    public static final String CLIENT_KEY_B5 = "cl_jm_b5";
    public static final String CLIENT_KEY_B6 = "cl_jm_b6";
    public static final String CLIENT_KEY_B7 = "cl_jm_b7";
    public static final String CLIENT_KEY_B8 = "cl_jm_b8";
    public static final String CLIENT_KEY_B9 = "cl_jm_b9";
    public static final String CLIENT_KEY_C1 = "cl_jm_c1";
    public static final String CLIENT_KEY_C2 = "cl_jm_c2";
    public static final String CLIENT_KEY_C3 = "cl_jm_c3";
    public static final String CLIENT_KEY_C4 = "cl_jm_c4";
    public static final String CLIENT_KEY_C5 = "cl_jm_c5";
    public static final String CLIENT_KEY_C6 = "cl_jm_c6";
    public static final String CLIENT_KEY_C7 = "cl_jm_c7";
    public static final String CLIENT_KEY_C9 = "cl_jm_c9";
    public static final String CLIENT_KEY_D1 = "cl_jm_d1";
    public static final String CLIENT_KEY_D2 = "cl_jm_d2";
    public static final String CLIENT_KEY_D3 = "cl_jm_d3";
    public static final String CLIENT_KEY_D4 = "cl_jm_d4";
    public static final String CLIENT_KEY_D5 = "cl_jm_d5";
    public static final String CLIENT_KEY_D6 = "cl_jm_d6";
    public static final String CLIENT_KEY_D7 = "cl_jm_d7";
    public static final String CLIENT_KEY_D8 = "cl_jm_d8";
    public static final String CLIENT_KEY_D9 = "cl_jm_d9";
    public static final String CLIENT_KEY_E1 = "cl_jm_e1";
    public static final String CLIENT_KEY_E2 = "cl_jm_e2";
    public static final String CLIENT_KEY_E3 = "cl_jm_e3";
    public static final String CLIENT_KEY_E4 = "cl_jm_e4";
    public static final String CLIENT_KEY_E5 = "cl_jm_e5";
    public static final String CLIENT_KEY_E6 = "cl_jm_e6";
    public static final String CLIENT_KEY_E7 = "cl_jm_e7";
    public static final String CLIENT_KEY_E8 = "cl_jm_e8";
    public static final String CLIENT_KEY_E9 = "cl_jm_e9";
    public static final String CLIENT_KEY_F1 = "cl_jm_f1";
    public static final String CLIENT_KEY_F2 = "cl_jm_f2";
    public static final String CLIENT_KEY_F3 = "cl_jm_f3";
    public static final String CLIENT_KEY_F4 = "cl_jm_f4";
    public static final String CLIENT_KEY_F5 = "cl_jm_f5";
    public static final String CLIENT_KEY_F6 = "cl_jm_f6";
    public static final String CLIENT_KEY_F7 = "cl_jm_f7";
    /**
     * FILE_KEY shares the "cl_jm_" prefix but ends in a word rather than a letter-digit pair, and
     * SECURITY_PHONE_KEY has no prefix at all.
     */
    public static final String FILE_KEY = "cl_jm_file";
    public static final String CLIENT_KEY_F8 = "cl_jm_f8";
    public static final String SECURITY_PHONE_KEY = "securityphone";

    /**
     * This field is not final, so it is assigned at class initialization and not inlined. It stays
     * null if the static initializer takes the redirect branch and nothing there assigns it.
     */
    public static String KEY_A1;

    public ClientKeyConstants() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14818, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    static {
        // 存在补丁时交由补丁处理，否则使用默认值
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14818, (short) 2);
        // Index 2 is the static-setup slot, and redirect gets no target object because no instance
        // exists yet.
        if (redirector != null) {
            redirector.redirect((short) 2);
        } else {
            KEY_A1 = "cl_jm_a1";
        }
    }
}
