/*
 * A FloatBallViewDialog for portrait live that uses its own popup layout and turns the head-space
 * colour and root background setters into no-ops, leaving all else to the base.
 */
package com.tencent.videolite.android.business.portraitlive.view;

import android.view.View;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.videolite.android.business.videolive.view.FloatBallViewDialog;

/**
 * 悬浮球信息弹窗
 */
public class PortraitLiveFloatBallViewDialog extends FloatBallViewDialog {
    @Override
    public int getLayoutResId() {
        return R.layout.portrait_live_float_ball_pop;
    }

    // 竖屏样式不设置头部颜色
    @Override
    public void setHeadSpaceViewColor(int color) {
    }

    // 竖屏样式不设置根布局背景
    @Override
    public void setRootBackground(View view) {
    }
}
