/*
 * Carries one message as a MessageHead, a raw byte payload and a string payload, encoded as JCE
 * tags 0, 1 and 2. The static cache_ instances are class-wide prototypes that readFrom passes to
 * the stream so it knows which struct and array type to decode. writeTo emits only the fields that
 * are non-null. Each constructor and method defers to a PatchRedirectCenter redirector when one is
 * present.
 */
package com.tencent.videolite.android.datamodel.ws;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class WsMessage extends JceStruct {
    public static MessageHead cache_head;
    public static byte[] cache_content;
    public MessageHead head;
    public byte[] content;
    public String sContent;

    static {
        // Builds the read prototypes once, at class load; when a redirector handles index 5, the
        // prototypes are not created here.
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(14139, (short) 5);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 5);
        } else {
            cache_head = new MessageHead();
            cache_content = new byte[]{0};
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(14139, (short) 4);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // All three tags are optional, so a message missing any field still decodes. The results
        // go into this instance's fields, while the static prototypes only describe the expected
        // types.
        this.head = (MessageHead) jceInputStream.read(cache_head, 0, false);
        this.content = jceInputStream.read(cache_content, 1, false);
        this.sContent = jceInputStream.readString(2, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(14139, (short) 3);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        MessageHead messageHead = this.head;
        if (messageHead != null) {
            jceOutputStream.write(messageHead, 0);
        }
        byte[] content = this.content;
        if (content != null) {
            jceOutputStream.write(content, 1);
        }
        String sContent = this.sContent;
        if (sContent != null) {
            jceOutputStream.write(sContent, 2);
        }
    }

    public WsMessage() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(14139, (short) 1);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 1, this);
            return;
        }
        // A fresh message has no head or byte payload, so writeTo emits only tag 2, holding the
        // empty string.
        this.head = null;
        this.content = null;
        this.sContent = "";
    }

    public WsMessage(MessageHead messageHead, byte[] content, String sContent) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(14139, (short) 2);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 2, this, messageHead, content, sContent);
            return;
        }
        this.head = null;
        this.content = null;
        this.sContent = "";
        this.head = messageHead;
        this.content = content;
        this.sContent = sContent;
    }
}
