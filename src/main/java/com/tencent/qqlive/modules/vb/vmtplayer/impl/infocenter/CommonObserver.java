/*
 * Adapts a Function into an Observer: each observed value is passed to the function and the return
 * value is dropped, so the function acts only through side effects.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.impl.infocenter;

import androidx.annotation.NonNull;

import com.tencent.qqlive.modules.vb.vmtplayer.impl.observable.Function;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.observable.Observer;

public class CommonObserver<T, R> implements Observer<T>{

    public final Function<T, R> mFunction;


    public CommonObserver(@NonNull Function<T, R> function) {
        mFunction = function;
    }

    @Override
    public void onObserved(T t) {
        mFunction.apply(t);
    }

}
