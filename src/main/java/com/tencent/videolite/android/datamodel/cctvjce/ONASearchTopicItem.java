/*
 * Wraps a single required DecorPoster under JCE tag 0. readFrom decodes it using the static
 * cache_decorPoster sample, and writeTo writes it back unconditionally. Each member checks
 * PatchRedirectCenter first and hands the call to a returned redirector instead of running its own
 * body.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ONASearchTopicItem extends JceStruct {

    public static DecorPoster cache_decorPoster;
    public DecorPoster decorPoster;

    public ONASearchTopicItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12347, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // decorPoster stays null until assigned. writeTo needs a value, because tag 0 is written
        // without a check.
        this.decorPoster = null;
    }

    public ONASearchTopicItem(DecorPoster decorPoster) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12347, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, decorPoster);
            return;
        }
        this.decorPoster = decorPoster;
    }

    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12347, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, stream);
            return;
        }
        // If tag 0 is absent, decoding fails.
        this.decorPoster = (DecorPoster)stream.read(cache_decorPoster, 0, true);
    }

    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12347, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, stream);
            return;
        }
        stream.write(this.decorPoster, 0);
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12347, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            // This sample stays unbuilt when a redirector takes slot 5.
            cache_decorPoster = new DecorPoster();
        }
    }
}
