/*
 * Serializable holder for two icon strings and a show flag, filled by its constructor and read
 * through two getters and canShow. Each method first defers to a PatchRedirectCenter redirector
 * when one is registered for its key.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.Serializable;

public class BadgeBean implements Serializable {

    public String icon_red;
    public String icon_white;
    public int is_show;

    public BadgeBean(String icon_red, String icon_white, int is_show) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13166, (short) 1);
        if (redirector != null) {
            // The arguments are packed into an Object array, with is_show boxed as an Integer,
            // because the redirector takes its parameters as objects.
            redirector.redirect((short) 1, new Object[]{this, icon_red, icon_white, Integer.valueOf(is_show)});
            return;
        }
        this.icon_red = icon_red;
        this.icon_white = icon_white;
        this.is_show = is_show;
    }
    
    public String getIconRed() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13166, (short) 2);
        if (redirector != null) {
            return (String) redirector.redirect((short) 2, this);
        }
        return icon_red;
    }

    public String getIconWhite() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13166, (short) 3);
        if (redirector != null) {
            return (String) redirector.redirect((short) 3, this);
        }
        return icon_white;
    }
    
    public boolean canShow(){
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13166, (short) 4);
        if (redirector != null) {
            // The redirector's result comes back as an Object and is unboxed to boolean here.
            return (Boolean) redirector.redirect((short) 4, this);
        }
        return false;
    }
}
