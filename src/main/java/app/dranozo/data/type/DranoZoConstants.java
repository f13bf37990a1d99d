/*
 * Holds integer codes for program status and play mode, plus normalizeStatus, which maps any
 * incoming status integer onto one of the status constants.
 */
package app.dranozo.data.type;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class DranoZoConstants {

    public static final  int STATUS_NONE    = 0;
    public static final  int STATUS_LIVE    = 1;
    public static final  int STATUS_PREVIEW = 2;
    public static final  int STATUS_REPLAY  = 3;
    public static final  int STATUS_PENDING = 4;
    public static final  int STATUS_ENDED   = 5;

    /**
     * With source retention and no members, the annotation is discarded at compile time and only
     * marks code for readers and tools.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ConstantDef {

    }

    public static final  int MODE_DEFAULT = 0;
    public static final  int MODE_SINGLE  = 1;
    public static final  int MODE_MULTI   = 2;

    public static final int ERROR_CODE_LIVE_END = 500103;

    public DranoZoConstants() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4532, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    public static int normalizeStatus(int input) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4532, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, input);
        }
        // Inputs 1 to 5 map to the constant of equal value; every other input, including 0,
        // negatives and 6, becomes STATUS_NONE. Example: 3 stays STATUS_REPLAY and 9 returns 0.
        return input == 1 ? STATUS_LIVE
                : input == 2 ? STATUS_PREVIEW
                : input == 3 ? STATUS_REPLAY
                : input == 4 ? STATUS_PENDING
                : input == 5 ? STATUS_ENDED
                : STATUS_NONE;
    }

}
