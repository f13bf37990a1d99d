/*
 * Holds a JCE-encoded pair: an int type at tag 0 and a raw byte array at tag 1. readFrom and
 * writeTo use the same tags in the same order. Every method and the static initializer first ask
 * PatchRedirectCenter for a redirector, keyed by this class's id and a per-method short. When one
 * is returned, the call is handed to it and the local body is skipped. The static cache_head array
 * is shared by all instances and is the type template that readFrom hands to the stream.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class BusinessHead extends JceStruct {
    /**
     * Created in the static block and used only as the byte[] template argument to stream.read.
     */
    public static byte[] cache_head;
    public int type;
    public byte[] head;

    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11848, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, stream);
            return;
        }
        // Tag 0 is required, so a stream without it fails to decode; the current type value is
        // passed as the read default.
        this.type = stream.read(this.type, 0, true);
        this.head = stream.read(cache_head, 1, false);
    }

    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11848, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, stream);
            return;
        }
        stream.write(this.type, 0);
        if (this.head != null) {
            stream.write(this.head, 1);
        }
    }

    public BusinessHead() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11848, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.type = 0;
        this.head = null;
    }

    public BusinessHead(int type, byte[] head) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11848, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, type, head);
            return;
        }
        this.type = 0;
        this.head = null;
        this.type = type;
        this.head = head;
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11848, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_head = new byte[1];
            cache_head[0] = 0;
        }
    }
}
