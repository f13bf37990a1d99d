/*
 * Base for receivers bound to one plugin and one player context, giving them data access and
 * observation of plugin info through that context. A receiver is usable only after attachPlugin
 * and init: isInited needs an attached plugin, that plugin's own init state, and a context other
 * than the detached placeholder. detachedFromPlayer undoes init by running its hook, dropping this
 * receiver's observers and restoring the placeholder. An empty subscriber method gives the class
 * an entry in the EventBus index.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.impl.plugin;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.qqlive.modules.vb.vmtplayer.impl.IVMTReceiverContext;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.infocenter.AbsObservableData;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.infocenter.IVMTObserverOwner;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.infocenter.ObservePluginResult;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.infocenter.PluginObservableWrapper;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.nullsafety.DetachedContext;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.observable.Function;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.utils.OnDataChangedObserver;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.utils.VMTAssert;

import org.greenrobot.eventbus.Subscribe;

public abstract class VMTBasePluginReceiver<Plugin extends VMTBasePlugin> implements IVMTObserverOwner {

    /**
     * Null until attachPlugin; while null, isInited and canObserveDataChangedMessage both return
     * false.
     */
    public Plugin mAttachedPlugin;

    @Deprecated
    @NonNull
    public IVMTReceiverContext mPlayerContext = DetachedContext.getInstance();


    @MainThread
    public void onAttachedToPlayer() {
    }

    @MainThread
    public void onDetachedFromPlayer() {
    }

    @MainThread
    public void onAttachedToPage() {
    }

    @MainThread
    public void onDetachedFromPage() {
    }

    /*******************/
    /*      普通接口    */
    /*******************/

    public final void attachPlugin(@NonNull Plugin plugin) {
        // Only stores the reference; no lifecycle hook is called here, and a later call replaces
        // the plugin.
        mAttachedPlugin = plugin;
    }

    @Override
    public final boolean canObserveDataChangedMessage() {
        // Delegates the decision to the attached plugin and returns false when none is attached.
        return mAttachedPlugin != null
                && mAttachedPlugin.canObserveDataChangedMessage();
    }

    public final void init(IVMTReceiverContext playerContext) {
        // No hook runs here; isInited becomes true only if a plugin that is itself inited is
        // already attached.
        mPlayerContext = playerContext;
    }

    public boolean isInited() {
        return mAttachedPlugin != null
                && mAttachedPlugin.isInited()
                && mPlayerContext != DetachedContext.getInstance();
    }

    @Nullable
    public <T extends VMTBasePluginInfo, R> R getData(@NonNull Class<T> pluginInfoType, @NonNull Function<T, R> getter) {
        return getContext().getPluginData(pluginInfoType, getter);
    }

    @NonNull
    public <T extends VMTBasePluginInfo, R> ObservePluginResult<T> observe(@NonNull Class<T> pluginInfoType, @NonNull Function<T, R> getter) {
        return getContext().observe(this, pluginInfoType, getter);
    }

    @NonNull
    public <T extends VMTBasePluginInfo> PluginObservableWrapper<T> observable(@NonNull Class<T> pluginInfoType) {
        return getContext().observable(this, pluginInfoType);
    }

    // Sticky observation: the observer also receives the current value.
    @NonNull
    public <T extends VMTBasePluginInfo, R extends AbsObservableData<D>, D> ObservePluginResult<T> observe(
            @NonNull Class<T> pluginInfoType, @NonNull Function<T, R> getter, @NonNull OnDataChangedObserver<D> observer) {
        // Uses mPlayerContext directly rather than getContext, so it skips the isInited assertion
        // that getData, observable and the two-argument observe go through.
        return mPlayerContext.observe(this, pluginInfoType, true, getter, observer);
    }

    @NonNull
    public <T extends VMTBasePluginInfo, R extends AbsObservableData<D>, D> ObservePluginResult<T> observeNonsticky(
            @NonNull Class<T> pluginInfoType, @NonNull Function<T, R> getter, @NonNull OnDataChangedObserver<D> observer) {
        return mPlayerContext.observe(this, pluginInfoType, false, getter, observer);
    }

    @NonNull
    public IVMTReceiverContext getContext() {
        // Checked on every call, so a receiver used before attachPlugin and init, or after
        // detachedFromPlayer, is reported here.
        VMTAssert.assertTrue("mPlayerContext 为 null，不能注册观察", isInited());
        return mPlayerContext;
    }

    @MainThread
    public final void detachedFromPlayer() {
        // The hook runs first, while the real context and observers are still in place; observers
        // are then removed from the context that holds them, and only after that is the
        // placeholder restored.
        onDetachedFromPlayer();
        mPlayerContext.removeObservers(this);
        mPlayerContext = DetachedContext.getInstance();
    }

    // Placeholder subscriber method, registered in VMTEventBusIndex1.
    @Subscribe
    public void onPlaceHolderEvent(PlaceHolderEvent event) {
    }

}
