/*
 * Wraps a decorated poster and an integer type, moving both through JCE tags 0 and 1. Both tags
 * are required on read and both are always written. The static initializer creates the poster
 * template that readFrom decodes tag 0 against. Every member first consults PatchRedirectCenter
 * under id 12340 and returns early if a redirector handles the call.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ONASearchPosterItem extends JceStruct {

    public static DecorPoster cache_decorPoster;

    public DecorPoster decorPoster;

    public int type;

    public ONASearchPosterItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12340, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }

        this.decorPoster = null;
        this.type = 0;
    }

    /**
     * Resets the fields to the no-arg defaults, then stores the arguments as given.
     */
    public ONASearchPosterItem(DecorPoster decorPoster, int type) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12340, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, decorPoster, Integer.valueOf(type));
            return;
        }

        this.decorPoster = null;
        this.type = 0;
        this.decorPoster = decorPoster;

        this.type = type;
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12340, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_decorPoster = new DecorPoster();
        }
    }

    public void readFrom(com.qq.taf.jce.JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12340, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        this.decorPoster = (DecorPoster) jceInputStream.read(cache_decorPoster, 0, true);

        // Tag 1 is required, so a missing type fails the decode rather than falling back to the
        // current value passed in.
        this.type = jceInputStream.read(this.type, 1, true);
    }

    public void writeTo(com.qq.taf.jce.JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12340, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }

        jceOutputStream.write(this.decorPoster, 0);

        jceOutputStream.write(this.type, 1);
    }
}
