// Stand-in for RELATIVE of the camera effects SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.ttpic.util.o_2.a_2;

public class RELATIVE {
    public static final int g = 50001;
}
