/*
 * Super-resolution module interface. It adds model loading, split-screen comparison settings and a
 * passthrough switch to the single-input module contract. Callers load a model described by
 * MonetTVMSRModelInfo, whose srType uses the type constants declared here. They may also set a
 * separate mode, a divider ratio and whether the divider line is shown.
 */
package com.tencent.monet.api.module.singleinput;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;

import com.tencent.monet.api.data.MonetTVMSRModelInfo;
import com.tencent.monet.api.module.IMonetSingleInputModule;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 超分辨率模块接口
 */
public interface IMonetTVMSuperResolutionModule extends IMonetSingleInputModule {

    /**
     * MONETSDK空超分类型定义
     */
    public static final int MONET_TVMSR_TYPE_INVALID = 0;
    /**
     * MONETSDK 480P超分类型定义
     */
    public static final int MONET_TVMSR_TYPE_480P = 2;
    /**
     * MONETSDK 720P超分类型定义
     */
    public static final int MONET_TVMSR_TYPE_720P = 4;
    /**
     * MONETSDK自适应超分类型定义
     */
    public static final int MONET_TVMSR_TYPE_ADAPTIVE = 1000;

    /**
     * The annotation accepts only 480P, 720P and ADAPTIVE. MONET_TVMSR_TYPE_INVALID (0) is left
     * out, so it is not a permitted argument wherever this annotation applies.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({MONET_TVMSR_TYPE_480P,
            MONET_TVMSR_TYPE_720P,
            MONET_TVMSR_TYPE_ADAPTIVE})
    public @interface MonetTVMSRType {
    }

    public static final int SEPARATE_MODE_CENTER_TO_EDGE = 1;
    public static final int SEPARATE_MODE_LEFT_TO_RIGHT = 2;

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({SEPARATE_MODE_CENTER_TO_EDGE,
            SEPARATE_MODE_LEFT_TO_RIGHT})
    public @interface MonetSeparateMode {
    }

    /**
     * 加载一个超分模型
     *
     * @param modelInfo 超分模型的信息
     *
     * @return true 成功 false 失败
     */
    public boolean loadSRModel(@NonNull MonetTVMSRModelInfo modelInfo)
        throws IllegalStateException, IllegalArgumentException;

    /**
     * 开启分屏预览
     *
     * @param separateMode IMonetTVMSuperResolutionModule#SEPARATE_MODE_CENTER_TO_EDGE 或 IMonetTVMSuperResolutionModule#SEPARATE_MODE_LEFT_TO_RIGHT
     */
    public void setSeparateMode(@MonetSeparateMode int separateMode);

    /**
     * 设置对比分界线比例
     *
     * @param ratio 分界线的比例
     */
    public void setSeparateRatio(float ratio);

    /**
     * 是否显示分屏线
     *
     * @param show true 显示 false 隐藏
     */
    public void showSeparateLine(boolean show);

    /**
     * This method is declared with no documented contract beyond its boolean parameter.
     */
    public void setModulePassthrough(boolean passthrough);
}
