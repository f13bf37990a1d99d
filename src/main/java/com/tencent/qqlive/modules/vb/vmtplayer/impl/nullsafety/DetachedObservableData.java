/*
 * Observable that always returns the value given to its constructor, while observer registration,
 * removal and notify-proxy calls do nothing, so no observer is ever called.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.impl.nullsafety;

import androidx.annotation.NonNull;

import com.tencent.qqlive.modules.vb.vmtplayer.impl.infocenter.AbsObservableData;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.utils.OnDataChangedObserver;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.utils.VMTObservableData;

public class DetachedObservableData<T> extends AbsObservableData<T> {
    /**
     * Fixed for the object's life; a null default makes get return null.
     */
    public final T mDefaultValue;

    public DetachedObservableData(T defaultValue) {
        mDefaultValue = defaultValue;
    }

    @Override
    public T get() {
        return mDefaultValue;
    }

    @Override
    public void addObserver(OnDataChangedObserver<T> observer) {

    }

    @Override
    public void removeObserver(@NonNull OnDataChangedObserver<T> observer) {

    }

    @Override
    public void removeAllObservers() {

    }

    @Override
    public void setNotifyProxy(@NonNull VMTObservableData.INotifyProxy proxy) {

    }
}
