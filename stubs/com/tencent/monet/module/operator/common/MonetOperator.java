// Stand-in for MonetOperator of the video effects SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.monet.module.operator.common;

public class MonetOperator {
    public MonetOperator(java.lang.String a0) { }
    protected MonetOperator() { }
    public java.util.ArrayList<com.tencent.monet.module.operator.common.MonetOperatorData> getOutput() { return null; }
    public void addInput(com.tencent.monet.module.operator.common.MonetOperatorData a0) {}
    public java.lang.String getOpIdentifier() { return null; }
}
