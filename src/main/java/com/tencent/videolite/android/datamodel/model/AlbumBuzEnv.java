/*
 * Source-retention annotation that groups the int codes 1 to 5; it is discarded after compilation,
 * so it serves only source-level checks.
 */
package com.tencent.videolite.android.datamodel.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface AlbumBuzEnv {
    public static final int COMMUNITY_PUBLISHER = 3;
    public static final int GPAI_PUBLISHER = 2;
    public static final int SNAPSHOT_PUBLISHER = 5;
    public static final int UNIVERSAL_IMG_PICK = 4;
    public static final int UNKNOW = 1;
}
