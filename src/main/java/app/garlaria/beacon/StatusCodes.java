/*
 * Holds the five consecutive status codes from 103 to 107 as constants of an element-less runtime
 * annotation, repeated in a nested holder whose single instance the HOLDER field exposes.
 */
package app.garlaria.beacon;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface StatusCodes {
    int CODE_103 = 103;
    int CODE_104 = 104;
    int CODE_105 = 105;
    int CODE_106 = 106;
    int CODE_107 = 107;

    /**
     * Each value here must stay equal to the matching constant above.
     */
    final class StatusCodesHolder {
        public static final int CODE_103 = 103;
        public static final int CODE_104 = 104;
        public static final int CODE_105 = 105;
        public static final int CODE_106 = 106;
        public static final int CODE_107 = 107;

        public static final StatusCodesHolder INSTANCE = new StatusCodesHolder();
    }

    StatusCodesHolder HOLDER = StatusCodesHolder.INSTANCE;
}
