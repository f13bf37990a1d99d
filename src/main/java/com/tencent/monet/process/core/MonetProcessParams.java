/*
 * Carries one parameter as a key and value string pair tagged with an operation identifier; the
 * three public fields can be set through the constructor or directly.
 */
package com.tencent.monet.process.core;

public class MonetProcessParams {

    public String mOpIdentifier;
    public String mParamsKey;
    public String mParamsValue;

    public MonetProcessParams(String opIdentifier, String paramsKey, String paramsValue) {
        this.mOpIdentifier = opIdentifier;
        this.mParamsKey = paramsKey;
        this.mParamsValue = paramsValue;
    }

    /**
     * Leaves all three fields null.
     */
    public MonetProcessParams() {
    }

    public String getOpIdentifier() {
        return this.mOpIdentifier;
    }

    public String getParamsKey() {
        return this.mParamsKey;
    }

    public String getParamsValue() {
        return this.mParamsValue;
    }
}
