/*
 * Declares the operator typed "TVMSuperResolutionOperator" and a synchronized setup that rejects
 * empty arguments before handing the config and two paths to a native routine returning a long.
 */
package com.tencent.monet.module.operator.tvmsr;

import android.text.TextUtils;

import com.tencent.monet.module.operator.common.MonetOperator;

public class MonetTVMSuperResolutionOperator extends MonetOperator {
    public static final String OP_TYPE_NAME = "TVMSuperResolutionOperator";

    public MonetTVMSuperResolutionOperator() {
        super(OP_TYPE_NAME);
    }

    /**
     * Implemented in native code; if its library is not loaded the call throws
     * UnsatisfiedLinkError, which setup does not catch.
     */
    public native long SuperResolutionSetup(String config, String so_path, String json_path);


    /**
     * Synchronized on the instance, so concurrent setup calls reach the native routine one at a
     * time.
     */
    public synchronized long setup(String config, String so_path, String json_path) throws IllegalArgumentException{
        if (TextUtils.isEmpty(config) ||
                TextUtils.isEmpty(so_path)|| TextUtils.isEmpty(json_path)) {
            // The message names only config even when a path was the null or empty argument.
            throw new IllegalArgumentException("config is null or empty");
        }
        return SuperResolutionSetup(config, so_path, json_path);
    }

}
