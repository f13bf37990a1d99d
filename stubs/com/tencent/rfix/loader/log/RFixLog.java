// Stand-in for the hot-fix loader's log (not served): hands each line to the sink the app sets.
package com.tencent.rfix.loader.log;

import android.util.Log;

public final class RFixLog {

    private static volatile IRFixLog sLogImpl;

    private RFixLog() {
    }

    public static void setLogImpl(IRFixLog logImpl) {
        sLogImpl = logImpl;
    }

    public static void d(String tag, String msg) {
        IRFixLog impl = sLogImpl;
        if (impl != null) {
            impl.d(tag, msg);
        } else {
            Log.d(tag, msg);
        }
    }

    public static void e(String tag, String msg, Throwable tr) {
        IRFixLog impl = sLogImpl;
        if (impl != null) {
            impl.e(tag, msg, tr);
        } else {
            Log.e(tag, msg, tr);
        }
    }
}
