// Stand-in for MonetOperatorData of the video effects SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.monet.module.operator.common;

public class MonetOperatorData {
    public MonetOperatorData(java.lang.String a0, int a1) { }
    public MonetOperatorData(java.lang.String a0, int a1, int a2, int a3) { }
    protected MonetOperatorData() { }
}
