/*
 * Declares two native methods that return string arrays for a given picture width, backed by the
 * "est" library loaded here.
 */
package com.tencent.est;

import android.content.Context;

public class T
{

    public static native String[] getBcAry(int picWidth);


    public static native String[] getDtcAry(Context context, int picWidth);

    static {
        try {
            System.loadLibrary("est");
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}
