/*
 * Declares an operator whose only action is passing the type name "Grayscale" to MonetOperator.
 */
package com.tencent.monet.module.operator;

import com.tencent.monet.module.operator.common.MonetOperator;

public class MonetGrayscaleOperator extends MonetOperator {
    public static final String OP_TYPE_NAME = "Grayscale";
    public MonetGrayscaleOperator() {
        super(OP_TYPE_NAME);
    }
}
