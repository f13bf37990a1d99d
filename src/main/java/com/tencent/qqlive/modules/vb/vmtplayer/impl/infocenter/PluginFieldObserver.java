/*
 * Links an owner's data change callback to one observable field of whichever plugin info is
 * current. Each new plugin info passed to onObserved moves the callback from the previous info's
 * field to the new one, and a null detaches it. The callback is wrapped so changes are dropped
 * once the owner has been garbage collected or, for an IVMTObserverOwner, while it refuses data
 * change messages.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.impl.infocenter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.qqlive.modules.vb.vmtplayer.impl.observable.Function;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.observable.Observer;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.plugin.VMTBasePluginInfo;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.utils.OnDataChangedObserver;

import java.lang.ref.WeakReference;

/**
 * 用于给插件信息中的可观察字段添加一个观察者
 */


public class PluginFieldObserver<T extends VMTBasePluginInfo, R extends AbsObservableData<D>, D>
        implements Observer<T> {
    /**
     * Weak, so an old plugin info is not kept alive by this observer; if it has been collected,
     * unregister cannot reach its field and only clears the reference.
     */
    public WeakReference<T> mPluginInfo;

    /**
    * 通过 Function 在需要时从插件信息中取得可观察数据 R
    * */
    public final Function<T, R> fieldFunction;
    public final WeakReference<Object> mOwner;
    public final OnDataChangedObserver<D> dataChangedObserver;
    public final boolean mIsObserverOwner;

    private void register(@NonNull T pluginInfo) {

        // 卸载原先的字段关联
        unregister();

        // 创建新的字段关联
        mPluginInfo = new WeakReference<>(pluginInfo);
        // The old link is dropped first so the callback is not left attached to the previous
        // info's field; a null field leaves the observer linked to no data.
        R observableData = fieldFunction.apply(pluginInfo);
        if (observableData != null) {
            observableData.addObserver(dataChangedObserver);
        }
    }

    private void unregister() {
        T pluginInfo = (mPluginInfo != null ? mPluginInfo.get() : null);
        if (pluginInfo != null) {
            R observableData = fieldFunction.apply(pluginInfo);
            if (observableData != null) {
                observableData.removeObserver(dataChangedObserver);
            }
        }
        mPluginInfo = null;
    }

    @Nullable
    public Object getOwner() {
        return mOwner.get();
    }

    @Override
    public void onObserved(T pluginInfo) {
        if (pluginInfo != null) {
            register(pluginInfo);
        } else {
            unregister();
        }
    }


    public PluginFieldObserver(@NonNull Object owner, @NonNull Function<T, R> function, @NonNull OnDataChangedObserver<D> observer, boolean isSticky) {
        fieldFunction = function;
        mOwner = new WeakReference<>(owner);
        // Computed once, so the IVMTObserverOwner check inside the callback costs only a cast per
        // change.
        mIsObserverOwner = owner instanceof IVMTObserverOwner;
        dataChangedObserver = new OnDataChangedObserver<D>() {
            @Override
            public void onDataChanged(@Nullable D oldData, @Nullable D newData) {

                Object ownerObj = mOwner.get();
                if (ownerObj == null) {
                    return;
                }

                if (mIsObserverOwner) {
                    IVMTObserverOwner owner = (IVMTObserverOwner) ownerObj;
                    if (!owner.canObserveDataChangedMessage()) {
                        return;
                    }
                }
                observer.onDataChanged(oldData, newData);
            }

            @Override
            public boolean isSticky() {
                return isSticky;
            }
        };
    }

}
