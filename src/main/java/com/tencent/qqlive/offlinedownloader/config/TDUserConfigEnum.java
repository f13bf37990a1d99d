/*
 * Names the string keys used as user parameter keys in TDUserConfig. The BOOL, LONG or STRING word
 * in each constant's name pairs it with the getUserParamBool, getUserParamLong or
 * getUserParamString getter. Nothing here checks that a key is actually stored with that type.
 */
package com.tencent.qqlive.offlinedownloader.config;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class TDUserConfigEnum {
    public static final String USER_CONFIG_BOOL_DOWNLOAD_ALLOWED = "user_download_allowed";
    public static final String USER_CONFIG_BOOL_IS_VIP = "user_is_vip";
    public static final String USER_CONFIG_BOOL_MAX_SIMULTANEOUS_DOWNLOADS = "max_simultaneous_downloads";
    public static final String USER_CONFIG_BOOL_MOBILE_DOWNLOAD_ALLOWED = "user_mobile_download_allowed";
    public static final String USER_CONFIG_LONG_UPC_STATE = "user_upc_state";
    public static final String USER_CONFIG_STRING_COOKIE = "user_cookie";
    public static final String USER_CONFIG_STRING_UPC = "user_upc";

    public TDUserConfigEnum() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14460, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    /**
     * SOURCE retention means the compiler discards this annotation, so it marks key parameters
     * only for readers and source tools and has no effect at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface TDUserConfigKey {

    }
}
