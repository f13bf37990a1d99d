// Stand-in for AbsObservableData of the player/view module SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.modules.vb.vmtplayer.impl.infocenter;

public class AbsObservableData<T0> extends com.tencent.qqlive.modules.vb.vmtplayer.impl.observable.Function.R {
    public void addObserver(java.lang.Object a0) {}
    public java.lang.Long get() { return null; }
    public void removeAllObservers() {}
    public void removeObserver(java.lang.Object a0) {}
    public void setNotifyProxy(com.tencent.qqlive.modules.vb.vmtplayer.impl.utils.VMTObservableData.INotifyProxy a0) {}
    public static void set(long a0) {}
}
