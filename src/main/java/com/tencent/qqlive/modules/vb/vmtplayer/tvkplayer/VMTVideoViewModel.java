/*
 * Backs the video layer. Observable fields carry the surface-type choice, animation, background
 * colour and layout parameters to VMTPlayerPluginVideoView, and that view reports its display
 * bounds back through currentDisplayViewArea. As an IVMTTVKContainerOperator, it lets the view's
 * container be taken out of the layout manager and put back later at the same index with the same
 * layout params.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.qqlive.modules.vb.playerplugin.impl.IVMTTVKContainerOperator;
import com.tencent.qqlive.modules.vb.playerplugin.impl.event.extra.intent.RequestSetTvkLayoutParamsEvent;
import com.tencent.qqlive.modules.vb.vmtplayer.export.view.VMTLayerEnum;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.plugin.VMTBasePlugin;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.utils.VMTObservableData;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.view.VMTBasePluginViewModel;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.view.VMTBaseView;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.view.VMTLayoutManager;

public class VMTVideoViewModel extends VMTBasePluginViewModel implements IVMTTVKContainerOperator {

    /**
     * Starts as false, so the first value the view sees selects the non-surface video view type.
     */
    public final VMTObservableData<Boolean> useSurfaceView = new VMTObservableData<>(false);

    public  final VMTObservableData<Animation> startAnimation = new VMTObservableData<>();

    public final VMTObservableData<Integer> setBgColor = new VMTObservableData<>();

    public final VMTObservableData<RequestSetTvkLayoutParamsEvent.VmtTvkLayoutParams> setLayoutParams =
            new VMTObservableData<>();

    public final VMTObservableData<Rect> currentDisplayViewArea = new VMTObservableData<>();
    /**
     * Saved by removeVideoContainerView and reused by addVideoContainerView. Before any removal,
     * the index is 0 and the params are null.
     */
    public int mViewIndex;

    public ViewGroup.LayoutParams mLayoutParams;

    public VMTVideoViewModel(VMTBasePlugin<?, ?, ?> plugin) {
        super(plugin);
    }

    @NonNull
    @Override
    public VMTLayerEnum getLayer() {
        return VMTLayerEnum.VIDEO_LAYER;
    }

    @Override
    public Class<? extends VMTBaseView<? extends VMTBasePluginViewModel>> getDefaultViewType() {
        return VMTPlayerPluginVideoView.class;
    }

    /**
     * useSurfaceView and currentDisplayViewArea are left untouched, so the chosen surface type
     * survives a reset.
     */
    public void reset() {
        startAnimation.set(null);
        setBgColor.set(null);
        setLayoutParams.set(null);
    }

    @Override
    public void addVideoContainerView(@Nullable ViewGroup view) {
        if (view == null || getView() == null) {
            return ;
        }
        if (getView() != view) {
            // Only the view this model owns may be added back; any other container throws.
            throw new RuntimeException("addVideoContainerView, view not matched!");
        }

        VMTLayoutManager layoutManager = getLayoutManager();
        if (layoutManager == null) {
            return ;
        }
        view.setLayoutParams(mLayoutParams);
        layoutManager.addView(view,this.getLayer(), mViewIndex);
    }

    @Nullable
    @Override
    public ViewGroup removeVideoContainerView() {
        View view = getView();
        if (!(view instanceof ViewGroup)) {
            return null;
        }

        VMTLayoutManager layoutManager = getLayoutManager();
        if (layoutManager == null) {
            return null;
        }

        // The index returned by removeView is kept so that adding the view back puts it at the
        // same position in the layer.
        mViewIndex = layoutManager.removeView(view, getLayer());
        mLayoutParams = view.getLayoutParams();
        return (ViewGroup) view;
    }
}
