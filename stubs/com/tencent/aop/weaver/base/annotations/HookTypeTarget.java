// Stand-in for the in-house build-time weaver's annotation (not served): the interface whose calls a hook replaces.
package com.tencent.aop.weaver.base.annotations;

import com.tencent.roc.weaver.base.Scope;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface HookTypeTarget {

    String value();

    Scope scope() default Scope.SELF;
}
