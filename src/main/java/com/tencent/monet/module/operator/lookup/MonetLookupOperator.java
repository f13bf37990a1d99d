/*
 * Declares an operator whose only action is passing the type name "Lookup" to MonetOperator.
 */
package com.tencent.monet.module.operator.lookup;

import com.tencent.monet.module.operator.common.MonetOperator;

public class MonetLookupOperator extends MonetOperator {
    public static final String OP_TYPE_NAME = "Lookup";

    public MonetLookupOperator() {
        super(OP_TYPE_NAME);
    }
}
