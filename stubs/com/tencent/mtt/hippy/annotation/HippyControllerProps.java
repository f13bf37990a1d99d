// Stand-in for the Hippy script engine's @HippyControllerProps: binds a page-script property to a setter.
package com.tencent.mtt.hippy.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface HippyControllerProps {
    String NUMBER = "number";
    String STRING = "string";
    String MAP = "map";
    String BOOLEAN = "boolean";

    String name();

    String defaultType() default STRING;
}
