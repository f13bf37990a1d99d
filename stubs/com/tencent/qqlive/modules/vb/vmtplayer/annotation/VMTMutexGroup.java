// Stand-in for VMTMutexGroup of the player/view module SDK, which is not served: names the mutex groups a view model belongs to.
package com.tencent.qqlive.modules.vb.vmtplayer.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface VMTMutexGroup {
    String[] groupName();
}
