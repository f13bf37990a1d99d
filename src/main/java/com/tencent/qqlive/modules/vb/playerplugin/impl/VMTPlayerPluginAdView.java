/*
 * View for the ad plugin: it creates an empty FrameLayout that fills its ConstraintLayout parent,
 * while binding and unbinding a VMTAdViewModel do nothing.
 */
package com.tencent.qqlive.modules.vb.playerplugin.impl;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.qqlive.modules.vb.vmtplayer.impl.view.VMTBaseView;

public class VMTPlayerPluginAdView extends VMTBaseView<VMTAdViewModel> {
    @Override
    public void onBindViewModel(VMTAdViewModel viewModel) {

    }

    @Override
    public void onUnbindViewModel() {

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A 0×0 size combined with constraints on all four parent edges means match-constraint in
        // ConstraintLayout, so the frame stretches to the parent's bounds.
        ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(0,0);
        // 四边约束到父布局，铺满父布局
        lp.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        lp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        lp.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        lp.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        //通过给外层一个FrameLayout固化大小。
        ViewGroup outerLayout = new FrameLayout(parent.getContext().getApplicationContext());
        outerLayout.setLayoutParams(lp);
        return outerLayout;
    }
}
