// Stand-in for the module update SDK's log printer type (in-house, not served; obfuscated name the callers use).
package com.tencent.qqlive.moduleupdate.a;

public interface b_2 {
    void printLog(String fileName, int line, int logLevel, String tag, String msg);
}
