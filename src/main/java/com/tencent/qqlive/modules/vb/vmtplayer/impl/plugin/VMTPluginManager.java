/*
 * Keeps the plugins of one player and runs their install, update and uninstall steps. Plugins
 * built from a config live in a map keyed by their concrete class, and four plugins are held in
 * their own fields: player, page, mutex group and split layout. installPlayer creates the player
 * plugin and drops map plugins that the new config lacks. It then installs the built-ins, the
 * player plugin, the config plugins and finally the page plugin. A nested installPlayer call
 * during this is cached and run once the current pass ends. A map from data source type to plugins
 * is built on first use, so data source changes reach every plugin that uses that type.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.impl.plugin;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.core.util.Consumer;

import com.tencent.qqlive.modules.vb.mutexgroupplugin.impl.VMTMutexGroupPlugin;
import com.tencent.qqlive.modules.vb.pageplugin.impl.VMTBasePagePlugin;
import com.tencent.qqlive.modules.vb.playerplugin.impl.ISetTvkOperator;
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
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * 视频播放器插件管理器，负责插件的容器管理。
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class VMTPluginManager implements IVMTPluginManager {
    public static final String TAG = "VMTPluginManager";

    /**
     * Passed to each plugin's init and receiver init, and used for the event bus, layout manager,
     * interceptor manager and plugin info center.
     */
    public final VMTPlayerShadow mPlayer;
    /**
     * 插件集合
     */
    public final Map<Class, VMTBasePlugin> mPlugins;
    /**
     * Created once and never put into mPlugins; uninstallPlayer uninstalls them but keeps the
     * fields, so each installPlayer pass installs them again.
     */
    public final VMTMutexGroupPlugin mMutexGroupPlugin;
    public final VMTSplitLayoutPlugin mSplitLayoutPlugin;
    /**
     * Brackets every install and uninstall with will/did calls; a non-null isInstallingPlayer() is
     * what makes installPlayer cache a config instead of running.
     */
    public final VMTPlayerInstallationState mPlayerStateInfo;
    /**
     * Created lazily by createPlayerPlugin and nulled by uninstallPlayer; while it is null,
     * addPlugin does nothing and getPlayerInfo returns the placeholder.
     */
    public VMTPlayerPlugin2 mPlayerPlugin;
    /**
     * 页面插件
     */
    public VMTBasePagePlugin mPagePlugin;
    /**
     * 插件的数据源类对应的插件实例列表
     */
    public Map<Class<? extends IVMTPluginDataSource>, List<VMTBasePlugin>> mDataSourceMap;
    /**
     * 播放器安装过程中，新插件配置的缓存
     */
    public VMTPluginConfig mPluginConfigCache;

    /**
     * The state info is saved to the info center here, before any plugin exists, so it can be
     * looked up from the start.
     */
    public VMTPluginManager(@NonNull VMTPlayerShadow player) {
        mPlayer = player;
        mPlugins = new HashMap<>();
        mMutexGroupPlugin = new VMTMutexGroupPlugin();
        mSplitLayoutPlugin = new VMTSplitLayoutPlugin();

        mPlayerStateInfo = new VMTPlayerInstallationState(player, player.getEventBus());
        player.getPluginInfoCenter().savePluginInfo(mPlayerStateInfo);
    }

    /**
     * 遍历插件配置，检查安装状态，创建未安装插件。
     * 返回待安装插件列表。
     *
     * @param pluginConfig 插件配置
     * @return 待安装插件
     */
    private List<VMTBasePlugin> checkConfigInstallation(@Nullable VMTPluginConfig pluginConfig) {
        // The result follows config order. A plugin that is missing from the map is created; if
        // creation returns null, it is dropped. A plugin already in the map is updated from its
        // item and reused.
        List<VMTBasePlugin> installList = new ArrayList<>(0);
        if (pluginConfig == null) {
            return installList;
        }

        for (VMTPluginItem pluginItem : pluginConfig.getPluginItemList()) {
            // Lookup is by exact class, matching how installPlugin keys the map.
            VMTBasePlugin plugin = mPlugins.get(pluginItem.getPluginClass());
            if (plugin == null) {
                VMTBasePlugin<?, ?, ?> createPlugin
                        = VMTPluginCreator.createPlugin(pluginItem);
                if (createPlugin != null) {
                    installList.add(createPlugin);
                }
            } else {
                updatePluginWithItem(plugin, pluginItem);
                installList.add(plugin);
            }
        }
        return installList;
    }

    /**
     * Runs lazily from onDataSourceChanged. The four field-held plugins are added explicitly
     * because they are not in mPlugins, and null fields are ignored by putToDataSourceMap.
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
     * Without subclass search this is a single map get. With it, the map values are scanned and
     * the first instance match is returned; HashMap order is unspecified, so if several plugins
     * match, which one is returned is not defined.
     */
    private VMTBasePlugin<?, ?, ?> findPluginInPluginMap(@NonNull Class<?> pluginClazz, boolean isSearchSubClass) {
        if (!isSearchSubClass) {
            return mPlugins.get(pluginClazz);
        }
        Collection<VMTBasePlugin> plugins = mPlugins.values();
        for (VMTBasePlugin plugin : plugins) {
            if (isMatched(pluginClazz, plugin, true)) {
                return plugin;
            }
        }
        return null;
    }

    /**
     * 遍历所有插件
     *
     * @param consumer fun(plugin:IVMTPlugin<*,*,*>)
     */
    private void foreachPlugin(@NonNull Consumer<VMTBasePlugin> consumer) {
        // Visits map plugins, then the player plugin, then the page plugin. The mutex group and
        // split layout plugins are not visited, so page attach/detach and updatePluginDataSources
        // skip them.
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
     * 安装页面插件。请在 installPlayerReally 方法内调用。
     *
     * @param pluginConfig 播放器插件配置
     */
    private void installPagePlugin(VMTPluginConfig pluginConfig) {
        // An explicit page plugin instance in the config wins. Otherwise the page plugin item
        // creates a plugin only when none is held. The page plugin is installed without entering
        // mPlugins.
        if (pluginConfig == null) {
            return;
        }
        VMTBasePagePlugin pagePlugin = pluginConfig.getPagePlugin();
        if (pagePlugin != null) {
            mPagePlugin = pagePlugin;
        } else {
            VMTPluginItem pagePluginItem = pluginConfig.getPagePluginItem();
            if (pagePluginItem != null) {
                // 如果mPagePlugin不为空，只按配置项更新，不替换
                // 需要替换页面插件请使用 replacePagePlugin 方法
                if (mPagePlugin == null) {
                    //noinspection unchecked
                    mPagePlugin = (VMTBasePagePlugin) VMTPluginCreator.createPlugin(pagePluginItem);
                } else {
                    // The existing page plugin keeps its identity and only has its receiver and
                    // view config brought in line with the item.
                    updatePluginWithItem(mPagePlugin, pagePluginItem);
                }
            }
        }

        if (mPagePlugin != null) {
            installPlugin(mPagePlugin, false);
        }
    }

    /**
     * 根据插件配置，实际安装播放器和插件。
     *
     * @param pluginConfig 插件配置
     */
    private void installPlayerReally(VMTPluginConfig pluginConfig) {
        // InstallPlayerPlugin
        installPlugin(mMutexGroupPlugin, false);
        // Built-ins and the player plugin go in before config plugins, so any ISetTvkOperator
        // among the config plugins receives the already-created mPlayerPlugin at install time.
        installPlugin(mSplitLayoutPlugin, false);
        if (pluginConfig != null) {
            // The surface view choice must be set before the player plugin is installed; with a
            // null config, the plugin's current setting is kept.
            mPlayerPlugin.setUseSurfaceView(pluginConfig.isUseSurfaceView());
        }
        installPlugin(mPlayerPlugin, false);

        // 安装其它插件
        List<VMTBasePlugin> installList = checkConfigInstallation(pluginConfig);
        for (VMTBasePlugin plugin : installList) {
            // The cache is set by a nested installPlayer call made while this loop runs. The
            // remaining plugins and the page plugin are skipped, and the outer installPlayer then
            // restarts with the cached config.
            if (mPluginConfigCache != null) {
                // 有待安装的新插件配置，停止当前配置的安装
                return;
            }
            installPlugin(plugin, true);
        }
        // 最后安装页面插件
        installPagePlugin(pluginConfig);
    }

    /**
     * 安装插件
     *
     * @param plugin                 未安装的、待安装插件
     * @param isPutPluginIntoMapNeed 是否把插件放入管理器的插件集合
     */
    @MainThread
    private void installPlugin(@Nullable VMTBasePlugin plugin, boolean isPutPluginIntoMapNeed) {
        // Null is accepted because callers pass creator results and fields that may be null.
        if (plugin == null) {
            return;
        }
        // A state of 0 leaves the plugin untouched and a state of 1 only refreshes its data
        // source; any other value runs the full install below.
        int installState = plugin.getInstallState();
        if (installState == 0) {
            return;
        }
        if (installState == 1) {
            // 仅更新dataSource
            updatePluginDataSource(plugin);
            return;
        }

        VMTPlayerTraceUtils.beginSection("installPlugin_", plugin.getClass().getSimpleName());

        // Order: state info, plugin init, attach-before, receiver init, layout manager,
        // attach-after, then the receiver is registered. The receiver therefore gets no bus events
        // until the plugin has finished attaching.
        mPlayerStateInfo.willInstallPlugin(plugin.getClass());
        plugin.init(mPlayer);
        plugin.attachToPlayerBefore();

        if (plugin.getReceiver() != null) {
            plugin.getReceiver().init(mPlayer);
        }

        // 通知布局管理器插件已安装
        mPlayer.getLayoutManager().onPluginInstalled(plugin);

        plugin.attachToPlayerAfter();

        if (plugin.getReceiver() != null) {
            // 注册receiver
            mPlayer.getEventBus().register(plugin.getReceiver());
        }

        // Publishes the plugin's shared info; uninstallPlugin removes the same object.
        mPlayer.getPluginInfoCenter().savePluginInfo(plugin.getSharedInfo());

        // Built-ins pass false because they live in fields. Config plugins are keyed by concrete
        // class, so installing a second instance of the same class replaces the map entry.
        if (isPutPluginIntoMapNeed) {
            mPlugins.put(plugin.getClass(), plugin);
        }

        // Adding to the data source map does nothing until that map has been built. The current
        // data source is then pushed at once, so the plugin does not wait for the next change.
        putToDataSourceMap(plugin);
        updatePluginDataSource(plugin);

        // A plugin installed after the player reached the page missed onAttachedToPage, so it
        // catches up here.
        if (mPlayer.isAttachedToPage()) {
            plugin.attachToPage();
        }

        // 设置 VMTTVKOperator
        if (plugin instanceof ISetTvkOperator) {
            ((ISetTvkOperator) plugin).setIVMTTVKOperator(mPlayerPlugin);
        }

        // Closes the will/did pair opened above and the trace section begun before it.
        mPlayerStateInfo.didInstallPlugin();
        VMTPlayerTraceUtils.endSection();
    }

    /**
     * Subclass mode uses isInstance, which is false for null. Exact mode compares runtime classes.
     * For example, searching VMTBasePagePlugin with subclass search matches any page plugin;
     * without it, only a plugin whose class is exactly VMTBasePagePlugin matches.
     */
    private boolean isMatched(@NonNull Class<?> pluginClazz, VMTBasePlugin specialPlugin, boolean isSearchSubClass) {
        return isSearchSubClass ? pluginClazz.isInstance(specialPlugin)
                : specialPlugin != null && pluginClazz == specialPlugin.getClass();
    }

    /**
     * Exact class equality only; a null item never matches.
     */
    private boolean isPluginEqualItem(@NonNull VMTBasePlugin plugin, VMTPluginItem pluginItem) {
        return pluginItem != null && Objects.equals(pluginItem.getPluginClass(), plugin.getClass());
    }

    /**
     * A null config contains nothing, so removePluginWithoutConfig with a null config removes
     * every map plugin.
     */
    private boolean isPluinInConfig(VMTBasePlugin plugin, VMTPluginConfig pluginConfig) {
        if (pluginConfig == null) {
            return false;
        }
        for (VMTPluginItem pluginItem : pluginConfig.getPluginItemList()) {
            if (isPluginEqualItem(plugin, pluginItem)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Appends without a duplicate check. Plugins that declare no data source type are never
     * listed.
     */
    private void putToDataSourceMap(VMTBasePlugin plugin) {
        if (mDataSourceMap == null || plugin == null) {
            return;
        }
        Class<? extends IVMTPluginDataSource> dataSourceClazz = plugin.getDataSourceType();

        if (dataSourceClazz != null) {
            List<VMTBasePlugin> plugins = mDataSourceMap.get(dataSourceClazz);
            if (plugins == null) {
                plugins = new ArrayList<>();
                mDataSourceMap.put(dataSourceClazz, plugins);
            }
            plugins.add(plugin);
        }
    }

    /**
     * Removes one occurrence and drops the key once its list is empty, so the map never holds
     * empty lists.
     */
    private void removeFromDataSourceMap(@NonNull VMTBasePlugin plugin) {
        if (mDataSourceMap == null) {
            return;
        }
        Class<? extends IVMTPluginDataSource> dataSourceClazz = plugin.getDataSourceType();
        if (dataSourceClazz == null) {
            return;
        }
        List<VMTBasePlugin> plugins = mDataSourceMap.get(dataSourceClazz);
        if (plugins != null) {
            plugins.remove(plugin);
            if (plugins.size() == 0) {
                mDataSourceMap.remove(dataSourceClazz);
            }
        }
    }

    /**
     * Entries are deleted through the iterator, which is how a HashMap can be shrunk while being
     * iterated. Removed plugins are uninstalled and recycled.
     */
    private void removePluginWithoutConfig(VMTPluginConfig pluginConfig) {
        // 针对新插件配置，检查并删除旧插件
        for (Iterator<Map.Entry<Class, VMTBasePlugin>> i = mPlugins.entrySet().iterator(); i.hasNext(); ) {
            Map.Entry<Class, VMTBasePlugin> next = i.next();
            VMTBasePlugin plugin = next.getValue();
            if (!isPluinInConfig(plugin, pluginConfig)) {
                // 旧配置里有，新配置里没有，需要删除
                i.remove();
                uninstallPlugin(plugin, true);
            }
        }
    }

    /**
     * 同步卸载播放器：即同步卸载所有插件
     */
    private void uninstallPlayer() {
        // The release request is posted before any plugin is torn down. The finally block empties
        // the map and nulls the player and page plugins even if an uninstall throws. Only map
        // plugins are recycled.
        VMTPlayerLogger.i(TAG, "VMTPluginManager.uninstallPlayer start", mPlayer);
        // 通知player层释放播放器
        mPlayer.postEvent(new RequestReleasePlayerEvent());

        try {
            for (VMTBasePlugin plugin : mPlugins.values()) {
                uninstallPlugin(plugin, true);
            }
            uninstallPlugin(mPlayerPlugin, false);
            uninstallPlugin(mPagePlugin, false);
            uninstallPlugin(mMutexGroupPlugin, false);
            uninstallPlugin(mSplitLayoutPlugin, false);
        } finally {
            mPlugins.clear();

            mPagePlugin = null;
            mPlayerPlugin = null;
        }
        VMTPlayerLogger.i(TAG, "VMTPluginManager.uninstallPlayer end", mPlayer);
    }

    /**
     * 卸载插件
     *
     * @param plugin                 插件
     * @param isRecyclePluginNeed    是否回收插件
     */
    @MainThread
    private void uninstallPlugin(VMTBasePlugin plugin, boolean isRecyclePluginNeed) {
        // Null is ignored because uninstallPlayer passes fields that may already be null.
        if (plugin == null) {
            return;
        }

        // A negative state marks a plugin that was never installed; the layout, bus and
        // info-center steps below assume it was.
        if (plugin.getInstallState() < 0) {
            // 插件未安装，不进行卸载操作
            return;
        }

        VMTPlayerTraceUtils.beginSection("uninstallPlugin_", plugin.getClass().getSimpleName());

        mPlayerStateInfo.willUninstallPlugin(plugin.getClass());
        // Captured before the detach callbacks run; this same object is removed from the info
        // center at the end.
        VMTBasePluginInfo sharedInfo = plugin.getSharedInfo();
        // Mostly mirrors installPlugin in reverse. Observers and interceptors registered by the
        // plugin are removed before its receiver is unregistered and detach-after runs.
        plugin.detachFromPlayerBefore();
        mPlayer.removeObservers(plugin);

        // 通知布局管理器插件已卸载
        mPlayer.getLayoutManager().onPluginUninstalled(plugin);

        mPlayer.getInterceptorManager().removePluginInterceptors(plugin);

        if (plugin.getReceiver() != null) {
            // 取消注册receiver
            mPlayer.getEventBus().unregister(plugin.getReceiver());
        }
        plugin.detachFromPlayerAfter();

        removeFromDataSourceMap(plugin);

        mPlayer.getPluginInfoCenter().removePluginInfo(sharedInfo);

        // Only map plugins are recycled; the page and built-in plugins pass false because their
        // instances are kept or reinstalled.
        if (isRecyclePluginNeed) {
            VMTPluginCreator.recyclePlugin(plugin);
        }
        mPlayerStateInfo.didUninstallPlugin();
        VMTPlayerTraceUtils.endSection();
    }

    /**
     * 更新插件的数据源
     *
     * @param plugin 插件
     */
    private void updatePluginDataSource(@NonNull VMTBasePlugin plugin) {
        // Asks the player for the instance of this plugin's declared data source type and forwards
        // it to the two-argument overload.
        Class<? extends IVMTPluginDataSource> dataSourceClazz = plugin.getDataSourceType();
        if (dataSourceClazz != null) {
            IVMTPluginDataSource dataSource = mPlayer.getDataSource(plugin, dataSourceClazz);

            updatePluginDataSource(plugin, dataSource);
        }
    }

    /**
     * An installed plugin needs the live swap in checkAndUpdatePlugin. An uninstalled one just
     * gets a fresh receiver and view config, which installPlugin wires up later.
     */
    private void updatePluginWithItem(@NonNull VMTBasePlugin plugin, @NonNull VMTPluginItem pluginItem) {
        if (plugin.isInstalled()) {
            checkAndUpdatePlugin(plugin, pluginItem);
        } else {
            plugin.setReceiver(VMTPluginCreator.createReceiver(pluginItem));
            plugin.setViewConfig(VMTPluginCreator.createViewConfig(pluginItem));
        }
    }

    @Override
    @MainThread
    public void addPlugin(@NonNull VMTPluginItem item) {
        // Plugins added before the player plugin exists are dropped silently rather than queued.
        if (mPlayerPlugin == null) {
            // 播放器插件未安装
            return;
        }
        VMTPlayerLogger.i(TAG, "VMTPluginManager.addPlugin: item= " + item, mPlayer);

        VMTBasePlugin plugin = mPlugins.get(item.getPluginClass());
        // Installed plugins are updated in place instead of being reinstalled.
        if (plugin != null && plugin.isInstalled()) {
            // 插件已安装，检查是否需要更新
            checkAndUpdatePlugin(plugin, item);
            return;
        }

        // 插件未安装，安装该插件
        mPlayerStateInfo.willPlayerInstall();
        try {
            // A map entry that exists but is not installed is reused. A null result from the
            // creator is tolerated, because installPlugin ignores null.
            if (plugin == null) {
                plugin = (VMTBasePlugin<?, ?, ?>) VMTPluginCreator.createPlugin(item);
            }
            installPlugin(plugin, true);
        } finally {
            mPlayerStateInfo.didPlayerInstall();
        }
    }

    /**
     * Classes are compared by reference, and each part is rebuilt only when its class differs from
     * the item's. The old receiver is torn down in order: page detach, bus unregister, plugin
     * unregister, player detach. The new receiver is brought up in the reverse order, including
     * page attach if the player is attached.
     */
    public void checkAndUpdatePlugin(VMTBasePlugin plugin, VMTPluginItem item) {
        Class receiverClazz = item.getPluginReceiverClass();
        if (plugin.getExternalReceiverClass() != receiverClazz) {
            VMTBasePluginReceiver receiver = plugin.getReceiver();
            if (receiver != null) {
                if (mPlayer.isAttachedToPage()) {
                    receiver.onDetachedFromPage();
                }
                mPlayer.getEventBus().unregister(receiver);
                plugin.unregisterReceiver();

                receiver.detachedFromPlayer();
            }
            plugin.setReceiver(VMTPluginCreator.createReceiver(item));

            receiver = plugin.getReceiver();
            if (receiver != null) {
                receiver.init(mPlayer);
                mPlayer.getEventBus().register(receiver);
                plugin.registerReceiver();

                receiver.onAttachedToPlayer();
                if (mPlayer.isAttachedToPage()) {
                    receiver.onAttachedToPage();
                }
            }
        }

        // A new view config is followed by a layout manager notification so the plugin's views are
        // laid out again.
        Class viewConfigClazz = item.getPluginViewConfigClass();
        if (plugin.getExternalViewConfigClass() != viewConfigClazz) {
            plugin.setViewConfig(VMTPluginCreator.createViewConfig(item));
            mPlayer.getLayoutManager().onViewConfigChanged(plugin);
        }
    }

    /**
     * Reuses an existing player plugin. Returns false when there is no player plugin item or
     * creation fails, and installPlayer then does nothing. The worker-thread flag is re-applied on
     * every call.
     */
    public boolean createPlayerPlugin() {
        if (mPlayerPlugin == null) {
            VMTPluginItem playerPluginItem = VMTPlayerShadow.getPlayerPluginItem();
            if (playerPluginItem != null) {
                mPlayerPlugin = (VMTPlayerPlugin2) VMTPluginCreator.createPlugin(playerPluginItem);
            }
        }
        if (mPlayerPlugin != null) {
            mPlayerPlugin.setInvokeTVKInWorkerThread(mPlayer.invokeTVKInWorkerThread());
            return true;
        }
        return false;
    }

    @Nullable
    @Override
    public VMTBasePlugin<?, ?, ?> findPlugin(Class<?> pluginClazz, boolean isSearchSubClass) {
        // The field-held plugins are checked first, in a fixed order, so they win over any map
        // plugin that also matches.
        if (pluginClazz == null) {
            return null;
        }
        if (isMatched(pluginClazz, mPlayerPlugin, isSearchSubClass)) {
            return mPlayerPlugin;
        }
        if (isMatched(pluginClazz, mPagePlugin, isSearchSubClass)) {
            return mPagePlugin;
        }
        if (isMatched(pluginClazz, mMutexGroupPlugin, isSearchSubClass)) {
            return mMutexGroupPlugin;
        }
        if (isMatched(pluginClazz, mSplitLayoutPlugin, isSearchSubClass)) {
            return mSplitLayoutPlugin;
        }
        return findPluginInPluginMap(pluginClazz, isSearchSubClass);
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
        // mPlayerPlugin 为 null 时返回占位信息，避免返回 null
        if (mPlayerPlugin != null) {
            return mPlayerPlugin.getSharedInfo();
        }
        // Always non-null, so callers need no null check.
        return DetachedPlayerInfo.getInstance();
    }

    @Override
    public VMTSplitLayoutPlugin getSplitLayoutPlugin() {
        return mSplitLayoutPlugin;
    }

    @Override
    @MainThread
    public void installPlayer(VMTPluginConfig pluginConfig) {
        // Only the latest pending config is kept; a second nested call overwrites the first.
        if (mPlayerStateInfo.isInstallingPlayer() != null) {
            // 播放器正在安装中，缓存新配置，待当前安装结束后再安装
            mPluginConfigCache = pluginConfig;
            VMTPlayerLogger.i(TAG, "已在执行安装流程，新配置进入等待");
            return;
        }
        VMTPlayerTraceUtils.beginSection("installPlayer");
        mPlayerStateInfo.willPlayerInstall();

        try {
            if (createPlayerPlugin()) {
                // Map plugins absent from the new config are uninstalled and recycled before
                // anything is installed.
                removePluginWithoutConfig(pluginConfig);

                // The old page plugin goes only when it is neither the class named by the page
                // plugin item nor the instance supplied by the config.
                if (mPagePlugin != null
                        && pluginConfig != null
                        && !isPluginEqualItem(mPagePlugin, pluginConfig.getPagePluginItem())
                        && mPagePlugin != pluginConfig.getPagePlugin()) {
                    // 旧页面插件不在页面插件配置中，需要卸载旧的页面插件
                    uninstallPlugin(mPagePlugin, false);
                    mPagePlugin = null;
                }
                // 真正安装流程
                installPlayerReally(pluginConfig);
            }
        } finally {
            // Runs even if installing throws, so the state is never left marked as installing.
            mPlayerStateInfo.didPlayerInstall();
            VMTPlayerTraceUtils.endSection();
        }

        // Example: config A is installing and a nested call passes B. B is cached, the loop for A
        // stops, and installPlayer(B) runs here.
        if (mPluginConfigCache != null) {
            VMTPluginConfig tmpCache = mPluginConfigCache;
            mPluginConfigCache = null;
            VMTPlayerLogger.i(TAG, "有待安装的新插件配置，立即根据新配置再次执行播放器安装流程");
            installPlayer(tmpCache);
        }
    }

    @Override
    public void onAttachedToPage() {
        // Uses foreachPlugin, so the mutex group and split layout plugins are not attached to the
        // page here.
        foreachPlugin(plugin -> {
            VMTPlayerTraceUtils.beginSection("attachToPage_", plugin.getClass().getSimpleName());
            plugin.attachToPage();
            VMTPlayerTraceUtils.endSection();
        });
    }

    @Override
    public void onDataSourceChanged(@NonNull Class<? extends IVMTPluginDataSource> dataSourceClazz,
                     @NonNull IVMTPluginDataSource dataSource) {
        // The map is built here on first use rather than during install.
        if (mDataSourceMap == null) {
            createDataSourceMap();
        }

        List<VMTBasePlugin> plugins = mDataSourceMap.get(dataSourceClazz);
        if (plugins != null) {
            for (VMTBasePlugin plugin : plugins) {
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

    @Override
    public Class<? extends IVMTPluginDataSource> onPluginDataSourceChanged(@NonNull Class<? extends VMTBasePlugin> pluginClazz,
                                                     @NonNull IVMTPluginDataSource dataSource) {
        // Only map plugins are looked up. Returns the updated data source type, or null if the
        // plugin is missing or declares no type.
        VMTBasePlugin plugin = mPlugins.get(pluginClazz);
        if (plugin != null) {
            return updatePluginDataSource(plugin, dataSource);
        }
        return null;
    }

    @Override
    public String printPlugins() {
        // Lists map plugins, then the player and page plugins, one "SimpleName@hashCode" line
        // each; the mutex group and split layout plugins are not listed.
        StringBuilder sb = new StringBuilder();

        LinkedList<VMTBasePlugin> plugins = new LinkedList<>();
        if (mPlugins != null) {
            plugins.addAll(mPlugins.values());
        }
        if (mPlayerPlugin != null) {
            plugins.add(mPlayerPlugin);
        }
        if (mPagePlugin != null) {
            plugins.add(mPagePlugin);
        }

        for (VMTBasePlugin in : plugins) {
            sb.append(in.getClass().getSimpleName()).append("@").append(in.hashCode()).append("\n");
        }
        return sb.toString();
    }

    /**
     * 同步释放播放器及插件
     */
    @Override
    public void release() {
        VMTPlayerLogger.i(TAG, "VMTPluginManager.release", mPlayer);
        // Dropping the map first makes the uninstall's removeFromDataSourceMap calls return early;
        // the next onDataSourceChanged rebuilds it.
        mDataSourceMap = null;

        uninstallPlayer();
    }

    @Override
    public VMTBasePlugin<?, ?, ?> removePlugin(@NonNull Class<?> pluginClazz) {
        VMTPlayerLogger.i(TAG,
                "VMTPluginManager.removePlugin: plugin=" + pluginClazz.getSimpleName(), mPlayer);

        // Removes by exact class key, so only map plugins can be removed. The removed plugin is
        // uninstalled and recycled; null is returned when nothing matched.
        VMTBasePlugin<?, ?, ?> removed = mPlugins.remove(pluginClazz);
        if (removed != null) {
            uninstallPlugin(removed, true);
        }
        return removed;
    }

    @Override
    public void replacePagePlugin(@Nullable VMTBasePagePlugin pagePlugin) {
        // Null is ignored. The old page plugin is uninstalled but not recycled before the new one
        // is installed.
        if (pagePlugin == null) {
            return;
        }
        if (mPagePlugin != null) {
            uninstallPlugin(mPagePlugin, false);
        }
        mPagePlugin = pagePlugin;
        installPlugin(mPagePlugin, false);
    }

    @Override
    public void updatePluginDataSources() {
        // Covers the same plugins as foreachPlugin, so the mutex group and split layout plugins
        // are not refreshed here.
        foreachPlugin(plugin -> {
            VMTPlayerTraceUtils.beginSection("updatePluginDataSource_", plugin.getClass().getSimpleName());
            updatePluginDataSource(plugin);
            VMTPlayerTraceUtils.endSection();
        });
    }

    private Class<? extends IVMTPluginDataSource> updatePluginDataSource(@NonNull VMTBasePlugin plugin,
                                                   IVMTPluginDataSource dataSource) {
        // A plugin without a declared type yields null. An uninstalled plugin yields its type
        // without being updated.
        Class<? extends IVMTPluginDataSource> dataSourceClazz = plugin.getDataSourceType();
        if (dataSourceClazz == null) {
            return null;
        }
        if (!plugin.isInstalled()) {
            return dataSourceClazz;
        }
        try {
            // The callback is skipped only when both the new and the current data source are null.
            if (dataSource != null || plugin.mDataSource != null) {
                plugin.onDataSourceChanged(dataSource);
            }
        } catch (ClassCastException e) {
            // A ClassCastException from the plugin is rethrown in debug builds; otherwise it is
            // logged and null is returned.
            if (VMTInitConfig.getIsDebug()) {
                throw e;
            } else {
                VMTPlayerLogger.e(TAG,
                        "设置插件 " + plugin.getClass() + " 的 DataSource 实例异常",
                        e);
            }
            return null;
        }
        return dataSourceClazz;
    }
}
