// Stand-in for the carrier one-key login SDK's event reporter (obfuscated name f_2): no carrier server, so events go to logcat.
package com.zalvetia.sdk.d;

import android.util.Log;

public class f_2 {
    private static final f_2 INSTANCE = new f_2();

    public static f_2 b() {
        return INSTANCE;
    }

    public void H(int contextType, int typeCode, String message, String result, String extra, int step, int state,
            long curTime, long cost, long sdkCost) {
        Log.i("OneKeyLogin", "type=" + contextType + " code=" + typeCode + " step=" + step + " state=" + state
                + " message=" + message + " result=" + result + " extra=" + extra + " cost=" + cost + " sdkCost=" + sdkCost);
    }
}
