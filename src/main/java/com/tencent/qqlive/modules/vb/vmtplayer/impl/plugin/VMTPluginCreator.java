/*
 * Builds player plugins for a plugin item and hands them back for reuse. createPlugin first asks
 * the shared reuse pool for a cached plugin. Only on a miss does it instantiate the plugin class
 * by reflection through createPluginReally, then attach a receiver and a view config built from
 * the same item. Each reflective step throws VMTReflectCreatePluginException in debug mode and
 * otherwise logs the failure and yields null. recyclePlugin and recyclePlugins return plugins to
 * that same pool.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.impl.plugin;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.tencent.qqlive.modules.vb.vmtplayer.export.view.VMTBasePluginViewConfig;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.VMTInitConfig;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.config.VMTPluginItem;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.utils.VMTPlayerLogger;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.utils.VMTPlayerTraceUtils;

import java.util.Collection;

/**
 * 播放器插件创建器，负责插件的创建与回收。
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class VMTPluginCreator {

    /**
     * 创建插件，优先从复用池获取，否则根据插件类新建插件，并构建对应的插件接收器和插件配置器。
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    @Nullable
    public static VMTBasePlugin<?, ?, ?> createPlugin(@NonNull VMTPluginItem pluginItem) {
        VMTBasePlugin vmtBasePlugin = VMTPluginReusePool.getInstance().getPlugin(pluginItem);
        if (vmtBasePlugin != null) {
            // A pooled plugin may carry a receiver of another class, so only a class mismatch
            // rebuilds it; a matching class keeps the existing receiver instance.
            if (vmtBasePlugin.getExternalReceiverClass() != pluginItem.getPluginReceiverClass()) {
                vmtBasePlugin.setReceiver(createReceiver(pluginItem));
            }
            // Same rule as for the receiver: the view config is rebuilt only when its class
            // differs from the one this item asks for.
            if (vmtBasePlugin.getExternalViewConfigClass() != pluginItem.getPluginViewConfigClass()) {
                vmtBasePlugin.setViewConfig(createViewConfig(pluginItem));
            }
            return vmtBasePlugin;
        }


        // The trace section wraps only fresh creation, and endSection runs whether or not the
        // plugin was created.
        VMTPlayerTraceUtils.beginSection("createPlugin_" + pluginItem.getPluginClass().getSimpleName());
        VMTBasePlugin plugin = createPluginReally(pluginItem);
        if (plugin != null) {
            VMTBasePluginViewConfig viewConfig = VMTPluginCreator.createViewConfig(pluginItem);
            plugin.setReceiver(VMTPluginCreator.createReceiver(pluginItem));
            plugin.setViewConfig(viewConfig);
        }
        VMTPlayerTraceUtils.endSection();
        return plugin;
    }

    @SuppressWarnings({"rawtypes"})
    public static VMTBasePlugin createPluginReally(@NonNull VMTPluginItem pluginItem) {
        Class pluginClass = pluginItem.getPluginClass();
        try {
            // newInstance needs an accessible no-argument constructor; the cast sits inside the
            // try, so a class that is not a VMTBasePlugin also lands in the catch.
            return (VMTBasePlugin) pluginClass.newInstance();
        } catch (Exception e) {
            if (VMTInitConfig.getIsDebug()) {
                // In debug mode failures surface at once; in other builds the error is logged and
                // the method returns null.
                throw new VMTReflectCreatePluginException(pluginClass, e);
            }
            VMTPlayerLogger.e("VMTPluginCreator", "createPlugin" + pluginClass + "error.", e);
        }
        return null;
    }

    @SuppressWarnings({"rawtypes"})
    @Nullable
    public static VMTBasePluginReceiver<?> createReceiver(@NonNull VMTPluginItem pluginItem) {
        VMTBasePluginReceiver customPluginReceiver = null;
        Class receiverClass = pluginItem.getPluginReceiverClass();
        // A null receiver class means the item has no custom receiver, so null is returned and
        // later passed to setReceiver.
        if (receiverClass != null) {
            try {
                customPluginReceiver = (VMTBasePluginReceiver) receiverClass.newInstance();
            } catch (Exception e) {
                if (VMTInitConfig.getIsDebug()) {
                    throw new VMTReflectCreatePluginException(receiverClass, e);
                }
                VMTPlayerLogger.e("VMTPluginCreator", "createReceiver " + receiverClass + "error.", e);
            }
        }
        return customPluginReceiver;
    }

    @SuppressWarnings({"rawtypes"})
    @Nullable
    public static VMTBasePluginViewConfig createViewConfig(@NonNull VMTPluginItem pluginItem) {
        VMTBasePluginViewConfig vmtBasePluginViewConfig = null;
        Class viewConfigClass = pluginItem.getPluginViewConfigClass();
        if (viewConfigClass != null) {
            try {
                vmtBasePluginViewConfig = (VMTBasePluginViewConfig) viewConfigClass.newInstance();
            } catch (Exception e) {
                if (VMTInitConfig.getIsDebug()) {
                    throw new VMTReflectCreatePluginException(viewConfigClass, e);
                }
                VMTPlayerLogger.e("VMTPluginCreator", "createReceiver " + viewConfigClass + "error.", e);
            }
        }
        return vmtBasePluginViewConfig;
    }

    @SuppressWarnings({"rawtypes"})
    public static void recyclePlugin(@NonNull VMTBasePlugin basePlugin) {
        // Only a plugin that is not installed goes into the pool; an installed one is left as it
        // is.
        if (!basePlugin.isInstalled()) {
            VMTPluginReusePool.getInstance().cachePlugin(basePlugin);
        }
    }

    public static void recyclePlugins(@NonNull Collection<VMTBasePlugin> plugins) {
        // The whole collection goes to the pool without the installed check that recyclePlugin
        // makes.
        VMTPluginReusePool.getInstance().cachePlugins(plugins);
    }

}
