/*
 * Abstract plugin base that implements the video-view operations by forwarding them to an operator
 * injected through setIVMTTVKOperator. The operator is held only through a WeakReference, so this
 * plugin does not keep it alive. Every forwarding call first checks the reference and then its
 * referent. When either is missing, the call returns null or false, or does nothing, instead of
 * throwing. Calls made before injection, or after the operator has been collected, are silently
 * dropped.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer;

import android.view.ViewGroup;

import com.tencent.qqlive.modules.vb.playerplugin.impl.ISetTvkOperator;
import com.tencent.qqlive.modules.vb.playerplugin.impl.IVMTTVKOperator;
import com.tencent.qqlive.modules.vb.vmtplayer.export.plugin.IVMTPluginDataSource;
import com.tencent.qqlive.modules.vb.vmtplayer.export.view.VMTBasePluginViewConfig;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.plugin.VMTBasePlugin;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.plugin.VMTBasePluginInfo;
import com.tencent.qqlive.tvkplayer.api.ITVKVideoViewBase;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class VMTBaseTvkOperatePlugin<DataSource extends IVMTPluginDataSource, Info
        extends VMTBasePluginInfo, ViewConfig extends VMTBasePluginViewConfig>
        extends VMTBasePlugin<DataSource, Info, ViewConfig>
        implements ISetTvkOperator, IVMTTVKOperator {
    /**
     * Public, starts out null, and is replaced on every injection.
     */
    public WeakReference<IVMTTVKOperator> mIVMTTVKOperatorWeakRef = null;

    /**
     * Final, so subclasses cannot bypass the weak wrapping. A later call replaces the earlier
     * operator.
     */
    @Override
    public final void setIVMTTVKOperator(
            @NotNull IVMTTVKOperator tvkOperator) {
        mIVMTTVKOperatorWeakRef = new WeakReference<>(tvkOperator);
    }

    @Nullable
    @Override
    public final ITVKVideoViewBase acquireVideoView() {
        if (null != mIVMTTVKOperatorWeakRef) {
            IVMTTVKOperator operator = mIVMTTVKOperatorWeakRef.get();
            if (null != operator) {
                return operator.acquireVideoView();
            }
        }
        return null;
    }

    /**
     * Returns false both when the operator refuses and when no operator is reachable, so callers
     * cannot tell the two apart.
     */
    @Override
    public final boolean restoreVideoView(@Nullable Object o) {
        if (null != mIVMTTVKOperatorWeakRef) {
            IVMTTVKOperator operator = mIVMTTVKOperatorWeakRef.get();
            if (null != operator) {
                return operator.restoreVideoView(o);
            }
        }
        return false;
    }

    /**
     * If no operator is reachable, the given ViewGroup is not attached anywhere.
     */
    @Override
    public void addVideoContainerView(@Nullable ViewGroup viewGroup) {
        if (null != mIVMTTVKOperatorWeakRef) {
            IVMTTVKOperator operator = mIVMTTVKOperatorWeakRef.get();
            if (null != operator) {
                operator.addVideoContainerView(viewGroup);
            }
        }
    }

    /**
     * Returns null both when the operator has nothing to remove and when no operator is reachable.
     */
    @Nullable
    @Override
    public ViewGroup removeVideoContainerView() {
        if (null != mIVMTTVKOperatorWeakRef) {
            IVMTTVKOperator operator = mIVMTTVKOperatorWeakRef.get();
            if (null != operator) {
                return operator.removeVideoContainerView();
            }
        }

        return null;
    }
}
