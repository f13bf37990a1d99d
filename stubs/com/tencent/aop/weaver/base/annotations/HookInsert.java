// Stand-in for the in-house build-time weaver's annotation (not served): a method added to (or wrapped in) each target class.
package com.tencent.aop.weaver.base.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface HookInsert {

    String value();

    /** Whether the weaver may add the method to a target that doesn't declare it. */
    boolean mayCreateSuper() default false;
}
