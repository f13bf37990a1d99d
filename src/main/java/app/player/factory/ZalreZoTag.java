/*
 * Source-only annotation, dropped by the compiler, holding one constant, DEFAULT_VALUE.
 */
package app.player.factory;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ZalreZoTag {
    int DEFAULT_VALUE = 0;
}
