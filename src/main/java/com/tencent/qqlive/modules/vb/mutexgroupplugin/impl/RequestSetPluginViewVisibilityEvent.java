/*
 * Intent event sent to the mutex group plugin to show or hide one view model.
 * VMTMutexGroupReceiver passes both fields to processMutex.
 */
package com.tencent.qqlive.modules.vb.mutexgroupplugin.impl;

import androidx.annotation.NonNull;

import com.tencent.qqlive.modules.vb.vmtplayer.export.event.IVMTIntentEvent;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.plugin.VMTBasePlugin;

/**
 * 处理界面显示or隐藏事件
 *
 */

public class RequestSetPluginViewVisibilityEvent implements IVMTIntentEvent {

    public final VMTBaseMutexViewModel mViewModel;

    /**
     * Holds an Android View visibility constant. Only View.VISIBLE counts as showing; any other
     * value hides the view and frees its group slots.
     */
    public final int mVisibility;


    @NonNull
    @Override
    public Class<? extends VMTBasePlugin<?, ?, ?>> getReceiver() {
        return VMTMutexGroupPlugin.class;
    }

    public VMTBaseMutexViewModel getViewModel() {
        return mViewModel;
    }

    public int getVisibility() {
        return mVisibility;
    }

    public RequestSetPluginViewVisibilityEvent(VMTBaseMutexViewModel viewModel, int visibility) {
        mVisibility = visibility;
        mViewModel = viewModel;
    }
}
