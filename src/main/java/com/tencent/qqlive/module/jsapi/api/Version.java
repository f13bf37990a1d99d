package com.tencent.qqlive.module.jsapi.api;

/**
 * The JS API version the H5 page reported through setVersion.
 */
public class Version {
    public static int Version;
    public static String VersionName;
}
