/*
 * Carries one channel message with a result code and error text as a JCE struct, with retCode,
 * errMsg and message under tags 0, 1 and 2. readFrom decodes the nested WsMessage through the
 * shared cache_message template that the static block creates. writeTo hands the nested struct to
 * the output stream, which encodes it with WsMessage's own writeTo.
 */
package com.tencent.videolite.android.business.belmevo.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * 即时消息长链通道消息数据传输对象
 */
public final class WsMessageDTO extends JceStruct {

    /**
     * A template instance created once at class load; readFrom passes it to the decoder to
     * describe tag 2 and does not store into it.
     */
    public static WsMessage cache_message;

    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10595, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, (Object) this, (Object) jceInputStream);
            return;
        }
        // All three tags are optional. Passing this.retCode as the default keeps the current code
        // when tag 0 is absent, which is 0 after the no-argument constructor.
        this.retCode = jceInputStream.read(this.retCode, 0, false);
        this.errMsg = jceInputStream.readString(1, false);
        this.message = (WsMessage) jceInputStream.read(cache_message, 2, false);
    }

    public int retCode;
    public String errMsg;
    public WsMessage message;

    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10595, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, (Object) this, (Object) jceOutputStream);
            return;
        }
        // retCode is always written; for example, retCode 5 with errMsg and message both null
        // encodes only tag 0.
        jceOutputStream.write(this.retCode, 0);
        String errMsg = this.errMsg;
        if (errMsg != null) {
            jceOutputStream.write(errMsg, 1);
        }
        WsMessage wsMessage = this.message;
        if (wsMessage != null) {
            jceOutputStream.write(wsMessage, 2);
        }
    }

    public WsMessageDTO() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10595, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, (Object) this);
            return;
        }
        this.retCode = 0;
        this.errMsg = "";
        this.message = null;
    }

    public WsMessageDTO(int retCode, String errMsg, WsMessage wsMessage) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10595, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, new Object[]{this, Integer.valueOf(retCode), errMsg, wsMessage});
            return;
        }
        this.retCode = 0;
        this.errMsg = "";
        this.message = null;
        this.retCode = retCode;
        this.errMsg = errMsg;
        this.message = wsMessage;
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10595, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_message = new WsMessage();
        }
    }
}
