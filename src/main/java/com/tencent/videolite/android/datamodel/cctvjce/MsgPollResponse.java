/*
 * Holds a poll reply of four ints and three strings, serialized as JCE tags 0 to 7. On reading,
 * only errCode at tag 0 is required; each other field may be missing. On writing, the int fields
 * are always emitted and the string fields are written only when non-null. A redirector from
 * PatchRedirectCenter, if present, handles any constructor or stream method in place of its body.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class MsgPollResponse extends JceStruct {
    public int errCode;
    public String errMsg;
    /**
     * pollTimeOut, num, interactionsUnreadCount and duration are tags 2 to 5; they are primitives,
     * so they default to 0 and are never left out when writing.
     */
    public int pollTimeOut;
    public int num;
    public int interactionsUnreadCount;
    public int duration;
    public String avatar;
    public String msgText;

    public MsgPollResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12156, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.errCode = 0;
        this.errMsg = "";
        this.pollTimeOut = 0;
        this.num = 0;
        this.interactionsUnreadCount = 0;
        this.duration = 0;
        this.avatar = "";
        this.msgText = "";
    }

    /**
     * Arguments replace the defaults as given; only the string arguments can be null, and writeTo
     * skips those.
     */
    public MsgPollResponse(int errCode, String errMsg, int pollTimeOut, int num, int interactionsUnreadCount, int duration, String avatar, String msgText) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12156, (short) 2);
        if (redirector != null) {
            // The int arguments are boxed because the redirector takes this instance and every
            // argument as objects.
            redirector.redirect((short) 2, this, Integer.valueOf(errCode), errMsg, Integer.valueOf(pollTimeOut),
                    Integer.valueOf(num), Integer.valueOf(interactionsUnreadCount), Integer.valueOf(duration), avatar,
                    msgText);
            return;
        }
        this.errCode = 0;
        this.errMsg = "";
        this.pollTimeOut = 0;
        this.num = 0;
        this.interactionsUnreadCount = 0;
        this.duration = 0;
        this.avatar = "";
        this.msgText = "";
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.pollTimeOut = pollTimeOut;
        this.num = num;
        this.interactionsUnreadCount = interactionsUnreadCount;
        this.duration = duration;
        this.avatar = avatar;
        this.msgText = msgText;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12156, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Each read passes the field's current value, 0 or the constructor's value, to be kept if
        // that tag is absent; only tag 0 is required.
        this.errCode = jceInputStream.read(this.errCode, 0, true);
        this.errMsg = jceInputStream.readString(1, false);
        this.pollTimeOut = jceInputStream.read(this.pollTimeOut, 2, false);
        this.num = jceInputStream.read(this.num, 3, false);
        this.interactionsUnreadCount = jceInputStream.read(this.interactionsUnreadCount, 4, false);
        this.duration = jceInputStream.read(this.duration, 5, false);
        this.avatar = jceInputStream.readString(6, false);
        this.msgText = jceInputStream.readString(7, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12156, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        jceOutputStream.write(this.errCode, 0);
        if (this.errMsg != null) {
            jceOutputStream.write(this.errMsg, 1);
        }
        // Tags 2 to 5 hold primitives and are written on every call with no null check.
        jceOutputStream.write(this.pollTimeOut, 2);
        jceOutputStream.write(this.num, 3);
        jceOutputStream.write(this.interactionsUnreadCount, 4);
        jceOutputStream.write(this.duration, 5);
        // The string tags 6 and 7 are skipped when null, so their absence on the wire matches
        // their optional reads.
        if (this.avatar != null) {
            jceOutputStream.write(this.avatar, 6);
        }
        if (this.msgText != null) {
            jceOutputStream.write(this.msgText, 7);
        }
    }
}
