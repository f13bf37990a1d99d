/*
 * Keeps integer codes as constants of a runtime-retained annotation that has no elements, and
 * mirrors each one in a nested holder class reached through the HOLDER field.
 */
package app.garlaria.beacon;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ErrorCodes {
    int CODE_108 = 108;
    int CODE_109 = 109;
    int CODE_110 = 110;
    int CODE_112 = 112;
    int CODE_114 = 114;

    /**
     * Repeats each value above, so both copies need to stay equal.
     */
    final class ErrorCodesHolder {
        public static final int CODE_108 = 108;
        public static final int CODE_109 = 109;
        public static final int CODE_110 = 110;
        public static final int CODE_112 = 112;
        public static final int CODE_114 = 114;

        public static final ErrorCodesHolder INSTANCE = new ErrorCodesHolder();
    }

    ErrorCodesHolder HOLDER = ErrorCodesHolder.INSTANCE;

}
