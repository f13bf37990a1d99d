/*
 * A logger that discards every tagged line it is given.
 */
package com.tencent.qqlive.imagelib.inject.base.log;

public class NoopImgScheduleLogger implements IImgScheduleLogger {
    @Override
    public void log(String tag, String content) {
    }
}
