/*
 * Holds sizes and resource ids for styling the share dialog; the constructor fills every drawable
 * and color id with the module's defaults, while the three size fields start at zero.
 */
package com.tencent.qqlive.share.ui;

import com.tencent.qqlive.share.R;

/**
 * 分享弹窗的一些默认配置
 *
 */
public class ShareDialogStyleConfig {
    public int    dialogWidth = 0;              // 添加dialog自己的宽度
    public float  dialogMarginBottom = 0;       // 分享弹窗距离屏幕底部的距离
    public int    cancelBtnHeight = 0;          // 自定义取消按钮的高度
    public int    dialogBgDrawableResId;        // 弹窗背景
    public int    iconBgDrawableResId;          // 弹窗图标背景
    public int    textColorResId;               // 弹窗图标和取消文案颜色
    public int    iconFilterColorResId;         // 弹窗图标颜色
    public int    splitLineColorResId;          // 弹窗中间的横线颜色
    public int    cancelBgResId;                // 取消按钮和cancel textview栏的背景颜色

    /**
     * Callers may overwrite any field after construction, since all of them are plain public
     * values with no checks.
     */
    public ShareDialogStyleConfig() {
        dialogBgDrawableResId     = R.drawable.white_round_corner_background;
        iconBgDrawableResId       = R.drawable.share_icon_bg;
        textColorResId            = R.color.c1;
        iconFilterColorResId      = R.color.c1;
        splitLineColorResId       = R.color.c7;
        cancelBgResId             = R.color.c8;
    }
}
