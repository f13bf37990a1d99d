// Stand-in for MonetVRBarrelDistortionOperator of the video effects SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.monet.module.operator.vr;

public class MonetVRBarrelDistortionOperator extends com.tencent.monet.module.operator.common.MonetOperator {
}
