/*
 * Builds the player's view tree and manages the view models that plugins register. The constructor
 * creates a root FrameLayout holding the player layout with a split layer above it. Plugin view
 * models are kept per plugin class, and a view model's view is created lazily on install, which
 * setVisibility triggers for any value but GONE. A created view that is itself a plugin UI
 * container is handed to the component manager so UI components can be placed into it; removing
 * the view takes the container back out and returns its components to pending. Show and hide
 * requests go through the mutex group service, and several entry points assert the main thread.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.impl.view;

import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.tencent.qqlive.modules.vb.mutexgroupplugin.impl.IVMTMutexGroupService;
import com.tencent.qqlive.modules.vb.vmtplayer.R;
import com.tencent.qqlive.modules.vb.vmtplayer.export.view.IVMTPluginUIContainer;
import com.tencent.qqlive.modules.vb.vmtplayer.export.view.VMTLayerEnum;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.IVMTPlayerContext;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.plugin.VMTBasePlugin;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.utils.VMTPlayerLogger;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.utils.VMTPlayerTraceUtils;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.utils.VMTViewUtils;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.view.splitlayout.IVMTSplitLayoutService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * <p><b>类描述：</b>播放器View布局</p>
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class VMTLayoutManager implements IVMTLayoutManager {
    public static final String TAG = "VMTLayoutManager";
    /**
     * Maps each plugin class to its registered view models. Plugins of the same class share one
     * list, and unregistering or uninstalling looks lists up by class.
     */
    @NonNull
    public final Map<Class<? extends VMTBasePlugin>, List<VMTBasePluginViewModel>> mPluginModelMap;

    @NonNull
    public final VMTComponentManager mComponentManager;
    @NonNull
    public final IVMTPlayerContext mPlayer;
    /**
     * Created on the first installPluginView and reused after that.
     */
    public LayoutInflater mLayoutInflater;
    public VMTPlayerLayout mPlayerRoot;
    /**
     * Has its own id. removePluginView also removes plugin views from this layer, so a view held
     * here is detached as well.
     */
    public FrameLayout mSplitLayer;
    public FrameLayout mRootContainer;

    public final IVMTMutexGroupService mMutexGroupService;

    public VMTLayoutManager(@NonNull IVMTPlayerContext player, @NonNull IVMTMutexGroupService groupService, @NonNull IVMTSplitLayoutService splitLayoutService) {
        mPlayer = player;
        mPluginModelMap = new ArrayMap<>();
        mComponentManager = new VMTComponentManager();
        mMutexGroupService = groupService;

        initView(splitLayoutService);
    }

    private void initView(IVMTSplitLayoutService splitLayoutService) {

        // The player root is added before the split layer. Because FrameLayout draws its children
        // in the order they were added, the split layer draws above the player root.
        mPlayerRoot = new VMTPlayerLayout(mPlayer.getAppContext());
        mPlayerRoot.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mSplitLayer = new FrameLayout(mPlayer.getAppContext());
        mSplitLayer.setId(R.id.vmt_player_split_container_view);
        mRootContainer = new FrameLayout(mPlayer.getAppContext());
        mRootContainer.addView(mPlayerRoot);
        mRootContainer.addView(mSplitLayer);
    }

    /**
     * The view is removed and unbound first, and only then is the view model cleared.
     */
    private void unregisterSinglePluginVM(@NonNull VMTBasePlugin plugin, @NonNull VMTBasePluginViewModel viewModel) {
        VMTPlayerLogger.d(TAG, "VMTLayoutManager.unregisterPluginView : plugin=" + plugin.getClass().getSimpleName() + " ViewModel=" + viewModel.getClass().getSimpleName(), mPlayer);
        removePluginView(viewModel);
        viewModel.clearViewModel();
    }

    public void addView(@NonNull View child, @NonNull VMTLayerEnum index, int zOrder) {
        mPlayerRoot.addView(child, index, zOrder);
    }

    @Override
    @MainThread
    public void bringViewToEnd(@NonNull VMTBasePluginViewModel viewModel) {
        mPlayer.assertMainThread("VMTLayoutManager.bringViewToEnd must be called on the main thread ");
        VMTBaseView view = viewModel.getVMView();
        // Does nothing if the view model has not created its view yet or that view has no Android
        // view.
        if (view != null && view.getView() != null) {
            mPlayerRoot.bringChildToEnd(view.getView(), viewModel.getLayer());
        }
    }

    @Override
    @MainThread
    public void bringViewToFront(@NonNull VMTBasePluginViewModel viewModel) {
        mPlayer.assertMainThread("VMTLayoutManager.bringViewToFront must be called on the main thread ");
        VMTBaseView view = viewModel.getVMView();
        if (view != null && view.getView() != null) {
            mPlayerRoot.bringChildToFront(view.getView(), viewModel.getLayer());
        }
    }

    @NonNull
    public VMTComponentManager getComponentManager() {
        return mComponentManager;
    }

    @NonNull
    public View getRootView() {
        return mRootContainer;
    }

    @MainThread
    public void installPluginView(@NonNull VMTBasePluginViewModel viewModel) {
        mPlayer.assertMainThread("VMTLayoutManaager.installPluginView must be called on the main thread ");
        // This guard makes a repeated install a no-op.
        if (viewModel.isViewInstalled()) {
            return;
        }
        // onViewInstalled runs before the view is created and before the null check, so it is
        // called even when createVMView yields no view.
        viewModel.onViewInstalled();
        viewModel.createVMView();

        VMTBaseView vmView = viewModel.getVMView();
        if (vmView == null) {
            return;
        }
        if (mLayoutInflater == null) {
            mLayoutInflater = LayoutInflater.from(mPlayer.getAppContext());
        }
        // Inflation uses the app context and gets mPlayerRoot as the parent argument. Adding the
        // view to the layout happens separately below.
        vmView.performCreateView(mLayoutInflater, mPlayerRoot);

        View view = vmView.getView();
        // If no Android view was created, the view model is still bound, but nothing is added to
        // the layout and no container is registered.
        if (view != null) {
            mPlayerRoot.addView(viewModel);
            view.setTag(R.id.vmt_view_identifier, viewModel.getDefaultViewIdentify());
            vmView.onBindViewModel(viewModel);
            // The container is registered after binding, so pending components are offered to an
            // already bound container.
            if (vmView instanceof IVMTPluginUIContainer) {
                mComponentManager.registerContainer((IVMTPluginUIContainer) vmView);
            }
        } else {
            vmView.onBindViewModel(viewModel);
        }

        VMTPlayerLogger.d(TAG, String.format("installPluginView: view=%s, layer=%s", vmView.getClass().getSimpleName(), viewModel.getLayer()), mPlayer);
    }

    @NonNull
    public VMTViewObservable observeRootView() {
        return mPlayerRoot.observeRootView();
    }

    @MainThread
    public void onPluginInstalled(@NonNull VMTBasePlugin plugin) {
        VMTPlayerLogger.d(TAG, "VMTLayoutManager.onPluginInstalled: plugin=" + plugin.getClass().getSimpleName(), mPlayer);
        mComponentManager.onPluginInstalled(plugin);
    }

    @MainThread
    public void onPluginUninstalled(@NonNull VMTBasePlugin plugin) {
        VMTPlayerLogger.d(TAG, "VMTLayoutManager.onPluginUninstalled: plugin=" + plugin.getClass().getSimpleName(), mPlayer);
        // Components go first, so any of this plugin's components placed in this plugin's own
        // containers leave the placement map. Removing the containers afterwards then cannot push
        // those components back to pending.
        mComponentManager.onPluginUninstalled(plugin);
        List<VMTBasePluginViewModel> list = mPluginModelMap.remove(plugin.getClass());
        if (list == null) {
            return;
        }
        Iterator<VMTBasePluginViewModel> iterator = list.iterator();
        while (iterator.hasNext()) {
            VMTBasePluginViewModel viewModel = iterator.next();
            unregisterSinglePluginVM(plugin, viewModel);
            VMTViewUtils.checkActivityOnVmUnregisted(plugin, viewModel);
        }
    }

    public void onViewConfigChanged(@NonNull VMTBasePlugin plugin) {
        List<VMTBasePluginViewModel> viewModelList = mPluginModelMap.get(plugin.getClass());
        if (viewModelList != null) {
            // View models are notified before the plugin's UI components.
            Iterator<VMTBasePluginViewModel> iterator = viewModelList.iterator();
            while (iterator.hasNext()) {
                VMTBasePluginViewModel viewModel = iterator.next();
                viewModel.onViewConfigChanged();
            }
        }
        mComponentManager.onViewConfigChanged(plugin);
    }

    @Override
    @MainThread
    public void registerPluginViewModel(@NonNull VMTBasePlugin plugin, @NonNull VMTBasePluginViewModel viewModel) {
        List<VMTBasePluginViewModel> list = mPluginModelMap.get(plugin.getClass());
        if (list == null) {
            list = new ArrayList<>();
            mPluginModelMap.put(plugin.getClass(), list);
        }
        // A duplicate registration is ignored. Registering only records the view model; no view is
        // created until it is installed.
        if (!list.contains(viewModel)) {
            list.add(viewModel);
            VMTPlayerLogger.d(TAG, String.format("VMTLayoutManager.registerPluginView: plugin=%s, viewModel=%s, layer=%s", plugin.getClass().getSimpleName(), viewModel.getClass().getSimpleName(), viewModel.getLayer()), mPlayer);
        }
    }

    @Override
    @MainThread
    public void registerUIComponent(@NonNull VMTBasePlugin plugin, @NonNull VMTBaseUIComponentViewModel component) {
        VMTPlayerLogger.d(TAG, "VMTLayoutManager.registerUIComponent: plugin=" + plugin.getClass().getSimpleName() + " component=" + component.getClass().getSimpleName(), mPlayer);
        mComponentManager.registerComponent(plugin, component);
    }

    @MainThread
    public void release() {
        VMTPlayerLogger.i(TAG, "VMTLayoutManager.release invoked", mPlayer);
        VMTPlayerTraceUtils.beginSection("vmtlayout_release");

        // Each view model is only cleared here. The views are removed in bulk below without going
        // through removePluginView, so there is no per-view unbinding or mutex cleanup.
        Collection<List<VMTBasePluginViewModel>> allViewModelLists = mPluginModelMap.values();
        for (List<VMTBasePluginViewModel> viewModelList: allViewModelLists) {
            for (VMTBasePluginViewModel viewModel: viewModelList) {
                viewModel.clearViewModel();
            }
        }
        mPluginModelMap.clear();

        mComponentManager.release();

        // This section is nested inside the release section, so the first endSection closes
        // removeViews and the second closes release.
        VMTPlayerTraceUtils.beginSection("vmtlayout_removeViews");
        mPlayerRoot.removeAllViews();
        VMTPlayerTraceUtils.endSection();  // end removeViews
        VMTPlayerTraceUtils.endSection();  // end release
    }

    public void removePluginView(VMTBasePluginViewModel viewModel) {
        if (viewModel == null) {
            return;
        }
        VMTPlayerLogger.d(TAG, "VMTLayoutManager.removePluginView: viewModel=" + viewModel.getClass().getSimpleName(), mPlayer);
        VMTBaseView vmView = viewModel.getVMView();
        // The container is unregistered before its view is detached, so its components get
        // onDestroyedUIComponent while the container is still in the layout.
        if (vmView instanceof IVMTPluginUIContainer) {
            mComponentManager.unregisterContainer((IVMTPluginUIContainer) vmView);
        }
        if (vmView != null) {
            View view = vmView.getView();
            if (view != null) {
                VMTLayerEnum layerEnum = viewModel.getLayer();
                // With no layer set, the view is only removed from the split layer.
                if (layerEnum != null) {
                    mPlayerRoot.removeView(view, layerEnum);
                }
                // ViewGroup.removeView on a view that is not its child does nothing, so this call
                // is harmless when the view sits in the player root.
                mSplitLayer.removeView(view);
            }
            vmView.onUnbindViewModel();
        }
        viewModel.onViewUninstalled();
        // Runs even when the view model never created a view.
        mMutexGroupService.deleteMutexView(viewModel);
    }

    public int removeView(@NonNull View view, @NonNull VMTLayerEnum layer) {
        return mPlayerRoot.removeView(view, layer);
    }

    @MainThread
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public void restoreViewFromTop(@NonNull VMTBasePluginViewModel viewModel) {
        mPlayer.assertMainThread("VMTLayoutManager.restoreViewFromTop must be called on the main thread ");
        // A Z of 0 undoes bringViewToTop. Android draws sibling views in Z order, so
        // Float.MAX_VALUE puts the view above all of its siblings.
        setPluginViewZOrder(viewModel, 0);

    }

    @MainThread
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public void bringViewToTop(@NonNull VMTBasePluginViewModel viewModel) {
        mPlayer.assertMainThread("VMTLayoutManager.bringViewToTop must be called on the main thread ");
        setPluginViewZOrder(viewModel, Float.MAX_VALUE);
    }

    @MainThread
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public void setPluginViewZOrder(@NonNull VMTBasePluginViewModel viewModel, float elevation) {
        VMTBaseView vmView = viewModel.getVMView();
        View view = vmView != null ? vmView.getView() : null;
        // With no view this does nothing. Unlike its callers, it makes no main-thread assertion.
        if (view != null) {
            view.setZ(elevation);
        }
    }

    @Override
    public void setSplitAnimationProgress(@NonNull VMTBaseSplitPluginViewModel viewModel, float ratio) {
    }

    @Override
    public void setVisibility(@NonNull VMTBasePluginViewModel viewModel, int visibility) {
        mPlayer.assertMainThread("VMTLayoutManager.setVisibility must be called on the main thread ");
        VMTPlayerLogger.d(TAG, "VMTLayoutManager.setVisibility: ViewModel=" + viewModel.getClass().getSimpleName() + " Visibility=" + visibility, mPlayer);
        // Any visibility other than GONE installs the view lazily, so INVISIBLE also creates it. A
        // GONE request on an uninstalled model creates nothing.
        if (!viewModel.isViewInstalled() && visibility != View.GONE) {
            installPluginView(viewModel);
        }
        // If installing produced no view, the visibility request is dropped.
        if (viewModel.getVMView() != null) {
            mMutexGroupService.requestShowPluginView(viewModel, visibility);
        }
    }

    @Override
    @MainThread
    public void unregisterPluginViewModel(@NonNull VMTBasePlugin plugin, @NonNull VMTBasePluginViewModel viewModel) {
        // Unlike registerPluginViewModel, this never creates a list for an unknown plugin class.
        List<VMTBasePluginViewModel> list = mPluginModelMap.get(plugin.getClass());
        if (list == null) {
            return;
        }
        // Only a view model found in the class's list is removed and torn down.
        if (list.remove(viewModel)) {
            unregisterSinglePluginVM(plugin, viewModel);
            VMTViewUtils.checkActivityOnVmUnregisted(plugin, viewModel);
        }
    }

    @Override
    @MainThread
    public void unregisterUIComponent(@NonNull VMTBasePlugin plugin,
                                      @NonNull VMTBaseUIComponentViewModel component) {
        VMTPlayerLogger.d(TAG, "VMTLayoutManager.unregisterUIComponent: plugin=" + plugin.getClass().getSimpleName() + " component=" + component.getClass().getSimpleName(), mPlayer);
        mComponentManager.unregisterComponent(plugin, component);
    }
}
