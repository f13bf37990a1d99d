/*
 * Base class for player plugins, which tracks each plugin's install state and sends events through
 * the plugin's own EventBus to an attached receiver. init stores the context, makes sure a
 * receiver exists and builds the bus; attachToPlayerBefore/After then register the receiver and
 * move the state to INSTALLED. detachFromPlayerBefore/After reverse this and reset the context,
 * data source and init flag. postEvent and resumeEvent go only while INSTALLED or UNINSTALLING,
 * and receiverEvent only while INSTALLED. getDataSourceType finds the DataSource type argument by
 * reflection over the superclass chain and caches it per class in a static map.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.impl.plugin;

import androidx.annotation.CallSuper;
import androidx.annotation.IntDef;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.tencent.qqlive.modules.vb.playerplugin.impl.VMTPlayerInfo;
import com.tencent.qqlive.modules.vb.playerplugin.impl.VMTVideoInfo;
import com.tencent.qqlive.modules.vb.vmtplayer.export.event.IVMTIntentEvent;
import com.tencent.qqlive.modules.vb.vmtplayer.export.event.IVMTStateEvent;
import com.tencent.qqlive.modules.vb.vmtplayer.export.plugin.IVMTPluginDataSource;
import com.tencent.qqlive.modules.vb.vmtplayer.export.plugin.VMTPluginReuseLevel;
import com.tencent.qqlive.modules.vb.vmtplayer.export.view.VMTBasePluginViewConfig;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.IVMTPluginContext;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.infocenter.AbsObservableData;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.infocenter.IVMTObserverOwner;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.infocenter.ObservePluginResult;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.infocenter.PluginObservableWrapper;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.nullsafety.DetachedContext;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.observable.Function;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.utils.OnDataChangedObserver;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.utils.VMTEventBusUtils;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.utils.VMTPlayerLogger;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;

/**
 * The first type argument, DataSource, is the one that getDataSourceType resolves by reflection,
 * so subclasses should bind it to a concrete class somewhere in their superclass chain.
 */
public abstract class VMTBasePlugin<DataSource extends IVMTPluginDataSource, Info extends VMTBasePluginInfo,
        ViewConfig extends VMTBasePluginViewConfig> implements IVMTObserverOwner {

    public static final String TAG = "VMTBasePlugin";
    /**
     * Created on the first getEventBusIndex call and then shared by every plugin instance, since
     * the field is static.
     */
    public static VMTEventBusIndex sVMTEventBusIndex;

    /**
     * The numeric order matters: canObserveDataChangedMessage tests "> STATE_INSTALLING", which
     * only STATE_INSTALLED (1) satisfies.
     */
    public static final int STATE_UNINSTALLING = -1;
    public static final int STATE_UNINSTALLED = -2;
    public static final int STATE_INSTALLING = 0;
    public static final int STATE_INSTALLED = 1;

    @IntDef({STATE_UNINSTALLING, STATE_UNINSTALLED, STATE_INSTALLING, STATE_INSTALLED})
    public @interface InstallState {
    }

    /**
     * 插件自己的EventBus，负责管理从播放器传递过来的事件
     */
    public EventBus mSelfEventBus;

    /**
     * Registered on mSelfEventBus during attachToPlayerBefore and unregistered in
     * detachFromPlayerAfter; it also gets the page and player attach/detach callbacks.
     */
    public VMTBasePluginReceiver mReceiver;
    // 插件所在的context
    @NonNull
    public volatile IVMTPluginContext mPlayerContext = DetachedContext.getInstance();
    @Nullable
    public VMTBasePluginViewConfig mViewConfig;
    @Nullable
    public DataSource mDataSource;

    /**
     * Normal cycle is UNINSTALLED -> INSTALLING (attachToPlayerBefore) -> INSTALLED
     * (attachToPlayerAfter) -> UNINSTALLING (detachFromPlayerBefore) -> UNINSTALLED
     * (detachFromPlayerAfter or onAttachToPlayerError).
     */
    public @InstallState volatile int mInstallState = STATE_UNINSTALLED;
    public boolean mIsInited;

    /**
     * Set by setViewConfig to the class of a supplied config, or null when none was supplied.
     */
    public Class<? extends VMTBasePluginViewConfig> mExternalViewConfigClass;
    /**
     * Set by setReceiver to the class of a supplied receiver; a default receiver created
     * internally leaves it null.
     */
    public Class<? extends VMTBasePluginReceiver> mExternalReceiverClass;
    /**
     * Keyed by concrete plugin class. IVMTPluginDataSource.class is stored as the marker for "no
     * data source", so a class whose lookup failed is not reflected on again.
     */
    public static final Map<Class<? extends VMTBasePlugin>, Class<? extends IVMTPluginDataSource>> PLUGIN_DATASOURCE_MAP = new HashMap<>();

    public int mUsedTimes = 1;

    public abstract Class<? extends VMTBasePluginReceiver<? extends VMTBasePlugin<?, ?, ?>>> getDefaultReceiverType();

    @NonNull
    public abstract VMTPluginReuseLevel getReuseLevel();

    @Nullable
    public abstract Info getSharedInfo();

    @Deprecated
    @MainThread
    public void onCreated() {
    }

    @MainThread
    public void onAttachedToPage() {
    }

    @MainThread
    public void onDetachedFromPage() {
    }

    @Deprecated
    @MainThread
    public void willAttachToPlayer() {
    }

    @MainThread
    public void didAttachToPlayer() {
    }

    @Deprecated
    @MainThread
    public void willDetachFromPlayer() {
    }

    @MainThread
    public void didDetachFromPlayer() {
    }

    /**
     * Drops the state straight back to UNINSTALLED, so postEvent then returns false and
     * canObserveDataChangedMessage returns false.
     */
    @MainThread
    public final void onAttachToPlayerError() {
        this.mInstallState = STATE_UNINSTALLED;
    }

    /**
     * Overrides must call super, or mDataSource keeps the old value.
     */
    @CallSuper
    @MainThread
    public void onDataSourceChanged(@Nullable DataSource newDataSource) {
        this.mDataSource = newDataSource;
    }

    /**
     * 插件{@link #onAttachedToPage()}时调用
     */
    @MainThread
    public final void attachToPage() {
        VMTPlayerLogger.d(TAG, getClass().getSimpleName() + ".attachToPage", mPlayerContext);
        // The plugin's hook runs before the receiver's here, and detachFromPage uses the reverse
        // order, so the receiver is attached inside the plugin's lifetime.
        onAttachedToPage();
        if (mReceiver != null) {
            mReceiver.onAttachedToPage();
        }
    }

    /**
     * 插件{@link #onDetachedFromPage()}前调用
     */
    @MainThread
    public final void detachFromPage() {
        VMTPlayerLogger.d(TAG, getClass().getSimpleName() + ".detachFromPage", mPlayerContext);
        if (mReceiver != null) {
            mReceiver.onDetachedFromPage();
        }
        onDetachedFromPage();
    }

    /**
     * 插件{@link #willAttachToPlayer()}前调用
     */
    @MainThread
    public final void attachToPlayerBefore() {
        VMTPlayerLogger.d(TAG, getClass().getSimpleName() + ".willAttachToPlayer", mPlayerContext);
        try {
            // registerReceiver uses mSelfEventBus, which only init creates, so init must run
            // first. A registration failure is logged and swallowed, and the state still moves to
            // INSTALLING.
            registerReceiver();
        } catch (Exception e) {
            VMTPlayerLogger.e(TAG, getClass().getSimpleName() + ": mSelfEventBus.register error!", e, mPlayerContext);
        }
        mInstallState = STATE_INSTALLING;

    }

    /**
     * 插件{@link #didAttachToPlayer()}后调用
     */
    @MainThread
    public final void attachToPlayerAfter() {
        VMTPlayerLogger.d(TAG, getClass().getSimpleName() + ".didAttachToPlayer", mPlayerContext);
        // The state is set before the hooks run, so postEvent called from willAttachToPlayer or
        // didAttachToPlayer is accepted.
        mInstallState = STATE_INSTALLED;
        willAttachToPlayer();
        didAttachToPlayer();

        if (mReceiver != null) {
            mReceiver.onAttachedToPlayer();
        }
    }

    /**
     * 插件{@link #willDetachFromPlayer()}前调用
     */
    @MainThread
    public final void detachFromPlayerBefore() {
        // UNINSTALLING still permits postEvent, so the detach hooks can post events. A plugin
        // whose context is still on a page gets detachFromPage first, which keeps page detach
        // ahead of player detach.
        mInstallState = STATE_UNINSTALLING;
        VMTPlayerLogger.d(TAG, getClass().getSimpleName() + ".willDetachFromPlayer", mPlayerContext);
        if (mPlayerContext.isAttachedToPage()) {
            detachFromPage();
        }
        willDetachFromPlayer();
    }

    /**
     * 插件{@link #didDetachFromPlayer()}后调用
     */
    @MainThread
    public final void detachFromPlayerAfter() {
        VMTPlayerLogger.d(TAG, getClass().getSimpleName() + ".didDetachFromPlayer", mPlayerContext);
        if (mReceiver != null) {
            if (mSelfEventBus != null) {
                // Unregistering comes before detachedFromPlayer, so the receiver gets no more bus
                // events once it is told it is detached.
                mSelfEventBus.unregister(mReceiver);
            }
            mReceiver.detachedFromPlayer();
        }
        didDetachFromPlayer();
        // This full reset means init must be called again before the plugin is reinstalled: the
        // context goes back to the DetachedContext placeholder and mIsInited becomes false.
        mInstallState = STATE_UNINSTALLED;
        mIsInited = false;
        mPlayerContext = DetachedContext.getInstance();
        mDataSource = null;
    }

    private void initEventBus() {
        mSelfEventBus = VMTEventBusUtils.createEventBus(getEventBusIndex());
    }

    @Nullable
    public SubscriberInfoIndex getEventBusIndex() {
        // Lazy creation, with the result reused by all plugins; subclasses may override
        // getEventBusIndex to supply their own index.
        if (sVMTEventBusIndex == null) {
            sVMTEventBusIndex = new VMTEventBusIndex();
        }
        return sVMTEventBusIndex;
    }

    @NonNull
    public IVMTPluginContext getContext() {
        return mPlayerContext;
    }

    @NonNull
    public VMTPlayerInfo getPlayerInfo() {
        return mPlayerContext.getPlayerInfo();
    }

    @Nullable
    public VMTVideoInfo getVideoInfo() {
        VMTPlayerInfo playerInfo = getPlayerInfo();
        // Returns null when there is no player info or no current video.
        return playerInfo != null ? playerInfo.getCurrentVideoInfo() : null;
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public void registerReceiver() {
        // Without a receiver nothing is registered, and the bus then has no subscriber for events
        // from receiverEvent.
        if (mReceiver != null) {
            mSelfEventBus.register(mReceiver);
        }
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public void unregisterReceiver() {
        if (mReceiver != null) {
            mSelfEventBus.unregister(mReceiver);
        }
    }

    /**
     * 返回插件的数据类型，若插件不包含数据，则返回null
     *
     * @return 插件数据类型 DataSource.class
     */
    @Nullable
    @SuppressWarnings("unchecked")
    public Class<? extends DataSource> getDataSourceType() {
        Class<? extends VMTBasePlugin> cls = getClass();
        // Example: for MyPlugin extends VMTBasePlugin<MyDS, ...>, the first call reflects
        // MyDS.class, caches it under MyPlugin and returns it; later calls read only the map.
        Class<?> dataSourceClass = PLUGIN_DATASOURCE_MAP.get(cls);
        if (dataSourceClass == null) {
            Object fetchResult = fetchDataSourceType(cls);
            // A missing result, a non-Class result such as an unresolved type variable, or a
            // declared IVMTPluginDataSource itself all cache the marker class, and the method then
            // returns null.
            if (fetchResult instanceof Class && fetchResult != IVMTPluginDataSource.class) {
                dataSourceClass = (Class<?>) fetchResult;
            } else {
                dataSourceClass = IVMTPluginDataSource.class;
            }
            PLUGIN_DATASOURCE_MAP.put(getClass(), (Class<? extends IVMTPluginDataSource>) dataSourceClass);
            VMTPlayerLogger.d(TAG, cls.getSimpleName() + ": detect DataSourceType = " + dataSourceClass);
        }
        return dataSourceClass == IVMTPluginDataSource.class ? null : (Class<? extends DataSource>) dataSourceClass;
    }

    @Nullable
    private Object fetchDataSourceType(Class<?> cls) {
        // Walks up to the direct subclass of VMTBasePlugin and reads its first type argument. If
        // that argument is a type variable, each level back down maps it to the argument its own
        // subclass supplies.
        Class<?> superCls = cls.getSuperclass();
        if (superCls == VMTBasePlugin.class) {
            ParameterizedType parameterizedType = (ParameterizedType) cls.getGenericSuperclass();
            return parameterizedType != null ? parameterizedType.getActualTypeArguments()[0] : null;
        }

        if (superCls == null || superCls == Object.class) {
            return null;
        }

        // Example: given A<D> extends VMTBasePlugin<D, ...> and B extends A<MyDS>, fetch(A)
        // returns the variable D; this level is not a Class, so fromTypeVariable(B, A, D) maps it
        // to MyDS.class.
        Object result = fetchDataSourceType(superCls);
        if (result == null) {
            return null;
        }

        if (result instanceof Class) {
            return result;
        }

        return fromTypeVariable(cls, superCls, (Type) result);
    }

    /**
     * Finds the position of the variable among superCls's declared type parameters by matching
     * names, then returns cls's type argument at that position. The result may itself be another
     * type variable, which the next level up resolves.
     */
    private Object fromTypeVariable(Class<?> cls, Class<?> superCls, Type result) {
        int index = 0;
        TypeVariable<?>[] typeParameters = superCls.getTypeParameters();
        for (; index < typeParameters.length; index++) {
            if (typeParameters[index].getName().equals(((TypeVariable<?>) result).getName())) {
                break;
            }
        }

        ParameterizedType type = (ParameterizedType) cls.getGenericSuperclass();
        if (type != null) {
            return type.getActualTypeArguments()[index];
        }

        return null;
    }

    @NonNull
    public <R extends AbsObservableData<D>, D> ObservePluginResult<VMTPlayerInfo> observePlayerInfoData(@NonNull Function<VMTPlayerInfo, R> dataGetter, @NonNull OnDataChangedObserver<D> observer) {
        // Sticky (true), so an observer may also get the current value; the non-sticky variant
        // below passes false. This plugin is passed as the owner, and its
        // canObserveDataChangedMessage gates delivery.
        return getContext().observePlayerInfoData(this, true, dataGetter, observer);
    }

    @NonNull
    public <R extends AbsObservableData<D>, D> ObservePluginResult<VMTPlayerInfo> observePlayerInfoDataNonsticky(@NonNull Function<VMTPlayerInfo, R> dataGetter, @NonNull OnDataChangedObserver<D> observer) {
        return getContext().observePlayerInfoData(this, false, dataGetter, observer);
    }

    @NonNull
    public PluginObservableWrapper<VMTPlayerInfo> playerInfoObservable() {
        return getContext().playerInfoObservable(this);
    }

    @Override
    public final boolean canObserveDataChangedMessage() {
        // True only in STATE_INSTALLED; INSTALLING, UNINSTALLING and UNINSTALLED all return false.
        return mInstallState > STATE_INSTALLING;
    }

    public final <T extends IVMTIntentEvent> boolean postEvent(@NonNull T iVMTIntentEvent) {
        // Allowed only while INSTALLED or UNINSTALLING; before install completes or after
        // uninstall it logs and returns false without posting.
        if (mInstallState != STATE_INSTALLED && mInstallState != STATE_UNINSTALLING) {
            VMTPlayerLogger.e(TAG, "Cannot post event, because plugin not init");
            return false;
        }

        VMTPlayerLogger.d(TAG, getClass().getSimpleName() + ".postIntentEvent: event=" + iVMTIntentEvent.getClass().getSimpleName()
                , mPlayerContext);
        return mPlayerContext.postEvent(iVMTIntentEvent);
    }

    public final boolean postEvent(@NonNull IVMTStateEvent iVMTStateEvent) {
        if (mInstallState != STATE_INSTALLED && mInstallState != STATE_UNINSTALLING) {
            VMTPlayerLogger.e(TAG, "Cannot post event, because plugin not init");
            return false;
        }

        VMTPlayerLogger.d(TAG, getClass().getSimpleName() + ".postStateEvent: event=" + iVMTStateEvent.getClass().getSimpleName()
                , mPlayerContext);
        // Unlike intent and plain events, state events are posted with this plugin as the sender.
        return mPlayerContext.postEvent(this, iVMTStateEvent);
    }

    /**
     * Catch-all overload; an argument typed as IVMTIntentEvent or IVMTStateEvent binds to the more
     * specific overloads above.
     */
    public final boolean postEvent(@NonNull Object object) {
        if (mInstallState != STATE_INSTALLED && mInstallState != STATE_UNINSTALLING) {
            VMTPlayerLogger.e(TAG, "Cannot post event, because plugin not init");
            return false;
        }

        VMTPlayerLogger.d(TAG, getClass().getSimpleName() + ".postNormalEvent: event=" + object.getClass().getSimpleName()
                , mPlayerContext);
        return mPlayerContext.postEvent(object);
    }

    public final <T extends IVMTIntentEvent> boolean resumeEvent(@NonNull T event) {
        if (mInstallState != STATE_INSTALLED && mInstallState != STATE_UNINSTALLING) {
            VMTPlayerLogger.e(TAG, "Cannot post event, because plugin not init");
            return false;
        }

        VMTPlayerLogger.d(TAG, getClass().getSimpleName() + ".postIntentEvent: event=" + event.getClass().getSimpleName()
                , mPlayerContext);
        // Same state gate as postEvent, but passes this plugin to the context's resumeEvent.
        return mPlayerContext.resumeEvent(this, event);
    }

    public final @Nullable Class<? extends VMTBasePluginViewConfig> getExternalViewConfigClass() {
        return mExternalViewConfigClass;
    }

    public final @Nullable Class<? extends VMTBasePluginReceiver> getExternalReceiverClass() {
        return mExternalReceiverClass;
    }

    /**
     * 接受EventBus事件
     */
    public final void receiverEvent(@NonNull IVMTIntentEvent event) {
        // Requires INSTALLED exactly, so events arriving during UNINSTALLING are dropped even
        // though this plugin may still post its own.
        if (mSelfEventBus != null && isInstalled()) {
            VMTPlayerLogger.d(TAG, getClass().getSimpleName() + ".receiverEvent: event="
                    + event.getClass().getSimpleName(), mPlayerContext);
            mSelfEventBus.post(event);
        }
    }

    public final void init(IVMTPluginContext pluginContext) {
        mPlayerContext = pluginContext;
        mIsInited = true;
        // Keeps a receiver already set by setReceiver; otherwise setReceiver(null) creates the
        // default one. Registration waits until attachToPlayerBefore.
        if (mReceiver == null) {
            setReceiver(null);
        }
        // The bus is created after the receiver exists and before onCreated, so
        // attachToPlayerBefore can register the receiver on it.
        initEventBus();
        onCreated();
    }

    public final boolean isInited() {
        return mIsInited;
    }

    public final boolean isInstalled() {
        return mInstallState == STATE_INSTALLED;
    }

    @InstallState
    public final int getInstallState() {
        return mInstallState;
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public VMTBasePluginViewConfig getViewConfig() {
        return mViewConfig;
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public final void setViewConfig(ViewConfig config) {
        // Also stores the config's class, or null when none was supplied.
        mExternalViewConfigClass = config == null ? null : config.getClass();
        this.mViewConfig = config;
    }

    private boolean isDefaultReceiverType() {
        // Exact class match, so a subclass of the default receiver type does not count as default.
        return mReceiver != null && mReceiver.getClass().equals(getDefaultReceiverType());
    }

    private void createDefaultReceiver() {
        try {
            // Needs an accessible no-argument constructor; on failure the error is logged and
            // mReceiver keeps its previous value.
            mReceiver = getDefaultReceiverType().newInstance();
        } catch (Exception e) {
            VMTPlayerLogger.e(TAG, "create default receiver error. ", e, mPlayerContext);
        }
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public final void setReceiver(VMTBasePluginReceiver<? extends VMTBasePlugin<?, ?, ?>> receiver) {
        this.mExternalReceiverClass = receiver == null ? null : receiver.getClass();
        // A non-null receiver replaces the current one. Null creates a fresh default unless the
        // current receiver already has the default type.
        if (receiver != null) {
            this.mReceiver = receiver;
        } else if (getDefaultReceiverType() != null && !isDefaultReceiverType()) {
            createDefaultReceiver();
        }

        // Whichever receiver ends up held is bound to this plugin, including a reused default or
        // one kept because no default type exists.
        if (mReceiver != null) {
            mReceiver.attachPlugin(this);
        }
    }

    @Nullable
    public VMTBasePluginReceiver<?> getReceiver() {
        return mReceiver;
    }
}
