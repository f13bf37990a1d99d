// Stand-in for TPOptionalParam of the player core SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.thumbplayer.api.optionalparam;

/**
 * Every builder here returns null whatever key and value it gets, so only null parameters reach a
 * player from this stub.
 */
public class TPOptionalParam<T0> {
    public static com.tencent.thumbplayer.api.optionalparam.TPOptionalParam buildBoolean(java.lang.String a0, boolean a1) { return null; }
    public static com.tencent.thumbplayer.api.optionalparam.TPOptionalParam<java.lang.Float> buildFloat(java.lang.String a0, float a1) { return null; }
    public static com.tencent.thumbplayer.api.optionalparam.TPOptionalParam<java.lang.Integer> buildInt(java.lang.String a0, int a1) { return null; }
    public static com.tencent.thumbplayer.api.optionalparam.TPOptionalParam buildLong(java.lang.String a0, long a1) { return null; }
    public static com.tencent.thumbplayer.api.optionalparam.TPOptionalParam<int[]> buildQueueInt(java.lang.String a0, int[] a1) { return null; }
    public static com.tencent.thumbplayer.api.optionalparam.TPOptionalParam<?> buildQueueString(java.lang.String a0, java.lang.String[] a1) { return null; }
    public static com.tencent.thumbplayer.api.optionalparam.TPOptionalParam<java.lang.String> buildString(java.lang.String a0, java.lang.String a1) { return null; }
}
