/*
 * Holds shared constants: three string keys, a pair of int codes, and int stages numbered 1 to 5.
 * The class has no state, and its constructor only consults a redirector.
 */
package video.export;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class ExportKeys {
    public static final String originDataKey = "ORIGIN_DATA";
    public static final String exportProgressKey = "EXPORT_PROGRESS";
    public static final String exportPathKey = "EXPORT_PATH";


    public static final int codeTen = 10;
    public static final int codeEleven = 11;

    public static final int stageOne = 1;
    public static final int stageTwo = 2;
    public static final int stageThree = 3;
    public static final int stageFour = 4;
    public static final int stageFive = 5;

    public ExportKeys() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8243, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
