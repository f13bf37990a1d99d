/*
 * Holds the reply to a live-message read and converts it to and from the JCE tagged binary form.
 * The reply carries an error code and text, a list of LiveMsg entries, a last message id, a close
 * flag and a poll time. readFrom decodes tags 0 to 5 into the fields in order, and writeTo emits
 * the same tags, so the tag numbers in both methods must stay in step with each other and with the
 * other side of the connection. Each constructor, readFrom, writeTo and the static block first
 * asks PatchRedirectCenter for a redirector. When one is returned, the call goes to it and the
 * method's own body is skipped.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class LiveMsgReadResponse
        extends JceStruct {
    /**
     * This is the shared decoding template for tag 2. The static block fills it once, and every
     * instance uses the same list.
     */
    public static ArrayList<LiveMsg> cache_msgList;
    public int errCode;

    public String errMsg;

    public ArrayList<LiveMsg> msgList;

    public String lastMsgId;

    public boolean closeMsg;

    public int pollTime;

    public LiveMsgReadResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12098, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.errCode = 0;
        this.errMsg = "";
        this.msgList = null;
        this.lastMsgId = "";
        this.closeMsg = false;
        this.pollTime = 0;
    }

    public LiveMsgReadResponse(int errCode, String errMsg, ArrayList<LiveMsg> msgList, String lastMsgId, boolean closeMsg, int pollTime) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12098, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Integer.valueOf(errCode), errMsg, msgList, lastMsgId,
                    Boolean.valueOf(closeMsg), Integer.valueOf(pollTime));
            return;
        }
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.msgList = msgList;
        this.lastMsgId = lastMsgId;
        this.closeMsg = closeMsg;
        this.pollTime = pollTime;
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12098, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            // The list gets exactly one LiveMsg so that the decoder can see which element type to
            // build when it reads msgList.
            cache_msgList = new ArrayList<>();
            LiveMsg localLiveMsg = new LiveMsg();
            cache_msgList.add(localLiveMsg);
        }
    }

    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12098, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, stream);
            return;
        }
        // Each primitive read passes the field's current value as the value to keep if the tag is
        // absent. The false argument marks every tag in this struct as optional.
        this.errCode = stream.read(this.errCode, 0, false);
        this.errMsg = stream.readString(1, false);
        // cache_msgList is passed only as the element template for tag 2; the decoded list is what
        // gets stored in msgList.
        this.msgList = (ArrayList) stream.read(cache_msgList, 2, false);
        this.lastMsgId = stream.readString(3, false);
        this.closeMsg = stream.read(this.closeMsg, 4, false);
        this.pollTime = stream.read(this.pollTime, 5, false);
    }

    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12098, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, stream);
            return;
        }
        stream.write(this.errCode, 0);
        // Null strings and lists are left out of the stream, so a reader finds those tags absent.
        // errCode, closeMsg and pollTime are always written.
        if (this.errMsg != null) {
            stream.write(this.errMsg, 1);
        }
        if (this.msgList != null) {
            stream.write(this.msgList, 2);
        }
        if (this.lastMsgId != null) {
            stream.write(this.lastMsgId, 3);
        }
        stream.write(this.closeMsg, 4);
        stream.write(this.pollTime, 5);
    }
}
