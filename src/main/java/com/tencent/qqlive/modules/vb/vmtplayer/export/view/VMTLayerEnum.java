/*
 * Declares seven preset view layers, valued from 0 for the background to 6 for the floating layer
 * and listed top layer first.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.export.view;

/**
 * 播放器框架已预设的视图层级，按由下到上排列，插件模块允许基于预设层级进行扩展
 */
public enum VMTLayerEnum {
    // 悬浮广告 & 暂停广告
    FLOATING_LAYER(6),
    // 最上层控制栏（比如top、bottom）
    UPPER_CONTROL_BAR_LAYER(5),
    // 正常控制栏（ControlBar）
    CONTROL_BAR_LAYER(4),
    // 最下层控制栏
    BELOW_CONTROL_BAR_LAYER(3),
    // 扩展层。包括弹幕层、锁定层，以及用户自定义的扩展内容层，置于视频之上和控制栏之下
    UPPER_VIDEO_LAYER(2),
    // 视频层
    VIDEO_LAYER(1),
    // 背景层
    VIDEO_BACKGROUND_LAYER(0),
    ;

    public final int mValue;

    /**
     * Equals the number of constants, whose values run from 0 to 6; it is a fixed number, not
     * derived from values().
     */
    public static final int LAYER_COUNT = 7;

    VMTLayerEnum(int value) {
        mValue = value;
    }

    public int value() {
        return mValue;
    }
}
