/*
 * Describes one plugin by its plugin class plus an optional receiver class and view config class,
 * all fixed at construction. Identity rests on the plugin class alone: equals and hashCode both
 * ignore the receiver and view config, so hash sets and maps treat items with the same plugin
 * class as one entry.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.impl.config;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.qqlive.modules.vb.vmtplayer.export.view.VMTBasePluginViewConfig;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.plugin.VMTBasePlugin;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.plugin.VMTBasePluginReceiver;

import java.util.Objects;

/**
 * 插件信息，由插件类、插件接收器类、插件 view 配置类组成
 */
@SuppressWarnings("unchecked")
public class VMTPluginItem {
    
    /** 插件类 **/
    public final Class<? extends VMTBasePlugin<?, ?, ?>> mPluginClass;
    /** 插件接收器类 **/
    public final Class<? extends VMTBasePluginReceiver<? extends VMTBasePlugin<?, ?, ?>>> mPluginReceiverClass;
    /** 插件的 view 配置类 **/
    public final Class<? extends VMTBasePluginViewConfig> mPluginViewConfigClass;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Exact class comparison rather than instanceof means a subclass instance is never equal
        // to a plain VMTPluginItem.
        if (obj == null || VMTPluginItem.class != obj.getClass()) {
            return false;
        }
        VMTPluginItem that = (VMTPluginItem) obj;
        // Example: new VMTPluginItem(A.class) equals new VMTPluginItem(A.class, R.class, V.class),
        // since only the plugin class is compared.
        return Objects.equals(mPluginClass, that.mPluginClass);
    }

    /** 获取插件类 **/
    @NonNull
    public Class<? extends VMTBasePlugin> getPluginClass() {
        return (Class<? extends VMTBasePlugin>) mPluginClass;
    }

    /** 获取插件接收器类，有可能为  null **/
    @Nullable
    public Class<? extends VMTBasePluginReceiver> getPluginReceiverClass() {
        return (Class<? extends VMTBasePluginReceiver>) mPluginReceiverClass;
    }

    /** 获取插件的 view 配置类，有可能为  null **/
    @Nullable
    public Class<?> getPluginViewConfigClass() {
        return mPluginViewConfigClass;
    }

    @Override
    public int hashCode() {
        // Hashes the same single field that equals compares, keeping the two consistent for
        // HashSet use.
        return Objects.hash(mPluginClass);
    }

    @NonNull
    @Override
    public String toString() {
        return "VMTPluginItem{" +
                "Plugin=" + mPluginClass +
                ", Receiver=" + mPluginReceiverClass +
                ", ViewConfig=" + mPluginViewConfigClass +
                '}';
    }

    public VMTPluginItem(@NonNull Class<? extends VMTBasePlugin<?, ?, ?>> pluginClass,
                         @Nullable Class<? extends VMTBasePluginReceiver<? extends VMTBasePlugin<?, ?, ?>>> pluginReceiverClass,
                         @Nullable Class<? extends VMTBasePluginViewConfig> pluginViewConfigClass) {
        mPluginClass = pluginClass;
        mPluginReceiverClass = pluginReceiverClass;
        mPluginViewConfigClass = pluginViewConfigClass;
    }

    /**
     * Short form for plugins with no receiver or view config; both of those getters then return
     * null.
     */
    public VMTPluginItem(@NonNull Class<? extends VMTBasePlugin<?, ?, ?>> pluginClass) {
        mPluginClass = pluginClass;
        mPluginReceiverClass = null;
        mPluginViewConfigClass = null;
    }

}
