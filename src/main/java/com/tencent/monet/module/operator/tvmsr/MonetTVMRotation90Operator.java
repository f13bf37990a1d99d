/*
 * Declares an operator whose only action is passing the type name "TVMRotation90Operator" to
 * MonetOperator.
 */
package com.tencent.monet.module.operator.tvmsr;

import com.tencent.monet.module.operator.common.MonetOperator;

public class MonetTVMRotation90Operator extends MonetOperator {
    public static final String OP_TYPE_NAME = "TVMRotation90Operator";

    public MonetTVMRotation90Operator() {
        super(OP_TYPE_NAME);
    }
}
