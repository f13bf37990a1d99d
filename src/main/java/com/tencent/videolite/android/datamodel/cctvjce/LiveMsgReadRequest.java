/*
 * Carries a pid, a lastMsgId and an initRequest flag as JCE tags 0, 1 and 2. readFrom mirrors
 * writeTo and treats every tag as optional. Each member checks PatchRedirectCenter under class id
 * 12097 first and returns early when a redirector exists.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class LiveMsgReadRequest extends JceStruct {
    
    public String  pid;
    public String  lastMsgId;
    /**
     * Unlike the primitive fields in the sibling classes, this one defaults to true in both
     * constructors.
     */
    public boolean initRequest;
    
    public LiveMsgReadRequest () {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12097, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        pid = "";
        lastMsgId = "";
        // Because of this default, a default-constructed instance that reads a stream without tag
        // 2 still reports true.
        initRequest = true;
    }
    
    public LiveMsgReadRequest (String pid,String lastMsgId,boolean initRequest) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12097, (short) 2);
        if (redirector != null) {
            // The arguments are passed as an explicit Object array, with initRequest boxed.
            redirector.redirect((short) 2, new Object[]{this, pid, lastMsgId, Boolean.valueOf(initRequest)});
            return;
        }
        this.pid = "";
        this.lastMsgId = "";
        this.initRequest = true;
        this.pid = pid;
        this.lastMsgId = lastMsgId;
        this.initRequest = initRequest;
    }
    
    public void writeTo(JceOutputStream jceoutputstream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12097, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceoutputstream);
            return;
        }
        // pid and lastMsgId are skipped when null; initRequest is a primitive and is always
        // written.
        if (pid != null) {
            jceoutputstream.write(pid, 0);
        }
        if (lastMsgId != null) {
            jceoutputstream.write(lastMsgId, 1);
        }
        jceoutputstream.write(initRequest, 2);
    }
    
    public void readFrom(JceInputStream jceinputstream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12097, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceinputstream);
            return;
        }
        pid = jceinputstream.readString(0, false);
        lastMsgId = jceinputstream.readString(1, false);
        // The current initRequest is the fallback for a missing tag 2.
        initRequest = jceinputstream.read(initRequest, 2, false);
    }
}
