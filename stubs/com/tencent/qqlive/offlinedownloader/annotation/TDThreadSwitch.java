// Stand-in for TDThreadSwitch of the offline download SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.offlinedownloader.annotation;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
public @interface TDThreadSwitch {
    boolean checkArgs() default false;
    boolean removeRepeat() default false;
}
