/*
 * Lets a plugin map each of its view model classes to a view class, with null allowed, and list
 * which view models outside code may replace.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.export.view;

import androidx.annotation.Nullable;

import com.tencent.qqlive.modules.vb.vmtplayer.impl.view.VMTBaseView;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.view.VMTBaseViewModel;

import java.util.List;

/**
 * 可支持替换的VM协议基类。各个插件可继承此类实现。主要目的在于
 * 1、各自插件可全权管理自己内部UI。不用竞争，降低耦合。
 * 2、如果某个插件的view可再次被外层修改，就需要实现此类。用于外部对UI架构结构（如层级等）管控，以及UI复用。
 */
public abstract class VMTBasePluginViewConfig {
    /**
     * 提供VM(ViewModel)对应的View配置。具体实现类内部自行维护映射表
     */
    @Nullable
    public abstract Class<? extends VMTBaseView<? extends VMTBaseViewModel>> getViewType
            (Class<? extends VMTBaseViewModel> viewModel);

    /**
     * 支持外部自定义替换的 ViewModel 列表
     */
    public List<Class<? extends VMTBaseViewModel>> getSupportedCustomizableViews() {
        // The default returns null rather than an empty list, so callers must handle null.
        return null;
    }
}
