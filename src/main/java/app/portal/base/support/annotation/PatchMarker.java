/*
 * Member-less marker for types, constructors and methods, kept in class files but invisible to
 * runtime reflection.
 */
package app.portal.base.support.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE, ElementType.CONSTRUCTOR, ElementType.METHOD})
public @interface PatchMarker {
}
