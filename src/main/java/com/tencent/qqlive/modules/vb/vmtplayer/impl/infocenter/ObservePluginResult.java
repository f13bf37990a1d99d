/*
 * Handle returned when an observer is registered, letting the caller later detach it or push a
 * null value to it. It holds only weak references, so it keeps neither the observable nor the
 * observer alive.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.impl.infocenter;

import androidx.annotation.RestrictTo;

import com.tencent.qqlive.modules.vb.vmtplayer.impl.observable.Observer;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.plugin.VMTBasePluginInfo;

import java.lang.ref.WeakReference;

/**
 *  用于注册观察者之后，有需要删除观察者/将数据重置为 null 的场景
 *
 *  @see PluginObservable#addObserver(Object, boolean, Function, OnDataChangedObserver)
 *
 */
@SuppressWarnings("rawtypes")
public class ObservePluginResult<T extends VMTBasePluginInfo> {

    /**
     * Shared placeholder for refused registrations; its references wrap null, so both methods do
     * nothing on it.
     */
    public static final ObservePluginResult NONE = new ObservePluginResult(null, null);

    public WeakReference<PluginObservable<T>> mWeakObservable;
    public WeakReference<Observer<T>> mWeakObserver;

    /** 取消观察 **/
    public void cancelObserve() {
        // Removal comes before the null push, so the observer is already out of the observable's
        // list when it detaches; a second call finds both fields null and does nothing.
        if (mWeakObservable != null && mWeakObserver != null) {
            PluginObservable<T> observable = mWeakObservable.get();
            Observer<T> observer = mWeakObserver.get();
            if (observable != null) {
                observable.removeObserver(observer);
            }
            // 回调一个空的数值
            if (observer != null) {
                observer.onObserved(null);
            }
        }
        mWeakObservable = null;
        mWeakObserver = null;
    }

    /** 将观察的值重置为 null **/
    public void resetObserver() {
        // Unlike cancelObserve, the observer stays registered, so the next plugin info set on the
        // observable reaches it again.
        if (mWeakObserver != null) {
            Observer<T> observer = mWeakObserver.get();
            if (observer != null) {
                observer.onObserved(null);
            }
        }
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public ObservePluginResult(PluginObservable<T> observable, Observer<T> observer) {
        mWeakObservable = new WeakReference<>(observable);
        mWeakObserver = new WeakReference<>(observer);
    }

}
