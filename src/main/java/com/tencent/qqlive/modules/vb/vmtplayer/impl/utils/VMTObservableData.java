/*
 * Holds one value and notifies registered observers when set changes it, passing the old and new
 * values. A comparator decides whether a new value counts as a change, and a notify proxy decides
 * where and when the notification runs; the default proxy runs it at once on the calling thread.
 * Observers live in a ListenerMgr created on the first addObserver.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.impl.utils;

import androidx.annotation.NonNull;

import com.tencent.qqlive.modules.vb.vmtplayer.impl.infocenter.AbsObservableData;
import com.tencent.qqlive.modules.login.ListenerMgr;

import java.util.Comparator;
import java.util.Objects;

public class VMTObservableData<T> extends AbsObservableData<T> {
    /**
     * Always reports a difference, so with this comparator every set notifies, even when the value
     * is unchanged.
     */
    public static final Comparator COMPARATOR_NULL = (obj, obj2) -> 1;
    /**
     * Returns 0 for equal values, including two nulls, so setting "b" over "b" notifies nobody,
     * while going from "a" to "b" notifies with ("a", "b").
     */
    public static final Comparator COMPARATOR_EQUALS = (obj, obj2) -> !Objects.equals(obj, obj2) ? 1 : 0;
    public static final INotifyProxy DEFAULT_NOTIFYPROXY = INotifyTask::startNotify;
    public ListenerMgr<OnDataChangedObserver<T>> mListeners;
    public T mData;
    public Comparator<T> mComparator = COMPARATOR_EQUALS;
    public INotifyProxy mNotifyProxy = DEFAULT_NOTIFYPROXY;

    public interface INotifyProxy {
        void startNotify(@NonNull INotifyTask iNotifyTask);
    }

    public interface INotifyTask {
        void startNotify();
    }

    public VMTObservableData() {
    }

    public VMTObservableData(T t) {
        this.mData = t;
    }

    public VMTObservableData(T t, Comparator<T> comparator) {
        this.mData = t;
        if (comparator != null) {
            this.mComparator = comparator;
        }
    }

    @Override
    public void addObserver(OnDataChangedObserver<T> onDataChangedObserver) {
        if (onDataChangedObserver == null) {
            return;
        }
        if (this.mListeners == null) {
            this.mListeners = new ListenerMgr<>();
        }
        this.mListeners.register(onDataChangedObserver);
        // A sticky observer added while the value is null gets nothing until the next change.
        if (this.mData == null || !onDataChangedObserver.isSticky()) {
            return;
        }
        // Sticky observers immediately receive the current value
        this.mNotifyProxy.startNotify(() -> onDataChangedObserver.onDataChanged(null, this.mData));
    }

    @Override
    public T get() {
        return this.mData;
    }

    @Override
    public void removeAllObservers() {
        ListenerMgr<OnDataChangedObserver<T>> listenerMgr = this.mListeners;
        if (listenerMgr != null) {
            listenerMgr.clear();
        }
    }

    @Override
    public void removeObserver(@NonNull OnDataChangedObserver<T> onDataChangedObserver) {
        ListenerMgr<OnDataChangedObserver<T>> listenerMgr = this.mListeners;
        if (listenerMgr == null) {
            return;
        }
        listenerMgr.unregister(onDataChangedObserver);
    }

    public void set(T t) {
        if (this.mComparator.compare(this.mData, t) == 0) {
            return;
        }
        final T t2 = this.mData;
        // The value is stored even when no observer exists yet, so a sticky observer added later
        // still receives it.
        this.mData = t;
        if (this.mListeners == null) {
            return;
        }
        // The old and new values are captured here, so observers get the pair from this call even
        // if the proxy runs the task later.
        this.mNotifyProxy.startNotify(() -> this.mListeners.startNotify(observer -> observer.onDataChanged(t2, t)));
    }

    @Override
    public final void setNotifyProxy(@NonNull INotifyProxy iNotifyProxy) {
        this.mNotifyProxy = iNotifyProxy;
    }
}
