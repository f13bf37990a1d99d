/*
 * View model for UI components hosted by container views. Visibility set before the view is
 * installed is kept in mDelayedVisibility, and a container applies it through
 * consumeDelayedVisibility once installation succeeds. When the configured view type changes, the
 * model unregisters, clears its view state, and registers with the layout manager again.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.impl.view;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.tencent.qqlive.modules.vb.vmtplayer.impl.plugin.VMTBasePlugin;

public abstract class VMTBaseUIComponentViewModel extends VMTBaseViewModel {
    /**
     * Null means no visibility is pending.
     */
    public Integer mDelayedVisibility;
    /**
     * Null accepts any container type. Otherwise supportContainerType accepts only this exact
     * class.
     */
    public Class<? extends VMTBaseContainerView> mBindContainerType;

    public void bindContainerType(@Nullable Class<? extends VMTBaseContainerView> containerType) {
        this.mBindContainerType = containerType;
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public void consumeDelayedVisibility() {
        if (mDelayedVisibility != null) {
            setVisibility(mDelayedVisibility);
        }
    }

    public Integer getDelayedVisibility() {
        return mDelayedVisibility;
    }

    public boolean supportContainerType(Class<? extends VMTBaseContainerView> containerType) {
        return mBindContainerType == null || mBindContainerType == containerType;
    }

    @Override
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public final boolean onRegisterViewModel(){
        if (getLayoutManager() != null) {
            getLayoutManager().registerUIComponent(plugin, this);
            return true;
        }
        return false;
    }

    @Override
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public final void onUnregisterViewModel() {
        if (getLayoutManager() != null) {
            getLayoutManager().unregisterUIComponent(plugin, this);
        }
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    @Override
    public void onViewConfigChanged() {
        // An unregistered model is not rebuilt here.
        if (!mIsRegistered) {
            return;
        }
        if (getViewType() == mCurrentViewType) {
            return;
        }
        // A pending value is kept rather than replaced by the view's current visibility, because
        // the pending one has not been applied yet.
        if (mDelayedVisibility == null && getVMView() != null) {
            mDelayedVisibility = getVMView().getVisibility();
        }
        // Unregistering first matters: it clears mIsViewInstalled, and clearView does nothing
        // while that flag is set.
        unregisterViewModel();
        clearView();
        registerViewModel();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // For example, setVisibility(View.VISIBLE) before installation stores VISIBLE here. After
        // the container installs the view, consumeDelayedVisibility calls this again, the view is
        // shown, and the field returns to null.
        if (!isViewInstalled()) {
            mDelayedVisibility = visibility;
            return;
        }
        if(getVMView() != null){
            getVMView().setVisibility(visibility);
        }
        mDelayedVisibility = null;
    }

    public VMTBaseUIComponentViewModel(VMTBasePlugin<?, ?, ?> plugin) {
        super(plugin);
    }
}
