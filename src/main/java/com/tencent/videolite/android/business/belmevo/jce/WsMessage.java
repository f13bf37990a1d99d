/*
 * Wraps one channel payload as a JCE struct, with a MessageHead under tag 0 and raw bytes under
 * tag 1. The static block builds the cache_ fields once at class load, and readFrom uses them as
 * type templates. writeTo emits only the fields that are non-null.
 */
package com.tencent.videolite.android.business.belmevo.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * 即时消息长链通道消息体
 */
public final class WsMessage extends JceStruct {
    /**
     * Shared by every instance and used only as the template for decoding tag 0; nothing here
     * fills it.
     */
    public static MessageHead cache_head;
    /**
     * A one-byte array whose only role is to tell the decoder that tag 1 holds a byte array.
     */
    public static byte[] cache_content;
    public MessageHead head = null;
    public byte[] content = null;

    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10594, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, (Object) this, (Object) jceInputStream);
            return;
        }
        // Head and content are replaced with the decoded values; both tags are read as optional,
        // so a missing tag is not treated as an error.
        this.head = (MessageHead) jceInputStream.read(cache_head, 0, false);
        this.content = jceInputStream.read(cache_content, 1, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10594, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, (Object) this, (Object) jceOutputStream);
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
    }

    public WsMessage() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10594, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, (Object) this);
            return;
        }
        this.head = null;
        this.content = null;
    }

    /**
     * Assigns the given head and bytes after first resetting both to null; a null argument means
     * writeTo later leaves that tag out.
     */
    public WsMessage(MessageHead messageHead, byte[] content) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10594, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, messageHead, content);
            return;
        }
        this.head = null;
        this.content = null;
        this.head = messageHead;
        this.content = content;
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10594, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_head = new MessageHead();
            cache_content = new byte[1];
            cache_content[0] = 0;
        }
    }
}
