/*
 * Offers two static checks on person header data; each is handed to a redirector when one is
 * registered for it.
 */
package app.person.header;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.cctvjce.CommunityPersonHomeHeaderItem;

public class PersonHeaderUtils {
    public PersonHeaderUtils() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9793, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    public static boolean isInvalidId(int vuid) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9793, (short) 2);
        if (redirector != null) {
            return (boolean) redirector.redirect((short) 2, (Object) vuid);
        } else if (vuid < 0) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isBanned(CommunityPersonHomeHeaderItem headerItem) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9793, (short) 3);
        if (redirector != null) {
            return (boolean) redirector.redirect((short) 3, (Object) headerItem);
        } else {
            // A null item is not treated as banned. Otherwise the result is true only when
            // userState equals 3.
            return headerItem != null && headerItem.userState == 3;
        }
    }
}
