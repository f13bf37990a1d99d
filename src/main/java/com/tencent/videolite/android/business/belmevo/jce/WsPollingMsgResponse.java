/*
 * Returns the result of one polling round as a JCE struct, with retCode under tag 0, errMsg under
 * tag 1 and a list of WsMessageDTO entries under tag 2. readFrom and writeTo mirror each other tag
 * for tag. The static block builds cache_messages, a one-element list that tells the decoder the
 * list holds WsMessageDTO values; each of those in turn decodes its nested WsMessage.
 */
package com.tencent.videolite.android.business.belmevo.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

/**
 * 即时消息长链通道轮询消息响应包
 */
public final class WsPollingMsgResponse extends JceStruct {

    public static ArrayList<WsMessageDTO> cache_messages;

    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10597, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, (Object) this, (Object) jceInputStream);
            return;
        }
        this.retCode = jceInputStream.read(this.retCode, 0, false);
        this.errMsg = jceInputStream.readString(1, false);
        // Only the message list is required. retCode and errMsg may be missing, and a missing
        // retCode keeps its current value, but decoding succeeds only if tag 2 is present.
        this.messages = (ArrayList) jceInputStream.read(cache_messages, 2, true);
    }

    public int retCode;
    public String errMsg;
    public ArrayList<WsMessageDTO> messages;

    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10597, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, (Object) this, (Object) jceOutputStream);
            return;
        }
        jceOutputStream.write(this.retCode, 0);
        String errMsg = this.errMsg;
        if (errMsg != null) {
            jceOutputStream.write(errMsg, 1);
        }
        // Unlike errMsg, the list has no null check, so messages should be set, even to an empty
        // list, before encoding.
        jceOutputStream.write(this.messages, 2);
    }

    public WsPollingMsgResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10597, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, (Object) this);
            return;
        }
        this.retCode = 0;
        this.errMsg = "";
        this.messages = null;
    }

    public WsPollingMsgResponse(int retCode, String errMsg, ArrayList<WsMessageDTO> messages) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10597, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, new Object[]{this, Integer.valueOf(retCode), errMsg, messages});
            return;
        }
        this.retCode = 0;
        this.errMsg = "";
        this.messages = null;
        this.retCode = retCode;
        this.errMsg = errMsg;
        this.messages = messages;
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10597, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_messages = new ArrayList<>();
            cache_messages.add(new WsMessageDTO());
        }
    }
}
