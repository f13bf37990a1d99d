/*
 * Holds two sets of static strings, each assigned once in a class initializer: a nested holder
 * with the names used for an AES key and IV, and an outer string array. Each initializer first
 * asks the patch redirect center for a handler; when one is returned, it runs instead and the
 * values below are not assigned here.
 */
package com.cmic.gen.sdk;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class CodeTable {

    /**
     * AES密钥key和Iv变量名
     */
    public static final class CryptoKeys {
        public static String keyName;
        public static String ivName;

        static {
            // When a redirector exists, keyName and ivName are not assigned by this block and
            // remain null unless the redirector sets them.
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14703, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1);
            } else {
                keyName = "aes_key";
                ivName = "aes_iv";
            }
        }
    }

    public static String[] codeTable;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14704, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1);
        } else {
            codeTable = new String[]{"120", "0", "196", "1", "213", "2", "2"};
        }
    }
}
