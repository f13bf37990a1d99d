/*
 * Holds one CommonCommunityCard and moves it through the JCE tagged binary format. writeTo puts it
 * at tag 0, and readFrom takes it back from tag 0 as a required field, using the static
 * cache_content instance as the type template. Every constructor and both stream methods first ask
 * PatchRedirectCenter for a redirector under id 12223 and a per-method index. When one comes back,
 * the call is handed to it and the normal body is skipped.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ONACommunityCircleVideoCardItem extends JceStruct {
    /**
     * Type template passed to stream.read so the stream knows to decode a CommonCommunityCard. It
     * is built once in the static block and stays null if that block is redirected.
     */
    public static CommonCommunityCard cache_content;
    public CommonCommunityCard content;

    public ONACommunityCircleVideoCardItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12223, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.content = null;
    }

    public ONACommunityCircleVideoCardItem(CommonCommunityCard content) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12223, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, content);
            return;
        }
        this.content = null;
        this.content = content;
    }

    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12223, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, stream);
            return;
        }
        this.content = (CommonCommunityCard) stream.read(cache_content, 0, true);
    }

    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12223, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, stream);
            return;
        }
        stream.write(this.content, 0);
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12223, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_content = new CommonCommunityCard();
        }
    }
}
