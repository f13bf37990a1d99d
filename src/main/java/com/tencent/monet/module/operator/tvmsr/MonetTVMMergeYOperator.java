/*
 * Declares an operator whose only action is passing the type name "TVMMergeYOperator" to
 * MonetOperator.
 */
package com.tencent.monet.module.operator.tvmsr;

import com.tencent.monet.module.operator.common.MonetOperator;

public class MonetTVMMergeYOperator extends MonetOperator {
    public static final String OP_TYPE_NAME = "TVMMergeYOperator";

    public MonetTVMMergeYOperator() {
        super(OP_TYPE_NAME);
    }
}
