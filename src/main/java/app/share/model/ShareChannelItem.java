/*
 * A ShareItem2 built from the same five arguments, adding no fields or methods of its own.
 */
package app.share.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class ShareChannelItem extends ShareItem2 {

    public ShareChannelItem(String shareChannel, int title, int iconNormalRes, int iconClickRes, OnItemClickListener onItemClickListener) {
        super(shareChannel, title, iconNormalRes, iconClickRes, onItemClickListener);
        // This lookup runs after super has taken the arguments, so a redirector found here acts in
        // addition to the parent setup, never instead of it.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9597, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, shareChannel, Integer.valueOf(title), Integer.valueOf(iconNormalRes), Integer.valueOf(iconClickRes), onItemClickListener);
        }
    }

}
