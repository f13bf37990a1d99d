/*
 * Holds seeback storage keys, an error code, and status and type constants, plus a mapping that
 * keeps the known type values and collapses every other value to the default.
 */
package app.live.comment.ui;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SeebackConstants {
    public static final String CUR_SEEBACK_TIMESTAMP_KEY = "cur_seeback_timestamp";
    public static final int SEEBACK_ERROR_CODE = 500103;
    public static final String SEEBACK_TIMESTAMP_KEY = "seeback_timestamp";
    public static final int STATUS_1 = 1;
    public static final int STATUS_2 = 2;
    public static final int STATUS_DEFAULT = 0;
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    public static final int TYPE_4 = 4;
    public static final int TYPE_5 = 5;
    public static final int TYPE_6 = 6;
    public static final int TYPE_DEFAULT = 0;
    public static final String VOD_SEEBACK_TIMESTAMP_KEY = "vod_seeback_timestamp";

    public SeebackConstants() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5896, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface SeebackTypeDef {
    }

    /**
     * Maps 1 through 6 to themselves and every other value to TYPE_DEFAULT; 4 gives 4, while 0, 7
     * or -1 give 0.
     */
    public static int mapSeebackType(int seeBackType) {
        // Starting at 2 covers the seeBackType == 2 case, which the branches below never reassign.
        int mapped = 2;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5896, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, new Object[]{Integer.valueOf(seeBackType)});
        }
        if (seeBackType == 1) {
            mapped = 1;
        } else if (seeBackType != 2) {
            mapped = seeBackType == 3 ? 3 : seeBackType == 4 ? 4 : seeBackType == 5 ? 5 : seeBackType == 6 ? 6 : 0;
        }
        return mapped;
    }
}
