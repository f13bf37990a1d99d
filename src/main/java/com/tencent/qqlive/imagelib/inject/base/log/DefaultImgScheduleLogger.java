/*
 * Writes schedule log lines to the Android log at debug level through one shared instance, putting
 * a set prefix before each caller's tag as "prefix:tag".
 */
package com.tencent.qqlive.imagelib.inject.base.log;

import android.util.Log;

public class DefaultImgScheduleLogger implements IImgScheduleLogger {
    public static final DefaultImgScheduleLogger sInstance = new DefaultImgScheduleLogger();

    public static DefaultImgScheduleLogger getInstance() {
        return sInstance;
    }

    /**
     * Null means no prefix, and setTag(null) turns prefixing off again.
     */
    public String mTag = null;

    @Override
    public void log(String tag, String content) {
        println(tag, content);
    }

    private String prefixTag(String msg) {
        return mTag != null ? (mTag + ":" + msg) : msg;
    }

    private void println(String tag, String content) {
        Log.println(Log.DEBUG, prefixTag(tag), content);
    }

    public void setTag(String tag) {
        mTag = tag;
    }
}
