/*
 * Builds and tears down one player's plugin set from a VMTPluginConfig and routes lifecycle and
 * data-source calls to it. Four plugins are held in fields: the mutex-group and split-layout
 * plugins, created in the constructor, and the player and page plugins, created on demand. All
 * other plugins live in mPlugins. installPlayer is reentrancy-guarded: a config that arrives
 * mid-install is cached and applied as soon as the current pass ends. installPlugin and
 * uninstallPlugin keep the event bus, layout manager, plugin info center and the lazily built
 * data-source grouping in step with each plugin's life.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.impl.plugin;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.core.util.Consumer;

import com.tencent.qqlive.modules.vb.mutexgroupplugin.impl.VMTMutexGroupPlugin;
import com.tencent.qqlive.modules.vb.pageplugin.impl.VMTBasePagePlugin;
import com.tencent.qqlive.modules.vb.playerplugin.impl.VMTPlayerInfo;
import com.tencent.qqlive.modules.vb.playerplugin.impl.VMTPlayerPlugin2;
import com.tencent.qqlive.modules.vb.playerplugin.impl.event.core.intent.RequestReleasePlayerEvent;
import com.tencent.qqlive.modules.vb.vmtplayer.export.plugin.IVMTPluginDataSource;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.VMTInitConfig;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.VMTPlayerShadow;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.config.VMTPluginConfig;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.config.VMTPluginItem;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.nullsafety.DetachedPlayerInfo;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.utils.VMTPlayerLogger;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.utils.VMTPlayerTraceUtils;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.view.splitlayout.VMTSplitLayoutPlugin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * IVMTPluginManager 的实现。
 */
@SuppressWarnings("rawtypes")
@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class VMTPluginManager2 implements IVMTPluginManager {

    public static final String TAG = "VMTPluginManager2";

    @NonNull
    public final VMTPlayerShadow mPlayer;

    /**
     * Plugins created from config items, keyed by the item's plugin class, so each key holds at
     * most one plugin; the four field-held plugins are never stored here.
     */
    @NonNull
    public final Map<Class, VMTBasePlugin> mPlugins;

    /**
     * Install bookkeeping: install and uninstall steps bracket their work with will/did calls on
     * it, and installPlayer reads it to detect a pass already in progress.
     */
    @NonNull
    public final VMTPlayerInstallationState mPlayerStateInfo;
    public final VMTMutexGroupPlugin mMutexGroupPlugin;
    public final VMTSplitLayoutPlugin mSplitLayoutPlugin;

    /**
     * Created once by createPlayerPlugin and reused across installPlayer calls; it becomes null
     * only in uninstallPlayer.
     */
    public VMTPlayerPlugin2 mPlayerPlugin;

    /**
     * Either supplied directly by the config or replacePagePlugin, or created from the config's
     * page item; it is not recycled on uninstall.
     */
    public VMTBasePagePlugin mPagePlugin;

    /* **************************** DataSource Cache **************************** */
    /**
     * 将 {@link VMTPluginManager2#mPlugins} 中的插件接口按照 DataSource 类型分组保存。
     *
     * 用于 {@link #onDataSourceChanged}
     * 等接口中根据 DataSource 类型批量通知对应的插件。
     */
    public Map<Class<? extends IVMTPluginDataSource>, List<VMTBasePlugin>> mDataSourceMap;

    /* **************************** PluginCache **************************** */

    /**
     * 缓存传入的 {@link VMTPluginConfig} 配置对象。<br>
     * 在 {@link #installPlayer} 方法执行过程中又收到新的插件配置时，先缓存新配置，
     * 等待此次安装完成后，立即根据缓存的配置再次开始安装流程。<br>
     */
    public VMTPluginConfig mPluginConfigCache;

    /**
     * The state info is registered with the plugin info center straight away, before any plugin
     * exists, so its install state can be queried from the start.
     */
    public VMTPluginManager2(@NonNull VMTPlayerShadow player) {
        mPlayer = player;
        mPlugins = new HashMap<>();
        mMutexGroupPlugin = new VMTMutexGroupPlugin();
        mSplitLayoutPlugin = new VMTSplitLayoutPlugin();
        mPlayerStateInfo = new VMTPlayerInstallationState(player, player.getEventBus());
        player.getPluginInfoCenter().savePluginInfo(mPlayerStateInfo);

    }

    /**
     * Adds a plugin for each config item whose class is not yet in mPlugins, or refreshes the
     * existing one; it installs nothing, since installPlayerReally installs the map's plugins
     * right after. If an item's plugin cannot be created, that item is skipped.
     */
    private void checkConfigInstallation(@NonNull VMTPluginConfig config) {
        for (VMTPluginItem configItem : config.getPluginItemList()) {
            Class<?> itemPluginClass = configItem.getPluginClass();
            VMTBasePlugin existPlugin = mPlugins.get(itemPluginClass);
            if (existPlugin == null) {
                // 不存在相同类型的 Plugin，需要重新安装
                VMTBasePlugin newPlugin = VMTPluginCreator.createPlugin(configItem);
                if (newPlugin != null) {
                    mPlugins.put(configItem.getPluginClass(), newPlugin);
                }
            } else {
                updatePluginWithItem(existPlugin, configItem);
            }
        }
    }

    /**
     * Must assign the map before the putToDataSourceMap calls, because that method ignores plugins
     * while the map is null; all four field-held plugins are grouped here as well, with null ones
     * skipped.
     */
    private void createDataSourceMap() {
        mDataSourceMap = new HashMap<>();
        for (VMTBasePlugin plugin : mPlugins.values()) {
            putToDataSourceMap(plugin);
        }

        putToDataSourceMap(mPlayerPlugin);
        putToDataSourceMap(mPagePlugin);
        putToDataSourceMap(mMutexGroupPlugin);
        putToDataSourceMap(mSplitLayoutPlugin);
    }

    /**
     * Exact lookup is a direct key lookup. Instance lookup returns the first match in HashMap
     * iteration order, which is unspecified when several plugins share the supertype.
     */
    @Nullable
    private VMTBasePlugin<?, ?, ?> findPluginInPluginMap(Class<?> pluginClazz, boolean isInstance) {
        if (!isInstance) {
            return mPlugins.get(pluginClazz);
        } else {
            for (VMTBasePlugin<?, ?, ?> plugin : mPlugins.values()) {
                if (isMatched(pluginClazz, plugin, true)) {
                    return plugin;
                }
            }
        }
        return null;
    }

    /**
     * 对所有插件进行遍历操作。
     *
     * @param consumer 遍历逻辑
     */
    private void foreachPlugin(@NonNull Consumer<VMTBasePlugin> consumer) {
        // Visits map plugins first, then the player plugin, then the page plugin; the mutex-group
        // and split-layout plugins are not visited.
        for (VMTBasePlugin plugin : mPlugins.values()) {
            consumer.accept(plugin);
        }
        if (mPlayerPlugin != null) {
            consumer.accept(mPlayerPlugin);
        }
        if (mPagePlugin != null) {
            consumer.accept(mPagePlugin);
        }
    }

    /**
     * A page plugin object in the config wins over its page item. With only an item, the existing
     * page plugin is refreshed rather than replaced, so its instance survives. A null config
     * leaves the page plugin untouched and uninstalled by this call.
     */
    private void installPagePlugin(VMTPluginConfig config) {
        if (config == null) {
            return;
        }

        // 优先使用 config.getPagePlugin，其次才用 config.getPagePluginItem
        VMTBasePagePlugin configPagePlugin = config.getPagePlugin();
        if (configPagePlugin != null) {
            mPagePlugin = configPagePlugin;
        } else {
            VMTPluginItem pagePluginItem = config.getPagePluginItem();
            if (pagePluginItem != null) {
                if (mPagePlugin == null) {
                    // mPagePlugin 为 null，直接创建并保存
                    mPagePlugin = (VMTBasePagePlugin) VMTPluginCreator.createPlugin(pagePluginItem);
                } else {
                    // 更新配置
                    updatePluginWithItem(mPagePlugin, pagePluginItem);
                }
            }
        }

        if (mPagePlugin != null) {
            installPlugin(mPagePlugin);
        }
    }

    /**
     * Order is mutex group, split layout, player, map plugins, then page plugin, so the player
     * plugin is installed before any config plugin.
     */
    private void installPlayerReally(VMTPluginConfig config) {
        installPlugin(mMutexGroupPlugin);
        installPlugin(mSplitLayoutPlugin);

        // Surface mode is set before installPlugin so the player plugin starts with it.
        if (config != null) {
            mPlayerPlugin.setUseSurfaceView(config.isUseSurfaceView());
        }
        installPlugin(mPlayerPlugin);

        if (config != null) {
            checkConfigInstallation(config);
        }

        // A non-null cache means a newer config arrived during one of these installs; the rest of
        // this pass, including the page plugin, is dropped and installPlayer reruns with the
        // cached config.
        for (VMTBasePlugin plugin : mPlugins.values()) {
            if (mPluginConfigCache != null) {
                return;
            }
            installPlugin(plugin);
        }

        installPagePlugin(config);

    }

    /**
     * Install state 0 means nothing to do and 1 means only refresh the data source; any other
     * value runs the full install below.
     */
    @MainThread
    private void installPlugin(@Nullable VMTBasePlugin plugin) {
        if (plugin == null) {
            return;
        }
        if (plugin.getInstallState() == 0) {
            return;
        }
        if (plugin.getInstallState() == 1) {
            // 仅更新 dataSource
            updatePluginDataSource(plugin);
            return;
        }

        // Trace section and will/did state calls stay paired because the catch handles any
        // Exception and execution falls through to the closing calls.
        VMTPlayerTraceUtils.beginSection("installPlugin_", plugin.getClass().getSimpleName());
        mPlayerStateInfo.willInstallPlugin(plugin.getClass());

        // The receiver is registered on the bus before attachToPlayerBefore and initialised after
        // it; the layout manager sees the plugin before attachToPlayerAfter, and the data source
        // is pushed only after the shared info is saved.
        try {
            plugin.init(mPlayer);
            if (plugin.getReceiver() != null) {
                mPlayer.getEventBus().register(plugin.getReceiver());
            }
            plugin.attachToPlayerBefore();
            if (plugin.getReceiver() != null) {
                plugin.getReceiver().init(mPlayer);
            }
            mPlayer.getLayoutManager().onPluginInstalled(plugin);
            plugin.attachToPlayerAfter();
            mPlayer.getPluginInfoCenter().savePluginInfo(plugin.getSharedInfo());

            putToDataSourceMap(plugin);

            // 更新 dataSource
            updatePluginDataSource(plugin);

            if (mPlayer.isAttachedToPage()) {
                plugin.attachToPage();
            }
        } catch (Exception e) {
            plugin.onAttachToPlayerError();
            VMTPlayerLogger.e(TAG, "安装插件 " + plugin.getClass() + " 异常。", e, mPlayer);
        }

        mPlayerStateInfo.didInstallPlugin();
        VMTPlayerTraceUtils.endSection();
    }

    /**
     * With isInstance, a null plugin never matches because Class.isInstance(null) is false; exact
     * mode checks null explicitly. For example, a subclass of the page plugin type matches
     * VMTBasePagePlugin.class only when isInstance is true.
     */
    private boolean isMatched(@NonNull Class<?> pluginClazz, VMTBasePlugin plugin, boolean isInstance) {
        if (isInstance) {
            return pluginClazz.isInstance(plugin);
        } else {
            return plugin != null && pluginClazz == plugin.getClass();
        }
    }

    /**
     * Compares the item's declared class with the plugin's runtime class, so an item naming a
     * superclass does not match.
     */
    private boolean isPluginEqualItem(@NonNull VMTBasePlugin plugin, VMTPluginItem pluginItem) {
        return pluginItem != null && Objects.equals(pluginItem.getPluginClass(), plugin.getClass());
    }

    /**
     * A null config matches nothing, so removePluginWithoutConfig then drops every map plugin.
     */
    private boolean isPluinInConfig(VMTBasePlugin plugin, VMTPluginConfig newConfig) {
        if (newConfig == null) {
            return false;
        }
        java.util.Collection<VMTPluginItem> newItemList = newConfig.getPluginItemList();
        for (VMTPluginItem item : newItemList) {
            if (isPluginEqualItem(plugin, item)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A no-op until the map has been built; plugins with no data-source type are never grouped.
     */
    private void putToDataSourceMap(VMTBasePlugin plugin) {
        if (mDataSourceMap == null || plugin == null) {
            return;
        }
        Class<? extends IVMTPluginDataSource> dataSourceClazz = plugin.getDataSourceType();
        if (dataSourceClazz == null) {
            return;
        }
        List<VMTBasePlugin> dataSourcePluginGroup = mDataSourceMap.get(dataSourceClazz);
        if (dataSourcePluginGroup == null) {
            dataSourcePluginGroup = new ArrayList<>();
            mDataSourceMap.put(dataSourceClazz, dataSourcePluginGroup);
        }
        dataSourcePluginGroup.add(plugin);
    }

    /**
     * Removes the plugin from its group and drops the group once it is empty, so a present key
     * always maps to a non-empty list.
     */
    private void removeFromDataSourceMap(@NonNull VMTBasePlugin plugin) {
        if (mDataSourceMap == null) {
            return;
        }
        Class<? extends IVMTPluginDataSource> dataSourceClazz = plugin.getDataSourceType();
        if (dataSourceClazz == null) {
            return;
        }
        List<VMTBasePlugin> dataSourcePluginGroup = mDataSourceMap.get(dataSourceClazz);
        if (dataSourcePluginGroup == null) {
            return;
        }
        dataSourcePluginGroup.remove(plugin);
        if (dataSourcePluginGroup.size() == 0) {
            mDataSourceMap.remove(dataSourceClazz);
        }
    }

    /**
     * Uses the iterator's remove so entries can be dropped during the walk without a
     * ConcurrentModificationException.
     */
    private void removePluginWithoutConfig(VMTPluginConfig newConfig) {
        Iterator<Map.Entry<Class, VMTBasePlugin>> iterator = mPlugins.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Class, VMTBasePlugin> entry = iterator.next();
            VMTBasePlugin plugin = entry.getValue();
            if (!isPluinInConfig(plugin, newConfig)) {
                iterator.remove();
                uninstallAndRecyclePlugin(plugin);
            }
        }
    }

    /**
     * The page and player plugins are uninstalled but never handed to the recycler, since the
     * manager may still reference them.
     */
    private void uninstallAndRecyclePlugin(VMTBasePlugin plugin) {
        if (plugin == null) {
            return;
        }
        uninstallPlugin(plugin);

        if (plugin != mPagePlugin && plugin != mPlayerPlugin) {
            VMTPluginCreator.recyclePlugin(plugin);
        }
    }

    /**
     * The release request is posted before any plugin is detached, so listeners still present can
     * react to it.
     */
    private void uninstallPlayer() {
        VMTPlayerLogger.i(TAG, "VMTPluginManager.uninstallPlayer start", mPlayer);

        // 请求播放器释放
        mPlayer.postEvent(new RequestReleasePlayerEvent());

        // 卸载所有插件
        for (VMTBasePlugin plugin : mPlugins.values()) {
            uninstallPlugin(plugin);
        }
        // The player and page plugins are nulled so the next installPlayer creates them again; map
        // plugins are recycled only after all are uninstalled.
        uninstallPlugin(mPlayerPlugin);
        uninstallPlugin(mPagePlugin);
        uninstallPlugin(mMutexGroupPlugin);
        mPagePlugin = null;
        mPlayerPlugin = null;

        VMTPluginCreator.recyclePlugins(mPlugins.values());
        mPlugins.clear();

        VMTPlayerLogger.i(TAG, "VMTPluginManager.uninstallPlayer end", mPlayer);
    }

    /**
     * Acts when install state is 0 or above and returns whether it did. Steps roughly mirror
     * installPlugin in reverse: observers, layout, interceptors and bus receiver are removed
     * between the two detach callbacks. The shared info is read before detaching.
     */
    @MainThread
    private boolean uninstallPlugin(@Nullable VMTBasePlugin plugin) {
        if (plugin != null && plugin.getInstallState() >= 0) {
            VMTPlayerTraceUtils.beginSection("uninstallPlugin_", plugin.getClass().getSimpleName());
            mPlayerStateInfo.willUninstallPlugin(plugin.getClass());

            VMTBasePluginInfo pluginSharedInfo = plugin.getSharedInfo();

            plugin.detachFromPlayerBefore();
            mPlayer.removeObservers(plugin);
            mPlayer.getLayoutManager().onPluginUninstalled(plugin);
            mPlayer.getInterceptorManager().removePluginInterceptors(plugin);

            if (plugin.getReceiver() != null) {
                mPlayer.getEventBus().unregister(plugin.getReceiver());
            }

            plugin.detachFromPlayerAfter();

            removeFromDataSourceMap(plugin);
            mPlayer.getPluginInfoCenter().removePluginInfo(pluginSharedInfo);

            mPlayerStateInfo.didUninstallPlugin();
            VMTPlayerTraceUtils.endSection();
            return true;
        }
        return false;
    }

    /**
     * Pulls the current data source from the player for the plugin's declared type; a plugin with
     * no type is left alone.
     */
    private void updatePluginDataSource(@NonNull VMTBasePlugin plugin) {
        Class<? extends IVMTPluginDataSource> dataSourceClazz = plugin.getDataSourceType();
        if (dataSourceClazz != null) {
            // 从 player 中获取 DataSource。
            IVMTPluginDataSource dataSource = mPlayer.getDataSource(plugin, dataSourceClazz);
            updatePluginDataSource(plugin, dataSource);
        }
    }

    /**
     * A not-yet-installed plugin only needs new receiver and view config objects, because
     * installPlugin will register and initialise them later.
     */
    private void updatePluginWithItem(@NonNull VMTBasePlugin plugin, @Nullable VMTPluginItem item) {
        if (item == null) {
            return;
        }
        if (plugin.isInstalled()) {
            checkAndUpdatePlugin(plugin, item);
        } else {
            // plugin 未安装，直接设置可使其立即生效。
            plugin.setReceiver(VMTPluginCreator.createReceiver(item));
            plugin.setViewConfig(VMTPluginCreator.createViewConfig(item));
        }
    }

    /**
     * Wrapped in will/did player-install calls on the state info. An existing plugin of the same
     * class is updated in place instead of duplicated.
     */
    @MainThread
    @Override
    public void addPlugin(@NonNull VMTPluginItem pluginItem) {
        VMTPlayerLogger.i(TAG, "VMTPluginManager.addPlugin: item= " + pluginItem, mPlayer);
        mPlayerStateInfo.willPlayerInstall();

        VMTBasePlugin plugin = mPlugins.get(pluginItem.getPluginClass());
        if (plugin != null) {
            checkAndUpdatePlugin(plugin, pluginItem);
            mPlayerStateInfo.didPlayerInstall();
            return;
        }

        VMTBasePlugin newPlugin = VMTPluginCreator.createPlugin(pluginItem);
        if (newPlugin != null) {
            mPlugins.put(pluginItem.getPluginClass(), newPlugin);
            installPlugin(newPlugin);
        }

        mPlayerStateInfo.didPlayerInstall();
    }

    // 该接口还不够完美，仅保证部分属性可以正确修改
    public void checkAndUpdatePlugin(VMTBasePlugin existPlugin, VMTPluginItem pluginItem) {
        // Receiver and view config classes are compared by reference; only a changed class
        // triggers replacement. The old receiver is detached from page, bus and player in that
        // order, and the new one attached in reverse. A null new receiver just leaves the plugin
        // without one.
        Class<? extends VMTBasePluginReceiver> itemPluginReceiverClass = pluginItem.getPluginReceiverClass();
        if (existPlugin.getExternalReceiverClass() != itemPluginReceiverClass) {
            VMTBasePluginReceiver receiver = existPlugin.getReceiver();
            if (receiver != null) {
                if (mPlayer.isAttachedToPage()) {
                    receiver.onDetachedFromPage();
                }
                mPlayer.getEventBus().unregister(receiver);
                existPlugin.unregisterReceiver();
                receiver.detachedFromPlayer();
            }
            existPlugin.setReceiver(VMTPluginCreator.createReceiver(pluginItem));
            receiver = existPlugin.getReceiver();
            if (receiver != null) {
                receiver.init(mPlayer);
                mPlayer.getEventBus().register(receiver);
                existPlugin.registerReceiver();
                receiver.onAttachedToPlayer();
                if (mPlayer.isAttachedToPage()) {
                    receiver.onAttachedToPage();
                }
            }
        }
        // A new view config is announced to the layout manager so it can react to the plugin's
        // changed layout.
        if (existPlugin.getExternalViewConfigClass() != pluginItem.getPluginViewConfigClass()) {
            existPlugin.setViewConfig(VMTPluginCreator.createViewConfig(pluginItem));
            mPlayer.getLayoutManager().onViewConfigChanged(existPlugin);
        }
    }

    /**
     * Returns false when no player plugin exists and none can be created; installPlayer then
     * installs nothing. The worker-thread flag is re-applied on every call, not only on creation.
     */
    public boolean createPlayerPlugin() {
        // mPlayerPlugin 的创建需要最先做。
        if (mPlayerPlugin == null) {
            VMTPluginItem playerPlugin = VMTPlayerShadow.getPlayerPluginItem();
            if (playerPlugin != null) {
                mPlayerPlugin = (VMTPlayerPlugin2) VMTPluginCreator.createPlugin(playerPlugin);
            }
        }

        if (mPlayerPlugin != null) {
            mPlayerPlugin.setInvokeTVKInWorkerThread(mPlayer.invokeTVKInWorkerThread());
            return true;
        }
        return false;
    }

    /**
     * Field-held plugins are checked before the map, in player, page, mutex-group, split-layout
     * order, so the first match there wins over any map plugin.
     */
    @Nullable
    @Override
    public VMTBasePlugin<?, ?, ?> findPlugin(Class<?> pluginClazz, boolean isInstance) {
        if (pluginClazz == null) {
            return null;
        }

        if (isMatched(pluginClazz, mPlayerPlugin, isInstance)) {
            return mPlayerPlugin;
        }
        if (isMatched(pluginClazz, mPagePlugin, isInstance)) {
            return mPagePlugin;
        }
        if (isMatched(pluginClazz, mMutexGroupPlugin, isInstance)) {
            return mMutexGroupPlugin;
        }
        if (isMatched(pluginClazz, mSplitLayoutPlugin, isInstance)) {
            return mSplitLayoutPlugin;
        }
        return findPluginInPluginMap(pluginClazz, isInstance);
    }

    @Override
    public VMTMutexGroupPlugin getMutexGroupPlugin() {
        return mMutexGroupPlugin;
    }

    @Override
    public VMTBasePagePlugin getPagePlugin() {
        return mPagePlugin;
    }

    @NonNull
    @Override
    public VMTPlayerInfo getPlayerInfo() {
        // Falls back to a shared detached instance so callers never get null, even before install
        // or after release.
        return mPlayerPlugin != null ? mPlayerPlugin.getSharedInfo() : DetachedPlayerInfo.getInstance();
    }

    @Override
    public VMTSplitLayoutPlugin getSplitLayoutPlugin() {
        return mSplitLayoutPlugin;
    }

    /**
     * A call made while a pass is running only replaces the cached config, so of several such
     * calls only the last config is applied.
     */
    @MainThread
    @Override
    public void installPlayer(VMTPluginConfig config) {
        if (mPlayerStateInfo.isInstallingPlayer() != null) {
            mPluginConfigCache = config;
            VMTPlayerLogger.i(TAG, "已在执行安装流程，新配置进入等待");
            return;
        }

        VMTPlayerTraceUtils.beginSection("installPlayer");
        mPlayerStateInfo.willPlayerInstall();

        // Without a player plugin, plugin removal and installation are both skipped, though the
        // will/did brackets still run.
        if (createPlayerPlugin()) {
            removePluginWithoutConfig(config);

            // The old page plugin survives only if the config names its class as page item or
            // supplies that same object; otherwise it is uninstalled before the new install pass.
            if (mPagePlugin != null && config != null) {
                VMTPluginItem configPagePluginItem = config.getPagePluginItem();
                // 如果原 mPagePlugin 不等于 config 中的 pagePluginItem 且 config 中的 PagePlugin 也不等于 mPagePlugin，
                // 则 mPagePlugin 需要被移除
                if (!isPluginEqualItem(mPagePlugin, configPagePluginItem) && //
                        mPagePlugin != config.getPagePlugin()) {
                    uninstallPlugin(mPagePlugin);
                    mPagePlugin = null;
                }
            }
            installPlayerReally(config);
        }

        mPlayerStateInfo.didPlayerInstall();
        VMTPlayerTraceUtils.endSection();

        // Applies a config that arrived during this pass. The cache is cleared before the
        // recursive call so that call is not itself diverted into the cache.
        if (mPluginConfigCache != null) {
            final VMTPluginConfig newConfig = mPluginConfigCache;
            mPluginConfigCache = null;
            VMTPlayerLogger.i(TAG, "有待安装的新插件配置，立即根据新配置再次执行播放器安装流程");
            installPlayer(newConfig);
        }
    }

    @Override
    public void onAttachedToPage() {
        foreachPlugin(plugin -> {
            VMTPlayerTraceUtils.beginSection("attachToPage_", plugin.getClass().getSimpleName());
            plugin.attachToPage();
            VMTPlayerTraceUtils.endSection();
        });
    }

    @Override
    public void onDataSourceChanged(@NonNull Class<? extends IVMTPluginDataSource> dataSourceClazz, @NonNull IVMTPluginDataSource dataSource) {
        // The grouping is built on the first change notification, covering every plugin present
        // then; after that, installs and uninstalls keep it current.
        if (mDataSourceMap == null) {
            createDataSourceMap();
        }
        List<VMTBasePlugin> plugins = mDataSourceMap.get(dataSourceClazz);
        if (plugins != null) {
            for (VMTBasePlugin plugin : plugins) {
                // plugin 类型与 dataSourceClazz 已经吻合过了，不再需要检查。
                updatePluginDataSource(plugin, dataSource);
            }
        }
    }

    @Override
    public void onDetachedFromPage() {
        foreachPlugin(plugin -> {
            VMTPlayerTraceUtils.beginSection("detachFromPage_", plugin.getClass().getSimpleName());
            plugin.detachFromPage();
            VMTPlayerTraceUtils.endSection();
        });
    }

    /**
     * Looks only in mPlugins by exact key, so field-held plugins are not reached; returns null for
     * an unknown class or a failed update.
     */
    @Override
    public Class<? extends IVMTPluginDataSource> onPluginDataSourceChanged(@NonNull Class<? extends VMTBasePlugin> pluginClazz, @NonNull IVMTPluginDataSource dataSource) {
        VMTBasePlugin plugin = mPlugins.get(pluginClazz);
        if (plugin != null) {
            return updatePluginDataSource(plugin, dataSource);
        }
        return null;
    }

    /**
     * Emits one "SimpleName@hashCode" line per plugin, map plugins first, then player and page
     * plugins; for example a plugin class Foo with hash 42 yields "Foo@42".
     */
    @Override
    public String printPlugins() {
        StringBuilder loadedPlugins = new StringBuilder();
        List<VMTBasePlugin> plugins = new LinkedList<>();
        if (mPlugins != null) {
            plugins.addAll(mPlugins.values());
        }
        if (mPlayerPlugin != null) {
            plugins.add(mPlayerPlugin);
        }
        if (mPagePlugin != null) {
            plugins.add(mPagePlugin);
        }

        for (VMTBasePlugin p : plugins) {
            loadedPlugins.append(p.getClass().getSimpleName());
            loadedPlugins.append("@");
            loadedPlugins.append(p.hashCode());
            loadedPlugins.append("\n");
        }
        return loadedPlugins.toString();
    }

    @Override
    public void release() {
        VMTPlayerLogger.i(TAG, "VMTPluginManager.release", mPlayer);

        uninstallPlayer();
        // Dropping the grouping means a later onDataSourceChanged rebuilds it from whatever
        // plugins exist then.
        mDataSourceMap = null;
    }

    /**
     * Only map plugins can be removed; the plugin is taken out of the map before uninstall, and
     * null is returned when the class was absent.
     */
    @Override
    public VMTBasePlugin<?, ?, ?> removePlugin(@NonNull Class<?> pluginClazz) {
        VMTPlayerLogger.i(TAG, "VMTPluginManager.removePlugin: plugin=" + pluginClazz.getSimpleName(), mPlayer);
        VMTBasePlugin plugin = mPlugins.remove(pluginClazz);
        if (plugin != null) {
            uninstallAndRecyclePlugin(plugin);
        }
        return plugin;
    }

    @Override
    public void replacePagePlugin(@Nullable VMTBasePagePlugin pagePlugin) {
        if (pagePlugin == null) {
            return;
        }

        // The old page plugin is uninstalled but not recycled, then the new one is installed with
        // the usual install-state checks.
        if (mPagePlugin != null) {
            uninstallPlugin(mPagePlugin);
        }
        mPagePlugin = pagePlugin;
        installPlugin(pagePlugin);
    }

    @Override
    public void updatePluginDataSources() {
        foreachPlugin(plugin -> {
            VMTPlayerTraceUtils.beginSection("updatePluginDataSource_", plugin.getClass().getSimpleName());
            updatePluginDataSource(plugin);
            VMTPlayerTraceUtils.endSection();
        });
    }

    /**
     * Returns the plugin's data-source type even when no notification is sent, or null when the
     * plugin declares no type or the cast fails. For a not-installed plugin, the type is returned
     * without notifying it.
     */
    private Class<? extends IVMTPluginDataSource> updatePluginDataSource(@NonNull VMTBasePlugin plugin, IVMTPluginDataSource dataSource) {
        final Class<? extends IVMTPluginDataSource> dataSourceClazz = plugin.getDataSourceType();
        if (dataSourceClazz == null) {
            return null;
        }
        if (!plugin.isInstalled()) {
            // plugin 未安装，不需要更新 dataSource，因为插件还不活跃
            return dataSourceClazz;
        }
        try {
            // A change is skipped only when both the new and current values are null, so clearing
            // a set data source still notifies the plugin.
            if (dataSource != null || plugin.mDataSource != null) {
                plugin.onDataSourceChanged(dataSource);
            }
        } catch (ClassCastException exception) {
            // A data source of the wrong class is rethrown in debug builds to surface it early;
            // otherwise it is logged and the plugin keeps its previous data source.
            if (VMTInitConfig.getIsDebug()) {
                throw exception;
            }
            VMTPlayerLogger.e(TAG, "设置插件 " + plugin.getClass() + " 的 DataSource 实例异常", exception);
            return null;
        }
        return dataSourceClazz;
    }
}
