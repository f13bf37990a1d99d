/*
 * Declares an operator typed "YUV2RGB" that overrides getOutput to report exactly one output
 * entry, with data type 12.
 */
package com.tencent.monet.module.operator;

import com.tencent.monet.module.operator.common.MonetOperator;
import com.tencent.monet.module.operator.common.MonetOperatorData;

import java.util.ArrayList;

public class MonetYUV2RGBOperator extends MonetOperator {
    public static final String OP_TYPE_NAME = "YUV2RGB";
    public MonetYUV2RGBOperator() {
        super(OP_TYPE_NAME);
    }

    /**
     * Returns a single output of data type 12.
     *
     * @return 输出数据列表
     */
    @Override
    public ArrayList<MonetOperatorData> getOutput() {
        // A fresh list is built on every call, so callers never share one list between calls.
        ArrayList<MonetOperatorData> output = new ArrayList<>();
        // The name embeds hashCode so separate instances usually get distinct names; a hash of 42
        // gives "YUV2RGB_42_output_0".
        String name = OP_TYPE_NAME + "_" + hashCode() + "_output_0";
        MonetOperatorData overData = new MonetOperatorData(name, 12);
        output.add(overData);
        return output;
    }
}
