// Stand-in for the in-house build-time weaver's annotation (not served): names the target's method that the hook replaces.
package com.tencent.aop.weaver.base.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface HookPoint {

    String value();
}
