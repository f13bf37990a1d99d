// Stand-in for MonetBlendSeparateAlphaOperator of the video effects SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.monet.module.operator;

public class MonetBlendSeparateAlphaOperator extends com.tencent.monet.module.operator.common.MonetOperator {
}
