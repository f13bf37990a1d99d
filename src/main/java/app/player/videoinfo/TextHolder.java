/*
 * Wraps one String in a public mutable field. The constructor stores it as given, null included,
 * unless the redirector under key 5056, index 1, takes the call.
 */
package app.player.videoinfo;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class TextHolder {
    public String text;

    public TextHolder(String text){
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5056, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, text);
            return;
        }
        this.text = text;
    }
}
