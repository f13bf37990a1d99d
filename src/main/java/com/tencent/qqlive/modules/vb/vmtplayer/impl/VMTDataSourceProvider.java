/*
 * Keeps a map from data source interface classes to the objects that implement them, and notifies
 * an optional callback when entries change. putDataSource registers an object under each
 * IVMTPluginDataSource interface its class declares directly; takeGenericInterfaces finds these
 * and caches them process-wide. putSingleDataSource registers under one given interface, and
 * putPluginDataSource asks the callback which interface a plugin's source belongs to. get reads
 * the map and falls back to the provider itself when it implements the requested interface.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.impl;

import androidx.annotation.NonNull;

import com.tencent.qqlive.modules.vb.vmtplayer.export.plugin.IVMTPluginDataSource;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.plugin.VMTBasePlugin;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.utils.VMTPlayerLogger;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VMTDataSourceProvider {

    public interface OnDataSourceChangeCallBack {
        void onDataSourceChanged(@NonNull Class<? extends IVMTPluginDataSource> dataSourceCls, @NonNull IVMTPluginDataSource inj);

        Class<? extends IVMTPluginDataSource> onPluginDataSourceChanged
                (@NonNull Class<? extends VMTBasePlugin> originCls, @NonNull IVMTPluginDataSource inj);
    }

    /**
     * One instance per interface; a later put under the same interface replaces the earlier one.
     */
    public final HashMap<Class<? extends IVMTPluginDataSource>, IVMTPluginDataSource> mDataSources
            = new HashMap<>();

    // value 反复解析消耗大. 优化先初步成对解析结果值缓存.
    // JAVA的子类解析,父类无法支持。比如： interface A; class B inherit A ,将被特殊处理.
    public static final HashMap<Class<? extends IVMTPluginDataSource>, List<Class<? extends IVMTPluginDataSource>>>
            DATASOURCE_INTERFACE_MAP = new HashMap<>();

    public static List<Class<? extends IVMTPluginDataSource>> takeGenericInterfaces
            (Class<? extends IVMTPluginDataSource> cls) {
        // 缓存解析结果.
        List<Class<? extends IVMTPluginDataSource>> cacheClsList = DATASOURCE_INTERFACE_MAP.get(cls);
        if (cacheClsList == null) {
            synchronized (VMTDataSourceProvider.class) {
                // This second lookup inside the class lock skips parsing when another thread
                // stored the list in the meantime.
                cacheClsList = DATASOURCE_INTERFACE_MAP.get(cls);
                if (cacheClsList == null) {
                    // getGenericInterfaces lists only the interfaces the class itself declares;
                    // for example, class B implements A gives [A], but class C extends B gives an
                    // empty list.
                    Type[] types = cls.getGenericInterfaces();
                    cacheClsList = new ArrayList<>(types.length);
                    for (Type type : types) {
                        if (IVMTPluginDataSource.class.isAssignableFrom((Class<?>) type)) {
                            cacheClsList.add((Class<? extends IVMTPluginDataSource>) type);
                        }
                    }

                    DATASOURCE_INTERFACE_MAP.put(cls, cacheClsList);
                }
            }
        }
        return cacheClsList;
    }

    public OnDataSourceChangeCallBack mOnDataSourceChangeCallBack;

    public IVMTPluginDataSource get(Class<? extends IVMTPluginDataSource> cls) {
        // Both null and the base IVMTPluginDataSource interface itself yield null.
        if (cls == null || cls == IVMTPluginDataSource.class) {
            return null;
        } else {
            IVMTPluginDataSource ds = mDataSources.get(cls);
            // Lets a provider subclass that itself implements a data source interface serve that
            // interface when nothing was put for it.
            if (ds == null && cls.isInstance(this)) {
                return (IVMTPluginDataSource) this;
            }
            return ds;
        }
    }

    public final void putDataSource(@NonNull IVMTPluginDataSource dataSource) {
        // 防止多个接口实现, 使用同一个DataSource
        List<Class<? extends IVMTPluginDataSource>> clsList = takeGenericInterfaces(dataSource.getClass());
        for (Class<? extends IVMTPluginDataSource> cls : clsList) {
            IVMTPluginDataSource ds = mDataSources.get(cls);
            if (ds != dataSource) {
                mDataSources.put(cls, dataSource);
            }

            // The callback fires for every interface, even when the same object was already
            // stored.
            if (mOnDataSourceChangeCallBack != null) {
                mOnDataSourceChangeCallBack.onDataSourceChanged(cls, dataSource);
            }
        }
    }

    public final void putPluginDataSource(@NonNull Class<? extends VMTBasePlugin> pluginCls,
                                     @NonNull IVMTPluginDataSource dataSource) {
        if (mOnDataSourceChangeCallBack != null) {
            Class<? extends IVMTPluginDataSource> dataSourceCls = mOnDataSourceChangeCallBack
                    .onPluginDataSourceChanged(pluginCls, dataSource);
            // Nothing is stored when there is no callback or when it returns null; only the null
            // case is logged.
            if (dataSourceCls != null) {
                mDataSources.put(dataSourceCls, dataSource);
            } else {
                VMTPlayerLogger.e("VMTDataSourceProvider",
                        "putPluginDataSource：" + "DataSource实现类["
                                + dataSource.getClass() + "] 不适用与插件[" + pluginCls + "]");
            }
        }
    }

    /**
     * 手动放入单个DataSource. 会替换。
     */
    public final void putSingleDataSource(@NonNull Class<? extends IVMTPluginDataSource> sourceCls,
                                     @NonNull IVMTPluginDataSource dataSource) {
        // A mismatched object is logged and ignored, and any earlier entry stays in place.
        if (!sourceCls.isInstance(dataSource)) {
            VMTPlayerLogger.e("VMTDataSourceProvider",
                    "putSingleDataSource：" + "DataSource实现类["
                            + dataSource.getClass() + "] 并未实现接口[" + sourceCls + "]");
            return;
        }
        mDataSources.put(sourceCls, dataSource);
        if (mOnDataSourceChangeCallBack != null) {
            mOnDataSourceChangeCallBack.onDataSourceChanged(sourceCls, dataSource);
        }
    }

    /**
     * Drops the callback and every entry; the static interface cache in DATASOURCE_INTERFACE_MAP
     * is kept.
     */
    public void release() {
        mOnDataSourceChangeCallBack = null;
        mDataSources.clear();
    }

    public final void setCallback(OnDataSourceChangeCallBack callback) {
        mOnDataSourceChangeCallBack = callback;
    }
}
