/*
 * Holds int constants for show types 0 to 4, modes 0 to 2 and states 1 and 2, plus static checks
 * on a show type or on a VideoData's flags. Each check asks the redirector first and otherwise
 * does a plain comparison against these constants.
 */
package app.videodetail.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.cctvjce.VideoData;

public class VideoShowTypes {

    /**
     * TYPE_ZERO and MODE_ZERO share the value 0, and other groups overlap too, so an int alone
     * does not say which group it belongs to.
     */
    public static final int TYPE_ZERO = 0;
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;
    public static final int TYPE_FOUR = 4;
    public static final int MODE_ZERO = 0;
    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;
    public static final int STATE_ONE = 1;
    public static final int STATE_TWO = 2;

    public VideoShowTypes() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5198, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    public static boolean isTypeZeroOrTwo(int showType) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5198, (short) 3);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 3, new Object[]{Integer.valueOf(showType)});
        }
        // For example, 0 and 2 give true, while 1, 3 and 4 give false.
        return showType == TYPE_ZERO || showType == TYPE_TWO;
    }

    public static boolean isTypeOne(int showType) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5198, (short) 2);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 2, new Object[]{Integer.valueOf(showType)});
        }
        // Only 1 gives true; for example, 0 and 2 give false.
        return showType == TYPE_ONE;
    }

    public static boolean isShowFlagZero(VideoData videoData) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5198, (short) 4);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 4, videoData);
        }
        // Compares the whole videoShowFlags value with 0, so any non-zero value returns false. A
        // null videoData throws a NullPointerException.
        return videoData.videoShowFlags == 0;
    }
}
