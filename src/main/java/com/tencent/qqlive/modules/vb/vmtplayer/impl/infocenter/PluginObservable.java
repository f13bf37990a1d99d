/*
 * Holds the current plugin info of one type and the observers waiting on it: field observers bound
 * to an AbsObservableData inside the info, and common observers that run a function over the whole
 * info. Observers may register before any info exists; setPluginInfo clears everything tied to the
 * previous info, then replays each registered observer against the new one. Duplicate field
 * observation is tracked per observed data object and owner in mOwnerObserveInfos, and a duplicate
 * is refused or dropped. Registration, removal and info changes are synchronized on this instance.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.impl.infocenter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.qqlive.modules.vb.vmtplayer.impl.observable.Function;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.observable.Observer;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.plugin.VMTBasePluginInfo;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.utils.OnDataChangedObserver;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.utils.VMTObservableData;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.utils.VMTPlayerLogger;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 观察者的字段分为可观察字段和不可观察字段
 *
 * @see VMTObservableData
 *
 * 存储 PluginInfo;
 * 注册对 PluginInfo 内部字段的观察者，当 PluginInfo 注入后，即可以进行观察处理
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class PluginObservable<T extends VMTBasePluginInfo> {

    // Function 内部的泛型必定是 AbsObservableData
    public List<PluginFieldObserver<T, ?, ?>> mPluginFieldObservers;
    // Function 内部的泛型可以为任意值
    public List<CommonObserver<T, ?>> mCommonObservers;

    /* 记录每个可观察数据对应的观察者 owner，用于判断重复观察 */
    public Map<Object, Set<Object>> mOwnerObserveInfos;

    // When set, it is handed to each observable data object the first time an owner is recorded
    // for it.
    public VMTObservableData.INotifyProxy mNotifyProxy;
    public T mPluginInfo;

    private void setPluginInfo2() {
        Iterator<PluginFieldObserver<T, ?, ?>> i = mPluginFieldObservers.iterator();
        while (i.hasNext()) {
            PluginFieldObserver<T, ?, ?> observer = i.next();
            Object owner = observer.getOwner();
            // Runs with the owner map just cleared by deletePluginInfo, so the first observer
            // reaching each data object with a given owner wins and later identical pairs are
            // duplicates.
            Boolean isOk = checkIfNotRepeated(observer.fieldFunction, owner);
            if (isOk == Boolean.TRUE) {
               observer.onObserved(mPluginInfo);
               continue;
            }

            // 重复监听同一个数据时打印错误日志；无效的观察者（返回 null）同样移除
            if (isOk == Boolean.FALSE && owner != null) {
                VMTPlayerLogger.e("PluginObservable", owner.getClass() + " 重复监听同一数据！不支持重复监听，请自行排查，避免逻辑异常！");
            }
            // Reached for a duplicate (FALSE) and also for null, meaning the owner was collected
            // or the new info yields no data for this field; either way the observer leaves the
            // list for good.
            i.remove();
        }
    }

    /** 观察可观察字段(AbsObservableData) **/
    @Nullable
    public synchronized <R extends AbsObservableData<D>, D> ObservePluginResult<T> addObserver(@NonNull Object owner, boolean isSticky, @NonNull Function<T, R> function, @NonNull OnDataChangedObserver<D> observer) {
        if (mPluginFieldObservers == null) {
            mPluginFieldObservers = new LinkedList<>();
        }
        PluginFieldObserver<T, R, D> fieldObserver;
        // With no info yet the check is deferred to setPluginInfo; with info present, null is
        // returned not only for a duplicate but also when the owner is null or the field gives
        // null data.
        if (mPluginInfo == null || checkIfNotRepeated(function, owner) == Boolean.TRUE) {
            fieldObserver = new PluginFieldObserver<>(owner, function, observer, isSticky);
        } else {
            return null;
        }
        mPluginFieldObservers.add(fieldObserver);
        if (mPluginInfo != null) {
            fieldObserver.onObserved(mPluginInfo);
        }
        return new ObservePluginResult<>(this, fieldObserver);
    }

    /**
     * 判断是否重复观察数据
     * */
    @Nullable
    public <R extends AbsObservableData<?>> Boolean checkIfNotRepeated(@NonNull Function<T, R> function, Object owner) {
        if (owner == null) {
            return null;
        }
        // The map is keyed by the data object the function returns, so two different functions
        // reaching the same field count as the same data. Example: owner O observing field X twice
        // gets TRUE, then FALSE.
        R observableData = function.apply(mPluginInfo);
        if (observableData == null) {
            return null;
        }
        Set<Object> info;
        if (mOwnerObserveInfos == null) {
            mOwnerObserveInfos = new HashMap<>();
            info = null;
        } else {
            info = mOwnerObserveInfos.get(observableData);
        }
        if (info == null) {
            info = new HashSet<>();
            mOwnerObserveInfos.put(observableData, info);
            if (mNotifyProxy != null) {
                observableData.setNotifyProxy(mNotifyProxy);
            }
            info.add(owner);
            return true;
        } else {
            if (!info.contains(owner)) {
                info.add(owner);
                return true;
            }
            return false;
        }
    }

    public synchronized void deletePluginInfo() {
        if (mPluginInfo == null) {
            return;
        }
        if (mPluginFieldObservers != null) {
            Iterator<PluginFieldObserver<T, ?, ?>> iterator = mPluginFieldObservers.iterator();
            while (iterator.hasNext()) {
                PluginFieldObserver<T, ?, ?> fieldObserver = iterator.next();

                // Clears the observers on each field's data of the outgoing info; the field
                // observers stay listed so the next setPluginInfo can attach them to the new info.
                AbsObservableData observableData = (AbsObservableData) fieldObserver.fieldFunction.apply(mPluginInfo);
                if (observableData != null) {
                    observableData.removeAllObservers();
                }
            }
        }
        if (mOwnerObserveInfos != null) {
            mOwnerObserveInfos.clear();
        }
        mPluginInfo = null;
    }

    public T getPluginInfo() {
        return mPluginInfo;
    }

    public synchronized void removeObserver(Observer<T> observer) {
        if (observer == null) {
            return;
        }
        if (observer instanceof PluginFieldObserver) {

            mPluginFieldObservers.remove(observer);

            // Owner records are cleared whenever the info is deleted, so only a present info can
            // have one to remove.
            if (mPluginInfo != null) {
                removeOwnerObserveInfo((PluginFieldObserver<T, ?, ?>) observer);
            }
        } else if (observer instanceof CommonObserver) {
            mCommonObservers.remove(observer);
        }
    }

    // Frees the owner's slot for this field so the same owner can observe it again; an owner
    // already collected cannot be found and stays recorded.
    public void removeOwnerObserveInfo(PluginFieldObserver<T, ?, ?> fieldObserver) {
        if (mOwnerObserveInfos == null) {
            return;
        }
        Object observableData = fieldObserver.fieldFunction.apply(mPluginInfo);
        if (observableData == null) {
            return;
        }
        Set<Object> info = mOwnerObserveInfos.get(observableData);
        if (info == null) {
            return;
        }
        Object owner = fieldObserver.getOwner();
        if (owner != null) {
            info.remove(owner);
        }
    }

    public synchronized void setPluginInfo(T pluginInfo) {
        // Teardown comes before storing, so replacing info A with B detaches observers from A's
        // fields first; passing null performs only that teardown.
        deletePluginInfo();
        mPluginInfo = pluginInfo;
        if (pluginInfo == null) {
            return;
        }

        if (mPluginFieldObservers != null) {
            setPluginInfo2();
        }

        if (mCommonObservers != null) {
            for (CommonObserver<T, ?> observer : mCommonObservers) {
               observer.onObserved(mPluginInfo);
            }
        }
    }

    /**
     * 观察普通字段，不包括内部的可观察字段
     */
    @NonNull
    public synchronized <R> ObservePluginResult<T> addObserver(@NonNull Function<T, R> function) {
        if (mCommonObservers == null) {
            mCommonObservers = new LinkedList<>();
        }

        CommonObserver<T, R> observer = new CommonObserver<>(function);
        mCommonObservers.add(observer);
        // Common observers get no duplicate check and always yield a usable result; with info
        // present the function runs at once.
        if (mPluginInfo != null) {
            observer.onObserved(mPluginInfo);
        }

        return new ObservePluginResult<>(this, observer);
    }

    public PluginObservable(VMTObservableData.INotifyProxy notifyProxy) {
        super();
        mNotifyProxy = notifyProxy;
    }

}
