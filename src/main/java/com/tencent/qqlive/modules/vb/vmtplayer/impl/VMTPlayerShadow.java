/*
 * Builds the per-player infrastructure for one player instance and routes most public calls to it.
 * The constructor creates, in order, an EventBus from the given subscriber indices, the plugin
 * info centre, the interceptor manager, a plugin manager chosen by the "enable_new_plugin_manager"
 * toggle, a layout manager fed with two of that manager's plugins, and the event sender. The
 * expected lifecycle is construction, installPlayer, then attachToPage and detachFromPage to move
 * the layout root view in and out of a host ViewGroup, and finally release. Most calls first run
 * assertMainThread, which this instance can switch off. Plugins read their data sources through a
 * replaceable provider whose change callbacks are forwarded to the plugin manager.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.impl;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.tencent.qqlive.modules.vb.playerplugin.impl.VMTPlayerInfo;
import com.tencent.qqlive.modules.vb.playerplugin.impl.event.core.intent.RequestCleanPlayerVideoViewEvent;
import com.tencent.qqlive.modules.vb.playerplugin.impl.event.report.OnPlayerReportEvent;
import com.tencent.qqlive.modules.vb.vmtplayer.export.event.IVMTIntentEvent;
import com.tencent.qqlive.modules.vb.vmtplayer.export.event.IVMTStateEvent;
import com.tencent.qqlive.modules.vb.vmtplayer.export.interceptor.IVMTIntentInterceptor;
import com.tencent.qqlive.modules.vb.vmtplayer.export.interceptor.IVMTInterceptorPriorityConfigFactory;
import com.tencent.qqlive.modules.vb.vmtplayer.export.plugin.IVMTPluginDataSource;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.config.VMTPluginConfig;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.config.VMTPluginItem;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.infocenter.AbsObservableData;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.infocenter.ObservePluginResult;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.infocenter.PluginObservableWrapper;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.infocenter.VMTPluginInfoCenter;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.interceptor.VMTInterceptorManager;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.observable.Function;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.plugin.IVMTPluginManager;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.plugin.VMTBasePlugin;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.plugin.VMTBasePluginInfo;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.plugin.VMTEventSender;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.plugin.VMTPluginManager;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.plugin.VMTPluginManager2;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.tab.VMTTab;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.utils.OnDataChangedObserver;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.utils.VMTAssert;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.utils.VMTEventBusUtils;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.utils.VMTPlayerLogger;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.utils.VMTPlayerTraceUtils;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.view.VMTLayoutManager;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.view.VMTViewObservable;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;

/**
 * 接口管理者
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class VMTPlayerShadow implements IVMTPlayerContext, IVMTPluginContext, IVMTReceiverContext {
    /**
     * Log tag for every VMTPlayerLogger call in this class.
     */
    public static final String TAG = "VMTPlayerShadow";
    /**
     * Shared across all instances in the process; createName takes and increments it, so each
     * constructed player gets a distinct numeric suffix starting at 1.
     */
    public static final AtomicInteger sPlayerIndex = new AtomicInteger(1);
    /**
     * Process-wide item written only through setPlayerPluginItem, which leaves it unchanged once
     * it holds a value.
     */
    public static VMTPluginItem sPlayerPluginItem;
    public final String mName;
    public final Context mAppContext;
    /**
     * Fixed at construction and only read back through invokeTVKInWorkerThread().
     */
    public final boolean mInvokeTVKInWorkerThread;
    /**
     * Held weakly so the player does not keep the Activity alive; stays null until a non-null
     * Activity is set, and readers must handle both that and a collected reference.
     */
    public WeakReference<Activity> mActivityContext;
    /**
     * Volatile because it may be written from any thread and is read by every assertMainThread
     * call.
     */
    public volatile boolean mDisableMainThreadAssert;
    /**
     * The fields from here to mInterceptorMgr, plus the layout manager, are created once in
     * initData. The priority factory is the exception: installPlayer sets it and release clears
     * it.
     */
    public VMTPluginInfoCenter mPluginInfoCenter;
    public EventBus mEventBus;
    public IVMTPluginManager mPluginManager;
    public VMTEventSender mEventSender;
    public IVMTInterceptorPriorityConfigFactory mInterceptorPriorityConfigFactory;
    public VMTInterceptorManager mInterceptorMgr;

    public VMTLayoutManager mLayoutManager;
    /**
     * Host that currently contains the layout root view; null whenever the player is not attached.
     */
    public ViewGroup mAnchorView;

    /**
     * Replaced through setPluginDataSourceProvider; the outgoing provider is released on
     * replacement and on release.
     */
    public VMTDataSourceProvider mDataSourceProvider;

    /**
     * True only between a completed attachToPage and the next detachFromPage; detachFromPage
     * returns at once while it is false.
     */
    public volatile boolean mIsAttachedToPage = false;

    /**
     * The Activity is captured only when the given context is one; otherwise only the application
     * context is kept until setActivity is called. initData runs last so the managers it creates
     * can see the name and contexts.
     */
    public VMTPlayerShadow(@NonNull Context context, String name, boolean invokeTVKInWorkerThread, @NonNull Collection<SubscriberInfoIndex> eventSubscribers) {
        mName = createName(name);
        mAppContext = context.getApplicationContext();
        if (context instanceof Activity) {
            setActivity((Activity) context);
        }
        mInvokeTVKInWorkerThread = invokeTVKInWorkerThread;
        initData(eventSubscribers);
    }

    /**
     * An empty or null name falls back to "VMTPlayer"; for example the first player created with
     * null becomes "VMTPlayer@1", and a second one named "Foo" becomes "Foo@2".
     */
    private String createName(String name) {
        if (TextUtils.isEmpty(name)) {
            name = "VMTPlayer";
        }
        return name + "@" + sPlayerIndex.getAndIncrement();
    }

    /**
     * An empty subscriber collection yields a zero-length index array.
     */
    private void initData(@NonNull Collection<SubscriberInfoIndex> eventSubscribers) {
        mEventBus = VMTEventBusUtils.createEventBus(eventSubscribers.toArray(new SubscriberInfoIndex[0]));
        mPluginInfoCenter = new VMTPluginInfoCenter();
        mInterceptorMgr = new VMTInterceptorManager(this);
        if (VMTTab.isToggleOn("enable_new_plugin_manager")) {
            VMTPlayerLogger.i(TAG, "use new plugin manager");
            mPluginManager = new VMTPluginManager(this);
        } else {
            VMTPlayerLogger.i(TAG, "use old plugin manager");
            mPluginManager = new VMTPluginManager2(this);
        }
        // The plugin manager must exist before this line because the layout manager is built from
        // its mutex-group and split-layout plugins.
        mLayoutManager = new VMTLayoutManager(this, mPluginManager.getMutexGroupPlugin(), mPluginManager.getSplitLayoutPlugin());
        mEventSender = new VMTEventSender(this);
    }

    /**
     * Callers must ensure mAnchorView is non-null. With clearPlayer, the clean-video-view event is
     * posted before the root view leaves the host; the plugin manager is told about the detach
     * only after removal.
     */
    private void detachAnchorView(boolean clearPlayer) {
        VMTPlayerTraceUtils.beginSection("detachFromPage");
        if (clearPlayer) {
            postEvent(new RequestCleanPlayerVideoViewEvent());
        }
        mAnchorView.removeView(mLayoutManager.getRootView());
        mPluginManager.onDetachedFromPage();
        VMTPlayerTraceUtils.endSection();
    }

    /**
     * When true, assertMainThread becomes a no-op for this instance only.
     */
    public void disableMainThreadAssert(boolean disable) {
        mDisableMainThreadAssert = disable;
    }

    @Deprecated
    @Override
    public Activity getActivityContext() {
        return mActivityContext != null ? mActivityContext.get() : null;
    }

    @Override
    public Context getAppContext() {
        return mAppContext;
    }

    @Override
    public String getPlayerName() {
        return mName;
    }

    /**
     * A null config keeps any previously stored priority factory but is still passed on to the
     * plugin manager. The event sender is cleared only after the plugins are installed.
     */
    @MainThread
    public void installPlayer(VMTPluginConfig pluginConfig) {
        assertMainThread();
        VMTPlayerTraceUtils.beginSection("installPlayer");
        if (null != pluginConfig) {
            mInterceptorPriorityConfigFactory = pluginConfig.getInterceptorPriorityFactory();
        }
        mPluginManager.installPlayer(pluginConfig);
        mEventSender.clear();
        VMTPlayerTraceUtils.endSection();
    }

    @MainThread
    public void attachToPage(@NonNull ViewGroup anchorView) {
        assertMainThread();
        if (mAnchorView == anchorView) {
            // 已经同一个view attach了。
            return;
        }
        VMTPlayerTraceUtils.beginSection("attachToPage");
        // 先detach
        detachFromPage(false);
        this.mAnchorView = anchorView;
        View rootView = mLayoutManager.getRootView();
        if (rootView != null) {
            VMTPlayerTraceUtils.beginSection("attachView");
            // An Android View can have only one parent, and addView throws if the child already
            // has one, so the root view is first taken out of whatever still holds it.
            if (rootView.getParent() != null) {
                ViewGroup group = (ViewGroup) rootView.getParent();
                group.removeView(rootView);
            }
            mAnchorView.addView(rootView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            VMTPlayerTraceUtils.endSection();
        }
        mPluginManager.onAttachedToPage();
        mIsAttachedToPage = true;
        VMTPlayerTraceUtils.endSection();
    }

    @MainThread
    public void detachFromPage(boolean clearPlayer) {
        assertMainThread();
        if (!mIsAttachedToPage) {
            return;
        }
        if (mAnchorView != null) {
            detachAnchorView(clearPlayer);
        }
        mAnchorView = null;
        mIsAttachedToPage = false;
    }

    public void addPlugin(@NonNull VMTPluginItem pluginItem) {
        assertMainThread();
        mPluginManager.addPlugin(pluginItem);
    }

    /**
     * The plugin manager's removal result is handed to the event sender so it can react to the
     * plugin's removal.
     */
    public void removePlugin(@NonNull Class<?> pluginClass) {
        assertMainThread();
        mEventSender.onPluginRemoved(mPluginManager.removePlugin(pluginClass));
    }

    @Override
    public <T extends IVMTIntentEvent> void addInterceptor(@NonNull VMTBasePlugin srcPlugin, @NonNull IVMTIntentInterceptor<T> interceptor) {
        assertMainThread();
        mInterceptorMgr.addInterceptor(srcPlugin, interceptor);
    }

    @Override
    public <T extends IVMTIntentEvent> void addInterceptor(@NonNull VMTBasePlugin srcPlugin, @NonNull Class<T> interceptEventClass, @NonNull IVMTIntentInterceptor<T> interceptor) {
        assertMainThread();
        mInterceptorMgr.addInterceptor(srcPlugin, interceptEventClass, interceptor);
    }

    @Override
    public <T extends IVMTIntentEvent> void removeInterceptor(@NonNull Class<T> interceptEventClass, @NonNull IVMTIntentInterceptor<T> interceptor) {
        assertMainThread();
        mInterceptorMgr.removeInterceptor(interceptEventClass, interceptor);
    }

    @Override
    public void removeInterceptor(IVMTIntentInterceptor interceptor) {
        assertMainThread();
        mInterceptorMgr.removeInterceptor(interceptor);
    }

    // 只处理事件
    @Override
    public boolean postEvent(@NonNull Object event) {
        // 这里的线程不确定
        return mEventSender.postEvent(event);
    }

    @Override
    public boolean postEvent(@NonNull VMTBasePlugin<?, ?, ?> destPlugin, @NonNull IVMTStateEvent event) {
        if (!(event instanceof OnPlayerReportEvent)) {
            // 上报事件不做主线程校验
            assertMainThread();
        }
        return mEventSender.postEvent(destPlugin, event);
    }

    @Override
    public <T extends IVMTIntentEvent> boolean postEvent(@NonNull T event) {
        assertMainThread();
        return mEventSender.postEvent(event);
    }

    @Override
    public <T extends IVMTIntentEvent> boolean resumeEvent(@NonNull VMTBasePlugin<?, ?, ?> destPlugin, @NonNull T state) {
        assertMainThread();
        return mEventSender.resumeEvent(destPlugin, state);
    }

    @Override
    public void cancelEventDelivery(@NonNull VMTBasePlugin<?, ?, ?> destPlugin, @NonNull IVMTStateEvent event) {
        assertMainThread();
        mEventSender.cancelEventDelivery(destPlugin, event);
    }

    @Override
    public View getRootView() {
        return mLayoutManager.getRootView();
    }

    @Override
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public Object getPlayerService(String serviceName) {
        return "LayoutManager".equals(serviceName) ? mLayoutManager : null;
    }

    @Override
    public boolean isAttachedToPage() {
        return mIsAttachedToPage;
    }

    @Override
    public VMTPlayerInfo getPlayerInfo() {
        return mPluginManager.getPlayerInfo();
    }

    @Override
    public VMTViewObservable observeRootView() {
        return mLayoutManager.observeRootView();
    }

    @Nullable
    @Override
    public <T extends VMTBasePluginInfo, R> R getPluginData(@NonNull Class<T> clazz, @NonNull Function<T, R> getter) {
        return mPluginInfoCenter.getPluginData(clazz, getter);
    }

    @Override
    public <T> T getPluginInfo(Class<T> pluginInfoClass) {
        return mPluginInfoCenter.getPluginInfo(pluginInfoClass);
    }

    @Override
    @NonNull
    public <T extends VMTBasePluginInfo, R extends AbsObservableData<D>, D> ObservePluginResult<T> observe(
            @NonNull Object lifeCycleOwner,
            @NonNull Class<T> pluginInfoClass,
            boolean isSticky,
            @NonNull Function<T, R> getter,
            @NonNull OnDataChangedObserver<D> observer) {
        return mPluginInfoCenter.observe(lifeCycleOwner, pluginInfoClass, isSticky, getter, observer);
    }

    @Override
    @NonNull
    public <T extends VMTBasePluginInfo, R> ObservePluginResult<T> observe(@NonNull Object lifeCycleOwner, @NonNull Class<T> pluginInfoClass, @NonNull Function<T, R> getter) {
        return mPluginInfoCenter.observe(lifeCycleOwner, pluginInfoClass, getter);
    }

    @Override
    @NonNull
    public <T extends VMTBasePluginInfo> PluginObservableWrapper<T> observable(@NonNull Object lifeCycleOwner, @NonNull Class<T> pluginInfoClass) {
        return mPluginInfoCenter.observable(lifeCycleOwner, pluginInfoClass);
    }

    @Override
    public <R> R syncActivityAction(@NonNull Function<Activity, R> action) {
        R result = action.apply(null == mActivityContext ? null : mActivityContext.get());
        if (result instanceof Activity) {
            // 结果为Activity时不做处理
        }
        return result;
    }

    @Override
    public void syncActivityAction(@NonNull Function.VoidF<Activity> action) {
        action.apply(null == mActivityContext ? null : mActivityContext.get());
    }

    @Override
    @NonNull
    public <R extends AbsObservableData<D>, D> ObservePluginResult<VMTPlayerInfo> observePlayerInfoData(@NonNull Object lifeCycleOwner, boolean isSticky, @NonNull Function<VMTPlayerInfo, R> getter, @NonNull OnDataChangedObserver<D> observer) {
        return observe(lifeCycleOwner, VMTPlayerInfo.class, isSticky, getter, observer);
    }

    @Override
    @NonNull
    public PluginObservableWrapper<VMTPlayerInfo> playerInfoObservable(@NonNull Object lifeCycleOwner) {
        return observable(lifeCycleOwner, VMTPlayerInfo.class);
    }

    @Override
    public void removeObservers(@NonNull Object lifeCycleOwner) {
        mPluginInfoCenter.removeObservers(lifeCycleOwner);
    }

    public boolean invokeTVKInWorkerThread() {
        return mInvokeTVKInWorkerThread;
    }

    @MainThread
    public void setPluginDataSourceProvider(VMTDataSourceProvider pluginDataSourceProvider) {
        assertMainThread();
        if (pluginDataSourceProvider == mDataSourceProvider) {
            mPluginManager.updatePluginDataSources();
            return;
        }
        if (mDataSourceProvider != null) {
            mDataSourceProvider.release();
        }
        mDataSourceProvider = pluginDataSourceProvider;
        if (mDataSourceProvider != null) {
            mDataSourceProvider.setCallback(new VMTDataSourceProvider.OnDataSourceChangeCallBack() {
                @Override
                public void onDataSourceChanged(@NonNull Class<? extends IVMTPluginDataSource> nodeClass, @NonNull IVMTPluginDataSource dataSource) {
                    mPluginManager.onDataSourceChanged(nodeClass, dataSource);
                }

                @Override
                public Class<? extends IVMTPluginDataSource> onPluginDataSourceChanged(@NonNull Class<? extends VMTBasePlugin> pluginClass, @NonNull IVMTPluginDataSource dataSource) {
                    return mPluginManager.onPluginDataSourceChanged(pluginClass, dataSource);
                }
            });
        }
        mPluginManager.updatePluginDataSources();
    }

    /**
     * Returns null when no provider is set. When the provider has no source for a non-null class,
     * it logs an error naming the plugin and still returns null. The log message warns that only
     * first-level interfaces are searched.
     */
    public final IVMTPluginDataSource getDataSource(@NonNull VMTBasePlugin vmtBasePlugin, Class<? extends IVMTPluginDataSource> pluginClass) {
        if (mDataSourceProvider == null) {
            return null;
        }
        IVMTPluginDataSource pluginDataSource = mDataSourceProvider.get(pluginClass);
        if (pluginDataSource == null && pluginClass != null) {
            String msg = "严重警告：DataSource对象<" + mDataSourceProvider + "> 未适配插件<" + vmtBasePlugin.getClass() + ">! " +
                    "框架只检索第一级接口，请确保该插件的DataSource接口有被显式继承。";
            VMTPlayerLogger.e(TAG, msg);
        }
        return pluginDataSource;
    }

    /**
     * A null activity is ignored, so any earlier reference is kept.
     */
    public void setActivity(Activity activity) {
        if (null != activity) {
            VMTPlayerLogger.i(TAG, "VMTPlayer.setActivity = " + activity, this);
            mActivityContext = new WeakReference<>(activity);
        }
    }

    public static VMTPluginItem getPlayerPluginItem() {
        return sPlayerPluginItem;
    }

    public static void setPlayerPluginItem(VMTPluginItem pluginItem) {
        // Stores the item only while none is held; once set, later calls leave it unchanged and
        // log nothing.
        if (null == sPlayerPluginItem) {
            sPlayerPluginItem = pluginItem;
            VMTPlayerLogger.i(TAG, "setPlayerPluginItem = " + pluginItem.toString());
        }
    }

    public EventBus getEventBus() {
        return mEventBus;
    }

    public VMTInterceptorManager getInterceptorManager() {
        return mInterceptorMgr;
    }

    public IVMTInterceptorPriorityConfigFactory getPriorityConfigFactory() {
        return mInterceptorPriorityConfigFactory;
    }

    public VMTPluginInfoCenter getPluginInfoCenter() {
        return mPluginInfoCenter;
    }

    public VMTLayoutManager getLayoutManager() {
        return mLayoutManager;
    }

    public boolean isMainThreadAssertDisable() {
        return mDisableMainThreadAssert;
    }

    public IVMTPluginManager getPluginManager() {
        return mPluginManager;
    }

    @Override
    public final void assertMainThread(String msg) {
        if (mDisableMainThreadAssert) {
            return;
        }
        VMTAssert.assertMainThread(msg);
    }

    public final void assertMainThread() {
        assertMainThread(null);
    }

    /**
     * Detaches first, without clearing the player, so the root view leaves its host before the
     * managers behind it are released. The priority factory and the data source provider are then
     * dropped, and the provider is released before being nulled.
     */
    public void release() {
        assertMainThread();
        detachFromPage(false);
        mPluginInfoCenter.release();
        mInterceptorMgr.clear();
        mEventSender.clear();
        mPluginManager.release();
        mLayoutManager.release();
        mInterceptorPriorityConfigFactory = null;
        if (null != mDataSourceProvider) {
            mDataSourceProvider.release();
            mDataSourceProvider = null;
        }
    }
}
