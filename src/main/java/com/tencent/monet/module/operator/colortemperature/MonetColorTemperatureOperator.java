/*
 * Declares an operator whose only action is passing the type name "ColorTemperature" to
 * MonetOperator.
 */
package com.tencent.monet.module.operator.colortemperature;

import com.tencent.monet.module.operator.common.MonetOperator;

public class MonetColorTemperatureOperator extends MonetOperator {
    public static final String OP_TYPE_NAME = "ColorTemperature";

    public MonetColorTemperatureOperator() {
        super(OP_TYPE_NAME);
    }
}
