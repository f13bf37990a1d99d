/*
 * A request message carrying one optional GameListFilter, serialized in the Jce tag-based format.
 * writeTo emits the filter at tag 0 only when it is set, and readFrom reads tag 0 back as
 * optional, using cache_filter as the type template. Each member first consults
 * PatchRedirectCenter under class id 11990 and defers to a redirector when one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class GameIDsToSubscribeRequest extends JceStruct {
    public static GameListFilter cache_filter;
    public GameListFilter filter;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11990, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            // A shared template instance that tells the reader which struct type to build for tag
            // 0. It is a type sample, not the value returned.
            cache_filter = new GameListFilter();
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11990, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Tag 0 is read as optional, so a message without a filter still decodes.
        this.filter = (GameListFilter) jceInputStream.read(cache_filter, 0, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11990, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // A null filter is left out of the output, so tag 0 is simply absent.
        if (this.filter != null) {
            jceOutputStream.write(this.filter, 0);
        }
    }

    public GameIDsToSubscribeRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11990, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.filter = null;
    }

    public GameIDsToSubscribeRequest(GameListFilter filter) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11990, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, filter);
            return;
        }
        this.filter = null;
        this.filter = filter;
    }
}
