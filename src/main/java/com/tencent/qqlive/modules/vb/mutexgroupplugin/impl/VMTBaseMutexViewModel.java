/*
 * Base for view models that take part in mutex groups. It holds the bound view and applies
 * visibility to it, and subclasses supply the identifier the plugin uses to validate and rank
 * them.
 */
package com.tencent.qqlive.modules.vb.mutexgroupplugin.impl;

import androidx.annotation.CallSuper;

import com.tencent.qqlive.modules.vb.vmtplayer.impl.view.VMTBaseView;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.view.VMTBaseViewModel;

public abstract class VMTBaseMutexViewModel {
    /**
     * May be null. realSetVisibility then does nothing, and onVisibilityChanged is not called
     * either.
     */
    public VMTBaseView<? extends VMTBaseViewModel> mBindingView;

    /**
     * 真正设置Visibility的地方
     */
    public final void realSetVisibility(int visibility) {
        if (mBindingView != null) {
            mBindingView.setVisibility(visibility);
            onVisibilityChanged(visibility);
        }
    }

    /**
     * 唯一标示，部分需要插件级别的互斥场景只能通过该标识来处理
     *
     */
    public String getDefaultViewIdentify() {
        // A null or empty result makes the plugin treat the model as not a legal mutex view, so
        // visibility is applied directly.
        return null;
    }

    /**
     * visibility变成后触发
     */
    @CallSuper
    public void onVisibilityChanged(int visibility) {
        //do nothing
    }
}
