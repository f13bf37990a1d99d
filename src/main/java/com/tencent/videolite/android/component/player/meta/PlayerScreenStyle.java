/*
 * Three player screen styles, which BasePanel.OperableScreenStatus matches by name.
 */
package com.tencent.videolite.android.component.player.meta;

public enum PlayerScreenStyle {
    /**
     * 竖屏-原始比例
     */
    PORTRAIT_SW,

    /**
     * 竖屏-横屏比例
     */
    PORTRAIT_LW,

    /**
     * 横屏-横屏比例
     */
    LANDSCAPE_LW,
}
