/*
 * Holds the string keys used for stored download data: two info-type names plus the column names
 * of a record table (RECORD_COL_*) and a video-info table (VINFO_COL_*). The two groups share the
 * strings "ext1", "ext2" and "record_id", so a key string alone does not tell which table it
 * belongs to.
 */
package com.tencent.qqlive.offlinedownloader.core.data;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class TDDataEnum {
    public static final String INFO_TYPE_OFFLINE_VIDEO = "offline_video_info_type";
    public static final String INFO_TYPE_RECORD = "record_info_type";
    public static final String RECORD_COL_CHARGE = "charge";
    public static final String RECORD_COL_CREATE_TIME = "create_time";
    public static final String RECORD_COL_DATA = "data";
    public static final String RECORD_COL_DEFINITION = "definition";
    public static final String RECORD_COL_ERR_CODE = "errcode";
    public static final String RECORD_COL_EXT1 = "ext1";
    public static final String RECORD_COL_EXT2 = "ext2";
    public static final String RECORD_COL_LAST_MOD_TIME = "last_modified_time";
    public static final String RECORD_COL_RECORD_ID = "record_id";
    public static final String RECORD_COL_STATE = "state";
    public static final String RECORD_COL_VID = "vid";
    public static final String VINFO_COL_EXT1 = "ext1";
    public static final String VINFO_COL_EXT2 = "ext2";
    public static final String VINFO_COL_RECORD_ID = "record_id";
    public static final String VINFO_COL_STORAGE_ID = "storage_id";
    public static final String VINFO_COL_VINFO = "vinfo";
    public static final String VINFO_COL_VINFO_TYPE = "vinfo_type";

    @Retention(RetentionPolicy.SOURCE)
    public @interface TDDataInfoType {
    }

    /**
     * Like each method and constructor of TDDownloadRecordHelper, TDDownloadRecordImpl and
     * TDOfflineVideoInfo, this constructor first asks PatchRedirectCenter for a redirector by
     * class number and method index. When one is returned, the call is handed to it and the normal
     * body is skipped.
     */
    public TDDataEnum() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(14492, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, (Object) this);
        }
    }
}
