/*
 * Supplies display strings for service-term consent text in simplified Chinese, traditional
 * Chinese and English, assigned once in the static initializer unless a patch redirector handles
 * it instead. The three name arrays list the same three terms in the same order, so one index
 * picks a term in any of the languages.
 */
package com.cmic.gen.sdk;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * 各服务条款名称
 */
public class ServiceTermStrings {
    //简体中文服务条款名称
    public static String termNamesCn[];
    /**
     * Traditional Chinese names, index-aligned with termNamesCn.
     */
    public static String termNamesTw[];
    /**
     * English names, index-aligned with the two Chinese arrays.
     */
    public static String termNamesEn[];
    /**
     * The word for a service term, one entry per language in the order simplified Chinese,
     * traditional Chinese, English.
     */
    public static String termWords[];
    /**
     * Consent questions in the same language order as termWords; each ends with a newline so the
     * term names can follow on the next line.
     */
    public static String termPrompts[];

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14707, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1);
        } else {
            termNamesCn = new String[]{"中国移动认证服务条款","中国电信天翼账号服务条款","中国联通认证服务协议"};
            termNamesTw = new String[]{"中國移動認證服務條款","中國電信天翼賬號服務條款","中國聯通認證服務協議"};
            termNamesEn = new String[]{"China Mobile Authentication Service Term","China Telecom Esurfing Account Service Terms","China Unicom Certification Service Agreement"};
            termWords = new String[]{"服务条款","服務條款","Service Term"};
            termPrompts = new String[]{"是否已经阅读并同意以下服务条款?\n","是否已經閱讀並同意以下服務條款？\n","Service Have you read and agreed to the following terms of service?\n"};
        }
    }
}
