/*
 * Default logger for the player that builds warning, info and error messages, each optionally
 * followed by caller details read from the current stack. A public static switch decides whether
 * getExtInfo returns those details or an empty string.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.impl.utils;

import androidx.annotation.RestrictTo;

import com.tencent.qqlive.modules.vb.vmtplayer.export.utils.IVMTPlayerLogger;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.VMTInitConfig;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class DefaultLogger implements IVMTPlayerLogger {
    /**
     * Shared by every instance; while false, getExtInfo returns an empty string without reading
     * the thread or the frame.
     */
    public static boolean mIsShowStackTrace = false;

    /**
     * When on, returns the thread id and name plus the frame's file, class, method and line in one
     * bracketed block ending in a space, for example "[ThreadId=5 & ThreadName=main & ... ] ".
     */
    public static String getExtInfo(StackTraceElement stackTraceElement) {
        if (mIsShowStackTrace) {
            Thread currentThread = Thread.currentThread();
            String name = currentThread.getName();
            String fileName = stackTraceElement.getFileName();
            String className = stackTraceElement.getClassName();
            String methodName = stackTraceElement.getMethodName();
            return "[ThreadId=" + currentThread.getId() + " & ThreadName=" + name + " & FileName=" + fileName + " & ClassName=" + className + " & MethodName=" + methodName + " & LineNumber=" + stackTraceElement.getLineNumber() + " ] ";
        }
        return "";
    }

    @Override // com.tencent.qqlive.modules.vb.vmtplayer.export.utils.IVMTPlayerLogger
    public void d(String str, String str2) {
        VMTInitConfig.getIsDebug();
    }

    @Override // com.tencent.qqlive.modules.vb.vmtplayer.export.utils.IVMTPlayerLogger
    public void e(String str, String str2) {
        // Index 3 picks a frame at a fixed depth below the top of the stack, so the caller it
        // reports depends on how many calls lie between the logging site and this method.
        String str3 = str2 + getExtInfo(Thread.currentThread().getStackTrace()[3]);
    }

    @Override // com.tencent.qqlive.modules.vb.vmtplayer.export.utils.IVMTPlayerLogger
    public void i(String str, String str2) {
        String str3 = str2 + getExtInfo(Thread.currentThread().getStackTrace()[3]);
    }

    @Override // com.tencent.qqlive.modules.vb.vmtplayer.export.utils.IVMTPlayerLogger
    public void w(String str, String str2) {
        String str3 = str2 + getExtInfo(Thread.currentThread().getStackTrace()[3]);
    }

    @Override // com.tencent.qqlive.modules.vb.vmtplayer.export.utils.IVMTPlayerLogger
    public void e(String str, String str2, Throwable th) {
    }
}
