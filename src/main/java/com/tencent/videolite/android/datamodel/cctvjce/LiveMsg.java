/*
 * Represents one message with an id, a pid, a timestamp, content, an integer type and an optional
 * LiveMsgUserInfo, serialised as JCE tags 0 to 5 in that order. writeTo skips null object fields
 * but always writes time and type, and readFrom treats every tag as optional. The static
 * cache_userinfo, created once at class load, is the decoding template for tag 5. Each member
 * first asks PatchRedirectCenter for a redirector under class id 12096 with index 1 to 5, and
 * defers to it when one is present.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class LiveMsg extends JceStruct {


    /**
     * Shared template for tag 5; it remains null if the static initializer is redirected.
     */
    public static LiveMsgUserInfo cache_userinfo;
    public String          msgId;
    public String          pid;
    /**
     * Held as a long and written as tag 2; the code here gives it no unit.
     */
    public long            time;
    public String          content;
    public int             type;
    public LiveMsgUserInfo userinfo;
    
    public LiveMsg () {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12096, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // Defaults are empty strings, zero time and type, and no user info.
        msgId = "";
        pid = "";
        time = 0L;
        content = "";
        type = 0;
        userinfo = null;
    }
    
    public LiveMsg (String msgId,String pid,long time,String content,int type,LiveMsgUserInfo userinfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12096, (short) 2);
        if (redirector != null) {
            // time and type are boxed and passed with the other arguments in parameter order.
            redirector.redirect((short) 2, this, msgId, pid, Long.valueOf(time), content, Integer.valueOf(type),
                    userinfo);
            return;
        }
        this.msgId = "";
        this.pid = "";
        this.time = 0L;
        this.content = "";
        this.type = 0;
        this.userinfo = null;
        this.msgId = msgId;
        this.pid = pid;
        this.time = time;
        this.content = content;
        this.type = type;
        this.userinfo = userinfo;
    }
    
    public void writeTo(JceOutputStream jceoutputstream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12096, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceoutputstream);
            return;
        }
        // String and struct fields are written only when non-null, while the primitives time and
        // type always appear. A default message therefore writes tags 0 to 4 and omits tag 5.
        if (msgId != null) {
            jceoutputstream.write(msgId, 0);
        }
        if (pid != null) {
            jceoutputstream.write(pid, 1);
        }
        jceoutputstream.write(time, 2);
        if (content != null) {
            jceoutputstream.write(content, 3);
        }
        jceoutputstream.write(type, 4);
        if (userinfo != null) {
            jceoutputstream.write(userinfo, 5);
        }
    }
    
    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12096, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_userinfo = new LiveMsgUserInfo();
        }
    }
    
    public void readFrom(JceInputStream jceinputstream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12096, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceinputstream);
            return;
        }
        // Every read passes false as the required flag. For time and type the current value is the
        // fallback when the tag is missing; for example, time stays 0L on a fresh instance.
        msgId = jceinputstream.readString(0, false);
        pid = jceinputstream.readString(1, false);
        time = jceinputstream.read(time, 2, false);
        content = jceinputstream.readString(3, false);
        type = jceinputstream.read(type, 4, false);
        userinfo = (LiveMsgUserInfo) jceinputstream.read(cache_userinfo, 5, false);
    }
    
}
