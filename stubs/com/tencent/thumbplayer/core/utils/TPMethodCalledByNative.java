// Stand-in for TPMethodCalledByNative of the player core SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.thumbplayer.core.utils;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
public @interface TPMethodCalledByNative {
}
