/*
 * Defines integer ids for optional settings, each tagged through TDEnumConfig with a string key.
 * Each name carries the value type as STRING, LONG or BOOL. TDOptionalId marks parameters, methods
 * or fields that hold one of these ids.
 */
package com.tencent.qqlive.offlinedownloader.api;

import com.tencent.qqlive.offlinedownloader.annotation.TDEnumConfig;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public class TDOptionalEnum {

    /**
     * Source retention means the marker is dropped from compiled classes, so nothing checks it at
     * runtime.
     */
    @Target({ElementType.PARAMETER, ElementType.METHOD, ElementType.FIELD})
    @Retention(RetentionPolicy.SOURCE)
    public @interface TDOptionalId {
    }

    @TDEnumConfig("upc")
    public static final int OPTION_ID_STRING_UPC = 1;

    @TDEnumConfig("upc_state")
    public static final int OPTION_ID_LONG_UPC_STATE = 2;

    @TDEnumConfig("login_cookie")
    public static final int OPTION_ID_STRING_LOGIN_COOKIE = 3;

    @TDEnumConfig("try_accelerate")
    public static final int OPTION_ID_BOOL_TRY_ACCELERATE = 4;

    @TDEnumConfig("is_vip")
    public static final int OPTION_ID_BOOL_IS_VIP = 5;

    /**
     * The ids are not contiguous: 1 to 5 come first, then this group starts at 11 and runs to 15.
     */
    @TDEnumConfig("video_storage")
    public static final int OPTION_ID_STRING_VIDEO_STORAGE = 11;

    @TDEnumConfig("max_simultaneous_downloads")
    public static final int OPTION_ID_LONG_MAX_SIMULTANEOUS_DOWNLOADS = 12;

    @TDEnumConfig("play_while_downloading")
    public static final int OPTION_ID_BOOL_PLAY_WHILE_DOWNLOADING = 13;

    @TDEnumConfig("enable_mobile_network_download")
    public static final int OPTION_ID_BOOL_ENABLE_MOBILE_NETWORK_DOWNLOAD = 14;

    @TDEnumConfig("enable_download")
    public static final int OPTION_ID_BOOL_ENABLE_DOWNLOAD = 15;

}
