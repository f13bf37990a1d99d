/*
 * Declares an operator whose only action is passing the type name "TVMPaddingOperator" to
 * MonetOperator.
 */
package com.tencent.monet.module.operator.tvmsr;

import com.tencent.monet.module.operator.common.MonetOperator;

public class MonetTVMPaddingOperator extends MonetOperator {
    public static final String OP_TYPE_NAME = "TVMPaddingOperator";

    public MonetTVMPaddingOperator() {
        super(OP_TYPE_NAME);
    }
}
