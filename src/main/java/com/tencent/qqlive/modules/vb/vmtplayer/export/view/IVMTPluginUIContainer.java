package com.tencent.qqlive.modules.vb.vmtplayer.export.view;

import androidx.annotation.NonNull;

import com.tencent.qqlive.modules.vb.vmtplayer.impl.view.VMTBaseUIComponentViewModel;

import java.util.List;

/**
 * Contract for a component that takes over UI component view models. It accepts them, installs
 * them once they are on a layer, gives up control of them on uninstall, and deletes them on
 * destroy according to its control rights. It also lists the view model classes it may control.
 */
public interface IVMTPluginUIContainer {
    /**
     * 接收UI
     *
     * @return true 承接UI成功。
     */
    boolean onReceivedUIComponent(VMTBaseUIComponentViewModel uiComponentViewModel);

    /**
     * 安装UI，前提是已经添加到Layer上，UI承接者可对UI进行装潢操作，比如位置、大小等
     * 一般情况下具体实现类直接重写该方法，不需要感知添加到Layer操作
     */
    boolean onInstallUIComponent(@NonNull VMTBaseUIComponentViewModel uiComponentViewModel);

    /**
     * 释放UI
     * 仅仅执行对UI的管理权限清理。下面有动作才是完整的移除流程
     */
    void onUninstallUIComponent(@NonNull VMTBaseUIComponentViewModel uiComponentViewModel);

    /**
     * 销毁了UI，UI承接者根据控制权进行UI删除操作
     */
    void onDestroyedUIComponent(VMTBaseUIComponentViewModel uiComponentViewModel);

    /**
     * UI承接者控制权限表
     */
    List<Class<? extends VMTBaseUIComponentViewModel>> getSupportedUIComponentVMs();
}
