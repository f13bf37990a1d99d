// Stand-in for the module update SDK's log switch (in-house, not served; obfuscated names the callers use): a() installs the printer.
package com.tencent.qqlive.moduleupdate.a;

public class e {
    private static volatile b_2 sLogPrinter;

    public static void a(b_2 printer) {
        sLogPrinter = printer;
    }
}
