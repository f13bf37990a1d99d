/*
 * Holds the plugin setup for one player: a set of plugin items, an optional page plugin given
 * either as a ready instance or as a plugin item, an interceptor priority factory and a surface
 * view flag. Every public constructor ends in the three-argument one, which builds the plugin set;
 * the page plugin variants then fill in exactly one of the two page fields. The plugin set can
 * still change through add and remove after construction, while the factory and the surface view
 * flag are fixed.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.impl.config;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.qqlive.modules.vb.pageplugin.impl.VMTBasePagePlugin;
import com.tencent.qqlive.modules.vb.vmtplayer.export.interceptor.IVMTInterceptorPriorityConfigFactory;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.utils.VMTAssert;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * 插件配置项
 */
public class VMTPluginConfig {

    /** 拦截器优先级配置工厂 **/
    public final IVMTInterceptorPriorityConfigFactory mInterceptorPriorityFactory;

    /** 页面插件 **/
    @Nullable
    public VMTBasePagePlugin mPagePlugin;
    /** 自定义的插件信息类 **/
    @Nullable
    public VMTPluginItem mPagePluginItem;

    /** 插件组 **/
    public final Set<VMTPluginItem> mPluginItems;

    /** 是否使用 surface view **/
    public final boolean mUseSurfaceView;

    /**
     * 安装的插件
     *
     * @param pluginItem 插件信息
     */
    public void addPlugin(@NonNull VMTPluginItem pluginItem) {
        // Items compare by plugin class only, so adding an item whose plugin class is already
        // present keeps the earlier item, with its receiver and view config, in place.
        mPluginItems.add(pluginItem);
    }

    public void addPlugins(@NonNull Set<VMTPluginItem> pluginItems) {
        mPluginItems.addAll(pluginItems);
    }

    @Nullable
    public IVMTInterceptorPriorityConfigFactory getInterceptorPriorityFactory() {
        return mInterceptorPriorityFactory;
    }

    /** 获取页面插件实例，有可能为 null **/
    @Nullable
    public VMTBasePagePlugin getPagePlugin() {
        return mPagePlugin;
    }

    /** 获取页面插件信息，有可能为 null **/
    @Nullable
    public VMTPluginItem getPagePluginItem() {
        return mPagePluginItem;
    }

    /**
     * 获取插件列表
     *
     * @return 插件列表
     */
    public Collection<VMTPluginItem> getPluginItemList() {
        return mPluginItems;
    }

    /** 是否配置为空 **/
    public boolean isEmpty() {
        // A config holding only a page plugin instance, with no items and no page plugin item,
        // counts as empty here.
        return (mPluginItems == null || mPluginItems.size() == 0) && mPagePluginItem == null;
    }

    /** 是否使用 surface view **/
    public boolean isUseSurfaceView() {
        return mUseSurfaceView;
    }

    /**
     * 删除插件
     *
     * @param pluginItem 插件信息
     */
    public void removePlugin(@NonNull VMTPluginItem pluginItem) {
        // Removal also matches by plugin class, so any item with the same plugin class removes the
        // stored one.
        mPluginItems.remove(pluginItem);
    }

    public VMTPluginConfig(Set<VMTPluginItem> pluginItems, VMTPluginItem pagePluginItem, IVMTInterceptorPriorityConfigFactory interceptorPriorityFactory) {
        this(pluginItems, pagePluginItem, interceptorPriorityFactory, false);
    }

    public VMTPluginConfig(Set<VMTPluginItem> pluginItems, VMTPluginItem pagePluginItem, IVMTInterceptorPriorityConfigFactory interceptorPriorityFactory, boolean useSurfaceView) {
        this(pluginItems, interceptorPriorityFactory, useSurfaceView);

        // Only a non-null item is checked; the VMTAssert check requires its plugin class to be a
        // VMTBasePagePlugin subclass.
        if (pagePluginItem != null) {
            VMTAssert.assertTrue(pagePluginItem.getPluginClass() + " 不是 VMTBasePagePlugin 的子类", VMTBasePagePlugin.class.isAssignableFrom(pagePluginItem.getPluginClass()));
        }
        mPagePluginItem = pagePluginItem;
    }

    public VMTPluginConfig(Set<VMTPluginItem> pluginItems, VMTBasePagePlugin pagePlugin, IVMTInterceptorPriorityConfigFactory interceptorPriorityFactory) {
        this(pluginItems, pagePlugin, interceptorPriorityFactory, false);
    }

    public VMTPluginConfig(Set<VMTPluginItem> pluginItems, VMTBasePagePlugin pagePlugin, IVMTInterceptorPriorityConfigFactory interceptorPriorityFactory, boolean useSurfaceView) {
        this(pluginItems, interceptorPriorityFactory, useSurfaceView);
        mPagePlugin = pagePlugin;
    }

    public VMTPluginConfig(Set<VMTPluginItem> pluginItems, IVMTInterceptorPriorityConfigFactory interceptorPriorityFactory, boolean useSurfaceView) {
        mInterceptorPriorityFactory = interceptorPriorityFactory;
        // A new HashSet is filled from the argument, so later changes to the caller's set do not
        // reach this config, and a null argument yields an empty set.
        mPluginItems = new HashSet<>();
        if (pluginItems != null) {
            addPlugins(pluginItems);
        }
        mUseSurfaceView = useSurfaceView;
    }
}
