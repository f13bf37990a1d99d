/*
 * Base for plugin views placed on a layer by the layout manager. Each operation looks up the
 * manager through getLayoutManager and does nothing when none is available, for example before the
 * plugin is initialised. Registration hands this model and its plugin to the manager, and
 * visibility is forwarded only once the model is registered. When the configured view type
 * changes, the current view is removed from the layout, creation state is reset, and the previous
 * visibility is passed back to the manager.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.impl.view;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.tencent.qqlive.modules.vb.vmtplayer.export.view.VMTLayerEnum;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.plugin.VMTBasePlugin;

public abstract class VMTBasePluginViewModel extends VMTBaseViewModel {

    /**
     * 置顶
     */
    public final void bringToFront(){
        VMTLayoutManager layoutManager = getLayoutManager();
        if(layoutManager != null){
            layoutManager.bringViewToFront(this);
        }
    }

    /**
     * 置底
     */
    public final void bringToEnd(){
        VMTLayoutManager layoutManager = getLayoutManager();
        if(layoutManager != null){
            layoutManager.bringViewToEnd(this);
        }
    }

    /**
     * @deprecated 已废弃
     */
    @Deprecated
    public void bringToTop(){
        VMTLayoutManager layoutManager = getLayoutManager();
        if(layoutManager != null){
            layoutManager.bringViewToTop(this);
        }
    }

    /**
     * @deprecated 已废弃
     */
    @Deprecated
    public void restoreFromTop(){
        VMTLayoutManager layoutManager = getLayoutManager();
        if(layoutManager != null){
            layoutManager.restoreViewFromTop(this);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        VMTLayoutManager layoutManager = getLayoutManager();
        // super.setVisibility may register the model first, so the flag is read afterwards. A GONE
        // request on an unregistered model never registers it and so is not forwarded.
        if (mIsRegistered && layoutManager != null) {
            layoutManager.setVisibility(this, visibility);
        }
    }

    /**
     * @deprecated 已废弃
     */
    @Deprecated
    public void setZOrder(float zOrder) {
        VMTLayoutManager layoutManager = getLayoutManager();
        if(layoutManager != null){
            layoutManager.setPluginViewZOrder(this, zOrder);
        }
    }

    /**
     * False by default. VMTBaseSplitPluginViewModel overrides it to return true.
     */
    public boolean showInSplitLayer(){
        return false;
    }

    @Override
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public final boolean onRegisterViewModel(){
        VMTLayoutManager layoutManager = getLayoutManager();
        if(layoutManager != null){
            // Returns true whenever a manager exists, and registerViewModel stores that result in
            // mIsRegistered.
            layoutManager.registerPluginViewModel(plugin, this);
            return true;
        }
        return false;
    }

    @Override
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public final void onUnregisterViewModel() {
        VMTLayoutManager layoutManager = getLayoutManager();
        if(layoutManager != null){
            layoutManager.unregisterPluginViewModel(plugin, this);
        }
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    @Override
    public void onViewConfigChanged() {
        final VMTLayoutManager layoutManager = getLayoutManager();
        // Before the view has been created there is no old view to replace.
        if(!mIsViewCreated || layoutManager == null){
            return;
        }
        // getViewType recomputes the class from the plugin's view config. If it still equals the
        // class the current view was built from, nothing changes.
        if (getViewType() == mCurrentViewType) {
            return;
        }
        // The visibility is read before the view is removed, so it can be handed back afterwards.
        final int viewVisibility = getVMView().getVisibility();
        layoutManager.removePluginView(this);
        // clearView resets creation state only if the view is not marked installed at this point.
        clearView();
        layoutManager.setVisibility(this, viewVisibility);
    }

    @NonNull
    public abstract VMTLayerEnum getLayer();

    public VMTBasePluginViewModel(VMTBasePlugin<?, ?, ?> plugin) {
        super(plugin);
    }
}
