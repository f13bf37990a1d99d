/*
 * Pairs an icon string with an Action as a small JCE struct under tags 0 and 1. Both tags are
 * optional on read and skipped on write when null. A patch redirector, when present, replaces any
 * member; otherwise the static block creates the Action prototype that readFrom decodes against.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ONAMatchAIEntrance extends JceStruct {

    public static Action cache_url;

    public String icon;
    public Action url;

    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12282, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }

        // Both tags are read with isRequire false, so a stream carrying neither still decodes
        // without error.
        this.icon = jceInputStream.readString(0, false);

        // url is an Action struct, decoded with cache_url as its type prototype.
        this.url = (Action) jceInputStream.read(cache_url, 1, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12282, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }

        // A default instance has icon "" and url null, so it writes only tag 0 with an empty
        // string.
        if (null != this.icon) {
            jceOutputStream.write(this.icon, 0);
        }

        if (null != this.url) {
            jceOutputStream.write(this.url, 1);
        }
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12282, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_url = new Action();
        }
    }

    public ONAMatchAIEntrance() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12282, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.icon = "";
        this.url = null;
    }

    public ONAMatchAIEntrance(String icon, Action url) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12282, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, icon, url);
            return;
        }
        // Arguments are stored as given; a null icon means tag 0 is omitted on write.
        this.icon = icon;
        this.url = url;
    }
}
