/*
 * An annotation that groups named int constants for DRM types, with no DRM value being -1 and the
 * others 0 and 2 through 4.
 */
package com.tencent.thumbplayer.api.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * SOURCE retention means the annotation is dropped at compile time, so nothing checks at runtime
 * that an int is one of these constants.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface TPDrmType {
    public static final int TP_DRM_TYPE_CHINADRM_2_0 = 3;
    public static final int TP_DRM_TYPE_CNTV_CHINADRM = 4;
    public static final int TP_DRM_TYPE_NONE = -1;
    public static final int TP_DRM_TYPE_UNITEND = 2;
    public static final int TP_DRM_TYPE_WIDEVINE = 0;
}
