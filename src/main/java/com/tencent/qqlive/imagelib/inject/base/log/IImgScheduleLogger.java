/*
 * A sink for the image scheduler's tagged log lines.
 */
package com.tencent.qqlive.imagelib.inject.base.log;

public interface IImgScheduleLogger {
    void log(String tag, String content);
}
