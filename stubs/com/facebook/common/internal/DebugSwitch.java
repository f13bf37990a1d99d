// Stand-in for the image library fork's marker annotation on debug toggles (not in the served Fresco).
package com.facebook.common.internal;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface DebugSwitch {
}
