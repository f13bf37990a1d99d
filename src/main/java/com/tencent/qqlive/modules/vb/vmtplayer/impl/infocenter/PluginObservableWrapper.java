/*
 * Fluent helper that registers observers on one PluginObservable on behalf of a fixed owner. Each
 * accepted registration is reported to the listener together with its result, and the latest
 * result is kept for observeResult, so a caller can chain observe calls and then fetch the handle
 * of the last one.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.impl.infocenter;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.tencent.qqlive.modules.vb.vmtplayer.impl.observable.Function;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.plugin.VMTBasePluginInfo;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.utils.OnDataChangedObserver;

@SuppressWarnings({"AlibabaMethodTooLong", "UnusedReturnValue", "ResultOfMethodCallIgnored", "unused"})
public class PluginObservableWrapper<T extends VMTBasePluginInfo> {
    public Object mOwner;
    public PluginObservable<T> mObservable;
    // 注册成功时回调
    public OnPluginRegistedObserver<T> mListener;
    // 最近一次注册的结果
    public ObservePluginResult<T> mResult = ObservePluginResult.NONE;

    public interface OnPluginRegistedObserver<T extends VMTBasePluginInfo> {
        void onRegistedObserver(@NonNull Object owner, @NonNull ObservePluginResult<T> result);
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public PluginObservableWrapper(@NonNull Object owner, @NonNull PluginObservable<T> observable, @NonNull OnPluginRegistedObserver<T> listener) {
        super();
        mOwner = owner;
        mObservable = observable;
        mListener = listener;
    }

    /** 可观察字段的观察者用下面两个 observe **/
    public <R extends AbsObservableData<D>, D> PluginObservableWrapper<T> observe(@NonNull Function<T, R> function, @NonNull OnDataChangedObserver<D> observer) {
        // Field observation is sticky by default; observeNonsticky passes false instead.
        return observe(function, observer, true);
    }
    public <R extends AbsObservableData<D>, D> PluginObservableWrapper<T> observeNonsticky(@NonNull Function<T, R> function, @NonNull OnDataChangedObserver<D> observer) {
        return observe(function, observer, false);
    }

    /** 取得最近一次注册的观察结果 **/
    @NonNull
    public ObservePluginResult<T> observeResult() {
        return mResult;
    }

    private <R extends AbsObservableData<D>, D> PluginObservableWrapper<T> observe(@NonNull Function<T, R> function, @NonNull OnDataChangedObserver<D> observer, boolean isSticky) {

        // 重复观察同一数据时返回值为 null，需要判空
        ObservePluginResult<T> pluginResult = mObservable.addObserver(mOwner, isSticky, function, observer);
        // A null result means the observable refused the registration, for example a repeated
        // owner and field; the listener is not told and observeResult then yields NONE, whose
        // methods do nothing.
        if (pluginResult != null) {
            mListener.onRegistedObserver(mOwner, pluginResult);
            mResult = pluginResult;
        } else {
            mResult = ObservePluginResult.NONE;
        }

        return this;
    }

    /** 非可观察字段的注册观察者用下列方法 observe **/
    public <R> PluginObservableWrapper<T> observe(@NonNull Function<T, R> function) {
        ObservePluginResult<T> pluginResult = mObservable.addObserver(function);
        // Common observers are never refused, so the listener is always notified here.
        mListener.onRegistedObserver(mOwner, pluginResult);
        mResult = pluginResult;
        return this;
    }

}
