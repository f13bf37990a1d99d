/*
 * Holds the instant-message long-link channel settings as a JCE struct, with a validity flag under
 * tag 0 and a URL under tag 1. The constructors fill both fields, writeTo encodes them and
 * readFrom decodes them back in tag order. Each method first asks PatchRedirectCenter for a
 * redirector; when one is returned, the call goes to it and the method's own body is skipped.
 */
package com.tencent.videolite.android.business.belmevo.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * 即时消息长链通道配置
 */
public final class WsConfig extends JceStruct {

    /**
     * Passing the current valid as the default means a stream without tag 0 leaves it unchanged,
     * for example true after the no-argument constructor.
     */
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10593, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, (Object) this, (Object) jceInputStream);
            return;
        }
        this.valid = jceInputStream.read(this.valid, 0, false);
        this.url = jceInputStream.readString(1, false);
    }

    public boolean valid;
    public String url;

    /**
     * valid is always written, but a null url is skipped, so it comes back as an absent tag 1.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10593, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, (Object) this, (Object) jceOutputStream);
            return;
        }
        jceOutputStream.write(this.valid, 0);
        String url = this.url;
        if (url != null) {
            jceOutputStream.write(url, 1);
        }
    }

    public WsConfig() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10593, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, (Object) this);
            return;
        }
        this.valid = true;
        this.url = "";
    }

    public WsConfig(boolean valid, String url) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10593, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, new Object[]{this, Boolean.valueOf(valid), url});
            return;
        }
        this.valid = true;
        this.url = "";
        this.valid = valid;
        this.url = url;
    }
}
