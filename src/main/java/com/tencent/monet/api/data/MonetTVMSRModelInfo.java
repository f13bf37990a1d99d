package com.tencent.monet.api.data;

import androidx.annotation.NonNull;

/**
 * MonetTVMSRModelInfo类 - 超分TVM模型文件信息
 */
public class MonetTVMSRModelInfo {
    public String mModelPath;
    public String mDescPath;
    public int mSRType;

    /**
     * MonetTVMSRModelInfo类构造函数
     *
     * @param  modelPath 模型文件具体路径
     *
     * @param  descPath 描述文件具体路径
     *
     * @param  srType 模型适用的超分类型，IMonetTVMSuperResolutionModule#MONET_TVMSR_TYPE_480P、
     *         IMonetTVMSuperResolutionModule#MONET_TVMSR_TYPE_720P或IMonetTVMSuperResolutionModule#MONET_TVMSR_TYPE_ADAPTIVE
     */
    public MonetTVMSRModelInfo(@NonNull String modelPath, @NonNull String descPath, int srType) {
        // @NonNull is only a lint hint, so null is not rejected here. Neither path is checked for
        // existence.
        mModelPath = modelPath;
        mDescPath = descPath;
        // The documented values are 480P, 720P or ADAPTIVE, but any int is stored, including
        // MONET_TVMSR_TYPE_INVALID.
        mSRType = srType;
    }

    /**
     * 获取模型文件路径
     *
     * @return 模型文件路径
     */
    public String getModelPath() {
        return mModelPath;
    }

    /**
     * 获取描述文件路径
     *
     * @return 描述文件路径
     */
    public String getDescPath() {
        return mDescPath;
    }

    /**
     * 获取适用的超分类型
     *
     * @return 适用的超分类型
     */
    public int getSRType() {
        return mSRType;
    }
}
