/*
 * Turns a throwable's stack trace into a string, with an empty string for null.
 */
package com.tencent.qqlive.utils;

import java.io.PrintWriter;
import java.io.StringWriter;

public class ExceptionHelper {

    /**
     * The throwable's stack trace as text, for the log.
     */
    public static String PrintStack(Throwable throwable) {
        if (throwable == null) {
            return "";
        }
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        throwable.printStackTrace(printWriter);
        // Flushes so that every printed line has reached the StringWriter before it is read.
        printWriter.flush();
        return writer.toString();
    }
}
