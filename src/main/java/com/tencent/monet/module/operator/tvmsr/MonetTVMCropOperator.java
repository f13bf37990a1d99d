/*
 * Declares an operator whose only action is passing the type name "TVMCropOperator" to
 * MonetOperator.
 */
package com.tencent.monet.module.operator.tvmsr;

import com.tencent.monet.module.operator.common.MonetOperator;

public class MonetTVMCropOperator extends MonetOperator {
    public static final String OP_TYPE_NAME = "TVMCropOperator";

    public MonetTVMCropOperator() {
        super(OP_TYPE_NAME);
    }
}
