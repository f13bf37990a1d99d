/*
 * Holds the result of a Sina check: an int return code, an access token, an expiry string and a
 * screen name. Each value is a public field and also has a getter and setter. Every accessor and
 * the constructor first asks PatchRedirectCenter for a redirector under class id 10991 and its own
 * method index. When one is returned, the call is handed to it and the field is neither read nor
 * written here. Because the fields are public, reading or writing them directly skips that
 * redirection.
 */
package com.tencent.qqlive.share.sina;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class SinaCheckRet {
    /**
     * Public and mutable, so callers may set these without going through the setters and their
     * redirector check.
     */
    public String accessToken;
    public String expire;
    public int ret;
    public String screenName;

    public String getAccessToken() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10991, (short) 4);
        if (iPatchRedirector != null) {
            // The redirected result is cast to String, so a redirector answering index 4 must
            // return a String or null.
            return (String) iPatchRedirector.redirect((short) 4, (Object) this);
        }
        return this.accessToken;
    }

    public String getExpire() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10991, (short) 6);
        if (iPatchRedirector != null) {
            return (String) iPatchRedirector.redirect((short) 6, (Object) this);
        }
        return this.expire;
    }

    public int getRet() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10991, (short) 2);
        if (iPatchRedirector != null) {
            // The redirected result is unboxed, so a redirector returning null here would throw
            // NullPointerException.
            return ((Integer) iPatchRedirector.redirect((short) 2, (Object) this)).intValue();
        }
        return this.ret;
    }

    public String getScreenName() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10991, (short) 8);
        if (iPatchRedirector != null) {
            return (String) iPatchRedirector.redirect((short) 8, (Object) this);
        }
        return this.screenName;
    }

    public void setAccessToken(String accessToken) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10991, (short) 5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 5, (Object) this, (Object) accessToken);
        } else {
            // The field is written only when no redirector exists; a redirected call leaves it
            // unchanged.
            this.accessToken = accessToken;
        }
    }

    public void setExpire(String expire) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10991, (short) 7);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 7, (Object) this, (Object) expire);
        } else {
            this.expire = expire;
        }
    }

    public void setRet(int ret) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10991, (short) 3);
        if (iPatchRedirector != null) {
            // The int is passed as is rather than as an explicit Object, so it reaches the
            // redirector through a different overload than the String setters.
            iPatchRedirector.redirect((short) 3, (Object) this, ret);
        } else {
            this.ret = ret;
        }
    }

    public void setScreenName(String screenName) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10991, (short) 9);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 9, (Object) this, (Object) screenName);
        } else {
            this.screenName = screenName;
        }
    }

    /**
     * No field is initialised here, so ret starts at 0 and the three strings start at null until
     * set.
     */
    public SinaCheckRet() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10991, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, (Object) this);
        }
    }
}
