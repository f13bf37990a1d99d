/*
 * Declares an operator whose only action is passing the type name "TVMRotation270Operator" to
 * MonetOperator.
 */
package com.tencent.monet.module.operator.tvmsr;

import com.tencent.monet.module.operator.common.MonetOperator;

public class MonetTVMRotation270Operator extends MonetOperator {
    public static final String OP_TYPE_NAME = "TVMRotation270Operator";

    public MonetTVMRotation270Operator() {
        super(OP_TYPE_NAME);
    }
}
