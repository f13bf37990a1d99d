/*
 * Declares the contract between view models and the player layout. UI components and plugin view
 * models are registered and unregistered together with their owning plugin. Registered plugin
 * views can be moved to the front or back, shown or hidden, and split-screen plugin views can be
 * given an animation progress.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.impl.view;

import androidx.annotation.NonNull;

import com.tencent.qqlive.modules.vb.vmtplayer.impl.plugin.VMTBasePlugin;

public interface IVMTLayoutManager {

    /**
     * VMTBaseUIComponentViewModel.onRegisterViewModel calls this on the manager it obtains, and
     * onUnregisterViewModel calls the matching unregister method.
     */
    void registerUIComponent(@NonNull VMTBasePlugin plugin, @NonNull VMTBaseUIComponentViewModel viewModel);

    void registerPluginViewModel(@NonNull VMTBasePlugin plugin, @NonNull VMTBasePluginViewModel viewModel);

    void unregisterUIComponent(@NonNull VMTBasePlugin plugin, @NonNull VMTBaseUIComponentViewModel viewModel);

    void unregisterPluginViewModel(@NonNull VMTBasePlugin plugin, @NonNull VMTBasePluginViewModel viewModel);

    /**
     * 置顶
     *
     * @param viewModel 要操作的ViewModel
     */
    void bringViewToFront(@NonNull VMTBasePluginViewModel viewModel);

    /**
     * 置底
     *
     * @param viewModel 要操作的ViewModel
     */
    void bringViewToEnd(@NonNull VMTBasePluginViewModel viewModel);

    /**
     * 设置visibility
     *
     * @param viewModel 要操作的ViewModel
     * @param visibility   可见性
     */
    void setVisibility(@NonNull VMTBasePluginViewModel viewModel, int visibility);


    /**
     * 设置分屏进度
     *
     * @param viewModel 要操作的ViewModel
     * @param progress 进度
     */
    void setSplitAnimationProgress(@NonNull VMTBaseSplitPluginViewModel viewModel, float progress);
}
