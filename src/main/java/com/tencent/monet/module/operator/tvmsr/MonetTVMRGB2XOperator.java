/*
 * Declares an operator passing the type name "TVMRgb2xOperator" to MonetOperator; its letter case
 * differs from the class name.
 */
package com.tencent.monet.module.operator.tvmsr;

import com.tencent.monet.module.operator.common.MonetOperator;

public class MonetTVMRGB2XOperator extends MonetOperator {
    public static final String OP_TYPE_NAME = "TVMRgb2xOperator";

    public MonetTVMRGB2XOperator() {
        super(OP_TYPE_NAME);
    }
}
