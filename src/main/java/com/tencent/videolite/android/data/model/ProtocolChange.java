/*
 * Serializable holder for a version number, a title and content text, read and written through
 * getters and setters. Each method first asks PatchRedirectCenter for a redirector under its own
 * pair of numbers. When one is returned, the call goes to it with this object, plus the new value
 * for setters, and the plain field access is skipped. Otherwise the fields act as ordinary
 * properties.
 */
package com.tencent.videolite.android.data.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.Serializable;

public class ProtocolChange implements Serializable {
    public int    version;
    public String title;
    public String content;

    /**
     * No field is assigned after the redirect, so the fields keep their Java defaults, 0 and null,
     * whether or not a redirector is found.
     */
    public ProtocolChange() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16501, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    public String getContent() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16501, (short) 4);
        return redirector != null ? (String) redirector.redirect((short) 4, this)
                : content;
    }

    public String getTitle() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16501, (short) 2);
        return redirector != null ? (String) redirector.redirect((short) 2, this)
                : title;
    }

    public int getVersion() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16501, (short) 6);
        // The redirector's result is cast to Integer and unboxed, so it has to hand back an
        // Integer for this getter to work.
        return redirector != null ? ((Integer) redirector.redirect((short) 6, this)).intValue()
                : version;
    }

    /**
     * When a redirector handles the call the field is left unchanged; setTitle and setVersion
     * follow the same rule.
     */
    public void setContent(String content) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16501, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, content);
        } else {
            this.content = content;
        }
    }

    public void setTitle(String title) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16501, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, title);
        } else {
            this.title = title;
        }
    }

    public void setVersion(int version) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16501, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, version);
        } else {
            this.version = version;
        }
    }
}
