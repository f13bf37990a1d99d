package com.tencent.qqlive.modules.vb.vmtplayer.impl.plugin;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.qqlive.modules.vb.mutexgroupplugin.impl.VMTMutexGroupPlugin;
import com.tencent.qqlive.modules.vb.pageplugin.impl.VMTBasePagePlugin;
import com.tencent.qqlive.modules.vb.playerplugin.impl.VMTPlayerInfo;
import com.tencent.qqlive.modules.vb.vmtplayer.export.plugin.IVMTPluginDataSource;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.config.VMTPluginConfig;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.config.VMTPluginItem;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.view.splitlayout.VMTSplitLayoutPlugin;

/**
 * @desc 插件管理器接口
 **/
public interface IVMTPluginManager {

    /**
     * 安装播放器
     *
     * @param config 初始化配置
     */
    void installPlayer(@NonNull VMTPluginConfig config);

    /**
     * 添加插件
     *
     * @param plugin 插件
     */
    void addPlugin(@NonNull VMTPluginItem plugin);

    /**
     * 根据插件Class获取插件对象
     *
     * @param cls 插件Class
     * @return 插件对象
     */
    @Nullable
    VMTBasePlugin<?, ?, ?> findPlugin(Class<?> cls, boolean isSearchUnInstalledPlugin);

    /**
     * 移除插件
     *
     * @param cls 插件类
     */
    VMTBasePlugin<?, ?, ?> removePlugin(@NonNull Class<?> cls);

    /**
     * 获取pageplugin
     */
    VMTBasePagePlugin getPagePlugin();

    /**
     * 设置pageplugin
     */
    void replacePagePlugin(@Nullable VMTBasePagePlugin pagePlugin);

    /**
     * 获取PlayerInfo
     *
     * @return info
     */
    VMTPlayerInfo getPlayerInfo();

    /**
     * 获取MutexGroup Plugin
     *
     * @return MutexGroup Plugin
     */
    VMTMutexGroupPlugin getMutexGroupPlugin();

    /**
     * 获取SplitLayout Plugin
     *
     * @return splitLayout plugin
     */
    VMTSplitLayoutPlugin getSplitLayoutPlugin();

    /**
     * data source 改变
     *
     * @param cls        数据类型
     * @param dataSource 数据
     */
    void onDataSourceChanged(@NonNull Class<? extends IVMTPluginDataSource> cls, @NonNull IVMTPluginDataSource dataSource);

    /**
     * 获取插件数据类型，并为其设置对应的插件数据
     */
    @Nullable
    Class<? extends IVMTPluginDataSource> onPluginDataSourceChanged(@NonNull Class<? extends VMTBasePlugin> cls, @NonNull IVMTPluginDataSource dataSource);

    /**
     * check 所有的插件的data source
     */
    void updatePluginDataSources();

    /**
     * 释放实例。
     */
    void release();

    /**
     * 插件添加到page 回调
     */
    void onAttachedToPage();

    /**
     * 插件从page移除回调
     */
    void onDetachedFromPage();

    /**
     * 获取plugin信息
     */
    String printPlugins();
}
