/*
 * Holds standard HTTP header names as static strings that are not final and so can be reassigned.
 */
package com.tencent.qqlive.tvkplayer.tools.utils;

public class HttpHeaders
{
    public static class HttpHeaderNames
    {
        public static String acceptEncoding = "Accept-Encoding";
        public static String cookie = "Cookie";
        public static String host = "Host";
        public static String userAgent = "User-Agent";
    }
}
