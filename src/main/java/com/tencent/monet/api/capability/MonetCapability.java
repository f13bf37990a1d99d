/*
 * Answers whether this platform supports an alpha-separate mode or a TVM super-resolution type.
 * Each method checks MonetSDK.isFacadeEnabled() on every call and sends the query either to the
 * facade capability class or to the legacy capability class.
 */
package com.tencent.monet.api.capability;

import androidx.annotation.NonNull;

import com.tencent.monet.api.MonetSDK;
import com.tencent.monet.monetv2.capability.MonetFacadeCapability;

import monet.legacy.core.capability.AlphaSeparateCapability;
import monet.legacy.core.capability.TVMSuperResolutionCapability;

/**
 * 这是一个查询当前平台能力的静态类，主要成员函数是静态的，可直接调用，
 * 可通过该类查询期待的能力是否可以使用
 */

public class MonetCapability {

    /**
     * Returns the facade answer when the facade is enabled, and otherwise the legacy
     * AlphaSeparateCapability answer.
     */
    public static boolean isAlphaSeparateModeSupported(int separateType) {
        if (MonetSDK.isFacadeEnabled()) {
            return MonetFacadeCapability.isAlphaSeparateModeSupported(separateType);
        }

        return AlphaSeparateCapability.isSupported(separateType);
    }

    /**
     * 问询当前所用设备是否支持超分的类型
     * 
     * @param path 路径
     * @param TVMsrType 超分的类型 MONET_TVMSR_TYPE_480P、MONET_TVMSR_TYPE_720P、MONET_TVMSR_TYPE_ADAPTIVE
     * @return true：支持，false：不支持
     */
    public static boolean isTVMSuperResolutionTypeSupported(@NonNull String path, int TVMsrType) {
        if (MonetSDK.isFacadeEnabled()) {
            // The facade branch uses only the type, so path is ignored here. Path reaches only the
            // legacy check below.
            return MonetFacadeCapability.isTVMSuperResolutionTypeSupported(TVMsrType);
        }

        return TVMSuperResolutionCapability.isSupported(path, TVMsrType);
    }



}
