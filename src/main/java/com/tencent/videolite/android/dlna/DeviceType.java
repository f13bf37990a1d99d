package com.tencent.videolite.android.dlna;

/**
 * The TV brands CCTVDlnaManager tells apart from a cast device; UNKNOWN for any other device.
 */
public enum DeviceType {
    UNKNOWN, HiSmart, Mi, HUAWEI, SKYWORTH
}
