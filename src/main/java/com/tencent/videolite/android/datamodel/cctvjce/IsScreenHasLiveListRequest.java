/*
 * A request holding a single string, pid, which is written and read as the required JCE tag 0.
 * Each constructor and stream method defers to the redirector for class id 12063 when one is
 * registered.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * 消息中心是否屏蔽直播列表
 */
public final class IsScreenHasLiveListRequest extends JceStruct {

    public String pid;

    /**
     * pid starts as an empty string, so a fresh request still hands writeTo a non-null value for
     * tag 0.
     */
    public IsScreenHasLiveListRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12063, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }

        this.pid = "";
    }

    public IsScreenHasLiveListRequest(String pid) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12063, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, pid);
            return;
        }

        this.pid = "";
        this.pid = pid;
    }

    @Override
    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12063, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, stream);
            return;
        }

        // Read with the required flag set, which matches the unconditional write in writeTo.
        this.pid = stream.readString(0, true);
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12063, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, stream);
            return;
        }

        // There is no null check here, unlike the optional string fields elsewhere; tag 0 is the
        // only tag this message writes.
        stream.write(this.pid, 0);
    }

}
