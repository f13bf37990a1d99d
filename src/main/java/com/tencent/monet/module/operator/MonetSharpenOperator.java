/*
 * Declares an operator whose only action is passing the type name "ImageSharpen" to MonetOperator.
 */
package com.tencent.monet.module.operator;

import com.tencent.monet.module.operator.common.MonetOperator;

public class MonetSharpenOperator extends MonetOperator {
    public static final String OP_TYPE_NAME = "ImageSharpen";

    public MonetSharpenOperator() {
        super(OP_TYPE_NAME);
    }

}
