/*
 * Chains two functions so that function1's output feeds function2. A null intermediate result
 * returns null at once, so function2 never receives null.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.impl.observable;

import androidx.annotation.NonNull;

/**
 * 将两个function结合起来
 */
public class CombineFunction<T, K, R> implements Function<T, R> {
    public final Function<T, K> function1;
    public final Function<K, R> function2;

    public CombineFunction(@NonNull Function<T, K> function1, @NonNull Function<K, R> function2){
        this.function1 = function1;
        this.function2 = function2;
    }


    @Override
    public R apply( @NonNull T t) {
        K k = function1.apply(t);
        if (k == null){
            return null;
        }

        return function2.apply(k);
    }
}
