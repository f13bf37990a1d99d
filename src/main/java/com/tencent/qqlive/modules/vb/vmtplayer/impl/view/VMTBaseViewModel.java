/*
 * Holds the state shared by plugin view models: the owning plugin, a cached layout manager,
 * created, installed and registered flags, the view class in use, and a bag of tagged objects. The
 * view is built by reflection from getViewType, which lets the plugin's view config replace the
 * default class. setVisibility registers the model through the subclass hook onRegisterViewModel,
 * and unregisterViewModel resets the registered and installed flags. On the first construction of
 * each class, the constructor records that class's mutex group names in VMTMutexGroupIndex.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.impl.view;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.tencent.qqlive.modules.vb.mutexgroupplugin.impl.VMTBaseMutexViewModel;
import com.tencent.qqlive.modules.vb.vmtplayer.annotation.VMTMutexGroup;
import com.tencent.qqlive.modules.vb.vmtplayer.export.view.VMTBasePluginViewConfig;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.IVMTPlayerContext;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.mutexgroup.VMTMutexGroupIndex;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.plugin.VMTBasePlugin;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.utils.VMTPlayerLogger;

import java.io.Closeable;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Plugin子UI的ViewModel类
 */
public abstract class VMTBaseViewModel extends VMTBaseMutexViewModel {
    public final VMTBasePlugin<?, ?, ?> plugin;
    /**
     * Cached by getLayoutManager and dropped whenever the model is not registered.
     */
    @Nullable
    public VMTLayoutManager mLayoutManager;
    public boolean mIsViewCreated = false;
    public boolean mIsViewInstalled = false;
    public boolean mIsRegistered = false;
    /**
     * The class the current view was built from. It is compared with getViewType to detect a
     * change in the view config.
     */
    public Class<? extends VMTBaseView<?>> mCurrentViewType;
    /**
     * All access synchronizes on the map. Closeable values are closed by clearViewModel, or at
     * once if added while the model is unregistered.
     */
    public final Map<String, Object> mBagOfTags = new HashMap<>();

    public VMTBaseViewModel(VMTBasePlugin<?, ?, ?> plugin) {
        super();
        Class<? extends VMTBaseViewModel> vmClass = getClass();
        // Each class is indexed only once. A class without the annotation is stored with a null
        // group, so later instances skip the annotation lookup.
        if (!VMTMutexGroupIndex.contains(vmClass)) {
            // 互斥组注解
            VMTMutexGroup groupAnnotation = vmClass.getAnnotation(VMTMutexGroup.class);
            if (groupAnnotation != null) {
                final String[] groupNames = groupAnnotation.groupName();
                // A class with several group names is put once for each name.
                for (final String groupName : groupNames) {
                    VMTMutexGroupIndex.put(vmClass, groupName);
                }
            } else {
                VMTMutexGroupIndex.put(vmClass, null);
            }
        }
        this.plugin = plugin;
    }

    /**
     * 创建子View之前清理上一次持有的View的内容。
     */
    public final void clearView() {
        // An installed view is kept; callers must unregister or uninstall first for the reset to
        // happen.
        if (mIsViewInstalled) {
            return;
        }
        mIsViewCreated = false;
        mBindingView = null;
        mCurrentViewType = null;
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public final void clearViewModel() {
        // If a close throws IOException, it surfaces as RuntimeException and the remaining values
        // are not closed.
        mIsViewInstalled = false;
        mIsRegistered = false;
        mLayoutManager = null;
        synchronized (mBagOfTags) {
            for (Object v : mBagOfTags.values()) {
                closeWithRuntimeException(v);
            }
        }
    }

    public void createVMView() {
        // Runs only once until clearView resets mIsViewCreated.
        if (mIsViewCreated) return;
        mCurrentViewType = getViewType();
        // newInstance requires an accessible no-argument constructor. If it fails, mIsViewCreated
        // stays false and the next call retries. A null view type counts as created with no view.
        if (mCurrentViewType != null) {
            try {
                mBindingView = mCurrentViewType.newInstance();
                mIsViewCreated = true;
            } catch (IllegalAccessException | InstantiationException e) {
                VMTPlayerLogger.e(VMTBaseUIComponentViewModel.class.getSimpleName(), "Failed to create the UIComponent object using reflection！", e, plugin.getContext());
            }
        } else {
            mIsViewCreated = true;
        }
    }

    @Nullable
    public final VMTLayoutManager getLayoutManager() {
        // No manager is available before the plugin is initialised.
        if (plugin == null || !plugin.isInited()) {
            return null;
        }
        // While unregistered, every call fetches the manager from the player context again; once
        // registered, the cached value is reused.
        if (!mIsRegistered) {
            mLayoutManager = null;
        }
        if (mLayoutManager == null) {
            mLayoutManager = (VMTLayoutManager) plugin.getContext().getPlayerService("LayoutManager");
        }
        return mLayoutManager;
    }

    public <T> T getTag(String tagName) {
        synchronized (mBagOfTags) {
            // Unchecked cast: a T that does not match the stored value fails with
            // ClassCastException at the caller.
            return (T) mBagOfTags.get(tagName);
        }
    }

    public final VMTBaseView<? extends VMTBaseViewModel> getVMView() {
        return mBindingView;
    }

    public final View getView() {
        return mBindingView == null ? null : mBindingView.getView();
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public Class<? extends VMTBaseView<?>> getViewType() {
        Class<? extends VMTBaseView<?>> viewType = getDefaultViewType();
        VMTBasePluginViewConfig config = plugin.getViewConfig();
        // The config replaces the default only if its customizable list is null or contains this
        // exact class, and only when it returns a non-null type.
        if (config != null) {
            List<Class<? extends VMTBaseViewModel>> customizableViews = config.getSupportedCustomizableViews();
            if (customizableViews == null || customizableViews.contains(this.getClass())) {
                Class<? extends VMTBaseView<?>> customType = (Class<? extends VMTBaseView<?>>) config.getViewType(this.getClass());
                if (customType != null) {
                    viewType = customType;
                }
            }
        }
        return viewType;
    }

    public final int getVisibility() {
        // Reports GONE unless a view exists and is installed.
        return mBindingView != null && mIsViewInstalled ? mBindingView.getVisibility() : View.GONE;
    }

    public final boolean isViewInstalled() {
        return mIsViewInstalled;
    }

    public final boolean isViewModelRegistered() {
        return mIsRegistered;
    }

    public void onViewInstalled() {
        mIsViewInstalled = true;
    }

    public void onViewUninstalled() {
        mIsViewInstalled = false;
    }

    @Nullable
    public abstract Class<? extends VMTBaseView<? extends VMTBaseViewModel>> getDefaultViewType();

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public abstract boolean onRegisterViewModel();

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public abstract void onUnregisterViewModel();

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public abstract void onViewConfigChanged();

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public boolean registerViewModel() {
        // Registration is attempted only while unregistered, and a failure drops the cached
        // manager. In either case an existing view is reset to INVISIBLE.
        if (!mIsRegistered) {
            mIsRegistered = onRegisterViewModel();
            if (!mIsRegistered) {
                mLayoutManager = null;
            }
            if (mBindingView != null) {
                mBindingView.setVisibility(View.INVISIBLE);
            }
        }
        return mIsRegistered;
    }

    public <T> T setTagIfAbsent(String tagName, T value) {
        T result;
        synchronized (mBagOfTags) {
            // The first value wins. For example, setTagIfAbsent("a", x) followed by
            // setTagIfAbsent("a", y) returns x both times, and y is never stored.
            final Object exist = mBagOfTags.get(tagName);
            if (exist == null) {
                mBagOfTags.put(tagName, value);
            }
            result = exist == null ? value : (T) exist;
        }
        // On an unregistered model the returned object is closed at once, although it stays in the
        // map.
        if (!mIsRegistered) {
            closeWithRuntimeException(result);
        }
        return result;
    }

    public void setVisibility(int visibility) {
        // Ignored until the plugin is installed.
        if (!plugin.isInstalled()) {
            return;
        }
        assertMainThread();
        // Hiding a model that was never registered does nothing and does not register it.
        if (visibility == View.GONE && !mIsRegistered) {
            return;
        }
        // A view that is not installed and was built from an outdated class is discarded, so the
        // next createVMView uses the current type.
        if (!mIsViewInstalled && mIsViewCreated && mBindingView != null && mBindingView.getClass() != getViewType()) {
            clearView();
        }
        registerViewModel();
    }

    public void unregisterViewModel() {
        // Nothing happens if the model is not registered. The subclass hook runs before the flags
        // are cleared.
        if (!mIsRegistered) {
            return;
        }
        onUnregisterViewModel();
        mIsRegistered = false;
        mIsViewInstalled = false;
    }

    public final void assertMainThread() {
        // The check is skipped until the plugin is initialised.
        if (!plugin.isInited()) {
            return;
        }
        IVMTPlayerContext context = plugin.getContext();
        if (context != null) {
            context.assertMainThread(null);
        }
    }

    public static void closeWithRuntimeException(Object obj) {
        // Non-Closeable objects are ignored, and an IOException from close is rethrown as
        // RuntimeException.
        if (obj instanceof Closeable) {
            try {
                ((Closeable) obj).close();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
