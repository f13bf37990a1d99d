/*
 * Marks a URL as a first-frame request by appending a fixed suffix, tests for that suffix and
 * strips it off again; null passes through every method unchanged.
 */
package com.tencent.qqlive.imagelib.inject.base;

public class ImageScheduleUtils {
    public static final String FIRST_FRAME_SUFFIX = "#first_frame";

    public static boolean hasFirstFrameSuffix(String url) {
        return url != null && url.endsWith(FIRST_FRAME_SUFFIX);
    }

    public static String appendFirstFrameSuffix(String url) {
        if (url == null || hasFirstFrameSuffix(url)) {
            return url;
        }
        return url + FIRST_FRAME_SUFFIX;
    }

    public static String getRealUrlString(String url) {
        if (!hasFirstFrameSuffix(url)) {
            return url;
        }
        // Example: "a.gif#first_frame" yields "a.gif".
        return url.substring(0, url.length() - FIRST_FRAME_SUFFIX.length());
    }
}
