/*
 * Holds three result codes, 111, 113 and 115, as constants of an element-less runtime annotation
 * and again in a nested holder reached through HOLDER, so the two copies must match.
 */
package app.garlaria.beacon;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ResultCodes {
    int CODE_A = 111;
    int CODE_B = 113;
    int CODE_C = 115;

    final class ResultCodesHolder {
        public static final int CODE_A = 111;
        public static final int CODE_B = 113;
        public static final int CODE_C = 115;

        public static final ResultCodesHolder INSTANCE = new ResultCodesHolder();
    }

    ResultCodesHolder HOLDER = ResultCodesHolder.INSTANCE;
}
