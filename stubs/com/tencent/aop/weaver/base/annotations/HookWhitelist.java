// Stand-in for the in-house build-time weaver's annotation (not served): classes and packages ("name+") the hook leaves alone.
package com.tencent.aop.weaver.base.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface HookWhitelist {

    String[] value();
}
