// Stand-in for ITVKFunction of the player SDK, which is not served: a function that takes over player calls while it runs.
package com.tencent.qqlive.tvkplayer.qqliveasset.trigger.function;

import com.tencent.qqlive.tvkplayer.qqliveasset.context.TVKPlayerContext;
import com.tencent.qqlive.tvkplayer.qqliveasset.trigger.TVKMethodMatcher;

import java.lang.reflect.Method;
import java.util.List;

public interface ITVKFunction {
    List<TVKMethodMatcher> getTriggerMatcherList();

    List<TVKMethodMatcher> getTakeOverMethodMatcherList();

    List<TVKMethodMatcher> getNotificationMatcherList();

    Object execute(TVKPlayerContext playerContext, Method method, Object... args) throws Exception;

    Object takeOverMethod(Method method, Object... args);

    boolean consumeNotification(Method method, Object... args);

    Method getCurrentTriggerMethod();

    Object[] getCurrentTriggerArgs();

    void setOnCompleteListener(ITVKOnFunctionCompleteListener listener);

    void cancel();
}
