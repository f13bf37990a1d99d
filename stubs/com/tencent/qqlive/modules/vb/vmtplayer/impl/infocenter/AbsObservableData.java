// Stand-in for AbsObservableData of the player/view module SDK, which is not served: the base of the observable values (VMTObservableData, DetachedObservableData).
package com.tencent.qqlive.modules.vb.vmtplayer.impl.infocenter;

import com.tencent.qqlive.modules.vb.vmtplayer.impl.utils.OnDataChangedObserver;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.utils.VMTObservableData;

public abstract class AbsObservableData<T0> {
    public abstract T0 get();

    public abstract void addObserver(OnDataChangedObserver<T0> observer);

    public abstract void removeObserver(OnDataChangedObserver<T0> observer);

    public abstract void removeAllObservers();

    public abstract void setNotifyProxy(VMTObservableData.INotifyProxy proxy);
}
