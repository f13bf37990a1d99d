/*
 * Wraps a single CommonCommunityCard as a JCE struct, decoding it from and encoding it to tag 0.
 * Each constructor, readFrom, writeTo and the static initializer consult PatchRedirectCenter with
 * class key 12241 and a slot of its own: 1 and 2 for the constructors, 3 for writeTo, 4 for
 * readFrom and 5 for static setup. When a redirector comes back, that code hands the call to it
 * and returns.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ONACommunityPostDetailItem extends JceStruct {

    /**
     * Prototype instance handed to the stream so it knows which struct type to build for tag 0. It
     * is built once in the static block unless that block is redirected, in which case it stays
     * null.
     */
    public static CommonCommunityCard cache_content;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(
            12241, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_content = new CommonCommunityCard();
        }
    }

    public CommonCommunityCard content;


    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12241, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // This is a required read, so decoding fails when tag 0 is absent.
        this.content = (CommonCommunityCard) jceInputStream
            .read(cache_content, 0, true);
    }


    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12241, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // content is written with no null check, matching its required read on the decode side.
        jceOutputStream.write(this.content, 0);
    }

    public ONACommunityPostDetailItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(
            12241, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.content = null;
    }

    public ONACommunityPostDetailItem(CommonCommunityCard content) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(
            12241, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, content);
            return;
        }
        this.content = null;
        this.content = content;
    }
}
