/*
 * Holds a single event code, 1001, both as an annotation constant and in a nested holder reached
 * through HOLDER.
 */
package app.garlaria.beacon;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface EventCodes {
    int CODE_A = 1001;

     final class EventCodesHolder {
         public static final int CODE_A = 1001;

         public static final EventCodesHolder INSTANCE = new EventCodesHolder();
     }

    EventCodesHolder HOLDER = EventCodesHolder.INSTANCE;
}
