/*
 * Hosts child UI components inside its own view. A component view model is accepted only if its
 * exact class is in getSupportedUIComponentVMs and it does not exclude this container. Its view is
 * then created under this container's view with the inflater saved in performCreateView, and
 * onInstallUIComponent lets the subclass attach it. When that succeeds, the model is marked
 * installed, bound to its view, and given any visibility that was set before installation. Removal
 * calls onUninstallUIComponent and then unbinds the view.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.impl.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.tencent.qqlive.modules.vb.vmtplayer.export.view.IVMTPluginUIContainer;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.utils.VMTPlayerLogger;

import java.util.List;

public abstract class VMTBaseContainerView<Model extends VMTBasePluginViewModel>
        extends VMTBaseView<Model>
        implements IVMTPluginUIContainer {
    /**
     * Saved in performCreateView. Components received before then fail, because getView is still
     * null.
     */
    public LayoutInflater mInflater;

    private boolean installUIComponent(@NonNull final VMTBaseUIComponentViewModel viewModel) {
        View container = getView();
        if (container == null) {
            return false;
        }
        // Checks against the base class itself. A model bound to any other container type refuses
        // here.
        if (!viewModel.supportContainerType(VMTBaseContainerView.class)) {
            return false;
        }
        viewModel.createVMView();
        VMTBaseView viewInstance = viewModel.getVMView();
        // The view is null when the model has no view type or reflection failed. This still counts
        // as installed, but onInstallUIComponent and onViewInstalled are skipped.
        if (viewInstance == null) { // 加入一个空的组件
            return true;
        }
        viewInstance.performCreateView(mInflater, (ViewGroup) container);
        boolean installed = onInstallUIComponent(viewModel);
        // onViewInstalled must run before consumeDelayedVisibility. Otherwise the component's
        // setVisibility would see it as not installed and store the value again instead of
        // applying it.
        if (installed) {
            viewModel.onViewInstalled();
            viewInstance.onBindViewModel(viewModel);
            viewModel.consumeDelayedVisibility();
        }
        return installed;
    }

    @Override
    public void performCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        super.performCreateView(inflater, container);
        // The inflater is stored after super has created this container's own view, so later
        // component views inflate with the same inflater.
        mInflater = inflater;
    }

    @Override
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public final boolean onReceivedUIComponent(@NonNull VMTBaseUIComponentViewModel viewModel) {
        boolean installed = false;
        final List<Class<? extends VMTBaseUIComponentViewModel>> supportedVMList = getSupportedUIComponentVMs();
        View container = getView();
        // A null supported list installs nothing. contains compares exact classes, so a subclass
        // of a listed view model does not match.
        if(container != null && supportedVMList != null){
            if (supportedVMList.contains(viewModel.getClass())) {
                installed = installUIComponent(viewModel);
            }
            if (installed) {
                VMTPlayerLogger.d("VMTBaseContainerView", "Receiver<" + String.valueOf(VMTBaseContainerView.class) + "> installed component<" + String.valueOf(viewModel.getClass()) + ">");
            }
        }
        return installed;
    }

    @Override
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public final void onDestroyedUIComponent(@NonNull VMTBaseUIComponentViewModel viewModel) {
        // Components without a view skip both the subclass uninstall and the unbind.
        // onViewUninstalled is not called here.
        VMTBaseView viewInstance = viewModel.getVMView();
        if (viewInstance == null) {
            return;
        }
        VMTPlayerLogger.d("VMTBaseContainerView", "Receiver<" + String.valueOf(VMTBaseContainerView.class) + "> uninstall component<" + String.valueOf(viewModel.getClass()) + ">");
        onUninstallUIComponent(viewModel);
        viewInstance.onUnbindViewModel();
    }
}
